/*
 * Implements the shared IMainService contract so other modules can reach app-level features:
 * starting the NIM SDK, opening video, live, product and web screens, building a recycler adapter,
 * creating fragments by class name, and reading device, cache and version values. Each id-only
 * overload of startPlayVideo and startLivePlayer first POSTs the id to a backend endpoint, parses
 * the returned data with GsonUtil and, only on code "0" with a non-null bean, fills the same kind
 * of Bundle that its many-argument overload builds directly from parameters. nimInit passes stored
 * credentials from getLoginInfo into NIMClient.init. The class keeps no fields of its own; the
 * current activity is read from App.currActivity.
 */
package com.netease.nim.yunduo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.galsalor.lib_common.base.BaseApp;
import com.galsalor.lib_common.base.BaseHttpRequest;
import com.galsalor.lib_common.net.bean.ResponseData;
import com.galsalor.lib_common.provider.api.IMainService;
import com.galsalor.lib_common.utils.cache.LocalCacheUtils;
import com.netease.nim.yunduo.author.bean.MessageEventEntity;
import com.netease.nim.yunduo.constants.CommonEvent;
import com.netease.nim.yunduo.entity.LiveInfoBean;
import com.netease.nim.yunduo.entity.VideoInfoBean;
import com.netease.nim.yunduo.nim.config.NIMCache;
import com.netease.nim.yunduo.nim.config.NimSDKOptionConfig;
import com.netease.nim.yunduo.ui.cart.CartBannerHolder;
import com.netease.nim.yunduo.ui.cart.CartRecommendProductHolder;
import com.netease.nim.yunduo.ui.cart.EmptyHolder;
import com.netease.nim.yunduo.ui.livevideo.LiveAudienceActivity;
import com.netease.nim.yunduo.ui.livevideo.VideoPlayerActivity;
import com.netease.nim.yunduo.ui.livevideo.util.TcLoginMgrUtil;
import com.netease.nim.yunduo.ui.product.ProductDetailActivity;
import com.netease.nim.yunduo.utils.GsonUtil;
import com.netease.nim.yunduo.utils.MyDeviceUtils;
import com.netease.nim.yunduo.utils.SPUtils;
import com.netease.nim.yunduo.utils.html5.GoToH5PageUtils;
import com.netease.nim.yunduo.utils.view.superRv.SuperRcvAdapter;
import com.netease.nim.yunduo.utils.view.superRv.SuperRcvHolder;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ApiMainServiceImpl implements IMainService {

    @Override
    public void registerHelper() {
    }
 
    @Override
    public void nimInit(BaseApp app) {
        // The application context is stored in NIMCache first, within the same call and before the
        // SDK itself is initialized.
        NIMCache.setContext(app);

        SDKOptions options = NimSDKOptionConfig.getSDKOptions(app);
        // getLoginInfo may return null, in which case the SDK is initialized with no login info
        // supplied.
        NIMClient.init(app, getLoginInfo(), options);

    }


    @Override
    public void startPlayVideo(Context context, String pusherId, String roomId, String fileId, String memberCount, String titleName, String praise, String isPraise) {
        Bundle bundle = new Bundle();
        bundle.putString("pusher_id", pusherId);
        bundle.putString("room_id", roomId);
        bundle.putString("file_id", fileId);
        // Concatenating with "" means a null memberCount is stored as the text "null" rather than
        // as a missing extra.
        bundle.putString("member_count", memberCount + "");
        bundle.putString("title_name", titleName);
        bundle.putString("praise", praise);
        bundle.putString("isPraise", isPraise);

        Intent mIntent = new Intent(context, VideoPlayerActivity.class);
        mIntent.putExtras(bundle);
        context.startActivity(mIntent);

    }

    @Override
    public void startPlayVideo(Context mContext, String videoId) {

        BaseHttpRequest baseHttpRequest = new BaseHttpRequest();
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", videoId);
        // The request body carries a single "id" entry; the screen opens asynchronously from the
        // callback, not before this method returns.
        baseHttpRequest.sendPostData("https://mall.example/prdapi/CTerminalStudio/v0/getVideoDataById/app", hashMap, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String message, String code) {
                // Any code other than "0" is ignored, so no screen opens and the caller is not
                // told.
                if (code.equals("0")) {
                    VideoInfoBean bean = GsonUtil.changeGsonToBean(responseData.getData(), VideoInfoBean.class);
                    // A response whose data cannot be parsed into a VideoInfoBean yields null and
                    // ends here without launching anything.
                    if (bean == null) return;
                    // Unlike the overload that takes explicit arguments, no room_id is put here,
                    // so VideoPlayerActivity receives that extra as absent.
                    Bundle bundle = new Bundle();
                    bundle.putString("pusher_id", bean.getAuthorId());
                    bundle.putString("file_id", bean.getFileId());
                    // The play amount is turned into text by concatenation, matching the string
                    // extras used by the other overload.
                    bundle.putString("member_count", "" + bean.getPlayAmount());
                    bundle.putString("title_name", bean.getTitle());
                    bundle.putString("praise", bean.getPraiseAmount());
                    bundle.putString("isPraise", bean.getPraiseState() + "");

                    Intent mIntent = new Intent(mContext, VideoPlayerActivity.class);
                    mIntent.putExtras(bundle);
                    mContext.startActivity(mIntent);
                }


            }

            // A failed request opens no screen and reports nothing.
            @Override
            public void requestFail(String msg, String code) {

            }
        });
    }

    @Override
    public void startLivePlayer(Context context, String pusherId, String roomId, String memberCount, String groupId, String pullUrl,String beginTime,String type) {
        Bundle bundle = new Bundle();
        // user_id is not a parameter; it is read from TcLoginMgrUtil at call time.
        bundle.putString("user_id", TcLoginMgrUtil.TcLoginAccount());
        bundle.putString("pusher_id", pusherId);
        bundle.putString("room_id", roomId);
        bundle.putString("member_count", memberCount);
        bundle.putString("group_id", groupId);
        bundle.putString("pull_url", pullUrl);
        // Only type "3" adds Begin_time, whose key keeps its capital B; for example type "3" with
        // beginTime set stores it, while type "1" leaves it out. type must be non-null because
        // equals is called on it.
        if(type.equals("3")){
            bundle.putString("Begin_time", beginTime);
        }
        Intent mIntent = new Intent(context, LiveAudienceActivity.class);
        mIntent.putExtras(bundle);
        context.startActivity(mIntent);

    }

    @Override
    public void startLivePlayer(Context mContext, String liveId) {
        BaseHttpRequest baseHttpRequest = new BaseHttpRequest();
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", liveId);
        baseHttpRequest.sendPostData("https://mall.example/prdapi/CTerminalStudio/v0/getLiveDataById/app", hashMap, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String message, String code) {
                if (code.equals("0")) {
                    LiveInfoBean bean = GsonUtil.changeGsonToBean(responseData.getData(), LiveInfoBean.class);
                    if (bean == null) return;
                    // This path sets neither room_id nor Begin_time; group_id is filled from the
                    // bean's live id.
                    Bundle bundle = new Bundle();
                    bundle.putString("user_id", TcLoginMgrUtil.TcLoginAccount());
                    bundle.putString("pusher_id", bean.getAuthorId());
                    bundle.putString("member_count", bean.getAudienceAmount());
                    bundle.putString("group_id", bean.getLiveId());
                    bundle.putString("pull_url",  bean.getRtmppullUrl());

                    Intent mIntent = new Intent(mContext, LiveAudienceActivity.class);
                    mIntent.putExtras(bundle);
                    mContext.startActivity(mIntent);
                }


            }

            @Override
            public void requestFail(String msg, String code) {

            }
        });
    }

    @Override
    public String getMacAddress() {
        return MyDeviceUtils.getMacAddress();
    }

    @Override
    public String getSwitch(String method_name) {
        // The switch value is looked up in the local cache by the given method name, with no
        // network call.
        return LocalCacheUtils.getSwitchModel(method_name);
    }

    @Override
    public void goUserLogin() {
        // Login is requested by posting an event rather than by starting a screen. The subscriber
        // that handles EVENT_TO_LOGIN acts on it.
        EventBus.getDefault().post(new MessageEventEntity(true, "", CommonEvent.EVENT_TO_LOGIN));

    }


    @Override
    public void startWithReferer(Context context, String url, String flag) {
        GoToH5PageUtils.startWithReferer(context, url, flag);
    }

    @Override
    public void startProductDetailActivity(Context context, String skuUid, String yeji_uuid) {
        ProductDetailActivity.startProductDetailActivity(context, skuUid, yeji_uuid);

    }

    @Override
    public Fragment getFragment(String fragment_clazz, Bundle bundle) {
        try {
            // The named class needs an accessible no-argument constructor; when lookup or
            // construction fails, the stack trace is printed and null is returned, so callers must
            // handle null.
            Class cls = Class.forName(fragment_clazz);
            Fragment fragment = (Fragment) cls.newInstance();
            // The given bundle becomes the fragment's arguments unchanged.
            fragment.setArguments(bundle);
            return fragment;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public RecyclerView.Adapter getSuperRcvAdapter(List items, final Activity activity) {
        return new SuperRcvAdapter(items, activity) {
            @Override
            public SuperRcvHolder generateCoustomViewHolder(int viewType) {
                // View types map as follows: -1 gives an empty placeholder, 1 gives a banner, and
                // every other value, such as 0 or 2, gives a recommended-product holder.
                switch (viewType) {
                    case -1:
                        View emptyView = LayoutInflater.from(activity).inflate(R.layout.item_empty, null, false);
                        return new EmptyHolder(emptyView);
                    case 1:
                        View bannerView = LayoutInflater.from(activity).inflate(R.layout.item_newspaper_banner, null, false);
                        return new CartBannerHolder(bannerView);
                    default:
                        // This branch inflates through the adapter's own inflate helper rather
                        // than through LayoutInflater as the other two branches do.
                        return new CartRecommendProductHolder(activity,
                                CartRecommendProductHolder.ITEM_TYPE.CLASS_SELECE,
                                inflate(R.layout.item_img_desc_text), 2);
                }
            }
        };
    }

    @Override
    public Activity getCurrActivity() {
        return App.currActivity;
    }


    @Override
    public void startActivity(Class claz, Context context, Bundle bundle) {
        // The target class comes from the caller, so this opens any activity with the given
        // extras.
        Intent intent = new Intent(context, claz);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    public String getOrderUrl(String customerUuid) {
        StringBuffer sb = new StringBuffer();
        // The key parameter is the current time in milliseconds, so two calls produce different
        // URLs; for customerUuid "abc" the result ends with "&key=<millis>&customerUuid=abc".
        sb.append("https://h5.mall.example/").append("order/check")
                .append("?isQuick=true")
                .append("&source=app")
                .append("&from=detail")
                .append("&key=").append(System.currentTimeMillis())
                .append("&customerUuid=").append(customerUuid);
        return sb.toString();
    }

    @Override
    public void gotoH5(Context ctx, String url, String title) {
        // The H5 page is opened through GoToH5PageUtils with the final flag always true.
        GoToH5PageUtils.startIsFromBrowser(ctx, url, title, true);
    }

    @Override
    public String getCurrVersion() {
        // The version name is read from the installed package at call time.
        return AppUtils.getAppVersionName();
    }

    /**
     * 获取当前应用在网易云信的登录信息
     *
     * @return 当前应用在网易云信的登录信息，账号或令牌为空时返回 null
     */
    private LoginInfo getLoginInfo() {
        // Credentials come from the "sp_user" preferences file, under the customer uuid and token
        // keys.
        SPUtils spUtils = SPUtils.getInstance("sp_user");
        String account = spUtils.getString("sp_customerUuid");
        String token = spUtils.getString("sp_yxtokenId");
        // Both values must be non-empty; for example a saved account with an empty token returns
        // null, so NIM starts with no login info.
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token))
            return new LoginInfo(account, token);
        else {
            return null;
        }
    }
}
