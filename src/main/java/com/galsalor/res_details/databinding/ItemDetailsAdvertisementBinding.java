/*
 * Exposes the advertisement item layout's ImageView as a typed field and offers static factories
 * that inflate that layout or attach to a view that is already inflated. The shorter overloads
 * supply the default DataBindingComponent and forward to the deprecated ones, which hand the
 * layout resource to ViewDataBinding to build the concrete binding.
 */
package com.galsalor.res_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galsalor.res_details.R;

public abstract class ItemDetailsAdvertisementBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view that the subclass looks up by id.
   */
  @NonNull
  public final ImageView ivAdvertisement;

  protected ItemDetailsAdvertisementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAdvertisement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdvertisement = ivAdvertisement;
  }

  @NonNull
  public static ItemDetailsAdvertisementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDetailsAdvertisementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters; when it is true, the
    // inflated view is also added to root.
    return ViewDataBinding.<ItemDetailsAdvertisementBinding>inflateInternal(inflater, R.layout.item_details_advertisement, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetailsAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDetailsAdvertisementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the view gets no layout parameters from a container and the caller
    // must attach it.
    return ViewDataBinding.<ItemDetailsAdvertisementBinding>inflateInternal(inflater, R.layout.item_details_advertisement, null, false, component);
  }

  public static ItemDetailsAdvertisementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailsAdvertisementBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already stored on the view if there is one; otherwise one is created for
    // this layout.
    return (ItemDetailsAdvertisementBinding)bind(component, view, R.layout.item_details_advertisement);
  }
}
