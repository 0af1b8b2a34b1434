/*
 * Base RecyclerView holder that inflates the given layout into the parent without attaching it,
 * leaving item binding to subclasses.
 */
package com.netease.nim.yunduo.utils.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class BaseHolder<T> extends RecyclerView.ViewHolder {
    public BaseHolder(Context context, int layoutId, ViewGroup parent, int lis) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId,parent,false));
    }

    public BaseHolder(int layoutId, ViewGroup parent, int lis) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId,parent,false));
    }

    /**
     * Does nothing by default, so items keep the inflated layout unless a subclass overrides this.
     */
    public void refreshData(T data, int position){

    }
}
