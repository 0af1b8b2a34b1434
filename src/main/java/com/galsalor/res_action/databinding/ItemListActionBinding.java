/*
 * Gives typed access to the ivCover image of the item_list_action layout, and provides the static
 * factories that produce this binding. Overloads without a component supply DataBindingUtil's
 * default component. The component-taking overloads call ViewDataBinding.inflateInternal with this
 * layout id, and bind wraps a view already inflated from it. The constructor stores the image view
 * that a subclass finds in the layout.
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

public abstract class ItemListActionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  /**
   * _localFieldCount sizes observable-field tracking in the parent; the subclass passes 0.
   */
  protected ItemListActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
  }

  @NonNull
  public static ItemListActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters and the view stays detached.
    return ViewDataBinding.<ItemListActionBinding>inflateInternal(inflater, R.layout.item_list_action, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root has no container layout parameters.
    return ViewDataBinding.<ItemListActionBinding>inflateInternal(inflater, R.layout.item_list_action, null, false, component);
  }

  public static ItemListActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListActionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the binding found for this layout id and view to be of this type.
    return (ItemListActionBinding)bind(component, view, R.layout.item_list_action);
  }
}
