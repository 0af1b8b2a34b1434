/*
 * Gives typed access to the image_action_qr view of the item_action_details_qr layout, and
 * provides the static factories that build this binding. Overloads without a component fill in
 * DataBindingUtil's default component. The component-taking overloads call
 * ViewDataBinding.inflateInternal with this layout id, and bind wraps a view already inflated from
 * it. The constructor only stores the image view that a subclass finds in the layout.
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

public abstract class ItemActionDetailsQrBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageActionQr;

  /**
   * _localFieldCount sizes the parent's observable-field tracking; the subclass passes 0.
   */
  protected ItemActionDetailsQrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageActionQr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageActionQr = imageActionQr;
  }

  @NonNull
  public static ItemActionDetailsQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActionDetailsQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout parameters and the view is not
    // added to it.
    return ViewDataBinding.<ItemActionDetailsQrBinding>inflateInternal(inflater, R.layout.item_action_details_qr, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActionDetailsQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActionDetailsQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflated root gets no container layout parameters.
    return ViewDataBinding.<ItemActionDetailsQrBinding>inflateInternal(inflater, R.layout.item_action_details_qr, null, false, component);
  }

  public static ItemActionDetailsQrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActionDetailsQrBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for this layout id and view being of this type.
    return (ItemActionDetailsQrBinding)bind(component, view, R.layout.item_action_details_qr);
  }
}
