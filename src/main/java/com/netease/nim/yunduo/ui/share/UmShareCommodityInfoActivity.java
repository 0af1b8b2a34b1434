/*
 * Full-screen share sheet that reads the share target from the launching Intent and shows only the
 * buttons that suit the action extra. Each tap goes one of three ways: straight to
 * UmengShareUtils, to a direct Umeng ShareAction for coupons, or through UmSharePresenter to the
 * share endpoint. The presenter calls back getProductInfo or getPostInfo with the server's JSON.
 * Those callbacks share the returned link or open Poster2ShareActivity, and then close this
 * screen. doBusiness creates the presenter, fills the fields that onClick reads and registers the
 * click listeners, so all click handling depends on it having run.
 */
package com.netease.nim.yunduo.ui.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.welvilio.agent.android.engine.external.MethodInfo;
import com.galsalor.lib_common.constants.AppGlobals;
import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.base.BasePostRequest;
import com.netease.nim.yunduo.constants.CommonNet;
import com.netease.nim.yunduo.utils.StringUtil;
import com.netease.nim.yunduo.utils.html5.BrowserActivity;
import com.galsalor.lib_shared.utils.umshare.UmengShareUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;
import java.util.Map;

public class UmShareCommodityInfoActivity extends BaseActivity implements View.OnClickListener, UmShareContract.View {
    @BindView(R.id.ll_friendcircle)
    LinearLayout ll_friendcircle;//朋友圈
    @BindView(R.id.ll_friend)
    LinearLayout ll_friend;//微信好友
    @BindView(R.id.ll_qqfriend)
    LinearLayout ll_qqfriend;//QQ好友
    @BindView(R.id.ll_qqspace)
    LinearLayout ll_qqspace;//QQ空间
    @BindView(R.id.ll_sina)
    LinearLayout ll_sina;//新浪微博
    @BindView(R.id.ll_kong)
    LinearLayout ll_kong;//空白处
    @BindView(R.id.tv_cancel)
    TextView mTv_cancel;//取消分享
    @BindView(R.id.rl_layout)
    RelativeLayout rl_layout;//总页面
    @BindView(R.id.share_hb)
    LinearLayout share_hb;
    @BindView(R.id.tv_share)
    TextView tvShare;
    /**
     * Created in doBusiness; its results come back through the getPostInfo and getProductInfo view
     * methods at the bottom of this class.
     */
    private UmSharePresenter presenter;

    //分享的参数
    private String title = "", content = "", url = "http://shop.fx.example/qcms/view/t/detail?id=3830367", imageUrl = "";
    private String action = "";//进入的类型1:代金券、2:商品的海报、3：新的app商品分享、4：app商品分享

    @Override
    public void doBusiness(Context mContext) {
        presenter = new UmSharePresenter(this);
        presenter.onCreate();

        // Missing extras fall back when StringUtil.isNull accepts them: url to the default product
        // page, and title and content to empty strings. imageUrl is kept as passed, and
        // couponShare substitutes the bundled logo when it is null.
        url = getIntent().getStringExtra("url");
        if (StringUtil.isNull(url)) {
            url = "http://shop.fx.example/qcms/view/t/detail?id=3830367";
        }
        title = getIntent().getStringExtra("title");
        if (StringUtil.isNull(title)) {
            title = "";
        }
        content = getIntent().getStringExtra("content");
        if (StringUtil.isNull(content)) {
            content = "";
        }
        imageUrl = getIntent().getStringExtra("imageUrl");
        action = getIntent().getStringExtra("action");
        // paramStr is JSON carrying productUuid and toUrl for the WeChat and poster buttons. When
        // it is absent, jsonObject stays null, and the buttons that need it check for that.
        String paramStr = getIntent().getStringExtra("paramStr");
        if (!StringUtil.isEmpty(paramStr)) {
            jsonObject = JSONObject.parseObject(paramStr);
        }
        // Stretches the window over the whole screen so the translucent root layout covers what
        // lies behind it. A Drawable alpha of 80 out of 255 makes the background about 31% opaque.
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        rl_layout.getBackground().setAlpha(80);

        ll_friendcircle.setOnClickListener(this);
        ll_friend.setOnClickListener(this);
        ll_qqfriend.setOnClickListener(this);
        ll_qqspace.setOnClickListener(this);
        ll_sina.setOnClickListener(this);
        ll_kong.setOnClickListener(this);
        mTv_cancel.setOnClickListener(this);
        share_hb.setOnClickListener(this);
        // Only buttons named here are made visible; all others keep their layout visibility.
        // Action 1 shows WeChat friend with the 24-hour coupon note, 2 and 3 add moments and the
        // poster button, and 4 adds moments without the poster. Any other value leaves the layout
        // as inflated.
        switch (action) {
            case "1":
                tvShare.setText("代金券24小时内领取有效");
                ll_friend.setVisibility(View.VISIBLE);
                break;
            case "2":
                ll_friend.setVisibility(View.VISIBLE);
                ll_friendcircle.setVisibility(View.VISIBLE);
                share_hb.setVisibility(View.VISIBLE);
                break;
            case "3":
                ll_friend.setVisibility(View.VISIBLE);
                ll_friendcircle.setVisibility(View.VISIBLE);
                share_hb.setVisibility(View.VISIBLE);
                break;
            case "4":
                ll_friend.setVisibility(View.VISIBLE);
                ll_friendcircle.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Forwards the result to UMShareAPI so the Umeng SDK can deliver the platform's reply to the
     * pending share listener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_account_commodityshare;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    /**
     * Read only by onClick, where each product and poster branch guards against it being null.
     */
    private JSONObject jsonObject = null;

    @Override
    public void onClick(View v) {
        // Welvilio click tracking: every path must reach onClickEventEnd, so avoid early returns
        // between the two calls.
        MethodInfo.onClickEventEnter(v, this);
        switch (v.getId()) {
            // Moments sharing goes through the server. The presenter posts productUuid and toUrl
            // with shareType newProductShare for action 3, or productShare for 2 and 4, and the
            // actual share to WEIXIN_CIRCLE happens later in getProductInfo. The progress dialog
            // is attached to the context held in BrowserActivity.mContext.
            case R.id.ll_friendcircle:
                if (jsonObject == null) {
                    ToastUtils.showShort(mContext, "分享失败");
                    break;
                }
                switch (action) {
                    case "2":
                        presenter.getProductInfo(jsonObject.getString("productUuid"), jsonObject.getString("toUrl"), "productShare", SHARE_MEDIA.WEIXIN_CIRCLE, BrowserActivity.mContext);
                        break;
                    case "3":
                        presenter.getProductInfo(jsonObject.getString("productUuid"), jsonObject.getString("toUrl"), "newProductShare", SHARE_MEDIA.WEIXIN_CIRCLE, BrowserActivity.mContext);
                        break;
                    case "4":
                        presenter.getProductInfo(jsonObject.getString("productUuid"), jsonObject.getString("toUrl"), "productShare", SHARE_MEDIA.WEIXIN_CIRCLE, BrowserActivity.mContext);
                        break;
                }
                break;
            case R.id.ll_friend:
                // Action 1 skips the null check because the coupon share uses only the Intent's
                // url, title, content and imageUrl, never jsonObject.
                if (jsonObject == null && !action.equals("1")) {
                    ToastUtils.showShort(mContext, "分享失败");
                    break;
                }
                switch (action) {
                    case "1":
                        couponShare();
                        break;
                    case "2":
                        presenter.getProductInfo(jsonObject.getString("productUuid"), jsonObject.getString("toUrl"), "productShare", SHARE_MEDIA.WEIXIN, BrowserActivity.mContext);
                        break;
                    case "3":
                        presenter.getProductInfo(jsonObject.getString("productUuid"), jsonObject.getString("toUrl"), "newProductShare", SHARE_MEDIA.WEIXIN, BrowserActivity.mContext);
                        break;
                    case "4":
                        presenter.getProductInfo(jsonObject.getString("productUuid"), jsonObject.getString("toUrl"), "productShare", SHARE_MEDIA.WEIXIN, BrowserActivity.mContext);
                        break;
                }
                break;
            case R.id.ll_qqfriend:
                // QQ friend prefixes url with CommonNet.SHARE_URL, while QZONE below shares url
                // unchanged. Neither needs jsonObject or the server round trip.
                UmengShareUtils.shareWeb(this, CommonNet.SHARE_URL + url, title, content, imageUrl, R.mipmap.icon_logo, SHARE_MEDIA.QQ);
                break;
            case R.id.ll_qqspace:
                UmengShareUtils.shareWeb(this, url, title, content, imageUrl, R.mipmap.icon_logo, SHARE_MEDIA.QZONE);
                break;
            // Tapping the blank area or cancel closes the sheet without sharing.
            case R.id.ll_kong:
                finish();
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.share_hb:
                // The poster request uses shareType productPosterShare for action 2 and
                // newProductShare for action 3; other actions do nothing here. The result arrives
                // in getPostInfo.
                if (jsonObject == null) {
                    ToastUtils.showShort(mContext, "生成海报失败，请重试！");
                } else {
                    if (action.equals("2")) {
                        presenter.getPostInfo(jsonObject.getString("productUuid"), jsonObject.getString("toUrl"), "productPosterShare", BrowserActivity.mContext);
                    } else if (action.equals("3")) {
                        presenter.getPostInfo(jsonObject.getString("productUuid"), jsonObject.getString("toUrl"), "newProductShare", BrowserActivity.mContext);
                    }
                }
                break;
        }
        MethodInfo.onClickEventEnd();
    }

    /**
     * Builds a web card from url, title and content, with imageUrl or the bundled logo as
     * thumbnail. It shares the card directly to WeChat friends, without the server call used for
     * products.
     */
    private void couponShare() {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(content);
        if (StringUtil.isNull(imageUrl)) {
            web.setThumb(new UMImage(this, R.mipmap.icon_logo));
        } else {
            web.setThumb(new UMImage(this, imageUrl));
        }
        //通过UM实现微信好友的分享
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                // The coupon number is the cashCouponNo query parameter of url:
                // "...?cashCouponNo=ABC" gives "ABC", and without that parameter it is null and is
                // passed on as null. The server is told as soon as the share starts, before the
                // user completes or cancels it.
                String cashCouponNo = Uri.parse(url).getQueryParameter("cashCouponNo");//优惠券id
                updateCashCoupon(cashCouponNo);
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                // The platform is compared by enum name. Any platform other than WEIXIN_FAVORITE
                // counts as a completed share, and both paths close the sheet.
                if (platform.name().equals("WEIXIN_FAVORITE")) {
                    ToastUtils.showLong(AppGlobals.getsApplication(), "收藏成功");
                    finish();
                } else {
                    ToastUtils.showLong(AppGlobals.getsApplication(), "分享成功");
                    finish();
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                // A throwable is only logged, and the failure toast appears only when none is
                // given. The sheet stays open in both cases.
                if (t != null) {
                    Log.d("throw", "throw:" + t.getMessage());
                } else {
                    ToastUtils.showLong(AppGlobals.getsApplication(), "分享失败");
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                ToastUtils.showLong(AppGlobals.getsApplication(), "分享取消");
                finish();
            }
        }).share();
    }

    /**
     * Sends the coupon number with fixed source and device values. On success it broadcasts
     * countRefresh through LocalBroadcastManager, which notifies in-process receivers of that
     * action, and then closes the sheet. A failed request is ignored.
     */
    private void updateCashCoupon(String couponId) {
        Map<String, String> params = new HashMap<>();
        params.put("cashCouponNo", couponId);
        params.put("source", "APP");
        params.put("device", "Android");

        String URL = "https://api.example/prdapi/appcustomer/updateCashCoupon";
        BasePostRequest request = new BasePostRequest();
        request.requestString(URL, params, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String response, String state, String status) {
                Intent intent = new Intent("countRefresh");
                LocalBroadcastManager.getInstance(AppGlobals.getsApplication()).sendBroadcast(intent);//发送广播
                finish();
            }

            @Override
            public void requestFail(String state, String status) {
            }
        });
    }

    @Override
    public void onDestroyView() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Receives the server JSON from the presenter and hands its posterImgPath to
     * Poster2ShareActivity with showTip set. This sheet then closes, so only the poster screen
     * remains.
     */
    @Override
    public void getPostInfo(JSONObject result) {
        Intent intent = new Intent(mContext, Poster2ShareActivity.class);
        intent.putExtra("posterUrl", result.getString("posterImgPath"));
        intent.putExtra("showTip", true);
        startActivity(intent);
        finish();
    }

    /**
     * Shares posterImgPath when the response has that key, otherwise productUrl, otherwise an
     * empty string. For example, {"productUrl":"p"} shares "p", while
     * {"posterImgPath":"i","productUrl":"p"} shares "i". Title, content and imageUrl still come
     * from this activity's Intent.
     */
    @Override
    public void getProductInfo(JSONObject result, SHARE_MEDIA shareMedia) {
        System.out.println("---------------------productUrl:" + result.getString("productUrl"));
        String productUrl = result.containsKey("productUrl") ? result.getString("productUrl") : "";
        UmengShareUtils.shareWeb(this, result.containsKey("posterImgPath") ? result.getString("posterImgPath") : productUrl, title, content, imageUrl, R.mipmap.icon_logo, shareMedia);
        finish();
    }
}
