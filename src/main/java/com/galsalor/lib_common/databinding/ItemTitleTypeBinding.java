/*
 * Base type for the item_title_type layout, keeping final references to a plain View named line
 * and the tvWorksTitle TextView. Inflate overloads without a component forward with
 * DataBindingUtil's default component. The others inflate R.layout.item_title_type through
 * inflateInternal. bind wraps a view already inflated from that layout.
 */
package com.galsalor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galsalor.lib_common.R;

public abstract class ItemTitleTypeBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvWorksTitle;

  /**
   * The views arrive already cast by the subclass, and line is typed only as View.
   */
  protected ItemTitleTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line,
      TextView tvWorksTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.tvWorksTitle = tvWorksTitle;
  }

  @NonNull
  public static ItemTitleTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTitleTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<ItemTitleTypeBinding>inflateInternal(inflater, R.layout.item_title_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTitleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTitleTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the root view is returned unattached.
    return ViewDataBinding.<ItemTitleTypeBinding>inflateInternal(inflater, R.layout.item_title_type, null, false, component);
  }

  public static ItemTitleTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTitleTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_title_type.
    return (ItemTitleTypeBinding)bind(component, view, R.layout.item_title_type);
  }
}
