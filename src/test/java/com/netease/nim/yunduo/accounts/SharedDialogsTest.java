/*
 * Opens ListDialog, MeasurementPersonDialog, NoDeviceDataDialog and ProgressDialogHelper on a
 * plain Activity and checks what each one hands to its listener. Here the listener appends to the
 * chosen list. Rows of the list dialogs exist only after layout, so layout() measures and lays out
 * the RecyclerView before a row is tapped. The last test checks that showing a second loading
 * dialog closes the first.
 */
package com.netease.nim.yunduo.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.DialogListBean;
import com.netease.nim.yunduo.author.bean.FamilyBindInfo;
import com.netease.nim.yunduo.utils.view.ListDialog;
import com.netease.nim.yunduo.utils.view.MeasurementPersonDialog;
import com.netease.nim.yunduo.utils.view.NoDeviceDataDialog;
import com.netease.nim.yunduo.utils.view.ProgressDialogHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The shared dialogs hand the chosen item back through their listener. */
@RunWith(RobolectricTestRunner.class)
public class SharedDialogsTest {

    private Activity activity;
    /**
     * Every listener value lands here in order. JUnit builds a new test instance for each test, so
     * each test starts with an empty list.
     */
    private final List<Object> chosen = new ArrayList<>();

    @org.junit.Before
    public void openScreen() {
        AccountsTestBase.enableClicks();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * A RecyclerView creates no child views until it is laid out. measure(0, 0) passes unspecified
     * measure specs, and layout then gives it a 1000 by 2000 box for the rows tapped below.
     */
    private static void layout(RecyclerView rv) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
    }

    @Test
    public void listDialogReturnsTheTappedItem() {
        List<DialogListBean> items = Arrays.asList(new DialogListBean(), new DialogListBean());
        ListDialog dialog = new ListDialog(activity, items, "选择");
        dialog.setListener(chosen::add);
        dialog.show();
        RecyclerView list = dialog.findViewById(R.id.my_recycleView);
        layout(list);
        list.getChildAt(1).performClick();
        // assertSame checks that the listener got the very bean from the list, not an equal copy;
        // the tap also closes the dialog.
        assertSame(items.get(1), chosen.get(0));
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void measurementDialogChecksOnePersonAndConfirmsIt() {
        List<FamilyBindInfo> people = new ArrayList<>(Arrays.asList(new FamilyBindInfo("本人", "c1"), new FamilyBindInfo("母亲", "c2")));
        MeasurementPersonDialog dialog = new MeasurementPersonDialog(activity, people);
        dialog.setListener(chosen::add);
        dialog.show();
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        layout(list);
        list.getChildAt(0).performClick();
        // Laid out again after the first tap so the rows are bound afresh before the second one is
        // tapped.
        layout(list);
        list.getChildAt(1).performClick();
        dialog.findViewById(R.id.btn_confirm).performClick();
        // Confirm reports the last person tapped, c2, and the check flags show that tapping c2
        // cleared c1's check.
        assertEquals("c2", ((FamilyBindInfo) chosen.get(0)).getCustomerUuid());
        assertTrue(people.get(1).isIschecked());
        assertTrue(!people.get(0).isIschecked());
    }

    @Test
    public void noDeviceDialogShowsItsText() {
        NoDeviceDataDialog dialog = new NoDeviceDataDialog(activity, "未检测到设备数据");
        dialog.setListener(chosen::add);
        dialog.show();
        assertEquals("未检测到设备数据", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.btn_confirm).performClick();
        // This dialog's listener receives an empty string when confirm is pressed.
        assertEquals("", chosen.get(0));
    }

    @Test
    public void aSecondLoadingDialogClosesTheFirst() {
        ProgressDialogHelper.show(activity);
        android.app.Dialog first = ShadowDialog.getLatestDialog();
        ProgressDialogHelper.show(activity);
        // A single dismiss closes the second dialog; the first was already closed when the second
        // one was shown.
        ProgressDialogHelper.dismissDialog();
        assertFalse(first.isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
