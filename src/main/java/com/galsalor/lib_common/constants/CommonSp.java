package com.galsalor.lib_common.constants;

/**
 * Des:常量
 */


public class CommonSp {
    /**
     * user 配置
     */
    public static final String SP_NAME_USER = "sp_user";
    /**
     * Only the string values matter when an entry is looked up, so a field can be renamed freely.
     * Changing a string points every reader at a different, empty entry.
     */
    public static final String SP_LOGIN_NAME = "sp_login_name";//登录 账户
    /**
     * The value is spelled "Uuuid" and differs from the keys on the NOW, WORK and plain customer
     * UUID lines, so all four name separate entries.
     */
    public static final String SP_LOGIN_CUSTOMER_UUID = "sp_login_customerUuuid";//登录 账户
    public static final String SP_NOWLOGIN_NAME = "sp_NOWlogin_name";//现在账户
    public static final String SP_NOWCUSTOMER_UUID = "sp_NOWcustomerUuid";//现在客户id
    public static final String SP_PWD = "sp_pwd";//登录 密码
    public static final String SP_TOKEN_ID = "sp_tokenId";//登录 账户id
    public static final String SP_YX_TOKEN_ID = "sp_yxtokenId";//登录 云信id
    public static final String SP_SESSION_ID = "sp_sessionId";//商品 id
    public static final String SP_CITY = "sp_city";//地址id

    public static final String SP_NOWPWD = "sp_WORKpwd";//现在 密码
    public static final String SP_NOWTOKEN_ID = "sp_NOWtokenId";//现在 账户id
    public static final String SP_NOWYX_TOKEN_ID = "sp_NOWyxtokenId";//现在 云信id
    public static final String SP_NOWSESSION_ID = "sp_NOWsessionId";//现在 商品 id

    public static final String SP_WORKLOGIN_NAME = "sp_WORKlogin_name";//登录 账户
    public static final String SP_WORKCUSTOMER_UUID = "sp_WORKcustomerUuid";//客户 id
    public static final String SP_WORKPWD = "sp_WORKpwd";//登录 密码
    public static final String SP_WORKTOKEN_ID = "sp_WORKtokenId";//登录 账户id
    public static final String SP_WORKYX_TOKEN_ID = "sp_WORKyxtokenId";//登录 云信id
    public static final String SP_WORKSESSION_ID = "sp_WORKsessionId";//登录 商品 id
    /**
     * Unlike the others, this value has no "sp_" prefix; it is used exactly as written.
     */
    public static final String SP_ACCOUNT_HISTORY_LIST = "accountList";//用户登录 历史账户
    public static final String SP_CUSTOMER_CARD = "sp_customer_card";//用户 当前品牌id 客户id 车辆id
    public static final String SP_CUSTOMER_ORDER_CARD = "sp_customer_order_card";//用户订单页面 切换车型品牌之前的车型
    public static final String SP_CUSTOMER_PRODUCT_CARD = "sp_customer_product_card";//用户商品页面 切换车型品牌之前的车型
    public static final String SP_UNREAD_MESSAGE_COUNT = "unreadMessage";//云信未读消息
    public static final String SP_CUSTOMER_UUID = "sp_customerUuid";//用户 客户id


    private CommonSp() {
    }
}
