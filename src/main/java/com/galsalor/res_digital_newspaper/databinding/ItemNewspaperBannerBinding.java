/*
 * Typed access to the item_newspaper_banner layout, whose one exposed view is a CycleViewPager
 * from lib_common, set once by the constructor. Inflation runs through
 * ViewDataBinding.inflateInternal with R.layout.item_newspaper_banner, either under a given parent
 * or with none and attachToRoot false. bind casts the result of ViewDataBinding.bind for the same
 * id. Overloads without a component argument forward DataBindingUtil.getDefaultComponent().
 */
package com.galsalor.res_digital_newspaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galsalor.lib_common.view.banner.CycleViewPager;
import com.galsalor.lib_digital_newspaper.R;

public abstract class ItemNewspaperBannerBinding extends ViewDataBinding {
  /**
   * Declared non-null; the subclass fills it from the second mapped slot.
   */
  @NonNull
  public final CycleViewPager bannerProdCat;

  protected ItemNewspaperBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CycleViewPager bannerProdCat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerProdCat = bannerProdCat;
  }

  @NonNull
  public static ItemNewspaperBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewspaperBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root only supplies layout parameters.
    return ViewDataBinding.<ItemNewspaperBannerBinding>inflateInternal(inflater, R.layout.item_newspaper_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewspaperBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewspaperBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemNewspaperBannerBinding>inflateInternal(inflater, R.layout.item_newspaper_banner, null, false, component);
  }

  public static ItemNewspaperBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewspaperBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper accepts only a view tagged "layout/item_newspaper_banner_0" and throws for any
    // other tag.
    return (ItemNewspaperBannerBinding)bind(component, view, R.layout.item_newspaper_banner);
  }
}
