/*
 * Stores a group title and its note once, at construction, and writes both into the row each time
 * the list binds it; type 15 picks this row's layout.
 */
package com.netease.nim.yunduo.entity;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseMultiItemEntity;

/**
 * 大标题: the name of an accessory group, with an optional note beside it.
 */
public class BigTitleEntity implements BaseMultiItemEntity {

    private String title;
    private String sub;

    public BigTitleEntity(String title, String sub) {
        this.title = title;
        this.sub = sub;
    }

    @Override
    public void showUI(BaseViewHolder holder, Context context, BaseMultiItemQuickAdapter adapter) {
        holder.setText(R.id.big_title, title);
        // A null or empty sub leaves the subtitle view blank but still visible.
        holder.setText(R.id.big_subtitle, sub);
    }

    @Override
    public int getItemType() {
        return 15;
    }
}
