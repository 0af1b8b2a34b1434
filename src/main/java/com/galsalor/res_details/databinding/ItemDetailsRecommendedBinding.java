/*
 * Gives typed access to the layout R.layout.item_details_recommended through two views: an
 * ImageView, ivHeader, and a TextView, tvRecommendedTitle. Callers inflate the layout or use bind
 * on a view already inflated from it. Each overload lacking a component argument supplies
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart, which hands the layout id
 * to ViewDataBinding. The constructor takes the image view first, while the scan in
 * ItemDetailsRecommendedBindingImpl places the title first.
 */
package com.galsalor.res_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galsalor.res_details.R;

public abstract class ItemDetailsRecommendedBinding extends ViewDataBinding {
  /**
   * Image view with id iv_header; it is the first constructor argument even though it has scan
   * slot 2.
   */
  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvRecommendedTitle;

  protected ItemDetailsRecommendedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHeader,
      TextView tvRecommendedTitle) {
    // The shown subclass passes 0 as _localFieldCount because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeader = ivHeader;
    this.tvRecommendedTitle = tvRecommendedTitle;
  }

  @NonNull
  public static ItemDetailsRecommendedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false only borrows root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDetailsRecommendedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDetailsRecommendedBinding>inflateInternal(inflater, R.layout.item_details_recommended, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetailsRecommendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDetailsRecommendedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent: the view is not attached and has no container layout parameters.
    return ViewDataBinding.<ItemDetailsRecommendedBinding>inflateInternal(inflater, R.layout.item_details_recommended, null, false, component);
  }

  public static ItemDetailsRecommendedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailsRecommendedBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view of this layout and casts the binding to this type.
    return (ItemDetailsRecommendedBinding)bind(component, view, R.layout.item_details_recommended);
  }
}
