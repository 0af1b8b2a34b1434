/*
 * Gathers the string keys, string values and int codes that the rest of the app refers to by name:
 * tab keys, login and location keys, home-page block keys, order codes, URL fragments for
 * recognising product and live links, and request codes. There are no methods. The String and int
 * fields are compile-time constants, so Java copies their values into the classes that use them,
 * and a changed literal only reaches classes that are recompiled. Two fields are different:
 * isTsale is a non-final static boolean that any code can flip at runtime, and DELAY_LOAD is an
 * array whose reference is final but whose elements can still change.
 */
package com.netease.nim.yunduo.constants;

public class CommonConstants {


    /**
     * The JG_ tab keys carry a "tab_" prefix, so they never equal the plain KEY_AUTHOR_TAB and
     * KEY_VIDEO_TAB strings below, even for the same tab name.
     */
    public static final String JG_KEY_MALL_TAB = "tab_mall";

    public static final String JG_KEY_AUTHOR_TAB = "tab_author";

    public static final String JG_KEY_VIDEO_TAB = "tab_video";

    public static final String KEY_HOME_TAB = "home";
    /**
     * KEY_MESSAGE_TAB and KEY_REPORT_TAB hold "messagekey" and "postkey", unlike the bare-word
     * values of the other tab keys, so matching depends on these literals and not on the constant
     * names.
     */
    public static final String KEY_MESSAGE_TAB = "messagekey";
    public static final String KEY_SHOPCART_TAB = "shopcart";
    public static final String KEY_MINE_TAB = "mine";
    public static final String KEY_REPORT_TAB = "postkey";
    public static final String KEY_AUTHOR_TAB = "author";
    public static final String KEY_VIDEO_TAB = "video";

    /**
     * KEY_COMMENT holds "comment", the same string as DETAILS_COMMENT further down, so either
     * constant matches the same stored or passed value.
     */
    public final static String KEY_BRAND = "brand";
    public final static String KEY_TECHNOLOGY = "technology";
    public final static String KEY_DETAIL = "detail";
    public final static String KEY_SPECIFICATIONS = "specifications";
    public final static String KEY_COMMENT = "comment";

    /**
     * Review kinds are numbered 0, 1, 2 in the order product, content, live, so a value outside 0
     * to 2 matches none of them.
     */
    public final static int REVIEW_PRODUCT=0;
    public final static int REVIEW_CONTENT=1;
    public final static int REVIEW_LIVE=2;


    /**
     * KEFU_ORDER's value "order" appears only here, whereas KEFU_PRODUCT below holds "product",
     * the same string as KEY_PRODUCT.
     */
    public final static String EXCHANGE="exchange";
    public final static String TOURISTS="tourists";
    public final static String PAYMENT="payment";
    public final static String DELIVERY="delivery";
    public final static String KEFU_ORDER="order";

    public static final String KEY_NEWS_RECOMMEND="news";
    public static final String KEY_RECOMMEND="recommended";
    public static final String KEY_PRODUCT="product";
    public static final String KEY_RESEARCH="research";

    /**
     * These three values are dotted names ending in "root.uuid", unlike the short keys elsewhere
     * in this class.
     */
    public static final String HOME_SERVICE_KEY = "wap.index.two.navigation.root.uuid";
    public static final String SMART_HOME_KEY = "wap.index.two.intelligence.root.uuid";
    public static final String SHOP_MALL_KEY = "wap.mall.brief.navigation.root.uuid";

    public static final String KEY_LOGIN_STATE = "loginState";
    public static final String KEY_APP_LOGIN_TYPE = "logType";

    public static final String KEY_LOCATION_CITY = "locationCity";
    public static final String KEY_LOCATION_REGION = "locationRegion";
    public static final String KEY_LOCATION_STREET = "locationStreet";
    public static final String KEY_LOCATION_PROVINCE = "locationProvince";
    /**
     * The latitude and longitude keys drop the "location" prefix that the other location keys
     * carry in their values.
     */
    public static final String KEY_LOCATION_LATITUDE = "latitude";
    public static final String KEY_LOCATION_LONGITUDE = "longitude";

    /**
     * Each KEY_CURRENT_LOGIN_* value is "currentLogin" plus a field name in camel case, which
     * keeps it distinct from the lower-case KEY_LOGIN_NAME, KEY_OPEN_ID and KEY_UNION_ID strings
     * below.
     */
    public static final String KEY_CURRENT_LOGIN_NAME = "currentLoginName";
    public static final String KEY_CURRENT_LOGIN_PASSWORD = "currentLoginPassword";
    public static final String KEY_CURRENT_LOGIN_OPEN_ID = "currentLoginOpenId";
    public static final String KEY_CURRENT_LOGIN_UNION_ID = "currentLoginUnionId";
    public static final String KEY_CURRENT_LOGIN_ACCOUNT = "currentLoginAccount";
    public static final String KEY_CURRENT_LOGIN_ICON_URL = "currentLoginIconUrl";

    /** 首页tabbar的存储key */
    public static final String KEY_TABBAR = "tabbar";

    public static final String KEY_USER_NAME = "userName";
    public static final String KEY_SHOW_TYPE = "showType";
    /**
     * KEY_LOGIN_TYPE is "logintype" and KEY_APP_LOGIN_TYPE is "logType"; they differ in spelling
     * and case, so the two keys never address the same value.
     */
    public static final String KEY_LOGIN_TYPE = "logintype";
    public static final String KEY_OPEN_ID = "openid";
    public static final String KEY_UNION_ID = "unionid";
    public static final String KEY_ACCOUNT = "account";
    public static final String KEY_MOBILE = "mobile";
    public static final String KEY_PASSWORD = "password";
    public static final String KEY_LOGIN_NAME = "loginname";
    public static final String KEY_ICON_URL = "iconUrl";
    public static final String KEY_REGISTER_PHONE = "regPhone";

    public static final String SELECT_AREA = "select_area";
    public static final String EXIST_AREA = "exist_area";

    public static final String TITLE_STR = "title_str";

    public static final String FAMILY_ACCOUNT = "family_account";
    public static final String SELECT_SHEET = "select_sheet";

    public static final String KEY_SHOW_LOGIN_TIMEOUT = "loginTimeOut";

    //用户在其他设备上登陆
    public static final String KEY_SHOW_QUITE_APP = "showQuiteApp";
    public static final String KEY_SHOW_USER_NOT_EXIST = "userNotExit";

    /** 用户退出登录的标志。以区分用户主动退出和其他退出 */
    public static final String KEY_LOGOUT_BY_USER = "logOutByUser";

    /**
     * Order actions are numbered 1 to 3 (cancel, received, return), and FINISHED takes 0, below
     * that range.
     */
    public static final int CANCEL_ORDER = 1;
    public static final int RECEIVED_ORDER = 2;
    public static final int RETURN_ORDER = 3;
    public static final int FINISHED = 0;
    public static final int SUCCESS= 0;
    public static final String ORDER_ID="order_id";
    public static final String ORDER_TYPE = "order_type";
    /**
     * These three constants form one default category: two opaque id strings plus the name shown
     * for it.
     */
    public static final String DEFAULT_CATEGORY="392a1a292cc3408d95edde2d56c06966";
    public static final String DEFAULT_CATEGORY_UUID="5c86efa8f55e402eace6d005663f251c";
    public static final String DEFAULT_CATEGORY_NAME="电视";

    /**
     * These lower-case action words are separate from the upper-case status filters ALL to OUTPUT
     * further down; String.equals is case-sensitive, so "return" and "RETURN" never match.
     */
    public static final String CANCEL="cancel";
    public static final String RECEIVED="received";
    public static final String RETURN="return";
    public static final String REFUND="refund";

    public static final String CITY_CODE = "cityCode";
    public static final String PROVICE_CODE = "provinceCode";
    public static final String REGION_CODE = "regionCode";

    public static final String SHOW_OLD_USER = "oldUser";


    public static final String VC_KEY_TRAIN = "train";
    /**
     * Status filter values are upper-case words, so any value compared against them must use
     * exactly these spellings.
     */
    public static final String ALL = "ALL";
    public static final String PURCHASE = "PURCHASE";
    public static final String UNRECV = "UNRECV";
    public static final String RECVED = "RECVED";
    public static final String OUTPUT = "OUTPUT";

    /**
     * The VC_KEY_ values name home-page blocks. The home-service, shopping-mall and smart-home
     * groups each pair a "_title" key with item keys and end with a "_more" key, e.g.
     * shoppingMall_title, shoppingMall_tv through shoppingMall_yyj, then shoppingMall_more.
     */
    public static final String VC_KEY_HOME_GOODS="home_goods";
    public static final String VC_KEY_PRODUCT_CATEGORY_TITLE="homeCategoryList";
    public static final String VC_KEY_EXHIBITION="exhibition";
    public static final String VC_KEY_RELATE_PRODUCT="lovelyProduct";
    public static final String VC_KEY_HOT_SALES_RANK="top_sale";
    public static final String VC_KEY_NEW_PRODUCT_RELEASE="newProduct_release";
    public static final String VC_KEY_NEW_PRODUCT_RECOMMEND="newProduct_recommend";

    public static final String VC_KEY_EMPLOYEE_RECOMMEND="employee_recommend";

    public static final String VC_KEY_HOME_SERVICE="homeService_title";
    public static final String VC_KEY_HOME_SERVICE_HEALTH="homeService_health";
    public static final String VC_KEY_HOME_SERVICE_SAFE="homeService_safe";
    public static final String VC_KEY_HOME_SERVICE_EDU="homeService_edu";
    public static final String VC_KEY_HOME_SERVICE_VIDEO="homeService_video";
    public static final String VC_KEY_HOME_SERVICE_MORE="homeService_more";

    public static final String VC_KEY_SHOPPING_MALL="shoppingMall_title";
    public static final String VC_KEY_SHOP_MALL_TV="shoppingMall_tv";
    public static final String VC_KEY_SHOP_MALL_KT="shoppingMall_kt";
    public static final String VC_KEY_SHOP_MALL_BX="shoppingMall_bx";
    public static final String VC_KEY_SHOP_MALL_RSQ="shoppingMall_rsq";
    public static final String VC_KEY_SHOP_MALL_XYJ="shoppingMall_xyj";
    public static final String VC_KEY_SHOP_MALL_JCZ="shoppingMall_jcz";
    public static final String VC_KEY_SHOP_MALL_MZGH="shoppingMall_mzgh";
    public static final String VC_KEY_SHOP_MALL_ZNMS="shoppingMall_znms";
    public static final String VC_KEY_SHOP_MALL_YYJ="shoppingMall_yyj";
    public static final String VC_KEY_SHOP_MALL_MORE="shoppingMall_more";

    public static final String VC_KEY_SMART_HOME="smartHome_title";
    public static final String VC_KEY_SMART_HOME_TV="smartHome_tv";
    public static final String VC_KEY_SMART_HOME_KT="smartHome_kt";
    public static final String VC_KEY_SMART_HOME_BX="smartHome_bx";
    public static final String VC_KEY_SMART_HOME_MS="smartHome_ms";
    public static final String VC_KEY_SMART_HOME_MORE="smartHome_more";

    public static final String VC_KEY_HEAD_LINE="headLines";

    public static final String VC_KEY_FORUM="forum";

    public static final String VC_KEY_HEALTH_SERVICE="health_service";
    public static final String VC_KEY_HEALTH_SERVICE_TITLE="healthService_title";

    /**
     * The values for KEY_LOGOUT_BY_USER are the strings "1" and "0", not ints, so a value read
     * back at runtime must be compared with equals rather than ==.
     */
    public static final String VALUE_LOGOUT_BY_USER ="1";
    public static final String VALUE_LOGOUT_BY_OTHER ="0";

    /** 服务码, 200为action sheet选中后返回的code */
    public static final int ACTION_SHEET_CODE = 200;
    /** 服务码, 300为订单list返回订单详情选中后返回的code */
    public static final int ORDER_STATUS_CODE = 300;
    public static final String ACTION_SHEET_DATA = "action_sheet_data";

    public static final String SHARE_V_3_0 = "v3.0";

    public static final String CHECK_LOGISTICS = "checkLogistics";

    public static final String CHECK_AFTER_SALE = "checkAfterSale";
    public static final String MODIFY_ADDRESS = "modifyAddress";

    public static final String APPLY_INVOICE = "applyInvoice";

    public static final String HOME_INDEX = "jg_media";

    public static final String CHECK_DETAILS = "checkDetails";
    public static final String GOEVALUATION = "goEvaluation";

    public static final String RETURN_GOODS = "returnGoods";
    public static final String DELIVER_MAIN = "deliveryMain";

    public static final String APP_CLOSE_WEB_VIEW = "AppCloseWebview";

    public static final String GOTO_START_LIVE = "gotoStartLive";

    //是否是sale
    public static boolean isTsale = true;

    public static final String SHOW_LEVEL = "show_level";

    /**
     * REQUEST_LOCATION and REQUEST_CHANGE_LOCATION are adjacent ints (10000 and 10001) and differ
     * from SELECT_AREA_REQUEST_CODE (100), ACTION_SHEET_CODE (200) and ORDER_STATUS_CODE (300), so
     * none of these request codes equal each other.
     */
    public static final int REQUEST_LOCATION = 10000;
    public static final int REQUEST_CHANGE_LOCATION = 10001;
    public static final String DETAILS_COMMENT = "comment";
    public static final String KEY_OLD_UUID = "oldUuid";
    public static final String KEY_PARENT_UUID = "parentUuid";
    public static final String SHOW_LIKE = "zan";
    public static final String SHOW_KF = "temp_kf";

    public static final String KEFU_PRODUCT = "product";

    public static final String STORE_UUID = "store_uuid";

    public static final String PLAY_MODE = "play_mode";

    public static final String ORDER_LICENCE = "order_licence";

    /**
     * This key and KEY_PRINT_LOGIN_FINGER_IV below are a pair; both hold key names, not the
     * encrypted data or IV themselves.
     */
    public static final String KEY_PRINT_LOGIN_FINGER_ENCRYPT ="bioFingerPwd";

    public static final String KEY_PRINT_LOGIN_FINGER_IV ="bioFingerIV";

    public static final String PRODUCT_FRONT_SHARE = "/front/";

    public static final int SELECT_AREA_REQUEST_CODE = 100;
    /**
     * PRODUCT_URL_CONTAINS and LIVE_TO_LIVE are path fragments ending in "/", while
     * PRODUCT_URL_CONTAINS_NEW and LIVE_ID end in "=", so the id starts right after the match: in
     * "productUuid=abc", "abc" is what follows.
     */
    public static final String PRODUCT_URL_CONTAINS = "front/product/toProduct/";

    public static final String PRODUCT_URL_CONTAINS_NEW = "productUuid=";

    public static final String LIVE_TO_LIVE = "live/toLive/";

    public static final String LIVE_ID = "liveId=";

    public static final String KEY_REFRESH_HOME_PRICE="refreshHomePrice";

    public static final String KEY_IDENTITY_NUMBER = "identity";

    public static final String KEY_PHONE = "phone";

    /**
     * Every live action string starts with "live/", the same prefix as LIVE_TO_LIVE, so a test for
     * "live/" alone matches all of them; only the full strings tell them apart.
     */
    public static final String LIVE_START_EXPLAIN_PRODUCT = "live/startExplainProduct";

    public static final String LIVE_FINISH_EXPLAIN_PRODUCT = "live/finishExplainProduct";

    public static final String LIVE_CLOSE_POPUP = "live/closePopup";

    public static final String LIVE_PRODUCT_REPLAY_VIDEO = "live/productReplayVideo";

    public static final String LIVE_SEND_COUPON = "live/sendCoupon";

    public static final String LIVE_SET_MIRROR = "live/setMirror";

    public static final String INVITER = "inviter";

    public static final String SHOW_REPORT = "mine_report";

    public static final String CATEGORY_UUID = "categoryUuid";

    public static final String IS_MALL = "is_mall";

    public static final String SHOW_VIP = "mine_vip";

    /**
     * Five values rising by 300, from 500 to 1700. Valid indexes are 0 to 4: index 0 gives 500,
     * index 4 gives 1700, and index 5 throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] DELAY_LOAD = {500, 800, 1100, 1400, 1700};//control the progressBar 's show time of h5

    public static final String UNIT = "元";
}
