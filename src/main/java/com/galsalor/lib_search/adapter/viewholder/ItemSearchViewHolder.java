/*
 * Fills the empty-result row's tip text from the bound item's object, using its toString form.
 */
package com.galsalor.lib_search.adapter.viewholder;

import android.content.Context;

import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.BaseViewHolder;
import com.galsalor.res_search.databinding.ItemSearchEmptyBinding;

/**
 * The "nothing found" row; its object is the text to show.
 */
public class ItemSearchViewHolder extends BaseViewHolder<ItemSearchEmptyBinding> {

    public ItemSearchViewHolder(ItemSearchEmptyBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void init(Context context, ItemBean itemBean, int position) {
        // A null object sets an empty string, so the row never keeps text from an earlier bind.
        Object text = itemBean.getObject();
        dataBinding.tvTips.setText(text == null ? "" : text.toString());
    }
}
