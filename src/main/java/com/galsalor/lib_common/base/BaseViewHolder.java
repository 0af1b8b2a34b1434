package com.galsalor.lib_common.base;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;

/**
 * A row of a BaseRecyclerAdapter list, bound through its layout's binding (dataBinding).
 */
public abstract class BaseViewHolder<T extends ViewDataBinding> extends BaseRecyclerAdapter.BaseRecyclerViewHolder<T> {

    public BaseViewHolder(T dataBinding) {
        super(dataBinding);
    }

    /**
     * Shows {@code itemBean} (its object is the row's data) at {@code position}.
     */
    public abstract void init(Context context, ItemBean itemBean, int position);
}
