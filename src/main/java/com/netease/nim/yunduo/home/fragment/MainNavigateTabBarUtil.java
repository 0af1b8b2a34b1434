/*
 * Adds the main screen's tabs to the given bar and records each tab's key in the same order, so a
 * tab's position in the bar and its index in keys agree. get and indexOf convert between the two
 * once initNavigation has run. The video tab is added last and only when the cached switch is on,
 * so it shifts no other tab.
 */
package com.netease.nim.yunduo.home.fragment;

import android.app.Activity;
import android.content.Context;

import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.provider.api.INewsService;
import com.galsalor.lib_common.utils.cache.LocalCacheUtils;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.constants.CommonIntent;
import com.netease.nim.yunduo.fragment.ShoppingCartFragment;
import com.netease.nim.yunduo.ui.livevideo.video.fragment.VideoFragment;
import com.netease.nim.yunduo.ui.message.MessageFragment;
import com.netease.nim.yunduo.ui.mine.MineFragment;
import com.netease.nim.yunduo.ui.report_new.NewReportListFragment;
import com.netease.nim.yunduo.widget.MainNavigateTabBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the main screen's tabs. Keys, in tab order: home (news), postkey (reports), messagekey,
 * shopcart, mine, and video when the "video" switch is on. The tab named by the start intent's
 * intent_2home index is selected first.
 */
public class MainNavigateTabBarUtil {
    /**
     * Index i is the key of the i-th tab added; filled only by add.
     */
    private final List<String> keys = new ArrayList<>();

    public void initNavigation(Context context, MainNavigateTabBar navigateTabBar) {
        navigateTabBar.setFrameLayoutId(R.id.main_container);
        add(navigateTabBar, "home", JGServiceFactory.getInstance().getService(INewsService.class).getNewsFragment(),
                R.drawable.main_tab_icon, R.drawable.main_tab_icon_selected, context.getString(R.string.main_tab_home));
        add(navigateTabBar, "postkey", NewReportListFragment.createNewReportListFragment(false),
                R.drawable.main_tab_icon, R.drawable.main_tab_icon_selected, context.getString(R.string.main_tab_report));
        add(navigateTabBar, "messagekey", MessageFragment.buildMessageFragment(true),
                R.drawable.main_tab_icon, R.drawable.main_tab_icon_selected, context.getString(R.string.main_tab_message));
        add(navigateTabBar, "shopcart", new ShoppingCartFragment(),
                R.drawable.main_tab_icon, R.drawable.main_tab_icon_selected, context.getString(R.string.main_tab_cart));
        add(navigateTabBar, "mine", new MineFragment(),
                R.drawable.main_tab_icon, R.drawable.main_tab_icon_selected, context.getString(R.string.main_tab_mine));
        if (LocalCacheUtils.getControlState("video")) {
            add(navigateTabBar, "video", new VideoFragment(),
                    R.drawable.main_tab_icon, R.drawable.main_tab_icon_selected, context.getString(R.string.main_tab_video));
        }
        // A context that is not an Activity has no start intent, so the first tab is used; a
        // missing extra also gives 0.
        int first = context instanceof Activity ? ((Activity) context).getIntent().getIntExtra(CommonIntent.INTENT_2HOME, 0) : 0;
        // Requests past the last tab fall back to the first: with the video switch off there are
        // five keys, so index 5 selects 0, while with it on index 5 selects video.
        navigateTabBar.setCurrentSelectedTab(first < keys.size() ? first : 0);
    }

    private void add(MainNavigateTabBar bar, String key, androidx.fragment.app.Fragment fragment, int icon, int selectedIcon, String title) {
        keys.add(key);
        bar.addTab(fragment, new MainNavigateTabBar.TabParam(icon, selectedIcon, title));
    }

    public String get(int index) {
        // Throws IndexOutOfBoundsException for an index outside the added tabs.
        return keys.get(index);
    }

    public int indexOf(String key) {
        // Returns -1 for a key not added, such as video when its switch is off.
        return keys.indexOf(key);
    }
}
