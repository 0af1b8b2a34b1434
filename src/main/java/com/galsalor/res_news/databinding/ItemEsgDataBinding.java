/*
 * Typed access to the esg data item layout through ten TextView fields, one per value shown in a
 * row. The static inflate overloads create the tree from item_esg_data, and bind wraps a view that
 * was already inflated from it. Overloads without a component fill in DataBindingUtil's default
 * component and forward to the deprecated forms, which pass this layout's id to the
 * ViewDataBinding library. The constructor takes the views sorted by field name, which is the
 * order the subclass must follow when it supplies them.
 */
package com.galsalor.res_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galsalor.res_news.R;

public abstract class ItemEsgDataBinding extends ViewDataBinding {
  /**
   * Every field is assigned once in the constructor from views that ItemEsgDataBindingImpl maps
   * from their R.id entries.
   */
  @NonNull
  public final TextView tvBusiness;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvEnergy;

  @NonNull
  public final TextView tvEnterpriseName;

  @NonNull
  public final TextView tvEnvironment;

  @NonNull
  public final TextView tvLabor;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvRisk;

  @NonNull
  public final TextView tvScore;

  protected ItemEsgDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBusiness,
      TextView tvCode,
      TextView tvEnergy,
      TextView tvEnterpriseName,
      TextView tvEnvironment,
      TextView tvLabor,
      TextView tvLevel,
      TextView tvProduct,
      TextView tvRisk,
      TextView tvScore) {
    // The local field count is how many observable fields the base class tracks; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBusiness = tvBusiness;
    this.tvCode = tvCode;
    this.tvEnergy = tvEnergy;
    this.tvEnterpriseName = tvEnterpriseName;
    this.tvEnvironment = tvEnvironment;
    this.tvLabor = tvLabor;
    this.tvLevel = tvLevel;
    this.tvProduct = tvProduct;
    this.tvRisk = tvRisk;
    this.tvScore = tvScore;
  }

  @NonNull
  public static ItemEsgDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root supplies only layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEsgDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEsgDataBinding>inflateInternal(inflater, R.layout.item_esg_data, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEsgDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEsgDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give a detached view with no parent layout parameters.
    return ViewDataBinding.<ItemEsgDataBinding>inflateInternal(inflater, R.layout.item_esg_data, null, false, component);
  }

  public static ItemEsgDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEsgDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from item_esg_data.
    return (ItemEsgDataBinding)bind(component, view, R.layout.item_esg_data);
  }
}
