/*
 * Holds the string keys and int codes the app shares between components: keys for stored login
 * data and intent extras, configuration entry names, order-state and order-action strings, and
 * request codes. It also holds a table of load delays and one mutable flag. Apart from isTsale and
 * the contents of DELAY_LOAD, every member is a compile-time constant that is inlined at each use
 * site.
 */
package com.galsalor.lib_common.constants;

public class CommonConstants {

    /**
     * Dotted keys naming configuration entries that hold root uuids for the home service, mall and
     * smart-home navigation trees.
     */
    public static final String HOME_SERVICE_KEY = "wap.index.two.navigation.root.uuid";
    public static final String SHOP_MALL_KEY = "wap.mall.brief.navigation.root.uuid";
    public static final String SMART_HOME_KEY = "wap.index.two.intelligence.root.uuid";

    public static final String KEY_RECOMMEND = "recommended";
    public static final String KEY_NEWS_RECOMMEND = "news";

    public static final String KEY_HOME_TAB = "home";

    public static final String KEY_VIDEO_TAB = "video";
    public static final String KEY_AUTHOR_TAB = "author";

    /**
     * Same tabs as KEY_VIDEO_TAB and KEY_AUTHOR_TAB, but with a "tab_" prefix, so they are
     * distinct keys.
     */
    public static final String JG_KEY_VIDEO_TAB = "tab_video";
    public static final String JG_KEY_AUTHOR_TAB = "tab_author";

    public static final String KEY_REPORT_TAB = "postkey";
    public static final String KEY_MESSAGE_TAB = "messagekey";
    public static final String KEY_SHOPCART_TAB = "shopcart";
    public static final String KEY_MINE_TAB = "mine";
    public static final String KEY_TABBAR = "tabbar";

    public static final String KEY_REFRESH_HOME_PRICE = "refreshHomePrice";
    public static final String KEY_SHOW_TYPE = "showType";
    public static final String KEY_SHOW_LOGIN_TIMEOUT = "loginTimeOut";
    public static final String KEY_SHOW_USER_NOT_EXIST = "userNotExit";
    public static final String KEY_SHOW_QUITE_APP = "showQuiteApp";
    /**
     * The logout origin is stored as the string "1" or "0" under this key, so readers must compare
     * with equals against these values rather than parse a boolean.
     */
    public static final String KEY_LOGOUT_BY_USER = "logOutByUser";
    public static final String VALUE_LOGOUT_BY_USER = "1";
    public static final String VALUE_LOGOUT_BY_OTHER = "0";

    /**
     * Keys are case-sensitive, so this group is distinct from the lowercase ones further down; for
     * example, "currentLoginName" differs from KEY_LOGIN_NAME "loginname".
     */
    public static final String KEY_CURRENT_LOGIN_ACCOUNT = "currentLoginAccount";  //当前登录用户名
    public static final String KEY_CURRENT_LOGIN_OPEN_ID = "currentLoginOpenId";   //当前登录 微信openId
    public static final String KEY_CURRENT_LOGIN_ICON_URL = "currentLoginIconUrl"; //当前登录 微信头像
    public static final String KEY_CURRENT_LOGIN_NAME = "currentLoginName";   //当前登录名  昵称
    public static final String KEY_CURRENT_LOGIN_UNION_ID = "currentLoginUnionId";   //当前登录 unionid
    public static final String KEY_CURRENT_LOGIN_PASSWORD = "currentLoginPassword";   //当前登录  微信登录标识
    /**
     * "logType" is a separate key from KEY_LOGIN_TYPE "logintype"; values written under one are
     * not found under the other.
     */
    public static final String KEY_APP_LOGIN_TYPE = "logType";

    public static final String KEY_PRINT_LOGIN_FINGER_IV = "bioFingerIV";
    public static final String KEY_PRINT_LOGIN_FINGER_ENCRYPT = "bioFingerPwd";

    /**
     * Order states and actions are plain strings, so matching depends on exact text and case;
     * "refund" does not equal "Refund".
     */
    public static final String CANCEL = "cancel";             //拒单退款
    public static final String REFUND = "refund";             //待退款
    public static final String CHECK_AFTER_SALE = "checkAfterSale"; //查看售后

    public static final String DELIVERY = "delivery";               //待发货
    public static final String DELIVER_MAIN = "deliveryMain";
    public static final String APPLY_INVOICE = "applyInvoice";
    public static final String PAYMENT = "payment";                 //去支付
    public static final String CHECK_DETAILS = "checkDetails";      //查看详情

    public static final String EXCHANGE = "exchange";               //待收货
    public static final String CHECK_LOGISTICS = "checkLogistics";  //查看物流

    public static final String RECEIVED = "received";               //已完成
    public static final String RETURN = "return";                   //返回商城
    public static final String TOURISTS = "tourists";               //游客

    //alert 提示
    public static final String KEY_ACCOUNT = "account";
    public static final String KEY_DETAIL = "detail";
    public static final String KEY_PHONE = "phone";
    public static final String KEY_MOBILE = "mobile";
    public static final String KEY_USER_NAME = "userName";
    public static final String KEY_ICON_URL = "iconUrl";
    public static final String KEY_COMMENT = "comment";
    public static final String KEY_SPECIFICATIONS = "specifications";
    public static final String CATEGORY_UUID = "categoryUuid";

    //立即购买来源
    public static final String KEY_PRODUCT = "product";
    public static final String KEY_TECHNOLOGY = "technology";
    public static final String KEY_BRAND = "brand";
    public static final String KEY_RESEARCH = "research";

    public static final String KEY_IDENTITY_NUMBER = "identity";
    public static final String KEY_LOGIN_STATE = "loginState";

    public static final String KEY_LOGIN_NAME = "loginname";
    public static final String KEY_PASSWORD = "password";
    public static final String KEY_OPEN_ID = "openid";
    public static final String KEY_UNION_ID = "unionid";
    public static final String KEY_REGISTER_PHONE = "regPhone";
    public static final String KEY_LOGIN_TYPE = "logintype";


    /**
     * Configuration keys for content blocks. Related blocks share a prefix: "shoppingMall_",
     * "smartHome_" or "homeService_". Each prefix group has its own title key ending in "_title".
     */
    public static final String VC_KEY_PRODUCT_CATEGORY_TITLE = "homeCategoryList";
    public static final String VC_KEY_HOT_SALES_RANK = "top_sale";
    public static final String EXIST_AREA = "exist_area";

    public static final String VC_KEY_SHOPPING_MALL = "shoppingMall_title";
    public static final String VC_KEY_SHOP_MALL_RSQ  = "shoppingMall_rsq";
    public static final String VC_KEY_SHOP_MALL_JCZ  = "shoppingMall_jcz";
    public static final String VC_KEY_SHOP_MALL_TV   = "shoppingMall_tv";
    public static final String VC_KEY_SHOP_MALL_YYJ  = "shoppingMall_yyj";
    public static final String VC_KEY_SHOP_MALL_BX   = "shoppingMall_bx";
    public static final String VC_KEY_SHOP_MALL_KT   = "shoppingMall_kt";
    public static final String VC_KEY_SHOP_MALL_MZGH = "shoppingMall_mzgh";
    public static final String VC_KEY_SHOP_MALL_XYJ  = "shoppingMall_xyj";
    /**
     * "_more" keys in each prefix group sit beside the category keys and name that group's more
     * entry.
     */
    public static final String VC_KEY_SHOP_MALL_MORE  = "shoppingMall_more";
    public static final String VC_KEY_SHOP_MALL_ZNMS  = "shoppingMall_znms";

    public static final String VC_KEY_SMART_HOME_TV = "smartHome_tv";
    public static final String VC_KEY_SMART_HOME_BX = "smartHome_bx";
    public static final String VC_KEY_SMART_HOME_KT = "smartHome_kt";
    public static final String VC_KEY_SMART_HOME_MS = "smartHome_ms";
    public static final String VC_KEY_SMART_HOME_MORE = "smartHome_more";
    public static final String VC_KEY_SMART_HOME = "smartHome_title";


    public static final String VC_KEY_HOME_SERVICE_HEALTH = "homeService_health";
    public static final String VC_KEY_HOME_SERVICE_SAFE = "homeService_safe";
    public static final String VC_KEY_HOME_SERVICE_EDU = "homeService_edu";
    public static final String VC_KEY_HOME_SERVICE_VIDEO = "homeService_video";
    public static final String VC_KEY_HOME_SERVICE_MORE = "homeService_more";
    public static final String VC_KEY_HOME_SERVICE = "homeService_title";

    public static final String VC_KEY_NEW_PRODUCT_RELEASE = "newProduct_release";
    public static final String VC_KEY_NEW_PRODUCT_RECOMMEND = "newProduct_recommend";
    public static final String VC_KEY_EMPLOYEE_RECOMMEND = "employee_recommend";

    public static final String VC_KEY_RELATE_PRODUCT = "lovelyProduct";


    public static final String VC_KEY_HEAD_LINE = "headLines";


    public static final String VC_KEY_FORUM = "forum"; //健康论坛
    public static final String VC_KEY_EXHIBITION = "exhibition"; //健康展会
    public static final String VC_KEY_TRAIN = "train"; //健康培训

    public static final String VC_KEY_HEALTH_SERVICE = "health_service";
    public static final String VC_KEY_HEALTH_SERVICE_TITLE = "healthService_title";

    /**
     * Request codes are distinct (100, 200, 300), so a handler that checks the request code can
     * tell which screen a result came from.
     */
    public static final int SELECT_AREA_REQUEST_CODE = 100;

    public static final int ACTION_SHEET_CODE = 200;
    public static final int ORDER_STATUS_CODE = 300;
    /**
     * Extra keys used with those request codes to carry selections and area codes between screens.
     */
    public static final String ORDER_ID = "order_id";
    public static final String ORDER_TYPE = "order_type";
    public static final String ACTION_SHEET_DATA = "action_sheet_data";
    public static final String SELECT_AREA = "select_area";
    public static final String SELECT_SHEET = "select_sheet";
    public static final String PROVICE_CODE = "provinceCode";
    public static final String CITY_CODE = "cityCode";
    public static final String REGION_CODE = "regionCode";
    public static final String KEY_LOCATION_CITY = "locationCity";
    public static final String KEY_LOCATION_PROVINCE = "locationProvince";
    public static final String KEY_LOCATION_REGION = "locationRegion";
    public static final String KEY_LOCATION_STREET = "locationStreet";
    /**
     * Latitude and longitude keys have no "location" prefix, unlike the other location keys.
     */
    public static final String KEY_LOCATION_LATITUDE = "latitude";
    public static final String KEY_LOCATION_LONGITUDE = "longitude";

    public static final String RETURN_GOODS = "returnGoods"; //仅退款
    public static final String MODIFY_ADDRESS = "modifyAddress"; //修改地址
    public static final String DEFAULT_CATEGORY = "392a1a292cc3408d95edde2d56c06966";      //初始目录
    public static final String DEFAULT_CATEGORY_UUID = "5c86efa8f55e402eace6d005663f251c"; //初始
    public static final String DEFAULT_CATEGORY_NAME = "电视";                   //初始选择
    public static final String UNIT = "元";

    public static final int REVIEW_PRODUCT = 0;               //评论产品
    public static final int REVIEW_CONTENT = 1;               //评论内容

    public static final String SHOW_REPORT = "mine_report";  //打卡
    public static final String SHOW_VIP = "mine_vip";  //vip
    public static final String SHOW_LEVEL = "show_level";
    public static final String SHOW_LIKE = "zan";
    public static final String SHOW_OLD_USER = "oldUser"; //老年用户
    public static final String TITLE_STR = "title_str";

    //旧的uuid
    public static final String KEY_OLD_UUID = "oldUuid";

    //父级uuid
    public static final String KEY_PARENT_UUID = "parentUuid";

    /**
     * A path fragment with no scheme or host, so it matches wherever this path appears inside a
     * longer URL.
     */
    public static final String PRODUCT_URL_CONTAINS = "front/product/toProduct/";

    /**
     * Not final: any code can change it, and the change applies across the whole process for every
     * reader. It starts as true in each new process.
     */
    public static boolean isTsale = true;   //是否真实销量      其他表示假销量

    //延迟加载时间
    public static final int[] DELAY_LOAD = {500, 800, 1100, 1400, 1700};
    public static final String ALL = "ALL";
    public static final int SUCCESS = 0;
    public static final int FINISHED = 0;
    /**
     * Order operation codes 1 to 3 for cancel, received and return.
     */
    public static final int CANCEL_ORDER = 1;
    public static final int RECEIVED_ORDER = 2;
    public static final int RETURN_ORDER = 3;

    /**
     * Uppercase status strings; equals is case-sensitive, so "recved" would not match RECVED.
     */
    public static final String UNRECV = "UNRECV";
    public static final String RECVED = "RECVED";
    public static final String PURCHASE = "PURCHASE";
    public static final String OUTPUT = "OUTPUT";
}
