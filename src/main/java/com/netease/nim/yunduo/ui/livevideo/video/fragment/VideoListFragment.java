/*
 * Shows one paged, pull-to-refresh list of videos whose query type comes from the fragment
 * arguments. VideoListPresenter fetches the pages and calls back into setAdapter, onError and the
 * share, follow and praise methods. Results are wrapped as ItemBean rows: type 0 holds a
 * VideoInfoBean, while -1 and -2 mark an empty first page or an empty later page. setFocusOn and
 * setPraise broadcast follow and praise changes over EventBus, and every registered instance, the
 * sender included, patches its own rows or, on the "focusOn" page, reloads. Sharing takes two
 * steps: setShowShare opens a dialog, and setShowSharePoster later fills that same dialog.
 */
package com.netease.nim.yunduo.ui.livevideo.video.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.bean.SharedInfo;
import com.galsalor.lib_common.constants.AppConstants;
import com.galsalor.lib_shared.dialog.SharedCommonDialog;
import com.kaopiz.kprogresshud.AlertViewUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.MessageEventEntity;
import com.netease.nim.yunduo.base.BaseFragment;
import com.netease.nim.yunduo.constants.CommonEvent;
import com.netease.nim.yunduo.mine.BaseRecyclerAdapter;
import com.netease.nim.yunduo.ui.livevideo.VideoPlayerActivity;
import com.netease.nim.yunduo.ui.livevideo.VideoSmoothActivity;
import com.netease.nim.yunduo.ui.livevideo.bean.VideoInfoBean;
import com.netease.nim.yunduo.ui.livevideo.video.adapter.VideoListAdapter;
import com.netease.nim.yunduo.ui.livevideo.video.presenter.VideoListContract;
import com.netease.nim.yunduo.ui.livevideo.video.presenter.VideoListPresenter;
import com.netease.nim.yunduo.utils.LogUtil;
import com.netease.nim.yunduo.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoListFragment extends BaseFragment implements VideoListContract.view {

    @BindView(R.id.rv_video_list)
    RecyclerView rvVideoList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private VideoListAdapter mVideoListAdapter;
    private VideoListPresenter mPresenter;
    private KProgressHUD kProgressHUD;
    private SharedCommonDialog dialog;
    /**
     * Used when no arguments are set; otherwise initData replaces it with the "query_type"
     * argument.
     */
    private String queryType = "recommended";//推荐

    /**
     * Stores the type as the "query_type" argument, which initData reads back; arguments are kept
     * when the fragment is recreated.
     */
    public static VideoListFragment createVideoListFragment(String type) {
        VideoListFragment fragment = new VideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("query_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_list;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        initData();
        initRecyclerView();
        onListener();
    }

    private void initData() {
        kProgressHUD = KProgressHUD.create(getContext());
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            queryType = getArguments().getString("query_type");
        }
        // The query type must be resolved before this line because the presenter receives it at
        // construction.
        mPresenter = new VideoListPresenter(this, queryType);
    }

    private void onListener() {
        mVideoListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder helper, int position) {
                // Only video rows (type 0) open the player; clicks on the -1 and -2 placeholder
                // rows do nothing.
                if (mVideoListAdapter.getItem(position).getItem_type() == 0)//video
                    startPlayVideo(mVideoListAdapter.getList(), position);
            }
        });
        mVideoListAdapter.setOnViewClickListener(new VideoListAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(int tag, int position) {
                // Every branch except the comment branch casts the row's object to VideoInfoBean
                // and hands it, or its id, to the presenter. The results come back through
                // setPraise, setFocusOn or setShowShare.
                switch (tag) {
                    case AppConstants.VIDEO_PRAISE:
                        Log.w("ftx", "VIDEO_PRAISE");
                        mPresenter.likeVideo(((VideoInfoBean) mVideoListAdapter.getItem(position).getObject()));
                        break;
                    case AppConstants.VIDEO_COMMENT:
                        Log.d("ftx", "VIDEO_COMMENT");
                        LogUtil.d("ftx","VIDEO_COMMENT");
                        break;
                    case AppConstants.VIDEO_SHARE:
                        Log.w("ftx", "VIDEO_SHARE");
                        mPresenter.requestShare(((VideoInfoBean) mVideoListAdapter.getItem(position).getObject()).getId());
                        break;
                    case AppConstants.VIDEO_ATTENTION:
                        Log.w("ftx", "VIDEO_ATTENTION");
                        mPresenter.requestAttentionAnchor(((VideoInfoBean) mVideoListAdapter.getItem(position).getObject()));
                        break;
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.setDisableContentWhenLoading(true);//下拉刷新时候禁用内容视图交互
                // Turns load-more back on, since setAdapter turns it off after an empty page.
                refreshLayout.setEnableLoadMore(true);
                // For accounts whose customer uuid contains "tourists_", the refresh indicator
                // closes at once and the page number stays as it was, so setAdapter clears the
                // list only if that number is already 0. Other accounts restart at page 0, which
                // makes setAdapter replace the list.
                if (SPUtils.getInstance("sp_user").getString("sp_customerUuid").contains("tourists_")) {//游客账号不重置页码
                    refreshLayout.finishRefresh();
                } else {
                    mPresenter.setPageNum(0);
                }
                mPresenter.requestVideoList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the page before requesting, so a nonzero page makes setAdapter append;
                // for example, after page 0 a load-more asks for page 1.
                mPresenter.setPageNum(mPresenter.getPageNum() + 1);
                mPresenter.requestVideoList();
            }
        });
    }

    private void startPlayVideo(List<ItemBean> list, int position) {
        // Builds a video-only list for the player and skips placeholder rows. The position passed
        // along is the adapter position of the click.
        List<VideoInfoBean> videoList = new ArrayList<>();
        for (ItemBean itemBean : list) {
            if (itemBean.getItem_type() == 0)
                videoList.add((VideoInfoBean) itemBean.getObject());
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("LIST", (Serializable) videoList);
        bundle.putInt("POSITION", position);
        bundle.putInt("PAGE_NUM", mPresenter.getPageNum());
        Intent intent = new Intent(getContext(), VideoSmoothActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }
    private void startPlayVideo(VideoInfoBean videoInfoBean) {
        // Opens the single-video player with extras read from one bean; the title falls back to
        // getTitle when getTitleName is empty.
        Intent intent = new Intent(getContext(), VideoPlayerActivity.class);
        //主播 id
        intent.putExtra("pusher_id", videoInfoBean.getAuthorId());
        //房间 id
        intent.putExtra("room_id", videoInfoBean.getId());
        //视频名字或视频描述
        intent.putExtra("title_name", TextUtils.isEmpty(videoInfoBean.getTitleName())?videoInfoBean.getTitle():videoInfoBean.getTitleName());
        //点播视频的 fileId
        intent.putExtra("file_id", videoInfoBean.getFileId());
        //播放量
        intent.putExtra("member_count", videoInfoBean.getPlayAmount() + "");
        //评论量
        intent.putExtra("comment", videoInfoBean.getCommentsAmount());
        //点赞量
        intent.putExtra("praise", videoInfoBean.getPraiseAmount());
        //是否点赞
        intent.putExtra("isPraise", videoInfoBean.getPraiseState());
        startActivity(intent);
    }
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvVideoList.setLayoutManager(layoutManager);
        mVideoListAdapter = new VideoListAdapter(mActivity);
        rvVideoList.setAdapter(mVideoListAdapter);
        // The focusOn list is not loaded here. It loads when VIDEO_SEND_UPDATE_FOCUS arrives, which
        // VideoFragment posts when its follow tab is selected.
        if (!queryType.equals("focusOn"))
            refreshLayout.autoRefresh();//自动刷新
    }

    @Override
    public void DetoryViewAndThing() {
        // Releases the presenter, then unregisters from the EventBus that initData registered
        // with.
        if (mPresenter != null)
            mPresenter.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(MessageEventEntity event) {
        // instanceof is false for null, so events without an object fall to the else branch.
        if (event.getObject() instanceof VideoInfoBean) {
            VideoInfoBean fansBean = (VideoInfoBean) event.getObject();
            if (fansBean != null)
                switch (event.getType()) {
                    // A follow change on the "focusOn" page reloads the whole list, because the
                    // followed set has changed. Other pages patch rows by author in setLocFocusOn.
                    case CommonEvent.VIDEO_SEND_UPDATE_FOCUS:
                        //关注或者取关
                        if (queryType.equals("focusOn"))
                            refreshLayout.autoRefresh();//自动刷新
                        else
                            setLocFocusOn(fansBean);
                        break;
                    // A praise change patches the matching video row through setLocPraise.
                    case CommonEvent.VIDEO_SEND_UPDATE_PRAISE: //点赞
                        setLocPraise(fansBean);
                        break;
                    default:
                        break;
                }
        } else {
            // EVENT_REFRESHMINE_SUCCESS reloads every list page. VIDEO_SEND_UPDATE_FOCUS without an
            // object reloads only the focusOn page.
            switch (event.getType()) {
                case CommonEvent.EVENT_REFRESHMINE_SUCCESS:
                    refreshLayout.autoRefresh();//自动刷新
                    break;
                case CommonEvent.VIDEO_SEND_UPDATE_FOCUS:
                    // For tourist accounts, autoRefresh is followed at once by closing both
                    // indicators and requesting the list directly, keeping the current page
                    // number.
                    if (queryType.equals("focusOn")) {
                        refreshLayout.autoRefresh();//自动刷新
                        if (SPUtils.getInstance("sp_user").getString("sp_customerUuid").contains("tourists_")) {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                            mPresenter.requestVideoList();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void setAdapter(List<VideoInfoBean> list) {
        // Both indicators close first, whichever of refresh or load-more triggered the request.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (mVideoListAdapter != null) {
            // Page 0 replaces the rows; any later page appends to them.
            if (mPresenter.getPageNum() == 0)
                mVideoListAdapter.clear();
        }
        // A null or empty result adds one placeholder row and turns load-more off. On page 0 the
        // list then holds only a -1 row; on page 2 a -2 row is appended after the videos already
        // shown.
        if (list == null || list.size() == 0) {
            ItemBean itemBean = new ItemBean();
            itemBean.setItem_type(mPresenter.getPageNum() == 0 ? -1 : -2);
            refreshLayout.setEnableLoadMore(false);
            mVideoListAdapter.add(itemBean);
        } else {
            for (int i = 0; i < list.size(); i++) {
                ItemBean itemBean = new ItemBean();
                itemBean.setItem_type(0);
                itemBean.setObject(list.get(i));
                mVideoListAdapter.add(itemBean);
            }
        }
    }

    @Override
    public void setFocusOn(VideoInfoBean fansBean) {
        // Instead of patching rows here, the result is broadcast, so every list page, this one
        // included, updates through userEventBus.
        EventBus.getDefault().post(new MessageEventEntity(true, fansBean, CommonEvent.VIDEO_SEND_UPDATE_FOCUS));
    }

    private void setLocFocusOn(VideoInfoBean fansBean) {
        // Every video row by the same author is updated, since one author can appear on several
        // rows. The type is checked first because setAdapter gives placeholder rows no object.
        for (ItemBean itemBean : mVideoListAdapter.getList()) {
            if (itemBean.getItem_type() == 0 && ((VideoInfoBean) itemBean.getObject()).getAuthorId().equals(fansBean.getAuthorId()))
                ((VideoInfoBean) itemBean.getObject()).setIsFocusOn(fansBean.getIsFocusOn());
        }
        mVideoListAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPraise(VideoInfoBean fansBean) {
        // Broadcast like setFocusOn, so all list pages update the praise through userEventBus.
        EventBus.getDefault().post(new MessageEventEntity(true, fansBean, CommonEvent.VIDEO_SEND_UPDATE_PRAISE));
    }

    private void setLocPraise(VideoInfoBean fansBean) {
        for (ItemBean itemBean : mVideoListAdapter.getList()) {
            // Matches by video id and stops at the first match, notifying the adapter only when a
            // row changed.
            if (itemBean.getItem_type() == 0 && ((VideoInfoBean) itemBean.getObject()).getId().equals(fansBean.getId())) {
                ((VideoInfoBean) itemBean.getObject()).setPraiseState(fansBean.getPraiseState());
                ((VideoInfoBean) itemBean.getObject()).setPraiseAmount(fansBean.getPraiseAmount());
                mVideoListAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void setShowShare(SharedInfo info) {
        // The dialog is kept in a field because setShowSharePoster later draws the poster into it.
        dialog = new SharedCommonDialog(getActivity(), info.getId(), info.getToUrl(), info.getTitleText(), info.getTitleCon(), info.getImgUrl(),
                info.getAction(),info.getToUrl());
        dialog.show();
        dialog.setViewOnChangeListener(new SharedCommonDialog.OnViewChangeListener() {
            @Override
            public void OnClick(String newsId, String posterUrl) {
                mPresenter.requestSharePoster(newsId, posterUrl);
            }

            @Override
            public void OnClick(int type) {
                // Click types 1 and 2 show the loading HUD, which onPause dismisses.
                if (type == 1 || type == 2) {
                    AlertViewUtils.loadingShow(kProgressHUD, "加载中...");
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides any loading HUD left by the share dialog when the page leaves the foreground.
        AlertViewUtils.loadingDismiss(kProgressHUD);
    }

    @Override
    public void setShowSharePoster(SharedInfo info) {
        // Relies on setShowShare having created dialog first.
        dialog.showPoster(info);
    }

    @Override
    public void onError(String msg) {
        // A failed request only stops the indicators; this method leaves the rows and the page
        // number as they are.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

}
