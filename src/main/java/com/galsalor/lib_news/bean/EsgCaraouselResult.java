/*
 * Holds carousel images in four lists named bottom, first, middle and top, each made of ImagesBean
 * entries. A list stays null until its setter is called, so readers must handle null as well as
 * empty.
 */
package com.galsalor.lib_news.bean;

import java.util.List;

public class EsgCaraouselResult {

    private List<ImagesBean> bottomImages;
    private List<ImagesBean> firstImages;
    private List<ImagesBean> middleImages;
    private List<ImagesBean> topImages;

    public List<ImagesBean> getBottomImages() {
        return bottomImages;
    }

    public void setBottomImages(List<ImagesBean> bottomImages) {
        this.bottomImages = bottomImages;
    }

    public List<ImagesBean> getFirstImages() {
        return firstImages;
    }

    public void setFirstImages(List<ImagesBean> firstImages) {
        this.firstImages = firstImages;
    }

    public List<ImagesBean> getMiddleImages() {
        return middleImages;
    }

    public void setMiddleImages(List<ImagesBean> middleImages) {
        this.middleImages = middleImages;
    }

    public List<ImagesBean> getTopImages() {
        return topImages;
    }

    public void setTopImages(List<ImagesBean> topImages) {
        this.topImages = topImages;
    }

    /**
     * One image entry that pairs a category URL with remotePaths, which is held as a single String
     * rather than a list.
     */
    public static class ImagesBean {

        private String categoryUrl;
        private String remotePaths;

        public String getCategoryUrl() {
            return categoryUrl;
        }

        public void setCategoryUrl(String categoryUrl) {
            this.categoryUrl = categoryUrl;
        }

        public String getRemotePaths() {
            return remotePaths;
        }

        public void setRemotePaths(String remotePaths) {
            this.remotePaths = remotePaths;
        }
    }
}
