/*
 * Holds a subtitle text and a visibility flag; the flag is read only when the row is bound, so a
 * change shows after the list redraws.
 */
package com.netease.nim.yunduo.entity;

import android.view.View;
import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseMultiItemEntity;

/**
 * A promotion's subtitle under its checkbox row; shown only while isShowText is set.
 */
public class TitleEntity implements BaseMultiItemEntity {

    public String content;
    public boolean isShowText;

    public TitleEntity(String content, boolean show) {
        this.content = content;
        this.isShowText = show;
    }

    public void setTextVisiable(boolean show) {
        // Only the flag changes here; the view stays as it is until the owning adapter rebinds
        // this row.
        this.isShowText = show;
    }

    @Override
    public void showUI(BaseViewHolder holder, Context context, BaseMultiItemQuickAdapter adapter) {
        holder.setText(R.id.spec_title_text, content);
        // GONE, not INVISIBLE, so a hidden subtitle takes no space.
        holder.getView(R.id.spec_title_text).setVisibility(isShowText ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemType() {
        return 17;
    }
}
