/*
 * Static helpers around the NIM SDK: logging in, rebuilding saved credentials, parsing URL query
 * strings, opening peer-to-peer customer-service chats, sending product and order cards, and
 * adding fragments. The chat entry points strip "p2p-" to get an account id and read a per-account
 * timestamp from LocalCacheUtils. If there is none, or it is over ten minutes old,
 * saveCacheAndStart stores the time, inserts a local welcome text and opens the chat; otherwise
 * the chat opens directly. orderToChat and productToChat also record the account in a static field
 * that the card senders use as recipient, so one of them must run before a card is sent.
 */
package com.netease.nim.yunduo.nim.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import anet.channel.util.StringUtils;

import com.alibaba.fastjson.JSON;
import com.galsalor.lib_common.constants.AppGlobals;
import com.galsalor.lib_common.utils.ToastUtils;
import com.galsalor.lib_common.utils.cache.LocalCacheUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.yunduo.nim.customer.OrderCardAttachment;
import com.netease.nim.yunduo.nim.customer.ProductCardAttachment;
import com.netease.nim.yunduo.utils.SPUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NIMUtils {
    /**
     * Recipient for card messages. It stays empty until orderToChat or productToChat sets it, and
     * each later call to either overwrites it.
     */
    private static String toAccoundId = "";

    public static void yxLogin(String account, String token) {
        LoginInfo loginInfo = new LoginInfo(account, token);
        RequestCallback param = new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                System.out.println("-----------------------------param:" + param);
            }

            @Override
            public void onFailed(int code) {
                System.out.println("-----------------------------param:" + code);
            }

            @Override
            public void onException(Throwable exception) {
                System.out.println("-----------------------------param:" + exception);
            }
        };

        // The login completes asynchronously, and the callback above only prints the result,
        // failure code or exception.
        NIMClient.getService(AuthService.class).login(loginInfo).setCallback(param);

        // The true argument registers this sync-status observer with the SDK.
        NIMClient.getService(AuthServiceObserver.class).observeLoginSyncDataStatus(status -> {
                    if (status == LoginSyncStatus.BEGIN_SYNC) {
                    } else if (status == LoginSyncStatus.SYNC_COMPLETED) {
                    }
                }
                , true);
    }


    /**
     * Returns null when either the stored account or token is empty, so callers must handle a
     * missing login.
     */
    public static LoginInfo getLoginInfo() {
        SPUtils spUtils = SPUtils.getInstance("sp_user");
        String account = spUtils.getString("sp_customerUuid");
        String token = spUtils.getString("sp_yxtokenId");
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            return new LoginInfo(account, token);
        } else {
            return null;
        }
    }


    /**
     * 解析Url参数到Map
     *
     * @param url URL
     * @return 解析后的Map
     */
    public static Map<String, String> getUrlParams(String url) {
        Map<String, String> map = new HashMap<>(0);
        if (StringUtils.isBlank(url)) {
            return map;
        }
        // Splits on "&" and then on "=", keeping only pieces that give exactly two parts. For
        // example, "a=1&b&c=2=3&d=" yields only {a=1}, because split drops the trailing empty
        // value of "d=". A prefix such as "host?" stays part of the first key, and a later
        // duplicate key overwrites an earlier one.
        String[] params = url.split("&");
        for (int i = 0; i < params.length; i++) {
            String[] p = params[i].split("=");
            if (p.length == 2) {
                map.put(p[0], p[1]);
            }
        }
        return map;
    }

    /**
     * 从urlAllParams中获取key对应的参数值
     *
     * @param url   全部链接
     * @param param url=后的参数
     * @return 对应后值
     */
    public static String getParams(String url, String param) {
        String value = "";
        try {
            // Decoding runs before splitting, so "%26" and "%3D" in the input act as separators.
            // The method returns "" when the key is absent, its value is null or decoding fails.
            Map<String, String> urlParams = getUrlParams(URLDecoder.decode(url, "UTF-8"));
            if (urlParams.containsKey(param)) {
                String p = urlParams.get(param);
                if (p == null) {
                    return value;
                }
                return value = p;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Reads sessionId and orderInfo from the undecoded URL, with a missing key falling back to "".
     * Only sessionId is passed on, to webGoToChat.
     */
    public static void h5GoToChat(Context context, String url) {
        Map<String, String> urlParams = NIMUtils.getUrlParams(url);
        String sessionId = "";
        String orderInfo = "";
        if (urlParams.containsKey("sessionId")) {
            sessionId = urlParams.get("sessionId");
            if (sessionId == null) {
                sessionId = "";
            }
        }
        if (urlParams.containsKey("orderInfo")) {
            orderInfo = urlParams.get("orderInfo");
            if (orderInfo == null) {
                orderInfo = "";
            }
        }
        if (!orderInfo.isEmpty()) {
            // Malformed orderInfo JSON is ignored, so the chat still opens.
            try {
                JSON.parseObject(orderInfo);
            } catch (Exception ignored) {
            }
        }

        webGoToChat(context, sessionId);
    }


    /**
     * 订单聊天
     */
    public static void orderToChat(Context context, String sessionId) {
        if (TextUtils.isEmpty(sessionId)) {
            ToastUtils.showShort(context, "客服传参有误，请重试！");
            return;
        }
        // replace removes every occurrence, so "p2p-abc" becomes "abc".
        String accoundId = sessionId.replace("p2p-", "");
        toAccoundId = accoundId;
        String cacheData = (String) LocalCacheUtils.getCacheData(accoundId);
        if (cacheData != null) {
            // The cache holds the epoch milliseconds written by saveCacheAndStart; a non-numeric
            // entry makes parseLong throw NumberFormatException.
            long timeMillis = Long.parseLong(cacheData);
            // 距上次插入欢迎语超过10分钟则重新插入
            if (System.currentTimeMillis() - timeMillis > 600000L) {
                saveCacheAndStart(context, accoundId);
            } else {
                NimUIKit.startP2PSession(context, accoundId);
            }
        } else {
            saveCacheAndStart(context, accoundId);
        }
    }

    /**
     * Delegates to goToChatPage, so toAccoundId is left unchanged.
     */
    public static void webGoToChat(Context context, String sessionId) {
        goToChatPage(context, sessionId);
    }

    /**
     * Opens the session with the id exactly as given, without prefix stripping, the timestamp
     * check or a welcome text.
     */
    public static void pushGoToChat(Context context, String sessionId) {
        NimUIKit.startP2PSession(context, sessionId);
    }

    /**
     * Same flow as orderToChat, including setting toAccoundId; the explicit null-or-empty test
     * matches TextUtils.isEmpty.
     */
    public static void productToChat(Context context, String sessionId) {
        if (sessionId == null || sessionId.isEmpty()) {
            ToastUtils.showShort(context, "客服传参有误，请重试！");
            return;
        }
        String accoundId = sessionId.replace("p2p-", "");
        toAccoundId = accoundId;
        String cacheData = (String) LocalCacheUtils.getCacheData(accoundId);
        if (cacheData != null) {
            long timeMillis = Long.parseLong(cacheData);
            // 距上次插入欢迎语超过10分钟则重新插入
            if (System.currentTimeMillis() - timeMillis > 600000L) {
                saveCacheAndStart(context, accoundId);
            } else {
                NimUIKit.startP2PSession(context, accoundId);
            }
        } else {
            saveCacheAndStart(context, accoundId);
        }
    }


    /**
     * Addresses the message to toAccoundId, so before either chat entry point has run the
     * recipient is the initial empty string.
     */
    public static void sendProductCardMessage(ProductCardAttachment attachment) {
        IMMessage message = MessageBuilder.createCustomMessage(toAccoundId, SessionTypeEnum.P2P, attachment);
        sendCustomerMessage(message);
    }

    public static void sendOrderCardMessage(OrderCardAttachment attachment) {
        IMMessage message = MessageBuilder.createCustomMessage(toAccoundId, SessionTypeEnum.P2P, attachment);
        sendCustomerMessage(message);
    }


    /**
     * After the same welcome-text check as the other entry points, this also inserts a
     * default-constructed ProductCardAttachment as a local message on every call, in both
     * branches.
     */
    private static void goToChatPage(Context context, String sessionId) {
        if (sessionId == null || sessionId.isEmpty()) {
            ToastUtils.showShort(context, "客服传参有误，请重试！");
            return;
        }
        String accoundId = sessionId.replace("p2p-", "");

        String cacheData = (String) LocalCacheUtils.getCacheData(accoundId);
        if (cacheData != null) {
            long timeMillis = Long.parseLong(cacheData);
            // 距上次插入欢迎语超过10分钟则重新插入
            if (System.currentTimeMillis() - timeMillis > 600000L) {
                saveCacheAndStart(context, accoundId);
            } else {
                NimUIKit.startP2PSession(context, accoundId);
            }
        } else {
            saveCacheAndStart(context, accoundId);
        }
        ProductCardAttachment productCardAttachment = new ProductCardAttachment();
        IMMessage message = MessageBuilder.createCustomMessage(accoundId, SessionTypeEnum.P2P, productCardAttachment);
        NIMClient.getService(MsgService.class).insertLocalMessage(message, accoundId);
    }


    /**
     * The false argument means this is not a resend. On success it broadcasts the
     * CUSTOMER_MESSAGE_REFRESH action through the application context; the failure and exception
     * callbacks do nothing.
     */
    private static void sendCustomerMessage(IMMessage message) {
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                Intent intent = new Intent("android.intent.action.CUSTOMER_MESSAGE_REFRESH");
                AppGlobals.getsApplication().sendBroadcast(intent);
            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        });

    }


    /**
     * Stores the current time as a decimal string under the account id, which the ten-minute
     * checks later parse. It then inserts the welcome text as a local message only, not sent to
     * the server, before opening the chat.
     */
    public static void saveCacheAndStart(Context context, String accid) {
        LocalCacheUtils.saveCacheData(accid, System.currentTimeMillis() + "");
        IMMessage imMessage = MessageBuilder.createTextMessage(accid, SessionTypeEnum.P2P, "您好，我是您的专属客服，如果我不能第一时间回复您，请您拨打热线4001234567咨询，我们将竭诚为您服务。");
        NIMClient.getService(MsgService.class).insertLocalMessage(imMessage, accid);
        NimUIKit.startP2PSession(context, accid);
    }

    /**
     * Logs out of the SDK auth service first, then the UI kit.
     */
    public static void logout(){
        NIMClient.getService(AuthService.class).logout();
        NimUIKit.logout();
    }

    /**
     * Wraps addFragments for a single fragment. It returns the fragment already occupying the
     * container if there is one, otherwise the given fragment.
     */
    public static TFragment addFragment(TFragment fragment, FragmentManager supportFragmentManager) {
        List<TFragment> fragments = new ArrayList<>(1);
        fragments.add(fragment);
        fragments = addFragments(fragments, supportFragmentManager);
        return fragments.get(0);
    }

    /**
     * For each fragment, this looks up what already occupies its container id. Empty containers
     * get the fragment added in one shared transaction, while occupied ones yield the existing
     * fragment instead, and the result keeps input order. Two inputs sharing a container id are
     * both added, because the lookup cannot see the uncommitted transaction.
     */
    public static List<TFragment> addFragments(List<TFragment> fragments, FragmentManager supportFragmentManager) {
        List<TFragment> added = new ArrayList<>(fragments.size());
        FragmentTransaction trans = supportFragmentManager.beginTransaction();
        boolean commit = false;
        for (int i = 0; i < fragments.size(); i++) {
            TFragment fragment = fragments.get(i);
            int containerId = fragment.getContainerId();
            TFragment fragmentInActivity = (TFragment) supportFragmentManager.findFragmentById(containerId);
            if (fragmentInActivity == null) {
                trans.add(containerId, fragment);
                commit = true;
            } else {
                fragment = fragmentInActivity;
            }
            added.add(i, fragment);
        }
        // Commits only when something was added. commitAllowingStateLoss lets this run after state
        // has been saved, and any exception from the commit is swallowed, so callers still get the
        // list.
        if (commit) {
            try {
                trans.commitAllowingStateLoss();
            } catch (Exception e) {
            }
        }
        return added;
    }
}
