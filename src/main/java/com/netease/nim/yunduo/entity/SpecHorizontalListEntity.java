/*
 * Wraps one promotion's items in a horizontal RecyclerView row. The constructor builds the adapter
 * over the given list, and every showUI binds that same adapter to the row's RecyclerView.
 * refreshList swaps the adapter's data in place, so a new list appears without rebuilding this
 * entity.
 */
package com.netease.nim.yunduo.entity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseMultiItemEntity;
import com.netease.nim.yunduo.adapter.SpecHorizontalAdapter;
import com.netease.nim.yunduo.ui.product.bean.ProductActivityBean;

import java.util.List;

/**
 * The items of one promotion in a horizontal list (styles STYLE1..STYLE4). Its adapter is made
 * once and kept, so refreshList redraws whatever list this row is bound to.
 */
public class SpecHorizontalListEntity implements BaseMultiItemEntity {

    public List<SpecHorizontalBean> datas;
    public ProductActivityBean.ProductActivity item;
    private SpecHorizontalAdapter adapter;

    public SpecHorizontalListEntity(List<SpecHorizontalBean> datas, ProductActivityBean.ProductActivity item) {
        this.datas = datas;
        this.item = item;
        adapter = new SpecHorizontalAdapter(this.datas);
    }

    public void refreshList(List<SpecHorizontalBean> datas) {
        // The datas field still refers to the constructor's list after this; only the adapter sees
        // the new one.
        adapter.setNewData(datas);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showUI(BaseViewHolder holder, Context context, BaseMultiItemQuickAdapter adapter) {
        RecyclerView recyclerView = holder.getView(R.id.horizontal_list);
        // A fresh horizontal layout manager is set on each bind, while the adapter object stays
        // the same.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(this.adapter);
    }

    @Override
    public int getItemType() {
        return 4;
    }
}
