package com.netease.nim.yunduo.ui.livevideo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.welvilio.agent.android.engine.external.ActivityInfo;
import com.galsalor.lib_common.router.ARouter;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.ui.livevideo.adapter.LiveViewPagerAdapter;
import com.netease.nim.yunduo.ui.livevideo.adapter.RecyclerItemNormaMvlHolder;
import com.netease.nim.yunduo.ui.livevideo.bean.VideoInfoBean;
import com.netease.nim.yunduo.ui.livevideo.bean.VideoLiveInfoBean;
import com.netease.nim.yunduo.ui.livevideo.video.presenter.VideoLiveListContract;
import com.netease.nim.yunduo.ui.livevideo.video.presenter.VideoLiveListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.FalsifyFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen vertical pager of live rooms; only the room on screen plays. Opened from a live list
 * (LIST, POSITION, QUERY_TYPE, PAGE_NUM), pull-down reloads the list's first page and load-more
 * fetches the next one. Opened with Actor "1" (from the video swipe screen or an author's works),
 * pull-down and load-more go back to the video swipe screen with the lists swapped, the mirror of
 * VideoSmoothActivity.startPlayLive.
 */
public class MoveSmoothActivity extends BaseActivity implements VideoLiveListContract.view {

    /**
     * The State extra of the screen opened last: "2" makes the anchor strip open the author page
     * instead of the anchor card.
     */
    public static String state_ln;

    @BindView(R.id.view_pager2)
    ViewPager2 viewPager2;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private LiveViewPagerAdapter adapter;
    private VideoLiveListPresenter mPresenter;
    private List<VideoLiveInfoBean> mList = new ArrayList<>();
    private List<VideoInfoBean> mListSp = new ArrayList<>();
    private int position = 0;
    private String queryType;
    private String ln_actor;
    /** The page counter before the last list request, kept while the request is on its way. */
    private int requestedFrom;

    /** The page on screen, and whether the screen's own pause left it paused. */
    private RecyclerItemNormaMvlHolder current;
    private boolean currentPaused;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_move_smooth;
    }

    @Override
    public void doBusiness(Context context) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setData();
        mPresenter = new VideoLiveListPresenter(this, TextUtils.isEmpty(queryType) ? "live" : queryType);
        mPresenter.setPageNum(getIntent().getIntExtra("PAGE_NUM", 0));
        requestedFrom = mPresenter.getPageNum();

        refreshLayout.setRefreshFooter(new FalsifyFooter(this));
        adapter = new LiveViewPagerAdapter(this, mList);
        viewPager2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        viewPager2.setAdapter(adapter);
        viewPager2.setCurrentItem(position, false);
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(final int position) {
                super.onPageSelected(position);
                Log.w("ftx", "live position = " + position);
                // The page is laid out (and bound) after this call.
                viewPager2.post(new Runnable() {
                    @Override
                    public void run() {
                        selectPage(position);
                    }
                });
            }
        });
        // Holders exist only after the first layout.
        viewPager2.post(new Runnable() {
            @Override
            public void run() {
                selectPage(viewPager2.getCurrentItem());
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (isActor()) {
                    startPlayVideo(mListSp.size() - 1);
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.setEnableLoadMore(true);
                    requestedFrom = mPresenter.getPageNum();
                    mPresenter.setPageNum(0);
                    mPresenter.requestLiveList();
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (isActor()) {
                    startPlayVideo(0);
                    refreshLayout.finishLoadMore();
                } else {
                    requestedFrom = mPresenter.getPageNum();
                    mPresenter.setPageNum(mPresenter.getPageNum() + 1);
                    mPresenter.requestLiveList();
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void setData() {
        Intent intent = getIntent();
        if (intent.getSerializableExtra("LIST") != null) {
            mList = new ArrayList<>((List<VideoLiveInfoBean>) intent.getSerializableExtra("LIST"));
        }
        if (intent.getSerializableExtra("LIST_SP") != null) {
            mListSp = new ArrayList<>((List<VideoInfoBean>) intent.getSerializableExtra("LIST_SP"));
        }
        position = Math.max(0, Math.min(intent.getIntExtra("POSITION", 0), Math.max(0, mList.size() - 1)));
        queryType = intent.getStringExtra("QUERY_TYPE");
        ln_actor = intent.getStringExtra("Actor");
        state_ln = intent.getStringExtra("State");
    }

    private boolean isActor() {
        return ln_actor != null && ln_actor.equalsIgnoreCase("1");
    }

    /**
     * The page leaving the screen leaves its room (without announcing an exit) before the page
     * coming in enters its own: the live room plays one room at a time. A page enters its room
     * when it is first shown after being bound, or again when an earlier visit left it.
     */
    private void selectPage(int position) {
        RecyclerView.ViewHolder holder = ((RecyclerView) viewPager2.getChildAt(0)).findViewHolderForAdapterPosition(position);
        if (!(holder instanceof RecyclerItemNormaMvlHolder) || holder == current) {
            return;
        }
        RecyclerItemNormaMvlHolder next = (RecyclerItemNormaMvlHolder) holder;
        if (current != null && !currentPaused) {
            current.onPause();
            adapter.markLeft(current);
        }
        current = next;
        currentPaused = false;
        Integer bound = adapter.takePending(next);
        if (bound != null) {
            next.onBind(bound, adapter.getItem(bound));
        } else if (adapter.takeLeft(next)) {
            next.onResume();
        }
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName());
        super.onResume();
        if (current != null && currentPaused) {
            currentPaused = false;
            current.onResume();
        }
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
        // A screen that is closing leaves its room in onDestroy, announcing the exit.
        if (current != null && !currentPaused && !isFinishing()) {
            currentPaused = true;
            current.onPause();
        }
        ActivityInfo.endPauseActivity(getClass().getName());
    }

    @Override
    public void onDestroyView() {
        if (adapter != null) {
            for (RecyclerItemNormaMvlHolder holder : adapter.getHolders()) {
                holder.onDestroy();
            }
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    @Override
    public void setAdapter(List<VideoLiveInfoBean> list) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (mPresenter.getPageNum() == 0) {
            if (current != null) {
                current.onPause();
                current = null;
            }
            mList.clear();
            adapter.clear();
        }
        if (list == null || list.isEmpty()) {
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mList.addAll(list);
            adapter.add(list);
            if (mPresenter.getPageNum() == 0) {
                viewPager2.post(new Runnable() {
                    @Override
                    public void run() {
                        selectPage(viewPager2.getCurrentItem());
                    }
                });
            }
        }
    }

    @Override
    public void setBanner(List<VideoLiveInfoBean> list) {
    }

    @Override
    public void onError(String msg) {
        mPresenter.setPageNum(requestedFrom);
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Back to the video swipe screen: the videos become LIST and these rooms go along as LIST_SP.
     * Nothing happens when there are no videos.
     */
    private void startPlayVideo(int position) {
        if (mListSp == null || mListSp.isEmpty()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("LIST", (Serializable) mListSp);
        bundle.putInt("POSITION", Math.max(0, position));
        bundle.putString("Actor", "1");
        bundle.putString("FROM", "1");
        bundle.putSerializable("LIST_SP", mList.isEmpty() ? null : (Serializable) mList);
        for (int i = 0; i < ActivityUtils.getActivityList().size(); i++) {
            if (ActivityUtils.getActivityList().get(i) instanceof VideoSmoothActivity) {
                ActivityUtils.getActivityList().get(i).finish();
            }
        }
        ARouter.getInstance().jumpActivity("com.netease.nim.yunduo.ui.livevideo.VideoSmoothActivity", bundle);
        finish();
    }
}
