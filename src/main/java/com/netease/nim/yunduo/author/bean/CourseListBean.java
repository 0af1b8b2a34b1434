package com.netease.nim.yunduo.author.bean;

/**
 * One courseware: its uuid, title, introduction, video address and upload date.
 */
public class CourseListBean {
    private String uuid;
    private String title;
    private String introduce;
    private String url;
    private String date;

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getUrl() {
        return url;
    }

    public String getDate() {
        return date;
    }
}
