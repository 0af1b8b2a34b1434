/*
 * Issues the start-up requests of VersionCheckActivity through one BasePostRequest and reports
 * each answer to the attached view, checking mView before every use. It also stores results: the
 * visitor-login ids in the sp_user preferences and in App fields, the switch config in
 * ThridConstants.dataCache, and the fingerprint flag in App. The advert step runs on a main-thread
 * handler. A loaded image starts a once-a-second countdown, and finishAd ends the step exactly
 * once, whether it is reached by timeout, skip, click, an empty list or a failure.
 */
package com.netease.nim.yunduo.ui.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galsalor.lib_common.constants.ThridConstants;
import com.galsalor.lib_common.utils.cache.CommonCache;
import com.galsalor.lib_common.utils.cache.bean.SwitchModel;
import com.netease.nim.yunduo.App;
import com.netease.nim.yunduo.base.BasePostRequest;
import com.netease.nim.yunduo.base.BasePresenter;
import com.netease.nim.yunduo.constants.CommonNet;
import com.netease.nim.yunduo.utils.MyDeviceUtils;
import com.netease.nim.yunduo.utils.SPUtils;
import com.netease.nim.yunduo.utils.html5.BrowserActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Start-up work of the version-check screen: switch config, version, visitor login, fingerprint-login
 * check and the advert with its countdown.
 */
public class VersionCheckPresenter extends BasePresenter<VersionCheckContract.versionView> implements VersionCheckContract.versionPresenter {

    /** Seconds the advert stays when it is not skipped. */
    static final int AD_SECONDS = 3;

    /**
     * The request methods use this without a null check, so onCreate must come first and no
     * request may start after onDestroy.
     */
    private BasePostRequest basePostRequest;
    /**
     * Bound to the main looper, so the countdown ticks and the view updates run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Seconds still to show; the countdown sets it from AD_SECONDS and lowers it on each tick.
     */
    private int adLeft;
    /**
     * Set once by finishAd; after that both the countdown and a late image load do nothing.
     */
    private boolean adDone;
    /**
     * Link of the advert being shown; clicks are ignored while it is empty.
     */
    private String adLinkUrl;

    /**
     * Each run shows the current count and then lowers it, scheduling itself one second later.
     * With AD_SECONDS at 3 the view sees 3, 2 and 1, and the run after 1 finds adLeft at 0 and
     * finishes the advert about three seconds after the image appeared.
     */
    private final Runnable countdown = new Runnable() {
        @Override
        public void run() {
            if (mView == null || adDone) {
                return;
            }
            if (adLeft <= 0) {
                finishAd();
                return;
            }
            mView.onShowAdLeftTime(adLeft--);
            handler.postDelayed(this, 1000);
        }
    };

    public VersionCheckPresenter(VersionCheckContract.versionView view) {
        onAttch(view);
    }

    @Override
    public void onCreate() {
        // Creates the request object lazily, so a second onCreate keeps the existing one.
        if (basePostRequest == null) {
            basePostRequest = new BasePostRequest();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending countdown ticks so none fires after teardown; basePostRequest is cleared,
        // so no request method may be called after this.
        handler.removeCallbacksAndMessages(null);
        basePostRequest = null;
    }

    @Override
    public void getVersion(String nowVersion) {
        Map<String, String> params = new HashMap<>();
        params.put("appversionkey", "appandroid.version");
        params.put("nowversion", nowVersion);
        basePostRequest.requestString(CommonNet.URL_GET_VERSION_NEW, params, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String msg, String code) {
                // Only code "0000" with a body reaches resultVersionData; a success with any other
                // code is dropped silently, while a transport failure goes to resultFail.
                if (mView != null && "0000".equals(code) && !TextUtils.isEmpty(result)) {
                    mView.resultVersionData(JSON.parseObject(result));
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                if (mView != null) {
                    mView.resultFail(msg);
                }
            }
        });
    }

    @Override
    public void login(Context context, String userName, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("loginName", userName);
        params.put("pwd", password);
        params.put("deviceToken", App.deviceToken);
        // Password login; the answer goes through the shared loginCallBack, like wxlogin.
        basePostRequest.requestString(CommonNet.BASE_URL + "appcustomer/login?", params, loginCallBack());
    }

    @Override
    public void wxlogin(Context context, String customerUuid, String userName, String avatar, String sex, String unionId) {
        Map<String, String> params = new HashMap<>();
        params.put("customerUuid", customerUuid);
        params.put("nickname", userName);
        params.put("iconurl", avatar);
        params.put("sex", sex);
        params.put("unionid", unionId);
        basePostRequest.requestString(CommonNet.BASE_URL + "appinterface/thirdLoginRegApi/weixinLoginRegCallback", params, loginCallBack());
    }

    /** A login answered with code "0" and the user's data is cached as the signed-in user. */
    private BasePostRequest.CallBackString loginCallBack() {
        return new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String msg, String code) {
                // Success needs both code "0" and a non-empty body; anything else reports false
                // and leaves the stored user info untouched.
                boolean ok = "0".equals(code) && !TextUtils.isEmpty(result);
                if (ok) {
                    new LoginModel().setUserInfo(result);
                }
                if (mView != null) {
                    mView.onLoginResult(ok);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                if (mView != null) {
                    mView.onLoginResult(false);
                }
            }
        };
    }

    @Override
    public void visitorLogin(AMapLocation amapLocation) {
        Map<String, String> params = new HashMap<>();
        // A null location sends empty latitude and longitude instead of failing.
        params.put("latitude", amapLocation == null ? "" : "" + amapLocation.getLatitude());
        params.put("longitude", amapLocation == null ? "" : "" + amapLocation.getLongitude());
        params.put("mac", MyDeviceUtils.getMacAddress());
        basePostRequest.requestString(CommonNet.VISITOR_URL, params, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String msg, String code) {
                // Visitor login expects code "200", unlike the other calls here; a different code
                // or an empty body is routed to requestFail, so the view gets the message.
                if (!"200".equals(code) || TextUtils.isEmpty(result)) {
                    requestFail(msg, code);
                    return;
                }
                JSONObject user = JSON.parseObject(result);
                // The uuid kept in sp_user is what VersionCheckActivity checks at start, so the
                // next launch skips visitor login; the App fields serve the current session.
                SPUtils sp = SPUtils.getInstance("sp_user");
                sp.put("sp_customerUuid", user.getString("customerUuid"));
                sp.put("sp_tokenId", user.getString("tokenId"));
                sp.put("sp_sessionId", user.getString("sessionId"));
                App.customerUuid = user.getString("customerUuid");
                App.tokenId = user.getString("tokenId");
                if (mView != null) {
                    mView.visitorLoginResult(user.getString("customerUuid"));
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                if (mView != null) {
                    mView.resultFail(msg);
                }
            }
        });
    }

    /**
     * Loads the switch config: data is a map from switch key to {functionSwitch, switchDesc}. The whole
     * map goes into ThridConstants.dataCache under SWITCH_DATA, and key to functionSwitch under SWITCH_MAP.
     */
    @Override
    public void getVersionController(Context context) {
        basePostRequest.requestString(CommonNet.GET_VERSION_CONTROL, new HashMap<String, String>(), new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String msg, String code) {
                // Any exception while parsing or caching is turned into requestFail, so the view
                // gets controlDataFail and the start screen is not left waiting for the config.
                try {
                    HashMap<String, SwitchModel> switches = JSON.parseObject(result, new TypeReference<HashMap<String, SwitchModel>>() {
                    });
                    HashMap<String, String> switchMap = new HashMap<>();
                    // For example, {"chat":{"functionSwitch":"1"}} becomes the switch map
                    // {"chat":"1"}.
                    for (Map.Entry<String, SwitchModel> entry : switches.entrySet()) {
                        switchMap.put(entry.getKey(), entry.getValue().getFunctionSwitch());
                    }
                    ThridConstants.dataCache.addObjectACache(CommonCache.SWITCH_DATA, switches);
                    ThridConstants.dataCache.addObjectACache(CommonCache.SWITCH_MAP, switchMap);
                    if (mView != null) {
                        mView.controlDataSuccess();
                    }
                } catch (Exception e) {
                    requestFail(e.getMessage(), code);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                if (mView != null) {
                    mView.controlDataFail();
                }
            }
        });
    }

    @Override
    public void requestEnableFingerPrintLogin() {
        Map<String, String> params = new HashMap<>();
        // Sends the stored customer uuid, which can still be empty on a first launch, because the
        // visitor login started just before has not answered yet.
        params.put("customerUuid", SPUtils.getInstance("sp_user").getString("sp_customerUuid"));
        basePostRequest.requestString(CommonNet.URL_QUERY_BIOMETRIC_PRINT_ENABLE, params, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String msg, String code) {
                // The flag is on only when the code is "0" and the body is the text "true"; the
                // result is also kept in App.
                boolean enabled = "0".equals(code) && "true".equals(result);
                App.setEnablePrintLogin(enabled);
                if (mView != null) {
                    mView.onHasEnableFingerPrintLogin(enabled);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                if (mView != null) {
                    // On failure the flag last kept in App is reported instead of being switched
                    // off.
                    mView.onHasEnableFingerPrintLogin(App.isEnablePrintLogin());
                }
            }
        });
    }

    @Override
    public void skipAdvertisement() {
        finishAd();
    }

    @Override
    public void clickAdvertisement(Context context) {
        // Without a link a click does nothing and the countdown keeps running.
        if (TextUtils.isEmpty(adLinkUrl)) {
            return;
        }
        // finishAd runs first, so the view is told the advert is done before the browser page is
        // started.
        finishAd();
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("url", adLinkUrl);
        context.startActivity(intent);
    }

    /**
     * The advert of the start page: data is a list of {imgUrl, linkUrl}; the first one is shown for
     * AD_SECONDS with a countdown. No advert (or a failed load) ends the advert step at once.
     */
    @Override
    public void requestAdvertisementPictureData() {
        Map<String, String> params = new HashMap<>();
        params.put("resourceKey", "app_start_page");
        basePostRequest.requestString(CommonNet.URL_ADVERTISE_PICTURE_BY_ID, params, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String msg, String code) {
                // An empty body, an empty list or a missing view all end the advert step at once;
                // only the first entry of the list is used.
                JSONArray ads = TextUtils.isEmpty(result) ? null : JSON.parseArray(result);
                if (ads == null || ads.isEmpty() || mView == null) {
                    finishAd();
                    return;
                }
                JSONObject ad = ads.getJSONObject(0);
                adLinkUrl = ad.getString("linkUrl");
                // Glide loads with the application context, so the load follows the app's
                // lifecycle rather than the activity's; the callback checks mView and adDone
                // because it may arrive after a skip or teardown.
                Glide.with(App.app).load(ad.getString("imgUrl")).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        if (mView == null || adDone) {
                            return;
                        }
                        mView.onShowAdPicture(resource);
                        // The countdown starts only once the image is ready, so a slow download
                        // doesn't use up the advert's seconds.
                        adLeft = AD_SECONDS;
                        handler.post(countdown);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // A failed image load ends the advert step, so entry into the app is not
                        // blocked.
                        finishAd();
                    }
                });
            }

            @Override
            public void requestFail(String msg, String code) {
                finishAd();
            }
        });
    }

    private void finishAd() {
        // Timeout, skip, click and every failure path can reach this, but the view hears
        // onShowAdPictureDone only once.
        if (adDone) {
            return;
        }
        adDone = true;
        handler.removeCallbacks(countdown);
        if (mView != null) {
            mView.onShowAdPictureDone();
        }
    }
}
