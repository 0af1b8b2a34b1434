/*
 * Fills one ESG data row from an EsgListBean held in the ItemBean: code, name, one text view per
 * score column, total score and level.
 */
package com.galsalor.lib_news.adapter.view_holder;

import android.content.Context;

import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.BaseViewHolder;
import com.galsalor.lib_news.bean.EsgListBean;
import com.galsalor.res_news.databinding.ItemEsgDataBinding;

public class ItemEsgDataViewHolder extends BaseViewHolder<ItemEsgDataBinding> {
    public ItemEsgDataViewHolder(ItemEsgDataBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void init(Context context, ItemBean itemBean, int postion) {
        EsgListBean bean = (EsgListBean) itemBean.getObject();
        // A null object returns before touching any view, so the row keeps whatever it was
        // showing.
        if (bean == null) {
            return;
        }
        dataBinding.tvCode.setText(bean.getCode());
        dataBinding.tvEnterpriseName.setText(bean.getName());
        // Each value goes through String.valueOf. If a getter returns an int, handing it straight
        // to setText would be read as a string resource id.
        dataBinding.tvEnvironment.setText(String.valueOf(bean.getEnvironmental_system()));
        dataBinding.tvEnergy.setText(String.valueOf(bean.getEnvironmental_performance()));
        dataBinding.tvLabor.setText(String.valueOf(bean.getCsr_system()));
        dataBinding.tvProduct.setText(String.valueOf(bean.getCsr_performance()));
        dataBinding.tvBusiness.setText(String.valueOf(bean.getShareholder()));
        dataBinding.tvRisk.setText(String.valueOf(bean.getAccountant()));
        dataBinding.tvScore.setText(String.valueOf(bean.getScore()));
        dataBinding.tvLevel.setText(String.valueOf(bean.getLevel()));

    }
}
