/*
 * Manages two independent loading dialogs through static fields, tracking only the most recent of
 * each. show and showDialog close the tracked custom dialog, build a new one from
 * layout_loaddialog_view and show it; dismissDialog closes it. showProgress and showProgressDialog
 * drive a separate platform ProgressDialog, which dismissProgressDialog closes. show(Context),
 * showProgress and showProgressDialog also post timers that dismiss after 55, 40 and 20 seconds.
 */
package com.netease.nim.yunduo.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nim.yunduo.R;

/**
 * 弹窗帮助类
 */
public class ProgressDialogHelper2 extends Dialog {

    /**
     * Holds the custom dialog from the latest show, showDialog or show(Context) call and stays set
     * after it is dismissed.
     */
    private static ProgressDialogHelper2 customProgressDialog;
    private static TextView mTv_title;
    /**
     * Only the one-argument constructor sets this; the static show methods use the themed
     * constructor, so here it stays null.
     */
    private Context context = null;
    private RelativeLayout rl;
    private static ProgressDialog progressDialog;

    /**
     * Consumes only the first Back press (repeat count 0), so default handling such as cancelling
     * does not run for it. Held-down repeats and every other key pass through.
     */
    static DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false; // 默认返回 false
            }
        }

    };

    public ProgressDialogHelper2(Context context) {
        super(context);
        this.context = context;

    }

    public ProgressDialogHelper2(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }

    public static void show(Context context, String title) {
        dismissPrevious();
        // Uses the pCustomProgressDialog2 theme and, unlike showDialog, leaves the dialog
        // cancelable with Back while blocking outside touches.
        customProgressDialog = new ProgressDialogHelper2(context, R.style.pCustomProgressDialog2);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_loaddialog_view, null);
        mTv_title = dialogView.findViewById(R.id.id_tv_loadingmsg);
        mTv_title.setText(title);
        customProgressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        customProgressDialog.setCanceledOnTouchOutside(false);
        customProgressDialog.setContentView(dialogView);
        if (customProgressDialog == null) {
            setMessage(title);
        }
        if (!customProgressDialog.isShowing()) {
            customProgressDialog.show();
        }
    }

    public static void showDialog(Context context, String title) {
        dismissPrevious();
        customProgressDialog = new ProgressDialogHelper2(context, R.style.pCustomProgressDialog);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_loaddialog_view, null);
        mTv_title = dialogView.findViewById(R.id.id_tv_loadingmsg);
        mTv_title.setText(title);
        customProgressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        customProgressDialog.setContentView(dialogView);
        customProgressDialog.setCanceledOnTouchOutside(false);
        // Neither Back nor an outside touch closes this dialog; dismissDialog or a later show call
        // does.
        customProgressDialog.setCancelable(false);
        if (!customProgressDialog.isShowing()) {
            try {
                // If show() throws, for example because the owning activity's window is gone, the
                // exception is swallowed and the dialog is dismissed.
                customProgressDialog.show();
            } catch (Exception e) {
                customProgressDialog.dismiss();
            }
        }
    }

    public static void show(Context context) {
        dismissPrevious();
        customProgressDialog = new ProgressDialogHelper2(context, R.style.pCustomProgressDialog);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_loaddialog_view, null);
        customProgressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        customProgressDialog.setContentView(dialogView);
        customProgressDialog.setCanceledOnTouchOutside(false);
        customProgressDialog.setCancelable(false);
        if (!customProgressDialog.isShowing()) {
            try {
                customProgressDialog.show();
            } catch (Exception e) {
                customProgressDialog.dismiss();
            }
        }
        //55秒后关闭弹窗

        final ProgressDialogHelper2 dialog = customProgressDialog;
        // new Handler() binds to the calling thread's Looper, so this method must be called on a
        // thread that has one, normally the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // This closes the dialog created by this call 55 s (55000 ms) later, unless a
                // later call has replaced it.
                if (dialog == customProgressDialog) {
                    dismissDialog();
                }
            }
        }, 55000);
    }


    /** Closes the dialog an earlier show call left open; one whose window is already gone is skipped. */
    private static void dismissPrevious() {
        try {
            dismissDialog();
        } catch (Exception e) {
        }
    }

    /**
     * Returns true only when a showing dialog was closed; the static reference is kept, so a
     * second call returns false.
     */
    public static Boolean dismissDialog() {
        if (customProgressDialog != null && customProgressDialog.isShowing()) {
            customProgressDialog.dismiss();
            return true;

        } else {
            return false;
        }
    }

    public ProgressDialogHelper2 setTitile(String strTitle) {
        return customProgressDialog;
    }

    /**
     * Looks the text view up on the current dialog, so an earlier show call is required; with
     * customProgressDialog null, the call throws.
     */
    public static ProgressDialogHelper2 setMessage(String strMessage) {
        TextView tvMsg = (TextView) customProgressDialog
                .findViewById(R.id.id_tv_loadingmsg);

        if (tvMsg != null) {
            tvMsg.setText(strMessage);
        }

        return customProgressDialog;
    }

    public static void showProgress(Context context, String msg) {
        // Each call creates a new ProgressDialog and replaces the static reference without closing
        // the previous one.
        progressDialog = new ProgressDialog(context, R.style.pCustomProgressDialog);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_loaddialog_view, null);
        ((TextView) dialogView.findViewById(R.id.id_tv_loadingmsg)).setText(msg);
        progressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // ProgressDialog builds its own layout when it is first shown, so the custom view is set
        // after show() to replace it.
        progressDialog.setContentView(dialogView);

        //40秒后关闭弹窗
        Handler handler = new Handler();
        // After 40000 ms this dismisses whatever progressDialog refers to at that moment, which
        // may be a dialog from a later call.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
            }
        }, 40000);

    }

    public static void showProgressDialog(Context context, String msg) {
        // The dialog is reused only while it belongs to the same context; otherwise a new one is
        // built with the given context.
        if (progressDialog == null || progressDialog.getOwnerActivity() != context) {
            progressDialog = new ProgressDialog(context);
            // The owner is set only for Activity contexts. With any other context it stays null,
            // so the check above fails on the next call and a new dialog is built each time.
            if (context instanceof Activity) {
                progressDialog.setOwnerActivity((Activity) context);
            }
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); // 设置进度条的形式为圆形转动的进度条
        }

        progressDialog.setMessage(msg);    // 设置提示信息
        progressDialog.setCancelable(false); //设置是否可以通过点击Back键取消
        progressDialog.show();
        //20秒后关闭弹窗
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
            }
        }, 20000);
    }

    /**
     * Works like dismissDialog for progressDialog: returns true only when a showing dialog was
     * dismissed.
     */
    public static Boolean dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            return true;

        } else {
            return false;
        }
    }

}
