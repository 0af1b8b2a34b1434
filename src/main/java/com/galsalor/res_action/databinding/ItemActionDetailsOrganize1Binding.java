/*
 * Gives typed access to the item_action_details_organize1 layout: a RecyclerView and a title
 * TextView, both public final fields. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads cast the binding the
 * base class returns for an existing view. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() and delegate to the ones that take it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.res_action.R;

public abstract class ItemActionDetailsOrganize1Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvOrganize;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are rvOrganize then tvTitle. The implementation supplies them from slots 2 and 1,
   * so the argument order differs from slot order.
   */
  protected ItemActionDetailsOrganize1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvOrganize,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvOrganize = rvOrganize;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemActionDetailsOrganize1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, so both inflate paths use the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActionDetailsOrganize1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemActionDetailsOrganize1Binding>inflateInternal(inflater, R.layout.item_action_details_organize1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActionDetailsOrganize1Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActionDetailsOrganize1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The new root has no parent and no parent layout params until the caller adds it somewhere.
    return ViewDataBinding.<ItemActionDetailsOrganize1Binding>inflateInternal(inflater, R.layout.item_action_details_organize1, null, false, component);
  }

  public static ItemActionDetailsOrganize1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActionDetailsOrganize1Binding bind(@NonNull View view, @Nullable Object component) {
    // Supplies the layout id so the base class can match the view, then casts the result to this
    // type.
    return (ItemActionDetailsOrganize1Binding)bind(component, view, R.layout.item_action_details_organize1);
  }
}
