/*
 * Shows each item of a promotion as a cell with a picture, a name, a count, an optional plus sign
 * and a check box. The check box state is read from and written back to the item's check_init, so
 * the bean list holds the choices.
 */
package com.netease.nim.yunduo.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galsalor.lib_common.constants.AppGlobals;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.bean.HorizontalBean;

import java.util.List;

/**
 * The items of a promotion side by side in the promotions sheet. Changing a choice sends
 * CHECK_UPDATE so the sheet refreshes the promotion's titles.
 */
public class BenefitHorizontalAdapter extends BaseQuickAdapter<HorizontalBean, BaseViewHolder> {

    public BenefitHorizontalAdapter(@Nullable List<HorizontalBean> data) {
        super(R.layout.item_spec_horizontal, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HorizontalBean item) {
        Glide.with(mContext).load(item.img).into((ImageView) helper.getView(R.id.horizontal_img));
        helper.setText(R.id.horizontal_text, item.content);
        // A count of 2 shows as "x2".
        helper.setText(R.id.horizontal_count, "x" + item.count);
        helper.getView(R.id.horizontal_plus).setVisibility(item.isShowPlus ? View.VISIBLE : View.GONE);
        CheckBox check = helper.getView(R.id.horizontal_check);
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
