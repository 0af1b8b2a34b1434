/*
 * Provides the binding type for the item_comments_more layout. It holds no view fields, so the
 * binding serves mainly to inflate the layout and reach its root. Overloads without a component
 * fetch DataBindingUtil's default component and delegate to the overloads that pass
 * R.layout.item_comments_more to ViewDataBinding.
 */
package com.galsalor.res_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galsalor.res_details.R;

public abstract class ItemCommentsMoreBinding extends ViewDataBinding {
  /**
   * Takes only the component, the root and the count of observed fields, because no views with ids
   * are exposed.
   */
  protected ItemCommentsMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemCommentsMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommentsMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated tree to root only when attachToRoot is true.
    return ViewDataBinding.<ItemCommentsMoreBinding>inflateInternal(inflater, R.layout.item_comments_more, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentsMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommentsMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent; the caller attaches the returned root.
    return ViewDataBinding.<ItemCommentsMoreBinding>inflateInternal(inflater, R.layout.item_comments_more, null, false, component);
  }

  public static ItemCommentsMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentsMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from item_comments_more.
    return (ItemCommentsMoreBinding)bind(component, view, R.layout.item_comments_more);
  }
}
