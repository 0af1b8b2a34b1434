package com.netease.nim.yunduo.ui.mymain;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.welvilio.agent.android.engine.external.ActivityInfo;
import com.galsalor.lib_common.constants.AppGlobals;
import com.galsalor.lib_common.utils.SharedPreferencesUtil;
import com.galsalor.lib_common.utils.ToastUtils;
import com.galsalor.lib_common.utils.cache.LocalCacheUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.recent.RecentContactsCallback;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.netease.nim.yunduo.App;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.MessageEventEntity;
import com.netease.nim.yunduo.author.bean.WorkChangeBean;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.constants.CommonEvent;
import com.netease.nim.yunduo.constants.MessageEvent;
import com.netease.nim.yunduo.factory.ModuleFactory;
import com.netease.nim.yunduo.home.fragment.MainNavigateTabBarUtil;
import com.netease.nim.yunduo.nim.customer.CustomAttachParser;
import com.netease.nim.yunduo.nim.customer.CustomAttachment;
import com.netease.nim.yunduo.nim.customer.MsgViewHolderDefCustom;
import com.netease.nim.yunduo.nim.customer.MyReceiver;
import com.netease.nim.yunduo.nim.customer.OrderCardAttachment;
import com.netease.nim.yunduo.nim.customer.OrderCardMsgViewHolder;
import com.netease.nim.yunduo.nim.customer.ProductCardAttachment;
import com.netease.nim.yunduo.nim.customer.ProductCardMsgViewHolder;
import com.netease.nim.yunduo.nim.location.NimLocationProvider;
import com.netease.nim.yunduo.nim.mixpush.NIMMixPushMessageHandler;
import com.netease.nim.yunduo.nim.mixpush.NIMPushContentProvider;
import com.netease.nim.yunduo.nim.reminder.ReminderItem;
import com.netease.nim.yunduo.nim.reminder.ReminderManager;
import com.netease.nim.yunduo.nim.utils.NIMUtils;
import com.netease.nim.yunduo.ui.alert.AlertActivity;
import com.netease.nim.yunduo.ui.alert.AlertLoginActivity;
import com.netease.nim.yunduo.ui.livevideo.LiveAudienceActivity;
import com.netease.nim.yunduo.ui.livevideo.bean.VideoLiveInfoBean;
import com.netease.nim.yunduo.ui.livevideo.util.TcLoginMgrUtil;
import com.netease.nim.yunduo.ui.protocol_privacy.ProtocolPrivacyActivity;
import com.netease.nim.yunduo.utils.AppLoginUtils;
import com.netease.nim.yunduo.utils.ClipboardUtils;
import com.netease.nim.yunduo.utils.EventBusUtils;
import com.netease.nim.yunduo.utils.GsonUtil;
import com.netease.nim.yunduo.utils.SPUtils;
import com.netease.nim.yunduo.utils.SharedContentReviewUtils;
import com.netease.nim.yunduo.utils.StatusBarUtils;
import com.netease.nim.yunduo.utils.StringUtil;
import com.netease.nim.yunduo.utils.WebViewCookieUtil;
import com.netease.nim.yunduo.widget.MainNavigateTabBar;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.mixpush.NIMPushClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tcl.tcastsdk.mediacontroller.TCLDeviceManager;
import com.tcl.tcastsdk.mediacontroller.TCLOnlineVideoPlayerProxy;
import com.tcl.tcastsdk.mediacontroller.TCLRemoteControlProxy;
import com.tcl.tcastsdk.mediacontroller.TCLVideoPlayerProxy;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements MainContract.mainView, ReminderManager.UnreadNumChangedCallback {
    private static final String BUNDLE_FRAGMENTS_KEY = "android:support:fragments";
    @BindView(R.id.navigateTabBar)
    MainNavigateTabBar navigateTabBar;
    @BindView(R.id.center_btn)
    LinearLayout centerBtn;

    private int nimUnreadNumber = 0;
    private int otherUnreadNumber = 0;
    private Map<String, Integer> messageCountMap = new HashMap<>();
    MainNavigateTabBarUtil util;

    final int REQUEST_READ_PHONE_STATE = 101;

    private long exitTime = 0;
    private boolean isInitTcast;
    private MainPresenter presenter;

    @Override
    public int bindLayout() {
        if (ModuleFactory.getInstance().isLiby()) {
            StatusBarUtils.setColor(getWindow(), ContextCompat.getColor(this, R.color.black));
        } else {
            StatusBarUtils.setTransparent(this);
        }
        //设置文字颜色
        StatusBarUtils.setTextDark(this, true);// 修改文字颜色为黑色
        return R.layout.activity_main2;
    }

    @Override
    public void doBusiness(Context mContext) {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .init();
        presenter = new MainPresenter(this);
        EventBus.getDefault().register(this);
        LocalCacheUtils.getDelayTime();
        initNavigation();
        //云信
        initNIMUikit();
        initRefreshStyle();

        MyReceiver receiver = new MyReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.CUSTOMER_MESSAGE");
        this.registerReceiver(receiver, filter);

        WebViewCookieUtil.insertCookie();
        showProtocolPrivacy();
    }

    public void autoLogin() {
        SPUtils instance = SPUtils.getInstance("sp_user");
        if (!instance.getString("sp_customerUuid").contains("tourists")) {
            String loginAccount = instance.getString("currentLoginAccount");
            String loginPassword = instance.getString("currentLoginPassword");
            if (!TextUtils.isEmpty(loginAccount) && !TextUtils.isEmpty(loginPassword)) {
                //账号密码自动登录
                Map<String, String> params = new HashMap<>();
                params.put("loginName", instance.getString("sp_login_name"));
                params.put("pwd", instance.getString("sp_pwd"));
                params.put("validateCode", "");
                params.put("deviceToken", App.deviceToken);
                presenter.accountLogin(params);
                ToastUtils.showLong(mContext, "账号密码登录");
            } else if (!TextUtils.isEmpty(instance.getString("currentLoginUnionId")) && !TextUtils.isEmpty(instance.getString("currentLoginOpenId"))) {
                //微信自动登录
                ToastUtils.showLong(mContext, "微信授权登录");
                Map<String, String> params = new HashMap<>();
                params.put("sendMobile", instance.getString("regPhone"));
                params.put("nickname", instance.getString("currentLoginName"));
                params.put("unionid", instance.getString("currentLoginUnionId"));
                params.put("openid", instance.getString("currentLoginOpenId"));
                params.put("iconurl", instance.getString("currentLoginIconUrl"));
                presenter.wxLogin(params);
            }
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        nimPushIntent();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        navigateTabBar.onSaveInstanceState(outState);
    }

    private void initNavigation() {
        util = new MainNavigateTabBarUtil();
        util.initNavigation(mContext, navigateTabBar);
        if (LocalCacheUtils.getControlState("video")) {
            centerBtn.setVisibility(View.VISIBLE);
        }
        navigateTabBar.setTabSelectListener(new MainNavigateTabBar.OnTabSelectedListener() {
            @Override

            public void onTabSelected(MainNavigateTabBar.ViewHolder holder) {
                String type = util.get(holder.tabIndex);
                switch (type) {
                    case "postkey":
                        EventBusUtils.sendRefreshReport();
                        break;
                    case "messagekey":
                        EventBusUtils.sendRefreshMessage();
                        break;
                    case "shopcart":
                        EventBusUtils.sendRefreshShopCart();
                        break;
                    case "mine":
                        EventBusUtils.sendRefreshMine();
                        break;
                }
                if ((util.get(holder.tabIndex)).equals("video")) {
                    if (!isInitTcast) {
                        initTcastSDK();
                        isInitTcast = true;
                    }
                }
                if ((util.get(holder.tabIndex)).equals("home")) {
                    if (App.isNeedAllRefresh) {
                        App.isNeedAllRefresh = false;
                        EventBusUtils.refreshHomePage();
                    }
                }
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if (App.clipboardStr != null && (App.clipboardStr.isEmpty() || App.clipboardStr.equals("null"))) {
                String content = ClipboardUtils.getClipContent();
                if (content != null && !content.equals("copy")) {
                    App.clipboardStr = content;
                }

                if (App.clipboardStr != null && !App.clipboardStr.isEmpty()) {
                    if (App.clipboardStr.contains("key_")) {
                        if (!AppLoginUtils.touristsToLogin())
                            presenter.requestCashCoupon(ClipboardUtils.getCouponString(App.clipboardStr));
                    } else if (App.clipboardStr.contains("pro_")) {
                        handler.sendEmptyMessageDelayed(0, 200);
                    } else if (App.clipboardStr.contains("live_")) {
                        handler.sendEmptyMessage(2);
                    } else if (App.clipboardStr.contains("con_")) {
                        handler.sendEmptyMessage(1);
                    } else {
                        wxCashCoupon();
                    }
                }
            } else {
                wxCashCoupon();
            }
        }
    }

    private void wxCashCoupon() {
        String wxCoupon = SPUtils.getInstance("sp_user").getString("currentLoginUnionId");
        if (!TextUtils.isEmpty(wxCoupon)) {
            wxCoupon = wxCoupon.replace("_", "|");
            presenter.requestCashCoupon(wxCoupon);
        }
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(getClass().getName());
        super.onResume();
        SharedContentReviewUtils.sharedInviterAdd();
        if (App.clipboardStr != null && !App.clipboardStr.isEmpty()) {
            if (App.clipboardStr.contains("key_")) {
                presenter.requestCashCoupon(ClipboardUtils.getCouponString(App.clipboardStr));
            }
            if (App.clipboardStr.contains("pro_")) {
                App.clipboardStr = "";
            }
            if (App.clipboardStr.contains("live_")) {
                handler.sendEmptyMessage(2);
            }
            if (App.clipboardStr.contains("con_")) {
                handler.sendEmptyMessage(1);
            }
        }
        if (!SPUtils.getInstance("sp_user").getString("sp_customerUuid").contains("tourists")) {
            presenter.requestMessageCount();
            presenter.requestMineCount("", "");
        }

        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        registerMsgUnreadInfoObserver(false);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 0:
                    SharedContentReviewUtils.toProduct(mContext, App.clipboardStr);
                    break;
                case 1:
                    SharedContentReviewUtils.toContent(mContext, App.clipboardStr);
                    App.clipboardStr = "";
                    break;
                case 2:
                    presenter.requestLive(SharedContentReviewUtils.toLive(App.clipboardStr));
                    break;
            }
            super.handleMessage(msg);
        }
    };
    // 云信消息监听

    @Override
    public void onUnreadNumChanged(ReminderItem item) {
        App.nimUnReadNumber = item.getUnread();
        nimUnreadNumber = item.getUnread();
        toShowMessage("messagekey", otherUnreadNumber + nimUnreadNumber);

        messageCountMap.put("3", nimUnreadNumber);
        EventBus.getDefault().post(new MessageEventEntity(true, messageCountMap, CommonEvent.EVENT_REFRESHMESSAGE_SUCCESS));
    }

    @Override
    public void onDestroyView() {

    }

    @Override
    public void resultFail(String msg) {

    }

    @Override
    public void dataForMine(int count) {
        toShowMessage("mine", count);
    }

    @Override
    public void dataForMessage(Map<String, Integer> resultData) {
        messageCountMap = resultData;
        otherUnreadNumber = resultData.containsKey("all") ? resultData.get("all") : 0;
        toShowMessage("messagekey", otherUnreadNumber + nimUnreadNumber);
    }

    @Override
    public void cashCouponData(String url) {
        Intent intent = new Intent(mContext, AlertActivity.class);
        intent.putExtra("title", "恭喜您领券成功!");
        intent.putExtra("content", "请点击<font color='#f47920'>“去查看”</font>进入钱包");
        intent.putExtra("url", url);
        intent.putExtra("type", "coupon");
        startActivity(intent);
    }

    @Override
    public void goLive(VideoLiveInfoBean data) {
        if (TextUtils.isEmpty(data.getRtmppullUrl()) || TextUtils.isEmpty(data.getLiveId())) {
            ToastUtils.showShort(this, "数据异常，缺推流地址或者房间id");
        } else {
            Intent intent = new Intent(this, LiveAudienceActivity.class);
            intent.putExtra("user_id", TcLoginMgrUtil.TcLoginAccount());
            intent.putExtra("pusher_id", data.getAuthorId());
            intent.putExtra("room_id", data.getId());
            intent.putExtra("member_count", TextUtils.isEmpty(data.getAudienceAmount()) ? "0" : data.getAudienceAmount());
            intent.putExtra("group_id", data.getLiveId());
            intent.putExtra("pull_url", data.getRtmppullUrl());
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public void appToChangeAccountsResult(String result) {
        WorkChangeBean workChangeBean = GsonUtil.changeGsonToBean(result, WorkChangeBean.class);
        if (workChangeBean != null) {
            SPUtils instance = SPUtils.getInstance("sp_user");
            App.userType = workChangeBean.getNowUserType();
            if (StringUtil.isNotNull(workChangeBean.getNowUserType())) {
                SharedPreferencesUtil.put(AppGlobals.getsApplication(), "account", "");
                SharedPreferencesUtil.put(AppGlobals.getsApplication(), "realname", "");
                if (workChangeBean.getNowUserType().equals("1")) {//个人身份切换
                    SharedPreferencesUtil.put(mContext, "identity", "personage");
                    SharedPreferencesUtil.put(mContext, "logintype", "login");
                    instance.put("sp_NOWcustomerUuid", workChangeBean.getNowCustomerUuid());
                    instance.put("sp_NOWsessionId", workChangeBean.getSessionId());
                    instance.put("sp_NOWtokenId", workChangeBean.getTokenId());
                } else {//工作身份切换
                    SharedPreferencesUtil.put(mContext, "identity", "work");
                    SharedPreferencesUtil.put(mContext, "logintype", "login");
                    instance.put("sp_WORKcustomerUuid", workChangeBean.getNowCustomerUuid());
                    instance.put("sp_WORKsessionId", workChangeBean.getSessionId());
                    instance.put("sp_WORKtokenId", workChangeBean.getTokenId());
                    instance.put("sp_NOWcustomerUuid", workChangeBean.getNowCustomerUuid());
                    instance.put("sp_NOWsessionId", workChangeBean.getSessionId());
                    instance.put("sp_NOWtokenId", workChangeBean.getTokenId());
                }
                EventBus.getDefault().post(new MessageEvent(true, 29700));
            }
        }
    }

    @Override
    public void wxLoginResult(String result) {
        System.out.println("--------------1111------------------" + result);
    }

    @Override
    public void accountLoginResult(String result) {
        System.out.println("--------------1111------------------" + result);
    }

    private void toShowMessage(String tag, int badge) {
        int index = util.indexOf(tag);
        navigateTabBar.showBadgeCount(index, badge);
    }

    /**
     * 初始化云信UI及自定义消息、推送相关配置
     */
    private void initNIMUikit() {
        if (NIMUtil.isMainProcess(this)) { // 云信只需要在主进程初始化
            // 设置地理位置提供者
            NimUIKit.setLocationProvider(new NimLocationProvider());
            // 注册自定义消息附件解析器
            NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
            // 注册自定义消息的ViewHolder
            NimUIKit.registerMsgItemViewHolder(ProductCardAttachment.class, ProductCardMsgViewHolder.class);
            NimUIKit.registerMsgItemViewHolder(OrderCardAttachment.class, OrderCardMsgViewHolder.class);
            NimUIKit.registerMsgItemViewHolder(CustomAttachment.class, MsgViewHolderDefCustom.class);

            // 注册推送消息处理及推送文案
            NIMPushClient.registerMixPushMessageHandler(new NIMMixPushMessageHandler());
            NimUIKit.setCustomPushContentProvider(new NIMPushContentProvider());

            //注册未读消息数量观察者
            registerMsgUnreadInfoObserver(true);
            //获取未读消息数量
            getUnReadNumber();

        }
    }

    private void getUnReadNumber() {
        // 注册最近联系人回调
        RecentContactsFragment fragment = new RecentContactsFragment();
        fragment.setContainerId(R.id.contacts_fragment);
        ((RecentContactsFragment) NIMUtils.addFragment(fragment, getSupportFragmentManager())).setCallback(new RecentContactsCallback() {
            @Override
            public void onRecentContactsLoaded() {
            }

            @Override
            public void onUnreadCountChange(int unreadCount) {
                ReminderManager.getInstance().updateSessionUnreadNum(unreadCount);
            }

            @Override
            public void onItemClick(RecentContact recent) {
            }

            @Override
            public String getDigestOfAttachment(RecentContact recent, MsgAttachment attachment) {
                return null;
            }

            @Override
            public String getDigestOfTipMsg(RecentContact recent) {
                return null;
            }
        });
    }

    /**
     * 注册未读消息数量观察者
     */
    private void registerMsgUnreadInfoObserver(boolean register) {
        if (register) {
            ReminderManager.getInstance().registerUnreadNumChangedCallback(this);
        } else {
            ReminderManager.getInstance().unregisterUnreadNumChangedCallback(this);
        }
    }


    @Override
    public void onBackPressed() {
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtils.showShort(AppGlobals.getsApplication(), String.format(getString(R.string.app_out_tip),getString(R.string.app_name)));
            exitTime = System.currentTimeMillis();
        } else {
            App.touristIsAlert = false;
            ActivityUtils.finishAllActivities();
        }
    }

    private void initTcastSDK() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE},
                    REQUEST_READ_PHONE_STATE);
        } else {
            /** TclSDK初始化 **/
            TCLDeviceManager.getInstance().addProxy(TCLOnlineVideoPlayerProxy.getInstance());
            TCLDeviceManager.getInstance().addProxy(TCLVideoPlayerProxy.getInstance());
            TCLDeviceManager.getInstance().addProxy(TCLRemoteControlProxy.getInstance());
        }
    }

    //-------------------------------------------
    // push推送处理

    // 处理push推送过来的消息
    private void nimPushIntent() {
        Intent intent = getIntent();
        if (intent == null) return;
        if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")
                || intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_SESSION_CONTENT")) {
            parseNotifyIntent(intent);
            //处理后清除推送附带的消息，避免重复处理
            intent.removeExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
            intent.removeExtra("com.netease.nim.EXTRA.NOTIFY_SESSION_CONTENT");
        } else if (NIMClient.getService(MixPushService.class).isFCMIntent(intent)) { // 判断是否 FCM 推送的 intent
            parseFCMNotifyIntent(NIMClient.getService(MixPushService.class).parseFCMPayload(intent)); // 处理 FCM 推送的 intent
        }
    }

    // 处理推送通知带来的会话消息，进入对应聊天
    private void parseNotifyIntent(Intent intent) {
        try {
            Serializable serializable = intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_SESSION_CONTENT");
            if (serializable == null || serializable.toString().isEmpty()) {
                return;
            }
            JSONArray json = JSONArray.parseArray(serializable.toString());
            if (json.size() <= 0) {
                return;
            }
            JSONObject objectJson = json.getJSONObject(0);
            String accountId = objectJson.getString("sessionId");
            NIMUtils.pushGoToChat(mContext, accountId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化刷新
     */
    private void initRefreshStyle() {
        ClassicsHeader.REFRESH_HEADER_PULLING = "下拉更新";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "更新中...";
        ClassicsHeader.REFRESH_HEADER_LOADING = "正在更新";
        ClassicsHeader.REFRESH_HEADER_RELEASE = "松开更新";
        ClassicsHeader.REFRESH_HEADER_FINISH = "更新完成";
        ClassicsHeader.REFRESH_HEADER_FAILED = "更新失败";
        ClassicsHeader.REFRESH_HEADER_UPDATE = "上次更新 M-d HH:mm";

        ClassicsFooter.REFRESH_FOOTER_PULLING = "上拉加载";
        ClassicsFooter.REFRESH_FOOTER_RELEASE = "松开加载";
        ClassicsFooter.REFRESH_FOOTER_LOADING = "加载中...";
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = "加载中...";
        ClassicsFooter.REFRESH_FOOTER_FINISH = "加载完成";
        ClassicsFooter.REFRESH_FOOTER_FAILED = "加载失败";
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "加载完成";
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.line_color, android.R.color.black);//全局设置主题颜色
            return new ClassicsHeader(context);
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
                    @Override
                    public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                        //指定为经典Footer
                        return new ClassicsFooter(context).setDrawableSize(20);
                    }
                }
        );
    }

    // 处理 FCM 推送过来的消息
    private void parseFCMNotifyIntent(String content) {
        Map customContentMap = JSON.parseObject(content, Map.class);
        String sessionId = (String) customContentMap.get("sessionID"); // 消息的会话 id
        String sessionTypeString = (String) customContentMap.get("sessionType"); // 消息的会话类型
        if (sessionId == null || sessionTypeString == null) return;
        int sessionTypeInt = Integer.valueOf(sessionTypeString);
        MessageBuilder.createEmptyMessage(sessionId, SessionTypeEnum.typeOfValue(sessionTypeInt), 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(MessageEventEntity messageEventEntity) {
        switch (messageEventEntity.getType()) {
            case CommonEvent.EVENT_TO_LOGIN://游客需要登录时弹出登录提示
                if (!App.touristIsAlert) {
                    startActivity(AlertLoginActivity.class);
                    App.touristIsAlert = true;
                    showProtocolPrivacy();
                }

                break;
            case CommonEvent.EVENT_REFRESH_PAGE://关闭登录提示并刷新各页面数据
                App.touristIsAlert = false;
                EventBusUtils.sendCloseAlertLogin();
                EventBusUtils.sendRefreshShopCartData();
                EventBusUtils.sendRefreshMessageData();
                EventBusUtils.sendRefreshMineData();
                break;

            case CommonEvent.EVENT_TABBAR_SELECT://切换到指定标签
                int index = util.indexOf(messageEventEntity.getObject().toString());
                navigateTabBar.setCurrentSelectedTab(index);
                break;

            case CommonEvent.EVENT_CRASHCOUPON_SUCCESS://领券
                presenter.requestCashCoupon(ClipboardUtils.getCouponString(messageEventEntity.getObject().toString()));
                break;

            case CommonEvent.EVENT_PRODUCT_SHARE://商品内容分享
                if (!AppLoginUtils.isTourists()) {
                    App.clipboardStr = "";
                    ClipboardUtils.clearClipboard();
                    ClipboardUtils.copyToClipboard(mContext, "copy");
                }
                App.clipboardStr = messageEventEntity.getObject().toString();
                handler.sendEmptyMessage(0);
                break;
            case CommonEvent.EVENT_CONTENT_SHARE://内容分享
                App.clipboardStr = messageEventEntity.getObject().toString();
                handler.sendEmptyMessage(1);
                break;
            case CommonEvent.EVENT_LIVE_SHARE://直播分享
                App.clipboardStr = messageEventEntity.getObject().toString();
                handler.sendEmptyMessage(2);
                break;
        }
    }


    private void showProtocolPrivacy() {
        try {
            boolean isFirst = SharedPreferencesUtil.getPrefBoolean(mContext, "isFirst", false);
            if (!isFirst) {
                startActivity(new Intent(mContext, ProtocolPrivacyActivity.class));
            }
        } catch (Exception e) {
            startActivity(new Intent(mContext, ProtocolPrivacyActivity.class));
            e.printStackTrace();
        }
    }

}
