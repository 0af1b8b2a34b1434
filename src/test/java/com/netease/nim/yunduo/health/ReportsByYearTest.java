/*
 * Covers ReportYearActivity, ReportSubmitActivity and DoctorAdviceActivity. ReportYearActivity
 * lists a member's years and the selected year's reports for one template. ReportSubmitActivity is
 * started from it for a result, and DoctorAdviceActivity is reached from the own report page.
 * Tests build the opening Intents by hand to match what the pages send, and deliver activity
 * results through ShadowActivity.receiveResult, so the years screen refreshes only when the test
 * hands the result back. Access is checked both ways: a member who isn't bound and another
 * account's advice give a toast and empty lists. The last test drives ReportPresenter directly,
 * with a lambda standing in for the view.
 */
package com.netease.nim.yunduo.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.report.ReportCatesBean;
import com.netease.nim.yunduo.ui.report.ReportSubmitActivity;
import com.netease.nim.yunduo.ui.report.ReportYearActivity;
import com.netease.nim.yunduo.ui.report.healthreport.DoctorAdviceActivity;
import com.netease.nim.yunduo.ui.report.mvp.ReportContract;
import com.netease.nim.yunduo.ui.report.mvp.ReportPresenter;
import com.netease.nim.yunduo.ui.report.reportSelfNew.ReportSelfNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Reports by year and photo reports, the doctor's advice. */
@RunWith(RobolectricTestRunner.class)
public class ReportsByYearTest extends HealthTestBase {

    /** As a member's report page opens a second-level category. */
    private ReportYearActivity openYears(String member) {
        // The extras match what a member's page sends for the blood template. Callers change only
        // uuid, which names whose reports the signed-in account asks for.
        Intent intent = intent(ReportYearActivity.class);
        intent.putExtra("uuid", member);
        intent.putExtra("basicTemp", "2");
        intent.putExtra("templateId", "t-blood");
        intent.putExtra("name", "血常规");
        return open(intent);
    }

    @Test
    public void reportsAreListedByYearAndAPhotoReportIsAdded() throws Exception {
        signIn("cust_1001");
        ReportYearActivity years = openYears("cust_1001");
        // Years are listed newest first. The reports shown belong to the first year until another
        // year row is tapped, as the 2022 tap shows.
        assertEquals(Arrays.asList("2023", "2022"), rows(years, R.id.ll_years));
        assertEquals(Arrays.asList("2023-05-10  市第一医院"), rows(years, R.id.ll_reports));
        click(row(years, R.id.ll_years, "2022"));
        assertEquals(Arrays.asList("2022-04-02  社区医院"), rows(years, R.id.ll_reports));

        click(years, R.id.tv_head_right);
        // The header button starts ReportSubmitActivity for a result. The record is kept so its
        // intent can be handed back to years once the submit screen finishes.
        ShadowActivity.IntentForResult add = shadowOf(years).getNextStartedActivityForResult();
        ReportSubmitActivity submit = open(add.intent);
        assertEquals(Arrays.asList("白细胞", "红细胞", "血小板"), rows(submit, R.id.ll_template_items));

        type(submit, R.id.et_physic_time, "2024-06-01");
        type(submit, R.id.et_physic_address, "体检中心");
        click(submit, R.id.tv_head_right);
        // Saving with time and place but no photo is refused with a toast, so the photo check
        // comes before any save request.
        assertEquals("请添加报告照片", lastToast());

        click(submit, R.id.tv_add_photo);
        // The photo pick goes out as ACTION_GET_CONTENT. The test answers it with a file Uri of 7
        // bytes written into the cache directory.
        ShadowActivity.IntentForResult pick = shadowOf(submit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File photo = new File(submit.getCacheDir(), "blood.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        shadowOf(submit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        settle();
        // The first ll_photos row holds the name the upload got on the server. The stored file
        // under that name is 7 bytes, the size written, so the whole picture arrived.
        String uploaded = rows(submit, R.id.ll_photos).get(0);
        assertEquals(7, server.state().file(uploaded).length);

        click(submit, R.id.tv_head_right);
        assertEquals("报告已保存", lastToast());
        assertEquals(Activity.RESULT_OK, shadowOf(submit).getResultCode());
        // The save sends that same name as imgNames. lastCall gives the newest addPhotoReport
        // request, or null if there was none.
        assertEquals(uploaded, lastCall("appinteface/appHealthReport/addPhotoReport").params.get("imgNames"));

        // RESULT_OK is handed to years with the intent it started. Years then reloads: 2024 comes
        // first and is selected, with the new report at its date and place.
        shadowOf(years).receiveResult(add.intent, Activity.RESULT_OK, null);
        settle();
        assertEquals(Arrays.asList("2024", "2023", "2022"), rows(years, R.id.ll_years));
        assertEquals(Arrays.asList("2024-06-01  体检中心"), rows(years, R.id.ll_reports));
    }

    /**
     * c-wang isn't bound to cust_1001, so only a toast and no years appear. c-child is bound, as
     * the member list in ReportHubTest shows, and gets its 2023 year.
     */
    @Test
    public void reportsOfSomeoneNotBoundStayHidden() {
        signIn("cust_1001");
        ReportYearActivity years = openYears("c-wang");
        assertEquals("无权查看该成员的报告", lastToast());
        assertTrue(rows(years, R.id.ll_years).isEmpty());

        ReportYearActivity child = openYears("c-child");
        assertEquals(Arrays.asList("2023"), rows(child, R.id.ll_years));
    }

    @Test
    public void doctorAdviceListAndDetails() {
        signIn("cust_1001");
        // the own report page, as the grid of "my reports" opens it, lists the doctor's advice
        Intent page = intent(ReportSelfNewActivity.class);
        // The Intent is built as the grid's cell 0 builds it, so the advice rows load as they do
        // on the real page.
        page.putExtra("uuid", "cust_1001");
        page.putExtra("showtype", "11");
        page.putExtra("name", "我自己");
        ReportSelfNewActivity self = open(page);
        click(row(self, R.id.ll_health_message, "血压偏高"));
        Intent intent = started(self);
        DoctorAdviceActivity screen = open(intent);
        assertTrue(text(screen, R.id.tv_advice_detail).startsWith("血压偏高\n王医生"));
        assertEquals(Arrays.asList("血压偏高  2024-03-02", "复查提醒  2024-01-15"), rows(screen, R.id.ll_advice_list));
        click(row(screen, R.id.ll_advice_list, "复查提醒"));
        assertTrue(text(screen, R.id.tv_advice_detail).contains("请于下月复查血常规。"));

        // Signing in as c-mate and reopening the same advice Intent must give an empty list and a
        // toast, so advice stays with its own account.
        signIn("c-mate");
        DoctorAdviceActivity other = open(intent);
        assertTrue("another person's advice stays private", rows(other, R.id.ll_advice_list).isEmpty());
        assertEquals("该建议不存在", lastToast());
    }

    @Test
    public void aYearsReportsArrivingAfterTheScreenClosedAreDropped() {
        signIn("cust_1001");
        List<ReportCatesBean> shown = new ArrayList<>();
        // The lambda stands in for the year view and appends whatever list it is handed to shown.
        // The request is issued and the presenter destroyed before settle runs, so shown stays
        // empty only if the presenter drops a reply that arrives after onDestroy.
        ReportPresenter presenter = new ReportPresenter((ReportContract.view_year) shown::addAll);
        presenter.onCreate();
        presenter.requestReportByYears("cust_1001", "2023", "t-blood");
        presenter.onDestroy();
        settle();
        assertTrue(shown.isEmpty());
    }
}
