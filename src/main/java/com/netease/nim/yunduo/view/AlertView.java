/*
 * Shows a message with confirm and cancel buttons as a dialog fragment, configured through the
 * nested Builder, which copies its fields into the fragment through private setters in build.
 * onViewCreated binds the text, optional colors and click callbacks to the inflated views. onStart
 * then sizes the window to 75% of the screen width, dims what lies behind it and places it by the
 * chosen style. Back presses and outside touches cannot close it, and the buttons only run their
 * callbacks, so closing it is left to the callbacks or the caller.
 */
package com.netease.nim.yunduo.view;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.utils.LogUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class AlertView extends DialogFragment {
    public static final int STYLE_CENTER = 0;
    public static final int STYLE_BOTTOM = 1;
    private String content;
    private String cancelText;
    private String confirmText;
    /**
     * Both color fields hold color resource ids; 0, the Builder's default, means the layout's own
     * color is kept.
     */
    private int confirmTextColor;
    private int cancelTextColor;

    private int type = STYLE_CENTER;
    private View.OnClickListener cancelCallBack;
    private View.OnClickListener confirmCallBack;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilt by a recreated activity, it has lost its text and callbacks, so it closes.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // A transparent window background lets only the inflated layout's own background show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Together with the next line this blocks back-press and outside-touch dismissal, so only
        // code can close the dialog.
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // The view is inflated against the container but not attached, since onCreateView must
        // return an unattached view.
        return inflater.inflate(R.layout.alert_view, container, false);

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvContent = view.findViewById(R.id.alert_content);
        TextView tvCancel = view.findViewById(R.id.alert_cancel);
        TextView tvConfirm = view.findViewById(R.id.alert_confirm);
        tvContent.setText(content);
        tvConfirm.setText(TextUtils.isEmpty(confirmText) ? "确定" : confirmText);
        // Resource ids are positive, so the unset value 0 skips the override.
        if (confirmTextColor > 0) {
            tvConfirm.setTextColor(getResources().getColor(confirmTextColor));
        }
        tvCancel.setText(TextUtils.isEmpty(cancelText) ? "取消" : cancelText);
        if (cancelTextColor > 0) {
            tvCancel.setTextColor(getResources().getColor(cancelTextColor));
        }
        // The callback receives the button's TextView; the dialog stays open unless the callback
        // dismisses it.
        tvConfirm.setOnClickListener(v -> {
            MethodInfo.onClickEventEnter(v, AlertView.class);
            if (confirmCallBack != null) {
                confirmCallBack.onClick(tvConfirm);
            }
            MethodInfo.onClickEventEnd();
        });
        tvCancel.setOnClickListener(v -> {
            MethodInfo.onClickEventEnter(v, AlertView.class);
            if (cancelCallBack != null) {
                cancelCallBack.onClick(tvCancel);
            }
            MethodInfo.onClickEventEnd();
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // 宽度设置为屏幕宽度的75%
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // For example, a 1080 px wide display gives an 810 px dialog; the cast drops any fraction.
        int width = (int) (displayMetrics.widthPixels * 0.75);
        getDialog().getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.dimAmount = 0.6f;
        // Any type other than the two styles leaves the window's current gravity.
        switch (type) {
            case STYLE_CENTER:
                layoutParams.gravity = Gravity.CENTER;
                break;
            case STYLE_BOTTOM:
                layoutParams.gravity = Gravity.BOTTOM;
                break;
        }
        getDialog().getWindow().setAttributes(layoutParams);
    }

    /**
     * Failures while showing, such as a commit after the activity has saved its state, are logged
     * instead of thrown; Builder.show does not catch them.
     */
    public void show(FragmentManager manager) {
        try {
            show(manager, "alert");
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
    }

    /**
     * Source retention means the annotation only guides lint checks on setAlertStyle's argument;
     * nothing is kept at run time.
     */
    @IntDef(value = {STYLE_CENTER, STYLE_BOTTOM})
    @Retention(RetentionPolicy.SOURCE)
    public @interface style {
    }

    /**
     * These setters are private, so the Builder is the only way to set text, colors and style.
     */
    private void setContent(String content) {
        this.content = content;
    }

    private void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    private void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    private void setCancelTextColor(@ColorRes int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
    }

    private void setConfirmTextColor(@ColorRes int confirmTextColor) {
        this.confirmTextColor = confirmTextColor;
    }

    private void setType(int type) {
        this.type = type;
    }

    /**
     * Unlike the other setters, these are public, so callbacks can be swapped after build; they
     * are read at click time.
     */
    public void setCancelCallback(View.OnClickListener cancelCallBack) {
        this.cancelCallBack = cancelCallBack;
    }

    public void setConfirmCallback(View.OnClickListener confirmCallBack) {
        this.confirmCallBack = confirmCallBack;
    }

    /**
     * 构建者类
     */
    public static class Builder {
        private String content;
        private String cancelText;
        private String confirmText;
        /**
         * setAlertStyle is private, so callers outside AlertView leave this at 0, STYLE_CENTER.
         */
        private int type;
        private int cancelTextColor;
        private int confirmTextColor;
        private View.OnClickListener cancelCallBack;
        private View.OnClickListener confirmCallBack;

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder setCancelTextColor(@ColorRes int cancelTextColor) {
            this.cancelTextColor = cancelTextColor;
            return this;
        }

        public Builder setConfirmTextColor(@ColorRes int confirmTextColor) {
            this.confirmTextColor = confirmTextColor;
            return this;
        }

        private Builder setAlertStyle(@style int type) {
            this.type = type;
            return this;
        }

        public Builder setCancelCallBack(View.OnClickListener cancelCallBack) {
            this.cancelCallBack = cancelCallBack;
            return this;
        }

        public Builder setConfirmCallBack(View.OnClickListener confirmCallBack) {
            this.confirmCallBack = confirmCallBack;
            return this;
        }

        /**
         * Each call returns a new AlertView holding the Builder's current values, so one Builder
         * can produce several dialogs.
         */
        public AlertView build() {
            AlertView alertView = new AlertView();
            alertView.setCancelText(cancelText);
            alertView.setConfirmText(confirmText);
            alertView.setContent(content);
            alertView.setCancelTextColor(cancelTextColor);
            alertView.setConfirmTextColor(confirmTextColor);
            alertView.setType(type);
            alertView.setCancelCallback(cancelCallBack);
            alertView.setConfirmCallback(confirmCallBack);
            return alertView;
        }

        /**
         * Returns the shown instance, which the caller needs in order to dismiss it later.
         */
        public AlertView show(FragmentManager manager) {
            AlertView alertView = build();
            alertView.show(manager, "alert");
            return alertView;
        }

    }

}
