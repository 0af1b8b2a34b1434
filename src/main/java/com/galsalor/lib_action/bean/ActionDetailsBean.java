package com.galsalor.lib_action.bean;

import java.util.List;

/**
 * Details of one activity (活动详情): theme colours of the page, header image, introduction, videos,
 * guests, the agenda by day and the organisers by role. Filled from the activityDetail response.
 */
public class ActionDetailsBean {

    private String uuid;
    private String visualImg; //形象图
    private String theme; //活动介绍(HTML)
    private String introduce;
    private String orgCom; //组织机构说明
    /**
     * Page colours ("#RRGGBB" or "#AARRGGBB"); backgroundVal is a colour or an image address.
     */
    private String borderColor;
    private String fontColor;
    private String fontColor1;
    private String backgroundVal;
    private List<VideoBean> videoList;
    private List<GuestBean> guestList;
    private List<ChildRenBean> groupAgendaList;
    private List<MediaBean> sponsorList; //主办单位
    private List<MediaBean> broadcastMediaList; //直播媒体
    private List<MediaBean> mediaSupportList; //媒体支持
    private List<MediaBean> specialSupportList; //特别支持
    private List<MediaBean> dataSupportList; //数据支持
    private List<MediaBean> brandSupportList; //品牌支持
    private List<MediaBean> areaSupportList; //场地支持

    public String getUuid() {
        return uuid;
    }

    public String getVisualImg() {
        return visualImg;
    }

    public String getTheme() {
        return theme;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getOrgCom() {
        return orgCom;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public String getFontColor() {
        return fontColor;
    }

    public String getFontColor1() {
        return fontColor1;
    }

    public String getBackgroundVal() {
        return backgroundVal;
    }

    public List<VideoBean> getVideoList() {
        return videoList;
    }

    public List<GuestBean> getGuestList() {
        return guestList;
    }

    public List<ChildRenBean> getGroupAgendaList() {
        return groupAgendaList;
    }

    public List<MediaBean> getSponsorList() {
        return sponsorList;
    }

    public List<MediaBean> getBroadcastMediaList() {
        return broadcastMediaList;
    }

    public List<MediaBean> getMediaSupportList() {
        return mediaSupportList;
    }

    public List<MediaBean> getSpecialSupportList() {
        return specialSupportList;
    }

    public List<MediaBean> getDataSupportList() {
        return dataSupportList;
    }

    public List<MediaBean> getBrandSupportList() {
        return brandSupportList;
    }

    public List<MediaBean> getAreaSupportList() {
        return areaSupportList;
    }

    /**
     * A live or recorded video of the activity. The video row (lib_common DetailsVideoViewHolder)
     * reads it through its getters by name; type "live" with status 1 is on air, 2 ended, 3 not yet
     * started (beginTime shown).
     */
    public static class VideoBean {
        private String id;
        private String uuid; //直播id
        private String authorId;
        private String fileId; //视频地址
        private String vidUrl; //直播地址
        private String beginTime; //直播时间
        private String type; //视频类型
        private Integer status; //视频状态
        private String image;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUuid() {
            return uuid;
        }

        public String getAuthorId() {
            return authorId;
        }

        public String getFileId() {
            return fileId;
        }

        public String getVidUrl() {
            return vidUrl;
        }

        public String getBeginTime() {
            return beginTime;
        }

        /**
         * Never null: a missing type reads as "".
         */
        public String getType() {
            return type == null ? "" : type;
        }

        /**
         * Never null: a missing status reads as 0.
         */
        public Integer getStatus() {
            return status == null ? 0 : status;
        }

        public String getImage() {
            return image;
        }
    }
}
