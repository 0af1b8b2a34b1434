package com.netease.nim.yunduo.utils.view.superRv;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import butterknife.ButterKnife;

/**
 * A row of a SuperRcvAdapter. Its @BindView fields are bound on creation. Subclasses fill the row
 * in one of the assignDatasAndEvents forms: the adapter calls the long one, which by default hands
 * on to the short one.
 */
public abstract class SuperRcvHolder<T> extends RecyclerView.ViewHolder {

    public SuperRcvHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void assignDatasAndEvents(Activity activity, T data) {
    }

    /**
     * @param isLast whether this is the last row
     * @param flag   a second flag some holders read; the adapter passes false
     */
    public void assignDatasAndEvents(Activity activity, T data, int position, boolean isLast, boolean flag,
                                     List datas, SuperRcvAdapter adapter) {
        assignDatasAndEvents(activity, data);
    }
}
