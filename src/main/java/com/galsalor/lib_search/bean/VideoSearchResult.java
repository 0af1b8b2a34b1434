package com.galsalor.lib_search.bean;

/**
 * A video hit: showType "1" an article with a video (articleVideoObj), "2" a short video
 * (shortVideoObj).
 */
public class VideoSearchResult {

    private String showType;
    private VideoArtcleSearchBean articleVideoObj;
    private VideoSearchBean shortVideoObj;

    public String getShowType() {
        return showType;
    }

    public VideoArtcleSearchBean getArticleVideoObj() {
        return articleVideoObj;
    }

    public VideoSearchBean getShortVideoObj() {
        return shortVideoObj;
    }
}
