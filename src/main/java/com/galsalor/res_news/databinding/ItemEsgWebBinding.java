/*
 * Gives typed access to the item_esg_web layout and exposes its FrameLayout as llLayout. Callers
 * inflate the layout or bind a view that already exists through the static factories. Each factory
 * calls the library's inflateInternal or bind with R.layout.item_esg_web and falls back to
 * DataBindingUtil's default component when none is passed. The subclass locates the view and
 * tracks pending rebinds.
 */
package com.galsalor.res_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galsalor.res_news.R;

public abstract class ItemEsgWebBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view found by id, and not reassigned afterwards.
   */
  @NonNull
  public final FrameLayout llLayout;

  /**
   * _localFieldCount is how many observable fields the base class tracks; the subclass supplies 0.
   */
  protected ItemEsgWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout llLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLayout = llLayout;
  }

  @NonNull
  public static ItemEsgWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component to the four-argument overload, so both paths share one
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEsgWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root contributes layout parameters only and the new view is not
    // added to it.
    return ViewDataBinding.<ItemEsgWebBinding>inflateInternal(inflater, R.layout.item_esg_web, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEsgWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEsgWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent or attachment, so the result carries no parent layout parameters.
    return ViewDataBinding.<ItemEsgWebBinding>inflateInternal(inflater, R.layout.item_esg_web, null, false, component);
  }

  public static ItemEsgWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEsgWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library building the binding class registered for item_esg_web from
    // the layout id.
    return (ItemEsgWebBinding)bind(component, view, R.layout.item_esg_web);
  }
}
