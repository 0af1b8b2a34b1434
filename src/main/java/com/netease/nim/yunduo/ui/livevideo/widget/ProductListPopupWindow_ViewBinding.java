/*
 * Binds ProductListPopupWindow's views. It finds each required view in the source view, assigns it
 * to the target's fields, and routes clicks on the close image and the go-buy text to OnViewClick.
 * unbind later clears those fields and listeners.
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

public class ProductListPopupWindow_ViewBinding implements Unbinder {
    private ProductListPopupWindow target;

    /**
     * The clickable views are kept here so unbind can remove their listeners after the target's
     * fields are cleared.
     */
    private View liveCouponCloseImgView;
    private View goBuyTextView;

    @UiThread
    public ProductListPopupWindow_ViewBinding(final ProductListPopupWindow target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the description names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.live_coupon_close_img, "field 'liveCouponCloseImg' and method 'OnViewClick'");
        target.liveCouponCloseImg = Utils.castView(view, R.id.live_coupon_close_img, "field 'liveCouponCloseImg'", ImageView.class);
        liveCouponCloseImgView = view;
        // The debouncing listener guards against rapid repeated clicks before calling OnViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClick(p0);
            }
        });
        target.liveCouponRv = Utils.findRequiredViewAsType(source, R.id.live_coupon_rv, "field 'liveCouponRv'", RecyclerView.class);
        target.liveNoCouponText = Utils.findRequiredViewAsType(source, R.id.live_no_coupon_text, "field 'liveNoCouponText'", TextView.class);


        view = Utils.findRequiredView(source, R.id.go_buy_text, "field 'goBuyText' and method 'OnViewClick'");
        target.goBuyText = Utils.castView(view, R.id.go_buy_text, "field 'goBuyText'", TextView.class);
        goBuyTextView = view;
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
        ProductListPopupWindow target = this.target;
        // A second unbind throws, since the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.liveCouponCloseImg = null;
        target.liveCouponRv = null;
        target.liveNoCouponText = null;
        target.goBuyText = null;


        // Removing the listeners stops these views from calling into a popup whose fields are
        // already null.
        liveCouponCloseImgView.setOnClickListener(null);
        liveCouponCloseImgView = null;
        goBuyTextView.setOnClickListener(null);
        goBuyTextView = null;

    }
}
