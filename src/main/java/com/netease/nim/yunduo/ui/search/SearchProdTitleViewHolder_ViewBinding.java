/*
 * Fills the container, icon and text fields of a SearchProdTitleViewHolder from a row view, using
 * ButterKnife's required lookups. These throw when an id is missing or the view is of another
 * class. No listeners are set, so unbind has only the fields to clear.
 */
package com.netease.nim.yunduo.ui.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.yunduo.R;

/**
 * Binds the views of SearchProdTitleViewHolder. unbind undoes this.
 */
public class SearchProdTitleViewHolder_ViewBinding implements Unbinder {
  private SearchProdTitleViewHolder target;

  /**
   * There is no window to fall back on here, so the caller must pass the row view as the source.
   */
  @UiThread
  public SearchProdTitleViewHolder_ViewBinding(final SearchProdTitleViewHolder target, View source) {
    this.target = target;

    target.ll_iltri_container = Utils.findRequiredViewAsType(source, R.id.ll_iltri_container, "field 'll_iltri_container'", LinearLayout.class);
    target.imgv_iltri_icon = Utils.findRequiredViewAsType(source, R.id.imgv_iltri_icon, "field 'imgv_iltri_icon'", ImageView.class);
    target.tv_iltri_text = Utils.findRequiredViewAsType(source, R.id.tv_iltri_text, "field 'tv_iltri_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchProdTitleViewHolder target = this.target;
    // Throws on a second call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_iltri_container = null;
    target.imgv_iltri_icon = null;
    target.tv_iltri_text = null;
  }
}
