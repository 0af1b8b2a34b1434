/*
 * Defines int codes that name app events, from login and tab switching to live-room actions,
 * sharing and order payment. Every value is n × 1100 with n between 1 and 62, so the lowest is
 * 1100 and the highest is 68200. The private constructor means the class is only ever used through
 * its static fields, and a receiver only reacts when the code it gets equals one of these ints
 * exactly.
 */
package com.netease.nim.yunduo.constants;

public class CommonEvent {

    /**
     * Private, so no instance can be created and the codes are read only statically.
     */
    private CommonEvent() {
    }

    /**
     * 3300 is 3 × 1100. The codes are not declared in numeric order, so scan the whole class
     * before using a multiple for a new event.
     */
    public static final int EVENT_H5_BACK = 3300;  //h5返回事件

    public static final int EVENT_SERVICE_INIT_APP = 5500;  //初始化所有的sdk

    /**
     * The login group uses 1100, 2200 and 4400, since 3300 belongs to EVENT_H5_BACK above.
     */
    public static final int EVENT_AUTOLOGIN = 1100 ;  //自动登录
    public static final int EVENT_LOGIN_TIME_OUT = 2200 ;  //登录超时
    public static final int EVENT_AUTOLOGIN_SUCCESS = 4400 ;  //自动登录成功
    public static final int EVENT_LOGINOUTH5_SUCCESS = 19800 ;  //退出登录调起的h5页面成功
    public static final int EVENT_LOGINOUTH5ACTIVITY_SUCCESS = 20900 ;  //退出登录调起的h5 activity成功
    public static final int EVENT_HIDETAB_SUCCESS = 18700 ;  //主页调用h5页面隐藏tab成功
    public static final int EVENT_SHOWTAB_SUCCESS = 17600 ;  //主页调用h5页面显示tab成功
    public static final int EVENT_HOME_SUCCESS = 22000 ;  //首页处理成功
    public static final int EVENT_KEJIAN_SUCCESS = 23100 ;  //显示或隐藏可见信息成功
    public static final int EVENT_ADDUM_SUCCESS = 24200 ;  //绑定或取消绑定Um成功
    public static final int EVENT_ADDUMADDRESS_SUCCESS = 25300 ;  //绑定或取消绑定Um地址成功
    public static final int EVENT_REFRESHMESSAGE_SUCCESS = 26400 ;  //请求信息列表
    public static final int EVENT_JSVERSION_SUCCESS = 27500 ;  //验证js版本
    public static final int EVENT_OUTACCOUNT_SUCCESS = 28600 ;  //修改绑定成功后的验证
    public static final int EVENT_ADDRESS_SUCCESS = 29700 ;
    public static final int EVENT_REFRESH_PRICE = 30800 ;  //刷新首页价格
    public static final int EVENT_CHANGE_ACCOUNT = 30800 ;  //跳转拉起切换用户
    public static final int EVENT_REFRESH_MESSAGE = 31900 ;  //刷新消息
    public static final int EVENT_REFRESHMINE_SUCCESS = 33000 ;  //刷新我的页面
    public static final int EVENT_REFRESHSHOPCART_SUCCESS = 34100 ;  //刷新购物车
    public static final int EVENT_REFRESHMESSAGE_NUMBER_SUCCESS = 35200 ;  //刷新消息页设备数量
    public static final int EVENT_CRASHCOUPON_SUCCESS = 36300 ;  //直播间砸金蛋
    public static final int EVENT_TABBAR_SELECT = 37400 ;  //设置tabbar选中状态
    public static final int EVENT_PRODUCT_SHARE = 38500 ;  //商品分享
    public static final int EVENT_CONTENT_SHARE = 39600 ;  //内容分享
    public static final int EVENT_REFRESHHOME_SUCCESS = 40700 ;  //用于刷新首页数据
    public static final int EVENT_HOMECATEGORYHEIGHT_SUCCESS = 41800 ;  //高度回调
    public static final int EVENT_SENDMESSAGE_SUCCESS = 42900 ;  //发送消息列表
    public static final int EVENT_REFRESH_NIM_MESSAGE = 44000 ;  //刷新云信消息页数据
    public static final int EVENT_SHOPCART_CLOSE = 45100 ;  //关闭购物车
    public static final int EVENT_MESSAGE_CLOSE = 46200 ;  //关闭消息页
    public static final int EVENT_REFRESH_ORDER = 47300 ;  //刷新订单
    public static final int EVENT_REFRESH_LIVE = 48400 ;  //刷新直播
    public static final int EVENT_RECOMMEND_LIVE = 49500 ;  //是否仅推荐直播间
    /**
     * The live-room codes 50600 to 53900 continue the 1100 step after EVENT_RECOMMEND_LIVE
     * (49500).
     */
    public static final int LIVE_EXPLAIN_PRODUCT= 50600 ;  //直播间产品讲解
    public static final int LIVE_CANCEL_PRODUCT= 51700 ;  //直播间取消讲解产品
    public static final int LIVE_SEND_COUPON= 52800 ;  //直播间发放优惠卷
    public static final int LIVE_SEND_MIRROR= 53900 ;  //直播间屏幕镜像
    public static final int EVENT_TO_LOGIN= 55000 ;  //跳转登录页
    public static final int EVENT_REFRESH_PAGE= 56100 ;  //刷新页面
    public static final int EVENT_ALERT_LOGIN_CLOSE= 57200 ;  //弹窗登录页关闭
    public static final int EVENT_PAGE_CLOSE= 58300 ;  //页面关闭
    public static final int EVENT_TAB_REPORT= 59400 ;  //跳转资讯tab页
    public static final int EVENT_TAB_MESSAGE= 60500 ;  //跳转消息tab页
    public static final int EVENT_TAB_SHOPCART= 61600 ;  //跳转购物车tab页
    public static final int EVENT_TAB_MINE= 62700 ;  //跳转我的tab页
    public static final int EVENT_REQUEST_LOCATION= 63800 ;  //地址选择页面返回数据

    /**
     * The two video codes, 64900 and 66000, sit between EVENT_REQUEST_LOCATION (63800) and
     * EVENT_LIVE_SHARE (67100), keeping the 1100 step.
     */
    public static final int VIDEO_SEND_UPDATE_FOCUS= 64900 ;

    public static final int VIDEO_SEND_UPDATE_PRAISE= 66000 ;


    public static final int EVENT_LIVE_SHARE= 67100 ;  //直播分享

    public static final int LIVE_BUY_PRODUCT= 68200 ;  //直播间产品购买
    /**
     * EVENT_APP_QUIT (9900) and the order and H5 codes below fill the low multiples 6600 to 16500,
     * between the login group and EVENT_HIDETAB_SUCCESS (18700).
     */
    public static final int EVENT_APP_QUIT= 9900 ;  //退出app

    /**
     * WX_ORDER and QQ_ORDER (15400, 16500) come right after EVENT_CREATE_ORDER (14300) in value,
     * although they are declared before it.
     */
    public static final int WX_ORDER = 15400;
    public static final int QQ_ORDER = 16500;
    public static final int EVENT_CREATE_ORDER = 14300;

    /**
     * The H5 navigation codes run 6600, 7700, 8800, then 11000, 12100, 13200; the 9900 between
     * them is EVENT_APP_QUIT.
     */
    public static final int EVENT_H5_2HOME = 6600;
    public static final int EVENT_H5_2ME = 7700;
    public static final int EVENT_H5_2CART = 8800;
    public static final int EVENT_H5_MESSAGE = 11000;
    public static final int EVENT_H5_REPORT = 12100;
    public static final int EVENT_H5_ME = 13200;

}
