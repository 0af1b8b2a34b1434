/*
 * Gives typed access to the banner item layout through one CycleViewPager field, and offers static
 * ways to get a binding, either by inflating the layout or by attaching to a view already inflated
 * from it. Each overload without a component argument fills in DataBindingUtil's default component
 * and forwards to the deprecated overload, which hands this layout's resource id to the
 * ViewDataBinding library.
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

public abstract class ItemBannerBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; ItemBannerBindingImpl supplies the view found under
   * R.id.home_banner.
   */
  @NonNull
  public final CycleViewPager homeBanner;

  protected ItemBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CycleViewPager homeBanner) {
    // The count is the number of observable fields the base class tracks; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.homeBanner = homeBanner;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBannerBinding>inflateInternal(inflater, R.layout.item_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the view detached, with no parent layout parameters.
    return ViewDataBinding.<ItemBannerBinding>inflateInternal(inflater, R.layout.item_banner, null, false, component);
  }

  public static ItemBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_banner.
    return (ItemBannerBinding)bind(component, view, R.layout.item_banner);
  }
}
