/*
 * Shows each item of a promotion as a row with a picture, name, price, count, an optional plus
 * sign and a check box. The check box state is read from and written back to the item's
 * check_init, so the bean list holds the choices.
 */
package com.netease.nim.yunduo.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galsalor.lib_common.constants.AppGlobals;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.bean.VerticalBean;

import java.util.List;

/**
 * The items of a promotion listed one per row in the promotions sheet. Changing a choice sends
 * CHECK_UPDATE so the sheet refreshes the promotion's titles.
 */
public class BenefitVerticalAdapter extends BaseQuickAdapter<VerticalBean, BaseViewHolder> {

    public BenefitVerticalAdapter(@Nullable List<VerticalBean> data) {
        super(R.layout.item_select_type1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VerticalBean item) {
        Glide.with(mContext).load(item.img).into((ImageView) helper.getView(R.id.vertical_img));
        helper.setText(R.id.vertical_name, item.name);
        helper.setText(R.id.vertical_price, item.price);
        // A null or empty count shows nothing instead of a bare "x"; a count of "3" shows as "x3".
        helper.setText(R.id.vertical_count, TextUtils.isEmpty(item.count) ? "" : "x" + item.count);
        helper.getView(R.id.vertical_plus).setVisibility(item.isShowPlus ? View.VISIBLE : View.GONE);
        CheckBox check = helper.getView(R.id.vertical_check);
        // Removes the listener left from a previously bound item before setChecked, so reusing
        // this holder does not write into that old item or send a broadcast.
        check.setOnCheckedChangeListener((buttonView, isChecked) -> {
        });
        check.setVisibility(item.check_visiable ? View.VISIBLE : View.GONE);
        check.setChecked(item.check_init);
        check.setEnabled(item.check_editable);
        check.setOnCheckedChangeListener((buttonView, isChecked) -> {
            item.check_init = isChecked;
            AppGlobals.getsApplication().sendBroadcast(new Intent("CHECK_UPDATE"));
        });
    }
}
