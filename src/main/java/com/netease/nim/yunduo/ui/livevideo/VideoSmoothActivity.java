/*
 * Shows a full-screen vertical pager that plays one video per page, fed by a list passed in the
 * launching Intent and extended page by page through the presenter. doBusiness creates the
 * presenter before setData so the saved page number can be stored on it. It then builds the
 * adapter over the Intent's list and starts playback through playPosition once the pager has laid
 * out its pages. mSuperPlayerView holds the player of the page last played, and the lifecycle
 * methods pause, resume and release it. When the Actor extra is "1", pulling to refresh or load
 * more instead hands the live-room list to MoveSmoothActivity and closes this screen.
 */
package com.netease.nim.yunduo.ui.livevideo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.welvilio.agent.android.engine.external.ActivityInfo;
import com.galsalor.lib_common.bean.SharedInfo;
import com.galsalor.lib_common.router.ARouter;
import com.kaopiz.kprogresshud.AlertViewUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.ui.livevideo.adapter.RecyclerItemNormalHolder;
import com.netease.nim.yunduo.ui.livevideo.adapter.ViewPagerAdapter;
import com.netease.nim.yunduo.ui.livevideo.bean.VideoInfoBean;
import com.netease.nim.yunduo.ui.livevideo.bean.VideoLiveInfoBean;
import com.netease.nim.yunduo.ui.livevideo.video.presenter.VideoListContract;
import com.netease.nim.yunduo.ui.livevideo.video.presenter.VideoListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.FalsifyFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerVideoId;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VideoSmoothActivity extends BaseActivity implements VideoListContract.view {

    /**
     * Only used as the query type given to the presenter's constructor.
     */
    private String queryType = "recommended";
    /**
     * Page to show first, read from the POSITION extra; the page-change callback shadows it with
     * its own parameter, but the posted runnable reads this field.
     */
    private int position = 0;
    @BindView(R.id.view_pager2)
    ViewPager2 viewPager2;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private ViewPagerAdapter viewPagerAdapter;
    private VideoListPresenter mPresenter;
    /**
     * setData replaces this with the Intent's LIST before the adapter is built, so the adapter,
     * playPosition and setAdapter all work on that same list.
     */
    private List<VideoInfoBean> mList = new ArrayList<>();
    /**
     * A single model is reused for every page, and each play call overwrites videoId.fileId before
     * handing the model to a player.
     */
    private SuperPlayerModel model;
    private KProgressHUD kProgressHUD;
    private int from = 0;
    private String ln_actor;//0：取列表数据 1：取直播间数据

    /**
     * Live-room list from the LIST_SP extra; startPlayLive does nothing while it is null or empty.
     */
    private List<VideoLiveInfoBean> mListSp = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        Log.e("VideoSmooth","触摸前---2--是否反应");
        super.onCreate(savedInstanceState);
        // dispatchTouchEvent feeds every event to the detector, so it has to exist before the
        // first touch arrives.
        getmove();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    public GestureDetector mGestureDetector;//滑动监听

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each event goes to the detector first and then through normal dispatch, so fling
        // detection does not hold events back from the pager.
        mGestureDetector.onTouchEvent(ev);
        super.dispatchTouchEvent(ev);
        return false;
    }

    private void getmove(){
        mGestureDetector = new GestureDetector(this,new GestureDetector.SimpleOnGestureListener(){
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Flings with more than 200 px of vertical travel, a horizontal speed under 100
                // px/s, or a rightward run over 200 px are ignored. Only a leftward run over 200
                // px acts; for example, x going from 600 to 350 with 40 px of vertical travel
                // counts as a left swipe.
                if (Math.abs(e2.getRawY() - e1.getRawY()) > 200) {
                    return true;
                }

                if (Math.abs(velocityX) < 100) {
                    return true;
                }

                if ((e2.getRawX() - e1.getRawX()) > 200) {//向右滑动
                    return true;
                }

                if ((e1.getRawX() - e2.getRawX()) > 200) {//向左滑动

                    Log.e("VideoSmooth","切换前---C-是否反应");

                    if (mList != null && mList.size() > 0) {
                        // Calls getAutor on each item holder the RecyclerView still has bound;
                        // positions without a bound holder return null and are skipped.
                        for (int i = 0; i < mList.size(); i++) {
                            RecyclerView.ViewHolder holder = ((RecyclerView) viewPager2.getChildAt(0)).findViewHolderForAdapterPosition(i);
                            if (null != holder) {
                                RecyclerItemNormalHolder normalHolder = (RecyclerItemNormalHolder) holder;
                                normalHolder.getAutor();
                            }
                        }
                    }

                    return true;
                }
                return super.onFling(e1, e2, velocityX, velocityY);
            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_video_smooth;
    }

    @Override
    public void doBusiness(Context context) {
        // Created before setData, which stores the page number on it.
        mPresenter = new VideoListPresenter(this, queryType);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        kProgressHUD = KProgressHUD.create(mContext);

        setData();

        model = new SuperPlayerModel();
        model.appId = 0; // VOD app id
        model.videoId = new SuperPlayerVideoId();
        model.playDefaultIndex = 1;

        refreshLayout.setRefreshFooter(new FalsifyFooter(this));

        viewPagerAdapter = new ViewPagerAdapter(this, mList);
        viewPager2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        viewPager2.setAdapter(viewPagerAdapter);
        // This jump happens before the callback is registered, so it is the posted runnable below,
        // not onPageSelected, that starts the first video.
        viewPager2.setCurrentItem(position, false);
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                Log.w("ftx", "position = " + position);

                // Pauses the previous page's player before mSuperPlayerView is switched to the new
                // page.
                if (null != mSuperPlayerView) {
                    mSuperPlayerView.onPause();
                }

                playPosition(position);
            }
        });

        // Deferred until after the pager's first layout, because findViewHolderForAdapterPosition
        // returns null for pages not yet laid out, and playPosition would then do nothing.
        viewPager2.post(new Runnable() {
            @Override
            public void run() {
                Log.w("ftx", "post position = " + position);

                if (null != mSuperPlayerView) {
                    mSuperPlayerView.onPause();
                }

                playPosition(position);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //停止当前的播放窗口
                Log.e("VideoSmooth","当前索引-下-"+ln_actor);
                // In live mode a pull-down opens the live list at its last entry, for example
                // index 4 when there are five rooms.
                if (ln_actor!=null && ln_actor.equalsIgnoreCase("1")){
                    startPlayLive(mListSp.size()-1);
                    refreshLayout.finishRefresh();
                }else{
                    if (null != mSuperPlayerView) {
                        mSuperPlayerView.onResume();
                        // Stopped so the list can reload. Page 0 makes setAdapter drop the old
                        // items. The callback is detached first so onPlayStop does not restart it.
                        mSuperPlayerView.setPlayerCallback(null);
                        mSuperPlayerView.stopPlay();
                    }
                    // Load more is turned back on here because an empty page makes setAdapter
                    // switch it off.
                    refreshLayout.setDisableContentWhenLoading(true);
                    refreshLayout.setEnableLoadMore(true);
                    mPresenter.setPageNum(0);
                    mPresenter.requestVideoList();
                }
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (ln_actor!=null && ln_actor.equalsIgnoreCase("1")){
                    // In live mode, loading more opens the live list at its first entry instead of
                    // fetching another video page.
                    startPlayLive(0);
                    refreshLayout.finishLoadMore();
                }else{
                    if (null != mSuperPlayerView) {
                        mSuperPlayerView.onPause();
                    }
                    // setAdapter appends the results of this request because the page number is no
                    // longer 0.
                    mPresenter.setPageNum(mPresenter.getPageNum() + 1);
                    mPresenter.requestVideoList();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (kProgressHUD != null) {
            AlertViewUtils.loadingDismiss(kProgressHUD);
        }
        super.onDestroy();
        // The callback is cleared before release, as in onRefresh, so onPlayStop cannot restart
        // the player.
        if (null != mSuperPlayerView) {
            mSuperPlayerView.setPlayerCallback(null);
            mSuperPlayerView.release();
        }

        // Also releases the player of each holder still bound, which covers pages other than the
        // current one.
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                RecyclerView.ViewHolder holder = ((RecyclerView) viewPager2.getChildAt(0)).findViewHolderForAdapterPosition(i);
                if (null != holder) {
                    RecyclerItemNormalHolder normalHolder = (RecyclerItemNormalHolder) holder;
                    SuperPlayerView superPlayerView = normalHolder.getPlayer();
                    if (superPlayerView != null) {
                        superPlayerView.setPlayerCallback(null);
                        superPlayerView.release();
                    }
                }
            }
        }
        if (mPresenter != null){
            mPresenter.onDestroy();
        }
    }

    private SuperPlayerView mSuperPlayerView;

    /**
     * Points mSuperPlayerView at the page's player and starts it. A paused player that already
     * holds this page's fileId is resumed, a paused player holding another video is stopped and
     * reloaded, and a player in any other state loads the page's fileId directly. Nothing happens
     * if the page has no bound holder yet.
     */
    private void playPosition(int position) {

        RecyclerView.ViewHolder holder = ((RecyclerView)viewPager2.getChildAt(0)).findViewHolderForAdapterPosition(position);
        if (null != holder) {
            RecyclerItemNormalHolder normalHolder = (RecyclerItemNormalHolder) holder;
            mSuperPlayerView = normalHolder.getPlayer();
            // The callback stays detached while the video is switched, so a stop during reload
            // does not trigger reStart; it is attached again below.
            mSuperPlayerView.setPlayerCallback(null);
            if (null != mSuperPlayerView && mSuperPlayerView.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE){
                Log.w("ftx", "mSuperPlayerView onResume");
                if (mSuperPlayerView.model.videoId.fileId.equals(mList.get(position).getFileId())) {
                    mSuperPlayerView.onResume();
                } else {
                    // The loading indicator stays up until the first progress tick dismisses it.
                    AlertViewUtils.loadingShow(kProgressHUD, "加载中...");
                    mSuperPlayerView.stopPlay();
                    model.videoId.fileId = mList.get(position).getFileId();
                    mSuperPlayerView.playWithModel(model);
                }
            }else{
                AlertViewUtils.loadingShow(kProgressHUD, "加载中...");
                model.videoId.fileId = mList.get(position).getFileId();
                mSuperPlayerView.playWithModel(model);
            }

            // onPlayProgress hides the loading indicator, and onPlayStop starts the same video
            // again, so each page loops.
            mSuperPlayerView.setPlayerCallback(new SuperPlayerView.OnSuperPlayerCallback() {
                @Override
                public void onStartPlayer() {

                }

                @Override
                public void onPlayProgress(long current, long duration) {
                    AlertViewUtils.loadingDismiss(kProgressHUD);
                }

                @Override
                public void onPlayStop() {
                    mSuperPlayerView.reStart();
                }
            });
        }
    }

    private void setData() {
        Intent intent = getIntent();
        // Replaces the initial empty list; the cast relies on the sender having put in a List of
        // VideoInfoBean.
        mList = (List<VideoInfoBean>) intent.getSerializableExtra("LIST");
        position = intent.getIntExtra("POSITION", 0);
        from = intent.getIntExtra("FROM", 0);
        ln_actor = intent.getStringExtra("Actor");
        if (intent.hasExtra("LIST_SP")){
            mListSp = (List<VideoLiveInfoBean>) intent.getSerializableExtra("LIST_SP");
        }
        // Keeps the caller's page number so the next load-more continues after the pages already
        // shown.
        mPresenter.setPageNum(intent.getIntExtra("PAGE_NUM", 0));
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName());
        super.onResume();
        if (null != mSuperPlayerView) {
            mSuperPlayerView.onResume();
        }
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
        if (null != mSuperPlayerView) {
            mSuperPlayerView.onPause();
        }
        ActivityInfo.endPauseActivity(getClass().getName());
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void setAdapter(List<VideoInfoBean> list) {
        // Both are finished because either a refresh or a load-more may have started this request.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // Page 0 means a refresh result, so the old items are cleared from both mList and the
        // adapter before the new ones are added.
        if (viewPagerAdapter != null && mPresenter.getPageNum() == 0) {
            mList.clear();
            viewPagerAdapter.clear();
        }
        // A null or empty page ends paging, and load more stays off until the next refresh turns
        // it back on.
        if (null == list || list.size() == 0) {
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            // Both are updated together: mList backs the fileId lookups in playPosition, and the
            // adapter backs the pages.
            mList.addAll(list);
            viewPagerAdapter.add(list);
        }
    }

    @Override
    public void setPraise(VideoInfoBean data) {

    }

    @Override
    public void setFocusOn(VideoInfoBean data) {

    }

    @Override
    public void setShowSharePoster(SharedInfo data) {

    }

    @Override
    public void setShowShare(SharedInfo data) {

    }

    @Override
    public void onDestroyView() {

    }

    /**
     * The two lists trade places: the live list goes out as LIST and this screen's video list as
     * LIST_SP, so the next screen receives both.
     */
    private void startPlayLive(int position){
        if (mListSp != null && mListSp.size()>0){
            //退出当前的窗口,同时进行进入下一个窗口带进去
            Bundle bundle = new Bundle();
            bundle.putSerializable("LIST", (Serializable) mListSp);
            bundle.putString("QUERY_TYPE", "video_live");
            bundle.putInt("POSITION", position);
            bundle.putString("Actor","1");
            bundle.putString("FROM","1");
            if (mList != null && mList.size()>0){
                //进行视频判断
                bundle.putSerializable("LIST_SP",(Serializable) mList);
            }else{
                bundle.putSerializable("LIST_SP",null);
            }


            // Finishes any LiveAudienceActivity or MoveSmoothActivity in the stack so the screen
            // opened next does not sit on top of an older one, then closes this one.
            for (int i = 0; i < ActivityUtils.getActivityList().size(); i++) {
                if (ActivityUtils.getActivityList().get(i).getLocalClassName().equals("com.netease.nim.yunduo.ui.livevideo.LiveAudienceActivity")) {
                    ActivityUtils.getActivityList().get(i).finish();
                } else if (ActivityUtils.getActivityList().get(i).getLocalClassName().equals("com.netease.nim.yunduo.ui.livevideo.MoveSmoothActivity")) {
                    ActivityUtils.getActivityList().get(i).finish();
                }
            }
            bundle.putString("State","1");
            ARouter.getInstance().jumpActivity("com.netease.nim.yunduo.ui.livevideo.MoveSmoothActivity", bundle);
            finish();
        }

    }

}
