/*
 * Collects the network endpoint addresses the app calls as static string fields, grouped by
 * feature. Most addresses are BASE_URL plus a path, where BASE_URL is read once from the
 * AppValueService that JGServiceFactory returns while the class initializes. A few groups use
 * fixed hosts instead, and some entries are bare paths, query fragments or format templates that
 * callers must complete or join to a base themselves. Joins are plain string concatenation with no
 * separator handling, so each path has to carry exactly the slashes, question marks and parameter
 * names the final address needs. Class initialization runs the static initializers top to bottom,
 * including the service lookup, AppUtils.getVersionName and AppConstants.getAuthorType, so those
 * must be ready before the first read of any field that is not a compile-time constant, and
 * TCL_TOKEN is the one field callers can overwrite afterwards.
 */
package com.galsalor.lib_common.constants;

import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.utils.AppUtils;
import com.jhzl.configer.AppValueService;

/**
 * Every member is static, so callers read fields as CommonNet.NAME. Fields whose initializer is a
 * constant expression, meaning ones built only from literals such as BASE_WORK_LOG_URL,
 * BASE_VVEDIO_URL and the paths joined to them, are inlined by javac into the classes that read
 * them. Reading those fields therefore does not initialize CommonNet, and a change to one reaches
 * callers only after they are recompiled. Fields that involve BASE_URL or a method call are read
 * at run time instead, and the first such read triggers the whole static initialization, service
 * lookups included.
 */
public class CommonNet {

    /**
     * Ends with '/', so each work-log path after it is appended without a leading slash. For
     * example, GET_WORK_PATH becomes this base followed directly by 'api/getMovingPath', with one
     * separator between them. Because the base and every work-log path are literals, all the
     * work-log fields are compile-time constants and do not depend on the service lookup further
     * down.
     */
    public static final String BASE_WORK_LOG_URL = "http://gw.api.worklog.example/router/";

    //获取A端版本控制
    public static final String GET_VERSION_CONTROL = BASE_WORK_LOG_URL + "ucenter/rest.do?api=getSwitchs";

    //陪访路线
    public static final String GET_WORK_PATH = BASE_WORK_LOG_URL + "api/getMovingPath";

    //保存陪访轨迹
    public static final String SAVE_WORK_PATH = BASE_WORK_LOG_URL + "api/saveMovingPath";

    //获取日期日程
    public static final String GET_WORK_LOG_PATH = BASE_WORK_LOG_URL + "api/getWorkReportList";

    //保存地图轨迹
    public static final String SAVE_WORK_LOG_POINT = BASE_WORK_LOG_URL + "api/createWorkMainPoint";

    //更新地图轨迹
    public static final String UPDATE_WORK_LOG_POINT = BASE_WORK_LOG_URL + "api/updateWorkMainPoint";


    //出勤下班接口
    public static final String WORK_LOG_OFF_DUTY = BASE_WORK_LOG_URL + "api/beOffDuty";

    //休息接口
    public static final String WORK_LOG_REST = BASE_WORK_LOG_URL + "api/toRest";

    //某月日程详情
    public static final String GET_WORK_DETAIL_BY_DATE = BASE_WORK_LOG_URL + "api/getWorkReportByDateTime";

    //上传工作日志
    public static final String UPLOAD_WORK_LOG  = BASE_WORK_LOG_URL + "api/createWorkLog";

    //查询月日程
    public static final String GET_LIST_BY_MONTH =  BASE_WORK_LOG_URL + "api/getCalendarInfo";

    //工作日志列表
    public static final String GET_WORK_INFO_LIST =  BASE_WORK_LOG_URL + "api/getWorkReportIndex";


    /**
     * The only non-final field. It starts as the empty string and keeps whatever value a caller
     * last assigned, shared by every reader in the process. It is neither volatile nor guarded
     * here, so code that writes it on one thread and reads it on another must supply its own
     * synchronization. Readers must also handle the initial empty value, which is what they see if
     * nothing has been assigned yet.
     */
    public static  String  TCL_TOKEN ="";

    /**
     * Same host and prefix as BASE_VVEDIO_URL but without the trailing '/', so it pairs with
     * slash-led fragments such as CAROUSEL and SELECTION. For example, VIDEO_BASE + SELECTION
     * yields exactly the text held in VIP_CHANNEL_BANNER.
     */
    public static final String VIDEO_BASE = "http://hdmedia.api.my7v.com/tmop-api";

    /**
     * The trailing '/' lets the VIP_ fields append paths that start with 'v1/'. Every field built
     * from it is a constant expression, so the JLS interns the result. VIP_TOKEN, for instance, is
     * the very same String object as URL_TCL_TOKEN, because both evaluate to identical constant
     * text.
     */
    public static final String BASE_VVEDIO_URL="http://hdmedia.api.my7v.com/tmop-api/";

    /**
     * Written out in full rather than built from BASE_VVEDIO_URL, yet its text is identical to
     * VIP_TOKEN. Editing only one of the two makes the two token addresses differ.
     */
    public static final String URL_TCL_TOKEN="http://hdmedia.api.my7v.com/tmop-api/v1/token";

    /**
     * DETAIL through FAMOUS spell the full address as literals. Four of them duplicate a VIP_
     * field character for character: CHANNELCFG equals VIP_CHANNEL, REGION equals
     * VIP_CHANNEL_AREA, CATEGORY equals VIP_CHANNEL_CATEGORY and SEARCH equals VIP_CHANNEL_SEARCH.
     * A change of host or prefix must therefore touch both sets to keep them in step.
     */
    public static final String DETAIL="http://hdmedia.api.my7v.com/tmop-api/v1/detail";
    public static final String SUGGEST="http://hdmedia.api.my7v.com/tmop-api/v1/suggest";
    public static final String SEARCH="http://hdmedia.api.my7v.com/tmop-api/v1/search";
    public static final String YEARRANGE="http://hdmedia.api.my7v.com/tmop-api/v1/yearrange";
    public static final String REGION="http://hdmedia.api.my7v.com/tmop-api/v1/region";
    public static final String CHANNELCFG="http://hdmedia.api.my7v.com/tmop-api/v1/channelcfg";
    /**
     * No VIP_ field repeats this path. Conversely, VIP_CHANNEL_BANNER's 'selection' path has no
     * fully spelled twin in this run of literals.
     */
    public static final String RECOMMEND="http://hdmedia.api.my7v.com/tmop-api/v1/recommend";
    public static final String CATEGORY="http://hdmedia.api.my7v.com/tmop-api/v1/category";
    public static final String FAMOUS="http://hdmedia.api.my7v.com/tmop-api/v1/getFamous";

    /**
     * A plain int constant inlined into every class that reads it at compile time, so changing it
     * needs dependent classes recompiled to take effect.
     */
    public static final int PAGE_SIZE = 20;

    /**
     * APPID and APPSECRET are compile-time constants, so their values are copied into every class
     * that reads them. A new value reaches those callers only when they are recompiled.
     */
    public static final String APPID = "YOUR_APP_ID";
    public static final String APPSECRET = "YOUR_APP_SECRET";

    /**
     * Each VIP_ address is BASE_VVEDIO_URL plus a 'v1/' path. For example, VIP_CHANNEL_AREA
     * resolves to 'tmop-api/' + 'v1/region', the same text as REGION above.
     */
    public static final String VIP_TOKEN = BASE_VVEDIO_URL + "v1/token";
    public static final String VIP_CHANNEL = BASE_VVEDIO_URL + "v1/channelcfg";
    public static final String VIP_CHANNEL_AREA = BASE_VVEDIO_URL + "v1/region";
    /**
     * The VIP_ entry with no fully spelled literal twin. Its value matches what VIDEO_BASE +
     * SELECTION produces, so the fragment route and this field reach the same address.
     */
    public static final String VIP_CHANNEL_BANNER = BASE_VVEDIO_URL + "v1/selection";
    public static final String VIP_CHANNEL_CATEGORY = BASE_VVEDIO_URL + "v1/category";
    public static final String VIP_CHANNEL_SEARCH = BASE_VVEDIO_URL + "v1/search";

    /**
     * CAROUSEL and SELECTION are path fragments only and begin with '/'. They must be joined to a
     * base without a trailing slash, such as VIDEO_BASE. Joined to BASE_VVEDIO_URL instead, the
     * result would hold two slashes between 'tmop-api' and 'v1'.
     */
    public static final String CAROUSEL = "/v1/carousel";
    public static final String SELECTION = "/v1/selection";

    //客服
    public static final String KEFU_URL = "https://wap.service.tcl.com/web/index.php";

    //售后服务
    public static final String URL_SOLD_SERVICE = "https://service1.tcl.com/api.php/index";


    /**
     * Runs during class initialization, before BASE_URL, so the factory must already hold an
     * AppValueService. If getService returned null, this call would throw and class initialization
     * would fail with ExceptionInInitializerError, and every later access to CommonNet would throw
     * NoClassDefFoundError. The value is read once and does not follow later changes in the
     * service.
     */
    public static final String BASE_PROTOCO_URL = JGServiceFactory.getInstance().getService(AppValueService.class).BASE_PROTOCO_URL();
    public static final String BASE_URL = JGServiceFactory.getInstance().getService(AppValueService.class).getBaseUrl();
    //BASE_URL去掉末尾的"/"
    public static final String SHARE_URL = BASE_URL.substring(0, BASE_URL.length() - 1);
    /**
     * Like most BASE_URL entries, the path has no leading slash and relies on BASE_URL ending in
     * '/'. 'noService/toNoServicePage' is appended verbatim.
     */
    public static final String NO_SERVICE_URL = BASE_URL + "noService/toNoServicePage";

    public static final String CREATE_POSTER_URL = BASE_URL+"appinteface/appshare/doAppShare";

    /**
     * Unlike CREATE_POSTER_URL, this path begins with '/', as the other '/topicAndActive/v0/'
     * entries do. The joined text therefore carries this slash in addition to whatever BASE_URL
     * ends with.
     */
    public static final String CREATE_TOPIC_POSTER_URL = BASE_URL+"/topicAndActive/v0/topicPoster/app";

    /**
     * The root here is 'appinterface', while CREATE_POSTER_URL just above uses 'appinteface'. Each
     * string is sent exactly as written, so the two spellings name separate server paths and must
     * not be unified.
     */
    public static final String KEFU_INFO = BASE_URL + "appinterface/appsuppliercontroller/getNearByStoreKefuInfo";

    public static final String CASH_COUPON_LOG = BASE_URL + "appinterface/cashCouponLog/save";

    /**
     * Holds no BASE_URL, so a caller must put a host in front of it. The version name comes from
     * AppUtils.getVersionName on the application object that AppGlobals.getsApplication() returns,
     * and it is evaluated once during class initialization. The application must therefore be
     * available before CommonNet is first initialized, and the query keeps the name captured at
     * that moment.
     */
    public static final String UPDATE_URL =  "uploadFile/apk/androidapk/jgxw.apk?versionName="+ AppUtils.getVersionName(AppGlobals.getsApplication());

    /**
     * Uses the 'appintefaceforversion' root, a separate first segment from the 'appinteface' root
     * of most entries.
     */
    public static final String URL_GET_VERSION_NEW =BASE_URL+ "appintefaceforversion/APPLoginVersionController/findAppVersionInfoByKey";

    //用户协议
    public static final String USER_PROTOCO ="/frontback/platConfig/showConfig?name=customerReg";

    //隐私协议
    public static final String PRIVATE_PROTOCO ="/frontback/platConfig/showConfig?name=storeReg";

    //我的h5

    public static final String HTML_MINE =  BASE_URL + "ydcustomer/ydBottom1/5?customerType=1";

    //获取所有消息数量
    public static final String URL_ALL_MESSAGE = BASE_URL + "appinteface/innerMessageNew/getMessageAllCount";

    //获取最新消息
    public static final String URL_NEWALL_MESSAGE = BASE_URL + "appinteface/innerMessageNew/getMessageAllNewest";

    //消息列表
    public static final String URL_MESSAGE_LIST = BASE_URL + "appinteface/innerMessageNew/getMessageList";

    //消息单个已读
    public static final String URL_READ_MESSAGE = BASE_URL + "appinteface/innerMessageNew/readMessage";

    //已读
    public static final String URL_READALL_MESSAGE = BASE_URL + "appinteface/innerMessageNew/readAllMessage";

    //消息首页数量
    public static final String URL_ME_MESSAGE = BASE_URL + "appinteface/innerMessageNew/getNoticeCountForPageByIdCard";

    //聊天消息记录
    public static final String URL_CHAT_MESSAGE_LIST = BASE_URL + "stationvisitlog/messageShow";

    //在线客服url
    public static final String URL_ONLINE_KEFU = BASE_URL + "contactEngineer/toContactDetail?position=0";


    //xiaoneng 代码前缀
    public static final String XIAONENG_PREFIX_STR = "YOUR_SITE_ID_PREFIX_";

    //xiaoneng URL
    public static final String XIAONENG_URL = "https://bj-kfkj1000.ntalker.com/downt/t2d/chat.php?v=2020.09.14";

    //xiaoneng PC端URI
    public static final String XIAONENG_BASE_URI = "https://dl.ntalker.com/js/b2b/";



    /**
     * A fixed external host, independent of BASE_URL and of the service lookup. It and the other
     * fully literal external entries are compile-time constants and are inlined where they are
     * read.
     */
    public static final String URL_GETVIDEO = "https://vcloud.163.com/app/vod/video/get";

    /**
     * The host root of the external video entries. The URL_ entries after it spell their full
     * address instead of appending to this field, so changing it alone changes none of them.
     */
    public static final String WANGYIYUNXIN_URL = "https://vcloud.163.com/";
    //创建用户
    public static final String URL_CREATE_USER = "https://vcloud.163.com/app/vod/thirdpart/user/create";

    //初始化上传
    public static final String URL_UPLOAD_INIT = "https://vcloud.163.com/app/vod/upload/init";

    //获取上传文件转码列表
    public static final String URL_GETZHUANMAVIDEO = BASE_URL + "appcustomer/getvideo";

    //上传课件合成
    public static final String URL_GETUPLOADINFO = BASE_URL + "appinteface/familydoctor/train/addCours";

    //上传课件
    public static final String URL_UPLOADKEJIAN = BASE_URL + "appinteface/familydoctor/train/addCours";

    //家庭医生我的课件列表
    public static final String URL_COURLIST = BASE_URL + "appinteface/familydoctor/train/toMyCourse";

    //课件详情
    public static final String URL_COURDETAILS = BASE_URL + "appinteface/familydoctor/train/toDetails";

    //课件修改信息信息
    public static final String URL_EDITINFO = BASE_URL + "appinteface/familydoctor/train/toUpdate";

    //课件修改上传
    public static final String URL_EDITVIDEO = BASE_URL + "appinteface/familydoctor/train/update";

    //账号修改第一步网络
    public static final String URL_CHANGE = BASE_URL + "appinteface/appPersonalAccount/appchangeaccount";

    //专家直播录制上传
    public static final String URL_ZHUANJIA = BASE_URL + "appinteface/appexpertdoctortraincontroller/addZhiBo";

    //直播详情
    public static final String URL_ZHUANJIADETAIL = BASE_URL + "appinteface/appexpertdoctortraincontroller/toDetails";

    //直播详细信息修改
    public static final String URL_ZHUANJIAEDITINFO = BASE_URL + "appinteface/appexpertdoctortraincontroller/toUpdate";

    //直播详细信息修改提交
    public static final String URL_ZHUANJIAEDIT = BASE_URL + "appinteface/appexpertdoctortraincontroller/updatezhibo";

    //账号修改第二部检查
    public static final String URL_NEWCHANGE = BASE_URL + "appinteface/appPersonalAccount/appChangeAccountNew";

    //家庭医生课件删除
    public static final String URL_FAMILEYVIDEO_DE = BASE_URL + "appinteface/familydoctor/train/deleteFamilyService";

    //专家直播删除
    public static final String URL_ZHUANJIAVIDEO_DE = BASE_URL + "appinteface/appexpertdoctortraincontroller/deleteHospitalService";

    //打点回调
    public static final String URL_ZHUANMAHUIDIAO_DE =  BASE_URL + "appcustomer/videocallback";


    //实时转码回调
    public static final String URL_WANGYIBACK_URL_DE = "https://vcloud.163.com/app/vod/transcode/setcallback";

    //静态转码
    public static final String URL_ZHUANMA = "https://vcloud.163.com/app/vod/transcode/resetmulti";

    //静态转码信息获取
    public static final String URL_GETSNOP = "https://vcloud.163.com/app/vod/snapshot/create";

    //转码接口配置
    public static final String URL_CREATEPRESET ="https://vcloud.163.com/app/vod/preset/create";

    //获取验证码图片
    public static final String URL_PICTURE_CODE = BASE_URL + "getAppCustomerRegistCode?";

    //获取验证码图片
    public static final String URL_PICTURE_CODE_LOGIN= BASE_URL + "getAppLoginCode?";

    //获取短信验证码
    public static final String URL_MOBILE_CODE= BASE_URL + "appCustomerRegist/sendMobileCode?";

    //注册
    public static final String URL_REGISTER= BASE_URL + "appCustomerRegist/checkMobileCode?";

    //登陆
    public static final String URL_LOGIN= BASE_URL + "appcustomer/login?";

    //注册完成
    public static final String URL_BIND_IDCARD= BASE_URL + "appCustomerRegist/regist?";

    //忘记密码
    public static final String URL_FORGET_PWD= BASE_URL + "appRetrievePassword/toCheckMobileCode?";

    //修改密码
    public static final String URL_UPDATE_PWD= BASE_URL + "appRetrievePassword/updatePwd?";

    //退出登录
    public static final String URL_OUT_LOGIN= BASE_URL + "appcustomer/logout?";

    //友盟数据添加
    public static final String URL_ADD_UM= BASE_URL + "youmengBindLog/appendLog";

    //友盟数据删除
    public static final String URL_DELETE_UM= BASE_URL + "youmengBindLog/youmengLogout";

    //地址匹配
    public static final String URL_ADDADDRESS_UM= BASE_URL + "addressMatch/match";

    //获取uuid
    public static final String URL_GETUUID= BASE_URL + "appRetrievePassword/getUuid";

    //忘记密码获取验证码
    public static final String FORGET_PICTURCODE= BASE_URL + "getRecoverPassWordCode?";

    //忘记密码获验证旧密码
    public static final String FORGET_NEXT= BASE_URL + "appRetrievePassword/recoverPassWord1?";

    //忘记密码获取手机验证码
    public static final String SEND_FORGETSMS= BASE_URL + "appRetrievePassword/sendMobileCode?";

    //忘记密码验证短信验证码
    public static final String SEND_FORGETSMS_NEXT= BASE_URL + "appRetrievePassword/recoverPassWord2?";

    //忘记密码设置新密码
    public static final String FORGETPWD_SETPWD= BASE_URL + "appRetrievePassword/recoverPassWord3?";

    //QQ回调
    public static final String QQLOGIN_BACK= BASE_URL + "appinterface/appqqwenxinlandcontroller/qqLoginCallback";

    //微信回调
    public static final String WXLOGIN_BACK= BASE_URL + "appinterface/appqqwenxinlandcontroller/weixinLoginCallback";

    //QQ回调
    public static final String QQLOGIN_NEWBACK= BASE_URL + "appinterface/thirdLoginRegApi/qqLoginCallback";

    //微信回调
    public static final String WXLOGIN_NEWBACK= BASE_URL + "appinterface/thirdLoginRegApi/weixinLoginRegCallback";


    //微信登录短信验证码核对
    public static final String CHECK_SEND_CODE= BASE_URL + "appinterface/appqqwenxinlandcontroller/checkCode";

    //微信登录短信验证码发送
    public static final String SEND_CODE= BASE_URL + "appinterface/thirdLoginRegApi/sendMobileCode";

    //微信绑定手机号
    public static final String THIRD_LOGIN_BIND= BASE_URL + "appinterface/thirdLoginRegApi/bindAccountByMobile";

    //登录方式列表
    public static final String ACCOUNT_MANAGERLIST= BASE_URL + "appinterface/appqqwenxinlandcontroller/queryThirdLoginList?";

    //QQ解绑
    public static final String QQ_UNBIND= BASE_URL + "appinterface/appqqwenxinlandcontroller/unbindQQ";

    //微信解绑
    public static final String WX_UNBIND= BASE_URL + "appinterface/appqqwenxinlandcontroller/unbindWeixin";

    //第三方解绑
    public static final String WXQQ_UNBIND= BASE_URL + "appinterface/appqqwenxinlandcontroller/unBindThirdLogin?";

    //注册接口
    public static final String REGISTER_NEW= BASE_URL + "appCustomerRegisterApi/toRegister";

    //获取注册图片
    public static final String PICTURERESULT_NEW= BASE_URL + "/appCustomerRegisterApi/getPictureCode";

    //获取注册短信验证码
    public static final String SENDCODE_NEW= BASE_URL + "appCustomerRegisterApi/sendMobileCode";

    //注册接口
    public static final String ZHUCE_NEW= BASE_URL + "appCustomerRegisterApi/register";

    //完善信息 && 找回密码
    public static final String WANSHAN_NEW=BASE_URL + "appCustomerRegisterApi/registerAuth";

    //登陆检测
    public static final String LOGIN_CHECK=BASE_URL + "appcustomer/loginCheckForApp?";

    /**
     * INIT_ACTIVATE through ACTIVATE_ACCOUNT share the 'appCustomerActiveApi/' root. Unlike the
     * older register and login entries, none of them ends in '?', so any query string joined to
     * them must bring its own '?'.
     */
    public static final String INIT_ACTIVATE=BASE_URL + "appCustomerActiveApi/toCustomerActive";

    public static final String GET_ACTIVATE_CODE=BASE_URL + "appCustomerActiveApi/sendMobileCode";

    public static final String GET_ACTIVATE_PICTURE_CODE=BASE_URL + "appCustomerActiveApi/getPictureCode";

    public static final String ACTIVATE_ACCOUNT=BASE_URL + "appCustomerActiveApi/customerActive";

    /**
     * Sits under 'appCustomerRegist/', the root of the older register calls, rather than the
     * 'appCustomerRegisterApi/' root used by REGISTER_NEW and its neighbors.
     */
    public static final String CLEAR_REGISTER_CACHE=BASE_URL + "appCustomerRegist/clearRegisterCache";

    /**
     * An 'appinteface/appHealthReport/' entry, the same root the report endpoints use further
     * down.
     */
    public static final String HEALTH_REPORT_CATEGORY_LIST=BASE_URL + "appinteface/appHealthReport/getAllReportCategoryList";

    //h5免登陆
    public static final String CHECK_H5 = BASE_URL + "appcustomer/loginCheck?";

    /**
     * Ends in '/', so any segment a caller appends lands directly after 'ydBottom1/'. HTML_MINE
     * near the top is this prefix with '5?customerType=1' already attached.
     */
    public static final String H5_ME=BASE_URL + "ydcustomer/ydBottom1/";

    /**
     * The same open-ended form as H5_ME, with 'ydBottom2/'. H5_HOME_MAIN_SECOND just below is
     * complete instead, with its final segment fixed to '4' under a 'ydBottom' stem that has no
     * digit.
     */
    public static final String H5_HOME_MAIN_FIRST=BASE_URL + "ydcustomer/ydBottom2/";

    public static final String H5_HOME_MAIN_SECOND=BASE_URL + "ydcustomer/ydBottom/4";

    /**
     * H5_GOODS_DETAILS holds the identical string, so changing one without the other makes the two
     * diverge. Ends in '/', ready for a segment to be appended.
     */
    public static final String H5_HOME_GOODS=BASE_URL + "front/product/toProduct/";

    public static final String H5_HOME_SEARCH=BASE_URL + "toSearch/tosearchindex";

    /**
     * A format template rather than a finished address, with two %s markers filled in order. For
     * example, String.format(H5_SUPPLIERS_SEARCH, "a", "b") yields
     * '...toSearchSupplierProudct?orgUuid=a&orgType=b'. Used without formatting, it sends the
     * literal '%s' text, and any '%' coming from BASE_URL would also be read as a format marker by
     * String.format.
     */
    public static final String H5_SUPPLIERS_SEARCH=BASE_URL+"front/searchProductMain/toSearchSupplierProudct?orgUuid=%s&orgType=%s";

    /**
     * Differs from CART_CLEARING only in the final segment: 'toBalance' here, 'toBalance1' there.
     */
    public static final String H5_CART_CLEAR=BASE_URL+"order/toBalance";

    /**
     * Ends with 'parentUuid=', so the caller's value goes straight after the '='. For a value 'x',
     * the result ends in 'medicinecategory?parentUuid=x', and any further parameter needs a
     * leading '&'.
     */
    public static final String H5_MALL=BASE_URL + "front/medicinemall/medicinecategory?parentUuid=";

    /**
     * Equal in text to H5_HOME_GOODS. Both come from run-time concatenation, so they are separate
     * String objects: compare them with equals, never ==.
     */
    public static final String H5_GOODS_DETAILS=BASE_URL + "front/product/toProduct/";

    /**
     * Ends with 'categoryUuid=', like H5_MALL ends with its parameter, so the category value is
     * appended directly.
     */
    public static final String H5_DNA_TEST=BASE_URL + "front/productList/toProductList?categoryUuid=";

    /**
     * Ends with 'type=', so the caller's type value completes the query.
     */
    public static final String H5_ANDROID_ADVICE=BASE_URL + "autoDevice/toBindListPage?type=";

    /**
     * 获取资讯列表
     */
    public static final String HOME_HEAD_LINES=BASE_URL + "/interface/front/health/getHealthHeadlinesByResourceKey";

    //大咖列表
    public static final String TRAIN_URL = BASE_URL + "/interface/front/health/getTrain";

    /**
     * HOME_BANNER and HOME_CONTENT end with '?', so a query string appended to them must not start
     * with another '?'.
     */
    public static final String HOME_BANNER =  BASE_URL + "appinteface/apphomePage/toIndex?";

    public static final String HOME_CONTENT = BASE_URL + "appinteface/apphomePage/toIndexTwo1?";

    public static final String PRELOAD_HOME_BANNER = BASE_URL+"appinteface/apphomePage/getCompContentApp";

    public static final String URL_HOME_PRODUCT_CLASSIFY = BASE_URL + "interface/front/product/center/getSubCategoryListByResourceKey";

    public static final String URL_HOME_HEALTH_HEAD_LINE = BASE_URL + "interface/front/health/getHealthHeadlines";

    /**
     * Same path as HOME_HEAD_LINES above, except that HOME_HEAD_LINES puts a '/' in front of it.
     * The two strings differ by that one character.
     */
    public static final String URL_HOME_HEAD_LINE_AND_EXHIBITION = BASE_URL+"interface/front/health/getHealthHeadlinesByResourceKey";

    /**
     * 查询用户是否绑定登录
     */
    public static final String URL_QUERY_BIOMETRIC_PRINT_ENABLE = BASE_URL+"api/loginmethod/checkLoginMethod";

    /**
     * 开启生物识别登录
     */
    public static final String URL_ENABLE_BIOMETRIC_PRINT_LOGIN=BASE_URL+"api/loginmethod/saveLoginMethod";

    /**
     * 生物识别登录获取用户信息
     */
    public static final String URL_BIOMETRIC_FINGER_LOGIN=BASE_URL+"api/loginmethod/getCustomerInfo";

    /**
     * 取消生物识别登录
     */
    public static final String URL_DISABLE_BIOMETRIC_PRINT_LOGIN=BASE_URL+"api/loginmethod/deleteLoginMethod";

    /**
     * 保险
     */
    public static final String INSURANCE_LIST =BASE_URL+"appinteface/appinsurance/healthPolicyIndex/f2201be9ab5947e084206386f69132a5";

    /**
     * Ends with '?', leaving the query for the caller to append. The insurance list entry just
     * above is complete instead, with a fixed final segment.
     */
    public static final String INSURANCE_PRODUCT = BASE_URL + "appinteface/appinsurance/getProductList?";

    /**
     * 检测
     */
    //列表
    public static final String HOME_TEST_LIST =  BASE_URL + "appinteface/apphealthexamination/healthExaminationIndex/7e308075ec8b476cba0115ec0b6ff7dc?";

    //详情
    public static final String HOME_TEST_DETAILS =BASE_URL + "appinteface/apphealthexamination/getExaminationList?";

    //商城
    public static final String HOME_MALL=BASE_URL + "appinteface/appshopmall/tomedicinemall?";

    /**
     * Shares the 'appinteface/apphomePage/' root with HOME_BANNER and HOME_CONTENT but ends
     * without a '?', so a query added here must include its own.
     */
    public static final String HOME_ZHANHUI_MALL=BASE_URL+"appinteface/apphomePage/toIndexTwoForPc";

    public static final String CATE_QUERY=BASE_URL+"appinteface/appHospitalManage/findHospitalRelCategory";

    /**
     * The one entry in this hospital group placed straight after BASE_URL, without the
     * 'appinteface/appHospitalManage/' root the others share.
     */
    public static final String CATE_LIST=BASE_URL+"queryHospitalRelCateInfo";

    public static final String CATE_SAVE=BASE_URL+"appinteface/appHospitalManage/saveHospitalRelCateInfo";

    public static final String CATE_ADD=BASE_URL+"appinteface/appHospitalManage/addHospitalCate";
    public static final String CATE_HOPITAL_QUERY=BASE_URL+"appinteface/appHospitalManage/seeHospitalCate";

    public static final String HOME_REMOVE=BASE_URL+"appinteface/appHospitalManage/removeRelByParent";

    /**
     * BLUE_BOOTH_QUERY_BINDS through BIND_FAMILY_DOCTOR all sit under
     * 'appinteface/appAutoDevice/'. Only the last segment tells them apart.
     */
    public static final String BLUE_BOOTH_QUERY_BINDS = BASE_URL+"appinteface/appAutoDevice/queryBindedDevices";

    public static final String BLUE_BOOTH_BIND=BASE_URL+"appinteface/appAutoDevice/bindDeviceInfo";

    public static final String BLUE_BOOTH_REMOVE=BASE_URL+"appinteface/appAutoDevice/removeDeviceInfo";

    public static final String BLUE_BOOTH_UP=BASE_URL+"appinteface/appAutoDevice/addUserCheckReport";

    public static final String BLUE_BOOTH_CHECK=BASE_URL+"appinteface/appAutoDevice/recordClickTime";

    public static final String BIND_FAMILY_DOCTOR=BASE_URL+"appinteface/appAutoDevice/getFamilyBindUser";

    /**
     * From here the root is 'appinterface/appworkercheckuserreport/', spelled with the 'r'. It is
     * a different first segment from 'appinteface', and strings are sent as written, so both
     * spellings must stay as they are.
     */
    public static final String BIND_CLIENT_LIST=BASE_URL+"appinterface/appworkercheckuserreport/searchMyUsersTest";

    public static final String BIND_CLIENT_SAVE=BASE_URL+"appinterface/appworkercheckuserreport/toBindDocCustomer";

    /**
     * The 'ByIdCardNew' and 'ApplyNew' paths here are separate server calls from any path without
     * the suffix. The suffix is part of the address and not a version flag handled in this class.
     */
    public static final String BIND_CLIENT_IDCARDLIST=BASE_URL+"appinterface/appworkercheckuserreport/queryCustomerAndInfoByIdCardNew";

    public static final String BIND_CLIENT_IDCARDSAVE=BASE_URL+"appinterface/appworkercheckuserreport/bindNewCustomerApplyNew";

    //编辑首页检测类型
    public static final String EDIT_REPORT_TYPE =  BASE_URL + "appinteface/apphomePage/toIndexThree?";

    /**
     * 报告
     */
    //报告列表
    public static final String REPORT_BIND_LISTS =  BASE_URL + "appinteface/appHealthReport/getBindList";

    //一级分类
    public static final String FIRST_CATES_RECOMMEND =  BASE_URL + "appinteface/appHealthReport/getFirstHealthCates";

    //二级分类
    public static final String REPORT_SECOND_CATES =  BASE_URL + "appinteface/appHealthReport/getSecondHealthCates";

    //新订单
    public static final String ADVICE_NEW_ORDER =  BASE_URL + "appinteface/appHealthReport/healthRemind";

    /**
     * DOCTOR_ADVICE_LIST and INQUIRE_ADVICE_INFO pair a list call with a detail call under
     * 'appHealthReport/'.
     */
    public static final String DOCTOR_ADVICE_LIST =  BASE_URL + "appinteface/appHealthReport/findDoctorAdviceList";

    public static final String INQUIRE_ADVICE_INFO =  BASE_URL + "appinteface/appHealthReport/findDoctorAdviceDetail";

    public static final String REPORT_YEAR_LIST =  BASE_URL + "appinteface/appHealthReport/getAllYearsAllReportbyList";

    public static final String REPORT_YEARTYPE_LIST =  BASE_URL + "appinteface/appHealthReport/getOneTypeReport";

    public static final String REPORT_SMARTMESSAGE_LIST =  BASE_URL + "appinteface/innerMessageNew/getNoticeCount";

    public static final String  YEAR_REPORT_LIST=BASE_URL + "appinteface/appHealthReport/getHealthReportList";

    /**
     * REPORT_UPLOAD_ADD further down holds the same 'toAddPhotoReport' address, so both names
     * produce equal strings.
     */
    public static final String  REPORT_TYPE_LIST=BASE_URL + "appinteface/appHealthReport/toAddPhotoReport";

    public static final String   ADD_PHOTO_REPORT=BASE_URL + "appinteface/appHealthReport/addPhotoReport";

    public static final String REPORT_UPLOAD_ADD =BASE_URL + "appinteface/appHealthReport/toAddPhotoReport";

    /**
     * Uses the 'appuploadfile/' root instead of 'appinteface/', although the rest of the path
     * matches the report group.
     */
    public static final String REPORT_UPLOAD =BASE_URL + "appuploadfile/appHealthReport/uploadFilePhone";

    //添加绑定人页面
    public static final String INQUIRE_BINDS_INFO =  BASE_URL + "appinteface/appHealthBind/findBindPeopleInfo";

    /**
     * REPORT_APPLY_BIND, HANDLE_BIND_APPLY, REPORT_UNBIND, EDIT_BINDS_NAME and MESSAGE_NEW share
     * 'appinteface/appHealthBind/' with INQUIRE_BINDS_INFO above.
     */
    public static final String REPORT_APPLY_BIND =  BASE_URL + "appinteface/appHealthBind/applyBind";

    public static final String HANDLE_BIND_APPLY =  BASE_URL + "appinteface/appHealthBind/handleBindApply";

    public static final String REPORT_UNBIND =  BASE_URL + "appinteface/appHealthBind/unbind";

    public static final String EDIT_BINDS_NAME =  BASE_URL + "appinteface/appHealthBind/editBindNickName";

    public static final String MESSAGE_NEW =  BASE_URL + "appinteface/appHealthBind/getNewMessage";


    /**
     * REPORT_CODE_WIFE and REPORT_CODE_CHILD call 'getPictureCode' and 'getInsteadPictureCode',
     * two different paths under the same 'appHealthBind/' root.
     */
    public static final String REPORT_CODE_WIFE =  BASE_URL + "appinteface/appHealthBind/getPictureCode";

    public static final String REPORT_CODE_CHILD =  BASE_URL + "appinteface/appHealthBind/getInsteadPictureCode";

    //帮他人注册
    public static final String HELP_OTHERS_REGISTER =  BASE_URL + "appinteface/appHealthBindNew/insteadRegister";

    /**
     * From HELP_OTHERS_REGISTER on, the root switches to 'appHealthBindNew/'. INSTEAD_PICTURE_CODE
     * there reuses the path name 'getPictureCode' that REPORT_CODE_WIFE uses, so the two addresses
     * differ only in that root.
     */
    public static final String REPORT_SEND_CODE =  BASE_URL + "appinteface/appHealthBindNew/sendMobileCode";

    public static final String TO_INSTEAD_REGISTER =  BASE_URL + "appinteface/appHealthBindNew/toInsteadRegister";

    public static final String INSTEAD_PICTURE_CODE =  BASE_URL + "appinteface/appHealthBindNew/getPictureCode";

    //地址检测
    public static final String ADDRESS_CHECK =  BASE_URL + "appinteface/appuseraddressmodify/check";


    public static final String ADDRESS_INFO =  BASE_URL + "appinteface/appuseraddressmodify/toHomeAddress";


    /**
     * Sits under 'apptopmanagercontroller/' instead of the 'appuseraddressmodify/' root of the
     * address entries around it.
     */
    public static final String GET_PRO =  BASE_URL + "appinteface/apptopmanagercontroller/getArea";

    public static final String EDIT_ADDRESS =  BASE_URL + "appinteface/appuseraddressmodify/editHomeAddress";

    /**
     * 家庭医生
     */
    //解除签约
    public static final String EDIT_TERMINATE =  BASE_URL + "appinteface/appFamilyDoctor/removeContractFamilyDoctor";

    //周边列表
    public static final String FDOCTOR_NEARBYS =  BASE_URL + "appinteface/appFamilyDoctor/getFamilyDoctors";

    //商品详情
    public static final String FDOCTOR_DETAIL =  BASE_URL + "appinteface/appFamilyDoctor/toFamilyDoctorProduct";

    //五大金刚
    public static final String FDOCTOR_FIVE_BUTTON =  BASE_URL + "appinteface/appFamilyDoctor/doctorBasicServiceList";

    //热门服务
    public static final String FRECOMMEND_SERVICE_1 =  BASE_URL + "appinteface/appFamilyDoctor/doctorProductServiceList1";

    //推荐服务
    public static final String FRECOMMEND_SERVICE_2 =  BASE_URL + "appinteface/appFamilyDoctor/doctorProductServiceList2";

    //签约
    public static final String FDOCTOR_SIGN =  BASE_URL + "appinteface/appFamilyDoctor/signFamilyDoctor";

    //取消签约
    public static final String FDOCTOR_CANCLE_SIGN =  BASE_URL + "appinteface/appFamilyDoctor/removeContractFamilyDoctor";
    
    //我的-家庭医生
    public static final String FDOCTOR_FREEZE =  BASE_URL + "appinteface/appFamilyDoctor/toContractFamilyDoctor";

    //服务时间
    public static final String FDOCTOR_SERVICE_TIME =  BASE_URL + "appinteface/appFamilyDoctor/toBuyServiceTime";

    //服务包商品详情
    public static final String FDOCTOR_SERVICE_DETAIL =  BASE_URL + "appinteface/appFamilyDoctor/getservicebyuuid";

    //服务包下单
    public static final String FDOCTOR_RESERVATY_SERVICE =  BASE_URL + "appinteface/appFamilyDoctor/saveserviceproductorder";

    //订单详情
    public static final String FDOCTOR_ORDER =  BASE_URL + "appinteface/appFamilyDoctor/toshoworderdetail";

    //取消订单
    public static final String FDOCTOR_CANCLE_ORDER=BASE_URL + "appinteface/appFamilyDoctor/cancel";

    //出诊专家
    public static final String FDOCTOR_RECOMMEND_ZB=BASE_URL + "appinteface/appFamilyDoctor/allZbService";

    //出诊推荐
    public static final String FRECOMMEND_SERVICE_OTHER =  BASE_URL + "appinteface/appFamilyDoctor/recommendationService";

    //相关文章
    public static final String FDOCTOR_RECOMMEND_BOOKS=BASE_URL + "appinteface/appFamilyDoctor/bookList";

    //专家课件商品详情
    public static final String FDOCTOR_GOODS_DETAIL = BASE_URL + "appinteface/appFamilyDoctor/toProduct";

    //专家课件直播详情
    public static final String FDOCTOR_ZB_DETAIL = BASE_URL + "appinteface/appFamilyDoctor/toDetails";

    //家庭医生签约
    public static final String FDOCTOR_SAVE_ORDER = BASE_URL + "appinteface/appFamilyDoctor/saveFamilyServiceOrder";

    //专家医生服务详情
    public static final String PERSON_ZHUANJIAKEJIAN = BASE_URL + "appinteface/appExpertDr/toTrainServiceDetail";


    /**
     * 消息
     */

    public static final String MESSAGE_BY_TYPE = BASE_URL + "appinteface/innerMessage/getNewMessage";

    /**
     * These 'innerMessage/' entries form a separate root from the 'innerMessageNew/' entries such
     * as URL_MESSAGE_LIST. MESSAGE_LIST and URL_MESSAGE_LIST are therefore different addresses.
     */
    public static final String MESSAGE_LIST = BASE_URL + "appinteface/innerMessage/toMessageList";

    public static final String MESSAGE_DETAIL = BASE_URL + "appinteface/innerMessage/getInnerMessage";

    public static final String MESSAGE_NO_READ = BASE_URL + "appinteface/innerMessage/getUnReadMessage";

    public static final String MESSAGE_ONE_NUMS = BASE_URL + "appinteface/innerMessage/getInnerMessageCountByMessageType";

    /**
     * Ends in 'readMessage', as URL_READ_MESSAGE does, but under 'innerMessage/' instead of
     * 'innerMessageNew/'.
     */
    public static final String  MESSAGE_READ= BASE_URL + "appinteface/innerMessage/readMessage";

    public static final String MESSAGE_REMOVE = BASE_URL + "appinteface/innerMessage/MessageDel";

    /**
     * 购物车
     */
    public static final String CART_LIST = BASE_URL + "appinteface/appcart/cartshow2";

    public static final String CART_ADD = BASE_URL + "appinteface/appcart/addProductToCart";

    /**
     * CART_CLEARING and CART_SAVE_ORDER use the bare 'order/' and 'cart/' roots with no
     * 'appinteface/' prefix, unlike CART_LIST and CART_ADD.
     */
    public static final String CART_CLEARING = BASE_URL + "order/toBalance1";


    public static final String CART_SAVE_ORDER = BASE_URL + "cart/saveOrder1";

    public static final String SEARCH_HOSPITAL_DOCTOR =  BASE_URL + "appinteface/appHospitalDoctor/hospitalindex";
    //获取小能客服信息
    public static final String GET_NTALK_MESSAGE = BASE_URL + "appntalker/getNtalkerLogin";

     //记录小能的日志
     public static final String NTALK_LOG = BASE_URL + "appntalker/appendNtalkerLog";


     /**
      * 门店消息
      *
      */
    public static final String NEARBY_STORE_KEFU = BASE_URL + "appinterface/appsuppliercontroller/getKefuInfo";

    /**
     * NEARBY_LIST, NEARBY_STORE and NEARBY_STORE_SEARCH share
     * 'appinterface/appsuppliercontroller/' with NEARBY_STORE_KEFU and KEFU_INFO. KEFU_INFO calls
     * 'getNearByStoreKefuInfo', while NEARBY_STORE_KEFU calls 'getKefuInfo'.
     */
    public static final String NEARBY_LIST = BASE_URL + "appinterface/appsuppliercontroller/searchSupplierStore";

    public static final String NEARBY_STORE = BASE_URL + "appinterface/appsuppliercontroller/toSupplierShopIndex";

    public static final String NEARBY_STORE_SEARCH = BASE_URL + "appinterface/appsuppliercontroller/searchSupplierProductList";

    /**
     * GET_REPORT_LIST and REPORT_BUY_HISTORY both live under 'appinterface/appreportcontroller/'.
     */
    public static final String GET_REPORT_LIST  = BASE_URL + "appinterface/appreportcontroller/getPlatFormReport";


    /**
     * The three coupon entries sit under 'appcustomer/'. CASH_COUPON_LOG near the top is a
     * separate 'cashCouponLog/save' path under 'appinterface/'.
     */
    public static final String GET_HOME_COUPON_INFO  = BASE_URL + "appcustomer/isCashCoupon";

    public static final String BIND_CASH_COUPON  = BASE_URL + "appcustomer/bangdingCashCoupon";

    public static final String UPDATE_CASH_COUPON  = BASE_URL + "appcustomer/updateCashCoupon";

    public static final String REPORT_BUY_HISTORY  = BASE_URL + "appinterface/appreportcontroller/getReportPurchaseHistory";

    /**
     * 获取大咖直播
     */
    public static final String GET_TRAIN_LIST  = BASE_URL + "appinterface/appvideocontroller/getNewZhiBoListByPaging";

    /**
     * 获取大咖直播 详情
     */
    public static final String GET_VIDEO_DETAIL  = BASE_URL + "appinterface/appvideocontroller/videoIntruduction";

    /**
     * The path starts with '/', has no controller root and carries two fixed identifier segments.
     * The first of those segments also appears in HOME_TEST_LIST.
     */
    public static final String GET_SHOP_CATE = BASE_URL + "/healthExaminationIndex2/7e308075ec8b476cba0115ec0b6ff7dc/b9f98e701f1c445580b6965915fc078c";


    public static final String URL_HOME_CATEGORY =BASE_URL + "appinteface/apphomePage/homeGoodsList";

    /**
     * Pairs with URL_HOME_CATEGORY: the title list and the goods list are separate calls under
     * 'apphomePage/'.
     */
    public static final String URL_HOME_CATEGORY_TITLE =BASE_URL + "appinteface/apphomePage/homeCategoryList";

    /**
     * A complete address with fixed query values and a leading '/' on the path. Unlike H5_MALL, it
     * needs nothing appended, though both open the 'medicinecategory' page.
     */
    public static final String HTML_URL_CATEGORY =  BASE_URL + "/front/medicinemall/medicinecategory?parentUuid=392a1a292cc3408d95edde2d56c06966&categoryUuid=5c86efa8f55e402eace6d005663f251c&jChannel=sy";

    /**
     * Same page path as URL_ONLINE_KEFU, which passes position=0, while this one passes
     * position=2.
     */
    public static final String URL_REPORT_REPAIR =  BASE_URL + "contactEngineer/toContactDetail?position=2";

    /**
     * 首页产品
     */
    //获取最新上市产品
    public static  final String URL_NEW_PRODUCT_RELEASE =BASE_URL+"interface/front/product/recommend/getNewProductLaunchByResourceKey";

    //获取热门推荐产品
    public static  final String URL_RELATE_PRODUCT =BASE_URL+"interface/front/product/recommend/getHotRecommendationsByResourceKey";

    /**
     * 一级标题
     */
    public static final String URL_PRODUCT_CATEGORY_TITLE = BASE_URL+"products/categorys/v0/getLevelOneCategorys/app";
    /**
     * 首页banner
     */
    public static final String URL_PRODUCT_CATEGORY_BANNER =BASE_URL+ "interface/front/advertisement/content/getAdContents";
    /**
     * 条件栏
     */
    public static final String URL_PRODUCT_CATEGORY_SELECT_CONDITION =BASE_URL+"interface/front/product/center/getDetailSubCategoryProductList";
    /**
     * 精选商品推荐
     */
    public static final String URL_PRODUCT_CATEGORY_GOOD_RECOMMEND = BASE_URL+"products/categorys/v0/getRecommendProducts/app";
    /**
     * 全部商品
     */
    public static final String URL_PRODUCT_CATEGORY_ALL_GOOD = BASE_URL+"interface/front/product/recommend/getProductList";
    /**
     * 搜索栏
     */
    public static final String URL_PRODUCT_CATEGORY_SEARCH = BASE_URL+"front/productList/toSearchProduct?categoryUuid=";


    /**
     * 身份证识别
     */
    //合并账户
    public static final String URL_MERGE_ACCOUNT = BASE_URL + "/api/idcardscan/accountMerge";
    //预览图片
    public static final String URL_UPLOAD_PICTURE = BASE_URL + "/api/idcardscan/uploadImage";


    /**
     * 文章广告
     */
    //根据key获取图片
    public static final String URL_ADVERTISE_PICTURE_BY_KEY = BASE_URL+"interface/front/advertisement/content/getAdContentsByResourceKey";

    //根据id获取图片
    public static final String URL_ADVERTISE_PICTURE_BY_ID =BASE_URL+ "interface/front/advertisement/content/getAdContentsByResourceKey";

    //获取直播状态
    public static final String MEDIA_V_0_LIVE_STATUS_APP = BASE_URL+"media/v0/liveStatus/app";

    //查询直播信息
    public static final String C_TERMINAL_STUDIO_V_0_GET_LIVE_DATA_BY_ID_APP =BASE_URL+ "CTerminalStudio/v0/getLiveDataById/app";

    /**
     * 客服
     */
    public static final String URL_KEFU_INFO = BASE_URL+"yunxin/kefu/v0/getkefuSetting/app";
    /**
     * Shares the 'yunxin/kefu/v0/' root and '/app' suffix with URL_KEFU_INFO.
     * URL_PRODUCT_CARD_INFO just below uses the 'xiaoNengApi/' root and has no suffix.
     */
    public static final String URL_ORDER_INFO = BASE_URL+"yunxin/kefu/v0/getOrderInfo/app";
    public static final String URL_PRODUCT_CARD_INFO = BASE_URL+"xiaoNengApi/getProductInfo";






    /**
     * 首页产品详情
     */
    public static final String URL_XIAONENG = BASE_URL+"interface/front/productData/H5/details/getKefuInfo/H5";
    /**
     * Stored under 'stationvisitlog/', the root URL_CHAT_MESSAGE_LIST also uses.
     */
    public static final String URL_XIAONENG_SAVE = BASE_URL+"stationvisitlog/saveKfMessage";




    //获取商品数据
    public static final String URL_PRODUCT_DETAIL_INFO_DATA =BASE_URL+ "interface/front/productData/details/getProductData";

    //最新评论
    public static final String URL_PRODUCT_DETAIL_COMMENT =BASE_URL+ "interface/front/productData/details/getProductCommentDetails";


    //资讯
    public static final String URL_PRODUCT_DETAIL_RECOMMEND_NEWS =BASE_URL+ "interface/front/productData/details/getProductNews";

    //热销榜和新品榜
    public static final String URL_PRODUCT_DETAIL_RANK = BASE_URL+"interface/front/productData/details/productRank";

    //热门推荐列表
    public static final String URL_PRODUCT_DETAIL_RECOMMEND = BASE_URL+"interface/front/productData/details/getProductRecommendList";

    //评论标签
    public static final String URL_PRODUCT_DETAIL_COMMENT_TAG = BASE_URL+"interface/front/productData/details/getProductCommentProfile";

    //评论標簽-點贊
    public static final String URL_PRODUCT_DETAIL_COMMENT_USEFUL = BASE_URL+"interface/front/productData/details/addCommentGoodNumber";
    //獲取購物車數量
    public static final String URL_PRODUCT_DETAIL_SHOP_QUANTITY =BASE_URL+ "interface/front/product/details/getShopQuantity";
    //加入或購買產品
    public static final String URL_PRODUCT_DETAIL_ADD_OR_BUY = BASE_URL+"interface/front/product/details/addOrBuyProduct";
    //批量加入購物車
    public static final String URL_PRODUCT_DETAIL_ADD_OR_BUY_BATCH = BASE_URL+"products/shop/v0/batchAddOrBuyProducts/app";
    //收藏產品
    public static final String URL_PRODUCT_DETAIL_SAVE_COLLECTION = BASE_URL+"interface/front/productData/details/sveCollection";
    //取消收藏
    public static final String URL_PRODUCT_DETAIL_CANCEL_COLLECTION =BASE_URL+ "interface/front/productData/details/cancelCollection";
    //滾動消息
    public static final String URL_PRODUCT_DETAIL_ROLLING_MESSAGE =BASE_URL+ "interface/front/productData/details/getRollingMessage";
    //抖音頭像 數量
    public static final String URL_PRODUCT_DETAIL_ALL_MESSAGE_COUNT = BASE_URL+"interface/front/productData/details/getMessageAllCount";
    //初始化産品
    public static final String URL_PRODUCT_DETAIL_BUY_NOW = BASE_URL+"modules/trading/order/checkout?isQuick=true";
    //初始化分享
    public static final String URL_PRODUCT_DETAIL_SHARE_INFO =BASE_URL+ "interface/front/productData/details/toProductShare";

    //購物車列表
    public static final String URL_PRODUCT_DETAIL_FINDSHOPPINGCARLIST = "ProductMainDescription/findShoppingCartList";

    //產品預覽圖片
    public static final String URL_PRODUCT_PREVIEW_IMAGE =BASE_URL+ "products/categorys/v0/getProductPreviewImages/app";

    //產品基本信息
    public static final String URL_BASE_PRODUCT_INFO =BASE_URL+ "products/categorys/v0/getBaseProductInfo/app";

    //產品圖文詳情
    public static final String URL_PRODUCT_INTRODUCE =BASE_URL+ "products/categorys/v0/getProductIntroduce/app";

    //活動信息
    public static final String URL_PRODUCT_ACTIVITIES =BASE_URL+ "/interface/front/productData/H5/details/getPromotions/app";

    //參數
    public static final String URL_PRODUCT_GETOPTIONS =BASE_URL+ "/interface/front/productData/H5/details/getBuyOptions/app";

    //活動促銷
    public static final String URL_PRODUCT_PROMOTE_INFO =BASE_URL+ "/interface/front/productData/H5/details/getPromotionsBySelProducts/app";

    //商品加入購物車
    public static final String URL_PRODUCT_ADD_OR_BUY =BASE_URL+ "/interface/front/productData/H5/details/addOrBuyProducts/app";

    //獲取產品狀態
    public static final String URL_PRODUCT_COLLECT =BASE_URL+ "products/categorys/v0/productIsCollect/app";

    /**
     * Ends in '/app', the suffix the 'products/categorys/v0/' family shares, URL_PRODUCT_COLLECT
     * included.
     */
    public static final String URL_SAVE_HISTORY_PRODUCT =BASE_URL+ "products/categorys/v0/saveHistoryProduct/app";

    /**
     * A relative path with a leading '/' and no BASE_URL, so a caller must supply the host.
     * URL_PRICE_LIST is built the same way.
     */
    public static final String URL_ELECTRONICS_SUBSCRIPTION="/xnOrderMain/automaticStrategy";


    /**
     * Unlike the two relative paths around it, this one is already joined to BASE_URL.
     */
    public static final String URL_ELECTRONICS_PRICE =BASE_URL+ "charge/getEpaperPrice";

    public static final String URL_PRICE_LIST ="/NewspaperonSetting/findNewspaperonList";

    /**
     * A single fixed path under the 'api-proxy/' root, joined to BASE_URL like the entries around
     * it.
     */
    public static final String URL_PROXY =BASE_URL+ "api-proxy/call/app";

    /**
     * 搜索产品标签相关
     */
    //历史记录标签
    public static final String URL_SEARCH_HISTORY_TAG = BASE_URL+"products/categorys/v0/getHistoryKeywords/app";

    //清除搜索标签
    public static final String URL_CLEAR_HISTORY_SEARCH_TAG =BASE_URL+ "/products/categorys/v0/removeHistoryKeywords/app";
    //热搜标签
    public static final String URL_SEARCH_HOT_KEYWORD_TAG = BASE_URL+"products/categorys/v0/getHotTags/app";

    //根据条件查询商品
    public static final String URL_QUERY_PRODUCT_BY_CONDITION =BASE_URL+ "products/categorys/v0/getProducts/app";

    //根据类目id获取类目标签
    public static final String URL_QUERY_PRODUCT_FILTER_TAGS =BASE_URL+ "products/categorys/v0/getCategoryTags/app";

    //根据类目id获取类目品牌
    public static final String URL_QUERY_PRODUCT_FILTER_BRANDS =BASE_URL+ "products/categorys/v0/getCategoryBrands/app";

    //根据类目id查询价格区间
    public static final String URL_QUERY_PRODUCT_FILTER_PRICE_SECTION = BASE_URL+"products/categorys/v0/priceSections/app";

    //获取购物车列表
    public static final String URL_CART_PRODUCT_LIST =BASE_URL+ "products/shop/v0/getProducts/app";

    //获取购物车列表
    public static final String URL_NEW_CART_PRODUCT_LIST =BASE_URL+ "products/shop/v0/getProducts/app";
    //购物车选中状态
    public static final String URL_CART_SELECTED=BASE_URL+ "products/shop/v0/checkedDetails/app";

    //购物车中判断商品数量是否更改
    public static final String URL_CART_COUNT_CHANGE=BASE_URL+ "products/shop/v0/detailQuantity/app";

    //购物车中设置更改的数量
    public static final String URL_CART_SET_COUNT_CHANGE=BASE_URL+ "products/shop/v0/updQuantity/app";

    //购物车中的移入收藏
    public static final String URL_CART_MOVE_TO_FAVERITE=BASE_URL+ "products/shop/v0/moveToCollection/app";

    //删除产品
    public static final String URL_CART_DELETE_PRODUCT=BASE_URL+ "products/shop/v0/deleteProducts/app";

    //购物车重新获取总价
    public static final String URL_CART_RETRIEVE_COUNT=BASE_URL+ "products/shop/v0/getSettlementUrl/app";
    //加价购选中立即购买
    public static final String URL_CART_JIAJIAGOU_SELECT=BASE_URL+ "products/shop/v0/saveUserPromotionRel/app";

    //加价购取消选中
    public static final String URL_CART_JIAJIAGOU_UNSELECT=BASE_URL+ "products/shop/v0//delUserPromotionRel/app";

    //猜你喜欢
    public static final String URL_CART_RECOMMEND_FOR_YOU=BASE_URL+ "products/shop/v0/getRecommendedsForYou/app";

    /**
     * 个人中心
     */

    //个人中心组件
    public static final String URL_UCENTER_COMPONENTS=BASE_URL+ "user/center/v0/components/app";
    //个人中心签名
    public static final String URL_UCENTER_PERSON_INFO=BASE_URL+ "user/center/v0/getPersonInfo/app";

    //个人中心 收藏和浏览
    public static final String URL_UCENTER_COLLECT_BROWSE =BASE_URL+ "user/center/v0/jgCountCollectBrowse/app";

    //個人中心物流信息
    public static final String URL_UCENTER_LOGISTICS_INFO =BASE_URL+ "user/center/v0/getLogisticsInfo/app";


    //个人中心推荐商品列表
    public static final String URL_UCENTER_RECOMMOND_PRODUCTS =BASE_URL+ "user/center/v0/recommondProducts/app";


    //个人中心 消息列表
    public static final String URL_UCENTER_MESSAGE_COUNT =BASE_URL+ "notice/v0/getModelNotice/app";

    //个人中心 刷新混动周金额
    public static final String URL_UCENTER_REFRESH_WALLET =BASE_URL+ "user/center/v0/refreshMyWalletList/app";

    //订单列表标题
    public static final String MODULE_ORDER_TITLE =BASE_URL+ "user/center/v0/moduleOrderTitle/app";
    //订单列表
    public static final String MALL_ORDER_LIST =BASE_URL+ "user/center/v0/queryMallOrderList/app";

    //商品订单详情
    public static final String MALL_ORDER_DETAILS =BASE_URL+ "user/center/v0/queryMallOrderDetails/app";

    //售后订单详情
    public static final String AFTER_ORDER_DETAILS =BASE_URL+ "user/center/v0/queryAfterOrderDetails/app";

    //取消订单
    public static final String CANCEL_ORDER=BASE_URL+ "user/center/v0/cancelOrder/app";

    //订单通知
    public static final String ORDER_NOTICE_URL=BASE_URL+"notice/v0/getOrderNotice/app";

    //申请售后
    public static final String LIST_REFUND_SUBMIT =BASE_URL+"user/center/v0/listRefundSubmit/app";

    //申请售后详情
    public static final String LIST_REFUND =BASE_URL+"user/center/v0/listRefund/app";

    //可申请售后的订单列表
    public static final String LIST_CHECK_AFTER_SALE=BASE_URL+ "user/center/v0/listCheckAfterSale/app";

    //售后订单详情
    public static final String AFTER_SALE_DETAIL=BASE_URL+ "user/center/v0/queryAfterOrderDetails/app";

    //申请开发票
    public static final String VAT_DATA_SHOW=BASE_URL+ "user/center/v0/vatDataShow/app";

    //开具发票
    public static final String APPLY_INVOICE=BASE_URL+ "user/center/v0/applyInvoice/app";

    //申请开票第三方公司
    public static final String ALL_COMPANY =BASE_URL+"user/center/v0/getAllCompany/app";

    //查询订单物流公司
    public static final String CHECK_LOGISTICS=BASE_URL+"user/center/v0/checkLogistics/app";

    //查询订单物流
    public static final String CHECK_LOGISTIC_DETAILS=BASE_URL+ "user/center/v0/checkLogisticDetails/app";

    //待收货列表
    public static final String RECEIVED_LIST_URL=BASE_URL + "user/center/v0/received/app";

    //待收货详情
    public static final String RECEIVED_DETAILS_URL=BASE_URL +"user/center/v0/receivedDetails/app";
    //提交收货
    public static final String RECEIVED_SUBMIT_URL=BASE_URL + "user/center/v0/receivedSubmit/app";

    //退货申请列表
    public static final String LIST_RETURN_URL=BASE_URL + "user/center/v0/listReturn/app";

    //退货申请提交
    public static final String LIST_RETURN_SUBMIT_URL=BASE_URL + "user/center/v0/listReturnSubmit/app";

    //拍成全收
    public static final String PCRS_URL = BASE_URL + "user/center/v0/getPCRSList/app";

    //换货申请请求
    public static final String EXCHANGE_DETAIL_URL=BASE_URL + "user/center/v0/change/app";

    //换货申请提交
    public static final String EXCHANGE_SUBMIT_URL=BASE_URL + "user/center/v0/changeSubmit/app";

    //取消发货数据
    public static final String CANCEL_RETURN_DATA=BASE_URL + "user/center/v0/cancelReturnData/app";

    //取消发货提交
    public static final String CANCEL_DATA_SUBMIT=BASE_URL + "user/center/v0/cancelDataSubmit/app";

    //修改地址原数据
    public static final String ADDRESS_RETURN_DATA=BASE_URL + "user/center/v0/addressReturnData/app";

    //修改地址提交
    public static final String ADDRESS_SUBMIT=BASE_URL + "user/center/v0/addressSubmit/app";

    //售后订单用户信息
    public static final String CUSTOMER_ORDER=BASE_URL + "user/center/v0/customerOrder/app";


    //门店订单出库
    public static final String OUT_BOUND=BASE_URL+"user/center/v0/outbound/app";



    //第三方发货界面初始化信息
    public static final String DELIVERY_DATA_RETURN = BASE_URL +"user/center/v0/deliveryDataReturn/app";

    //物流公司查询
    public static final String SHOW_LOGIS_COMPANY = BASE_URL +"user/center/v0/showLogisCompanies/app";

    //第三方发货提交
    public static final String DELIVERY_DATA_SUBMIT = BASE_URL +"user/center/v0/deliveryDataSubmit/app";

    //账号与安全
    public static final String ACCOUNT_SETTING_URL=BASE_URL + "user/center/v0/toAccountSetting/app";

    //账号与安全
    public static final String ACCOUNT_SETTING_SAVE_URL=BASE_URL + "user/center/v0/saveAccountSetting/app";

    //收藏页面
    public static final String COLLECTION_LIST_URL = BASE_URL + "user/center/v0/collectionList/app";

    //取消收藏
    public static final String CANCEL_COLLECTION_URL=BASE_URL +"user/center/v0/cancelCollection/app";

    //浏览足迹
    public static final String HISTORY_LIST_URL = BASE_URL + "user/center/v0/historyList/app";

    //浏览足迹列表
    public static final String HISTORY_LIST_DETAIL_URL = BASE_URL + "user/center/v0/deleteProduct/app";

    //我的收藏
    public static final String MINE_COLLECTION_LIST = BASE_URL + "/user/center/v0/jgcollectionData/app";

    //历史记录
    public static final String MINE_WATCH_HISTORY = BASE_URL + "/user/center/v0/jghistoryData/app";

    //清空历史浏览
    public static final String MINE_DELETE_HISTORY = BASE_URL + "/user/center/v0/jgDelHistoryData/app";


    /**
     * 作者
     *
     */
    //获取作者列表 && 关注
    public static final String AUTHOR_LIST = BASE_URL + "/author/v0/authorList/app";

    //关注 取消关注
    public static final String AUTHOR_FOUCS_OPERATION = BASE_URL + "/author/v0/isfocusOperation/app";
    //相关作者
    public static final String AUTHOR_RELATED =  BASE_URL + "/author/v0/authorRelated/app";

    //作者详情
    public static final String AUTHOR_DETAILS =  BASE_URL + "/author/v0/authorDetails/app";

    /**
     * 首页
     */
    //首页频道标题
    public static final String HOME_CHANNEL_TITLE =  BASE_URL + "/homePage/v0/channelSubscription/app";

    //模块显示器
    public static final String HOME_SHOW_MODELE =  BASE_URL + "/homePage/v0/showMoudle/app";
    //首页资讯列表
    public static final String HOME_NEWS_LIST =  BASE_URL + "/homePage/v0/newsList/app";
    //首页资讯列表
    public static final String HOME_NEWS_LIST1=  BASE_URL + "/homePage/v1/newsList/app";
    //快报列表
    public static final String HOME_TERMINAL_LIST =  BASE_URL + "/homePage/v0/alerts/app";


    //资讯列表
    public static final String HOME_NEWSFLASH_LIST =  BASE_URL + "/homePage/v0/alertsList/app";

    //资讯详情数据
    public static final String HOME_DETAILS_DATA =  BASE_URL + "/homePage/v0/newsDetails/app";

    //资讯推荐
    public static final String HOME_DETAILS_RECOMMENDED =  BASE_URL + "/homePage/v0/newsRecommend/app";

    //首页编辑频道
    public static final String HOME_CHANNEL_EDIT =  BASE_URL + "/homePage/v0/channelOperation/app";

    //首页轮播图
    public static final String HOME_CHANNEL_BANNER =  BASE_URL + "/homePage/v0/ShufflingFigure/app";

    //资讯评论列表
    public static final String HOME_CHANNEL_COMMENTS = BASE_URL +"/homePage/v0/comments/app";

    //收藏资讯
    public static final String HOME_NEWS_COLLECTION = BASE_URL + "/homePage/v0/collectionOperation/app";

    //点赞
    public static final String HOME_NEWS_LIKE = BASE_URL + "/homePage/v0/identityOperation/app";


    //提交评论
    public static final String HOME_NEWS_COMMENT = BASE_URL + "/homePage/v0/commentSubmit/app";


    //文章推荐商品
    public static final String HOME_NEWS_RECOMMEDMNDED = BASE_URL + "/article/v0/product/app";



    /**
     * 深度
     */
    //深度轮播图
    public static final String HOME_DEPTH_BANNER =  BASE_URL + "/homePage/v0/reportsShufflingFigure/app";

    //深度列表
    public static final String HOME_DEPTH_LIST =  BASE_URL + "/homePage/v0/reportsList/app";

    //评论列表
    public static final String HOME_COMMENTS_LIST =  BASE_URL + "/homePage/v0/commentsForSelf/app";


    //专刊获取购买信息
    public static final String NEWSLETTER_INFO = BASE_URL + "/products/categorys/v0/getArticleElectronicInfo/app";


    /**
     * 搜索
     */
    //搜索历史列表
    public static final String SEARCH_HISTORY_LIST = BASE_URL + "/homePage/v0/searchHistory/app";

    //搜索历史删除
    public static final String SEARCH_HISTORY_DELETE = BASE_URL + "/homePage/v0/delSearchHistory/app";
    //搜索数据
    public static final String SEARCH_DATA = BASE_URL + "/homePage/v0/searchListData/app";

    //热搜
    public static final String SEARCH_HOT = BASE_URL + "/homePage/v0/searchListOfHot/app";


    //模块人物接口
    public static final String CHARACTER_LIST = BASE_URL + "/homePage/v0/thisFigure/app";


    /**
     * NEWS_DETAIL_SHARE_INFO and NEWS_DETAIL_SHARE_POSTER are two separate calls, 'toArticleShare'
     * and 'doAppArticleShare', both under '/homePage/v0/'.
     */
    public static final String NEWS_DETAIL_SHARE_INFO = BASE_URL + "/homePage/v0/toArticleShare/app";
    /**
     * Shares the 'doApp...Share' naming of CREATE_POSTER_URL's 'doAppShare' but lives under
     * '/homePage/v0/', so the two posters are separate addresses.
     */
    public static final String NEWS_DETAIL_SHARE_POSTER = BASE_URL + "/homePage/v0/doAppArticleShare/app";

    //专题分享
    public static final String NEWS_TOPIC_SHARE_INFO = BASE_URL + "/topicAndActive/v0/topicShare/app";

    //获取作者类型
    public static final String IDOITYPE=AppConstants.getAuthorType();


    /**
     * 活动
     */
    public static final String  ACTION_LIST=BASE_URL +"/topicAndActive/v0/activityList/app";
    /**
     * ACTION_DETAILS through ACTION_DETAILS_QR differ only in the final 'activity' segment under
     * '/topicAndActive/v0/'. Each begins with '/', as ACTION_LIST does.
     */
    public static final String  ACTION_DETAILS=BASE_URL +"/topicAndActive/v0/activityDetail/app";
    public static final String  ACTION_DETAILS_ARTICLE=BASE_URL +"/topicAndActive/v0/activityArticle/app";
    public static final String  ACTION_DETAILS_REPORT=BASE_URL +"/topicAndActive/v0/activityReport/app";
    public static final String  ACTION_DETAILS_REVIEW=BASE_URL +"/topicAndActive/v0/activityReview/app";
    public static final String  ACTION_DETAILS_SHARED=BASE_URL +"/topicAndActive/v0/activityShare/app";
    public static final String  ACTION_DETAILS_QR=BASE_URL +"/topicAndActive/v0/activityQR/app";

    /**
     * CREATE_POSTER_URL, CREATE_TOPIC_POSTER_URL and this field each target a different poster
     * path, so changing one leaves the others untouched.
     */
    public static final String  CREATE_ACTION_POSTER_URL=BASE_URL +"/topicAndActive/v0/activityPoster/app";

    /**
     * 专题
     */
    public static final String  TOPIC_LIST=BASE_URL +"/topicAndActive/v0/topicList/app";

    public static final String  TOPIC_DETAILS=BASE_URL +"/topicAndActive/v0/topicDetail/app";

    /**
     * TOPIC_LIST, TOPIC_DETAILS and TOPIC_ARTICLE_LIST follow the same list, detail and article
     * pattern as the activity group.
     */
    public static final String  TOPIC_ARTICLE_LIST=BASE_URL +"/topicAndActive/v0/topicArticle/app";

    /**
     * ARTICLE_ELEBTRONIC_LIST and ARTICLE_BATCH_LIST are distinct calls under
     * '/products/categorys/v0/', the root NEWSLETTER_INFO also uses.
     */
    public static final String ARTICLE_ELEBTRONIC_LIST =  BASE_URL + "/products/categorys/v0/getArticleElectronicList/app";

    public static final String ARTICLE_BATCH_LIST =  BASE_URL + "/products/categorys/v0/getArticleElectronicBatchList/app";



    /**
     * Unlike the '/'-led paths around it, this path has no leading slash, matching the earlier
     * BASE_URL entries.
     */
    public  static  final  String HOME_AD= BASE_URL+"ad/v0/getAd/app";

    //ESG列表
    public static final String ESG_TABLE_LIST = BASE_URL + "newapi/v1/ehome/esg/list";
    
    //ESG头图
    public static final String ESG_CARAOUSELIMAGE = BASE_URL + "index/v0/getEsgCaraouselImage/app";

    /**
     * Private, so CommonNet cannot be instantiated from outside. Nothing in the class calls it
     * either, so no instance is created here.
     */
    private CommonNet() {}
}
