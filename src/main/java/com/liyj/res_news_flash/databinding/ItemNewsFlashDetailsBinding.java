/*
 * Declares the binding type for the item_news_flash_details layout. It exposes two LinearLayout
 * containers and five TextViews for the title, narration, day, time and year-and-month. The
 * non-deprecated inflate and bind overloads fetch DataBindingUtil's default component and forward
 * to deprecated twins. Those twins inflate or bind with this layout's id. A subclass supplies
 * every view through the protected constructor.
 */
package com.liyj.res_news_flash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.liyj.res_news_flash.R;

public abstract class ItemNewsFlashDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cardDate;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvNarration;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYearAndMonth;

  /**
   * The field named view holds a LinearLayout and is separate from the root view passed to the
   * constructor.
   */
  @NonNull
  public final LinearLayout view;

  /**
   * Views are passed in alphabetical field order. Four of the TextView parameters are adjacent and
   * share a type, so a caller that swaps them still compiles.
   */
  protected ItemNewsFlashDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cardDate,
      TextView tvDay,
      TextView tvNarration,
      TextView tvTime,
      TextView tvTitle,
      TextView tvYearAndMonth,
      LinearLayout view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardDate = cardDate;
    this.tvDay = tvDay;
    this.tvNarration = tvNarration;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvYearAndMonth = tvYearAndMonth;
    this.view = view;
  }

  @NonNull
  public static ItemNewsFlashDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsFlashDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true adds the inflated layout to that parent.
    return ViewDataBinding.<ItemNewsFlashDetailsBinding>inflateInternal(inflater, R.layout.item_news_flash_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewsFlashDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsFlashDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and returns the view unattached.
    return ViewDataBinding.<ItemNewsFlashDetailsBinding>inflateInternal(inflater, R.layout.item_news_flash_details, null, false, component);
  }

  public static ItemNewsFlashDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsFlashDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from item_news_flash_details.
    return (ItemNewsFlashDetailsBinding)bind(component, view, R.layout.item_news_flash_details);
  }
}
