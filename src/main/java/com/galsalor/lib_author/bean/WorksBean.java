/*
 * Groups an author's works into four typed lists: recommended products, live streams, videos and
 * articles. Each list is stored and returned as the same reference, and an unset list stays null,
 * so callers must null-check it before iterating.
 */
package com.galsalor.lib_author.bean;

import java.util.List;

public class WorksBean {

    private List<RecommendedWorkBean> recommendedArr;
    private List<LiveWorksBean> liveArr;
    private List<VdoWorksBean> vdoArr;
    private List<ArticleWorkBean> articleArr;

    public List<RecommendedWorkBean> getRecommendedArr() {
        return recommendedArr;
    }

    public void setRecommendedArr(List<RecommendedWorkBean> recommendedArr) {
        this.recommendedArr = recommendedArr;
    }

    public List<LiveWorksBean> getLiveArr() {
        return liveArr;
    }

    public void setLiveArr(List<LiveWorksBean> liveArr) {
        this.liveArr = liveArr;
    }

    public List<VdoWorksBean> getVdoArr() {
        return vdoArr;
    }

    public void setVdoArr(List<VdoWorksBean> vdoArr) {
        this.vdoArr = vdoArr;
    }

    public List<ArticleWorkBean> getArticleArr() {
        return articleArr;
    }

    public void setArticleArr(List<ArticleWorkBean> articleArr) {
        this.articleArr = articleArr;
    }
}
