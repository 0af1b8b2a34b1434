package com.galsalor.lib_action.bean;

/**
 * A past edition of the activity: another activity, opened by its uuid.
 */
public class ReViewBean {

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
