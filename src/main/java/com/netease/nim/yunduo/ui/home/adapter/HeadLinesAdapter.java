package com.netease.nim.yunduo.ui.home.adapter;

/**
 * The headlines tab names this adapter for a field it never fills; its rows are drawn by
 * ReportHealthTopListAdapter.
 */
public class HeadLinesAdapter {
}
