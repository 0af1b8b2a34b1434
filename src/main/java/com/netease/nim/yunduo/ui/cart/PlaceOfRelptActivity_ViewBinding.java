/*
 * Binds the five views of PlaceOfRelptActivity, and sends clicks on both the header's left image
 * and its right text to the activity's onViewClicked. The two clickable views are kept in fields,
 * so that unbind can detach their listeners after it clears the five view fields. Calling unbind a
 * second time throws.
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
 * Binds the views of PlaceOfRelptActivity and routes its clicks. unbind undoes this.
 */
public class PlaceOfRelptActivity_ViewBinding implements Unbinder {
  private PlaceOfRelptActivity target;

  /**
   * Kept only so unbind can remove its listener. It is the same view as imgHeadLeft.
   */
  private View viewImgHeadLeft;

  /**
   * Kept only so unbind can remove its listener. It is the same view as tvHeadRight.
   */
  private View viewTvHeadRight;

  /**
   * Looks views up under the window's decor view, so the activity's layout must already be set.
   */
  @UiThread
  public PlaceOfRelptActivity_ViewBinding(PlaceOfRelptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaceOfRelptActivity_ViewBinding(final PlaceOfRelptActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and the quoted text
    // names the field in that error.
    target.imgHeadLeft = Utils.findRequiredViewAsType(source, R.id.img_head_left, "field 'imgHeadLeft'", ImageView.class);
    target.tvHeadCenter = Utils.findRequiredViewAsType(source, R.id.tv_head_center, "field 'tvHeadCenter'", TextView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewFrame = Utils.findRequiredViewAsType(source, R.id.recycler_view_frame, "field 'recyclerViewFrame'", PtrClassicFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.img_head_left, "method 'onViewClicked'");
    viewImgHeadLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both clickable views end in the same onViewClicked, which receives the clicked view as its
    // argument.
    view = Utils.findRequiredView(source, R.id.tv_head_right, "method 'onViewClicked'");
    viewTvHeadRight = view;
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
    PlaceOfRelptActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so the check above catches any repeated unbind.
    this.target = null;

    target.imgHeadLeft = null;
    target.tvHeadCenter = null;
    target.tvHeadRight = null;
    target.recyclerView = null;
    target.recyclerViewFrame = null;

    // Both listeners captured target, so they are removed to keep the views from holding the
    // activity.
    viewImgHeadLeft.setOnClickListener(null);
    viewImgHeadLeft = null;
    viewTvHeadRight.setOnClickListener(null);
    viewTvHeadRight = null;
  }
}
