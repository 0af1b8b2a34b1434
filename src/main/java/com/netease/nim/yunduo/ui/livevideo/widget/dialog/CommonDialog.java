/*
 * Builds a styled confirm dialog from a layout inflated without a parent. Builder collects the
 * title, button texts, listeners and cancelability, and create wires them into a new CommonDialog.
 * show is create followed by Dialog.show. A visible button whose listener is null simply dismisses
 * the dialog when tapped.
 */
package com.netease.nim.yunduo.ui.livevideo.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.yunduo.R;

/**
 * A confirm dialog: a title line and up to two buttons, built with {@link Builder}. A button
 * without text is hidden; each button hands its listener this dialog and its
 * {@link DialogInterface} button constant.
 */
public class CommonDialog extends Dialog {

    public CommonDialog(Context context) {
        super(context, R.style.ConfirmDialogStyle);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String positiveText;
        private String negativeText;
        private OnClickListener positiveListener;
        private OnClickListener negativeListener;
        /**
         * Defaults to true; create applies this one flag both to back-press cancelling and to
         * touch-outside cancelling.
         */
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitleContent(String title) {
            this.title = title;
            return this;
        }

        public Builder setPositiveButton(String text, OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public CommonDialog create() {
            final CommonDialog dialog = new CommonDialog(context);
            // No parent is given because setContentView attaches the view afterwards.
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_live_common, null);
            ((TextView) view.findViewById(R.id.common_dialog_title)).setText(TextUtils.isEmpty(title) ? "" : title);
            // Each call either hides the button or gives it a handler bound to this dialog and the
            // matching DialogInterface constant.
            button(dialog, (TextView) view.findViewById(R.id.common_dialog_positive), positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            button(dialog, (TextView) view.findViewById(R.id.common_dialog_negative), negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            dialog.setContentView(view);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            return dialog;
        }

        /**
         * Builds a fresh dialog on every call, so calling show twice on one Builder opens two
         * dialogs.
         */
        public CommonDialog show() {
            CommonDialog dialog = create();
            dialog.show();
            return dialog;
        }

        private static void button(final CommonDialog dialog, TextView button, String text, final OnClickListener listener, final int which) {
            // Null and empty text both hide the button with GONE, so it takes no space and its
            // listener is never attached.
            if (TextUtils.isEmpty(text)) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a listener, closing the dialog is left to that listener; only the null
                    // case dismisses here.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        }
    }
}
