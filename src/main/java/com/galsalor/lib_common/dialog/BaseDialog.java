package com.galsalor.lib_common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Dialog of the news modules: the layout getResId() as a full-width panel at the bottom of the
 * screen. It is built when first shown: the subclass's own fields are set by then, and init()
 * runs with dataBinding (null for a layout without data binding; use findViewById then).
 */
public abstract class BaseDialog<T extends ViewDataBinding> extends Dialog {

    protected T dataBinding;

    public BaseDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = LayoutInflater.from(getContext()).inflate(getResId(), null, false);
        Object tag = root.getTag();
        if (tag instanceof String && ((String) tag).startsWith("layout/")) {
            try {
                dataBinding = DataBindingUtil.bind(root);
            } catch (IllegalArgumentException e) {
                // a layout no binder mapper of this build knows: the views stay unbound
                Log.w("BaseDialog", "no binding for " + tag, e);
            }
        }
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        setCanceledOnTouchOutside(getCanceled());
        init();
    }

    /**
     * Layout of the dialog.
     */
    protected abstract int getResId();

    /**
     * Sets up the views; runs once, when the dialog is first shown.
     */
    protected abstract void init();

    /**
     * Whether a touch outside the panel closes the dialog (default yes).
     */
    protected boolean getCanceled() {
        return true;
    }
}
