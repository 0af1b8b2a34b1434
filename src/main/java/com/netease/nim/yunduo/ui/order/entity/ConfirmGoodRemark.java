/*
 * Binds the remark field to the product's remark in both directions: the stored text is shown, and
 * each edit is written back.
 */
package com.netease.nim.yunduo.ui.order.entity;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseMultiItemEntity;
import com.netease.nim.yunduo.ui.order.bean.OrderConfirmData;

/** The remark row of a store's section: what is typed is kept as the store's remark. */
public class ConfirmGoodRemark implements BaseMultiItemEntity {
    private final OrderConfirmData.Store.ProductInfo productInfo;

    public ConfirmGoodRemark(OrderConfirmData.Store.ProductInfo productInfo) {
        this.productInfo = productInfo;
    }

    @Override
    public void showUI(BaseViewHolder holder, Context context, BaseMultiItemQuickAdapter adapter) {
        EditText remark = holder.getView(R.id.remark_edit);
        // Rows are recycled, so the watcher from the previous bind, kept in the tag, is removed
        // first; otherwise setText and later typing would write into another store's remark.
        Object old = remark.getTag();
        if (old instanceof TextWatcher) {
            remark.removeTextChangedListener((TextWatcher) old);
        }
        remark.setText(productInfo.remark);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                productInfo.remark = s.toString();
            }
        };
        // The watcher is added only after setText, so filling the field doesn't call it, and it is
        // stored in the tag for the next bind.
        remark.addTextChangedListener(watcher);
        remark.setTag(watcher);
    }

    @Override
    public int getItemType() {
        return 5;
    }
}
