/*
 * Gives typed access to the bannerAdvertisement view of the news_item_advertisement_multiple
 * layout, typed as CycleViewPager from lib_common. The binding comes from inflating the layout or
 * from attaching to an existing view inflated from it. A subclass supplies the resolved view to
 * the constructor, which stores it in a final public field. Overloads without a component add
 * DataBindingUtil's default one and forward to the deprecated overloads, which call
 * ViewDataBinding with R.layout.news_item_advertisement_multiple.
 */
package com.galsalor.res_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galsalor.lib_common.view.banner.CycleViewPager;

import com.galsalor.res_news.R;

public abstract class NewsItemAdvertisementMultipleBinding extends ViewDataBinding {
  @NonNull
  public final CycleViewPager bannerAdvertisement;

  /**
   * The argument must already be the layout's banner_advertisement view, resolved by the subclass.
   */
  protected NewsItemAdvertisementMultipleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CycleViewPager bannerAdvertisement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerAdvertisement = bannerAdvertisement;
  }

  @NonNull
  public static NewsItemAdvertisementMultipleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated view is added to root; otherwise
    // root only shapes layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsItemAdvertisementMultipleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsItemAdvertisementMultipleBinding>inflateInternal(inflater, R.layout.news_item_advertisement_multiple, root, attachToRoot, component);
  }

  @NonNull
  public static NewsItemAdvertisementMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsItemAdvertisementMultipleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the view is detached and lacks container layout parameters.
    return ViewDataBinding.<NewsItemAdvertisementMultipleBinding>inflateInternal(inflater, R.layout.news_item_advertisement_multiple, null, false, component);
  }

  public static NewsItemAdvertisementMultipleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsItemAdvertisementMultipleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from news_item_advertisement_multiple, since the lookup is
    // keyed by that layout id.
    return (NewsItemAdvertisementMultipleBinding)bind(component, view, R.layout.news_item_advertisement_multiple);
  }
}
