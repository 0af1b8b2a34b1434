/*
 * Fills three view fields of a SearchProdCondViewHolder from a row view, using ButterKnife's
 * required lookups: a text, a divider and their container. Each lookup throws if its id is
 * missing, and the typed lookups also throw if the view is of another class. No listeners are set,
 * so unbind only clears the fields.
 */
package com.netease.nim.yunduo.ui.search;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.yunduo.R;

/**
 * Binds the views of SearchProdCondViewHolder. unbind undoes this.
 */
public class SearchProdCondViewHolder_ViewBinding implements Unbinder {
  private SearchProdCondViewHolder target;

  @UiThread
  public SearchProdCondViewHolder_ViewBinding(final SearchProdCondViewHolder target, View source) {
    this.target = target;

    target.tv_single_divider_text = Utils.findRequiredViewAsType(source, R.id.tv_single_divider_text, "field 'tv_single_divider_text'", TextView.class);
    target.view_divider = Utils.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
    target.rl_single_text_divider_container = Utils.findRequiredViewAsType(source, R.id.rl_single_text_divider_container, "field 'rl_single_text_divider_container'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchProdCondViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of clearing the fields again.
    this.target = null;

    target.tv_single_divider_text = null;
    target.view_divider = null;
    target.rl_single_text_divider_container = null;
  }
}
