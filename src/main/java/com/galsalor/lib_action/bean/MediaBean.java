package com.galsalor.lib_action.bean;

/**
 * An organiser, shown by its logo.
 */
public class MediaBean {

    private String icon;

    public String getIcon() {
        return icon;
    }
}
