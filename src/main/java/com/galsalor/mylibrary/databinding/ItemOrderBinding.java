/*
 * Base binding for the item_order layout. It exposes the checked image view and two text views as
 * final fields, and it offers static inflate and bind entry points. The shorter overloads fill in
 * the default binding component and delegate to the deprecated ones, which pass
 * R.layout.item_order to ViewDataBinding's shared helpers; a subclass supplies the mapped views to
 * the constructor.
 */
package com.galsalor.mylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galsalor.mylibrary.R;

public abstract class ItemOrderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checked;

  @NonNull
  public final TextView tvPeriodical;

  @NonNull
  public final TextView tvPrice;

  /**
   * _localFieldCount is passed to the superclass unchanged; the subclass gives 0.
   */
  protected ItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checked,
      TextView tvPeriodical,
      TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checked = checked;
    this.tvPeriodical = tvPeriodical;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the inflater, so the new view is added to root only
    // when attachToRoot is true.
    return ViewDataBinding.<ItemOrderBinding>inflateInternal(inflater, R.layout.item_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated view is not attached to anything and the caller must add
    // it.
    return ViewDataBinding.<ItemOrderBinding>inflateInternal(inflater, R.layout.item_order, null, false, component);
  }

  public static ItemOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the helper which binding to build for view, and the result is cast to
    // this type.
    return (ItemOrderBinding)bind(component, view, R.layout.item_order);
  }
}
