/*
 * Assigns AnchorInfoDialog's fields from the given view tree and routes clicks on
 * anchorAttentionImg and anchorMoreText to OnViewClick through debouncing listeners. Those two
 * views are also kept in this object's own fields so that unbind can detach their listeners.
 * unbind nulls every assigned field and may run only once.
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

/**
 * Assigns the dialog's fields from the inflated layout and routes both clickable views to
 * OnViewClick. unbind reverses all of this.
 */
public class AnchorInfoDialog_ViewBinding implements Unbinder {
    private AnchorInfoDialog target;

    private View view7f0900a1;
    private View view7f0900af;

    @UiThread
    public AnchorInfoDialog_ViewBinding(final AnchorInfoDialog target, View source) {
        this.target = target;

        // The same local holds each clickable view untyped: it is cast into the dialog's field,
        // kept here, and given a listener.
        View view;
        target.anchorIvHeadIcon = Utils.findRequiredViewAsType(source, R.id.anchor_iv_head_icon, "field 'anchorIvHeadIcon'", ImageView.class);
        target.anchorIvHeadRl = Utils.findRequiredViewAsType(source, R.id.anchor_iv_head_rl, "field 'anchorIvHeadRl'", RelativeLayout.class);
        target.anchorNameText = Utils.findRequiredViewAsType(source, R.id.anchor_name_text, "field 'anchorNameText'", TextView.class);
        // The description names both the field and OnViewClick, so a missing view's error message
        // tells what needed it.
        view = Utils.findRequiredView(source, R.id.anchor_attention_img, "field 'anchorAttentionImg' and method 'OnViewClick'");
        target.anchorAttentionImg = Utils.castView(view, R.id.anchor_attention_img, "field 'anchorAttentionImg'", ImageView.class);
        view7f0900a1 = view;
        // DebouncingOnClickListener drops a rapid repeat click, so a quick double tap reaches
        // OnViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view itself is passed, so OnViewClick tells the two views apart by
                // id.
                target.OnViewClick(clicked);
            }
        });
        target.anchorTvMemberCounts = Utils.findRequiredViewAsType(source, R.id.anchor_tv_member_counts, "field 'anchorTvMemberCounts'", TextView.class);
        target.anchorIntroduceText = Utils.findRequiredViewAsType(source, R.id.anchor_introduce_text, "field 'anchorIntroduceText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.anchor_more_text, "field 'anchorMoreText' and method 'OnViewClick'");
        target.anchorMoreText = Utils.castView(view, R.id.anchor_more_text, "field 'anchorMoreText'", TextView.class);
        view7f0900af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnViewClick(clicked);
            }
        });
        target.topLl = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'topLl'", LinearLayout.class);
        target.popupLayout = Utils.findRequiredViewAsType(source, R.id.popup_layout, "field 'popupLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnchorInfoDialog target = this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a later unbind throw before it touches any view again.
        this.target = null;
        target.anchorIvHeadIcon = null;
        target.anchorIvHeadRl = null;
        target.anchorNameText = null;
        target.anchorAttentionImg = null;
        target.anchorTvMemberCounts = null;
        target.anchorIntroduceText = null;
        target.anchorMoreText = null;
        target.topLl = null;
        target.popupLayout = null;
        // Removing the listeners means these views no longer reach the dialog through its click
        // handler.
        view7f0900a1.setOnClickListener(null);
        // Dropping the stored view lets it be collected along with the dialog's layout.
        view7f0900a1 = null;
        view7f0900af.setOnClickListener(null);
        view7f0900af = null;
    }
}
