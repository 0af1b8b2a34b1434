/*
 * Typed handle on the renew dialog layout, exposing its confirm and content text views. Every
 * inflate overload ends in inflateInternal with R.layout.dialog_renew. The two-argument bind casts
 * the result of binding an existing view to the same layout. Overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.galsalor.lib_buy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galsalor.lib_buy.R;

public abstract class DialogRenewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  /**
   * The subclass passes both text views already found in the inflated tree, so the final fields
   * are set once and never reassigned.
   */
  protected DialogRenewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvConfirm,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @NonNull
  public static DialogRenewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRenewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRenewBinding>inflateInternal(inflater, R.layout.dialog_renew, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRenewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRenewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the view is inflated detached, and the caller must
    // add it to a hierarchy.
    return ViewDataBinding.<DialogRenewBinding>inflateInternal(inflater, R.layout.dialog_renew, null, false, component);
  }

  public static DialogRenewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRenewBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRenewBinding)bind(component, view, R.layout.dialog_renew);
  }
}
