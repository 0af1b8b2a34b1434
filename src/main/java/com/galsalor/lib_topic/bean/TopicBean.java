package com.galsalor.lib_topic.bean;

/**
 * A topic (专题) of the topic list; name may carry HTML styling.
 */
public class TopicBean {
    private String uuid;
    private String name;
    private String visualImg;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getVisualImg() {
        return visualImg;
    }
}
