package com.netease.nim.yunduo.ui.home;

import java.io.Serializable;

/**
 * A promotion attached to a product card: its type label (e.g. 满减) and its title.
 */
public class GoodPromotion implements Serializable {
    public String typeName;
    public String groupTitle;
}
