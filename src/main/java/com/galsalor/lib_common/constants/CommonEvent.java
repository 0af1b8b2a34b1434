package com.galsalor.lib_common.constants;

/**
 * Des:Event事件常量
 */


public class CommonEvent {
    /**
     * Every code here is a multiple of 1100 (3300 = 3 × 1100, 55000 = 50 × 1100), but the order in
     * this file is not numeric. Handlers match on the int value alone, not on the field name.
     */
    public static final int EVENT_HOMECATEGORYHEIGHT_SUCCESS = 41800;//底部购物车view高度
    public static final int EVENT_SENDMESSAGE_SUCCESS = 42900;//发消息
    public static final int EVENT_CONTENT_SHARE = 39600;//内容分享
    public static final int EVENT_PRODUCT_SHARE = 38500;//商品分享
    public static final int EVENT_TABBAR_SELECT = 37400;//选择底部tab
    public static final int EVENT_CRASHCOUPON_SUCCESS = 36300;//优惠券购物车
    public static final int EVENT_ADDUMADDRESS_SUCCESS = 25300;//新增车主地址回调
    public static final int EVENT_ADDUM_SUCCESS = 24200;//新增车主回调
    public static final int EVENT_KEJIAN_SUCCESS = 23100;//克鉴 成功回调
    public static final int EVENT_HOME_SUCCESS = 22000;//首页 成功回调
    public static final int EVENT_LOGINOUTH5ACTIVITY_SUCCESS = 20900; //退出登录
    public static final int EVENT_JSVERSION_SUCCESS = 27500; //角标更新
    public static final int EVENT_SHOWTAB_SUCCESS = 17600;//暂估tab
    public static final int EVENT_HIDETAB_SUCCESS = 18700;//取消暂估
    public static final int EVENT_LOGINOUTH5_SUCCESS = 19800;//Js成功退出登录
    public static final int EVENT_ADDRESS_SUCCESS = 29700;//新增收货地址 成功回调
    public static final int EVENT_H5_BACK = 3300;//H5 返回
    public static final int EVENT_H5_2HOME = 6600;//H5 去首页
    public static final int EVENT_H5_2ME = 7700;//H5 去我的
    public static final int EVENT_H5_2CART = 8800;//H5 去购物车
    public static final int EVENT_H5_MESSAGE = 11000;//H5 发起会话窗口
    public static final int EVENT_H5_REPORT = 12100;//H5 举报
    public static final int EVENT_H5_ME = 13200; //H5 申请开票
    public static final int WX_ORDER = 15400;//H5 微信支付
    public static final int QQ_ORDER = 16500;//H5 QQ钱包支付
    public static final int EVENT_APP_QUIT = 9900;//退出APP
    public static final int EVENT_AUTOLOGIN_SUCCESS = 4400;//  重新登录成功
    public static final int EVENT_TO_LOGIN = 55000;//登录成功
    public static final int EVENT_REFRESHSHOPCART_SUCCESS = 34100;//刷新购物车数据 成功回调
    public static final int EVENT_REFRESHHOME_SUCCESS = 40700;//首页刷新
    public static final int EVENT_REFRESHMESSAGE_NUMBER_SUCCESS = 35200;//刷新未读消息个数
    public static final int EVENT_CREATE_ORDER = 14300;//创建订单
    public static final int EVENT_SERVICE_INIT_APP = 5500;//    开始加载原生首页
    public static final int EVENT_AUTOLOGIN = 1100;//      重新登录
    public static final int EVENT_LOGIN_TIME_OUT = 2200;//       登录过期
    public static final int EVENT_REFRESHMINE_SUCCESS = 33000; //刷新我的成功回调
    public static final int EVENT_CHANGE_ACCOUNT = 30800;//修改账号
    public static final int EVENT_OUTACCOUNT_SUCCESS = 28600;
    public static final int EVENT_REFRESHMESSAGE_SUCCESS = 26400; //刷新消息数量 成功回调
    /**
     * Being static final ints, these values are copied into every class that uses them at compile
     * time, so after changing a number, rebuild every module that reads it.
     */
    public static final int EVENT_REFRESH_PRICE = 30800;//切换网络刷新价格
    public static final int EVENT_REFRESH_MESSAGE = 31900; //刷新云信角标
    public static final int EVENT_REFRESH_NIM_MESSAGE = 44000; //每天刷新云信个数，即拉取个数
    public static final int EVENT_REFRESH_ORDER = 47300; //刷新订单

    public static final int EVENT_SHOPCART_CLOSE = 45100; //关闭购物车弹框
    public static final int EVENT_MESSAGE_CLOSE = 46200; //关闭云信联系商家
    /**
     * Private so the class is used only as a holder of constants and never instantiated.
     */
    private CommonEvent() {
    }
}
