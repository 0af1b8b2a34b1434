/*
 * Sets up a live-video screen: a banner of live items above a pager whose three pages are each a
 * VideoLiveListFragment created with its own type key. initView runs the setup in a fixed order
 * (banner, then lists and event registration, then tab adapter and pager, then listeners) and then
 * picks either a MagicIndicator navigator or a RecyclerView tab strip. Tab taps and pager swipes
 * both go through changeTab, so the highlighted tab follows the visible page. Each banner page
 * change marks exactly one item as current. A banner click opens LiveAudienceActivity only when
 * the item has both a pull URL and a live id.
 */
package com.netease.nim.yunduo.ui.livevideo.video.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.galsalor.lib_common.adapter.CommonPagerAdapter;
import com.galsalor.lib_common.utils.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.MessageEventEntity;
import com.netease.nim.yunduo.base.BaseFragment;
import com.netease.nim.yunduo.constants.CommonEvent;
import com.netease.nim.yunduo.factory.ModuleFactory;
import com.netease.nim.yunduo.mine.BaseRecyclerAdapter;
import com.netease.nim.yunduo.ui.livevideo.LiveAudienceActivity;
import com.netease.nim.yunduo.ui.livevideo.bean.VideoLiveInfoBean;
import com.netease.nim.yunduo.ui.livevideo.util.TcLoginMgrUtil;
import com.netease.nim.yunduo.ui.livevideo.video.adapter.LiveBannerVideoAdapter;
import com.netease.nim.yunduo.ui.livevideo.video.adapter.TypeAdapter;
import com.netease.nim.yunduo.utils.DensityUtil;
import com.netease.nim.yunduo.utils.SPUtils;
import com.netease.nim.yunduo.utils.SystemUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner2.Banner;
import com.youth.banner2.indicator.CircleIndicator;
import com.youth.banner2.listener.OnBannerListener;
import com.youth.banner2.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts a banner of live items above a three-tab pager for live, appointment and replay lists. A
 * pull-to-refresh posts an EVENT_REFRESH_LIVE event, and the spinner stops only when an
 * EVENT_RECOMMEND_LIVE event reaches userEventBus.
 */
public class VideoLiveFragment extends BaseFragment {
    /**
     * The bound view fields are filled by the VideoLiveFragment_ViewBinding constructor and set
     * back to null by its unbind.
     */
    @BindView(R.id.rv_tab1)
    RecyclerView rvTab1;
    @BindView(R.id.vp_list)
    ViewPager vpList;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.live_banner)
    Banner liveBanner;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    private TypeAdapter mTypeAdapter;
    /**
     * fragments and mStatusList are parallel lists in the same order, so an index is both a tab
     * position and a pager page.
     */
    private List<Fragment> fragments;
    private List<String> mStatusList;
    private CommonPagerAdapter mCommonPagerAdapter;
    /**
     * The banner's adapter is shared by the page-change listener, which updates the current flags,
     * and the click listener, which reads the item at the clicked position.
     */
    private LiveBannerVideoAdapter adapter;

    /**
     * Takes no arguments, so every instance is built the same way.
     */
    public static VideoLiveFragment createVideoListFragment() {
        return new VideoLiveFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_live;
    }


    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The order matters: initTypes reads the fragments and mStatusList lists that initData
        // builds, and onListener attaches a listener to mTypeAdapter, which initTypes creates; the
        // banner is configured before initData starts the refresh whose reply fills it.
        initBanner();
        initData();
        initTypes();
        onListener();
        ArrayList<String> strings = new ArrayList<>();
        strings.add("直播中");
        strings.add("预约");
        strings.add("回放");
        magic_indicator.setBackgroundColor(Color.WHITE);
        // Fall back to the RecyclerView tabs when no navigator is provided
        if (ModuleFactory.getInstance().getCommonNavigator(getActivity(), strings, magic_indicator, vpList) == null) {
            magic_indicator.setVisibility(View.GONE);
            rvTab1.setVisibility(View.VISIBLE);
        } else {
            magic_indicator.setVisibility(View.VISIBLE);
            rvTab1.setVisibility(View.GONE);
        }
    }

    @Override
    public void DetoryViewAndThing() {
        // Pairs with the register call in initData, so a destroyed fragment stops receiving bus
        // events.
        EventBus.getDefault().unregister(this);
    }

    private void initTypes() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvTab1.setLayoutManager(linearLayoutManager);
        mTypeAdapter = new TypeAdapter(mActivity);
        mTypeAdapter.setmTextSize(16);
        // A left margin of 0 dp gives 0 px on any density.
        mTypeAdapter.setMarginLeft(DensityUtil.dip2px(mActivity, 0));
        rvTab1.setAdapter(mTypeAdapter);
        mTypeAdapter.setList(mStatusList);

        // The child fragment manager is used because the pages are nested inside this fragment.
        mCommonPagerAdapter = new CommonPagerAdapter(getChildFragmentManager(), fragments);
        vpList.setAdapter(mCommonPagerAdapter);


    }

    private void initData() {
        // Registration happens before autoRefresh so that the EVENT_RECOMMEND_LIVE reply can reach
        // userEventBus.
        EventBus.getDefault().register(this);
        fragments = new ArrayList<>();
        mStatusList = new ArrayList<>();
        mStatusList.add("直播中");
        mStatusList.add("预约");
        mStatusList.add("回放");

        fragments.add(VideoLiveListFragment.createVideoListFragment("live"));
        fragments.add(VideoLiveListFragment.createVideoListFragment("appointment"));
        fragments.add(VideoLiveListFragment.createVideoListFragment("replay"));
        refreshLayout.autoRefresh();
    }

    /**
     * The pull-to-refresh lambda below turns refreshing off whenever the app bar is even partly
     * collapsed, since any collapse gives a negative offset, and on again only when it is fully
     * expanded at offset 0.
     */
    private void onListener() {
        /**
         * 禁止在折叠时也能下拉刷新
         */
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout1, verticalOffset) -> {
            if (verticalOffset < 0) {//折叠时
                refreshLayout.setEnabled(false);
            } else {//展开时
                refreshLayout.setEnabled(true);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout1) {
                // Content touches are blocked while the refresh runs, so the lists cannot be
                // scrolled mid-reload.
                refreshLayout1.setDisableContentWhenLoading(true);
                EventBus.getDefault().post(new MessageEventEntity(true, null, CommonEvent.EVENT_REFRESH_LIVE));

            }
        });

        mTypeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder viewHolder, int position) {
                // The highlight changes first and the pager moves second; the pager's
                // onPageSelected then calls changeTab again with the same position, which only
                // re-notifies that one row.
                changeTab(position);
                vpList.setCurrentItem(position);
            }
        });

        vpList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {

                // Keeps the tab strip in step with swipes, not only with taps.
                changeTab(position);


            }

            @Override
            public void onPageScrollStateChanged(final int state) {
            }
        });
    }


    /**
     * 刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(MessageEventEntity eventEntity) {
        // This fragment also receives its own EVENT_REFRESH_LIVE posts, and those fall through here
        // unhandled. The refresh spinner stops only on EVENT_RECOMMEND_LIVE.
        if (eventEntity.getType() == CommonEvent.EVENT_RECOMMEND_LIVE) {
            refreshLayout.finishRefresh();
            // The event's object must hold a list of VideoLiveInfoBean; the cast is unchecked.
            List<VideoLiveInfoBean> resultList = (List<VideoLiveInfoBean>) eventEntity.getObject();
            // A null or empty list hides both the banner and its indicator instead of showing a
            // blank area.
            if (resultList != null && resultList.size() != 0) {
                liveBanner.setVisibility(View.VISIBLE);
                indicator.setVisibility(View.VISIBLE);
                // Marks the first item as current to match the banner's start position of 0 before
                // the data is handed over.
                resultList.get(0).setCurrentItem(true);
                liveBanner.setDatas(resultList);
            } else {
                liveBanner.setVisibility(View.GONE);
                indicator.setVisibility(View.GONE);
            }
        }
    }

    private void changeTab(int pos) {
        // The old selection is read before it is overwritten so that both the old and the new row
        // are rebound, rather than refreshing the whole list.
        final int selectPos = mTypeAdapter.getSeletorPosition();
        mTypeAdapter.setSeletorPosition(pos);
        mTypeAdapter.notifyItemChanged(selectPos);
        mTypeAdapter.notifyItemChanged(pos);
    }


    private void initBanner() {
        adapter = new LiveBannerVideoAdapter(getActivity(), new ArrayList<VideoLiveInfoBean>());
        int screenWidth = SystemUtil.getWidthPixels(getActivity());
        ViewGroup.LayoutParams layoutParams = liveBanner.getLayoutParams();
        // Worked example on a 1080 px wide screen: the width is 1080 minus 14 dp in pixels, and
        // the height is 1080 * 210 / 375 = 604 with integer division, a 375:210 aspect ratio.
        layoutParams.width = screenWidth - SystemUtil.dp2px(getActivity(), 14);
        layoutParams.height = screenWidth * 210 / 375;

        // The card height keeps the 136/210 share of the banner height; with a 604 px banner it is
        // 604 * 136 / 210 = 391 px.
        int cardHeight = layoutParams.height * 136 / 210;
        liveBanner.setLayoutParams(layoutParams);
        liveBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the selected index gets true; for example, selecting page 2 of 4 sets item
                // 2 to true and items 0, 1 and 3 to false, and then the whole adapter is redrawn.
                for (int i = 0; i < adapter.getRealCount(); i++) {
                    adapter.getData(i).setCurrentItem(position == i);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(final int state) {

            }
        });
        // cardHeight is converted from pixels to dp before it is passed to the gallery effect.
        liveBanner.setStartPosition(0)
                .setAdapter(adapter, false)
                .setBannerGalleryEffect(0, SystemUtil.px2dip(getActivity(), cardHeight), 15, 0.88f)
                .addBannerLifecycleObserver(this)//添加生命周期观察者,可以使得viewpager处于开始状态下才进行轮播
                .setIndicator(indicator, false)//设置指示器
                .isAutoLoop(false)//设置允许/禁止自动轮播
                .setIndicatorNormalColorRes(R.color.grey_39)
                .setIndicatorSelectedColorRes(R.color.red_d6)
                .setIndicatorSpace(SystemUtil.dp2px(getActivity(), 13))
                .setIndicatorNormalWidth(SystemUtil.dp2px(getActivity(), 5))
                .setIndicatorSelectedWidth(SystemUtil.dp2px(getActivity(), 5))
                .setIndicatorHeight(SystemUtil.dp2px(getActivity(), 5))
                .setIndicatorRadius(SystemUtil.dp2px(getActivity(), 2))
                .setLoopTime(3000)//设置轮播的时间间隔
                .setBannerRound(0)//设置圆角
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object o, int position) {

                        Log.w("ftx", "position：" + position);
                        // The position indexes the adapter's data directly, and the item found
                        // there supplies every extra sent to the player screen.
                        VideoLiveInfoBean bean = adapter.getData(position);                      //如果你的url 不为空的话就是可以回放或者是正在直播的视频，跳到观看界面
                        // Both the pull URL and the live id are required; without either, no
                        // screen opens and a short toast is shown, with both values logged.
                        if (!TextUtils.isEmpty(bean.getRtmppullUrl()) && !TextUtils.isEmpty(bean.getLiveId())) {
                            Intent intent = new Intent(getActivity(), LiveAudienceActivity.class);
                            intent.putExtra("user_id", TcLoginMgrUtil.TcLoginAccount());
                            intent.putExtra("pusher_id", bean.getAuthorId());
                            intent.putExtra("room_id", bean.getId());
                            // An empty audience amount is sent as "0", so member_count is never an
                            // empty string.
                            intent.putExtra("member_count", TextUtils.isEmpty(bean.getAudienceAmount()) ? "0" : bean.getAudienceAmount());
                            intent.putExtra("group_id", bean.getLiveId());
                            intent.putExtra("pull_url", bean.getRtmppullUrl());
                            startActivityForResult(intent, 100);
                        } else {
                            ToastUtils.showShort(mActivity, "数据异常，缺推流地址或者房间id");
                            Log.w("ftx", "bean.getRtmppullUrl() = " + bean.getRtmppullUrl());
                            Log.w("ftx", "bean.getLiveId() = " + bean.getLiveId());
                        }
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        // liveBanner is a bound view and can be null once the bindings are cleared, because unbind
        // nulls it; the same guard is repeated in onStop and onDestroy.
        if (liveBanner != null) {
            liveBanner.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (liveBanner != null) {
            liveBanner.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (liveBanner != null) {
            liveBanner.destroy();
        }
    }
}
