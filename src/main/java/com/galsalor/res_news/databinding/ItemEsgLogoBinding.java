/*
 * Gives typed access to the item_esg_logo layout: a caller either inflates the layout or binds an
 * existing view, and gets back an object that exposes the layout's ImageView as ivLogo. Every
 * factory ends in the library's inflateInternal or bind call with R.layout.item_esg_logo. The
 * overloads without a component argument pass DataBindingUtil's default component. The concrete
 * subclass finds the views and tracks rebinds.
 */
package com.galsalor.res_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galsalor.res_news.R;

public abstract class ItemEsgLogoBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass looked up by id, and never
   * reassigned afterwards.
   */
  @NonNull
  public final ImageView ivLogo;

  /**
   * _localFieldCount tells the base class how many observable fields this binding watches; the
   * subclass passes 0.
   */
  protected ItemEsgLogoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
  }

  @NonNull
  public static ItemEsgLogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both routes reach the
    // same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEsgLogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is returned
    // without being added to it.
    return ViewDataBinding.<ItemEsgLogoBinding>inflateInternal(inflater, R.layout.item_esg_logo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEsgLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEsgLogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false mean the inflated view has no parent layout parameters
    // until a caller adds it somewhere.
    return ViewDataBinding.<ItemEsgLogoBinding>inflateInternal(inflater, R.layout.item_esg_logo, null, false, component);
  }

  public static ItemEsgLogoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEsgLogoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library building the binding class registered for item_esg_logo from
    // this layout id.
    return (ItemEsgLogoBinding)bind(component, view, R.layout.item_esg_logo);
  }
}
