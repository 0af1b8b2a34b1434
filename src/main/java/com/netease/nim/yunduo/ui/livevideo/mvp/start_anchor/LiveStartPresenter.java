/*
 * Drives the anchor's start-live screen. It fills a LiveStartModel from the launch Intent extras,
 * posts requests to the live backend through BaseHttpRequest, saves response data into the model
 * and passes the results or error messages to the view. initInfo or initLiveInfo must run before
 * the other calls, because every request except requestSharePoster reads its ids from the model's
 * start info; initInfo then chains requestAnchorInfo on its own. The state field picks between the
 * live and the appointment share endpoints. setLocation must be called before
 * requestUploadLocation sends anything.
 */
package com.netease.nim.yunduo.ui.livevideo.mvp.start_anchor;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.galsalor.lib_common.constants.AppGlobals;
import com.galsalor.lib_common.utils.ToastUtil;
import com.netease.nim.yunduo.author.bean.ResponseData;
import com.netease.nim.yunduo.base.BaseHttpRequest;
import com.netease.nim.yunduo.base.BasePresenter;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveAnchorBean;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveStartInfoBean;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveStartRoomBean;
import com.netease.nim.yunduo.utils.NetUtils;
import com.netease.nim.yunduo.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

public class LiveStartPresenter extends BasePresenter implements LiveStartContract.presenter {

    protected BaseHttpRequest baseHttpRequest;
    protected LiveStartContract.view mView;
    /**
     * Created in onCreate and set to null again in onDestroy, together with the view and the HTTP
     * client.
     */
    protected LiveStartModel mModel;
    /**
     * Both coordinates stay empty until setLocation is called, and requestUploadLocation sends
     * nothing while either one is empty.
     */
    private String longitude = "";
    private String latitude = "";
    /**
     * A value of 0 makes requestShare and requestSharePoster use the live-share endpoints; any
     * other value makes them use the appointment-share endpoints.
     */
    private int state = 0;

    public LiveStartPresenter(LiveStartContract.view view) {
        mView = view;
        // Calling onCreate here means the model and the HTTP client exist as soon as the presenter
        // is constructed.
        onCreate();
    }

    @Override
    public void onCreate() {
        // The null checks stop a repeated onCreate from replacing an existing model, which would
        // throw away start info that was already stored.
        if (mModel == null) {
            mModel = new LiveStartModel();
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
    }

    public void setLocation(String longitude, String latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    @Override
    public void requestAnchorInfo() {
        Map<String, Object> data = new HashMap<>();
        // The authorId comes from the start info that initInfo filled from the "authorId" extra.
        data.put("authorId", mModel.getStartInfo().getAuthorId());

        baseHttpRequest.sendPostData("https://api.live.example/prdapi/author/v0/authorDetails/app", data, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String msg, String code) {
                // A code of "0" means success. The model stores the anchor JSON first, so
                // getAnchorData returns the new bean, and the view receives it together with the
                // current start info.
                if (code.equals("0")) {
                    mModel.setAnchorData(responseData.getData());
                    mView.setAnchorInfo(mModel.getAnchorData(), mModel.getStartInfo());
                } else {
                    mView.onError(msg);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                mView.onError(msg);
            }
        });
    }

    @Override
    public void requestUploadLocation() {
        Map<String, Object> data = new HashMap<>();
        // The key "id" carries the start info's liveId (the "liveId" extra), not its id field.
        data.put("id", mModel.getStartInfo().getLiveId());
        // The method returns before any request if either coordinate is empty, for example when
        // setLocation was never called.
        if(TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)){
            return;
        }
        data.put("longitude", longitude);
        data.put("latitude", latitude);

        baseHttpRequest.sendPostData("https://api.live.example/prdapi/CTerminalStudio/v0/uploadLocation/app", data, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String msg, String code) {
                // A success gets no view callback; only a non-zero code or a failure is reported.
                if (!code.equals("0")) {
                    mView.onError(msg);
                }
            }

            @Override
            public void requestFail(String msg, String code) {

                mView.onError(msg);
            }
        });
    }

    @Override
    public void requestStartLive() {
        Map<String, Object> data = new HashMap<>();
        // The stream is created for the start info's id (the "id" extra), and requestEndLive uses
        // the same key.
        data.put("liveId", mModel.getStartInfo().getId());
        baseHttpRequest.sendPostData("https://api.live.example/prdapi/media/v0/createLiveStream/app", data, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String msg, String code) {
                if (code.equals("0")) {
                    mModel.setStartRoomBean(responseData.getData());

                    // When the stored room bean is null even though the code was "0", a toast is
                    // shown and pushing does not start. Otherwise the view gets the bean's push
                    // URL, stream name and media status.
                    if(mModel.getStartRoomBean() != null){
                        mView.startPush(mModel.getStartRoomBean().getPushUrl(), mModel.getStartRoomBean().getStreamName(),mModel.getStartRoomBean().getMediaStatus());

                    }else{
                        ToastUtil.showToast("数据异常");
                    }

                } else {
                    mView.onError(msg);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                mView.onError(msg);
            }
        });
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public void requestShare(String id) {
        Map<String, Object> data = new HashMap<>();
        data.put("id", mModel.getStartInfo().getLiveId());
        // For example, setState(1) makes this call toAppointmentShare instead of toLiveShare.
        String url = (state == 0 ? "https://api.live.example/prdapi/CTerminalStudio/v0/toLiveShare/app" : "https://api.live.example/prdapi/CTerminalStudio/v0/toAppointmentShare/app");
        baseHttpRequest.sendPostData(url, data, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String msg, String code) {
                if (code.equals("0")) {
                    mModel.setSharedInfo(responseData.getData());
                    // A success code whose share info is null is still reported to the view as an
                    // error carrying the server message.
                    if (mModel.getSharedInfo() == null) {
                        mView.onError(msg);
                    } else {
                        mView.setShowShare(mModel.getSharedInfo());
                    }
                } else {
                    mView.onError(msg);

                }
            }

            @Override
            public void requestFail(String msg, String code) {
                mView.onError(msg);
            }
        });
    }

    @Override
    public void requestLiveStatus() {
        // When the device has no network, the view receives "error" and no request is made.
        if (!NetUtils.isConnected(AppGlobals.getsApplication())) {
            mView.onError("error");
            return;
        }
        Map<String, Object> data = new HashMap<>();
        // The live status is queried with the start info's groupId used as the stream name.
        data.put("streamName", mModel.getStartInfo().getGroupId());
        baseHttpRequest.sendPostData("https://api.live.example/prdapi/media/v0/liveStatus/app", data, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String msg, String code) {
                // The null checks cover a response that arrives after onDestroy has cleared mModel
                // or mView. With code "0", a non-null view and a null model, control falls through
                // to onError.
                if (code.equals("0") && mModel!=null &&mView!=null) {
                    mModel.setLiveState(responseData.getData());
                    mView.setLiveState(mModel.getLiveState(), mModel.getStartInfo());
                } else if(mView!=null){
                    mView.onError(msg);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                if (mView != null) {
                    mView.onError(msg);
                }

            }
        });
    }

    @Override
    public void requestSharePoster(String id, String toUrl) {
        Map<String, Object> data = new HashMap<>();
        // Unlike requestShare, the live id here comes from the argument and not from the model.
        data.put("id", id);
        data.put("toUrl", toUrl);
        // The same state rule applies here: 0 selects doAppLiveShare and any other value selects
        // doAppAppointmentShare.
        String url = (state == 0 ? "https://api.live.example/prdapi/CTerminalStudio/v0/doAppLiveShare/app" : "https://api.live.example/prdapi/CTerminalStudio/v0/doAppAppointmentShare/app");
        baseHttpRequest.sendPostData(url, data, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String msg, String code) {
                if (code.equals("0")) {
                    mModel.setSharedInfo(responseData.getData());
                    mView.setShowSharePoster(mModel.getSharedInfo());
                } else {
                    mView.onError(msg);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                mView.onError(msg);
            }
        });
    }

    @Override
    public void requestEndLive() {
        Map<String, Object> data = new HashMap<>();
        // The stream is ended with the same start info id that requestStartLive used to create it.
        data.put("liveId", mModel.getStartInfo().getId());
        baseHttpRequest.sendPostData("https://api.live.example/prdapi/media/v0/endLiveStream/app", data, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String msg, String code) {
                if (code.equals("0")) {
                    mView.endLive();
                } else {
                    mView.onError(msg);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                mView.onError(msg);
            }
        });
    }

    @Override
    public void requestInitLive() {
        Map<String, Object> data = new HashMap<>();
        data.put("liveRoomId", mModel.getStartInfo().getId());
        // The success callback does nothing with the response; only requestFail reports to the
        // view.
        baseHttpRequest.sendPostData("https://api.live.example/prdapi/CTerminalStudio/v0/initSetting/app", data, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String msg, String code) {
            }

            @Override
            public void requestFail(String msg, String code) {
                mView.onError(msg);
            }
        });
    }

    @Override
    public void initInfo(Intent intent) {
        // A missing string extra reads as null, and a missing haveProduct defaults to 0.
        String id = intent.getStringExtra("id");
        String liveId = intent.getStringExtra("liveId");
        String authorId = intent.getStringExtra("authorId");
        String thumbnailUrl = intent.getStringExtra("thumbnailUrl");
        String title = intent.getStringExtra("title");
        String token = intent.getStringExtra("token");
        String pushType = intent.getStringExtra("pushType");
        String groupId = intent.getStringExtra("groupId");
        String pushUrl = intent.getStringExtra("pushUrl");
        String rtmppullUrl = intent.getStringExtra("rtmppullUrl");
        String userType = intent.getStringExtra("userType");
        int haveProduct = intent.getIntExtra("haveProduct", 0);
        Log.e("DevLog","-------xin新字段-----"+userType);
        // The model stores id, authorId, thumbnailUrl (as the cover), title, token and
        // haveProduct. The remaining extras are copied onto the same start info bean below.
        mModel.setStartInfo(id, authorId, thumbnailUrl, title, token,haveProduct);
        // The user id is read from the "sp_user" preferences under the key "sp_customerUuid".
        mModel.getStartInfo().setUserSmallId(SPUtils.getInstance("sp_user").getString("sp_customerUuid"));

        // The page URLs are built by string concatenation, so a null liveId or userType appears in
        // them as the text "null". For example, liveId "42" and userType "1" give a product URL
        // ending in "liveRoomId=42&userType=1&liveState=". showProduct appends the state value to
        // that trailing parameter.
        String product = "https://h5.live.example/live/liveProducts?token=" + mModel.getStartInfo().getToken() + "&liveRoomId=" + liveId + "&userType=" + userType +"&liveState=";
        String coupon = "https://h5.live.example/live/couponList?token=" + mModel.getStartInfo().getToken() + "&liveRoomId=" + liveId + "&userType=" + userType + "&backPopup=true";
        String set = "https://h5.live.example/live/liveSet?token=" + mModel.getStartInfo().getToken() + "&liveRoomId=" + liveId  + "&userType=" + userType;


        mModel.getStartInfo().setProductUrl(product);
        mModel.getStartInfo().setCouponUrl(coupon);
        mModel.getStartInfo().setSetUrl(set);
        mModel.getStartInfo().setLiveId(liveId);
        mModel.getStartInfo().setPushType(pushType);
        mModel.getStartInfo().setGroupId(groupId);
        mModel.getStartInfo().setPushUrl(pushUrl);
        mModel.getStartInfo().setRtmppullUrl(rtmppullUrl);
        // The view receives the fully filled start info before requestAnchorInfo runs, and that
        // request needs the authorId from it.
        mView.setStartInfo(mModel.getStartInfo());
        requestAnchorInfo();
    }

    @Override
    public void initLiveInfo(Intent intent) {
        // Each of the three optional extras replaces the matching model bean, and an absent extra
        // leaves that bean unchanged. The anchor is applied first, so setAnchorInfo receives the
        // start info as it was before any "info" extra is applied.
        if (intent.hasExtra("anchor")) {
            mModel.setLiveAnchorBean((LiveAnchorBean) intent.getSerializableExtra("anchor"));
            mView.setAnchorInfo(mModel.getAnchorData(), mModel.getStartInfo());
        }
        if (intent.hasExtra("roomBean")) {
            mModel.setStartRoomBean((LiveStartRoomBean) intent.getSerializableExtra("roomBean"));
        }

        if (intent.hasExtra("info")) {
            mModel.setStartInfoBean((LiveStartInfoBean) intent.getSerializableExtra("info"));
            mView.setStartInfo(mModel.getStartInfo());
        }

    }

    @Override
    public void showProduct(String liveState) {
        // For example, a liveState of "1" yields a URL ending in "&liveState=1".
        mView.showProduct( mModel.getStartInfo().getProductUrl() + liveState);
    }

    @Override
    public void showCoupon() {
        mView.showCoupon( mModel.getStartInfo().getCouponUrl());
    }

    @Override
    public void showSet(boolean isMirror) {
        // For example, showSet(true) appends "&isMirror=true" to the settings URL.
        mView.showSet(mModel.getStartInfo().getSetUrl() + "&isMirror=" + isMirror);

    }

    @Override
    public void likeLikeGet() {
        // The like count is fetched with a GET through a proxy endpoint. These headers name the
        // target module and the real path.
        Map<String, String> header = new HashMap<>();
        header.put("module", "live-center");
        header.put("real-path", "/public/mediaLike/likeCount");

        Map<String, Object> data = new HashMap<>();
        // A mediaType of "2" is sent with the start info's liveId as the media uuid.
        data.put("mediaType", "2");
        data.put("mediaUuid", mModel.getStartInfo().getLiveId());
        baseHttpRequest.sendGetDataAddHeader("https://api.live.example/prdapi/api-proxy/call/app", data, header, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String msg, String code) {
                // Nothing happens if the view has been cleared. Otherwise the view always receives
                // a string: the response data, or "" when the response is null or the request
                // fails.
                if (mView != null) {
                    if (responseData != null) {
                        mView.setLiveLike(responseData.getData());

                    } else {
                        mView.setLiveLike("");

                    }
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                if (mView != null) {
                    mView.setLiveLike("");
                }

            }
        });

    }


}
