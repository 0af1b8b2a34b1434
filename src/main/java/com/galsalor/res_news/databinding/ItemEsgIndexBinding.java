/*
 * Typed wrapper for the esg index item layout, exposing its one RecyclerView. Static inflate
 * overloads build the tree from item_esg_index, and bind wraps a view already inflated from it.
 * The overloads without a component supply DataBindingUtil's default component and forward to the
 * deprecated forms, which hand this layout's id to the ViewDataBinding library.
 */
package com.galsalor.res_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.res_news.R;

public abstract class ItemEsgIndexBinding extends ViewDataBinding {
  /**
   * Set once; ItemEsgIndexBindingImpl passes the view mapped from R.id.rv_label.
   */
  @NonNull
  public final RecyclerView rvLabel;

  protected ItemEsgIndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvLabel) {
    // The local field count tells the base class how many observable fields to watch; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvLabel = rvLabel;
  }

  @NonNull
  public static ItemEsgIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true attaches the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEsgIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEsgIndexBinding>inflateInternal(inflater, R.layout.item_esg_index, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEsgIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEsgIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing no parent and false returns an unattached view.
    return ViewDataBinding.<ItemEsgIndexBinding>inflateInternal(inflater, R.layout.item_esg_index, null, false, component);
  }

  public static ItemEsgIndexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEsgIndexBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that came from item_esg_index.
    return (ItemEsgIndexBinding)bind(component, view, R.layout.item_esg_index);
  }
}
