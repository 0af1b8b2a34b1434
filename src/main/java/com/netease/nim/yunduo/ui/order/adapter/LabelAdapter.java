/*
 * Draws each Label as chosen or not chosen. On a tap it resets every label's isSelect so that at
 * most one stays true, then redraws the whole list. When the host is AddressAddEditActivity, it
 * also calls resetLabelStatus so the editor drops its custom tag.
 */
package com.netease.nim.yunduo.ui.order.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.order.AddressAddEditActivity;
import com.netease.nim.yunduo.ui.order.bean.Label;

import java.util.List;

/**
 * The preset address tags. Tapping one makes it the only chosen tag (tapping the chosen one
 * clears it) and drops the custom tag of the address editor.
 */
public class LabelAdapter extends BaseQuickAdapter<Label, BaseViewHolder> {

    public LabelAdapter(@Nullable List<Label> data) {
        super(R.layout.item_label, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Label item) {
        TextView text = helper.getView(R.id.label_text);
        text.setText(item.text);
        if (item.isSelect) {
            text.setBackgroundResource(R.drawable.bg_address_tag);
            text.setTextColor(Color.WHITE);
        } else {
            text.setBackgroundResource(R.drawable.shape_gray_bg_gray_border_big_corner);
            text.setTextColor(Color.parseColor("#1E1C27"));
        }
        // The listener is set again on every bind and captures the item currently bound to this
        // row.
        helper.itemView.setOnClickListener(v -> {
            // Read before the loop clears every flag, this item's included. Tapping the chosen tag
            // gives false and leaves none chosen; tapping another tag gives true and moves the
            // choice to it.
            boolean select = !item.isSelect;
            for (Label label : getData()) {
                label.isSelect = false;
            }
            item.isSelect = select;
            // Hosts other than AddressAddEditActivity get the selection change without the reset.
            if (mContext instanceof AddressAddEditActivity) {
                ((AddressAddEditActivity) mContext).resetLabelStatus();
            }
            // Redraws every row, since the tag that was chosen before may be anywhere in the list.
            notifyDataSetChanged();
        });
    }
}
