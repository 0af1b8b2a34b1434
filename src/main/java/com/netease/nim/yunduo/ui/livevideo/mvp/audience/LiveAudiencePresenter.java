/*
 * Runs the audience side of a live room. It puts the start-info bean into a model, sends POST
 * requests through the shared BaseHttpRequest, stores each parsed response in the model, and hands
 * it to the view. A visit heartbeat loop starts in onResume: createLiveVisitHistory stores a uuid
 * and unitTime, then posts message 1 to the handler. The handler calls
 * updLiveVisitHistoryHeartbeat, which schedules the next message on success, until onPause sets
 * presenterState to 2 and clears the queue. Clicks in the coupon and product popups call back into
 * collectCoupon and goProductDetail. Most requests read ids from the start-info bean that initInfo
 * stores.
 */
package com.netease.nim.yunduo.ui.livevideo.mvp.audience;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.galsalor.lib_common.constants.AppGlobals;
import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_common.utils.ToastUtil;
import com.netease.nim.yunduo.author.bean.ResponseData;
import com.netease.nim.yunduo.base.BaseHttpRequest;
import com.netease.nim.yunduo.base.BasePresenter;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveStartAudienceBean;
import com.netease.nim.yunduo.ui.livevideo.widget.AnchorInfoPopupWindow;
import com.netease.nim.yunduo.ui.livevideo.widget.CouponListPopupWindow;
import com.netease.nim.yunduo.ui.livevideo.widget.ProductListPopupWindow;
import com.netease.nim.yunduo.ui.product.ProductDetailActivity;
import com.netease.nim.yunduo.utils.LogUtil;
import com.netease.nim.yunduo.utils.NetUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The state field picks between live and appointment endpoints when sharing. presenterState tracks
 * the resume/pause cycle for the heartbeat.
 */
public class LiveAudiencePresenter extends BasePresenter implements LiveAudienceContract.presenter {

    // mvp模式需要的变量
    private LiveAudienceContract.view mView;
    /**
     * Holds every parsed response. It is created in onCreate and set to null in onDestroy.
     * Callbacks that null-check it do nothing once the presenter is destroyed.
     */
    private LiveAudienceModel mModel;
    private Context context;

    /**
     * The three popups are built once in the constructor and reused each time they are shown.
     */
    private AnchorInfoPopupWindow anchorInfoPopupWindow;
    private ProductListPopupWindow productListPopupWindow;
    private CouponListPopupWindow couponListPopupWindow;
    /**
     * Created in onCreate and shared by every request method. It is null after onDestroy.
     */
    protected BaseHttpRequest baseHttpRequest;

    /**
     * When 0, live share and poster endpoints are used and the product popup is bound to the LIVE
     * channel. Any other value selects the appointment endpoints. Only setState changes it.
     */
    private int state = 0;

    /**
     * Sent as a string in the coupon and product list requests, alongside the page number.
     */
    private static final String pageSize = "5000";

    /**
     * onCreate must run before the popups are built, because the popup listeners call methods that
     * use mModel and baseHttpRequest.
     */
    public LiveAudiencePresenter(LiveAudienceContract.view view, Context context) {
        this.mView = view;
        this.context = context;
        onCreate();
        // The anchor popup receives this presenter so that it can call back into it.
        anchorInfoPopupWindow = new AnchorInfoPopupWindow(context, this);
        couponListPopupWindow = new CouponListPopupWindow(context);
        productListPopupWindow = new ProductListPopupWindow(context);
        // A coupon tapped in the popup is collected by its coupon number through the same path as
        // a group-message coupon.
        couponListPopupWindow.setViewOnChangeListener(new CouponListPopupWindow.OnViewChangeListener() {
            @Override
            public void OnClick(String id) {
                collectCoupon(id);
            }
        });
        // A product tapped in the popup opens its detail page. The type is one of ITEM, CART or
        // BUY, which decides the detail launch mode.
        productListPopupWindow.setViewOnChangeListener(new ProductListPopupWindow.OnViewChangeListener() {
            @Override
            public void OnClick(String productUuid, int type) {
                goProductDetail(productUuid, type);
            }
        });
    }

    @Override
    public void onCreate() {
        // The null checks make onCreate idempotent. A second call keeps the existing model and
        // request helper instead of replacing them.
        if (mModel == null) {
            mModel = new LiveAudienceModel();
        }
        if (baseHttpRequest == null) {
            baseHttpRequest = new BaseHttpRequest();
        }

    }

    @Override
    public void onDestroy() {
        if (baseHttpRequest != null) {
            baseHttpRequest = null;
        }

        if (mView != null) {
            mView = null;
        }

        if (mModel != null) {
            mModel = null;
        }

        // Pending heartbeat messages are removed before the handler is dropped, so no heartbeat
        // fires after destroy.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Visit record id returned by createLiveVisitHistory and echoed in every heartbeat. It stays
     * empty until the first successful create.
     */
    private String uuid = "";
    /**
     * Heartbeat interval in seconds. The default is 10, replaced by the server value when present.
     * For example, 10 becomes a 10000 ms delay.
     */
    private int unitTime = 10;
    /**
     * 0 before the first resume, 1 after onResume, 2 after onPause. Response callbacks check for 2
     * so they do not restart the heartbeat while paused.
     */
    private int presenterState = 0;

    public void onResume() {
        presenterState = 1;

        // Each resume creates a new visit record, so uuid is replaced and the heartbeat loop
        // restarts from this response.
        createLiveVisitHistory();
        Log.e("ftx", "onResume--presenterState = " +presenterState);
    }

    public void onPause() {
        presenterState = 2;
        // Clears any queued heartbeat. A request already in flight sees presenterState 2 when it
        // answers and does not reschedule.
        handler.removeCallbacksAndMessages(null);
        Log.e("ftx", "onPause--presenterState = " +presenterState);
    }

    @Override
    public void initInfo(LiveStartAudienceBean info) {
        // The view receives the bean read back from the model, so both hold the same start info.
        mModel.setStartInfoBean(info);
        mView.setInitView(mModel.getStartInfoBean());
    }

    public void setState(int state) {
        this.state = state;
        // Only state 0 rebinds the product popup, using the LIVE channel and this room's id.
        if (state == 0) {
            productListPopupWindow.setChannel("LIVE", mModel.getStartInfoBean().getLiveRoomId());
        }
    }

    /**
     * 请求分享
     */
    @Override
    public void requestShare(String channel) {
        Map<String, Object> map = new HashMap<>();

        //地址不同
        map.put("id", mModel.getStartInfoBean().getLiveRoomId());
        String url;

        // VIDEO always uses the video share endpoint. Otherwise state chooses the endpoint: 0 is
        // live, anything else is appointment. For example, channel LIVE with state 1 goes to the
        // appointment endpoint.
        if (channel.equals("VIDEO")) {
            url = "https://app.example/prdapi/CTerminalStudio/v0/toVideoShare/app";
        } else {
            if (state == 0) {
                url = "https://app.example/prdapi/CTerminalStudio/v0/toLiveShare/app";
            } else {
                url = "https://app.example/prdapi/CTerminalStudio/v0/toAppointmentShare/app";
            }
        }

        baseHttpRequest.sendPostData(url, map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String message, String code) {
                // Returns early if the presenter was destroyed before the response arrived.
                if (mModel == null || mView == null) return;
                // Code "0" means success. Any other code shows the server message through onError.
                if (code.equals("0")) {
                    mModel.setSharedInfo(responseData.getData());
                    mView.setShowShare(mModel.getSharedInfo());
                } else {
                    mView.onError(message);
                }
            }

            @Override
            public void requestFail(String message, String code) {
                if (mView != null) {
                    mView.onError(message);
                }
            }
        });
    }

    /**
     * 通知服务器，开始观播
     */
    @Override
    public void createLiveVisitHistory() {
        Map<String, Object> map = new HashMap<>();
        // The room id is the visit target. The source and device values identify the client type.
        map.put("liveId", mModel.getStartInfoBean().getLiveRoomId());
        map.put("source", "APP");
        map.put("device", "Android");

        baseHttpRequest.sendPostData("https://app.example/prdapi/visit/v0/createLiveVisitHistory/app", map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String message, String code) {
                if (code.equals("0")) {
                    // Both keys are optional. A missing key keeps the previous uuid or unitTime.
                    JSONObject object = JSONObject.parseObject(data.getData());
                    if (object.containsKey("uuid")) {
                        uuid = object.getString("uuid");
                    }
                    if (object.containsKey("unitTime")) {
                        unitTime = object.getInteger("unitTime");
                    }

                    // removeMessages(1) first ensures only one heartbeat is pending. Scheduling is
                    // skipped if the page was paused while the request was in flight.
                    if (handler != null && presenterState != 2) {
                        handler.removeMessages(1);
                        handler.sendEmptyMessageDelayed(1, unitTime * 1000);
                    }
                }
            }

            @Override
            public void requestFail(String message, String code) {
                if (mView != null) {
                    mView.onError(message);
                }
            }
        });
    }

    /**
     * 心跳接口
     */
    @Override
    public void updLiveVisitHistoryHeartbeat() {
        // Sends the uuid from the last create and the interval as a string, e.g. "10".
        Map map = new HashMap();
        map.put("uuid", uuid);
        map.put("unitTime", unitTime + "");

        baseHttpRequest.sendPostData("https://app.example/prdapi/visit/v0/updLiveVisitHistoryHeartbeat/app", map, new BaseHttpRequest.HttpCallBackData() {
            @Override

            public void requestSuccess(ResponseData data, String message, String code) {
                // Reschedules only on code "0". A failed or rejected heartbeat ends the loop until
                // the next onResume creates a new visit.
                if (code.equals("0") && handler != null && presenterState != 2) {
                    handler.removeMessages(1);
                    handler.sendEmptyMessageDelayed(1, unitTime * 1000);
                }
            }

            @Override
            public void requestFail(String message, String code) {
                if (mView != null) {
                    mView.onError(message);
                }
            }
        });
    }


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                updLiveVisitHistoryHeartbeat();
            }
        }
    };


    /**
     * 分享
     */
    @Override
    public void requestShare(String id, int type) {
        Map<String, Object> map = new HashMap<>();

        //地址不同
        String url = "";

        // Type 1 sends the id as "id" with publishChannels "LB". Type 2 sends it as "uuid". Other
        // types add no id and leave url empty.
        switch (type) {
            case 1:
                map.put("id", id);
                map.put("publishChannels", "LB");
                url ="https://app.example/prdapi//homePage/v0/toArticleShare/app";
                break;

            case 2:
                map.put("uuid", id);
                url ="https://app.example/prdapi/topicAndActive/v0/activityShare/app";
                break;

            default:
                break;
        }
        // Every type sends action "2", added after the switch.
        map.put("action", "2");

        baseHttpRequest.sendPostData(url, map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String message, String code) {
                if (mModel == null || mView == null) return;
                if (code.equals("0")) {
                    mModel.setSharedInfo(responseData.getData());
                    mView.setShowShare(mModel.getSharedInfo());
                } else {
                    mView.onError(message);
                }
            }

            @Override
            public void requestFail(String message, String code) {
                if (mView != null) {
                    mView.onError(message);
                }
            }
        });
    }

    /**
     * 获取视频明细
     */
    @Override
    public void requestVideoInfo(String id) {
        Map<String, Object> map = new HashMap<>();
        // On success the model parses the data and the view gets the parsed video bean.
        map.put("id", id);

        baseHttpRequest.sendPostData("https://app.example/prdapi/CTerminalStudio/v0/getVideoDataById/app", map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String message, String code) {
                if (code.equals("0")) {
                    mModel.setVideoInfoBean(responseData.getData());
                    mView.setVideoInfoBean(mModel.getVideoInfoBean());
                } else {
                    mView.onError(message);
                }
            }

            @Override
            public void requestFail(String message, String code) {
                mView.onError(message);
            }
        });

    }

    /**
     * 请求分享海报
     */
    @Override
    public void requestSharePoster(String channel, String posterUrl) {
        Map<String, Object> map = new HashMap<>();

        //地址不同
        map.put("id", mModel.getStartInfoBean().getLiveRoomId());
        map.put("toUrl", posterUrl);
        String url;

        if (channel.equals("VIDEO")) {
            url = "https://app.example/prdapi/CTerminalStudio/v0/doAppVideoShare/app";
        } else {
            if (state == 0) {
                url = "https://app.example/prdapi/CTerminalStudio/v0/doAppLiveShare/app";
            } else {
                url = "https://app.example/prdapi/CTerminalStudio/v0/doAppAppointmentShare/app";
            }
        }

        baseHttpRequest.sendPostData(url, map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String message, String code) {
                if (code.equals("0")) {
                    mModel.setSharedInfo(responseData.getData());
                    mView.setShowSharePoster(mModel.getSharedInfo());
                } else {
                    mView.onError(message);
                }
            }

            @Override
            public void requestFail(String message, String code) {
                mView.onError(message);
            }
        });
    }

    /**
     * 请求分享海报
     */
    @Override
    public void requestSharePoster(String id, String posterUrl, int type) {
        Map<String, Object> map = new HashMap<>();
        // The id goes under both "id" and "uuid", so either endpoint reads it under its own key.
        // Only type 1 adds action "2".
        map.put("id", id);
        map.put("uuid", id);
        map.put("toUrl", posterUrl);
        map.put("publishChannels", "LB");
        map.put("shareType", "articlePosterShare");

        //地址不同
        String url = "";
        switch (type) {
            case 1:
                map.put("action", "2");
                url ="https://app.example/prdapi//homePage/v0/doAppArticleShare/app";
                break;

            case 2:
                url ="https://app.example/prdapi/topicAndActive/v0/activityPoster/app";
                break;
        }

        baseHttpRequest.sendPostData(url, map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String message, String code) {
                if (code.equals("0")) {
                    mModel.setSharedInfo(responseData.getData());
                    mView.setShowSharePoster(mModel.getSharedInfo());
                } else {
                    mView.onError(message);
                }
            }

            @Override
            public void requestFail(String message, String code) {
                mView.onError(message);
            }
        });
    }

    /**
     * 拉流状态
     */

    @Override
    public void requestLiveStatus() {
        // When there is no network, the pull error is reported with "error" and no request is
        // sent.
        if (!NetUtils.isConnected(AppGlobals.getsApplication())) {
            mView.onErrorPull("error");
            return;
        }

        Map<String, Object> map = new HashMap<>();

        // The stream is identified by the group id from the start info, not the room id.
        map.put("streamName", mModel.getStartInfoBean().getmGroupId());

        baseHttpRequest.sendPostData("https://app.example/prdapi/media/v0/liveStatus/app", map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String message, String code) {
                // Success is applied only while both model and view are still present. Otherwise
                // the pull error path runs.
                if (code.equals("0") && mModel != null && mView != null) {
                    mModel.setLiveState(data.getData());
                    mView.setLiveState(mModel.getLiveState());
                } else {
                    if (mView != null) {
                        mView.onErrorPull(message);
                    }
                }
            }

            @Override
            public void requestFail(String message, String code) {
                if (mView != null) {
                    mView.onErrorPull(message);
                }
            }
        });

    }


    // 获取主播页面信息
    @Override
    public void requestAnchorInfo() {
        Map<String, Object> map = new HashMap<>();
        // Looks up the author of this room from the start info.
        map.put("authorId", mModel.getStartInfoBean().getAuthorId());
        baseHttpRequest.sendPostData("https://app.example/prdapi/author/v0/authorDetails/app", map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData result, String message, String code) {
                if (code.equals("0") && mModel != null) {
                    LogUtil.d("result = " + result.getData());
                    mModel.setAnchorData(result.getData());
                    // The view is updated only if the model produced anchor data from the
                    // response.
                    if (mModel.getAnchorData() != null) {
                        mView.setAnchorInfo(mModel.getAnchorData());
                    }
                } else {
                    if (mView != null) {
                        mView.onError(message);
                    }
                }
            }

            @Override
            public void requestFail(String message, String code) {
                mView.onError(message);
            }
        });
    }

    // 关注主播
    @Override
    public void requestAttentionAnchor() {
        LogUtil.d("requestAttentionAnchor");
        // Needs anchor data loaded by requestAnchorInfo. Without it the call only logs and sends
        // nothing.
        if (mModel.getAnchorData() != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("authorId", mModel.getStartInfoBean().getAuthorId());
            map.put("id", mModel.getAnchorData().getId());
            // Sends the opposite of the current focus state, so each call toggles following.
            // setFocusOn then updates the model on success.
            map.put("type", mModel.getReverseFocusOn());

            baseHttpRequest.sendPostData("https://app.example/prdapi/author/v0/isfocusOperation/app", map, new BaseHttpRequest.HttpCallBackData() {
                @Override
                public void requestSuccess(ResponseData result, String message, String code) {
                    if (code.equals("0")) {
                        LogUtil.d("result = " + result.getData());
                        mModel.setFocusOn();
                        // The view is given the anchor's new focus flag and also the video bean
                        // the model keeps.
                        mView.setAttentionAnchorInfo(mModel.getAnchorData().getIsFocusOn());
                        mView.setAttentionAnchorInfo(mModel.getVideoBean());
                    } else {
                        mView.onError(message);
                    }
                }

                @Override
                public void requestFail(String message, String code) {
                    mView.onError(message);
                }
            });
        } else {
            LogUtil.d("作者信息获取错误");
        }
    }

    // 显示主播信息弹窗
    @Override
    public void showAnchorInfo(View view) {
        // Shows the anchor popup at the bottom centre of the given view's window, with no offset.
        anchorInfoPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void showAnchorInfo() {
        Bundle bundle = new Bundle();
        // The anchor bean is passed serialised under "itemBean" to the author details screen,
        // reached through the router by class name.
        bundle.putSerializable("itemBean", mModel.getAnchor());
        ARouter.getInstance().jumpActivity("com.galsalor.lib_author.activity.AuthorDetailsActivity", bundle);
    }

    /**
     * 优惠券列表
     */
    @Override
    public void showCouponList(View view) {
        couponListPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 商品列表
     */
    @Override
    public void showProductList(View view) {
        productListPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    // 直播间优惠券列表
    @Override
    public void getRoomCoupon(int pageNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", mModel.getStartInfoBean().getLiveRoomId());
        // The page number is sent as a string, together with the fixed pageSize.
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", pageSize);
        baseHttpRequest.sendPostData("https://app.example/prdapi/CTerminalStudio/v0/couponList/app", map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData result, String message, String code) {
                if (mModel == null || mView == null) return;
                if (code.equals("0")) {
                    LogUtil.d("result = " + result.getData());
                    mModel.setCouponData(result.getData());
                    // The popup gets the parsed list before the view is asked to show it.
                    couponListPopupWindow.setAdapterData(mModel.getCouponData());
                    mView.showCoupon();
                } else {
                    mView.onError(message);
                }
            }

            @Override
            public void requestFail(String message, String code) {
                mView.onError(message);
            }
        });
    }

    // 直播间商品列表
    @Override
    public void getRoomProduct(final int pageNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", mModel.getStartInfoBean().getLiveRoomId());
        // pageNo -1 is a probe. It fetches page 0, then tells the view only whether the product
        // icon should reflect an empty list; it does not open the list. For example, -1 with no
        // products calls showProductIcon(true). Any other page calls showProduct.
        map.put("pageNum", pageNo == -1 ? "0" : String.valueOf(pageNo));
        map.put("pageSize", pageSize);
        baseHttpRequest.sendPostData("https://app.example/prdapi/CTerminalStudio/v0/popupWindow/app", map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData result, String message, String code) {
                if (code.equals("0")) {
                    LogUtil.d("result = " + result.getData());
                    if (mModel == null) {
                        return;
                    }
                    // The model stores the raw list data, and getProductData returns the product
                    // list derived from it.
                    mModel.setPopupListData(result.getData());
                    productListPopupWindow.setAdapterData(mModel.getProductData());
                    if (pageNo == -1) {
                        mView.showProductIcon(mModel.getProductData() == null || mModel.getProductData().size() == 0);
                    } else {
                        mView.showProduct();
                    }
                } else {
                    mView.onError(message);
                }
            }

            @Override
            public void requestFail(String message, String code) {
                mView.onError(message);
            }
        });
    }

    // 领取优惠券
    @Override
    public void collectCoupon(final String id) {
        LogUtil.d("collectCoupon");
        Map<String, Object> map = new HashMap<>();
        map.put("id", mModel.getStartInfoBean().getLiveRoomId());
        map.put("cashCouponNo", id);
        baseHttpRequest.sendPostData("https://app.example/prdapi/CTerminalStudio/v0/couponRedemption/app", map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData result, String message, String code) {
                if (code.equals("0")) {
                    LogUtil.d("result = " + result.getData());
                    // On success a toast confirms collection, the popup marks that coupon, and the
                    // coupon dialog closes.
                    ToastUtil.showToast("领取成功");
                    couponListPopupWindow.setNotifyData(id);
                    mView.dismissDialog();
                } else {
                    mView.onError(message);
                }
            }

            @Override
            public void requestFail(String message, String code) {
                mView.onError(message);
            }
        });
    }

    // 获取代金卷商品列表
    @Override
    public void getCashProduct(String productUuid) {
        Map<String, Object> map = new HashMap<>();
        // Fetches the product for a goods message in this room. The result feeds showPopupView and
        // later goProductDetail(type).
        map.put("id", mModel.getStartInfoBean().getLiveRoomId());
        map.put("productUuid", productUuid);
        baseHttpRequest.sendPostData("https://app.example/prdapi/CTerminalStudio/v0/popupWindowDetails/app", map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData result, String message, String code) {
                if (mModel == null || mView == null) return;
                if (code.equals("0")) {
                    LogUtil.d("result = " + result.getData());
                    mModel.setPopupData(result.getData());
                    if (mModel.getPopupBeanData() != null) {
                        mView.showPopupView(mModel.getPopupBeanData());
                    }
                } else {
                    mView.onError(message);
                }
            }

            @Override
            public void requestFail(String message, String code) {
                if (mView == null) return;
                mView.onError(message);
            }
        });
    }

    @Override
    public void goProductDetail(int type) {
        // Uses the popup data stored by getCashProduct. It only navigates when that data has a
        // product.
        if (mModel.getPopupBeanData().getProduct() != null) {
            goProductDetail(mModel.getPopupBeanData().getProduct().getProductUuid(), type);
        }
    }

    /**
     * Type codes for goProductDetail, shared with the product popup's click callback.
     */
    public final static int ITEM = 0;
    public final static int CART = 1;
    public final static int BUY = 2;

    @Override
    public void goProductDetail(String uuid, int type) {
        // ITEM opens the channel detail with the LIVE channel and room id. CART and BUY open the
        // plain product detail. Any other type does nothing.
        switch (type) {
            case ITEM:
                ProductDetailActivity.startChannelProductDetailActivity(context, uuid,
                        "LIVE", mModel.getStartInfoBean().getLiveRoomId());
                break;
            case CART:
                LogUtil.d("cart");
                ProductDetailActivity.startProductDetailActivity(context, uuid);

                break;
            case BUY:
                LogUtil.d("buy");
                ProductDetailActivity.startProductDetailActivity(context, uuid);
                break;
        }
    }


    @Override
    public void collectCoupon() {
        // Collects the coupon held in the model, which handleCashCouponMsg stored from the last
        // coupon message.
        collectCoupon(mModel.getCouponBeanData().getCashCouponNo());
    }

    // 接受群消息
    @Override
    public void handleGoodsMsg(String message) {
        // The goods message text is used directly as the product uuid.
        LogUtil.d("商品 = " + message);
        getCashProduct(message);
    }

    @Override
    public void handleCashCouponMsg(String message) {
        LogUtil.d("代金券 = " + message);
        // The coupon message is parsed into the model first, because the dialog shows the money
        // amount read back from it.
        mModel.setCouponBeanData(message);
        mView.showDialog(mModel.getCouponBeanData().getMoney());
    }

    @Override
    public void handleCashGoodsOverMsg(String message) {
        // The message content is ignored; any goods-over message closes the product popup.
        mView.dismissPopupView();
    }


    /**
     * 点赞
     */
    @Override
    public void likeVideo() {

        Map<String, Object> map = new HashMap<>();
        map.put("id", mModel.getStartInfoBean().getLiveRoomId());
        // Sends the toggled praise state: praiseState 0 sends "1", and any other value sends "0".
        map.put("type", String.valueOf(mModel.getStartInfoBean().getPraiseState() == 0 ? 1 : 0));

        baseHttpRequest.sendPostData("https://app.example/prdapi/homePage/v0/identityOperation/app", map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData result, String message, String code) {
                if (code.equals("0")) {
                    LogUtil.d("result = " + result.getData());
                    // The model flips its praise state. The view then gets the new state and
                    // amount, and also the video bean.
                    mModel.setPraise();
                    mView.setVideoLike(mModel.getStartInfoBean().getPraiseState(), mModel.getStartInfoBean().getPraiseAmount());
                    mView.setVideoLike(mModel.getVideoBean());
                } else {
                    mView.onError(message);
                }
            }

            @Override
            public void requestFail(String message, String code) {
                mView.onError(message);
            }
        });
    }

    /**
     * 增加播放量
     */
    @Override
    public void addPlayCount() {
        Map<String, Object> map = new HashMap<>();
        // Adds one play to this room's count. A successful response is ignored, and only failures
        // reach the view.
        map.put("id", mModel.getStartInfoBean().getLiveRoomId());
        map.put("count", "1");
        map.put("fileId", mModel.getStartInfoBean().getFileId());
        map.put("type", "play");

        baseHttpRequest.sendPostData("https://app.example/prdapi/CTerminalStudio/v0/amountOperation/app", map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData result, String message, String code) {
            }

            @Override
            public void requestFail(String message, String code) {
                if (mView != null) {
                    mView.onError(message);
                }
            }
        });
    }

    /**
     * 转发数量增加
     */
    @Override
    public void addForwardingCount() {
        Map<String, Object> map = new HashMap<>();
        // Uses the video id, where addPlayCount uses the room id. Both send count "1" and the file
        // id.
        map.put("id", mModel.getStartInfoBean().getVideoId());
        map.put("count", "1");
        map.put("fileId", mModel.getStartInfoBean().getFileId());
        map.put("type", "forwarding");

        baseHttpRequest.sendPostData("https://app.example/prdapi/CTerminalStudio/v0/amountOperation/app", map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData result, String message, String code) {
            }

            @Override
            public void requestFail(String message, String code) {
                mView.onError(message);
            }
        });
    }


    /**
     * Shared by likeLikePost and likeLikeGet, so a call to either within 500 ms of the last send
     * by either is throttled.
     */
    private long lastClickTime = 0;


    @Override
    public void likeLikePost() {
        //控制频率
        // 双击入口函数
        long timeD = System.currentTimeMillis() - lastClickTime;
        // The window is measured from the last sent request, not the last tap. For example, after
        // a send at 0 ms, taps at 200 and 400 ms raise count to 2, and a tap at 700 ms sends count
        // "2".
        if (timeD > 500) {
            lastClickTime = System.currentTimeMillis();
            Map<String, String> header = new HashMap<>();
            // The module and real-path headers tell the proxy endpoint which backend call to make.
            header.put("module", "live-center");
            header.put("real-path", "/public/mediaLike/like");
            Map<String, Object> map = new HashMap<>();
            map.put("mediaType", "2");
            map.put("mediaUuid", mModel.getStartInfoBean().getLiveRoomId());
            map.put("type", "1");
            // Sends the taps that were throttled since the last send, then resets the counter. The
            // very first send carries "0".
            map.put("count", count + "");
            count = 0;

            baseHttpRequest.sendPostDataAddHeader("https://app.example/prdapi/api-proxy/call/app", map, header, new BaseHttpRequest.HttpCallBackData() {
                @Override
                public void requestSuccess(ResponseData result, String message, String code) {
                    // A null result or a failure sends an empty string to the view.
                    if (mView != null && result != null) {
                        mView.setLiveLike(result.getData());
                    } else if (mView != null) {
                        mView.setLiveLike("");
                    }
                }

                @Override
                public void requestFail(String message, String code) {
                    if (mView != null) {
                        mView.setLiveLike("");
                    }
                }
            });

        } else {
            // 纪录双击次数
            count++;
        }
    }

    /**
     * Throttled like taps waiting to be sent. Only likeLikePost reads or changes it.
     */
    private int count = 0;

    // 获取点赞数量
    @Override
    public void likeLikeGet() {
        //控制频率
        long timeD = System.currentTimeMillis() - lastClickTime;
        // Follows the same throttle as likeLikePost but neither reads nor resets count. A
        // throttled call is dropped.
        if (timeD > 500) {
            lastClickTime = System.currentTimeMillis();
            Map<String, String> header = new HashMap<>();
            header.put("module", "live-center");
            header.put("real-path", "/public/mediaLike/likeCount");
            Map<String, Object> map = new HashMap<>();

            map.put("mediaType", "2");
            // Asks for the like count of this room, using media type "2" as likeLikePost does.
            map.put("mediaUuid", mModel.getStartInfoBean().getLiveRoomId());


            baseHttpRequest.sendPostDataAddHeader("https://app.example/prdapi/api-proxy/call/app", map, header, new BaseHttpRequest.HttpCallBackData() {
                @Override
                public void requestSuccess(ResponseData result, String message, String code) {
                    if (mView != null && result != null) {
                        mView.setLiveLike(result.getData());
                    } else if (mView != null) {
                        mView.setLiveLike("");
                    }
                }

                @Override
                public void requestFail(String message, String code) {
                    if (mView != null) {
                        mView.setLiveLike("");
                    }
                }
            });

        }
    }


}
