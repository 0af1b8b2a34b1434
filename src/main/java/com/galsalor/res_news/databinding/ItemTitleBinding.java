/*
 * Gives typed access to the item_title layout's text view and its plain line view, built by
 * inflation or by attaching to an existing view. A subclass resolves both views and hands them to
 * the constructor, which keeps them in final public fields. Overloads lacking a component insert
 * DataBindingUtil's default one and forward to the deprecated overloads, which call
 * ViewDataBinding with R.layout.item_title.
 */
package com.galsalor.res_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galsalor.res_news.R;

public abstract class ItemTitleBinding extends ViewDataBinding {
  /**
   * Typed only as View, so callers get the base View API for line.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvTitle;

  protected ItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Root becomes the parent only when attachToRoot is true; otherwise it just supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTitleBinding>inflateInternal(inflater, R.layout.item_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null root and false leaves the inflated view detached and without container layout
    // parameters.
    return ViewDataBinding.<ItemTitleBinding>inflateInternal(inflater, R.layout.item_title, null, false, component);
  }

  public static ItemTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_title, since the lookup is keyed
    // by that layout id.
    return (ItemTitleBinding)bind(component, view, R.layout.item_title);
  }
}
