/*
 * Gives typed entry points to the item_new_comment_title layout: inflate creates its views and
 * bind attaches to views already inflated, and both return an ItemNewCommentTitleBinding.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() on to the
 * overload that takes one. That overload does the work through ViewDataBinding with
 * R.layout.item_new_comment_title.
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

public abstract class ItemNewCommentTitleBinding extends ViewDataBinding {
  /**
   * No views are exposed as fields, so the constructor only forwards its arguments to
   * ViewDataBinding.
   */
  protected ItemNewCommentTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemNewCommentTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewCommentTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewCommentTitleBinding>inflateInternal(inflater, R.layout.item_new_comment_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewCommentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewCommentTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false mean the root view comes back detached, for the caller
    // to add.
    return ViewDataBinding.<ItemNewCommentTitleBinding>inflateInternal(inflater, R.layout.item_new_comment_title, null, false, component);
  }

  public static ItemNewCommentTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewCommentTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for this layout id to the concrete type.
    return (ItemNewCommentTitleBinding)bind(component, view, R.layout.item_new_comment_title);
  }
}
