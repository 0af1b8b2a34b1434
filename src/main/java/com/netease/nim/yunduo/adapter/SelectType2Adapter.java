/*
 * Binds choice cards with a picture, name and price, and delegates the check box to
 * SelectType1Adapter.bindCheck. That method unchecks every other editable card when a card is
 * checked in a group of type "2", writes the choice to the bean's check_init, and posts a full
 * redraw. When the type is empty it also sends the CHECK_UPDATE_SPEC broadcast.
 */
package com.netease.nim.yunduo.adapter;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.bean.VerticalBean;

import java.util.List;

/**
 * Choices of an accessory group as grid cards, two per row. A group of type "2" takes one choice.
 */
public class SelectType2Adapter extends BaseQuickAdapter<VerticalBean, BaseViewHolder> {

    /**
     * Passed to bindCheck on every bind. "2" makes the choice single; an empty value also triggers
     * the CHECK_UPDATE_SPEC broadcast.
     */
    private final String type;

    public SelectType2Adapter(@Nullable List<VerticalBean> data, String type) {
        super(R.layout.item_select_type2, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, VerticalBean item) {
        Glide.with(mContext).load(item.img).into((ImageView) helper.getView(R.id.vertical_img));
        helper.setText(R.id.vertical_name, item.name);
        // A null or empty price shows as blank text.
        helper.setText(R.id.vertical_price, TextUtils.isEmpty(item.price) ? "" : item.price);
        CheckBox check = helper.getView(R.id.vertical_check);
        // getData() is the adapter's live list, so bindCheck's single-choice loop reaches every
        // card, including cards not currently on screen.
        SelectType1Adapter.bindCheck(check, item, this, getData(), type);
    }
}
