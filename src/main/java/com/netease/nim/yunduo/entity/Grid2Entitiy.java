/*
 * Shows GridBean2 items in a two-column grid nested in one row of the outer list. The Grid2Adapter
 * is built once in the constructor and reused on each bind, so rebinding the row does not recreate
 * it. showUI only sets a new GridLayoutManager on R.id.horizontal_list and attaches the adapter.
 */
package com.netease.nim.yunduo.entity;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.adapter.Grid2Adapter;
import com.netease.nim.yunduo.base.BaseMultiItemEntity;
import com.netease.nim.yunduo.bean.GridBean2;

import java.util.List;

public class Grid2Entitiy implements BaseMultiItemEntity {

    private List<GridBean2> bean2s;
    private Grid2Adapter adapter;

    public Grid2Entitiy(List<GridBean2> bean2s) {
        this.bean2s = bean2s;
        adapter = new Grid2Adapter(this.bean2s);
    }

    @Override
    public void showUI(BaseViewHolder holder, Context context, BaseMultiItemQuickAdapter adapter) {
        RecyclerView recyclerView = holder.getView(R.id.horizontal_list);
        // The second argument is the span count: two columns.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setAdapter(this.adapter);
    }

    @Override
    public int getItemType() {
        // The outer adapter picks this row's layout by this value.
        return 10;
    }
}
