/*
 * Gives typed access to the cover image and title text of the item_action_details_review layout,
 * and provides the static factories that create this binding. Overloads without a component
 * forward with DataBindingUtil's default component. The component-taking overloads call
 * ViewDataBinding.inflateInternal with this layout id, and bind wraps an already inflated view. A
 * subclass locates both views and passes them to the constructor, which only stores them.
 */
package com.galsalor.res_action.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galsalor.res_action.R;

public abstract class ItemActionDetailsReviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views must come in the order ivCover then tvTitle, matching the subclass's bindings slots
   * 1 and 2; _localFieldCount is 0 there.
   */
  protected ItemActionDetailsReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemActionDetailsReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActionDetailsReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and does not receive the new
    // view.
    return ViewDataBinding.<ItemActionDetailsReviewBinding>inflateInternal(inflater, R.layout.item_action_details_review, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActionDetailsReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActionDetailsReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container layout parameters are applied.
    return ViewDataBinding.<ItemActionDetailsReviewBinding>inflateInternal(inflater, R.layout.item_action_details_review, null, false, component);
  }

  public static ItemActionDetailsReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActionDetailsReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding resolved for this layout id and view is this type.
    return (ItemActionDetailsReviewBinding)bind(component, view, R.layout.item_action_details_review);
  }
}
