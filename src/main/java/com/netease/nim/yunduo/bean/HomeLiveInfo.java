package com.netease.nim.yunduo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The home page's live entrance (liveNavigate): the picture of the live on now and pictures of its products.
 */
public class HomeLiveInfo implements Serializable {
    private String liveImage;
    private List<String> productImages;

    public String getLiveImage() {
        return liveImage;
    }

    public void setLiveImage(String liveImage) {
        this.liveImage = liveImage;
    }

    public List<String> getProductImages() {
        return productImages;
    }

    public void setProductImages(List<String> productImages) {
        this.productImages = productImages;
    }

}
