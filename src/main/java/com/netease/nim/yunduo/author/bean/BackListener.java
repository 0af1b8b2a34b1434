package com.netease.nim.yunduo.author.bean;

/**
 * Answer of a picker dialog: the chosen item (a bean or a text), or null.
 */
public interface BackListener {
    void onItemSelected(Object object);
}
