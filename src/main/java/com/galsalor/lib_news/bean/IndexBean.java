package com.galsalor.lib_news.bean;

/**
 * One icon of the home module grid; its title decides the screen a tap opens.
 */
public class IndexBean {

    private String icon;
    private String title;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
