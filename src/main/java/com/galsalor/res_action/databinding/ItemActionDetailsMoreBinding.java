/*
 * Gives typed access to the item_action_details_more layout through its tvMore field. The inflate
 * overloads all end in ViewDataBinding.inflateInternal with this layout id. The bind overloads
 * cast what the base class returns for a view already inflated from it. Overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent().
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

public abstract class ItemActionDetailsMoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMore;

  /**
   * The local field count tells the base class how many observable fields to track; the
   * implementation passes 0.
   */
  protected ItemActionDetailsMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMore = tvMore;
  }

  @NonNull
  public static ItemActionDetailsMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component on, so this overload and the next inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActionDetailsMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemActionDetailsMoreBinding>inflateInternal(inflater, R.layout.item_action_details_more, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActionDetailsMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the parent-taking overload with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActionDetailsMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is not attached to any parent, so the caller must add its root to a container.
    return ViewDataBinding.<ItemActionDetailsMoreBinding>inflateInternal(inflater, R.layout.item_action_details_more, null, false, component);
  }

  public static ItemActionDetailsMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActionDetailsMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class match the view before the result is cast to this type.
    return (ItemActionDetailsMoreBinding)bind(component, view, R.layout.item_action_details_more);
  }
}
