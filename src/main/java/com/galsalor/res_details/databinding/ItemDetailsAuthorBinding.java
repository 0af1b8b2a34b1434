/*
 * Exposes four views of the author item layout, an ImageView and three TextViews, as typed fields
 * and offers static factories to inflate the layout or attach to an inflated view. The convenience
 * overloads supply the default DataBindingComponent and forward to the deprecated ones, which pass
 * the layout resource to ViewDataBinding.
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

public abstract class ItemDetailsAuthorBinding extends ViewDataBinding {
  /**
   * Filled from the view that the subclass maps to slot 1.
   */
  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvDescribe;

  /**
   * The subclass passes the four views already cast, and this constructor only stores them.
   */
  protected ItemDetailsAuthorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHeader,
      TextView tvAuthorName,
      TextView tvDepartment,
      TextView tvDescribe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeader = ivHeader;
    this.tvAuthorName = tvAuthorName;
    this.tvDepartment = tvDepartment;
    this.tvDescribe = tvDescribe;
  }

  @NonNull
  public static ItemDetailsAuthorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDetailsAuthorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If root is null, no layout parameters come from a parent, and attachToRoot has no container
    // to attach to.
    return ViewDataBinding.<ItemDetailsAuthorBinding>inflateInternal(inflater, R.layout.item_details_author, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetailsAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDetailsAuthorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent; the caller must add the returned root to a container.
    return ViewDataBinding.<ItemDetailsAuthorBinding>inflateInternal(inflater, R.layout.item_details_author, null, false, component);
  }

  public static ItemDetailsAuthorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailsAuthorBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already on the view if there is one; otherwise it creates one for the
    // author layout.
    return (ItemDetailsAuthorBinding)bind(component, view, R.layout.item_details_author);
  }
}
