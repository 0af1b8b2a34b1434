/*
 * Holds one activity entry of the list screen, filled by Gson from the list response in
 * ActionListActivityViewModel and read back through plain getters and setters.
 */
package com.galsalor.lib_action.bean;

public class ActionBean {


    private String visualImg; // 形象图
    private String name; //活动名
    private String uuid;
   /**
    * liveCount is a String but videoCount is an int. An entry with no live count reads as null,
    * while one with no video count reads as 0, so null checks only work for the string fields.
    */
   private String liveCount; //直播场次
   private int videoCount; //视频个数
   private String theme; //活动主题

    public int getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    public String getLiveCount() {
        return liveCount;
    }

    public void setLiveCount(String liveCount) {
        this.liveCount = liveCount;
    }



    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getVisualImg() {
        return visualImg;
    }

    public void setVisualImg(String visualImg) {
        this.visualImg = visualImg;
    }
}
