/*
 * Binds a list of dated meeting entries into two rows of date tabs above a pager of agenda lists.
 * The top row shows one date per entry. If the first entry has children, a second row shows the
 * children's dates and each child gets its own pager page; otherwise that entry alone gets one
 * page. Tapping a top date rebuilds the second row and the pager from that entry, and tapping a
 * child date moves the pager to the matching page. The field views also acts as a bound-once flag:
 * init does nothing once it is set, and initMeeting replaces it on every rebuild.
 */
package com.galsalor.lib_action.adapter.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.galsalor.lib_action.R;
import com.galsalor.lib_action.adapter.ActionDetailsMeetingAdapter;
import com.galsalor.lib_action.adapter.ActionDetailsMeetingDateAdapter;
import com.galsalor.lib_action.adapter.ActionDetailsMeetingTitleAdapter;
import com.galsalor.lib_action.bean.AgendaBean;
import com.galsalor.lib_action.bean.ChildRenBean;
import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.BaseViewHolder;
import com.galsalor.lib_common.base.MBaseActivity;
import com.galsalor.lib_common.utils.PatternUtils;
import com.galsalor.lib_common.utils.SharedPreferencesUtil;
import com.galsalor.lib_common.view.viewpage.NestedViewPagerAdapter;
import com.galsalor.res_action.databinding.FragmentActionDetailsListMeetingBinding;
import com.galsalor.res_action.databinding.ItemActionDetailsMeetingBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DetailsMeetingViewHolder extends BaseViewHolder<ItemActionDetailsMeetingBinding> {
    /**
     * Top row of dates, one item per top-level entry in the same order; its current position marks
     * the selected entry.
     */
    private ActionDetailsMeetingDateAdapter mAdapter1;
    /**
     * Second row of child dates; it is cleared and refilled each time a top-level date is tapped.
     */
    private ActionDetailsMeetingTitleAdapter mAdapter2;
    private MBaseActivity activity;

    /**
     * Both rows get their horizontal layout managers and adapters only here, so later calls just
     * add items to the adapters.
     */
    public DetailsMeetingViewHolder(MBaseActivity activity, ItemActionDetailsMeetingBinding dataBinding) {
        super(dataBinding);
        this.activity = activity;
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(activity);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        dataBinding.rvGrede1.setLayoutManager(layoutManager1);
        mAdapter1 = new ActionDetailsMeetingDateAdapter(activity);
        dataBinding.rvGrede1.setAdapter(mAdapter1);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(activity);
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        dataBinding.rvGrede2.setLayoutManager(layoutManager2);
        mAdapter2 = new ActionDetailsMeetingTitleAdapter(activity);
        dataBinding.rvGrede2.setAdapter(mAdapter2);
    }

    /**
     * Pager pages built by initMeeting; a non-null value means init already ran for this holder.
     */
    private List<View> views;
    /**
     * A new pager adapter is created on every rebuild, not reused.
     */
    NestedViewPagerAdapter mPageAdapter;

    @Override
    public void init(Context context, ItemBean itemBean, int position) {
        // The holder binds only once, so a later call leaves the content unchanged even if it
        // passes a different itemBean.
        if (views != null) return;

        // The object must be a List of entries; a null or non-List object ends the bind with
        // nothing shown.
        List<ChildRenBean> data = null;
        if (itemBean.getObject() instanceof List)
            data = (List<ChildRenBean>) itemBean.getObject();
        if (data == null) return;
        // The first entry decides the first layout: with no children its own agenda becomes the
        // only page, and with children each child becomes a page.
        List<ChildRenBean> list = data.get(0).getChildren();
        if (list == null || list.size() == 0) {
            dataBinding.rvGrede1.setVisibility(View.VISIBLE);
            for (ChildRenBean b : data) {
                ItemBean bean = new ItemBean();
                bean.setObject(b.getDate());
                mAdapter1.add(bean);
            }

            // Arrays.asList wraps the single entry so initMeeting builds exactly one page from it.
            initMeeting(Arrays.asList(data.get(0)));
        } else {
            dataBinding.rvGrede1.setVisibility(View.VISIBLE);
            for (ChildRenBean b : data) {
                ItemBean bean = new ItemBean();
                bean.setObject(b.getDate());
                mAdapter1.add(bean);
            }
            dataBinding.rvGrede2.setVisibility(View.VISIBLE);
            initChild(list, mAdapter2);
        }
        // The list is read again from itemBean at click time, so position picks the same entry
        // whose date was added at that index.
        mAdapter1.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, int position) {
                mAdapter1.setCurrentPosition(position);
                mAdapter1.notifyDataSetChanged();
                ChildRenBean bean = (ChildRenBean) ((List) itemBean.getObject()).get(position);
                List<ChildRenBean> list = bean.getChildren();
                // The old child dates and their selection are dropped before the new entry is
                // applied.
                mAdapter2.clear();
                mAdapter2.setCurrentPosition(0);
                if (list == null || list.size() == 0) {
                    //Agenda数据
                    initMeeting(Arrays.asList(bean));
                    // The new page set starts at page 0, and the pager is sized to that page.
                    dataBinding.vpMeetingList.setCurrentItem(0);
                    dataBinding.vpMeetingList.resetHeight(0);

                } else {
                    dataBinding.rvGrede2.setVisibility(View.VISIBLE);
                    initChild(list, mAdapter2);
                }
            }
        });


        // Tip text colour comes from the stored "fontColor" (default black) and is applied only
        // when PatternUtils.isColor accepts it, so Color.parseColor never gets an unchecked value.
        String fontColor = SharedPreferencesUtil.getPrefString(context, "fontColor", "#000000");
        if (PatternUtils.isColor(fontColor))
            dataBinding.tvTips.setTextColor(Color.parseColor(fontColor));

    }

    /**
     * Child dates are added in list order, so index i in the row matches page i built by
     * initMeeting, and the tap listener can pass its position straight to the pager.
     */
    private void initChild(List<ChildRenBean> list, ActionDetailsMeetingTitleAdapter childAdapter) {
        for (ChildRenBean b : list) {
            ItemBean bean = new ItemBean();
            bean.setObject(b.getDate());
            childAdapter.add(bean);
        }
        initMeeting(list);
        // Start at the first child's page and size the pager to it.
        dataBinding.vpMeetingList.setCurrentItem(0);
        dataBinding.vpMeetingList.resetHeight(0);
        childAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, int position) {
                // All items are redrawn after the current position changes, so the highlight can
                // move off the old item.
                childAdapter.setCurrentPosition(position);
                childAdapter.notifyDataSetChanged();
                dataBinding.vpMeetingList.setCurrentItem(position);
            }
        });
    }

    /**
     * Builds one page per entry from its agenda list, in list order, into a fresh views list, then
     * sets a new adapter on the pager.
     */
    private void initMeeting(List<ChildRenBean> list) {
        views = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            initPager(i, list.get(i).getAgendaList());
        }
        mPageAdapter = new NestedViewPagerAdapter(views);
        dataBinding.vpMeetingList.setAdapter(mPageAdapter);
        dataBinding.vpMeetingList.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The pager's height follows whichever page is selected.
                dataBinding.vpMeetingList.resetHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        dataBinding.vpMeetingList.setScrollble(false);
    }


    /**
     * Inflates one page with a vertical list that holds one item per AgendaBean, in order.
     */
    private void initPager(int position, List<AgendaBean> childs) {
        FragmentActionDetailsListMeetingBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.fragment_action_details_list_meeting, null, false);
        ActionDetailsMeetingAdapter adapter = new ActionDetailsMeetingAdapter(activity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvMeeting.setLayoutManager(layoutManager);
        binding.rvMeeting.setAdapter(adapter);
        for (int i = 0; i < childs.size(); i++) {
            ItemBean bean = new ItemBean();
            bean.setObject(childs.get(i));
            adapter.add(bean);
        }
        // The page is registered with the pager under its index before it is appended, so its
        // index equals its place in views.
        dataBinding.vpMeetingList.setObjectForPosition(binding.getRoot(), position);
        views.add(binding.getRoot());
    }


    /**
     * Same signature as the pager's setObjectForPosition; nothing in this class implements or
     * calls it.
     */
    public interface OnViewHeightListener {
        void setObjectForPosition(View view, int position);
    }
}
