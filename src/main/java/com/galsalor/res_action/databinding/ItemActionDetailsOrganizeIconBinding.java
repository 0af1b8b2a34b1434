/*
 * Gives typed access to the one image view in the item_action_details_organize_icon layout, and
 * provides the static ways to create that access. The inflate overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one. Those call
 * ViewDataBinding.inflateInternal with this layout id, while bind wraps a view that is already
 * inflated. A subclass finds the view in the layout and hands it to the constructor, which only
 * stores it in ivCover.
 */
package com.galsalor.res_action.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galsalor.res_action.R;

public abstract class ItemActionDetailsOrganizeIconBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  /**
   * The local field count sizes the parent's tracking of observable fields; the subclass passes 0,
   * since nothing here is observed.
   */
  protected ItemActionDetailsOrganizeIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
  }

  @NonNull
  public static ItemActionDetailsOrganizeIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActionDetailsOrganizeIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<ItemActionDetailsOrganizeIconBinding>inflateInternal(inflater, R.layout.item_action_details_organize_icon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActionDetailsOrganizeIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActionDetailsOrganizeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null here, so the inflated view gets no layout parameters from a container.
    return ViewDataBinding.<ItemActionDetailsOrganizeIconBinding>inflateInternal(inflater, R.layout.item_action_details_organize_icon, null, false, component);
  }

  public static ItemActionDetailsOrganizeIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActionDetailsOrganizeIconBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this layout id and view is of this type.
    return (ItemActionDetailsOrganizeIconBinding)bind(component, view, R.layout.item_action_details_organize_icon);
  }
}
