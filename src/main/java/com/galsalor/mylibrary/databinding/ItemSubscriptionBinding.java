/*
 * Declares the binding for the item_subscription layout, which holds references to four TextViews
 * and offers static factories to inflate that layout or wrap a view already inflated from it. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.item_subscription. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to their
 * component-taking twin. The class is abstract: a subclass constructor finds the views and passes
 * them to the protected constructor, which fills the public fields once.
 */
package com.galsalor.mylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galsalor.mylibrary.R;

public abstract class ItemSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRecommended;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses pass in the views they found. _localFieldCount is the number of observable fields
   * the binding tracks, and it goes unchanged to ViewDataBinding.
   */
  protected ItemSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvOriginalPrice, TextView tvPrice, TextView tvRecommended, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvRecommended = tvRecommended;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated view is not added to root, and root only supplies
    // layout parameters. The layout inflated here is always item_subscription, whatever the caller
    // passes.
    return ViewDataBinding.<ItemSubscriptionBinding>inflateInternal(inflater, R.layout.item_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned view is detached and the caller must add
    // it to a hierarchy.
    return ViewDataBinding.<ItemSubscriptionBinding>inflateInternal(inflater, R.layout.item_subscription, null, false, component);
  }

  public static ItemSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the view and the item_subscription layout id, then casts the result
    // to this type.
    return (ItemSubscriptionBinding)bind(component, view, R.layout.item_subscription);
  }
}
