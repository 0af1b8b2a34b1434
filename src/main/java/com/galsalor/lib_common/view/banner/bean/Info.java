package com.galsalor.lib_common.view.banner.bean;

/**
 * One slide of a CycleViewPager: its title, image url, and the caller's own index for it.
 */
public class Info {

    private final String title;
    private final String url;
    private final int position;

    public Info(String title, String url) {
        this(title, url, 0);
    }

    public Info(String title, String url, int position) {
        this.title = title;
        this.url = url;
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getPosition() {
        return position;
    }
}
