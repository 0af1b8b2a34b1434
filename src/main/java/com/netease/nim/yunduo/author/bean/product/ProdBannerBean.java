/*
 * Holds one banner image address, exposed only through a getter.
 */
package com.netease.nim.yunduo.author.bean.product;

public class ProdBannerBean {
    private String bigImageUrl;

    public String getBigImageUrl() {
        return bigImageUrl;
    }
}
