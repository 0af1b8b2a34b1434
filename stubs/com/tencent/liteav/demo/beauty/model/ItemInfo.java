// Stand-in for the BeautySettingKit demo's ItemInfo: one setting of a beauty panel tab, with its level.
package com.tencent.liteav.demo.beauty.model;

public class ItemInfo {

    private String itemName;
    private int itemType;
    private int itemLevel;

    public ItemInfo() {
    }

    public ItemInfo(String itemName, int itemType, int itemLevel) {
        this.itemName = itemName;
        this.itemType = itemType;
        this.itemLevel = itemLevel;
    }

    public String getItemName() {
        return itemName;
    }

    public int getItemType() {
        return itemType;
    }

    public int getItemLevel() {
        return itemLevel;
    }

    public void setItemLevel(int itemLevel) {
        this.itemLevel = itemLevel;
    }
}
