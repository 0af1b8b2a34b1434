/*
 * Exposes the subscription screen's views as final fields: the included title bar, the
 * subscription bar, the subscription list, the detail, price, type and total price texts, and the
 * single-subscription container. Static inflate and bind factories cover
 * activity_subscription_newspaper. Overloads without a component pass DataBindingUtil's default
 * component on, so every path ends in the same layout resource. A subclass fills the fields
 * through the protected constructor, and they stay fixed for the binding's lifetime.
 */
package com.galsalor.mylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.galsalor.lib_common.databinding.BaseTitleBinding;
import com.galsalor.mylibrary.R;

public abstract class ActivitySubscriptionNewspaperBinding extends ViewDataBinding {
  @NonNull
  public final BaseTitleBinding include;

  @NonNull
  public final LinearLayout llSubscription;

  @NonNull
  public final RecyclerView rvSubsciptionList;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvPrice;

  /**
   * Declared a LinearLayout despite the tv prefix, so code must treat it as a container, not a
   * TextView.
   */
  @NonNull
  public final LinearLayout tvSingleSubscription;

  @NonNull
  public final TextView tvSubsciptionType;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Each view argument must be passed in this declared order; swapping two TextViews would compile
   * yet bind the wrong widget.
   */
  protected ActivitySubscriptionNewspaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTitleBinding include,
      LinearLayout llSubscription,
      RecyclerView rvSubsciptionList,
      TextView tvDetails,
      TextView tvPrice,
      LinearLayout tvSingleSubscription,
      TextView tvSubsciptionType,
      TextView tvTotalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.llSubscription = llSubscription;
    this.rvSubsciptionList = rvSubsciptionList;
    this.tvDetails = tvDetails;
    this.tvPrice = tvPrice;
    this.tvSingleSubscription = tvSingleSubscription;
    this.tvSubsciptionType = tvSubsciptionType;
    this.tvTotalPrice = tvTotalPrice;
  }

  @NonNull
  public static ActivitySubscriptionNewspaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to the given parent at once; with false,
    // the parent only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubscriptionNewspaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySubscriptionNewspaperBinding>inflateInternal(inflater, R.layout.activity_subscription_newspaper, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubscriptionNewspaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubscriptionNewspaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySubscriptionNewspaperBinding>inflateInternal(inflater, R.layout.activity_subscription_newspaper, null, false, component);
  }

  public static ActivitySubscriptionNewspaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubscriptionNewspaperBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns a binding only for a view inflated from this layout; DataBinderMapperImpl rejects a
    // tag naming another layout.
    return (ActivitySubscriptionNewspaperBinding)bind(component, view, R.layout.activity_subscription_newspaper);
  }
}
