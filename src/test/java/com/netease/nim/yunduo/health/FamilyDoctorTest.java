/*
 * Checks the courseware player and the family-doctor contract against the test server. The player
 * reads its details from the family or expert service depending on its type extra. The presenter
 * signs a doctor, enforces one family doctor at a time, lists and removes the contract. Results
 * are judged by the code in each recorded reply rather than by the view.
 */
package com.netease.nim.yunduo.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.family_doctor.FamilyDoctorContract;
import com.netease.nim.yunduo.ui.family_doctor.FamilyDoctorPresenter;
import com.netease.nim.yunduo.ui.family_doctor.VideoPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The courseware player and the family-doctor contract. */
@RunWith(RobolectricTestRunner.class)
public class FamilyDoctorTest extends HealthTestBase {

    /**
     * type "1" plays a family courseware and "2" an expert one; serviceId names the courseware.
     */
    private VideoPlayActivity play(String type, String serviceId) {
        Intent intent = intent(VideoPlayActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("doctorId", "d-1");
        intent.putExtra("serviceId", serviceId);
        return open(intent);
    }

    @Test
    public void familyCoursewareVideoPlaysWithItsDate() {
        signIn("cust_1001");
        VideoPlayActivity screen = play("1", "k-1");
        assertEquals("上传时间:2024-01-10", text(screen, R.id.tv_video_date));
        // The serviceId extra is sent to the family service as serviceUuid.
        assertEquals("k-1", lastCall("appinteface/appFamilyDoctor/toDetails").params.get("serviceUuid"));
    }

    @Test
    public void expertCoursewareComesFromTheExpertService() {
        signIn("cust_1001");
        VideoPlayActivity screen = play("2", "k-3");
        assertEquals("上传时间:2024-02-18", text(screen, R.id.tv_video_date));
        // An expert courseware's details come from exactly one call to the expert service.
        assertEquals(1, server.calls("appinteface/appExpertDr/toTrainServiceDetail").size());
    }

    @Test
    public void contractIsSignedOnceAndEnded() {
        signIn("c-mate");
        // A one-element array so the anonymous view can write the failure message back to the
        // test.
        final String[] failed = {null};
        FamilyDoctorPresenter presenter = new FamilyDoctorPresenter(new FamilyDoctorContract.view() {
            @Override
            public void resultFail(String message) {
                failed[0] = message;
            }

            @Override
            public void resultFamilyDoctorVideoData(Object data) {
            }

            @Override
            public void resultZhuanJiaVideoData(Object data) {
            }
        });
        presenter.onCreate();
        presenter.requestFamilyDoctorList();
        settle();
        assertEquals("no doctor yet: the list", "0000", code("appinteface/appFamilyDoctor/getFamilyDoctors"));

        presenter.requestSignDoctor("d-2");
        settle();
        // The second signing is refused with 2001 while d-2 is still the family doctor.
        presenter.requestSignDoctor("d-1");
        settle();
        assertEquals("one family doctor at a time", "2001", code("appinteface/appFamilyDoctor/signFamilyDoctor"));

        presenter.requestFamilyDoctorList();
        settle();
        // Once signed, the list call answers 1011, and the presenter goes on to fetch the signed
        // doctor's product details for d-2.
        assertEquals("1011", code("appinteface/appFamilyDoctor/getFamilyDoctors"));
        assertEquals("signed: the doctor's details follow", "d-2",
                lastCall("appinteface/appFamilyDoctor/toFamilyDoctorProduct").params.get("doctorId"));

        presenter.requestRemoveDoctor("d-2");
        settle();
        assertEquals("0000", code("appinteface/appFamilyDoctor/removeContractFamilyDoctor"));
        // Removing the same doctor again answers 4004, since no contract is left.
        presenter.requestRemoveDoctor("d-2");
        settle();
        assertEquals("4004", code("appinteface/appFamilyDoctor/removeContractFamilyDoctor"));

        // An unknown courseware id must end in resultFail.
        presenter.requestKeJianVideo("k-404", "d-1");
        settle();
        assertTrue(failed[0] != null);
    }

    /**
     * Parses the JSON reply recorded for the endpoint's last call and returns its "code" field as
     * a string, for example "0000" on success.
     */
    private String code(String key) {
        return com.google.gson.JsonParser.parseString(lastCall(key).reply).getAsJsonObject().get("code").getAsString();
    }
}
