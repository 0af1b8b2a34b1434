/*
 * Connects SearchActivity's annotated fields and its onViewClick method to the inflated views, and
 * undoes all of it on unbind.
 */
package com.netease.nim.yunduo.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yunduo.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as released.
   */
  private SearchActivity target;

  /**
   * The clicked views are kept so unbind can detach their listeners.
   */
  private View imgvBackView;

  private View tvSearchView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch fails at bind time.
    target.edt_lsb_input_text = Utils.findRequiredViewAsType(source, R.id.edt_lsb_input_text, "field 'edt_lsb_input_text'", EditText.class);
    target.ll_search_prod_search_tip_container = Utils.findRequiredViewAsType(source, R.id.ll_search_prod_search_tip_container, "field 'll_search_prod_search_tip_container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imgv_lsb_back, "method 'onViewClick'");
    imgvBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lsb_search, "method 'onViewClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_lsb_input_text = null;
    target.ll_search_prod_search_tip_container = null;

    imgvBackView.setOnClickListener(null);
    imgvBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
