/*
 * Wires the popup's views. The close image is found, cast to ImageView and given a debouncing
 * click listener that calls OnViewClick, and the list and empty-text views are looked up by id.
 * The close view is also kept in its own field, so unbind can remove its listener after nulling
 * the popup's three fields.
 */
package com.netease.nim.yunduo.ui.livevideo.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yunduo.R;

/**
 * Binding for CouponListPopupWindow: fills its three view fields and routes the close click to
 * OnViewClick.
 */
public class CouponListPopupWindow_ViewBinding implements Unbinder {
    private CouponListPopupWindow target;

    private View liveCouponCloseImgView;

    @UiThread
    public CouponListPopupWindow_ViewBinding(final CouponListPopupWindow target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.live_coupon_close_img, "field 'liveCouponCloseImg' and method 'OnViewClick'");
        target.liveCouponCloseImg = Utils.castView(view, R.id.live_coupon_close_img, "field 'liveCouponCloseImg'", ImageView.class);
        // Kept here because the popup's own field is nulled on unbind, and the listener must still
        // be removed afterwards.
        liveCouponCloseImgView = view;
        // ButterKnife's debouncing listener ignores rapid repeat clicks, so a quick double tap
        // reaches OnViewClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClick(p0);
            }
        });
        target.liveCouponRv = Utils.findRequiredViewAsType(source, R.id.live_coupon_rv, "field 'liveCouponRv'", RecyclerView.class);
        target.liveNoCouponText = Utils.findRequiredViewAsType(source, R.id.live_no_coupon_text, "field 'liveNoCouponText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponListPopupWindow target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.liveCouponCloseImg = null;
        target.liveCouponRv = null;
        target.liveNoCouponText = null;

        // Removing the listener means the close view no longer refers to this binding or, through
        // it, to the popup.
        liveCouponCloseImgView.setOnClickListener(null);
        liveCouponCloseImgView = null;
    }
}
