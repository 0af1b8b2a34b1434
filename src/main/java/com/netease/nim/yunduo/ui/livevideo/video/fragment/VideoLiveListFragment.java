/*
 * Shows one category of live and video entries, picked by the "video_live" argument, in a grid
 * that grows page by page. initView reads the category, builds a VideoLiveListPresenter and asks
 * it for page 0. The "near" category first gets a location fix through LocationManager and only
 * requests once the fix arrives. The presenter answers through setAdapter, setBanner or onError,
 * and setAdapter wraps each result in an ItemBean for the adapter. Taps open a player activity
 * with the loaded items, and an EVENT_REFRESH_LIVE event reloads page 0 for every category except
 * "near".
 */
package com.netease.nim.yunduo.ui.livevideo.video.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_common.utils.ViewModelBus;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.MessageEventEntity;
import com.netease.nim.yunduo.base.BaseFragment;
import com.netease.nim.yunduo.constants.CommonEvent;
import com.netease.nim.yunduo.mine.BaseRecyclerAdapter;
import com.netease.nim.yunduo.ui.livevideo.MoveSmoothActivity;
import com.netease.nim.yunduo.ui.livevideo.bean.VideoInfoBean;
import com.netease.nim.yunduo.ui.livevideo.bean.VideoLiveInfoBean;
import com.netease.nim.yunduo.ui.livevideo.video.adapter.LiveVideoAdapter;
import com.netease.nim.yunduo.ui.livevideo.video.presenter.VideoLiveListContract;
import com.netease.nim.yunduo.ui.livevideo.video.presenter.VideoLiveListPresenter;
import com.netease.nim.yunduo.utils.LocationManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * 基本视频列表
 */
public class VideoLiveListFragment extends BaseFragment implements VideoLiveListContract.view {
  /**
   * Key under which initView registers the activity-scoped view model in ViewModelBus.
   */
  public static final String TAG = "VideoLiveListFragment";
  
  /**
   * Passed to requestPermissions and matched in onRequestPermissionsResult, where a match starts
   * location.
   */
  static final int REQUEST_CODE = 0x65;
  private LiveVideoAdapter mVideoAdapter;
  
  
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.rv_video_list)
  RecyclerView rvVideoList;
  
  /**
   * Holds the page number and location used by every request; created in initView, before any
   * listener or callback can use it.
   */
  private VideoLiveListPresenter mPresenter;
  
  /**
   * Read from the "video_live" argument; the code branches on the values "live", "appointment",
   * "replay" and "near".
   */
  private String queryType;
  
  /**
   * 创建视频列表 Fragment
   */
  public static VideoLiveListFragment createVideoListFragment(String type) {
    VideoLiveListFragment fragment = new VideoLiveListFragment();
    Bundle bundle = new Bundle();
    bundle.putString("video_live", type);
    fragment.setArguments(bundle);
    return fragment;
  }
  
  @Override
  public int getLayoutId() {
    return R.layout.fragment_video_live_list;
  }
  
  
  @Override
  public void initView(View view, Bundle savedInstanceState) {
    // Needed for userEventBus to receive refresh events; DetoryViewAndThing unregisters it.
    EventBus.getDefault().register(this);
    if (getArguments() != null)
      queryType = getArguments().getString("video_live");
    mPresenter = new VideoLiveListPresenter(this, queryType);
    
    initVideoList();
    
    // checkLocation returns false for "near", which leaves the first request to the location
    // callback instead of loading without coordinates.
    if (checkLocation()) {
      mPresenter.setPageNum(0);
      mPresenter.requestLiveList();
    }
    // The view model is scoped to the host activity, gets the adapter's list and is published in
    // ViewModelBus under TAG.
    VideoLiveListViewModel viewModel = new ViewModelProvider(getActivity()).get(VideoLiveListViewModel.class);
    viewModel.setList(mVideoAdapter.getList());
    ViewModelBus.getInstance().put(TAG, viewModel);
  }
  
  /**
   * 直播列表
   */
  private void initVideoList() {
    // Two columns by default; setAdapter may swap in a one-column or span-adjusted manager when a
    // page comes back empty, and later reloads restore two columns.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 2);
    gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
    rvVideoList.setLayoutManager(gridLayoutManager);
    mVideoAdapter = new LiveVideoAdapter(mActivity);
    rvVideoList.setAdapter(mVideoAdapter);
    // list_video is rebuilt on each replay tap; this starts it empty.
    if (list_video.size() > 0) {
      list_video.clear();
    }
    onListener();
  }
  
  
  private void onListener() {
    // Pull-to-refresh stays off until a location fix turns it on; paging is by load-more only.
    refreshLayout.setEnableRefresh(false);
    // Load-more asks for the next page: with page 2 loaded, it sets 3 and requests; onError steps
    // back to 2 if that fails.
    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.setPageNum(mPresenter.getPageNum() + 1);
        mPresenter.requestLiveList();
      }
    });
    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.setPageNum(mPresenter.getPageNum() + 1);
        mPresenter.requestLiveList();
      }
    });
    mVideoAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, int position) {
        // Type 0 marks a data row; type -1 is the placeholder setAdapter adds when page 0 is
        // empty, and tapping it reloads page 0.
        if (mVideoAdapter.getItem(position).getItem_type() == 0) {
          VideoLiveInfoBean liveInfoBean = (VideoLiveInfoBean) mVideoAdapter.getItem(position).getObject();
          int videoState = -1;
          // This numbering is local to the click handler: "appointment" is 3 here, while
          // setAdapter uses its own numbering.
          switch (queryType) {
            case "appointment":
              videoState = 3;
              break;
            case "live":
              videoState = 0;
              break;
            case "near":
              videoState = 1;
              break;
            case "replay":
              videoState = 2;
              break;
          }
          // States 0, 1 and 3 all open MoveSmoothActivity through startPlayLive; only state 2
          // ("replay") builds a VideoInfoBean list for a different player.
          switch (videoState) {
            case 0:
              startPlayLive(mVideoAdapter.getList(), position);
              break;
            case 1:
              startPlayLive(mVideoAdapter.getList(), position);
              break;
            case 2:
              if (list_video.size() > 0) {
                list_video.clear();
                list_video = new ArrayList<>();
              }
              Log.e("VideoDebug","------原始数据-1--" + queryType + list_video.size() + list_video);
              if (mVideoAdapter.getList().size() > 0) {
                // Only rows whose liveType is -1 are copied, and setAdapter gives every row that
                // value when the category is "replay". The play amount is turned into a double by
                // parsing its string form.
                for (int i = 0; i < mVideoAdapter.getList().size(); i++) {
                  VideoLiveInfoBean liveInfoBeans = (VideoLiveInfoBean) mVideoAdapter.getList().get(i).getObject();
                  if (liveInfoBeans != null) {
                    Log.e("VideoDebug","------当前类型--" + liveInfoBeans.getLiveType());
                    if (liveInfoBeans.getLiveType() == -1) {
                      VideoInfoBean videoInfoBean = new VideoInfoBean();
                      videoInfoBean.setAuthorId(liveInfoBeans.getAuthorId());
                      videoInfoBean.setId(liveInfoBeans.getId());
                      videoInfoBean.setFileId(liveInfoBeans.getFileId());
                      videoInfoBean.setTitle(liveInfoBeans.getTitle());
                      videoInfoBean.setPlayAmount(Double.parseDouble(String.valueOf(liveInfoBeans.getPlayAmount())));
                      list_video.add(videoInfoBean);
                    }
                  }
                }
              }
              Log.e("VideoDebug","------当前操作---" + queryType + list_video.size() + list_video);
              startPlayVideos(position);
              break;
            case 3:
              startPlayLive(mVideoAdapter.getList(), position);
              break;
          }
        } else if ((mVideoAdapter.getItem(position).getItem_type() == -1)) {
          // 刷新页面
          mPresenter.setPageNum(0);
          mPresenter.requestLiveList();
        }
      }
    });
    
    // View.setOnScrollChangeListener exists only from API 23; the listener only logs scroll
    // distances.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//必须大于等于23才行
      rvVideoList.setOnScrollChangeListener(new View.OnScrollChangeListener() {
        @Override
        public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
          Log.e("VideoDebug","当前滑动距离===abbb===="+scrollY+oldScrollY);
          Log.e("VideoDebug","当前滑动距离===ssss===="+Math.abs(scrollY-oldScrollY));
        }
      });
    }
  }
  
  /**
   * 刷新数据
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void userEventBus(MessageEventEntity messageEventEntity) {
    // "near" is skipped because its loading is driven by the location callback. A two-column
    // layout and load-more are restored, since an empty result may have switched to one column and
    // turned load-more off.
    if (messageEventEntity.getType() == CommonEvent.EVENT_REFRESH_LIVE && !queryType.equals("near")) {
      rvVideoList.setLayoutManager(new GridLayoutManager(mActivity, 2));
      refreshLayout.setEnableLoadMore(true);
      mPresenter.setPageNum(0);
      mPresenter.requestLiveList();
    }
  }
  
  @Override
  public void DetoryViewAndThing() {
    // Null check covers teardown before initView created the presenter. Stopping location and
    // nulling the listener makes a repeat call skip the stop.
    if (mPresenter != null) {
      mPresenter.onDestroy();
    }
    EventBus.getDefault().unregister(this);
    if (aMapLocationListener != null) {
      LocationManager.getInstance().stopLocation(aMapLocationListener);
      aMapLocationListener = null;
    }
  }
  
  /*
   * 设置列表展示
   * */
  @Override
  public void setAdapter(List<VideoLiveInfoBean> list) {
    // The load-more indicator is finished first, whatever the result.
    refreshLayout.finishLoadMore();
    // Page 0 is a fresh load, so old rows are dropped; any higher page appends.
    if (mVideoAdapter != null && mPresenter.getPageNum() == 0) {
      mVideoAdapter.clear();
    }
    if (list != null && list.size() != 0) {
      for (int i = 0; i < list.size(); i++) {
        ItemBean itemBean = new ItemBean();
        itemBean.setItem_type(0);
        int videoState = -1;
        // Example: category "replay" gives state 2, so each row gets liveType -1, the value the
        // click handler filters on. "live" gives 0, "appointment" 1, and "near" keeps the type it
        // arrived with.
        switch (queryType) {
          case "live":
            videoState = 0;
            break;
          case "appointment":
            videoState = 1;
            break;
          case "replay":
            videoState = 2;
            break;
        }
        switch (videoState) {
          case 0:
            list.get(i).setLiveType(0);
            break;
          case 1:
            list.get(i).setLiveType(1);
            break;
          case 2:
            list.get(i).setLiveType(-1);
            break;
        }
        itemBean.setObject(list.get(i));
        mVideoAdapter.add(itemBean);
      }
    } else {
      // 显示没有数据或者网络错误
      ItemBean itemBean = new ItemBean();
      // An empty page 0 gives the -1 tap-to-reload placeholder, an empty later page a -2 row;
      // load-more is turned off either way until a refresh event or location fix turns it back on.
      itemBean.setItem_type(mPresenter.getPageNum() != 0 ? -2 : -1);
      refreshLayout.setEnableLoadMore(false);
      if (mPresenter.getPageNum() == 0) {
        // One column so the lone placeholder fills the full width.
        rvVideoList.setLayoutManager(new GridLayoutManager(mActivity, 1));
      } else {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        // Only the last item, the -2 row just added, spans both columns. With 9 items, position 8
        // takes 2 spans and positions 0 to 7 take 1.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
          @Override
          public int getSpanSize(int position) {
            return (position == mVideoAdapter.getItemCount() - 1) ? 2 : 1;//2代表占有2个空间
          }
        });
        rvVideoList.setLayoutManager(gridLayoutManager);
      }
      mVideoAdapter.add(itemBean);
    }
  }
  
  /*
   * 设置轮播
   * */
  @Override
  public void setBanner(List<VideoLiveInfoBean> list) {
    // The banner is handed over through the event bus as EVENT_RECOMMEND_LIVE instead of being
    // shown here.
    EventBus.getDefault().post(new MessageEventEntity(true, list, CommonEvent.EVENT_RECOMMEND_LIVE));
  }
  
  /*
   * 分页查询失败
   * */
  @Override
  public void onError(String errormesage) {
    // A failed load-more gives its page back, so the next load asks for it again.
    if (mPresenter.getPageNum() > 0)
      mPresenter.setPageNum(mPresenter.getPageNum() - 1);
    if (refreshLayout != null)
      refreshLayout.finishLoadMore();
  }
  
  /* =========== 判断位置权限 ============ */
  private boolean checkLocation() {
    // For "near", either asks for coarse location permission or starts location right away; other
    // categories return true and load at once.
    if (queryType.equals("near")) {
      // 首次进入时尝试进行定位
      // 首先判断当前系统版本
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) // 6.0才用动态权限
      {
        // 判断是否开启位置权限,如果没开启就请求权限,否则就进行定位
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED) {
          // 请求权限,这里需要用到request_code用于回调时候的判断
          requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CODE);
        } else {
          LocationManager.getInstance().startLocation(aMapLocationListener);
        }
      } else {
        LocationManager.getInstance().startLocation(aMapLocationListener);
      }
      // Returns false even when location started, since the list request is made in
      // onLocationChanged.
      return false;
    }
    return true;
  }
  
  /**
   * On a fix with error code 0, restores two columns, turns on load-more and refresh, stores
   * longitude then latitude as strings and reloads page 0. Null locations and nonzero error codes
   * are only logged, so the list stays as it was.
   */
  private AMapLocationListener aMapLocationListener = new AMapLocationListener() {
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
      if (aMapLocation != null) {
        if (aMapLocation.getErrorCode() == 0) {
          Log.w("ftx", "aMapLocation.getLongitude() = " + aMapLocation.getLongitude());
          rvVideoList.setLayoutManager(new GridLayoutManager(mActivity, 2));
          refreshLayout.setEnableLoadMore(true);
          refreshLayout.setEnableRefresh(true);
          mPresenter.setLocation(String.valueOf(aMapLocation.getLongitude()), String.valueOf(aMapLocation.getLatitude()));
          mPresenter.setPageNum(0);
          mPresenter.requestLiveList();
        } else {
          Log.w("ftx", "aMapLocation.getErrorCode()== " + aMapLocation.getErrorCode());
        }
      } else {
        Log.w("ftx", "aMapLocation==null");
      }
    }
  };
  
  /*
   * 处理权限问题
   * */
  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull @NotNull String[] permissions, @NonNull @NotNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    Log.w("ftx", "requestCode = " + requestCode);
    // Any result for this request code starts location; the grant results are not read here.
    if (requestCode == REQUEST_CODE) {
      LocationManager.getInstance().startLocation(aMapLocationListener);
    }
  }
  
  /**
   * Only type-0 rows are passed, so placeholder rows never reach the player. The extras carry the
   * list, tapped position, category and current page number.
   */
  private void startPlayLive(List<ItemBean> mList, int position) {
    List<VideoLiveInfoBean> list = new ArrayList<>();
    for (ItemBean item : mList) {
      if (item.getItem_type() == 0) {
        list.add((VideoLiveInfoBean) item.getObject());
      }
    }
    
    Bundle bundle = new Bundle();
    bundle.putSerializable("LIST", (Serializable) list);
    bundle.putInt("POSITION", position);
    bundle.putString("QUERY_TYPE", queryType);
    bundle.putInt("PAGE_NUM", mPresenter.getPageNum());
    Intent intent = new Intent(getContext(), MoveSmoothActivity.class);
    intent.putExtras(bundle);
    startActivity(intent);
  }
  
  /**
   * Filled on replay taps and handed to VideoSmoothActivity by startPlayVideos.
   */
  List<VideoInfoBean> list_video = new ArrayList<>();
  
  private void startPlayVideos(int position) {
    Bundle bundle = new Bundle();
    bundle.putSerializable("LIST", (Serializable) list_video);
    bundle.putInt("POSITION", position);
    bundle.putString("Actor", "1");
    bundle.putString("FROM", "0");
    // The activity is opened by its class-name string through ARouter, with "LIST", "POSITION" and
    // fixed "Actor" and "FROM" values in the bundle.
    ARouter.getInstance().jumpActivity("com.netease.nim.yunduo.ui.livevideo.VideoSmoothActivity", bundle);
  }
}
