/*
 * Gives typed access to the two line views and the label text of the item_action_deatils_title
 * layout, by inflating it or by binding to an existing root. Overloads without a component supply
 * DataBindingUtil's default component and forward. The forwarded call passes this layout id to
 * ViewDataBinding, which builds the concrete binding.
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

public abstract class ItemActionDeatilsTitleBinding extends ViewDataBinding {
  /**
   * leftLine and rightLine are typed as View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View leftLine;

  @NonNull
  public final View rightLine;

  /**
   * The label text view, set once by the constructor.
   */
  @NonNull
  public final TextView tvLable;

  protected ItemActionDeatilsTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View leftLine,
      View rightLine,
      TextView tvLable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftLine = leftLine;
    this.rightLine = rightLine;
    this.tvLable = tvLable;
  }

  @NonNull
  public static ItemActionDeatilsTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards attachToRoot unchanged; with false, root only lends layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActionDeatilsTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemActionDeatilsTitleBinding>inflateInternal(inflater, R.layout.item_action_deatils_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActionDeatilsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActionDeatilsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and with no parent, using the same layout id as every factory here.
    return ViewDataBinding.<ItemActionDeatilsTitleBinding>inflateInternal(inflater, R.layout.item_action_deatils_title, null, false, component);
  }

  public static ItemActionDeatilsTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActionDeatilsTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by this layout's id, so view should be a title item's root.
    return (ItemActionDeatilsTitleBinding)bind(component, view, R.layout.item_action_deatils_title);
  }
}
