/*
 * Builds one inflated tab view and ViewHolder per addTab call, and sends both tab clicks and
 * direct calls through setCurrentSelectedTab. That method runs one fragment transaction: it adds
 * or shows the chosen fragment, hides the rest and swaps icons and selected state. It then records
 * the index and tells the listener. setFrameLayoutId has to come before the first selection,
 * because a fragment not yet added is put into that container, and the context must be a
 * FragmentActivity.
 */
package com.netease.nim.yunduo.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.netease.nim.yunduo.R;
import com.welvilio.agent.fragment.FragmentEventTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's bottom tab bar: one tab per fragment, shown in the container the host names;
 * the selected tab's fragment is shown and the others hidden. Each tab can carry a badge count.
 */
public class MainNavigateTabBar extends LinearLayout {
    /**
     * Bundle key under which onSaveInstanceState writes the selected index.
     */
    private static final String KEY_SELECTED = "main_navigate_tab_bar_selected";

    private final List<ViewHolder> holders = new ArrayList<>();
    private OnTabSelectedListener tabSelectListener;
    private int containerId;
    /**
     * Stays -1 until a tab is first selected.
     */
    private int selectedIndex = -1;

    public MainNavigateTabBar(Context context) {
        this(context, null);
    }

    public MainNavigateTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** The view that holds the tabs' fragments. */
    public void setFrameLayoutId(int containerId) {
        this.containerId = containerId;
    }

    public void addTab(Fragment fragment, TabParam param) {
        ViewHolder holder = new ViewHolder();
        // The index equals the holder's position in holders, so clicks, badges and selection all
        // address tabs by the order they were added.
        holder.tabIndex = holders.size();
        holder.fragment = fragment;
        holder.param = param;
        holder.tabView = LayoutInflater.from(getContext()).inflate(R.layout.main_navigate_tab, this, false);
        holder.icon = holder.tabView.findViewById(R.id.tab_icon);
        holder.title = holder.tabView.findViewById(R.id.tab_title);
        holder.badge = holder.tabView.findViewById(R.id.tab_badge);
        holder.title.setText(param.title);
        holder.icon.setImageResource(param.iconResId);
        // Zero width with weight 1 shares the bar's width equally among the tabs.
        LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        lp.gravity = Gravity.CENTER;
        addView(holder.tabView, lp);
        // Clicking a tab, even the current one, runs the full selection again.
        holder.tabView.setOnClickListener(v -> setCurrentSelectedTab(holder.tabIndex));
        holders.add(holder);
    }

    public void setTabSelectListener(OnTabSelectedListener listener) {
        this.tabSelectListener = listener;
    }

    public int getCurrentSelectedTab() {
        return selectedIndex;
    }

    public void setCurrentSelectedTab(int index) {
        if (index < 0 || index >= holders.size()) {
            return;
        }
        // Throws ClassCastException if the bar's context is not a FragmentActivity.
        FragmentManager manager = ((FragmentActivity) getContext()).getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (ViewHolder holder : holders) {
            boolean selected = holder.tabIndex == index;
            if (selected) {
                if (holder.fragment.isAdded()) {
                    transaction.show(holder.fragment);
                } else {
                    // The tag is main_tab_ plus the index, e.g. main_tab_2.
                    transaction.add(containerId, holder.fragment, "main_tab_" + holder.tabIndex);
                }
            } else if (holder.fragment.isAdded()) {
                transaction.hide(holder.fragment);
                // Only fragments that were visible get the hidden-changed call; an already hidden
                // one is skipped, so with tab 0 shown and tab 1 hidden, choosing tab 2 notifies
                // only tab 0.
                if (!holder.fragment.isHidden()) {
                    transaction.runOnCommit(() -> FragmentEventTracker.getInstance().onHiddenChanged(holder.fragment));
                }
            }
            holder.tabView.setSelected(selected);
            holder.icon.setImageResource(selected ? holder.param.selectedIconResId : holder.param.iconResId);
        }
        // the monitoring agent hears of each change once it is done, the hidden ones before the shown one
        Fragment shown = holders.get(index).fragment;
        // A fragment added for the first time, or one already showing, gets no call here.
        if (shown.isAdded() && shown.isHidden()) {
            transaction.runOnCommit(() -> FragmentEventTracker.getInstance().onHiddenChanged(shown));
        }
        // Allows committing after the activity has saved its state; such a change may not survive
        // a restore.
        transaction.commitAllowingStateLoss();
        selectedIndex = index;
        if (tabSelectListener != null) {
            // Called even when the same tab is chosen again.
            tabSelectListener.onTabSelected(holders.get(index));
        }
    }

    /** Shows count on the tab's badge ("99+" above 99); 0 or less hides it. */
    public void showBadgeCount(int index, int count) {
        if (index < 0 || index >= holders.size()) {
            return;
        }
        TextView badge = holders.get(index).badge;
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // The text is set even when the badge is hidden, so 0 leaves "0" behind, while 150 shows
        // 99+.
        badge.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_SELECTED, selectedIndex);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(ViewHolder holder);
    }

    public static class TabParam {
        final int iconResId;
        final int selectedIconResId;
        final String title;

        public TabParam(int iconResId, int selectedIconResId, String title) {
            this.iconResId = iconResId;
            this.selectedIconResId = selectedIconResId;
            this.title = title;
        }
    }

    public static class ViewHolder {
        public int tabIndex;
        Fragment fragment;
        TabParam param;
        View tabView;
        ImageView icon;
        TextView title;
        TextView badge;
    }
}
