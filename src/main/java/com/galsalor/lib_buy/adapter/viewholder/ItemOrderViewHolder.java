/*
 * Fills an item_order row from a ProductPriceBean with the publication name and the retail price
 * prefixed with ¥. init and init1 do the same text work and differ only in leaving the check view
 * unselected or selected, and OrderListAdapter chooses between them.
 */
package com.galsalor.lib_buy.adapter.viewholder;

import android.content.Context;

import com.galsalor.lib_buy.bean.ProductPriceBean;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.BaseViewHolder;
import com.galsalor.mylibrary.databinding.ItemOrderBinding;

public class ItemOrderViewHolder extends BaseViewHolder<ItemOrderBinding> {
    public ItemOrderViewHolder(ItemOrderBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void init(Context context, ItemBean object, int position) {
        // The ItemBean must wrap a ProductPriceBean here; any other object makes this cast throw
        // ClassCastException.
        ProductPriceBean priceBean = (ProductPriceBean) object.getObject();

        dataBinding.checked.setSelected(false);

        dataBinding.tvPeriodical.setText(priceBean.getPublicationName());
        // String.valueOf on a float gives Java float text, e.g. 12.5f shows as "¥12.5" and 10f as
        // "¥10.0".
        dataBinding.tvPrice.setText("¥" + String.valueOf(priceBean.getRetailPrice()));
    }

    public void init1(Context context, ItemBean object, int position) {
        ProductPriceBean priceBean = (ProductPriceBean) object.getObject();

        // The selected state gives the check view its look for the chosen row.
        dataBinding.checked.setSelected(true);

        dataBinding.tvPeriodical.setText(priceBean.getPublicationName());
        dataBinding.tvPrice.setText("¥" + String.valueOf(priceBean.getRetailPrice()));
    }
}
