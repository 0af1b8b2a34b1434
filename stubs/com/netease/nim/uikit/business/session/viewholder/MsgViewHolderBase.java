// Stand-in for the IM UI kit's MsgViewHolderBase: one message row (a bubble left or right) whose content a subclass fills.
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public abstract class MsgViewHolderBase {
    protected final BaseMultiItemFetchLoadAdapter adapter;
    protected Context context;
    /** The whole row. */
    protected View view;
    /** The bubble the content layout is inflated into. */
    protected FrameLayout contentContainer;
    /** The message being shown. */
    protected IMMessage message;

    private LinearLayout row;
    private TextView statusView;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    /** The content layout inflated into the bubble; 0 when inflateContentView builds the content itself. */
    protected abstract int getContentResId();

    /** Looks up the content's views, once per row. */
    protected abstract void inflateContentView();

    /** Shows {@link #message} in the content's views, on every bind. */
    protected abstract void bindContentView();

    /** Bubble background of a received message; 0: none. */
    protected int leftBackground() {
        return 0;
    }

    /** Bubble background of a sent message; 0: none. */
    protected int rightBackground() {
        return 0;
    }

    /** The bubble was tapped. */
    protected void onItemClick() {
    }

    protected boolean isReceivedMessage() {
        return message != null && message.getDirect() == MsgDirectionEnum.In;
    }

    protected View findViewById(int id) {
        return view.findViewById(id);
    }

    public BaseMultiItemFetchLoadAdapter getAdapter() {
        return adapter;
    }

    /** Builds the row for the list: the status mark and the bubble with its content. */
    public final View createView(ViewGroup parent) {
        context = parent.getContext();
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        statusView = new TextView(context);
        statusView.setTextColor(Color.RED);
        statusView.setPadding(pad / 2, 0, pad / 2, 0);
        row.addView(statusView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 0f));
        contentContainer = new FrameLayout(context);
        row.addView(contentContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 0f));
        view = row;
        int res = getContentResId();
        if (res != 0) {
            LayoutInflater.from(context).inflate(res, contentContainer, true);
        }
        inflateContentView();
        contentContainer.setOnClickListener(v -> onItemClick());
        return row;
    }

    /** Shows one message in this row. */
    public final void bind(IMMessage msg) {
        message = msg;
        boolean received = isReceivedMessage();
        row.setGravity((received ? Gravity.START : Gravity.END) | Gravity.CENTER_VERTICAL);
        MsgStatusEnum status = msg.getStatus();
        if (!received && status == MsgStatusEnum.fail) {
            statusView.setText("!");
            statusView.setVisibility(View.VISIBLE);
        } else if (!received && status == MsgStatusEnum.sending) {
            statusView.setText("…");
            statusView.setVisibility(View.VISIBLE);
        } else {
            statusView.setVisibility(View.GONE);
        }
        int bg = received ? leftBackground() : rightBackground();
        if (bg != 0) {
            contentContainer.setBackgroundResource(bg);
        } else {
            contentContainer.setBackground(null);
        }
        bindContentView();
    }
}
