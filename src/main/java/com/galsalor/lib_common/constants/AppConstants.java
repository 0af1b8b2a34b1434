/*
 * Shared keys and codes used across screens: string values passed or compared between components,
 * int codes that tell kinds of list items and actions apart, and publish-channel values. The
 * channel values come from the AppValueService obtained through JGServiceFactory. The literal
 * constants are compile-time constants and get inlined where used. Reading PUBLISHCHANNEL,
 * PUBLISH_CHANNEL_LB or calling getAuthorType is what triggers the service lookups.
 */
package com.galsalor.lib_common.constants;

import com.galsalor.lib_common.provider.JGServiceFactory;
import com.jhzl.configer.AppValueService;

public class AppConstants {

    /**
     * String values compare by content, so constants with equal text, such as LIVE_LIVE and
     * WORKS_TYPE_LIVING or VIDEO_FOCUS_ON and AUTHOR_FOLLOW, match each other under equals.
     */
    public static final String SHARED_POSTER_OBSERVER = "shared_poster_observer";
    public static final String SHAREDOBSERVER = "shared_observer";
    public static final String RESULT_SUCCESS = "success";
    public static final String RESULT_FAIL = "fail";
    public static final String LIVE_KEY = "video_live";
    public static final String LIVE_LIVE = "live";
    public static final String LIVE_REPLAY = "replay";
    public static final String LIVE_APPOINTMENT = "appointment";
    public static final String LIVE_NEAR = "near";
    public static final String WORKS_KEY = "works_key";
    public static final String WORKS_TYPE_ARTICLE = "article";
    public static final String WORKS_TYPE_VIDEO = "vdo";
    public static final String WORKS_TYPE_LIVING = "live";
    public static final String WORKS_TYPE_RECOMMEND = "recommended";
    public static final String COMMON_CHANNEL_ID = "channel_id";
    public static final String COMMON_NEWS_ID = "news_id";
    public static final String COMMON_NEWS_TYPE = "news_type";
    public static final String AUTHOR_BACK = "author_back";
    public static final String QUERY_TYPE = "query_type";
    public static final String AUTHOR_TYPE = "author_type";
    public static final String AUTHOR_KEY = "author_key";
    public static final String VIDEO_RECOMMENDED = "recommended";
    public static final String VIDEO_FOCUS_ON = "focusOn";
    public static final String VIDEO_ALL = "all";
    public static final String AUTHOR_FOLLOW = "focusOn";
    public static final String AUTHOR_RECOMEND = "recommended";
    public static final String AUTHOR_ALL = "all";
    public static final String ORDER_XNDD = "xndd";
    public static final String ORDER_BZDD = "bzdd";
    public static final String CHANNEL_KEY = "channel_key";
    public static final String FONT_SIZE = "font_size";
    /**
     * Unlike the literal constants, this is computed once, when the class is initialised, and
     * stays fixed afterwards. The first read of this field or call to getAuthorType runs the
     * service lookup at that moment.
     */
    public static final String PUBLISHCHANNEL = JGServiceFactory.getInstance().getService(AppValueService.class).getPublishChannel();
    /**
     * Same lookup as PUBLISHCHANNEL, so at initialisation both hold the same channel value.
     */
    public static final String PUBLISH_CHANNEL_LB = JGServiceFactory.getInstance().getService(AppValueService.class).getPublishChannel();

    /**
     * Mall item kinds run contiguously from 0 to 4, one code per kind.
     */
    public static final int MALL_TYPE_COMMODITY = 0;                    //商品
    public static final int MALL_TYPE_BANNER = 1;                       //Banner
    public static final int MALL_TYPE_BOOK_AMBASSADOR = 2;              //荐书大使
    public static final int MALL_TYPE_CULTURAL_MALL = 3;                //荐书大使書吧、文创商城
    public static final int MALL_TYPE_LIVE = 4;                         //荐书大使直播
    public static final String ORDER_TEMPLATE_ID = "zlmb";              //模板id

    /**
     * Action codes run from 0 to 23, and no constant here takes 5. Title rows for each section use
     * their own codes (11 to 18), separate from the content rows.
     */
    public static final int ACTION_TYPE_IMAGE = 0;                      //图文
    public static final int ACTION_TYPE_VIDEO_OR_LIVE = 1;              //视频或直播
    public static final int ACTION_TYPE_INTRODUCTION = 2;               //荐书简介
    public static final int ACTION_TYPE_GUEST = 3;                      //荐书嘉宾
    public static final int ACTION_TYPE_MEETING = 4;                    //荐书会展
    public static final int ACTION_TYPE_ARTICLE = 6;                    //悦荐文章
    public static final int ACTION_TYPE_REPORT = 7;                     //中读报道
    public static final int ACTION_TYPE_ARTICLE_MORE = 8;               //悦荐更多
    public static final int ACTION_TYPE_REPORE_MORE = 9;                //中读更多
    public static final int ACTION_TYPE_ORGANIZE = 10;                  //组织生活
    public static final int ACTION_TYPE_VIDEO_OR_LIVE_TITLE = 11;       //简介-视频或直播标题
    public static final int ACTION_TYPE_INTRODUCTION_TITLE = 12;        //简介标题
    public static final int ACTION_TYPE_GUEST_TITLE = 13;               //嘉宾标题
    public static final int ACTION_TYPE_MEETING_TITLE = 14;             //会展标题
    public static final int ACTION_TYPE_ARTICLE_TITLE = 15;             //悦荐文章标题
    public static final int ACTION_TYPE_REPORT_TITLE = 16;              //中读标题
    public static final int ACTION_TYPE_ORGANIZE_TITLE = 17;            //组织生活标题
    public static final int ACTION_TYPE_PAST_REVIEW_TITLE = 18;         //往期回顾标题
    public static final int ACTION_TYPE_PAST_REVIEW = 19;               //往期回顾
    public static final int ACTION_TYPE_PAST_REVIEW_MORE = 20;          //往期回顾更多
    public static final int ACTION_TYPE_IPC = 21;          //信息积分
    public static final int ACTION_TYPE_QR = 22;
    public static final int ACTION_TYPE_ORGANIZE_ARTICLE_ = 23;          //组织生活文章

    /**
     * Detail-page item codes are all distinct within this group, though not declared in numeric
     * order: 14 sits between 10 and 11, and 13 follows 11.
     */
    public static final int COMMON_DETAILS_TITLE = 0;                   //标题
    public static final int COMMON_DETAILS_VIDEO = 2;                   //视频
    public static final int COMMON_DETAILS_ARTICLE = 3;                 //文章
    public static final int COMMON_DETAILS_AUTHOR = 4;                  //作者
    public static final int COMMON_DETAILS_ADVERTISEMENT = 5;           //广告
    public static final int COMMON_DETAILS_COMMENT_TITLE = 6;           //评论标题
    public static final int COMMON_DETAILS_COMMENT = 7;                 //评论
    public static final int COMMON_DETAILS_NEWS_TITLE = 8;              //新闻标题
    public static final int COMMON_DETAILS_NEWS = 9;                    //新闻
    public static final int COMMON_DETAILS_COPYRIGHT = 10;               //版权
    public static final int COMMON_NEW_COMMENT_TITLE = 14;              //新评论标题
    public static final int COMMON_DETAILS_COMMENT_EMPTY = 11;          //无评论
    public static final int COMMON_DETAILS_COMMENT_MORE = 13;           //显示更多
    public static final int COMMON_REFER_COMMENT_MORE = 15;             //显示更多引用评论
    public static final int COMMON_REFER_COMMENT = 16;                  //新引用评论
    public static final int COMMON_NEW_IMAGE = 17;                      //新图文
    public static final int COMMON_DETAILS_NOT_SUBSCRIBED = 18;         //未订阅
    public static final int COMMON_DETAILS_RECOMMENDED_TITLE = 19;      //推荐阅读标题
    public static final int COMMON_DETAILS_RECOMMENDED = 20;            //推荐阅读

    /**
     * Video content is 0 while the interaction codes start at 101. This keeps the action codes
     * clear of the low item-kind values.
     */
    public static final int VIDEO_CONTENT = 0;                                   //视频
    public static final int VIDEO_PRAISE = 101;                                 //点赞
    public static final int VIDEO_COMMENT = 102;                                 //评论
    public static final int VIDEO_SHARE = 103;                     //转发
    public static final int VIDEO_ATTENTION = 104;                                 //关注

    /**
     * Each home grouping restarts at 0, so a code only means something together with the group it
     * was taken from; HOME_BANNER and HOME_DEPTH_BANNER are both 0.
     */
    public static final int HOME_BANNER = 0;
    public static final int HOME_INDEX = 1;
    public static final int HOME_CONTENT = 2;
    public static final int HOME_NEWS = 3;
    public static final int HOME_ADVERTISEMENT = 4;
    public static final int HOME_OBSERVATION_TYPE = 5;

    public static final int HOME_DEPTH_BANNER = 0;
    public static final int HOME_DEPTH_CONTENT = 1;

    public static final int HOME_CHARACTER_HEADER = 0;
    public static final int HOME_CHARACTER_CONTENT = 1;
    public static final int HOME_CHARACTER_TITLE = 2;

    public static final int TOPIC_TYPE_IMAGE = 1;                //图文
    public static final int TOPIC_TYPE_INTRODUCE_TITLE = 2;      //标题
    public static final int TOPIC_TYPE_INTRODUCE = 3;            //图文或视频
    public static final int TOPIC_TYPE_FOCUS_MORE = 4;           //跟盘按钮
    public static final int TOPIC_TYPE_FOCUS_TITLE = 4;          //跟盘标题
    public static final int TOPIC_TYPE_FOCUS = 5;                //话题

    public static final int SEARCH_ALL = 0;
    public static final int SEARCH_HOT = 0;
    public static final int SEARCH_RECORD = 2;
    public static final int SEARCH_HOT_TITLE = 1;
    public static final int SEARCH_INFORMATION = 1;
    public static final int SEARCH_INFORMATION_TITLE = 4;
    public static final int SEARCH_INFORMATION_MORE = 7;
    public static final int SEARCH_VIDEO = 2;
    public static final int SEARCH_VIDEO_TITLE = 6;
    public static final int SEARCH_VIDEO_MORE = 9;
    public static final int SEARCH_IAGME = 3;
    public static final int SEARCH_IAGME_TITLE = 5;
    public static final int SEARCH_IAGME_MORE = 8;

    /**
     * ESG section codes start at 1 and run to 7, with no 0 assigned in this group.
     */
    public static final int ESG_TYPE_COVER = 1;              //封面
    public static final int ESG_TYPE_INDEX = 2;              //导航目录
    public static final int ESG_TYPE_TABLE = 3;              //表格信息
    public static final int ESG_TYPE_WEB = 4;                //海报
    public static final int ESG_TYPE_SDGs = 5;               //sdgs
    public static final int ESG_TYPE_MENU = 6;               //导航菜单
    public static final int ESG_TYPE_ARTICLE = 7;            //正文

    /**
     * Negative values cannot coincide with any of the non-negative item codes above, so they can
     * mark the no-data states alongside them.
     */
    public static final int EMPTY_TYPE = -1;               //没有数据
    public static final int NO_DATA_TYPE = -2;               //更多不显示
    public static final int CHANNEL_RECOMMENDED = 0;               //频道推荐
    public static final int CHANNEL_INDUSTRY = 1;               //行业推荐

    /**
     * 判断作者类型
     */
    public static final String getAuthorType() {
        String channel = JGServiceFactory.getInstance().getService(AppValueService.class).getPublishChannel();
        // A switch on a null String throws NullPointerException, so null is mapped to "1" before
        // the switch.
        if (channel == null) {
            return "1";
        }
        // Example: "LB" or "TCL" returns "2"; any other channel, such as "lb", returns "1" because
        // the case labels are case-sensitive.
        switch (channel) {
            case "LB":
            case "TCL":
                return "2";
            default:
                return "1";
        }
    }
}
