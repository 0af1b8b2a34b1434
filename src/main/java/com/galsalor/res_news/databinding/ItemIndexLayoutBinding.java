/*
 * Gives typed access to the item_index_layout layout and exposes its RecyclerView as rvList.
 * Callers use the static factories to inflate the layout or to bind a view that already exists.
 * Every factory ends in the library's inflateInternal or bind with R.layout.item_index_layout, and
 * the overloads without a component use DataBindingUtil's default. The subclass finds the view by
 * id and keeps the rebind state.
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

public abstract class ItemIndexLayoutBinding extends ViewDataBinding {
  /**
   * Final and set only by the constructor, so it keeps pointing at the RecyclerView found when the
   * binding was built.
   */
  @NonNull
  public final RecyclerView rvList;

  /**
   * _localFieldCount is the number of observable fields the base class watches; the subclass
   * passes 0.
   */
  protected ItemIndexLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
  }

  @NonNull
  public static ItemIndexLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Hands the default component to the four-argument overload, so both entry points share one
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIndexLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root supplies layout parameters only and the view is not added
    // to it.
    return ViewDataBinding.<ItemIndexLayoutBinding>inflateInternal(inflater, R.layout.item_index_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIndexLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIndexLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the caller adds the root view where it
    // belongs.
    return ViewDataBinding.<ItemIndexLayoutBinding>inflateInternal(inflater, R.layout.item_index_layout, null, false, component);
  }

  public static ItemIndexLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIndexLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding class registered for item_index_layout.
    return (ItemIndexLayoutBinding)bind(component, view, R.layout.item_index_layout);
  }
}
