package com.netease.nim.yunduo.ui.mine.showsetting.module;

/**
 * One display setting of the account: its name, its key and its value ("1" on, "0" off).
 */
public class SettingItem {

    private String key;
    private String viewName;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getViewName() {
        return viewName;
    }

    public void setViewName(String viewName) {
        this.viewName = viewName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
