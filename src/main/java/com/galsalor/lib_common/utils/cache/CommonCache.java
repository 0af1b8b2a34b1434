/*
 * Collects the string keys under which data is stored in and read from the shared object cache,
 * plus a set of default delay values. LocalCacheUtils reads SWITCH_DATA as a map from key to
 * SwitchModel and SWITCH_MAP as a map from key to a string flag. It uses the three *_DELAY keys to
 * look up entries inside the SWITCH_DATA map. The class holds only constants and cannot be
 * instantiated.
 */
package com.galsalor.lib_common.utils.cache;

public class CommonCache {
    private CommonCache(){};

    public final static String Cache_NAME = "cache_name";

    public final static String MULTI_MEDIA = "multi_media_";//首页点击多媒体视频内容

    public final static String ALL_PRODUCT_ONE = "all_product_one_";//非inventory的content

    public final static String RECOMMEND_PRODUCT_ONE = "all_product_recommend_one_";//非inventory的content

    public final static String ALL_PRODUCT = "all_product_";//分类的左侧列表

    public final static String BANNER_DATA = "banner_data";
    public final static String LOVELY_PRODUCT = "lovelyProduct_new";//lovelyProduct
    public final static String SHOP_MALL="shop_mall";//shopMall
    public final static String NEW_PRODUCT_RECOMMEND = "new_product_recommend_new";//newproduct 品牌推荐商品
    public final static String GOOD_PRODUCT="good_product";//newproduct Club Care专属商品
    public final static String TOP_SALE ="top_sale_new";//top sale
    public final static String HOME_CHANNELS = "home_channels";//首页channels信息
    
    public final static String CATEGORY_MAP = "category_map";//分类页最近列表
    public  final static String CATEGORY_BANNER = "category_banner_";//分类页banner
    public final static String CATEGORY_LEFT_DATA = "category_left_data";//分类页
    public  final static String CATEGORY_RIGHT_DATA = "";//分类页右侧数据
    public  final static String CATEGORY_REIGHT_CATEGORY_DATA = "category_right_category_data_";//分类页右侧数据列表
    public final static String SATAT_AD = "start_ad";


    public final static String HEALTH_SERVICE="health_service";//health service
    public final static String HOME_SERVICE="home_service";//home service
    public final static  String SMART_HOME="smart_home";//smart home

    public final static String CALL_DOCTOR="call_doctor";//打电话弹窗上

    public final static String NEW_PRODUCT_RELEASE = "new_product_release"; //new release 专区


    public final static String MINE_RECOMMEND_PRODUCT = "mine_recommend_product"; //专属推荐
    public final static String SHOPCART_RECOMMEND_PRODUCT = "shopcart_recommend_product"; //专属推荐

    /**
     * The values here contain WORK while the constant names do not, and the CACHE_WORK* constants
     * below are the reverse. All eight values are distinct, so the two groups address separate
     * cache entries.
     */
    public final static String CACHE_SESSION_ID = "cache_WORKsessionId";
    public final static String CACHE_TOKEN_ID = "cache_WORKtokenId";

    public final static String CACHE_CUSTOMER_UUID = "cache_WORKcustomerUuid";
    public final static String CACHE_YX_TOKEN_ID ="cache_WORKyxtokenId";

    public final static String CACHE_WORKSESSION_ID = "cache_sessionId";
    public final static String CACHE_WORKTOKEN_ID = "cache_tokenId";
    public final static String CACHE_WORKCUSTOMER_UUID = "cache_customerUuid";
    public final static String CACHE_WORKYX_TOKEN_ID ="cache_yxtokenId";
    public final static String CACHE_NAME_USER = "cache_user_info";
    public final static String VERSION_CONTROLLER = "versionController";
    public final static String SWITCH_DATA ="switch_data";



    public final static String SWITCH_MAP ="switchMap";
    public final static String EMPLOYEE_RECOMMEND = "employee_recommend";
    public final static String EMPLOYEE_RECOMMEND_MENU = "employee_recommend_menu_new";
    /**
     * These three are not cache entries of their own: LocalCacheUtils.getDelayTime looks each one
     * up inside the SWITCH_DATA map and parses the SwitchModel description as an int.
     */
    public final static String REFRESH_DELAY = "refresh_delay";
    public final static String INTERFACE_DELAY = "interface_delay";
    public final static String CATEGORY_DELAY="category_delay";



    /**
     * Default delay values, with no unit fixed by the code here. LocalCacheUtils.getDelayTime only
     * overwrites the matching ThridConstants fields with positive configured values and never
     * reads these defaults.
     */
    public final static int DEFALUT_REFRESH_DELAY = 20000;
    public final static int DEFALUT_CATEGORY_DELAY = 5000;
    public final static int DEFALUT_INTERFACE_DELAY=1000;
    public final static int KEFU_SENDDEFAULT=600000;





}
