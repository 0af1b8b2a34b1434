/*
 * Shows a list of VerticalBean rows as one row of a multi-type list. The constructor builds one
 * BenefitVerticalAdapter over the given list, and showUI attaches that same adapter to the nested
 * R.id.horizontal_list, with a vertical layout, on every bind. The public datas field is read and
 * changed by SpecTextEntity, which then calls refreshList to redraw.
 */
package com.netease.nim.yunduo.entity;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.adapter.BenefitVerticalAdapter;
import com.netease.nim.yunduo.base.BaseMultiItemEntity;
import com.netease.nim.yunduo.bean.VerticalBean;

import java.util.List;

// 权益之一，正常vertical类型，比如："套餐类型"
public class BenefitVerticalEntity implements BaseMultiItemEntity {
    public List<VerticalBean> datas;
    private BenefitVerticalAdapter adapter;


    public BenefitVerticalEntity(List<VerticalBean> datas) {
        this.datas = datas;
        adapter = new BenefitVerticalAdapter(this.datas);
    }


    @Override
    public void showUI(BaseViewHolder holder, Context context, BaseMultiItemQuickAdapter adapter) {
        RecyclerView recyclerView = holder.getView(R.id.horizontal_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));// true 是否逆向显示?
        recyclerView.setAdapter(this.adapter);
    }

    @Override
    public int getItemType() {
        // The outer multi-item adapter picks this row's layout by this value.
        return 5;
    }

    /**
     * Hands the list to the adapter with setNewData and redraws every nested row; callers pass the
     * same datas list after changing its check_init flags.
     */
    public void refreshList(List<VerticalBean> datas){
        adapter.setNewData(datas);
        adapter.notifyDataSetChanged();
    }
}
