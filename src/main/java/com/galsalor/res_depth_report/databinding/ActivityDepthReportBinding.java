/*
 * Exposes the parts of activity_depth_report as public final fields: the binding of an included
 * title layout, a RecyclerView and a SmartRefreshLayout. Static factories inflate
 * activity_depth_report or bind an existing view of it. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.galsalor.res_depth_report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.galsalor.lib_common.databinding.BaseTitleBinding;
import com.galsalor.res_depth_report.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityDepthReportBinding extends ViewDataBinding {
  @NonNull
  public final BaseTitleBinding include;

  @NonNull
  public final RecyclerView rvDepthReportList;

  @NonNull
  public final SmartRefreshLayout srlLayout;

  /**
   * Stores what a subclass passes; linking include as a child binding is done in the subclass
   * constructor.
   */
  protected ActivityDepthReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTitleBinding include,
      RecyclerView rvDepthReportList,
      SmartRefreshLayout srlLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.rvDepthReportList = rvDepthReportList;
    this.srlLayout = srlLayout;
  }

  @NonNull
  public static ActivityDepthReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDepthReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root or is only given root's
    // layout parameters.
    return ViewDataBinding.<ActivityDepthReportBinding>inflateInternal(inflater, R.layout.activity_depth_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDepthReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDepthReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDepthReportBinding>inflateInternal(inflater, R.layout.activity_depth_report, null, false, component);
  }

  public static ActivityDepthReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDepthReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the activity_depth_report lookup returns this type.
    return (ActivityDepthReportBinding)bind(component, view, R.layout.activity_depth_report);
  }
}
