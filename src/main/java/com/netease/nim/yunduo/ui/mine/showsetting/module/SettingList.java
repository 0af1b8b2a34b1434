/*
 * Wraps the settings list; the list may be null, and ShowSettingActivity treats a null list as
 * empty.
 */
package com.netease.nim.yunduo.ui.mine.showsetting.module;

import java.util.List;

/**
 * The account's display settings.
 */
public class SettingList {

    private List<SettingItem> list;

    public List<SettingItem> getList() {
        return list;
    }

    public void setList(List<SettingItem> list) {
        this.list = list;
    }
}
