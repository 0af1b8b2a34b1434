/*
 * Typed access to the item_newspaper layout through twelve public final view fields: two
 * ImageViews, a LinearLayout, two RelativeLayouts and seven TextViews. The protected constructor
 * receives them in the order the fields are declared and stores each once, so callers can read
 * them without findViewById. Inflating goes through ViewDataBinding.inflateInternal and binding an
 * existing view through ViewDataBinding.bind, both keyed by R.layout.item_newspaper; the shorter
 * overloads supply DataBindingUtil.getDefaultComponent().
 */
package com.galsalor.res_digital_newspaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galsalor.lib_digital_newspaper.R;

public abstract class ItemNewspaperBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAngleMark;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llMemberPrice;

  @NonNull
  public final RelativeLayout rlPrice;

  @NonNull
  public final RelativeLayout rlSubscription;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvLable1;

  @NonNull
  public final TextView tvLable2;

  @NonNull
  public final TextView tvNewspaperType;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPeriodical;

  @NonNull
  public final TextView tvSubscriptionStatus;

  /**
   * The twelve view arguments follow field declaration order, which is alphabetical. A subclass
   * must pass them in exactly this order, because several share a type and a swap among those
   * would still compile.
   */
  protected ItemNewspaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAngleMark,
      ImageView ivCover,
      LinearLayout llMemberPrice,
      RelativeLayout rlPrice,
      RelativeLayout rlSubscription,
      TextView tvCurrentPrice,
      TextView tvLable1,
      TextView tvLable2,
      TextView tvNewspaperType,
      TextView tvOriginalPrice,
      TextView tvPeriodical,
      TextView tvSubscriptionStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAngleMark = ivAngleMark;
    this.ivCover = ivCover;
    this.llMemberPrice = llMemberPrice;
    this.rlPrice = rlPrice;
    this.rlSubscription = rlSubscription;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvLable1 = tvLable1;
    this.tvLable2 = tvLable2;
    this.tvNewspaperType = tvNewspaperType;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPeriodical = tvPeriodical;
    this.tvSubscriptionStatus = tvSubscriptionStatus;
  }

  @NonNull
  public static ItemNewspaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewspaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; with false, a non-null root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemNewspaperBinding>inflateInternal(inflater, R.layout.item_newspaper, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewspaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewspaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view is created detached and without parent layout
    // parameters.
    return ViewDataBinding.<ItemNewspaperBinding>inflateInternal(inflater, R.layout.item_newspaper, null, false, component);
  }

  public static ItemNewspaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewspaperBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_newspaper layout, since the cast relies on the mapper
    // returning this type for that id.
    return (ItemNewspaperBinding)bind(component, view, R.layout.item_newspaper);
  }
}
