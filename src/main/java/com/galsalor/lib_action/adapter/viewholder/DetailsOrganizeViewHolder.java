/*
 * Fills a vertical nested list with one ActionOrganizeAdapter item per element of the bound List,
 * in order. The layout manager and adapter are replaced on every bind, so rows from a previous
 * item never carry over.
 */
package com.galsalor.lib_action.adapter.viewholder;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galsalor.lib_action.adapter.ActionOrganizeAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.BaseViewHolder;
import com.galsalor.res_action.databinding.ItemActionDetailsOrganizeBinding;

import java.util.List;

public class DetailsOrganizeViewHolder extends BaseViewHolder<ItemActionDetailsOrganizeBinding> {
    public DetailsOrganizeViewHolder(ItemActionDetailsOrganizeBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void init(Context context, ItemBean itemBean, int position) {
        List list = null;
        if (itemBean.getObject() instanceof List)
            list = (List) itemBean.getObject();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dataBinding.rvOrganize.setLayoutManager(layoutManager);
        ActionOrganizeAdapter adapter = new ActionOrganizeAdapter(context);
        dataBinding.rvOrganize.setAdapter(adapter);
        // Elements are passed on without a type check, so the adapter alone decides how each one
        // is shown.
        for (int i = 0; i < list.size(); i++) {
            ItemBean bean = new ItemBean();
            bean.setObject(list.get(i));
            adapter.add(bean);
        }
    }
}
