package com.netease.nim.yunduo.ui.video;

/**
 * Click callback of list rows: the row's position and the data bound to it.
 */
public interface ItemClickListener<T> {
    void onClick(int position, T data);

    void onLongClick(int position, T data);
}
