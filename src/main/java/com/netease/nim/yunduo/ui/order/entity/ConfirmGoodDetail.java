/*
 * Renders one orderable product row on the order-confirmation screen from a store Product record:
 * rounded image, optional spec text, first tag as a label, price, name and quantity. The adapter
 * calls showUI on every bind of a possibly recycled view, so each optional view is explicitly
 * shown or hidden to undo what that view last displayed.
 */
package com.netease.nim.yunduo.ui.order.entity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseMultiItemEntity;
import com.netease.nim.yunduo.ui.order.bean.OrderConfirmData;
import com.netease.nim.yunduo.utils.ImageUtils;

public class ConfirmGoodDetail implements BaseMultiItemEntity {
    private OrderConfirmData.Store.ProductInfo.Product product;

    public ConfirmGoodDetail(OrderConfirmData.Store.ProductInfo.Product product) {
        this.product = product;
    }

    @Override
    public void showUI(BaseViewHolder holder, Context context, BaseMultiItemQuickAdapter baseMultiItemQuickAdapter) {
        ImageUtils.setRoundCorner8Image(context,product.productImg,(ImageView)holder.getView(R.id.detail_img));
        // A null or empty description hides the whole spec_layout, not just its text.
        if (!TextUtils.isEmpty(product.description)) {
            holder.getView(R.id.spec_layout).setVisibility(View.VISIBLE);
            holder.setText(R.id.spec_text, product.description);
        } else {
            holder.getView(R.id.spec_layout).setVisibility(View.GONE);
        }

        // Only the first tag is shown; a null or empty tag list hides label1.
        if(product.tags!=null&&product.tags.size()>0){
            holder.setVisible(R.id.label1,true);
            holder.setText(R.id.label1,product.tags.get(0).name);
        }else{
            holder.setVisible(R.id.label1,false);
        }
        // The price is appended as-is with no formatting, so 12.5 shows "¥12.5".
        holder.setText(R.id.detail_amount, "¥" + product.price);
        holder.setText(R.id.detail_name, product.productName);
        holder.setText(R.id.detail_count, "X" + product.productNum);
    }

    @Override
    public int getItemType() {
        // Type 2 is the key the multi-item adapter uses to choose this row's layout.
        return 2;
    }
}
