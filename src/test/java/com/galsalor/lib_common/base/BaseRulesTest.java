/*
 * Checks, under Robolectric, four pieces of lib_common's base. ItemUtil edits an ItemBean list by
 * item type, LocalCacheUtils reads switches and delays that ASimpleCacheUtils wrote to disk,
 * BaseDialog sets itself up when shown, and MBaseActivity calls its set-up hooks in a fixed order
 * and gives full-screen screens a NotchProperty. The cache test changes static fields in
 * ThridConstants, so tearDown puts dataCache back to null and both delays back to their defaults
 * after every test.
 */
package com.galsalor.lib_common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.constants.ThridConstants;
import com.galsalor.lib_common.dialog.BaseDialog;
import com.galsalor.lib_common.screen.NotchProperty;
import com.galsalor.lib_common.screen.interfaces.OnNotchCallBack;
import com.galsalor.lib_common.utils.ASimpleCacheUtils;
import com.galsalor.lib_common.utils.ItemUtil;
import com.galsalor.lib_common.utils.cache.CommonCache;
import com.galsalor.lib_common.utils.cache.LocalCacheUtils;
import com.galsalor.lib_common.utils.cache.bean.SwitchModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The rules the news screens rest on: list rows by type, switches from the disk cache, a dialog
 * set up when shown, and a screen's set-up order.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseRulesTest {

    @After
    public void tearDown() {
        // These are static fields, so without this reset the REFRESH_DELAY of 30000 set by
        // getDelayTime, and the test's cache, would leak into later tests.
        ThridConstants.dataCache = null;
        // The default refresh delay is 20 * 1000 = 20000.
        ThridConstants.REFRESH_DELAY = 20 * 1000;
        ThridConstants.INTERFACE_DELAY = 1000;
    }

    /**
     * Builds one ItemBean per given type, in the order given, so each test can state a list as a
     * row of type numbers.
     */
    private static List<ItemBean> rows(int... types) {
        List<ItemBean> list = new ArrayList<>();
        for (int type : types) {
            list.add(new ItemBean(type));
        }
        return list;
    }

    private static String types(List<ItemBean> list) {
        StringBuilder sb = new StringBuilder();
        for (ItemBean bean : list) {
            sb.append(bean.getItem_type()).append(' ');
        }
        // trim drops the trailing space, so a list of types 0, 1, 3 and 5 compares equal to "0 1 3
        // 5".
        return sb.toString().trim();
    }

    @Test
    public void refreshKeepsTheHeaderRowsAndDropsTheRest() {
        // ChannelFragment's refresh: types 0, 1, 3 and 5 stay, the news rows and end rows go
        List<ItemBean> list = rows(0, 1, 2, 2, 3, 5, 2, -2);
        // Only the map's keys decide which rows stay. Here the values simply repeat the keys.
        Map<Integer, Integer> keep = new HashMap<>();
        keep.put(0, 0);
        keep.put(1, 1);
        keep.put(3, 3);
        keep.put(5, 5);
        // Trace: 0 1 2 2 3 5 2 -2 becomes 0 1 3 5. The three rows of type 2 and the one of type -2
        // are removed, and the kept rows stay in order.
        ItemUtil.clearOthersList(keep, list);
        assertEquals("0 1 3 5", types(list));

        // DepthReportActivity's refresh keeps only the banner row
        list = rows(0, 1, 1, -2);
        // The int overload keeps only rows of the given type, so 0 1 1 -2 becomes 0.
        ItemUtil.clearOthersList(0, list);
        assertEquals("0", types(list));

        list = rows(0, 4, 1, 4, -1);
        // getIndex gives the first position of a type, 1 and not 3 for type 4, and -1 when the
        // type is absent.
        assertEquals(1, ItemUtil.getIndex(4, list));
        assertEquals(-1, ItemUtil.getIndex(7, list));
        assertTrue(ItemUtil.isExists(-1, list));
        // clearCurrentList removes every row of the type, so 0 4 1 4 -1 becomes 0 1 -1.
        ItemUtil.clearCurrentList(4, list);
        assertEquals("0 1 -1", types(list));
    }

    @Test
    public void switchesAndDelaysComeFromTheDiskCache() {
        Context app = RuntimeEnvironment.getApplication();
        // A separate writer instance fills the disk cache. The instance the code under test reads
        // is installed later, in ThridConstants.dataCache.
        ASimpleCacheUtils writer = new ASimpleCacheUtils(app);
        HashMap<String, String> switchMap = new HashMap<>();
        switchMap.put("zan", "1");
        switchMap.put("mine_vip", "0");
        // The switch map holds string flags: "1" for on, "0" for off.
        writer.addObjectACache(CommonCache.SWITCH_MAP, switchMap);
        HashMap<String, SwitchModel> switches = new HashMap<>();
        SwitchModel refresh = new SwitchModel();
        refresh.setFunctionSwitch("1");
        refresh.setSwitchDesc("30000");
        switches.put(CommonCache.REFRESH_DELAY, refresh);
        SwitchModel interfaceDelay = new SwitchModel();
        interfaceDelay.setFunctionSwitch("1");
        interfaceDelay.setSwitchDesc("0");
        switches.put(CommonCache.INTERFACE_DELAY, interfaceDelay);
        writer.addObjectACache(CommonCache.SWITCH_DATA, switches);

        // as after a restart: a new cache object over the same files
        ThridConstants.dataCache = new ASimpleCacheUtils(app);

        // getControlState is true only for "1". A "0" flag and a key missing from the map both
        // give false.
        assertTrue(LocalCacheUtils.getControlState("zan"));
        assertFalse(LocalCacheUtils.getControlState("mine_vip"));
        assertFalse(LocalCacheUtils.getControlState("show_level"));
        assertEquals("30000", LocalCacheUtils.getSwitchDesc(CommonCache.REFRESH_DELAY));
        // getSwitchModel returns a switch's functionSwitch, and "0" when the key is unknown.
        // getSwitchDesc returns its desc.
        assertEquals("1", LocalCacheUtils.getSwitchModel(CommonCache.REFRESH_DELAY));
        assertEquals("0", LocalCacheUtils.getSwitchModel("unknown"));

        // getDelayTime copies the refresh switch's desc "30000" into the static REFRESH_DELAY.
        LocalCacheUtils.getDelayTime();
        assertEquals(30000, ThridConstants.REFRESH_DELAY);
        // a delay of 0 is "not configured": the default stays
        assertEquals(1000, ThridConstants.INTERFACE_DELAY);
    }

    /** A dialog whose own field is set after BaseDialog's constructor, as SharedDialog's are. */
    static class TitleDialog extends BaseDialog<ViewDataBinding> {
        private final String title;
        TextView shown;

        /**
         * title is final and assigned only after super(context) returns. The text check below
         * therefore shows that init runs later, at show time, not inside BaseDialog's constructor.
         */
        TitleDialog(Context context, String title) {
            super(context);
            this.title = title;
        }

        @Override
        protected int getResId() {
            // The framework's simple_list_item_1 layout contains a TextView with id text1, which
            // init looks up.
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected void init() {
            shown = findViewById(android.R.id.text1);
            shown.setText(title);
        }
    }

    @Test
    public void dialogIsSetUpWhenShownWithTheSubclassFieldsInPlace() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TitleDialog dialog = new TitleDialog(activity, "字号");
        dialog.show();
        // Idling the main looper lets any work posted during show finish before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(dialog.shown);
        assertEquals("字号", dialog.shown.getText().toString());
        assertTrue(dialog.isShowing());
    }

    /** A screen recording its set-up steps. */
    public static class StepsActivity extends MBaseActivity<ViewDataBinding> implements OnNotchCallBack {
        /**
         * Each hook appends an entry, so the list records the order in which MBaseActivity calls
         * them.
         */
        final List<String> steps = new ArrayList<>();
        NotchProperty notch;

        @Override
        protected int getLayoutRes() {
            steps.add("layout");
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected void initData() {
            // Records whether mContext already points at the activity when initData runs.
            steps.add("data:" + (mContext == this));
        }

        @Override
        protected void initView() {
            // Records whether the layout was already inflated when initView runs, by looking up
            // its text1 view.
            steps.add("view:" + (findViewById(android.R.id.text1) != null));
        }

        @Override
        protected void onListener() {
            steps.add("listener");
        }

        @Override
        protected boolean isFullScreen() {
            // Returning true opts this screen into full-screen mode, and the test expects
            // onNotchPropertyCallback to be called for it.
            return true;
        }

        @Override
        public void onNotchPropertyCallback(NotchProperty notchProperty) {
            notch = notchProperty;
        }
    }

    @Test
    public void screenSetsUpInOrderAndFullScreenOnesHearOfTheNotch() {
        StepsActivity activity = Robolectric.buildActivity(StepsActivity.class).setup().get();
        // Idling makes sure work posted during create, such as a possibly posted notch callback,
        // has run before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // Expected order: the layout is requested first, initData runs with mContext set, initView
        // runs after inflation, and onListener runs last.
        assertEquals("[layout, data:true, view:true, listener]", activity.steps.toString());
        assertNotNull(activity.notch);
        // The test's screen has no notch, so the reported height is 0.
        assertEquals(0, activity.notch.getNotchHeight());
        assertSame(activity, activity.mContext);
    }
}
