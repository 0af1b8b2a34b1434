package com.galsalor.lib_common.bean;

/**
 * Share content from the server: link, title, text, image, and the poster made for it.
 */
public class SharedInfo {

    private String id;
    private String toUrl;
    private String titleText;
    private String titleCon;
    private String imgUrl;
    private String action;
    private String posterImgPath;

    public String getId() {
        return id;
    }

    public String getToUrl() {
        return toUrl;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getTitleCon() {
        return titleCon;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getAction() {
        return action;
    }

    /**
     * Image of the share poster, for the poster reply.
     */
    public String getPosterImgPath() {
        return posterImgPath;
    }
}
