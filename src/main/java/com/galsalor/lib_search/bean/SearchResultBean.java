package com.galsalor.lib_search.bean;

import java.util.List;

/**
 * The hits of one search, by kind; a kind the search type leaves out is null or empty.
 */
public class SearchResultBean {

    private List<ArticleSearchBean> articleList;
    private List<ImageSearchBean> imageList;
    private List<VideoSearchResult> videoList;

    public List<ArticleSearchBean> getArticleList() {
        return articleList;
    }

    public List<ImageSearchBean> getImageList() {
        return imageList;
    }

    public List<VideoSearchResult> getVideoList() {
        return videoList;
    }
}
