package com.netease.nim.yunduo.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galsalor.lib_common.constants.AppGlobals;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.entity.SpecHorizontalBean;

import java.util.List;

public class SpecHorizontalAdapter extends BaseQuickAdapter<SpecHorizontalBean, BaseViewHolder> {

    public SpecHorizontalAdapter(@Nullable List<SpecHorizontalBean> data) {
        super(R.layout.item_spec_horizontal, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecHorizontalBean item) {

        ImageView plusIcon = (ImageView) helper.getView(R.id.horizontal_plus);
        // 设置x数量
        TextView countTextView = (TextView) helper.getView(R.id.horizontal_count);
        // For example, count 3 shows "x3".
        countTextView.setText("x" + item.count);

        // 设置check框
        CheckBox horizontal_check = helper.getView(R.id.horizontal_check);

        Glide.with(mContext).load(item.img).into((ImageView) helper.getView(R.id.horizontal_img));
        helper.setText(R.id.horizontal_text, item.content);


        if (item.isShowPlus) {
            plusIcon.setVisibility(View.VISIBLE);
        } else {
            plusIcon.setVisibility(View.GONE);
        }

        // 先解除监听，避免下面 setChecked 时触发回调
        horizontal_check.setOnCheckedChangeListener((buttonView, isChecked) -> {
        });

        // 设置是否显示
        if (item.check_visiable) {
            horizontal_check.setVisibility(View.VISIBLE);
            // 设置样式
            if (!item.check_init) {
                horizontal_check.setButtonDrawable(R.drawable.checkbox_style);
            } else {
                // 判断是否可编辑
                if (item.check_editable) {
                    horizontal_check.setButtonDrawable(R.drawable.checkbox_style);
                } else {
                    horizontal_check.setButtonDrawable(R.mipmap.jmg_promotion);
                }
            }
            horizontal_check.setChecked(item.check_init);
        } else {
            horizontal_check.setVisibility(View.GONE);
        }

        // 设置是否可编辑
        horizontal_check.setEnabled(item.check_editable);

        horizontal_check.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The state is written back to the bean before redrawing. The rebind's setChecked runs
            // while the no-op listener is set, so it does not re-enter here.
            item.check_init = isChecked;
            notifyDataSetChanged();
            // 发送广播
            Intent intent = new Intent("CHECK_UPDATE_SPEC");
            AppGlobals.getsApplication().sendBroadcast(intent);
        });

    }

}
