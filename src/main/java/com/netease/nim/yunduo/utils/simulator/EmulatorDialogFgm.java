/*
 * Shows a warning dialog saying the device breaks the rules and that all features will be
 * restricted. newInstance stores the type string in the arguments Bundle, onCreate reads it back,
 * and onCreateView uses it to choose the message. Type "1" gives the general violation text, with
 * a root clause added when ToolUtils.isDeviceRooted() returns true. Any other type, including
 * null, gives the root-only text. Back key, outside touches and cancel are all blocked, so the
 * confirm button is the only way out, and it closes the dialog only when a callback has been set
 * through setCallback.
 */
package com.netease.nim.yunduo.utils.simulator;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.welvilio.agent.android.engine.external.Instrumented;
import com.welvilio.agent.android.engine.external.MethodInfo;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.utils.ToolUtils;

/**
 * 模拟器提示窗口
 */
@Instrumented
public class EmulatorDialogFgm extends DialogFragment implements  View.OnClickListener {
    private TextView alert_confirm;
    private TextView alert_content;
    private String type;
    private EmulatorCallback callback;

    /**
     * Passing type through the arguments Bundle instead of a field lets the framework give it back
     * when it recreates the fragment.
     */
    public static EmulatorDialogFgm newInstance(String type) {
        EmulatorDialogFgm mpd = new EmulatorDialogFgm();
        Bundle args = new Bundle();
        args.putString("type", type);
        mpd.setArguments(args);
        return mpd;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, type stays null, and onCreateView then falls to the root-only
        // message.
        if (getArguments()!=null)type=getArguments().getString("type");
    }

    /**
     * Returns this so it can be chained after newInstance. The callback is kept only in this
     * field, not in the arguments, so a fragment the framework recreates has no callback.
     */
    public EmulatorDialogFgm setCallback(EmulatorCallback callback) {
        this.callback = callback;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A window feature must be requested before the dialog gets its content, which happens
        // only after onCreateView returns the view.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            //防止用手机返回键使对话框消失
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes both the down and up events of BACK, while every other
                // key returns false and is handled as usual.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        View view = inflater.inflate(R.layout.emulator_view, container, false);
        alert_content = view.findViewById(R.id.alert_content);
        alert_confirm = view.findViewById(R.id.alert_confirm);
        // Example: type "1" on a rooted device gives the violation text with "并且在root环境中,"
        // inserted before the restriction clause.
        if ("1".equals(type)) {
            String s = "";
            if (ToolUtils.isDeviceRooted()) {
                s = "并且在root环境中,";
                alert_content.setText("检查到您的设备违规,"+s+"将限制您的所有功能使用!");
            } else {
                alert_content.setText("检查到您的设备违规,将限制您的所有功能使用!");
            }
        }else {
            alert_content.setText("检查到您的设备在root环境中,将限制您的所有功能使用!");
        }

        alert_confirm.setText("确定");
        alert_confirm.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v,EmulatorDialogFgm.class);
        switch (v.getId()) {
            case R.id.alert_confirm:
                // Dismissal sits inside the null check, so with no callback a tap on confirm
                // leaves the dialog on screen.
                if (callback != null) {
                    callback.handleComEventOk();
                    dismiss();
                }
                break;
        }
        MethodInfo.onClickEventEnd();
    }


}
