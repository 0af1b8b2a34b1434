package com.netease.nim.yunduo.entity;

import android.content.Intent;
import android.text.TextUtils;
import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseMultiItemEntity;
import com.galsalor.lib_common.constants.AppGlobals;
import com.netease.nim.yunduo.ui.product.ProductDetailActivity;

/**
 * 数量选择: minus, count and plus. Each change is sent as the broadcast CHECK_AMOUNT_SPEC with the
 * new count under "amount"; the options sheet then fetches the promotions for that count. On the
 * product page the count also becomes the page's buyCount, which its buttons buy.
 */
public class AmountEntity implements BaseMultiItemEntity {

    private int amount;
    private BaseMultiItemQuickAdapter adapter;
    private Context context;

    public AmountEntity(String buyCount) {
        int count = 1;
        if (!TextUtils.isEmpty(buyCount)) {
            try {
                count = Integer.parseInt(buyCount.trim());
            } catch (NumberFormatException e) {
                count = 1;
            }
        }
        amount = Math.max(1, count);
    }

    public int getAmount() {
        return amount;
    }

    @Override
    public void showUI(BaseViewHolder holder, Context context, BaseMultiItemQuickAdapter adapter) {
        this.adapter = adapter;
        this.context = context;
        holder.setText(R.id.amount_count, String.valueOf(amount));
        holder.getView(R.id.amount_minus).setEnabled(amount > 1);
        holder.getView(R.id.amount_minus).setOnClickListener(v -> {
            if (amount > 1) {
                change(amount - 1);
            }
        });
        holder.getView(R.id.amount_plus).setOnClickListener(v -> change(amount + 1));
    }

    private void change(int newAmount) {
        amount = newAmount;
        // The product page buys the count chosen here.
        if (context instanceof ProductDetailActivity) {
            ((ProductDetailActivity) context).buyCount = String.valueOf(amount);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        Intent intent = new Intent("CHECK_AMOUNT_SPEC");
        intent.putExtra("amount", String.valueOf(amount));
        AppGlobals.getsApplication().sendBroadcast(intent);
    }

    @Override
    public int getItemType() {
        return 14;
    }
}
