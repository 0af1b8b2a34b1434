/*
 * Exposes the cover image and three text views of the item_depth_report layout, and builds this
 * binding by inflating that layout or by binding to a view already inflated from it. Each short
 * inflate or bind overload fetches DataBindingUtil's default component and delegates to the
 * overload that takes one. That overload passes R.layout.item_depth_report to ViewDataBinding,
 * which returns the concrete binding.
 */
package com.galsalor.res_depth_report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galsalor.res_depth_report.R;

public abstract class ItemDepthReportBinding extends ViewDataBinding {
  /**
   * The four view fields are final and are assigned once in the constructor from the view slots
   * the subclass maps.
   */
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvAbstract;

  @NonNull
  public final TextView tvAuthorAndTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of the layout. The
   * subclass reorders the slots to match, so tvTitle gets slot 2 while tvAbstract gets slot 3.
   */
  protected ItemDepthReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover,
      TextView tvAbstract,
      TextView tvAuthorAndTime,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvAbstract = tvAbstract;
    this.tvAuthorAndTime = tvAuthorAndTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemDepthReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDepthReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated tree to root only when attachToRoot is true.
    return ViewDataBinding.<ItemDepthReportBinding>inflateInternal(inflater, R.layout.item_depth_report, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDepthReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDepthReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so layout parameters from a container are not applied and the
    // caller attaches the returned root.
    return ViewDataBinding.<ItemDepthReportBinding>inflateInternal(inflater, R.layout.item_depth_report, null, false, component);
  }

  public static ItemDepthReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDepthReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_depth_report.
    return (ItemDepthReportBinding)bind(component, view, R.layout.item_depth_report);
  }
}
