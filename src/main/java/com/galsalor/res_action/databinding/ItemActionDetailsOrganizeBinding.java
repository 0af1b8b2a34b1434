/*
 * Gives typed access to the item_action_details_organize layout through its single rvOrganize
 * RecyclerView. Each inflate overload ends in ViewDataBinding.inflateInternal with this layout id.
 * The bind overloads cast the binding the base class produces for an existing view. Overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.galsalor.res_action.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.res_action.R;

public abstract class ItemActionDetailsOrganizeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvOrganize;

  /**
   * The local field count is the number of observable fields watched; the implementation passes 0.
   */
  protected ItemActionDetailsOrganizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvOrganize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvOrganize = rvOrganize;
  }

  @NonNull
  public static ItemActionDetailsOrganizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the component-taking overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActionDetailsOrganizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemActionDetailsOrganizeBinding>inflateInternal(inflater, R.layout.item_action_details_organize, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActionDetailsOrganizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActionDetailsOrganizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached and without parent layout params, so the caller must attach it.
    return ViewDataBinding.<ItemActionDetailsOrganizeBinding>inflateInternal(inflater, R.layout.item_action_details_organize, null, false, component);
  }

  public static ItemActionDetailsOrganizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActionDetailsOrganizeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class match the view to this layout; the result is cast to this
    // type.
    return (ItemActionDetailsOrganizeBinding)bind(component, view, R.layout.item_action_details_organize);
  }
}
