/*
 * Fills six view fields of MyslefInfoDialog from its layout, using the myself_* ids together with
 * top_ll and popup_layout. The constructor keeps the target so that unbind can null the same
 * fields later, and unbind works only once.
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
import butterknife.internal.Utils;

import com.netease.nim.yunduo.R;

/**
 * Assigns MyslefInfoDialog's fields from its layout. The dialog has no click handlers; unbind
 * clears the fields.
 */
public class MyslefInfoDialog_ViewBinding implements Unbinder {
    private MyslefInfoDialog target;

    @UiThread
    public MyslefInfoDialog_ViewBinding(MyslefInfoDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing or the view has another type, so the
        // layout must hold all six views with these types.
        target.topLl = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'topLl'", LinearLayout.class);
        target.anchorIvHeadIcon = Utils.findRequiredViewAsType(source, R.id.myself_iv_head_icon, "field 'anchorIvHeadIcon'", ImageView.class);
        target.anchorIvHeadRl = Utils.findRequiredViewAsType(source, R.id.myself_iv_head_rl, "field 'anchorIvHeadRl'", RelativeLayout.class);
        target.anchorNameText = Utils.findRequiredViewAsType(source, R.id.myself_name_text, "field 'anchorNameText'", TextView.class);
        target.anchorIntroduceText = Utils.findRequiredViewAsType(source, R.id.myself_introduce_text, "field 'anchorIntroduceText'", TextView.class);
        target.popupLayout = Utils.findRequiredViewAsType(source, R.id.popup_layout, "field 'popupLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyslefInfoDialog target = this.target;
        // Because target is cleared before the fields, a second unbind throws here instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topLl = null;
        target.anchorIvHeadIcon = null;
        target.anchorIvHeadRl = null;
        target.anchorNameText = null;
        target.anchorIntroduceText = null;
        target.popupLayout = null;
    }
}
