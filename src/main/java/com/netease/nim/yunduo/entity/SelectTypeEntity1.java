/*
 * Vertical list of options for one bundle, shown in a single row of the outer list. Its public
 * fields are read by BottomButton1Entity on tap. With an empty type, the checked bean ids go into
 * one promotion built from item's pid and ids. With a non-empty type, each checked bean becomes a
 * separate accessory. The SelectType1Adapter is built once from beans and type and reattached on
 * each bind.
 */
package com.netease.nim.yunduo.entity;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.adapter.SelectType1Adapter;
import com.netease.nim.yunduo.base.BaseMultiItemEntity;
import com.netease.nim.yunduo.bean.VerticalBean;
import com.netease.nim.yunduo.ui.product.bean.ProductActivityBean;

import java.util.List;

/**
 * 搭配、第一种
 * beans : 选项
 * type : 套餐类型
 */
public class SelectTypeEntity1 implements BaseMultiItemEntity {

    public List<VerticalBean> beans;
    public String type;
    /**
     * Gives pid and ids to the promotion built when type is empty.
     */
    public ProductActivityBean.ProductActivity item;
    private SelectType1Adapter adapter;

    public SelectTypeEntity1(List<VerticalBean> beans, String type, ProductActivityBean.ProductActivity item) {
        this.beans = beans;
        this.type = type;
        this.item = item;
        adapter = new SelectType1Adapter(beans, type);
    }

    @Override
    public void showUI(BaseViewHolder holder, Context context, BaseMultiItemQuickAdapter adapter) {

        RecyclerView recyclerView = holder.getView(R.id.horizontal_list);
        // The false argument keeps options top to bottom rather than reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));// true 是否逆向显示?  //第三个参数  是否倒转 正序倒序
        recyclerView.setAdapter(this.adapter);
    }

    @Override
    public int getItemType() {
        return 7;
    }
}
