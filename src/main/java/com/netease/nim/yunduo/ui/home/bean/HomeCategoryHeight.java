package com.netease.nim.yunduo.ui.home.bean;

/**
 * 首页品类导航的高度(事件 41800 的内容)
 */
public class HomeCategoryHeight {
}
