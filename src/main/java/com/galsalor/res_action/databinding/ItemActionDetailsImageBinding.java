/*
 * Gives typed access to the single cover image of the item_action_details_image layout, by
 * inflating the layout or by binding to a view already inflated from it. Factories without a
 * component use DataBindingUtil's default component and forward. The forwarded overload passes
 * this layout id to ViewDataBinding, which builds the concrete binding.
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

public abstract class ItemActionDetailsImageBinding extends ViewDataBinding {
  /**
   * The only view field, assigned once by the constructor.
   */
  @NonNull
  public final ImageView ivCover;

  protected ItemActionDetailsImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
  }

  @NonNull
  public static ItemActionDetailsImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot is passed through; with false, the caller adds the item to root later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActionDetailsImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemActionDetailsImageBinding>inflateInternal(inflater, R.layout.item_action_details_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActionDetailsImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActionDetailsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemActionDetailsImageBinding>inflateInternal(inflater, R.layout.item_action_details_image, null, false, component);
  }

  public static ItemActionDetailsImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActionDetailsImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses this layout's id, so view should be an image item's root.
    return (ItemActionDetailsImageBinding)bind(component, view, R.layout.item_action_details_image);
  }
}
