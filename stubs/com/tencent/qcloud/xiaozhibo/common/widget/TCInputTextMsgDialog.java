// Stand-in for the live demo's TCInputTextMsgDialog: the chat input of a live room (text, a bullet-comment switch, send).
package com.tencent.qcloud.xiaozhibo.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TCInputTextMsgDialog extends Dialog {

    public interface OnTextSendListener {
        void onTextSend(String msg, boolean tanmuOpen);
    }

    public static final String TAG_INPUT = "tc_input_text";
    public static final String TAG_DANMU = "tc_input_danmu";
    public static final String TAG_SEND = "tc_input_send";

    private final EditText input;
    private final CheckBox danmu;
    private OnTextSendListener listener;

    public TCInputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        LinearLayout row = new LinearLayout(context);
        row.setBackgroundColor(Color.WHITE);
        danmu = new CheckBox(context);
        danmu.setTag(TAG_DANMU);
        danmu.setText("弹幕");
        row.addView(danmu);
        input = new EditText(context);
        input.setTag(TAG_INPUT);
        input.setHint("和大家聊点什么吧");
        row.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        TextView send = new TextView(context);
        send.setTag(TAG_SEND);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                if (listener != null) {
                    listener.onTextSend(text, danmu.isChecked());
                }
                input.setText("");
                dismiss();
            }
        });
        row.addView(send);
        setContentView(row);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window w = getWindow();
        if (w != null) {
            w.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setmOnTextSendListener(OnTextSendListener listener) {
        this.listener = listener;
    }
}
