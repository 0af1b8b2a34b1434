package com.galsalor.lib_action.bean;

/**
 * A guest (嘉宾) of the activity; uuid is the guest's author id.
 */
public class GuestBean {

    private String uuid;
    private String name;
    private String intro; //职务介绍
    private String icon; //头像

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getIntro() {
        return intro;
    }

    public String getIcon() {
        return icon;
    }
}
