/*
 * Binds the five views of PayWayListActivity, and sends clicks on the header's left image to the
 * activity's onViewClicked through a debouncing listener. unbind clears the five fields, then
 * detaches that single listener, and a second unbind throws.
 */
package com.netease.nim.yunduo.ui.cart;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.chanven.lib.cptr.PtrClassicFrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yunduo.R;

/**
 * Binds the views of PayWayListActivity and routes its clicks. unbind undoes this.
 */
public class PayWayListActivity_ViewBinding implements Unbinder {
  private PayWayListActivity target;

  /**
   * Kept only so unbind can remove the click listener. It is the same view as imgHeadLeft.
   */
  private View viewImgHeadLeft;

  /**
   * Looks views up under the window's decor view, so the activity's layout must already be set.
   */
  @UiThread
  public PayWayListActivity_ViewBinding(PayWayListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayWayListActivity_ViewBinding(final PayWayListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and the quoted text
    // names the field in that error.
    target.imgHeadLeft = Utils.findRequiredViewAsType(source, R.id.img_head_left, "field 'imgHeadLeft'", ImageView.class);
    target.tvHeadCenter = Utils.findRequiredViewAsType(source, R.id.tv_head_center, "field 'tvHeadCenter'", TextView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewFrame = Utils.findRequiredViewAsType(source, R.id.recycler_view_frame, "field 'recyclerViewFrame'", PtrClassicFrameLayout.class);
    // img_head_left is looked up again for its click wiring and returns the same view as the field
    // above.
    view = Utils.findRequiredView(source, R.id.img_head_left, "method 'onViewClicked'");
    viewImgHeadLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayWayListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so the check above catches any repeated unbind.
    this.target = null;

    target.imgHeadLeft = null;
    target.tvHeadCenter = null;
    target.tvHeadRight = null;
    target.recyclerView = null;
    target.recyclerViewFrame = null;

    // The listener captured target, so removing it keeps the view from holding the activity after
    // unbind.
    viewImgHeadLeft.setOnClickListener(null);
    viewImgHeadLeft = null;
  }
}
