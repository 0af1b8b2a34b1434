// Stand-in for the BeautySettingKit demo's BeautyInfo: what a beauty panel offers and its background colour.
package com.tencent.liteav.demo.beauty.model;

import java.util.ArrayList;
import java.util.List;

public class BeautyInfo {

    private String beautyBg;
    private List<TabInfo> beautyTabList = new ArrayList<>();

    public String getBeautyBg() {
        return beautyBg;
    }

    /** A colour as "#AARRGGBB" or "#RRGGBB". */
    public void setBeautyBg(String beautyBg) {
        this.beautyBg = beautyBg;
    }

    public List<TabInfo> getBeautyTabList() {
        return beautyTabList;
    }

    public void setBeautyTabList(List<TabInfo> tabs) {
        this.beautyTabList = tabs;
    }
}
