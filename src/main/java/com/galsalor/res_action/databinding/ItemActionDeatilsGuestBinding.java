/*
 * Gives typed access to the header image and the two text views of the item_action_deatils_guest
 * layout. It gets that access by inflating the layout or by binding to a view already inflated
 * from it. Overloads without a component use DataBindingUtil's default component and forward to
 * the component overloads. Those overloads pass this layout id to ViewDataBinding, which builds
 * the concrete binding.
 */
package com.galsalor.res_action.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galsalor.res_action.R;

public abstract class ItemActionDeatilsGuestBinding extends ViewDataBinding {
  /**
   * The three view fields are set once by the constructor, in parameter order, and are never
   * reassigned.
   */
  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  protected ItemActionDeatilsGuestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHeader,
      TextView tvName,
      TextView tvPosition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeader = ivHeader;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
  }

  @NonNull
  public static ItemActionDeatilsGuestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes attachToRoot through unchanged, so the caller decides whether the inflated item joins
    // root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActionDeatilsGuestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemActionDeatilsGuestBinding>inflateInternal(inflater, R.layout.item_action_deatils_guest, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActionDeatilsGuestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActionDeatilsGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemActionDeatilsGuestBinding>inflateInternal(inflater, R.layout.item_action_deatils_guest, null, false, component);
  }

  public static ItemActionDeatilsGuestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActionDeatilsGuestBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses this layout's id, so view should be the root of a guest item.
    return (ItemActionDeatilsGuestBinding)bind(component, view, R.layout.item_action_deatils_guest);
  }
}
