/*
 * Covers a health worker's detection flow. A device id is entered, the client list opens, and a
 * picked client is passed with the device to the detection screen under request code 518. New
 * clients are added by mobile or ID card on a separate screen that returns result 501 with the
 * account. The list then refreshes from that result. Every test signs in as worker w-mat first.
 */
package com.netease.nim.yunduo.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.capacity_detection.AddDetectionClientActivity;
import com.netease.nim.yunduo.ui.capacity_detection.AddEquipmentActivity;
import com.netease.nim.yunduo.ui.capacity_detection.CapacityDetectionActivity;
import com.netease.nim.yunduo.ui.capacity_detection.ClientDetectionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** A health worker picks a client to detect, or adds one by mobile or ID card. */
@RunWith(RobolectricTestRunner.class)
public class ClientDetectionTest extends HealthTestBase {

    @Before
    public void signInAsWorker() {
        signIn("w-mat");
    }

    /** As the device screen of the home grid's second cell opens it: a device id, then "next". */
    private ClientDetectionActivity openClients() {
        Intent device = intent(AddEquipmentActivity.class);
        // Position 2 is the grid cell this device screen is opened from; the device id typed next
        // travels on to the detection screen as deviceid.
        device.putExtra("intent_report_position", 2);
        AddEquipmentActivity add = open(device);
        type(add, R.id.equipment_device_edit, "DEV-01");
        click(add, R.id.equipment_next_text);
        // The list screen is the activity the device screen started on "next". layout is needed so
        // the RecyclerView creates its row views before names reads them.
        ClientDetectionActivity screen = open(started(add));
        layout(screen);
        return screen;
    }

    /**
     * Reads only the row views that exist after layout, not the adapter's data, so a screen must
     * be laid out first.
     */
    private static List<String> names(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return out;
    }

    @Test
    public void pickedClientIsDetectedWithTheDevice() {
        ClientDetectionActivity screen = openClients();
        // 王 (W) sorts before 张 (Z) by initial, which puts 王芳 in the first row; her uuid c-wang is
        // expected below.
        assertEquals("sorted by initial letter", "[王芳, 张三]", names(screen).toString());

        RecyclerView list = screen.findViewById(R.id.recyclerView);
        click(list.getChildAt(0));
        click(screen, R.id.btn_jiance);
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        // The list screen waits for a result from detection under request code 518.
        assertEquals(518, started.requestCode);
        Intent detect = started.intent;
        assertEquals(CapacityDetectionActivity.class.getName(), detect.getComponent().getClassName());
        assertEquals("c-wang", detect.getStringExtra("checkUserUuid"));
        assertEquals("DEV-01", detect.getStringExtra("deviceid"));
        CapacityDetectionActivity detection = open(detect);
        assertTrue(text(detection, R.id.tv_detection_client).contains("c-wang"));
    }

    @Test
    public void searchNarrowsTheClients() {
        ClientDetectionActivity screen = openClients();
        type(screen, R.id.content_search_edit, "王");
        layout(screen);
        assertEquals("[王芳]", names(screen).toString());
        // With 赵 no client matches, so the no-data view shows instead of rows.
        type(screen, R.id.content_search_edit, "赵");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.vs_nodata).getVisibility());
    }

    @Test
    public void addedClientIsBoundAndFound() {
        ClientDetectionActivity clients = openClients();
        click(clients, R.id.tv_head_right);
        ShadowActivity.IntentForResult add = shadowOf(clients).getNextStartedActivityForResult();
        assertEquals(AddDetectionClientActivity.class.getName(), add.intent.getComponent().getClassName());

        AddDetectionClientActivity screen = open(add.intent);
        // A mobile number typed into the ID-card field is enough for the screen to look up the
        // registered name.
        type(screen, R.id.et_idcard, "13800000002");
        assertEquals("李华", text(screen, R.id.et_realname));
        click(screen, R.id.tv_head_right);
        ShadowActivity shadow = shadowOf(screen);
        // Saving returns result 501 with the account; feeding that back to the list screen makes
        // it bind and reload, after which only 李华 is listed.
        assertEquals(501, shadow.getResultCode());
        assertEquals("13800000002", shadow.getResultIntent().getStringExtra("account"));

        shadowOf(clients).receiveResult(add.intent, 501, shadow.getResultIntent());
        settle();
        layout(clients);
        assertEquals("[李华]", names(clients).toString());
    }

    @Test
    public void unregisteredNumberCannotBeSaved() {
        AddDetectionClientActivity screen = open(intent(AddDetectionClientActivity.class));
        type(screen, R.id.et_idcard, "110101199912121111");
        click(screen, R.id.tv_head_right);
        assertEquals("该身份证或手机号未注册", lastToast());
        // An unregistered number is refused with a toast before any bind request is made.
        assertNull(lastCall("appinterface/appworkercheckuserreport/bindNewCustomerApplyNew"));
    }

    @Test
    public void clientAlreadyBoundGoesStraightToDetection() {
        AddDetectionClientActivity screen = open(intent(AddDetectionClientActivity.class));
        // This ID card belongs to c-wang, who is already bound, so saving starts detection
        // directly instead of returning a result.
        type(screen, R.id.et_idcard, "110101199109095678");
        click(screen, R.id.tv_head_right);
        Intent detect = started(screen);
        assertEquals(CapacityDetectionActivity.class.getName(), detect.getComponent().getClassName());
        assertEquals("c-wang", detect.getStringExtra("checkUserUuid"));
    }
}
