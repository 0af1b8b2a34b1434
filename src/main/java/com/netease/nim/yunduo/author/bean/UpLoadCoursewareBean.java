package com.netease.nim.yunduo.author.bean;

/**
 * A courseware as the edit screen sends it back: which one, its new title and introduction, and the
 * video-cloud id of its video.
 */
public class UpLoadCoursewareBean {
    private String uuid;
    private String title;
    private String introduce;
    private String vid;

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }
}
