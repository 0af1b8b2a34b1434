/*
 * Two-column grid of options for one named bundle, shown in a single row of the outer list.
 * BottomButton1Entity reads the public beans and type on tap and turns each checked bean into a
 * RequestAccessory tagged with type. The SelectType2Adapter is built once from beans and type and
 * reattached on every bind.
 */
package com.netease.nim.yunduo.entity;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.adapter.SelectType2Adapter;
import com.netease.nim.yunduo.base.BaseMultiItemEntity;
import com.netease.nim.yunduo.bean.VerticalBean;

import java.util.List;

/**
 * 搭配、第二种
 * beans: 选项
 * type 搭配名称
 */
public class SelectTypeEntity2 implements BaseMultiItemEntity {

    public List<VerticalBean> beans;
    public String type;
    private SelectType2Adapter adapter;

    public SelectTypeEntity2(List<VerticalBean> beans, String type) {
        this.beans = beans;
        this.type = type;
        adapter = new SelectType2Adapter(beans, type);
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
        return 8;
    }
}
