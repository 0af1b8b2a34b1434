package com.galsalor.lib_topic.bean;

/**
 * Header of a topic's page: its cover image and its introduction (HTML).
 */
public class TopicDetailsBean {
    private String visualImg;
    private String theme;

    public String getVisualImg() {
        return visualImg;
    }

    public String getTheme() {
        return theme;
    }
}
