package com.netease.nim.yunduo.ui.livevideo.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Page holder of the swipe screens (videos and live rooms).
 */
public class RecyclerItemBaseHolder extends RecyclerView.ViewHolder {

    public RecyclerItemBaseHolder(View itemView) {
        super(itemView);
    }
}
