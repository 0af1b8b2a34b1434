/*
 * Drives the playback screen. initInfo reads the launching Intent into the model's start info and
 * hands it to the view. The other methods read that start info to post requests through
 * BaseHttpRequest or to start other activities. Each request callback stores a successful payload
 * in the model where needed and passes the result, or the error message, to the view. onCreate,
 * called from the constructor, creates the model and request helper. onDestroy drops the view,
 * model and helper, so callbacks that arrive later check the fields they use for null and return.
 */
package com.netease.nim.yunduo.ui.livevideo.mvp.play_back;

import android.content.Context;
import android.content.Intent;

import com.netease.nim.yunduo.author.bean.ResponseData;
import com.netease.nim.yunduo.base.BaseHttpRequest;
import com.netease.nim.yunduo.base.BasePresenter;
import com.netease.nim.yunduo.ui.livevideo.VideoReplayActivity;
import com.netease.nim.yunduo.ui.product.ProductDetailActivity;
import com.netease.nim.yunduo.utils.LogUtil;
import com.netease.nim.yunduo.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

public class LivePlayBackPresenter extends BasePresenter implements LivePlayBackContract.presenter {
    private LivePlayBackContract.view mView;
    private LivePlayBackModel mModel;
    private Context context;
    protected BaseHttpRequest baseHttpRequest;

    private static final String pageSize = "20";
    private int state = 0;
    public static final int CART = 1;
    public static final int BUY = 2;
    public static final int ITEM = 0;

    /**
     * The view is stored before onCreate runs. initInfo must be called before the other methods,
     * because they read the start info it stores.
     */
    public LivePlayBackPresenter(LivePlayBackContract.view mView) {
        this.mView = mView;
        this.onCreate();
    }


    @Override
    public void onCreate() {
        // Each object is created only if absent, so calling onCreate again keeps the existing
        // model and helper.
        if (mModel == null) {
            mModel = new LivePlayBackModel();
        }

        if (baseHttpRequest == null) {
            baseHttpRequest = new BaseHttpRequest();
        }

    }

    @Override
    public void onDestroy() {
        // Only the network callbacks and goProductDetail check for null, so the other methods must
        // not be called after this.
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

    @Override
    public void initInfo(Intent intent) {
        // The extra "id" becomes the live room id in the model, while "liveId" is used as the live
        // id in both page URLs and in later requests.
        String liveRoomId = intent.getStringExtra("id");
        String id = intent.getStringExtra("liveId");
        String liveReplayId = intent.getStringExtra("playbackId");
        String authorId = intent.getStringExtra("authorId");
        String coverUrl = intent.getStringExtra("thumbnailUrl");
        String title = intent.getStringExtra("title");
        String token = intent.getStringExtra("token");
        String fileId = intent.getStringExtra("fileId");
        String productId = intent.getStringExtra("productId");
        String userType = intent.getStringExtra("userType");
        // Defaults to 0 when the extra is missing.
        int haveProduct = intent.getIntExtra("haveProduct", 0);
        // Must run first: the getStartInfo calls below read the object this stores, including the
        // token used in both URLs.
        mModel.setStartInfo(liveRoomId, authorId, coverUrl, title, token, haveProduct);
        // Reads the customer uuid from the sp_user preferences file.
        mModel.getStartInfo().setUserSmallId(SPUtils.getInstance("sp_user").getString("sp_customerUuid"));
        // The token and live id vary, while liveState, sourceType and backPopup are fixed to 0,
        // live and true.
        String productUrl = "https://h5.shop.example/live/liveProductList?" +
                "token=" + mModel.getStartInfo().getToken() +
                "&liveRoomId=" + id +
                "&userType=" + userType +
                "&liveState=" + "0" +
                "&sourceType=" + "live" +
                "&backPopup=" + "true";

        String setUrl = "https://h5.shop.example/live/liveSet?" +
                "token=" + mModel.getStartInfo().getToken() +
                "&liveRoomId=" + id;
        mModel.getStartInfo().setProductUrl(productUrl);
        mModel.getStartInfo().setSetUrl(setUrl);
        mModel.getStartInfo().setLiveId(id);
        mModel.getStartInfo().setFileId(fileId);
        mModel.getStartInfo().setProductId(productId);
        mModel.getStartInfo().setPlaybackId(liveReplayId);
        // Called last, so the view gets the start info with both URLs and all ids already set.
        mView.initView(mModel.getStartInfo());
    }

    @Override
    public void requestProduct() {
        Map<String, Object> map = new HashMap<>();
        // Posts the live id and product id kept in the start info.
        map.put("id", mModel.getStartInfo().getLiveId());
        map.put("productUuid", mModel.getStartInfo().getProductId());
        baseHttpRequest.sendPostData("https://shop.example/prdapi/CTerminalStudio/v0/popupWindowDetails/app", map, new BaseHttpRequest.HttpCallBackData<String>() {
            @Override
            public void requestSuccess(ResponseData<String> result, String msg, String resultCode) {
                if (mView == null || mModel == null) {
                    return;
                }
                // resultCode "0" marks success. The view gets the product only if the parsed data
                // is non-null; otherwise nothing is shown and no error is reported.
                if (resultCode.equals("0")) {
                    mModel.setProduct(result.getData());
                    if (mModel.getProductData() != null) {
                        mView.showProduct(mModel.getProductData());
                    }
                } else {
                    mView.onError(msg);
                }
            }

            @Override
            public void requestFail(String errorMsg, String resultCode) {
                if (mView == null) {
                    return;
                }
                mView.onError(errorMsg);
            }
        });
    }

    @Override
    public void requestDelete(String id) {
        Map<String, Object> map = new HashMap<>();
        // Sends the playback id stored by initInfo under the liveReplayId key.
        map.put("liveReplayId", mModel.getStartInfo().getPlaybackId());
        baseHttpRequest.sendPostData("https://shop.example/prdapi/media/v0/deleteReplay/app", map, new BaseHttpRequest.HttpCallBackData<String>() {
            @Override
            public void requestSuccess(ResponseData<String> result, String msg, String resultCode) {
                if (mView == null) {
                    return;
                }
                if (resultCode.equals("0")) {
                    LogUtil.d("result = " + result.getData());
                    mView.showDelete();
                } else {
                    mView.onError(msg);
                }
            }

            @Override
            public void requestFail(String errorMsg, String resultCode) {
                if (mView == null) {
                    return;
                }
                mView.onError(errorMsg);
            }
        });
    }

    @Override
    public void goProductDetail(Context context) {
        // Each link of the chain is checked, so until requestProduct has stored data containing a
        // product, this does nothing.
        if (mModel != null && mModel.getProductData() != null && mModel.getProductData().getProduct() != null) {
            ProductDetailActivity.startProductDetailActivity(context, mModel.getProductData().getProduct().getProductUuid());
        }
    }

    @Override
    public void goVideoReplay(Context context) {
        // Starts VideoReplayActivity with the author, live and file ids from the start info.
        Intent intent = new Intent(context, VideoReplayActivity.class);
        intent.putExtra("authorId", mModel.getStartInfo().getAuthorId());
        // Passes the live id, not the room id, under the same key the product page uses.
        intent.putExtra("liveId", mModel.getStartInfo().getLiveId());
        intent.putExtra("fileId", mModel.getStartInfo().getFileId());
        context.startActivity(intent);
    }

    @Override
    public void showProduct() {
        // Hands the view the product-list URL built in initInfo.
        mView.showProduct(mModel.getStartInfo().getProductUrl());
    }

    @Override
    public void requestShare(String id) {
        Map<String, Object> map = new HashMap<>();
        // Requests share data for the playback id kept in the start info.
        map.put("id", mModel.getStartInfo().getPlaybackId());
        baseHttpRequest.sendPostData("https://shop.example/prdapi/CTerminalStudio/v0/toVideoShare/app", map, new BaseHttpRequest.HttpCallBackData<String>() {
            @Override
            public void requestSuccess(ResponseData<String> result, String msg, String resultCode) {
                if (mView == null || mModel == null) {
                    return;
                }
                if (resultCode.equals("0")) {
                    // Share and poster responses both overwrite the same sharedInfo field, so the
                    // model holds whichever arrived last.
                    mModel.setSharedInfo(result.getData());
                    mView.setShowShare(mModel.getSharedInfo());
                } else {
                    mView.onError(msg);
                }
            }

            @Override
            public void requestFail(String errorMsg, String resultCode) {
                if (mView == null) {
                    return;
                }
                mView.onError(errorMsg);
            }
        });
    }

    @Override
    public void requestSharePoster(String id, String toUrl) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", mModel.getStartInfo().getPlaybackId());
        // toUrl is sent as given, alongside the same playback id used by requestShare.
        map.put("toUrl", toUrl);
        baseHttpRequest.sendPostData("https://shop.example/prdapi/CTerminalStudio/v0/doAppVideoShare/app", map, new BaseHttpRequest.HttpCallBackData<String>() {
            @Override
            public void requestSuccess(ResponseData<String> result, String msg, String resultCode) {
                if (mView == null || mModel == null) {
                    return;
                }
                if (resultCode.equals("0")) {
                    mModel.setSharedInfo(result.getData());
                    mView.setShowSharePoster(mModel.getSharedInfo());
                } else {
                    mView.onError(msg);
                }
            }

            @Override
            public void requestFail(String errorMsg, String resultCode) {
                if (mView == null) {
                    return;
                }
                mView.onError(errorMsg);
            }
        });
    }

}
