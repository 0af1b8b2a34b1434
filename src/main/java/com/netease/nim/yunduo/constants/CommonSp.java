/*
 * Lists the string keys for stored login, session, token, customer, message-card and privacy
 * values. The private constructor keeps the class static-only. Several items exist in three
 * variants, a plain key plus WORK and NOW keys, e.g. sp_login_name, sp_WORKlogin_name and
 * sp_NOWlogin_name. Each key names its own slot, so writing under one variant leaves the others
 * unchanged.
 */
package com.netease.nim.yunduo.constants;

public class CommonSp {

    private CommonSp() {
    }

    public static final String SP_PWD = "sp_pwd";
    /**
     * Unlike most keys here, the values of SP_LOC_MD5, SP_UNREAD_MESSAGE_COUNT,
     * SP_ACCOUNT_HISTORY_LIST, SP_AGREE_PRIVACY and SP_PRIVACY carry no "sp_" prefix.
     */
    public static final String SP_LOC_MD5 = "LOC_MD5";
    public static final String SP_NAME_USER = "sp_user";
    public static final String SP_NICK_NAME = "sp_nick_name";
    public static final String SP_CITY = "sp_city";
    public static final String SP_TOKEN_ID = "sp_tokenId";
    public static final String SP_UNREAD_MESSAGE_COUNT = "unreadMessage";
    public static final String SP_SESSION_ID = "sp_sessionId";
    public static final String SP_YX_TOKEN_ID = "sp_yxtokenId";
    public static final String SP_CUSTOMER_UUID = "sp_customerUuid";
    public static final String SP_LOGIN_NAME = "sp_login_name";
    public static final String SP_LOGIN_CUSTOMER_UUID = "sp_login_customerUuuid";
    public final static String SP_INVITER_ID = "sp_inviterId";

    public static final String SP_WORKPWD = "sp_WORKpwd";
    public static final String SP_NOWPWD = "sp_WORKpwd";

    /**
     * Each WORK key from here on has a NOW counterpart with the same suffix (customerUuid,
     * login_name, sessionId, tokenId, yxtokenId), giving two separate values per item.
     */
    public static final String SP_WORKCUSTOMER_UUID = "sp_WORKcustomerUuid";
    public static final String SP_NOWCUSTOMER_UUID = "sp_NOWcustomerUuid";


    public static final String SP_WORKLOGIN_NAME = "sp_WORKlogin_name";
    public static final String SP_NOWLOGIN_NAME = "sp_NOWlogin_name";

    public static final String SP_WORKSESSION_ID = "sp_WORKsessionId";
    public static final String SP_NOWSESSION_ID = "sp_NOWsessionId";

    public static final String SP_WORKTOKEN_ID = "sp_WORKtokenId";
    public static final String SP_NOWTOKEN_ID = "sp_NOWtokenId";

    public static final String SP_WORKYX_TOKEN_ID = "sp_WORKyxtokenId";
    public static final String SP_NOWYX_TOKEN_ID = "sp_NOWyxtokenId";

    /**
     * The order-card and product-card keys below share this key's "sp_customer_" prefix but are
     * separate keys, so each card kind has its own slot.
     */
    public static final String SP_CUSTOMER_CARD = "sp_customer_card";

    //为消息页订单卡片占位
    public static final String SP_CUSTOMER_ORDER_CARD = "sp_customer_order_card";

    //为消息页关联商品占位
    public static final String SP_CUSTOMER_PRODUCT_CARD = "sp_customer_product_card";

    public static final String SP_ACCOUNT_HISTORY_LIST = "accountList";

    public static final String SP_AGREE_PRIVACY = "agree_privacy";

    public static final String SP_PRIVACY = "privacy";
}
