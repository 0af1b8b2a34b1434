// Stand-in for the IM UI kit's text-message row: shows a text message's content.
package com.netease.nim.uikit.business.session.viewholder;

import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderText extends MsgViewHolderBase {
    private TextView textView;

    public MsgViewHolderText(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return 0;
    }

    @Override
    protected void inflateContentView() {
        textView = new TextView(context);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(pad, pad, pad, pad);
        contentContainer.addView(textView);
    }

    @Override
    protected void bindContentView() {
        // Sets the content as plain text, whereas the kit's own text row also shows emoji codes as
        // images and makes links tappable.
        textView.setText(message.getContent());
    }
}
