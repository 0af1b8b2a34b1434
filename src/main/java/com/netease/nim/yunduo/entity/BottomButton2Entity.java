/*
 * Row of item type 13 whose showUI binds nothing, so its layout shows as inflated, with no text
 * set and no listeners attached.
 */
package com.netease.nim.yunduo.entity;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.yunduo.base.BaseMultiItemEntity;

/**
 * 底部两排按钮的处理
 */
public class BottomButton2Entity implements BaseMultiItemEntity {


    @Override
    public int getItemType() {
        return 13;
    }


    @Override
    public void showUI(BaseViewHolder holder, Context context, BaseMultiItemQuickAdapter adapter) {
    }
}
