// Stand-in for the BeautySettingKit demo's TabInfo: one tab of a beauty panel and its settings.
package com.tencent.liteav.demo.beauty.model;

import java.util.ArrayList;
import java.util.List;

public class TabInfo {

    private String tabName;
    private List<ItemInfo> tabItemList = new ArrayList<>();

    public TabInfo() {
    }

    public TabInfo(String tabName, List<ItemInfo> items) {
        this.tabName = tabName;
        this.tabItemList = items;
    }

    public String getTabName() {
        return tabName;
    }

    public List<ItemInfo> getTabItemList() {
        return tabItemList;
    }
}
