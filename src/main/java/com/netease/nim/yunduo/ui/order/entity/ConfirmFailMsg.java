/*
 * Row that shows one error message text in fail_msg.
 */
package com.netease.nim.yunduo.ui.order.entity;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseMultiItemEntity;

/** Why the product above it can't be ordered. */
public class ConfirmFailMsg implements BaseMultiItemEntity {
    private final String errorMsg;

    public ConfirmFailMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    @Override
    public void showUI(BaseViewHolder holder, Context context, BaseMultiItemQuickAdapter adapter) {
        holder.setText(R.id.fail_msg, errorMsg);
    }

    /**
     * View-type key the multi-item adapter uses to pick this row's layout; it must match the key
     * that layout was registered under.
     */
    @Override
    public int getItemType() {
        return 10;
    }
}
