/*
 * Carries only a picture address; unlike other hits, it has no id.
 */
package com.galsalor.lib_search.bean;

/**
 * A picture hit.
 */
public class ImageSearchBean {

    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
