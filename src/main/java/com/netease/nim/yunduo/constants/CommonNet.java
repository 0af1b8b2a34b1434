/*
 * Holds the app's network endpoints as static constants. Most are built by appending a path to
 * BASE_URL; others hang off BASE_WORK_LOG_URL, BASE_URL_MVVM, BASE_URL_BACKSTAGE or VIDEO_BASE,
 * and a few are full literals or bare paths that callers join to a host themselves. Nearly every
 * field is a compile-time constant, which Java copies into the classes that read it, so an edited
 * value reaches a caller only when that caller is recompiled. IS_CONTROL, SHARE_URL, UPDATE_URL
 * and the mutable TCL_TOKEN are instead computed or assigned when the class is first initialized.
 */
package com.netease.nim.yunduo.constants;

import com.galsalor.lib_common.constants.AppGlobals;
import com.galsalor.lib_common.utils.cache.LocalCacheUtils;
import com.netease.nim.yunduo.utils.AppUtils;

/**
 * Reading a compile-time constant such as CommonNet.BASE_URL does not initialize this class. The
 * first read of IS_CONTROL, SHARE_URL, UPDATE_URL or TCL_TOKEN does, and that runs the
 * non-constant initializers in textual order. They call
 * LocalCacheUtils.getControlState("is_control") and
 * AppUtils.getVersionName(AppGlobals.getsApplication()), so both must be usable by then. Their
 * results are fixed for the life of the class: a control state saved to the cache afterwards is
 * not seen by IS_CONTROL.
 */
public class CommonNet {

    /**
     * Item count for paged list requests that use it. Being an int compile-time constant, the
     * value 20 is inlined into every caller, so changing it takes effect only where callers are
     * rebuilt.
     */
    public static final int PAGE_SIZE = 20;
    /**
     * The success code is kept as a String, not an int, so a code read from a response has to be
     * compared with equals, as in CODE_200.equals(code). Using == on two String objects compares
     * references and can be false even when both hold the text 200.
     */
    public static final String CODE_200 = "200";

    /**
     * Root for most endpoints below. It ends with a slash, so a path appended without a leading
     * slash joins it cleanly. SHARE_URL is BASE_URL.substring(0, 29): this root is 30 characters
     * long and index 29 is its final slash, so the result is the root without that slash. A root
     * of a different length would need that index changed as well.
     */
    public static final String BASE_URL = "https://vendor.example/prdapi/";
    /**
     * Separate root for GET_VERSION_CONTROL, GET_LIST_BY_MONTH and the work-log block further
     * down. Pointing this at another host moves all of them together without touching BASE_URL. It
     * also ends with a slash, so the appended paths begin without one.
     */
    public static final String BASE_WORK_LOG_URL = "https://vendor.example/router/";
    /**
     * Like BASE_URL, this root ends with a slash. URL_PICK_UP_PLACE is built on it.
     * MVVM_URL_ORDER_CHECK_KEY and MVVM_URL_ORDER_CHECK_IS_QUICK_TRUE_KEY are bare relative paths
     * with no host, so a caller has to prefix them with some root.
     */
    public static final String BASE_URL_MVVM = "https://h5.vendor.example/"; // H5以及Mvvm
    /**
     * Prefix of the four LIVE_LIVE_* constants. Each of them ends in "token=", so a caller appends
     * the token value straight after the equals sign to form a complete query.
     */
    public static final String BASE_URL_BACKSTAGE = "https://bh5.vendor.example/"; // 后台H5
    /**
     * This constant and ACCOUNT_SETTING_SAVE_URL share the user/center/v0 path segment. Both are
     * written without a leading slash, so they join BASE_URL with a single separator.
     */
    public static final String ACCOUNT_SETTING_URL = BASE_URL + "user/center/v0/toAccountSetting/app";
    public static final String ACCOUNT_SETTING_SAVE_URL = BASE_URL + "user/center/v0/saveAccountSetting/app";
    // 分享
    public static final String CREATE_POSTER_URL = BASE_URL + "appinteface/appshare/doAppShare";
    // 账号激活
    public static final String ACTIVATE_ACCOUNT = BASE_URL + "appCustomerActiveApi/customerActive";
    /**
     * Together with ACTIVATE_ACCOUNT, this and the next two constants share the
     * appCustomerActiveApi segment, so renaming that segment means editing all four strings.
     */
    public static final String GET_ACTIVATE_PICTURE_CODE = BASE_URL + "appCustomerActiveApi/getPictureCode";
    public static final String GET_ACTIVATE_CODE = BASE_URL + "appCustomerActiveApi/sendMobileCode";
    /**
     * Ends in plain text with no "?", so any query parameters have to be added by the caller
     * together with their own "?" separator.
     */
    public static final String INIT_ACTIVATE = BASE_URL + "appCustomerActiveApi/toCustomerActive";
    // 首页频道
    public static final String HOME_CHANNEL_TITLE = BASE_URL + "/homePage/v0/channelSubscription/app";
    /**
     * This and most of the homePage/v0 constants that follow start their path with "/". They
     * therefore differ in text from the few siblings, such as HOME_NEWS_LIST and
     * HOME_PAGE_V_0_IDENTITY_OPERATION_APP, that are appended without one.
     */
    public static final String HOME_CHANNEL_BANNER = BASE_URL + "/homePage/v0/ShufflingFigure/app";
    // 快讯信息
    public static final String HOME_TERMINAL_LIST = BASE_URL + "/homePage/v0/alerts/app";
    // 深度报道列表
    public static final String HOME_DEPTH_LIST = BASE_URL + "/homePage/v0/reportsList/app";
    // 深度报道 Banner
    public static final String HOME_DEPTH_BANNER = BASE_URL + "/homePage/v0/reportsShufflingFigure/app";
    // 首页显示内容
    public static final String HOME_SHOW_MODELE = BASE_URL + "/homePage/v0/showMoudle/app";
    /**
     * Uses the index/v0 segment, the same one as HOME_LIVE_INFO, URL_NEW_PRODUCT_RELEASE and the
     * home category constants further down, but with a leading slash that those do not have.
     */
    public static final String HOME_BANNER = BASE_URL + "/index/v0/toIndex/app";
    // 资讯列表
    public static final String HOME_NEWS_LIST = BASE_URL + "homePage/v0/newsList/app";
    // 资讯列表 v1
    public static final String HOME_NEWS_LIST1 = BASE_URL + "homePage/v1/newsList/app";
    // 快讯列表
    public static final String HOME_NEWSFLASH_LIST = BASE_URL + "/homePage/v0/alertsList/app";
    // 点赞或取消点赞
    public static final String HOME_PAGE_V_0_IDENTITY_OPERATION_APP = BASE_URL + "homePage/v0/identityOperation/app";
    // 首页直播导航
    public static final String HOME_LIVE_INFO = BASE_URL + "index/v0/liveNavigate/app";
    /**
     * Uses the appCustomerRegist segment, as do URL_MOBILE_CODE, URL_BIND_IDCARD and URL_REGISTER
     * below, rather than the appCustomerRegisterApi segment of REGISTER_NEW and its neighbours.
     */
    public static final String CLEAR_REGISTER_CACHE = BASE_URL + "appCustomerRegist/clearRegisterCache";
    // 资讯的点赞
    public static final String HOME_NEWS_LIKE = BASE_URL + "/homePage/v0/identityOperation/app";
    /**
     * HOME_NEWS_LIKE, just above, ends in the same identityOperation path as
     * HOME_PAGE_V_0_IDENTITY_OPERATION_APP. It differs only by its leading slash, so a string
     * comparison between the two is false.
     */
    public static final String HOME_NEWS_COLLECTION = BASE_URL + "/homePage/v0/collectionOperation/app";
    public static final String HOME_NEWS_COMMENT = BASE_URL + "/homePage/v0/commentSubmit/app";
    public static final String HOME_COMMENTS_LIST = BASE_URL + "/homePage/v0/commentsForSelf/app";
    /**
     * The four search constants from here on share the homePage/v0 prefix and end in "/app" with
     * no query separator, so any parameters need their own "?".
     */
    public static final String SEARCH_DATA = BASE_URL + "/homePage/v0/searchListData/app";
    public static final String SEARCH_HOT = BASE_URL + "/homePage/v0/searchListOfHot/app";
    public static final String SEARCH_HISTORY_LIST = BASE_URL + "/homePage/v0/searchHistory/app";
    public static final String SEARCH_HISTORY_DELETE = BASE_URL + "/homePage/v0/delSearchHistory/app";

    /**
     * Distinct from HOME_COMMENTS_LIST two entries up: that one ends in commentsForSelf, this one
     * in comments.
     */
    public static final String HOME_CHANNEL_COMMENTS = BASE_URL + "/homePage/v0/comments/app";
    // 资讯详情页面
    public static final String HOME_DETAILS_DATA = BASE_URL + "/homePage/v0/newsDetails/app";
    public static final String HOME_DETAILS_RECOMMENDED = BASE_URL + "/homePage/v0/newsRecommend/app";
    /**
     * Same path as URL_HOME_HEAD_LINE_AND_EXHIBITION further down apart from this one's leading
     * slash. They are separate constants, so editing one leaves the other unchanged.
     */
    public static final String HOME_HEAD_LINES = BASE_URL + "/interface/front/health/getHealthHeadlinesByResourceKey";
    public static final String TRAIN_URL = BASE_URL + "/interface/front/health/getTrain";
    /**
     * Written as a full literal whose text starts with the same root as BASE_URL, instead of being
     * built from BASE_URL. A change to BASE_URL therefore does not carry over to it.
     */
    public static final String URL_CHAT_MESSAGE_LIST = "https://vendor.example/prdapi/stationvisitlog/messageShow";
    // 作者
    public static final String AUTHOR_LIST = BASE_URL + "/author/v0/authorList/app";
    /**
     * This and the next constant append to BASE_URL without a leading slash, unlike AUTHOR_LIST
     * just above, which starts its path with "/".
     */
    public static final String AUTHOR_V_0_AUTHOR_DETAILS = BASE_URL + "author/v0/authorDetails/app";
    public static final String AUTHOR_V_0_IS_FOCUS_OPERATION_APP = BASE_URL + "author/v0/isfocusOperation/app";
    // 发表文章（主播医生）
    public static final String URL_ZHUANJIA = BASE_URL + "appinteface/appexpertdoctortraincontroller/addZhiBo";
    //修改文章（主播医生）
    public static final String URL_ZHUANJIAEDIT = BASE_URL + "appinteface/appexpertdoctortraincontroller/updatezhibo";
    //删除文章（主播医生）
    public static final String URL_ZHUANJIAVIDEO_DE = BASE_URL + "appinteface/appexpertdoctortraincontroller/deleteHospitalService";
    //专家视频转码成功回调地址（主播医生）
    public static final String URL_ZHUANMAHUIDIAO_DE = BASE_URL + "appcustomer/videocallback";
    //      转码
    public static final String URL_ZHUANMA = "https://vcloud.163.com/app/vod/transcode/resetmulti";
    //转码成功回调接口配置（主播医生）
    public static final String URL_WANGYIBACK_URL_DE = "https://vcloud.163.com/app/vod/transcode/setcallback";
    /**
     * An absolute address on the video cloud host, independent of BASE_URL. Several other entries
     * here share that host: the transcode, callback, snapshot, user, preset and upload-init
     * addresses. WANGYIYUNXIN_URL holds the host's root, but none of them is built from it, so
     * moving host means editing each literal.
     */
    public static final String URL_GETVIDEO = "https://vcloud.163.com/app/vod/video/get";
    /**
     * Uses the appcustomer segment, like URL_ZHUANMAHUIDIAO_DE above, so it resolves on BASE_URL's
     * host even though its neighbours point at the video cloud host.
     */
    public static final String URL_GETZHUANMAVIDEO = BASE_URL + "appcustomer/getvideo";
    /**
     * Shares the familydoctor/train segment with the course constants below, not the
     * appexpertdoctortraincontroller segment used by the anchor-doctor article entries above.
     */
    public static final String URL_FAMILEYVIDEO_DE = BASE_URL + "appinteface/familydoctor/train/deleteFamilyService";
    public static final String URL_GETSNOP = "https://vcloud.163.com/app/vod/snapshot/create";
    public static final String URL_CREATE_USER = "https://vcloud.163.com/app/vod/thirdpart/user/create";

    /**
     * URL_UPLOADKEJIAN and URL_GETUPLOADINFO hold identical text. They are two names for the same
     * endpoint, and updating one does not update the other.
     */
    public static final String URL_UPLOADKEJIAN = BASE_URL + "appinteface/familydoctor/train/addCours";
    public static final String URL_GETUPLOADINFO = BASE_URL + "appinteface/familydoctor/train/addCours";
    /**
     * These four familydoctor/train constants differ only in their last path segment: toMyCourse,
     * toUpdate, update and, further down, toDetails in URL_COURDETAILS.
     */
    public static final String URL_COURLIST = BASE_URL + "appinteface/familydoctor/train/toMyCourse";
    public static final String URL_EDITINFO = BASE_URL + "appinteface/familydoctor/train/toUpdate";
    public static final String URL_EDITVIDEO = BASE_URL + "appinteface/familydoctor/train/update";
    /**
     * Uses the appExpertDr segment, a different controller from the appexpertdoctortraincontroller
     * article entries even though both names concern expert doctors.
     */
    public static final String PERSON_ZHUANJIAKEJIAN = BASE_URL + "appinteface/appExpertDr/toTrainServiceDetail";

    public static final String URL_CREATEPRESET = "https://vcloud.163.com/app/vod/preset/create";
    //获取当前直播间详情（文章）
    public static final String URL_ZHUANJIADETAIL = BASE_URL + "appinteface/appexpertdoctortraincontroller/toDetails";
    /**
     * Ends in the same toDetails name as URL_ZHUANJIADETAIL just above, but under
     * familydoctor/train, so the two reach different controllers.
     */
    public static final String URL_COURDETAILS = BASE_URL + "appinteface/familydoctor/train/toDetails";

    /**
     * Another absolute literal on the video cloud host. Like URL_CREATEPRESET, it does not depend
     * on BASE_URL.
     */
    public static final String URL_UPLOAD_INIT = "https://vcloud.163.com/app/vod/upload/init";
    //修改文章的时候跳转到修改页面(主播医生)（用于获取文章标题内容等数据）
    public static final String URL_ZHUANJIAEDITINFO = BASE_URL + "appinteface/appexpertdoctortraincontroller/toUpdate";

    //用户注册，设置登录密码。
    public static final String REGISTER_NEW = BASE_URL + "appCustomerRegisterApi/toRegister";
    //用户注册，发Code
    public static final String SENDCODE_NEW = BASE_URL + "appCustomerRegisterApi/sendMobileCode";
    // 验证图形验证码
    public static final String CHECK_SEND_CODE = BASE_URL + "appinterface/appqqwenxinlandcontroller/checkCode";
    // 注册完善资料
    public static final String WANSHAN_NEW = BASE_URL + "appCustomerRegisterApi/registerAuth";
    // 用户注册图形验证码
    public static final String PICTURERESULT_NEW = BASE_URL + "/appCustomerRegisterApi/getPictureCode";
    /**
     * Unlike URL_PICTURE_CODE and the three appCustomerRegist constants below it, this constant
     * ends without "?". A caller adding query parameters must supply the separator itself.
     */
    public static final String ZHUCE_NEW = BASE_URL + "appCustomerRegisterApi/register";
    //第一个界面拿注册的图形验证码。
    public static final String URL_PICTURE_CODE = BASE_URL + "getAppCustomerRegistCode?";
    //用户注册，发送短信验证码
    public static final String URL_MOBILE_CODE = BASE_URL + "appCustomerRegist/sendMobileCode?";
    // 完善资料编写
    public static final String URL_BIND_IDCARD = BASE_URL + "appCustomerRegist/regist?";
    // 验证注册验证码
    public static final String URL_REGISTER = BASE_URL + "appCustomerRegist/checkMobileCode?";

    /**
     * Built on BASE_WORK_LOG_URL and already carries the query api=getSwitchs. Further parameters
     * must be joined with "&", as in GET_VERSION_CONTROL + "&a=1", not with a second "?".
     */
    public static final String GET_VERSION_CONTROL = BASE_WORK_LOG_URL + "ucenter/rest.do?api=getSwitchs";
    public static final String GET_LIST_BY_MONTH = BASE_WORK_LOG_URL + "api/getCalendarInfo";
    /**
     * This and URL_MERGE_ACCOUNT begin their path with "/", so their text differs from siblings
     * that append to BASE_URL without one.
     */
    public static final String URL_UPLOAD_PICTURE = BASE_URL + "/api/idcardscan/uploadImage";
    public static final String URL_MERGE_ACCOUNT = BASE_URL + "/api/idcardscan/accountMerge";
    // 报告列表
    public static final String GET_REPORT_LIST = BASE_URL + "appinterface/appreportcontroller/getPlatFormReport";
    // 获取上传视频列表
    public static final String GET_TRAIN_LIST = BASE_URL + "appinterface/appvideocontroller/getNewZhiBoListByPaging";
    // 获取视频详情
    public static final String GET_VIDEO_DETAIL = BASE_URL + "appinterface/appvideocontroller/videoIntruduction";

    /********************************************** 工作日志 *****************************************************/
    //获取当前工作日志打卡状态
    public static final String GET_WORK_PATH = BASE_WORK_LOG_URL + "api/getMovingPath";
    //保存工作日志轨迹
    public static final String SAVE_WORK_PATH = BASE_WORK_LOG_URL + "api/saveMovingPath";
    //再次上班
    public static final String UPDATE_WORK_LOG_POINT = BASE_WORK_LOG_URL + "api/updateWorkMainPoint";
    //上班
    public static final String SAVE_WORK_LOG_POINT = BASE_WORK_LOG_URL + "api/createWorkMainPoint";
    //下班
    public static final String WORK_LOG_OFF_DUTY = BASE_WORK_LOG_URL + "api/beOffDuty";
    //休息
    public static final String WORK_LOG_REST = BASE_WORK_LOG_URL + "api/toRest";
    //获取工作日志按月份列表
    public static final String GET_WORK_LOG_PATH = BASE_WORK_LOG_URL + "api/getWorkReportList";
    //获取工作报告首页数据
    public static final String GET_WORK_INFO_LIST = BASE_WORK_LOG_URL + "api/getWorkReportIndex";
    // 获取当前页面的数据
    public static final String GET_WORK_DETAIL_BY_DATE = BASE_WORK_LOG_URL + "api/getWorkReportByDateTime";
    // 上传工作日志
    public static final String UPLOAD_WORK_LOG = BASE_WORK_LOG_URL + "api/createWorkLog";
    // 微信、QQ解绑
    public static final String WX_UNBIND = CommonNet.BASE_URL + "appinterface/appqqwenxinlandcontroller/unbindWeixin";
    /**
     * Ends in "?", so a caller appends its parameters directly: WXQQ_UNBIND + "a=1&b=2" gives
     * unBindThirdLogin?a=1&b=2. The CommonNet.BASE_URL qualifier used on these lines names the
     * same field as plain BASE_URL.
     */
    public static final String WXQQ_UNBIND = CommonNet.BASE_URL + "appinterface/appqqwenxinlandcontroller/unBindThirdLogin?";
    /**
     * Same controller segment as WX_UNBIND and WXQQ_UNBIND. No query separator is present, so any
     * parameters need their own "?".
     */
    public static final String QQ_UNBIND = CommonNet.BASE_URL + "appinterface/appqqwenxinlandcontroller/unbindQQ";

    // 客服页面
    public static final String KEFU_URL = "https://wap.service.tcl.com/web/index.php";
    // 总开关状态
    public static final boolean IS_CONTROL = LocalCacheUtils.getControlState("is_control");
    // 分享地址：BASE_URL 去掉末尾的斜杠
    public static final String SHARE_URL = BASE_URL.substring(0, 29);
    /**
     * app更新接口
     */
    public static final String UPDATE_URL = "uploadFile/apk/androidapk/jmg.apk?" +
            "versionName=" + AppUtils.getVersionName(AppGlobals.getsApplication());//版本
    /**
     * QQLOGIN_BACK and WXLOGIN_BACK use the appqqwenxinlandcontroller segment, while
     * QQLOGIN_NEWBACK and WXLOGIN_NEWBACK use thirdLoginRegApi. The two pairs therefore reach
     * different controllers.
     */
    public static final String QQLOGIN_BACK = BASE_URL + "appinterface/appqqwenxinlandcontroller/qqLoginCallback";
    public static final String QQLOGIN_NEWBACK = BASE_URL + "appinterface/thirdLoginRegApi/qqLoginCallback";
    //微信登录的回调地址
    public static final String WXLOGIN_BACK = BASE_URL + "appinterface/appqqwenxinlandcontroller/weixinLoginCallback";
    /**
     * Counterpart of WXLOGIN_BACK under thirdLoginRegApi. Its last segment adds "Reg"
     * (weixinLoginRegCallback), so the two paths are not simply the same callback on two
     * controllers.
     */
    public static final String WXLOGIN_NEWBACK = BASE_URL + "appinterface/thirdLoginRegApi/weixinLoginRegCallback";
    //个人中心里的账号管理
    public static final String ACCOUNT_MANAGERLIST = BASE_URL + "appinterface/appqqwenxinlandcontroller/queryThirdLoginList?";
    // 绑定设备
    public static final String BLUE_BOOTH_BIND = BASE_URL + "appinteface/appAutoDevice/bindDeviceInfo";
    // 移除已绑定的设备
    public static final String BLUE_BOOTH_REMOVE = BASE_URL + "appinteface/appAutoDevice/removeDeviceInfo";
    // 查询已绑定的设备
    public static final String BLUE_BOOTH_QUERY_BINDS = BASE_URL + "appinteface/appAutoDevice/queryBindedDevices";
    // 上传测量数据
    public static final String BLUE_BOOTH_UP = BASE_URL + "appinteface/appAutoDevice/addUserCheckReport";
    // 记录点击时间
    public static final String BLUE_BOOTH_CHECK = BASE_URL + "appinteface/appAutoDevice/recordClickTime";
    /**
     * Ends in the same ad/v0/getAd path as URL_ADVERTISE_PICTURE_BY_KEY further down, which adds a
     * leading slash. They are kept as two constants.
     */
    public static final String HOME_AD = BASE_URL + "ad/v0/getAd/app";
    /**
     * This and the next four constants end in "?", so callers append query parameters directly
     * after it without adding a separator.
     */
    public static final String HOME_CONTENT = BASE_URL + "appinteface/apphomePage/toIndexTwo1?";
    public static final String HOME_MALL = BASE_URL + "appinteface/appshopmall/tomedicinemall?";
    public static final String EDIT_REPORT_TYPE = BASE_URL + "appinteface/apphomePage/toIndexThree?";
    public static final String HOME_TEST_DETAILS = BASE_URL + "appinteface/apphealthexamination/getExaminationList?";
    /**
     * The long segment between healthExaminationIndex and "?" is part of the path itself, so it
     * must be kept character for character. Callers add only query parameters after the "?".
     */
    public static final String HOME_TEST_LIST = BASE_URL + "appinteface/apphealthexamination/healthExaminationIndex/7e308075ec8b476cba0115ec0b6ff7dc?";
    public static final String INSURANCE_PRODUCT = BASE_URL + "appinteface/appinsurance/getProductList?";
    /**
     * THIRD_LOGIN_BIND and SEND_CODE share the thirdLoginRegApi segment. The two constants between
     * them use appHealthBindNew, like REPORT_SEND_CODE and HELP_OTHERS_REGISTER further down.
     */
    public static final String THIRD_LOGIN_BIND = BASE_URL + "appinterface/thirdLoginRegApi/bindAccountByMobile";
    public static final String TO_INSTEAD_REGISTER = BASE_URL + "appinteface/appHealthBindNew/toInsteadRegister";
    public static final String INSTEAD_PICTURE_CODE = BASE_URL + "appinteface/appHealthBindNew/getPictureCode";
    public static final String SEND_CODE = BASE_URL + "appinterface/thirdLoginRegApi/sendMobileCode";

    /**
     * These four user/center/v0 constants end in "/app" without a query separator.
     * HISTORY_LIST_DETAIL_URL ends in deleteProduct despite its name.
     */
    public static final String HISTORY_LIST_URL = BASE_URL + "user/center/v0/historyList/app";
    public static final String HISTORY_LIST_DETAIL_URL = BASE_URL + "user/center/v0/deleteProduct/app";
    public static final String COLLECTION_LIST_URL = BASE_URL + "user/center/v0/collectionList/app";
    public static final String CANCEL_COLLECTION_URL = BASE_URL + "user/center/v0/cancelCollection/app";
    /**
     * SELECTION and CAROUSEL are bare relative paths starting with "/" and have no host.
     * VIDEO_BASE + SELECTION produces exactly the same text as VIP_CHANNEL_BANNER.
     */
    public static final String SELECTION = "/v1/selection";
    public static final String CAROUSEL = "/v1/carousel";
    /**
     * CATEGORY through SEARCH are written as full literals. Their text begins with VIDEO_BASE's
     * value, but they are not built from it, so changing VIDEO_BASE leaves them as they are.
     */
    public static final String CATEGORY = "http://hdmedia.api.my7v.com/tmop-api/v1/category";
    /**
     * Identical in text to VIP_CHANNEL. Likewise CATEGORY matches VIP_CHANNEL_CATEGORY, REGION
     * matches VIP_CHANNEL_AREA and SEARCH matches VIP_CHANNEL_SEARCH.
     */
    public static final String CHANNELCFG = "http://hdmedia.api.my7v.com/tmop-api/v1/channelcfg";
    public static final String DETAIL = "http://hdmedia.api.my7v.com/tmop-api/v1/detail";
    public static final String FAMOUS = "http://hdmedia.api.my7v.com/tmop-api/v1/getFamous";
    public static final String RECOMMEND = "http://hdmedia.api.my7v.com/tmop-api/v1/recommend";
    public static final String REGION = "http://hdmedia.api.my7v.com/tmop-api/v1/region";
    public static final String SUGGEST = "http://hdmedia.api.my7v.com/tmop-api/v1/suggest";
    public static final String YEARRANGE = "http://hdmedia.api.my7v.com/tmop-api/v1/yearrange";
    public static final String SEARCH = "http://hdmedia.api.my7v.com/tmop-api/v1/search";
    /**
     * Has no trailing slash, so every suffix joined to it below starts with "/". BASE_VVEDIO_URL
     * further down holds the same text plus a trailing slash, so a path joined to that one should
     * not start with "/".
     */
    public static final String VIDEO_BASE = "http://hdmedia.api.my7v.com/tmop-api";
    /**
     * This and the following VIP_CHANNEL_* constants are compile-time constants because both
     * operands are constants, so they are inlined into callers just like plain literals.
     */
    public static final String VIP_CHANNEL = VIDEO_BASE + "/v1/channelcfg";
    public static final String VIP_CHANNEL_BANNER = VIDEO_BASE + "/v1/selection";
    public static final String VIP_CHANNEL_CATEGORY = VIDEO_BASE + "/v1/category";
    public static final String VIP_CHANNEL_AREA = VIDEO_BASE + "/v1/region";
    public static final String VIP_CHANNEL_SEARCH = VIDEO_BASE + "/v1/search";
    /**
     * The only non-final field in the class. It starts empty and any class can reassign it, and
     * readers see whatever value was last stored. Because it is not a constant, its first access
     * also triggers initialization of this class.
     */
    public static String TCL_TOKEN = "";

    /**
     * 小能客服地址
     */
    public static final String XIAONENG_URL = "https://bj-kfkj1000.ntalker.com/downt/t2d/chat.php?v=2020.09.14";
    //小能的配置字段
    public static final String XIAONENG_BASE_URI = "https://dl.ntalker.com/js/b2b/";
    public static final String XIAONENG_PREFIX_STR = "YOUR_XIAONENG_SITE_ID_";

    // 展会商城
    public static final String HOME_ZHANHUI_MALL = BASE_URL + "appinteface/apphomePage/toIndexTwoForPc";
    /**
     * Shares the apphomePage segment with HOME_CONTENT, EDIT_REPORT_TYPE and HOME_ZHANHUI_MALL,
     * but ends without "?", unlike the first two of those.
     */
    public static final String PRELOAD_HOME_BANNER = BASE_URL + "appinteface/apphomePage/getCompContentApp";
    /**
     * Under appHealthReport, the segment used by most of the report constants further down.
     */
    public static final String INQUIRE_ADVICE_INFO = BASE_URL + "appinteface/appHealthReport/findDoctorAdviceDetail";

    // 退出登录
    public static final String URL_OUT_LOGIN = BASE_URL + "appcustomer/logout?";
    /**
     * LOGIN_CHECK and CHECK_H5 differ only in the ForApp suffix of the last segment. Both end in
     * "?" so callers can append parameters.
     */
    public static final String LOGIN_CHECK = BASE_URL + "appcustomer/loginCheckForApp?";
    /**
     * Shares appcustomer with URL_LOGIN, URL_OUT_LOGIN and GET_HOME_COUPON_INFO, all built on
     * BASE_URL.
     */
    public static final String CHECK_H5 = BASE_URL + "appcustomer/loginCheck?";
    // 版本信息
    public static final String URL_GET_VERSION_NEW = "https://vendor.example/prdapi/appintefaceforversion/APPLoginVersionController/findAppVersionInfoByKey";

    /**
     * Identical in text to URL_NEW_CART_PRODUCT_LIST further down. They are separate constants, so
     * changing one leaves the other as it is.
     */
    public static final String URL_CART_PRODUCT_LIST = BASE_URL + "products/shop/v0/getProducts/app";
    public static final String URL_CART_RECOMMEND_FOR_YOU = BASE_URL + "products/shop/v0/getRecommendedsForYou/app";
    public static final String URL_CART_DELETE_PRODUCT = BASE_URL + "products/shop/v0/deleteProducts/app";
    public static final String URL_CART_SELECTED = BASE_URL + "products/shop/v0/checkedDetails/app";
    /**
     * URL_CART_COUNT_CHANGE ends in detailQuantity while URL_CART_SET_COUNT_CHANGE ends in
     * updQuantity, so they are two distinct endpoints.
     */
    public static final String URL_CART_COUNT_CHANGE = BASE_URL + "products/shop/v0/detailQuantity/app";
    public static final String URL_CART_SET_COUNT_CHANGE = BASE_URL + "products/shop/v0/updQuantity/app";
    public static final String URL_CART_MOVE_TO_FAVERITE = BASE_URL + "products/shop/v0/moveToCollection/app";
    public static final String URL_CART_RETRIEVE_COUNT = BASE_URL + "products/shop/v0/getSettlementUrl/app";
    /**
     * The matching cancel entry below is written with "v0//", so its text contains a doubled slash
     * that this select entry does not.
     */
    public static final String URL_CART_JIAJIAGOU_SELECT = BASE_URL + "products/shop/v0/saveUserPromotionRel/app";
    //凑单加价购取消
    public static final String URL_CART_JIAJIAGOU_UNSELECT = BASE_URL + "products/shop/v0//delUserPromotionRel/app";
    /**
     * CART_ADD and CART_LIST use the older appcart segment rather than the products/shop/v0 prefix
     * of the cart constants above.
     */
    public static final String CART_ADD = BASE_URL + "appinteface/appcart/addProductToCart";
    public static final String CART_LIST = BASE_URL + "appinteface/appcart/cartshow2";

    /**
     * 商城地址
     */
    public static final String BASE_PROTOCO_URL = "https://new.vendor.example/wap/";
    //商城协议接口；
    public static final String USER_PROTOCO = "/frontback/platConfig/showConfig?name=customerReg";
    /**
     * Like USER_PROTOCO, this is a relative path with its own fixed query (name=...) and no host.
     * Further parameters need "&".
     */
    public static final String PRIVATE_PROTOCO = "/frontback/platConfig/showConfig?name=storeReg";
    // 网易云视频
    public static final String WANGYIYUNXIN_URL = "https://vcloud.163.com/";

    /**
     * H5版本
     */
    public static final String HTML_MINE = "https://vendor.example/prdapi/ydcustomer/ydBottom1/5?customerType=1";
    /**
     * Built from four string literals with "+". Java folds them at compile time, so this is still
     * one constant string. All of its query parameters are fixed in the text.
     */
    public static final String HTML_URL_CATEGORY = "https://vendor.example/prdapi//front/medicinemall/medicinecategory?" +
            "parentUuid=392a1a292cc3408d95edde2d56c06966" +
            "&categoryUuid=5c86efa8f55e402eace6d005663f251c" +
            "&jChannel=sy";
    /**
     * Ends in "/", so a caller appends the final path segment. H5_ME + "5" gives HTML_MINE's text
     * without that constant's "?customerType=1" query.
     */
    public static final String H5_ME = "https://vendor.example/prdapi/ydcustomer/ydBottom1/";//这个是个人中心
    // 商城
    public static final String H5_MALL = "https://vendor.example/prdapi/front/medicinemall/medicinecategory?parentUuid=";
    //首页跳转角标跳转的地址；
    public static final String H5_HOME_MAIN_FIRST = "https://vendor.example/prdapi/ydcustomer/ydBottom2/";
    /**
     * A complete path ending in "/4". H5_HOME_MAIN_FIRST, by contrast, ends in "/" and expects a
     * segment to be appended.
     */
    public static final String H5_HOME_MAIN_SECOND = "https://vendor.example/prdapi/ydcustomer/ydBottom/4";
    //这个是点击商品的商品详情
    public static final String H5_GOODS_DETAILS = "https://vendor.example/prdapi/front/product/toProduct/";
    // DNA 检测商品列表
    public static final String H5_DNA_TEST = "https://vendor.example/prdapi/front/productList/toProductList?categoryUuid=";

    // 购物车结算
    public static final String H5_CART_CLEAR = "https://vendor.example/prdapi/order/toBalance";
    // 设备绑定列表
    public static final String H5_ANDROID_ADVICE = "https://vendor.example/prdapi/autoDevice/toBindListPage?type=";
    /**
     * Identical in text to H5_GOODS_DETAILS above. Both end in "/", so a product segment is
     * appended to whichever one a caller uses.
     */
    public static final String H5_HOME_GOODS = "https://vendor.example/prdapi/front/product/toProduct/";
    // 搜索
    public static final String H5_HOME_SEARCH = "https://vendor.example/prdapi/toSearch/tosearchindex";

    /**
     * 附近门店
     */
    // 门店商品搜索
    public static final String H5_SUPPLIERS_SEARCH = "https://vendor.example/prdapi/front/searchProductMain/toSearchSupplierProudct?orgUuid=%s&orgType=%s";
    /**
     * Unlike H5_SUPPLIERS_SEARCH just above, this is not a format string. That one has two %s
     * slots, so String.format(H5_SUPPLIERS_SEARCH, "a", "b") ends in orgUuid=a&orgType=b.
     */
    public static final String NEARBY_LIST = BASE_URL + "appinterface/appsuppliercontroller/searchSupplierStore";
    public static final String NEARBY_STORE = BASE_URL + "appinterface/appsuppliercontroller/toSupplierShopIndex";
    /**
     * NEARBY_STORE_KEFU (getKefuInfo) and KEFU_INFO (getNearByStoreKefuInfo) live under the same
     * appsuppliercontroller segment but name different methods.
     */
    public static final String NEARBY_STORE_KEFU = BASE_URL + "appinterface/appsuppliercontroller/getKefuInfo";
    public static final String NEARBY_STORE_SEARCH = BASE_URL + "appinterface/appsuppliercontroller/searchSupplierProductList";
    public static final String KEFU_INFO = BASE_URL + "appinterface/appsuppliercontroller/getNearByStoreKefuInfo";

    /**
     * A relative path with no host that ends in "key=". The caller appends the key value and a
     * root. The variant on the next line also fixes isQuick=true and a different from value.
     */
    public static final String MVVM_URL_ORDER_CHECK_KEY = "order/check?source=app&from=shopcart&key=";
    public static final String MVVM_URL_ORDER_CHECK_IS_QUICK_TRUE_KEY = "order/check?isQuick=true&source=app&from=detail&key=";

    /**
     * This and NTALK_LOG share the appntalker segment on BASE_URL.
     */
    public static final String GET_NTALK_MESSAGE = BASE_URL + "appntalker/getNtalkerLogin";
    public static final String NTALK_LOG = BASE_URL + "appntalker/appendNtalkerLog";

    /**
     * Most address constants here use user/center/v0. ADDRESS_INFO and EDIT_ADDRESS use
     * appuseraddressmodify instead, as does ADDRESS_CHECK further down.
     */
    public static final String ADDRESS_LIST = BASE_URL + "user/center/v0/getDeliveryAddressList/app";
    public static final String ADDRESS_INFO = BASE_URL + "appinteface/appuseraddressmodify/toHomeAddress";
    public static final String EDIT_ADDRESS = BASE_URL + "appinteface/appuseraddressmodify/editHomeAddress";
    public static final String ADD_ADDRESS = BASE_URL + "user/center/v0/saveDeliveryAddress/app";
    public static final String REMOVE_ADDRESS = BASE_URL + "user/center/v0/removeDeliveryAddress/app";
    public static final String ADDRESS_RETURN_DATA = BASE_URL + "user/center/v0/addressReturnData/app";
    public static final String ADDRESS_SUBMIT = BASE_URL + "user/center/v0/addressSubmit/app";
    /**
     * ALL_CITY and HOT_CITY differ only in getAllCityList versus getHotCityList.
     */
    public static final String ALL_CITY = BASE_URL + "user/center/v0/getAllCityList/app";
    public static final String HOT_CITY = BASE_URL + "user/center/v0/getHotCityList/app";
    public static final String OUT_BOUND = BASE_URL + "user/center/v0/outbound/app";
    public static final String ALL_COMPANY = BASE_URL + "user/center/v0/getAllCompany/app";
    public static final String SHOW_LOGIS_COMPANY = BASE_URL + "user/center/v0/showLogisCompanies/app";
    /**
     * The three received* constants share user/center/v0 and end in "/app".
     */
    public static final String RECEIVED_LIST_URL = BASE_URL + "user/center/v0/received/app";
    public static final String RECEIVED_DETAILS_URL = BASE_URL + "user/center/v0/receivedDetails/app";
    public static final String RECEIVED_SUBMIT_URL = BASE_URL + "user/center/v0/receivedSubmit/app";

    /**
     * Identical in text to REPORT_TYPE_LIST further down. They are kept as separate constants.
     */
    public static final String REPORT_UPLOAD_ADD = CommonNet.BASE_URL + "appinteface/appHealthReport/toAddPhotoReport";
    public static final String REPORT_UPLOAD = CommonNet.BASE_URL + "appuploadfile/appHealthReport/uploadFilePhone";
    /**
     * MESSAGE_BY_TYPE and MESSAGE_NEW both end in getNewMessage, but under innerMessage and
     * appHealthBind respectively, so they are different endpoints.
     */
    public static final String MESSAGE_BY_TYPE = CommonNet.BASE_URL + "appinteface/innerMessage/getNewMessage";
    public static final String MESSAGE_ONE_NUMS = CommonNet.BASE_URL + "appinteface/innerMessage/getInnerMessageCountByMessageType";
    public static final String MESSAGE_NEW = CommonNet.BASE_URL + "appinteface/appHealthBind/getNewMessage";

    /**
     * Uses the innerMessage segment. The URL_*MESSAGE constants further down use innerMessageNew,
     * which is a different segment.
     */
    public static final String MESSAGE_NO_READ = CommonNet.BASE_URL + "appinteface/innerMessage/getUnReadMessage";
    // 健管师绑定客户
    public static final String BIND_CLIENT_SAVE = CommonNet.BASE_URL + "appinterface/appworkercheckuserreport/toBindDocCustomer";
    /**
     * These three use appworkercheckuserreport, the same segment as BIND_CLIENT_SAVE.
     */
    public static final String BIND_CLIENT_LIST = CommonNet.BASE_URL + "appinterface/appworkercheckuserreport/searchMyUsersTest";
    public static final String BIND_CLIENT_IDCARDLIST = CommonNet.BASE_URL + "appinterface/appworkercheckuserreport/queryCustomerAndInfoByIdCardNew";
    public static final String BIND_CLIENT_IDCARDSAVE = CommonNet.BASE_URL + "appinterface/appworkercheckuserreport/bindNewCustomerApplyNew";
    public static final String ADVICE_NEW_ORDER = CommonNet.BASE_URL + "appinteface/appHealthReport/healthRemind";
    /**
     * Uses appHealthBind, like REPORT_APPLY_BIND, REPORT_UNBIND and EDIT_BINDS_NAME.
     */
    public static final String HANDLE_BIND_APPLY = CommonNet.BASE_URL + "appinteface/appHealthBind/handleBindApply";

    /**
     * Shares appHealthReport with the report constants that follow.
     */
    public static final String HEALTH_REPORT_CATEGORY_LIST = CommonNet.BASE_URL + "appinteface/appHealthReport/getAllReportCategoryList";
    public static final String MESSAGE_DETAIL = CommonNet.BASE_URL + "appinteface/innerMessage/getInnerMessage";
    public static final String MESSAGE_LIST = CommonNet.BASE_URL + "appinteface/innerMessage/toMessageList";
    // 消息设为已读
    public static final String MESSAGE_READ = CommonNet.BASE_URL + "appinteface/innerMessage/readMessage";
    /**
     * MESSAGE_REMOVE ends in MessageDel with a capital M. Its text differs in case from the other
     * innerMessage method names.
     */
    public static final String MESSAGE_REMOVE = CommonNet.BASE_URL + "appinteface/innerMessage/MessageDel";
    public static final String CHECK_LOGISTICS = BASE_URL + "user/center/v0/checkLogistics/app";
    public static final String CHECK_LOGISTIC_DETAILS = BASE_URL + "user/center/v0/checkLogisticDetails/app";
    /**
     * Identical in text to FDOCTOR_CANCLE_SIGN in the family doctor block below. Editing one does
     * not change the other.
     */
    public static final String EDIT_TERMINATE = BASE_URL + "appinteface/appFamilyDoctor/removeContractFamilyDoctor";
    // 是否绑定家庭医生
    public static final String BIND_FAMILY_DOCTOR = BASE_URL + "appinteface/appAutoDevice/getFamilyBindUser";
    /**
     * Uses appHealthBindNew, while REPORT_APPLY_BIND and the other constants around it use
     * appHealthBind.
     */
    public static final String REPORT_SEND_CODE = BASE_URL + "appinteface/appHealthBindNew/sendMobileCode";
    public static final String REPORT_APPLY_BIND = BASE_URL + "appinteface/appHealthBind/applyBind";
    public static final String REPORT_BIND_LISTS = BASE_URL + "appinteface/appHealthReport/getBindList";
    public static final String REPORT_UNBIND = BASE_URL + "appinteface/appHealthBind/unbind";
    /**
     * REPORT_CODE_CHILD ends in getInsteadPictureCode and REPORT_CODE_WIFE ends in getPictureCode,
     * both under appHealthBind.
     */
    public static final String REPORT_CODE_CHILD = BASE_URL + "appinteface/appHealthBind/getInsteadPictureCode";
    public static final String REPORT_CODE_WIFE = BASE_URL + "appinteface/appHealthBind/getPictureCode";
    public static final String HELP_OTHERS_REGISTER = BASE_URL + "appinteface/appHealthBindNew/insteadRegister";
    /**
     * Same text as REPORT_UPLOAD_ADD above. It is reached through plain BASE_URL rather than
     * CommonNet.BASE_URL, which refers to the same field.
     */
    public static final String REPORT_TYPE_LIST = BASE_URL + "appinteface/appHealthReport/toAddPhotoReport";
    public static final String ADD_PHOTO_REPORT = BASE_URL + "appinteface/appHealthReport/addPhotoReport";
    // 获取成长记录的顶部年份
    public static final String REPORT_YEAR_LIST = BASE_URL + "appinteface/appHealthReport/getAllYearsAllReportbyList";
    /**
     * Pairs with REPORT_YEAR_LIST just above: that one ends in getAllYearsAllReportbyList, this
     * one in getHealthReportList.
     */
    public static final String YEAR_REPORT_LIST = BASE_URL + "appinteface/appHealthReport/getHealthReportList";
    // 修改绑定人昵称
    public static final String EDIT_BINDS_NAME = BASE_URL + "appinteface/appHealthBind/editBindNickName";
    // 单类报告列表
    public static final String REPORT_YEARTYPE_LIST = BASE_URL + "appinteface/appHealthReport/getOneTypeReport";
    // 查询新的绑定者的详细信息；
    public static final String INQUIRE_BINDS_INFO = BASE_URL + "appinteface/appHealthBind/findBindPeopleInfo";
    /**
     * Uses appinterface/appreportcontroller, the same path prefix as GET_REPORT_LIST near the top.
     */
    public static final String REPORT_BUY_HISTORY = BASE_URL + "appinterface/appreportcontroller/getReportPurchaseHistory";

    // 家庭医生
    public static final String FDOCTOR_GOODS_DETAIL = BASE_URL + "appinteface/appFamilyDoctor/toProduct";
    /**
     * The family doctor constants from here to FRECOMMEND_SERVICE_OTHER share the
     * appinteface/appFamilyDoctor prefix and differ only in their last segment.
     */
    public static final String FDOCTOR_CANCLE_ORDER = BASE_URL + "appinteface/appFamilyDoctor/cancel";
    /**
     * Same text as EDIT_TERMINATE above.
     */
    public static final String FDOCTOR_CANCLE_SIGN = BASE_URL + "appinteface/appFamilyDoctor/removeContractFamilyDoctor";
    public static final String FDOCTOR_DETAIL = BASE_URL + "appinteface/appFamilyDoctor/toFamilyDoctorProduct";
    public static final String FDOCTOR_FIVE_BUTTON = BASE_URL + "appinteface/appFamilyDoctor/doctorBasicServiceList";
    public static final String FDOCTOR_FREEZE = BASE_URL + "appinteface/appFamilyDoctor/toContractFamilyDoctor";
    public static final String FDOCTOR_NEARBYS = BASE_URL + "appinteface/appFamilyDoctor/getFamilyDoctors";
    public static final String FDOCTOR_ORDER = BASE_URL + "appinteface/appFamilyDoctor/toshoworderdetail";
    public static final String FDOCTOR_RECOMMEND_BOOKS = BASE_URL + "appinteface/appFamilyDoctor/bookList";
    public static final String FDOCTOR_RECOMMEND_ZB = BASE_URL + "appinteface/appFamilyDoctor/allZbService";
    public static final String FDOCTOR_RESERVATY_SERVICE = BASE_URL + "appinteface/appFamilyDoctor/saveserviceproductorder";
    public static final String FDOCTOR_SAVE_ORDER = BASE_URL + "appinteface/appFamilyDoctor/saveFamilyServiceOrder";
    public static final String FDOCTOR_SERVICE_DETAIL = BASE_URL + "appinteface/appFamilyDoctor/getservicebyuuid";
    public static final String FDOCTOR_SERVICE_TIME = BASE_URL + "appinteface/appFamilyDoctor/toBuyServiceTime";
    public static final String FDOCTOR_SIGN = BASE_URL + "appinteface/appFamilyDoctor/signFamilyDoctor";
    /**
     * Ends in toDetails, like URL_ZHUANJIADETAIL and URL_COURDETAILS, but under appFamilyDoctor,
     * so it is a third distinct endpoint.
     */
    public static final String FDOCTOR_ZB_DETAIL = BASE_URL + "appinteface/appFamilyDoctor/toDetails";
    /**
     * FRECOMMEND_SERVICE_1 and FRECOMMEND_SERVICE_2 differ only by their final digit.
     */
    public static final String FRECOMMEND_SERVICE_1 = BASE_URL + "appinteface/appFamilyDoctor/doctorProductServiceList1";
    public static final String FRECOMMEND_SERVICE_2 = BASE_URL + "appinteface/appFamilyDoctor/doctorProductServiceList2";
    public static final String FRECOMMEND_SERVICE_OTHER = BASE_URL + "appinteface/appFamilyDoctor/recommendationService";

    // 医院分类
    public static final String CATE_ADD = BASE_URL + "appinteface/appHospitalManage/addHospitalCate";
    /**
     * Under appHospitalManage, like CATE_ADD and the neighbours below.
     */
    public static final String CATE_HOPITAL_QUERY = BASE_URL + "appinteface/appHospitalManage/seeHospitalCate";
    /**
     * Appended straight to BASE_URL with no controller segment, unlike the appHospitalManage
     * constants around it.
     */
    public static final String CATE_LIST = BASE_URL + "queryHospitalRelCateInfo";
    public static final String CATE_QUERY = BASE_URL + "appinteface/appHospitalManage/findHospitalRelCategory";
    public static final String CATE_SAVE = BASE_URL + "appinteface/appHospitalManage/saveHospitalRelCateInfo";
    public static final String HOME_REMOVE = BASE_URL + "appinteface/appHospitalManage/removeRelByParent";
    /**
     * SEARCH_HOSPITAL_DOCTOR uses appHospitalDoctor and GET_PRO uses apptopmanagercontroller;
     * neither uses appHospitalManage.
     */
    public static final String SEARCH_HOSPITAL_DOCTOR = BASE_URL + "appinteface/appHospitalDoctor/hospitalindex";
    public static final String GET_PRO = BASE_URL + "appinteface/apptopmanagercontroller/getArea";
    // 售后服务
    public static final String URL_SOLD_SERVICE = "https://service1.tcl.com/api.php/index";

    // 视频服务
    public static final String BASE_VVEDIO_URL = "http://hdmedia.api.my7v.com/tmop-api/";
    // 生物识别登录
    public static final String URL_DISABLE_BIOMETRIC_PRINT_LOGIN = BASE_URL + "api/loginmethod/deleteLoginMethod";
    /**
     * The biometric constants share the api/loginmethod segment. Enable, query and login end in
     * saveLoginMethod, checkLoginMethod and getCustomerInfo.
     */
    public static final String URL_ENABLE_BIOMETRIC_PRINT_LOGIN = BASE_URL + "api/loginmethod/saveLoginMethod";
    public static final String URL_QUERY_BIOMETRIC_PRINT_ENABLE = BASE_URL + "api/loginmethod/checkLoginMethod";
    public static final String URL_BIOMETRIC_FINGER_LOGIN = BASE_URL + "api/loginmethod/getCustomerInfo";
    /**
     * Uses products/categorys/v0, unlike URL_CART_PRODUCT_LIST, which ends in the same
     * getProducts/app under products/shop/v0.
     */
    public static final String URL_QUERY_PRODUCT_BY_CONDITION = BASE_URL + "products/categorys/v0/getProducts/app";
    // 保存客服消息
    public static final String URL_XIAONENG_SAVE = BASE_URL + "stationvisitlog/saveKfMessage";
    /**
     * Same text as URL_CART_PRODUCT_LIST.
     */
    public static final String URL_NEW_CART_PRODUCT_LIST = BASE_URL + "products/shop/v0/getProducts/app";
    // 获取新品发布接口
    public static final String URL_NEW_PRODUCT_RELEASE = BASE_URL + "index/v0/getNewProduct/app";
    // 游客登录
    public static final String VISITOR_URL = BASE_URL + "user/account/v0/tourists/submit/app";
    //商品加入购物车或者立即购买；
    public static final String URL_PRODUCT_ADD_OR_BUY = BASE_URL + "/interface/front/productData/H5/details/addOrBuyProducts/app";
    /**
     * This and the next two start with "/interface", as URL_PRODUCT_ADD_OR_BUY does, so their text
     * holds a doubled slash after BASE_URL's trailing one.
     */
    public static final String URL_PRODUCT_ACTIVITIES = BASE_URL + "/interface/front/productData/H5/details/getPromotions/app";
    public static final String URL_PRODUCT_GETOPTIONS = BASE_URL + "/interface/front/productData/H5/details/getBuyOptions/app";
    public static final String URL_PRODUCT_PROMOTE_INFO = BASE_URL + "/interface/front/productData/H5/details/getPromotionsBySelProducts/app";
    public static final String USER_ACCOUNT_V_0_POSITION_APP = BASE_URL + "user/account/v0/position/app";
    /**
     * Ends in "/H5" rather than "/app", unlike the yunxin/kefu constants that follow.
     */
    public static final String URL_XIAONENG = BASE_URL + "interface/front/productData/H5/details/getKefuInfo/H5";
    public static final String URL_KEFU_INFO = BASE_URL + "yunxin/kefu/v0/getkefuSetting/app";
    public static final String KEFU_DATA_INFO = BASE_URL + "yunxin/kefu/v0/getToKefuPageInfo/app";
    public static final String URL_ORDER_INFO = BASE_URL + "yunxin/kefu/v0/getOrderInfo/app";
    /**
     * URL_ONLINE_KEFU and URL_REPORT_REPAIR share one path and differ only in position=0 versus
     * position=2. Further parameters go after "&".
     */
    public static final String URL_ONLINE_KEFU = BASE_URL + "contactEngineer/toContactDetail?position=0";
    public static final String URL_REPORT_REPAIR = BASE_URL + "contactEngineer/toContactDetail?position=2";
    /**
     * GET_HOME_COUPON_INFO, UPDATE_CASH_COUPON and BIND_CASH_COUPON share the appcustomer segment.
     */
    public static final String GET_HOME_COUPON_INFO = BASE_URL + "appcustomer/isCashCoupon";
    public static final String UPDATE_CASH_COUPON = BASE_URL + "appcustomer/updateCashCoupon";
    // 绑定现金券
    public static final String BIND_CASH_COUPON = BASE_URL + "appcustomer/bangdingCashCoupon";

    // 地址转换
    public static final String OBTAIN_ADDRESS_CODE = BASE_URL + "user/center/v0/transToLocalAddressInfo/app";
    // 地址校验
    public static final String ADDRESS_CHECK = BASE_URL + "appinteface/appuseraddressmodify/check";
    /**
     * Under user/center/v0 on BASE_URL. ADDRESS_CHECK, just above, uses appuseraddressmodify
     * instead.
     */
    public static final String AUTO_ANALYZE_ADDRESS = BASE_URL + "user/center/v0/parseDeliveryInfo/app";
    public static final String URL_PRODUCT_CARD_INFO = BASE_URL + "xiaoNengApi/getProductInfo";
    // 现金券记录
    public static final String CASH_COUPON_LOG = BASE_URL + "appinterface/cashCouponLog/save";
    /**
     * Uses the marketing/v0 prefix. Nothing else in this class shares it.
     */
    public static final String MARKETING_V_0_BIND_ACCOUNT_APP = BASE_URL + "marketing/v0/bindAccount/app";
    /**
     * These two use interface/front/product/details. The product detail constants further down use
     * interface/front/productData/details.
     */
    public static final String URL_PRODUCT_DETAIL_ADD_OR_BUY = BASE_URL + "interface/front/product/details/addOrBuyProduct";
    public static final String URL_PRODUCT_DETAIL_SHOP_QUANTITY = BASE_URL + "interface/front/product/details/getShopQuantity";
    // 商品详情
    public static final String URL_PRODUCT_DETAIL_ALL_MESSAGE_COUNT = BASE_URL + "interface/front/productData/details/getMessageAllCount";
    /**
     * Already carries the query isQuick=true, so more parameters must be joined with "&".
     */
    public static final String URL_PRODUCT_DETAIL_BUY_NOW = BASE_URL + "modules/trading/order/checkout?isQuick=true";
    public static final String URL_PRODUCT_DETAIL_CANCEL_COLLECTION = BASE_URL + "interface/front/productData/details/cancelCollection";
    public static final String URL_PRODUCT_DETAIL_COMMENT = BASE_URL + "interface/front/productData/details/getProductCommentDetails";
    public static final String URL_PRODUCT_DETAIL_COMMENT_TAG = BASE_URL + "interface/front/productData/details/getProductCommentProfile";
    public static final String URL_PRODUCT_DETAIL_COMMENT_USEFUL = BASE_URL + "interface/front/productData/details/addCommentGoodNumber";
    public static final String URL_PRODUCT_DETAIL_INFO_DATA = BASE_URL + "interface/front/productData/details/getProductData";
    public static final String URL_PRODUCT_DETAIL_RANK = BASE_URL + "interface/front/productData/details/productRank";
    public static final String URL_PRODUCT_DETAIL_RECOMMEND = BASE_URL + "interface/front/productData/details/getProductRecommendList";
    public static final String URL_PRODUCT_DETAIL_RECOMMEND_NEWS = BASE_URL + "interface/front/productData/details/getProductNews";
    public static final String URL_PRODUCT_DETAIL_ROLLING_MESSAGE = BASE_URL + "interface/front/productData/details/getRollingMessage";
    /**
     * The last segment is spelled sveCollection, and the text has to match the server path
     * exactly, so it must not be changed on its own.
     */
    public static final String URL_PRODUCT_DETAIL_SAVE_COLLECTION = BASE_URL + "interface/front/productData/details/sveCollection";
    public static final String URL_PRODUCT_DETAIL_SHARE_INFO = BASE_URL + "interface/front/productData/details/toProductShare";
    /**
     * Under user/order/v0, like the invoice, self-pickup, delivery and submit constants that
     * follow.
     */
    public static final String GET_ORDER_PAY_MODE = BASE_URL + "user/order/v0/getOrderPayMode/app";
    public static final String ORDER_NOTICE_URL = BASE_URL + "notice/v0/getOrderNotice/app";
    // 获取发票模式
    public static final String GET_INVOICE_MODE_APP = BASE_URL + "user/order/v0/getInvoiceMode/app";
    public static final String SAVE_INVOICE_HEAD = BASE_URL + "user/order/v0/saveInvoiceInfo/app";
    // 门店自提
    public static final String GET_SELFS_APP = BASE_URL + "user/order/v0/getSelfs/app";
    // 获取配送模式的接口；
    public static final String GET_DELIVER_MODE = BASE_URL + "user/order/v0/getDeliveryMode/app";
    // 提交订单
    public static final String DO_SUBMIT_ORDER = BASE_URL + "user/order/v0/doSubmitOrder/app";

    /**
     * Most order constants here use user/center/v0. ORDER_CONFIRM_DATA and INVOICE_LIST use
     * user/order/v0.
     */
    public static final String MALL_ORDER_DETAILS = BASE_URL + "user/center/v0/queryMallOrderDetails/app";
    public static final String MALL_ORDER_LIST = BASE_URL + "user/center/v0/queryMallOrderList/app";
    public static final String CUSTOMER_ORDER = BASE_URL + "user/center/v0/customerOrder/app";
    /**
     * Same text as AFTER_SALE_DETAIL further down.
     */
    public static final String AFTER_ORDER_DETAILS = BASE_URL + "user/center/v0/queryAfterOrderDetails/app";
    public static final String ORDER_CONFIRM_DATA = BASE_URL + "user/order/v0/confirmOrderList/app";
    public static final String CANCEL_DATA_SUBMIT = BASE_URL + "user/center/v0/cancelDataSubmit/app";
    public static final String CANCEL_ORDER = BASE_URL + "user/center/v0/cancelOrder/app";
    public static final String INVOICE_LIST = BASE_URL + "user/order/v0/getInvoiceHistory/app";
    public static final String APPLY_INVOICE = BASE_URL + "user/center/v0/applyInvoice/app";
    public static final String VAT_DATA_SHOW = BASE_URL + "user/center/v0/vatDataShow/app";
    public static final String DELIVERY_DATA_SUBMIT = BASE_URL + "user/center/v0/deliveryDataSubmit/app";
    public static final String DELIVERY_DATA_RETURN = BASE_URL + "user/center/v0/deliveryDataReturn/app";
    public static final String CANCEL_RETURN_DATA = BASE_URL + "user/center/v0/cancelReturnData/app";
    public static final String LIST_RETURN_URL = BASE_URL + "user/center/v0/listReturn/app";
    public static final String LIST_REFUND = BASE_URL + "user/center/v0/listRefund/app";
    public static final String LIST_RETURN_SUBMIT_URL = BASE_URL + "user/center/v0/listReturnSubmit/app";
    /**
     * LIST_RETURN_URL, LIST_REFUND and their submit variants follow a pattern: each submit
     * constant adds Submit to the segment of its list constant.
     */
    public static final String LIST_REFUND_SUBMIT = BASE_URL + "user/center/v0/listRefundSubmit/app";

    /**
     * The change and changeSubmit constants pair the same way as the list and submit constants
     * above.
     */
    public static final String EXCHANGE_DETAIL_URL = BASE_URL + "user/center/v0/change/app";
    public static final String EXCHANGE_SUBMIT_URL = BASE_URL + "user/center/v0/changeSubmit/app";
    public static final String LIST_CHECK_AFTER_SALE = BASE_URL + "user/center/v0/listCheckAfterSale/app";
    /**
     * Same text as AFTER_ORDER_DETAILS.
     */
    public static final String AFTER_SALE_DETAIL = BASE_URL + "user/center/v0/queryAfterOrderDetails/app";

    // 评价
    public static final String COMMENT_CENTER = BASE_URL + "evaluation/v0/evaluationsWithOrder/app";
    /**
     * The review constants share evaluation/v0 and end in "/app".
     */
    public static final String COMMENT_DETAIL = BASE_URL + "evaluation/v0/evaluationDetail/app";
    public static final String COMMENT_IN_PRODUCT = BASE_URL + "evaluation/v0/evaluationsForProduct/app";
    public static final String SEND_COMMENT = BASE_URL + "evaluation/v0/evaluationSubmit/app";

    /**
     * Ends in "?", so query parameters are appended directly.
     */
    public static final String URL_LOGIN = BASE_URL + "appcustomer/login?";
    /**
     * Ends in "/app" with no query separator.
     */
    public static final String URL_PROXY = BASE_URL + "api-proxy/call/app";
    public static final String URL_BASE_PRODUCT_INFO = BASE_URL + "products/categorys/v0/getBaseProductInfo/app";
    /**
     * The filter constants share products/categorys/v0 and differ only in their last segment.
     */
    public static final String URL_QUERY_PRODUCT_FILTER_BRANDS = BASE_URL + "products/categorys/v0/getCategoryBrands/app";
    public static final String URL_QUERY_PRODUCT_FILTER_TAGS = BASE_URL + "products/categorys/v0/getCategoryTags/app";
    public static final String URL_QUERY_PRODUCT_FILTER_PRICE_SECTION = BASE_URL + "products/categorys/v0/priceSections/app";
    /**
     * These use innerMessageNew, unlike the older MESSAGE_* constants that use innerMessage.
     */
    public static final String URL_MESSAGE_LIST = BASE_URL + "appinteface/innerMessageNew/getMessageList";
    public static final String URL_NEWALL_MESSAGE = BASE_URL + "appinteface/innerMessageNew/getMessageAllNewest";
    public static final String URL_ALL_MESSAGE = BASE_URL + "appinteface/innerMessageNew/getMessageAllCount";
    /**
     * Joined from literals with "/" separators. Because all parts are constants it is one
     * compile-time string, and the two long segments must be kept verbatim.
     */
    public static final String GET_SHOP_CATE = BASE_URL + "/" + "healthExaminationIndex2" + "/" + "7e308075ec8b476cba0115ec0b6ff7dc" + "/" + "b9f98e701f1c445580b6965915fc078c";

    public static final String URL_ME_MESSAGE = BASE_URL + "appinteface/innerMessageNew/getNoticeCountForPageByIdCard";
    public static final String URL_READ_MESSAGE = BASE_URL + "appinteface/innerMessageNew/readMessage";
    public static final String URL_READALL_MESSAGE = BASE_URL + "appinteface/innerMessageNew/readAllMessage";
    /**
     * Built on BASE_URL_MVVM and ends in "address=". The appended text becomes a query value, so
     * an "&" inside it would start a new parameter unless it is encoded.
     */
    public static final String URL_PICK_UP_PLACE = BASE_URL_MVVM + "order/pickUpPlace?address=";
    /**
     * REPORT_SMARTMESSAGE_LIST ends in getNoticeCount and URL_ME_MESSAGE ends in
     * getNoticeCountForPageByIdCard, both under innerMessageNew.
     */
    public static final String REPORT_SMARTMESSAGE_LIST = CommonNet.BASE_URL + "appinteface/innerMessageNew/getNoticeCount";
    /**
     * Ends in getDeliveryAddress, the single-item form next to ADDRESS_LIST's
     * getDeliveryAddressList.
     */
    public static final String DETAULT_ADDRESS = BASE_URL + "user/center/v0/getDeliveryAddress/app";
    public static final String REPORT_SECOND_CATES = CommonNet.BASE_URL + "appinteface/appHealthReport/getSecondHealthCates";
    public static final String FIRST_CATES_RECOMMEND = BASE_URL + "appinteface/appHealthReport/getFirstHealthCates";
    public static final String DOCTOR_ADVICE_LIST = CommonNet.BASE_URL + "appinteface/appHealthReport/findDoctorAdviceList";
    /**
     * This recoverPassWord1 entry and the recoverPassWord2 and recoverPassWord3 entries below
     * share appRetrievePassword and end in "?".
     */
    public static final String FORGET_NEXT = BASE_URL + "appRetrievePassword/recoverPassWord1?";
    public static final String CHARACTER_LIST = BASE_URL + "/homePage/v0/thisFigure/app";
    //找回密码，获取手机验证码
    public static final String SEND_FORGETSMS = BASE_URL + "appRetrievePassword/sendMobileCode?";
    //忘记密码下一步更新密码
    public static final String SEND_FORGETSMS_NEXT = BASE_URL + "appRetrievePassword/recoverPassWord2?";
    // 忘记密码设置新密码
    public static final String FORGETPWD_SETPWD = BASE_URL + "appRetrievePassword/recoverPassWord3?";
    /**
     * Appended to BASE_URL with no controller segment, like URL_PICTURE_CODE and
     * URL_PICTURE_CODE_LOGIN.
     */
    public static final String FORGET_PICTURCODE = BASE_URL + "getRecoverPassWordCode?";
    public static final String URL_FORGET_PWD = BASE_URL + "appRetrievePassword/toCheckMobileCode?";
    /**
     * URL_GETUUID ends without "?", while URL_FORGET_PWD and URL_UPDATE_PWD end with it.
     */
    public static final String URL_GETUUID = BASE_URL + "appRetrievePassword/getUuid";
    public static final String URL_UPDATE_PWD = BASE_URL + "appRetrievePassword/updatePwd?";
    /**
     * CART_CLEARING and CART_SAVE_ORDER end in toBalance1 and saveOrder1.
     */
    public static final String CART_CLEARING = BASE_URL + "order/toBalance1";

    public static final String CART_SAVE_ORDER = BASE_URL + "cart/saveOrder1";
    public static final String NO_SERVICE_URL = BASE_URL + "noService/toNoServicePage";
    /**
     * URL_ADVERTISE_PICTURE_BY_ID uses interface/front/advertisement, while the BY_KEY constant
     * below uses ad/v0.
     */
    public static final String URL_ADVERTISE_PICTURE_BY_ID = BASE_URL + "interface/front/advertisement/content/getAdContentsByResourceKey";
    // 广告图
    public static final String URL_ADVERTISE_PICTURE_BY_KEY = BASE_URL + "/ad/v0/getAd/app";
    /**
     * URL_CHANGE and URL_NEWCHANGE share appPersonalAccount and end in appchangeaccount and
     * appChangeAccountNew.
     */
    public static final String URL_CHANGE = BASE_URL + "appinteface/appPersonalAccount/appchangeaccount";
    public static final String URL_NEWCHANGE = BASE_URL + "appinteface/appPersonalAccount/appChangeAccountNew";
    public static final String URL_ADDADDRESS_UM = BASE_URL + "addressMatch/match";
    // 友盟绑定
    public static final String URL_ADD_UM = BASE_URL + "youmengBindLog/appendLog";
    /**
     * Pairs with URL_ADD_UM under the youmengBindLog segment.
     */
    public static final String URL_DELETE_UM = BASE_URL + "youmengBindLog/youmengLogout";
    public static final String URL_SAVE_HISTORY_PRODUCT = BASE_URL + "products/categorys/v0/saveHistoryProduct/app";
    public static final String URL_UCENTER_REFRESH_WALLET = BASE_URL + "user/center/v0/refreshMyWalletList/app";
    public static final String URL_SEARCH_HISTORY_TAG = BASE_URL + "products/categorys/v0/getHistoryKeywords/app";
    public static final String URL_SEARCH_HOT_KEYWORD_TAG = BASE_URL + "products/categorys/v0/getHotTags/app";
    /**
     * Unlike the other products/categorys/v0 constants, this one starts its path with "/".
     */
    public static final String URL_CLEAR_HISTORY_SEARCH_TAG = BASE_URL + "/products/categorys/v0/removeHistoryKeywords/app";
    // 健康头条
    public static final String URL_HOME_HEAD_LINE_AND_EXHIBITION = BASE_URL + "interface/front/health/getHealthHeadlinesByResourceKey";
    /**
     * URL_HOME_HEAD_LINE_AND_EXHIBITION and this constant share interface/front/health but end in
     * different method names.
     */
    public static final String URL_HOME_HEALTH_HEAD_LINE = BASE_URL + "interface/front/health/getHealthHeadlines";

    /**
     * The user-center constants from here to URL_UCENTER_LOGISTICS_INFO share user/center/v0.
     * URL_UCENTER_MESSAGE_COUNT uses notice/v0 instead.
     */
    public static final String URL_UCENTER_COMPONENTS = BASE_URL + "user/center/v0/components/app";
    public static final String URL_UCENTER_MESSAGE_COUNT = BASE_URL + "notice/v0/getModelNotice/app";
    public static final String URL_UCENTER_PERSON_INFO = BASE_URL + "user/center/v0/getPersonInfo/app";
    public static final String URL_UCENTER_COLLECT_BROWSE = BASE_URL + "user/center/v0/jgCountCollectBrowse/app";
    public static final String URL_UCENTER_RECOMMOND_PRODUCTS = BASE_URL + "user/center/v0/recommondProducts/app";
    public static final String URL_UCENTER_LOGISTICS_INFO = BASE_URL + "user/center/v0/getLogisticsInfo/app";
    /**
     * PCRS_URL and PCD_LIST hold the same text.
     */
    public static final String PCRS_URL = BASE_URL + "user/center/v0/getPCRSList/app";
    public static final String PCD_LIST = BASE_URL + "user/center/v0/getPCRSList/app";
    //资讯详情分享
    public static final String NEWS_DETAIL_SHARE_INFO = BASE_URL + "/homePage/v0/toArticleShare/app";
    /**
     * NEWS_DETAIL_SHARE_INFO and NEWS_DETAIL_SHARE_POSTER start with "/". ACTIVITY_SHARE_INFO and
     * ACTIVITY_SHARE_POSTER below do not.
     */
    public static final String NEWS_DETAIL_SHARE_POSTER = BASE_URL + "/homePage/v0/doAppArticleShare/app";
    /**
     * The MINE_* constants start their path with "/", unlike most user/center/v0 entries.
     */
    public static final String MINE_WATCH_HISTORY = BASE_URL + "/user/center/v0/jghistoryData/app";
    public static final String MINE_COLLECTION_LIST = BASE_URL + "/user/center/v0/jgcollectionData/app";
    public static final String MINE_DELETE_HISTORY = BASE_URL + "/user/center/v0/jgDelHistoryData/app";
    // 活动分享
    public static final String ACTIVITY_SHARE_INFO = BASE_URL + "topicAndActive/v0/activityShare/app";
    public static final String ACTIVITY_SHARE_POSTER = BASE_URL + "topicAndActive/v0/activityPoster/app";
    // 频道编辑
    public static final String HOME_CHANNEL_EDIT = BASE_URL + "/homePage/v0/channelOperation/app";

    /**
     * Under user/center/v0, ending in moduleOrderTitle.
     */
    public static final String MODULE_ORDER_TITLE = BASE_URL + "user/center/v0/moduleOrderTitle/app";
    // 商品二级目录页面
    public static final String URL_PRODUCT_CATEGORY_BANNER = BASE_URL + "products/categorys/v0/getBanners/app";
    public static final String URL_PRODUCT_CATEGORY_GOOD_RECOMMEND = BASE_URL + "products/categorys/v0/getRecommendProducts/app";
    public static final String URL_PRODUCT_CATEGORY_SELECT_CONDITION = BASE_URL + "products/categorys/v0/getSubCategorys/app";
    /**
     * Uses interface/front/product/recommend, unlike its products/categorys/v0 neighbours.
     */
    public static final String URL_PRODUCT_CATEGORY_ALL_GOOD = BASE_URL + "interface/front/product/recommend/getProductList";
    /**
     * Ends in "categoryUuid=", so the caller appends the value.
     */
    public static final String URL_PRODUCT_CATEGORY_SEARCH = BASE_URL + "front/productList/toSearchProduct?categoryUuid=";
    // 商品一级分类
    public static final String URL_PRODUCT_CATEGORY_TITLE = BASE_URL + "products/categorys/v0/getLevelOneCategorys/app";
    public static final String URL_PRODUCT_COLLECT = BASE_URL + "products/categorys/v0/productIsCollect/app";
    public static final String URL_PRODUCT_INTRODUCE = BASE_URL + "products/categorys/v0/getProductIntroduce/app";
    public static final String URL_PRODUCT_PREVIEW_IMAGE = BASE_URL + "products/categorys/v0/getProductPreviewImages/app";
    /**
     * VIP_TOKEN and URL_TCL_TOKEN are both VIDEO_BASE + "/v1/token" and hold the same text.
     */
    public static final String VIP_TOKEN = VIDEO_BASE + "/v1/token";
    public static final String APPID = "YOUR_APP_ID";
    public static final String APPSECRET = "YOUR_APP_SECRET";

    /**
     * Appended to BASE_URL with no controller segment and ends in "?", like FORGET_PICTURCODE.
     */
    public static final String URL_PICTURE_CODE_LOGIN = BASE_URL + "getAppLoginCode?";

    /**
     * These four use index/v0.
     */
    public static final String URL_HOME_PRODUCT_CLASSIFY = BASE_URL + "index/v0/getIndexCategorys/app";
    public static final String URL_HOME_CATEGORY = BASE_URL + "index/v0/homeGoodsList/app";
    public static final String URL_HOME_CATEGORY_TITLE = BASE_URL + "index/v0/homeCategoryList/app";
    public static final String URL_RELATE_PRODUCT = BASE_URL + "index/v0/guessYouLike/app";
    public static final String URL_TCL_TOKEN = VIDEO_BASE + "/v1/token";
    /**
     * The segment after healthPolicyIndex is part of the path and must be kept verbatim.
     */
    public static final String INSURANCE_LIST = CommonNet.BASE_URL + "appinteface/appinsurance/healthPolicyIndex/f2201be9ab5947e084206386f69132a5";

    // 直播
    public static final String LIVE_CENTER = "live-center";
    public static final String LIVE_LIVE_COUPON = BASE_URL_BACKSTAGE + "live/couponList?token=";
    public static final String LIVE_LIVE_PRODUCTS = BASE_URL_BACKSTAGE + "live/liveProducts?token=";
    public static final String LIVE_LIVE_PRODUCT_LIST = BASE_URL_BACKSTAGE + "live/liveProductList?token=";
    public static final String LIVE_LIVE_SET = BASE_URL_BACKSTAGE + "live/liveSet?token=";
    /**
     * PUBLIC_MEDIA_LIKE_LIKE and PUBLIC_MEDIA_LIKE_LIKE_COUNT are bare relative paths starting
     * with "/" and carry no host.
     */
    public static final String PUBLIC_MEDIA_LIKE_LIKE = "/public/mediaLike/like";
    public static final String PUBLIC_MEDIA_LIKE_LIKE_COUNT = "/public/mediaLike/likeCount";
    /**
     * The media/v0 constants end in "/app" with no query separator.
     */
    public static final String MEDIA_V_0_CREATE_LIVE_STREAM_APP = BASE_URL + "media/v0/createLiveStream/app";
    public static final String MEDIA_V_0_DELETE_REPLAY_APP = BASE_URL + "media/v0/deleteReplay/app";
    public static final String MEDIA_V_0_END_LIVE_STREAM_APP = BASE_URL + "media/v0/endLiveStream/app";
    public static final String MEDIA_V_0_LIVE_STATUS_APP = BASE_URL + "media/v0/liveStatus/app";
    public static final String MEDIA_V_0_TIM_SIGN_APP = BASE_URL + "media/v0/timsign/app";
    /**
     * The CTerminalStudio/v0 constants share one prefix on BASE_URL.
     */
    public static final String C_TERMINAL_STUDIO_V_0_AMOUNT_OPERATION_APP = BASE_URL + "CTerminalStudio/v0/amountOperation/app";
    public static final String C_TERMINAL_STUDIO_V_0_COUPON_LIST = BASE_URL + "CTerminalStudio/v0/couponList/app";
    public static final String C_TERMINAL_STUDIO_V_0_COUPON_REDEMPTION_APP = BASE_URL + "CTerminalStudio/v0/couponRedemption/app";
    public static final String C_TERMINAL_STUDIO_V_0_DO_APP_APPOINTMENT_SHARE_APP = BASE_URL + "CTerminalStudio/v0/doAppAppointmentShare/app";
    public static final String C_TERMINAL_STUDIO_V_0_GET_LIVE_DATA_BY_ID_APP = BASE_URL + "CTerminalStudio/v0/getLiveDataById/app";
    public static final String C_TERMINAL_STUDIO_V_0_GET_VIDEO_DATA_BY_ID_APP = BASE_URL + "CTerminalStudio/v0/getVideoDataById/app";
    public static final String C_TERMINAL_STUDIO_V_0_INIT_SETTING_APP = BASE_URL + "CTerminalStudio/v0/initSetting/app";
    /**
     * C_TERMINAL_STUDIO_V_0_LIVE_APP and C_TERMINAL_STUDIO_V_0_LIVE_RELATED_ENTRANCE_APP hold
     * identical text.
     */
    public static final String C_TERMINAL_STUDIO_V_0_LIVE_APP = BASE_URL + "CTerminalStudio/v0/liveRelatedEntrance/app";
    public static final String C_TERMINAL_STUDIO_V_0_LIVE_RELATED_ENTRANCE_APP = BASE_URL + "CTerminalStudio/v0/liveRelatedEntrance/app";
    public static final String C_TERMINAL_STUDIO_V_0_POPUP_WINDOW_APP = BASE_URL + "CTerminalStudio/v0/popupWindow/app";
    public static final String C_TERMINAL_STUDIO_V_0_POPUP_WINDOW_DETAILS_APP = BASE_URL + "CTerminalStudio/v0/popupWindowDetails/app";
    public static final String C_TERMINAL_STUDIO_V_0_TO_APPOINTMENT_SHARE = BASE_URL + "CTerminalStudio/v0/toAppointmentShare/app";
    public static final String C_TERMINAL_STUDIO_V_0_TO_APP_LIVE_SHARE = BASE_URL + "CTerminalStudio/v0/doAppLiveShare/app";
    public static final String C_TERMINAL_STUDIO_V_0_TO_APP_VIDEO_SHARE = BASE_URL + "CTerminalStudio/v0/doAppVideoShare/app";
    public static final String C_TERMINAL_STUDIO_V_0_TO_LIVE_SHARE = BASE_URL + "CTerminalStudio/v0/toLiveShare/app";
    public static final String C_TERMINAL_STUDIO_V_0_TO_VIDEO_SHARE = BASE_URL + "CTerminalStudio/v0/toVideoShare/app";
    public static final String C_TERMINAL_STUDIO_V_0_UPLOAD_LOCATION_APP = BASE_URL + "CTerminalStudio/v0/uploadLocation/app";
    public static final String C_TERMINAL_STUDIO_V_0_VIDEOS_APP = BASE_URL + "CTerminalStudio/v0/videos/app";
    // 访问记录
    public static final String VISIT_V_0_CREATE_LIVE_VISIT_HISTORY_APP = BASE_URL + "visit/v0/createLiveVisitHistory/app";
    /**
     * The four visit/v0 constants end in "/app". The heartbeat ones carry Heartbeat in their last
     * segment.
     */
    public static final String VISIT_V_0_CREATE_VISIT_HISTORY_APP = BASE_URL + "visit/v0/createVisitHistory/app";
    public static final String VISIT_V_0_UPD_LIVE_VISIT_HISTORY_HEARTBEAT_APP = BASE_URL + "visit/v0/updLiveVisitHistoryHeartbeat/app";
    public static final String VISIT_V_0_UPD_VISIT_HISTORY_HEARTBEAT_APP = BASE_URL + "visit/v0/updVisitHistoryHeartbeat/app";


    /**
     * The private, empty constructor means the class cannot be instantiated from outside; its
     * members are all static and are read directly as CommonNet.NAME.
     */
    private CommonNet() {

    }
}
