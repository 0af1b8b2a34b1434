/*
 * Exposes the CycleViewPager of the item_depth_report_banner layout and builds this binding in two
 * ways: by inflating the layout, or by attaching to a view tree that was already inflated from it.
 * Each inflate or bind variant without a component argument fetches DataBindingUtil's default
 * component and forwards to its twin. The twin hands the layout id
 * R.layout.item_depth_report_banner to ViewDataBinding, which creates the concrete binding.
 */
package com.galsalor.res_depth_report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galsalor.lib_common.view.banner.CycleViewPager;
import com.galsalor.res_depth_report.R;

public abstract class ItemDepthReportBannerBinding extends ViewDataBinding {
  /**
   * The pager with id banner; the subclass fills it from slot 1 of the mapped views, so it is set
   * once in the constructor.
   */
  @NonNull
  public final CycleViewPager banner;

  protected ItemDepthReportBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CycleViewPager banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }

  @NonNull
  public static ItemDepthReportBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDepthReportBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, adds it to root only when attachToRoot is
    // true, and returns the binding of the new tree.
    return ViewDataBinding.<ItemDepthReportBannerBinding>inflateInternal(inflater, R.layout.item_depth_report_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDepthReportBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDepthReportBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false mean the returned root view is not attached; the caller must add it to
    // a container.
    return ViewDataBinding.<ItemDepthReportBannerBinding>inflateInternal(inflater, R.layout.item_depth_report_banner, null, false, component);
  }

  public static ItemDepthReportBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDepthReportBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from this layout, because the binding is built
    // for that layout id.
    return (ItemDepthReportBannerBinding)bind(component, view, R.layout.item_depth_report_banner);
  }
}
