/*
 * Gives typed access to the item_action_details_ipc layout through the tvIpc field. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id. Both bind overloads cast
 * the binding the base class returns for an existing view. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(), so callers can leave the component out.
 */
package com.galsalor.res_action.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galsalor.res_action.R;

public abstract class ItemActionDetailsIpcBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvIpc;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches; the
   * implementation passes 0.
   */
  protected ItemActionDetailsIpcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvIpc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvIpc = tvIpc;
  }

  @NonNull
  public static ItemActionDetailsIpcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, the parent only supplies layout params and the view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActionDetailsIpcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemActionDetailsIpcBinding>inflateInternal(inflater, R.layout.item_action_details_ipc, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActionDetailsIpcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActionDetailsIpcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root belongs to no view group and
    // gets no parent layout params.
    return ViewDataBinding.<ItemActionDetailsIpcBinding>inflateInternal(inflater, R.layout.item_action_details_ipc, null, false, component);
  }

  public static ItemActionDetailsIpcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActionDetailsIpcBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the base class can match the view to this layout; the result is then
    // cast to this type.
    return (ItemActionDetailsIpcBinding)bind(component, view, R.layout.item_action_details_ipc);
  }
}
