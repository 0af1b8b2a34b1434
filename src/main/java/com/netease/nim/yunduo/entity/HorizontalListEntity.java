/*
 * Shows HorizontalBean items in a horizontal strip nested in one row of the outer list. The
 * BenefitHorizontalAdapter is built once in the constructor, and showUI attaches it again with a
 * horizontal LinearLayoutManager on each bind. refreshList swaps the adapter's data and redraws,
 * for callers that have changed the items.
 */
package com.netease.nim.yunduo.entity;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.adapter.BenefitHorizontalAdapter;
import com.netease.nim.yunduo.base.BaseMultiItemEntity;
import com.netease.nim.yunduo.bean.HorizontalBean;

import java.util.List;

public class HorizontalListEntity implements BaseMultiItemEntity {

    public List<HorizontalBean> datas;
    private BenefitHorizontalAdapter adapter;

    public HorizontalListEntity(List<HorizontalBean> datas) {
        this.datas = datas;
        adapter = new BenefitHorizontalAdapter(this.datas);
    }

    /**
     * Passes the list to the adapter with setNewData and then redraws every nested item.
     */
    public void refreshList(List<HorizontalBean> datas) {
        adapter.setNewData(datas);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showUI(BaseViewHolder holder, Context context, BaseMultiItemQuickAdapter adapter) {
        RecyclerView recyclerView = holder.getView(R.id.horizontal_list);
        // The false argument keeps items in normal left-to-right order rather than reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));// true 是否逆向显示?
        recyclerView.setAdapter(this.adapter);
    }

    @Override
    public int getItemType() {
        return 3;
    }
}
