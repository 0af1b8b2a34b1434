/*
 * Posts app-wide notifications over the default EventBus. Every method wraps a CommonEvent code
 * and an optional payload (a HomeCategoryHeight, an id string, or otherwise null) in a
 * MessageEventEntity whose first argument is true, then posts it. Senders and subscribers share
 * only the code, so any subscriber on the default bus that checks that code reacts. None of the
 * methods keep state. changeTabbar is the only one that also changes the activity stack before
 * posting.
 */
package com.netease.nim.yunduo.utils;

import com.blankj.utilcode.util.ActivityUtils;
import com.netease.nim.yunduo.author.bean.MessageEventEntity;
import com.netease.nim.yunduo.constants.CommonEvent;
import com.netease.nim.yunduo.ui.home.bean.HomeCategoryHeight;
import com.netease.nim.yunduo.ui.mymain.MainActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Each sender differs only in its code and payload, and some codes are posted from more than one
 * place: sendRefreshMineData and refreshMinePage post the identical EVENT_REFRESHMINE_SUCCESS
 * event.
 */
public class EventBusUtils {


    /** 请求定位 **/
    public static void sendRequestLocation() {
        // With a null payload, subscribers learn nothing beyond the event code itself.
        MessageEventEntity event = new MessageEventEntity(true, null, CommonEvent.EVENT_REQUEST_LOCATION);
        EventBus.getDefault().post(event);
    }

    /** 刷新购物车状态 **/
    public static void sendRefreshShopCartData() {
        MessageEventEntity event = new MessageEventEntity(true, null, CommonEvent.EVENT_REFRESHSHOPCART_SUCCESS);
        EventBus.getDefault().post(event);
    }
    /** 刷新小助手消息状态 **/
    public static void sendRefreshMessageData() {
        MessageEventEntity event = new MessageEventEntity(true, null, CommonEvent.EVENT_REFRESHMESSAGE_NUMBER_SUCCESS);
        EventBus.getDefault().post(event);
    }
    /** 刷新我的 **/
    public static void sendRefreshMineData() {
        MessageEventEntity event = new MessageEventEntity(true, null, CommonEvent.EVENT_REFRESHMINE_SUCCESS);
        EventBus.getDefault().post(event);
    }

    //用于关闭登录提醒弹窗
    public static void sendCloseAlertLogin() {
        MessageEventEntity event = new MessageEventEntity(true, null, CommonEvent.EVENT_ALERT_LOGIN_CLOSE);
        EventBus.getDefault().post(event);
    }

    /**
     * 刷新测试报告
     */
    public static void sendRefreshReport() {
        MessageEventEntity event = new MessageEventEntity(true, null, CommonEvent.EVENT_TAB_REPORT);
        EventBus.getDefault().post(event);
    }

    /**
     * 刷新消息列表
     */
    public static void sendRefreshMessage() {
        MessageEventEntity event = new MessageEventEntity(true, null, CommonEvent.EVENT_TAB_MESSAGE);
        EventBus.getDefault().post(event);
    }


    public static void sendRefreshShopCart() {
        // Uses a different code from sendRefreshShopCartData (EVENT_REFRESHSHOPCART_SUCCESS);
        // ShoppingCartFragment reloads the cart on either.
        MessageEventEntity event = new MessageEventEntity(true, null, CommonEvent.EVENT_TAB_SHOPCART);
        EventBus.getDefault().post(event);
    }

    public static void sendRefreshMine() {
        MessageEventEntity event = new MessageEventEntity(true, null, CommonEvent.EVENT_TAB_MINE);
        EventBus.getDefault().post(event);
    }

    /**
     * 点击关闭消息页面
     */
    public static void messageClose() {
        MessageEventEntity event = new MessageEventEntity(true, null, CommonEvent.EVENT_MESSAGE_CLOSE);
        EventBus.getDefault().post(event);
    }

    /**
     * 点击关闭购物车页面
     */
    public static void shopCartClose() {
        MessageEventEntity event = new MessageEventEntity(true, null, CommonEvent.EVENT_SHOPCART_CLOSE);
        EventBus.getDefault().post(event);
    }

    /**
     * 记录首页品类导航高度
     */
    public static void homeCategoryHeight(HomeCategoryHeight data) {
        // The HomeCategoryHeight object travels as the payload, so subscribers read the height
        // from the event they receive.
        MessageEventEntity event = new MessageEventEntity(true, data, CommonEvent.EVENT_HOMECATEGORYHEIGHT_SUCCESS);
        EventBus.getDefault().post(event);
    }

    /**
     * 点击领取
     */
    public static void cashCoupon(String productUuid) {
        // The product UUID is the payload, carried under the EVENT_CRASHCOUPON_SUCCESS code.
        MessageEventEntity event = new MessageEventEntity(true, productUuid, CommonEvent.EVENT_CRASHCOUPON_SUCCESS);
        EventBus.getDefault().post(event);
    }

    /**
     * 去查看商品
     */
    public static void product(String itemId) {
        // product, live and content follow one pattern: the id string is the payload, and the code
        // tells subscribers whether it is a product, live or article id.
        MessageEventEntity event = new MessageEventEntity(true, itemId, CommonEvent.EVENT_PRODUCT_SHARE);
        EventBus.getDefault().post(event);
    }

    public static void live(String liveUuid) {
        MessageEventEntity event = new MessageEventEntity(true, liveUuid, CommonEvent.EVENT_LIVE_SHARE);
        EventBus.getDefault().post(event);
    }


    public static void content(String articleUuid) {
        MessageEventEntity event = new MessageEventEntity(true, articleUuid, CommonEvent.EVENT_CONTENT_SHARE);
        EventBus.getDefault().post(event);
    }

    public static void refreshMinePage() {
        MessageEventEntity event = new MessageEventEntity(true, null, CommonEvent.EVENT_REFRESHMINE_SUCCESS);
        EventBus.getDefault().post(event);
    }

    public static void refreshHomePage() {
        MessageEventEntity event = new MessageEventEntity(true, null, CommonEvent.EVENT_REFRESHHOME_SUCCESS);
        EventBus.getDefault().post(event);
    }

    /*改变tabbar页面切换*/
    public static void changeTabbar(String code) {
        // Closes every activity stacked above MainActivity before posting. False keeps
        // MainActivity itself and true plays the exit animation. MainActivity is therefore on top
        // when it handles EVENT_TABBAR_SELECT, with code naming the tab.
        ActivityUtils.finishToActivity(MainActivity.class,false,true);
        MessageEventEntity event = new MessageEventEntity(true, code, CommonEvent.EVENT_TABBAR_SELECT);
        EventBus.getDefault().post(event);
    }
}
