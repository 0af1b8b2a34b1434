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
 * Choices listed one per row (accessory groups of style DEFAULT, promotions of style STYLEn_2).
 * An accessory group of type "2" takes one choice; other groups take any number. Choosing an item
 * of a promotion (empty type) asks the sheet to refresh the promotion's titles.
 */
public class SelectType1Adapter extends BaseQuickAdapter<VerticalBean, BaseViewHolder> {

    private final String type;

    public SelectType1Adapter(@Nullable List<VerticalBean> data, String type) {
        super(R.layout.item_select_type1, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, VerticalBean item) {
        Glide.with(mContext).load(item.img).into((ImageView) helper.getView(R.id.vertical_img));
        helper.setText(R.id.vertical_name, item.name);
        helper.setText(R.id.vertical_price, item.price);
        helper.setText(R.id.vertical_count, TextUtils.isEmpty(item.count) || "0".equals(item.count) ? "" : "x" + item.count);
        helper.getView(R.id.vertical_plus).setVisibility(item.isShowPlus ? View.VISIBLE : View.GONE);
        CheckBox check = helper.getView(R.id.vertical_check);
        bindCheck(check, item, this, data(), type);
    }

    private List<VerticalBean> data() {
        return getData();
    }

    /** Shows the bean's check state on the box and writes the user's choice back to the list. */
    static void bindCheck(CheckBox check, VerticalBean item, BaseQuickAdapter<VerticalBean, BaseViewHolder> adapter,
                          List<VerticalBean> all, String type) {
        check.setOnCheckedChangeListener((buttonView, isChecked) -> {
        });
        check.setVisibility(item.check_visiable ? View.VISIBLE : View.GONE);
        check.setChecked(item.check_init);
        check.setEnabled(item.check_editable);
        check.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked && "2".equals(type)) {
                for (VerticalBean other : all) {
                    if (other != item && other.check_editable) {
                        other.check_init = false;
                    }
                }
            }
            item.check_init = isChecked;
            buttonView.post(adapter::notifyDataSetChanged);
            if (TextUtils.isEmpty(type)) {
                AppGlobals.getsApplication().sendBroadcast(new Intent("CHECK_UPDATE_SPEC"));
            }
        });
    }
}
