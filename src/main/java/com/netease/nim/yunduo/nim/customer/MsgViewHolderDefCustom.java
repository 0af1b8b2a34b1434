/*
 * Message row for custom attachments that have no view of their own; it shows the fixed text
 * "[自定义消息]".
 */
package com.netease.nim.yunduo.nim.customer;

import android.widget.TextView;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 没有专门显示方式的自定义消息：显示一行提示文字
 */
public class MsgViewHolderDefCustom extends MsgViewHolderBase {

    private TextView bodyText;

    public MsgViewHolderDefCustom(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        // No layout resource is inflated here; inflateContentView instead builds the TextView in
        // code and adds it to contentContainer.
        return 0;
    }

    @Override
    protected void inflateContentView() {
        bodyText = new TextView(context);
        contentContainer.addView(bodyText);
    }

    @Override
    protected void bindContentView() {
        bodyText.setText("[自定义消息]");
    }
}
