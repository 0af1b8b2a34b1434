package com.netease.nim.yunduo.adapter;

/**
 * 认证对话框的价格列表(对话框只声明，未使用)
 */
public class PriceListAdapter {
}
