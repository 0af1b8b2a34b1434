/*
 * A plain list row that binds a title and a subtitle into its view and reports item type 6.
 */
package com.netease.nim.yunduo.entity;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseMultiItemEntity;

public class TitleSubTitleEntity implements BaseMultiItemEntity {
    private String content;
    private String subContent;

    public TitleSubTitleEntity(String content, String subContent) {
        this.content = content;
        this.subContent = subContent;
    }

    @Override
    public void showUI(BaseViewHolder baseViewHolder, Context mContext, BaseMultiItemQuickAdapter baseMultiItemQuickAdapter) {
        baseViewHolder.setText(R.id.title, content);
        baseViewHolder.setText(R.id.subtitle, subContent);
    }

    /**
     * The multi-item adapter uses 6 to pick this row's layout.
     */
    @Override
    public int getItemType() {
        return 6;
    }

}
