package com.netease.nim.yunduo.ui.home.bean;

/**
 * 首页品类导航的高度(事件 CommonEvent.EVENT_HOMECATEGORYHEIGHT_SUCCESS 的内容)
 */
public class HomeCategoryHeight {
}
