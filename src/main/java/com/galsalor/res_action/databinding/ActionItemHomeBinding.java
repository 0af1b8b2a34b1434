/*
 * Base binding for the action_item_home layout. It exposes a cover image, a status image, a layout
 * with its own image, and a title text view as final fields. Static inflate and bind overloads
 * without a component use DataBindingUtil's default and delegate to the deprecated ones, which
 * pass R.layout.action_item_home to ViewDataBinding's helpers; a subclass supplies the mapped
 * views.
 */
package com.galsalor.res_action.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galsalor.res_action.R;

public abstract class ActionItemHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLiveing;

  @NonNull
  public final ImageView ivStatus;

  /**
   * llLiveing is a container, and ivLiveing is mapped from a separate id of its own.
   */
  @NonNull
  public final LinearLayout llLiveing;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameters are in field-name order, which is not the slot order the subclass uses.
   */
  protected ActionItemHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover,
      ImageView ivLiveing,
      ImageView ivStatus,
      LinearLayout llLiveing,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.ivLiveing = ivLiveing;
    this.ivStatus = ivStatus;
    this.llLiveing = llLiveing;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActionItemHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActionItemHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the inflater, so root may be null only when
    // attachToRoot is false.
    return ViewDataBinding.<ActionItemHomeBinding>inflateInternal(inflater, R.layout.action_item_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActionItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActionItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view is not attached and the caller must add it.
    return ViewDataBinding.<ActionItemHomeBinding>inflateInternal(inflater, R.layout.action_item_home, null, false, component);
  }

  public static ActionItemHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionItemHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding the helper builds for view, and the result is cast to
    // this type.
    return (ActionItemHomeBinding)bind(component, view, R.layout.action_item_home);
  }
}
