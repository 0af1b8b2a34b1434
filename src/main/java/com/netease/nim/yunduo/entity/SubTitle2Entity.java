/*
 * Plain subtitle row, item type 11, that writes the text given to the constructor into
 * R.id.subtitle on every bind.
 */
package com.netease.nim.yunduo.entity;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseMultiItemEntity;

// 第二种子标题
public class SubTitle2Entity implements BaseMultiItemEntity {

    private String content;

    public SubTitle2Entity(String content) {
        this.content = content;
    }

    @Override
    public void showUI(BaseViewHolder holder, Context context, BaseMultiItemQuickAdapter adapter) {
        holder.setText(R.id.subtitle, content);
    }

    @Override
    public int getItemType() {
        return 11;
    }
}
