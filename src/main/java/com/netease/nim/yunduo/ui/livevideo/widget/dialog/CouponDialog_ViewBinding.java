/*
 * Binds a CouponDialog's money text, collect text and close image from an inflated view, and
 * routes taps on the collect text and close image to the dialog's OnViewClick. The constructor
 * does the lookups and keeps the two clickable views. unbind must then be called once to null the
 * dialog's fields and detach both listeners.
 */
package com.netease.nim.yunduo.ui.livevideo.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yunduo.R;

public class CouponDialog_ViewBinding implements Unbinder {
    private CouponDialog target;

    private View view2131297879;
    private View view2131297878;

    @UiThread
    public CouponDialog_ViewBinding(CouponDialog target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent from source or the view is not of the
        // given type; the quoted text only names the field in that error.
        target.liveCouponMoneyText = Utils.findRequiredViewAsType(source, R.id.live_coupon_money_text, "field 'liveCouponMoneyText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.live_coupon_collect_text, "field 'liveCouponCollectText' and method 'OnViewClick'");
        target.liveCouponCollectText = Utils.castView(view, R.id.live_coupon_collect_text, "field 'liveCouponCollectText'", TextView.class);
        view2131297879 = view;
        // The listener captures the dialog, so it keeps the dialog reachable until unbind removes
        // the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.live_coupon_close_img, "field 'liveCouponCloseImg' and method 'OnViewClick'");
        target.liveCouponCloseImg = Utils.castView(view, R.id.live_coupon_close_img, "field 'liveCouponCloseImg'", ImageView.class);
        view2131297878 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponDialog target = this.target;
        // A second unbind finds target null and throws instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.liveCouponMoneyText = null;
        target.liveCouponCollectText = null;
        target.liveCouponCloseImg = null;

        view2131297879.setOnClickListener(null);
        view2131297879 = null;
        view2131297878.setOnClickListener(null);
        view2131297878 = null;
    }
}
