/*
 * Exposes the nine views of the item_recommend layout as public final fields: a cover image, a
 * LinearLayout and seven text views. Static factories inflate item_recommend or bind a view
 * already built from it. Overloads without a component add DataBindingUtil's default component and
 * delegate to the deprecated overloads, which call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_recommend. The fields are set once, by a subclass such
 * as ItemRecommendBindingImpl, through the protected constructor.
 */
package com.galsalor.res_author.databinding;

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

import com.galsalor.res_author.R;

public abstract class ItemRecommendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final TextView tvLable;

  @NonNull
  public final TextView tvNarrate;

  @NonNull
  public final TextView tvPriceType;

  @NonNull
  public final TextView tvRetailPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipPrice;

  @NonNull
  public final TextView tvVouchers;

  /**
   * Views arrive in field-name order and are stored as given; _localFieldCount goes to the base
   * class, which tracks that many observed fields.
   */
  protected ItemRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover,
      LinearLayout llType,
      TextView tvLable,
      TextView tvNarrate,
      TextView tvPriceType,
      TextView tvRetailPrice,
      TextView tvTitle,
      TextView tvVipPrice,
      TextView tvVouchers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.llType = llType;
    this.tvLable = tvLable;
    this.tvNarrate = tvNarrate;
    this.tvPriceType = tvPriceType;
    this.tvRetailPrice = tvRetailPrice;
    this.tvTitle = tvTitle;
    this.tvVipPrice = tvVipPrice;
    this.tvVouchers = tvVouchers;
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the caller must add the returned root to root itself.
    return ViewDataBinding.<ItemRecommendBinding>inflateInternal(inflater, R.layout.item_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes neither a parent nor attachment, so the root gets no layout parameters from a parent.
    return ViewDataBinding.<ItemRecommendBinding>inflateInternal(inflater, R.layout.item_recommend, null, false, component);
  }

  public static ItemRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the item_recommend lookup yields this type.
    return (ItemRecommendBinding)bind(component, view, R.layout.item_recommend);
  }
}
