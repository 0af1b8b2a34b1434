/*
 * Connects a GuestInfoDialog's ten annotated fields to views in an inflated layout and sends taps
 * on the four action texts to the dialog's OnViewClick. The constructor looks up every field and
 * keeps each clickable view, so that unbind can later detach its listener. unbind may run at most
 * once: it nulls the dialog's fields, removes the four listeners and then refuses any further
 * calls.
 */
package com.netease.nim.yunduo.ui.livevideo.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yunduo.R;

public class GuestInfoDialog_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind clears it first, which marks the binding as
     * used up.
     */
    private GuestInfoDialog target;

    /**
     * Kept only so that unbind can reach the same view instances and clear their listeners.
     */
    private View view2131297321;
    private View view2131297320;
    private View view2131297319;
    private View view2131297323;

    @UiThread
    public GuestInfoDialog_ViewBinding(GuestInfoDialog target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type makes the lookup throw, and the quoted text names
        // the field in that message.
        target.anchorIvHeadIcon = Utils.findRequiredViewAsType(source, R.id.guest_iv_head_icon, "field 'anchorIvHeadIcon'", ImageView.class);
        target.anchorIvHeadRl = Utils.findRequiredViewAsType(source, R.id.guest_iv_head_rl, "field 'anchorIvHeadRl'", RelativeLayout.class);
        target.anchorNameText = Utils.findRequiredViewAsType(source, R.id.guest_name_text, "field 'anchorNameText'", TextView.class);
        target.anchorIntroduceText = Utils.findRequiredViewAsType(source, R.id.guest_introduce_text, "field 'anchorIntroduceText'", TextView.class);
        // One lookup serves both the field and the click handler, so the description mentions both
        // in case the view is missing.
        view = Utils.findRequiredView(source, R.id.guest_lh_text, "field 'lhText' and method 'OnViewClick'");
        target.lhText = Utils.castView(view, R.id.guest_lh_text, "field 'lhText'", TextView.class);
        view2131297321 = view;
        // The listener holds the dialog and passes the tapped view on, so OnViewClick can tell the
        // four texts apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.guest_jy_text, "field 'jyText' and method 'OnViewClick'");
        target.jyText = Utils.castView(view, R.id.guest_jy_text, "field 'jyText'", TextView.class);
        view2131297320 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.guest_jb_text, "field 'jbText' and method 'OnViewClick'");
        target.jbText = Utils.castView(view, R.id.guest_jb_text, "field 'jbText'", TextView.class);
        view2131297319 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.guest_qx_text, "field 'qxText' and method 'OnViewClick'");
        target.qxText = Utils.castView(view, R.id.guest_qx_text, "field 'qxText'", TextView.class);
        view2131297323 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClick(p0);
            }
        });
        // These two layouts get fields only, with no listener to undo later.
        target.topLl = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'topLl'", LinearLayout.class);
        target.popupLayout = Utils.findRequiredViewAsType(source, R.id.popup_layout, "field 'popupLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuestInfoDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All ten fields are nulled, including those without listeners, so the dialog no longer
        // holds views from this layout.
        target.anchorIvHeadIcon = null;
        target.anchorIvHeadRl = null;
        target.anchorNameText = null;
        target.anchorIntroduceText = null;
        target.lhText = null;
        target.jyText = null;
        target.jbText = null;
        target.qxText = null;
        target.topLl = null;
        target.popupLayout = null;

        // Removing each listener drops its reference to the dialog; the stored views are non-null
        // here because the constructor set all four.
        view2131297321.setOnClickListener(null);
        view2131297321 = null;
        view2131297320.setOnClickListener(null);
        view2131297320 = null;
        view2131297319.setOnClickListener(null);
        view2131297319 = null;
        view2131297323.setOnClickListener(null);
        view2131297323 = null;
    }
}
