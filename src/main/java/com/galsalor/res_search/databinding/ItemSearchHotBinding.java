/*
 * Exposes the tvHot and tvNumber text views of item_search_hot and provides factories that inflate
 * that layout or wrap an already inflated copy. All factories pass R.layout.item_search_hot to
 * ViewDataBinding, so that id selects the concrete binding. Overloads lacking a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.galsalor.res_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galsalor.res_search.R;

public abstract class ItemSearchHotBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvNumber;

  /**
   * The argument order is tvHot then tvNumber; a subclass must pass the views in that order,
   * whatever slots they occupy in its own bindings array.
   */
  protected ItemSearchHotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvHot,
      TextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHot = tvHot;
    this.tvNumber = tvNumber;
  }

  @NonNull
  public static ItemSearchHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchHotBinding>inflateInternal(inflater, R.layout.item_search_hot, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false mean the view is created detached and without parent
    // layout parameters.
    return ViewDataBinding.<ItemSearchHotBinding>inflateInternal(inflater, R.layout.item_search_hot, null, false, component);
  }

  public static ItemSearchHotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchHotBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result that the item_search_hot layout id maps to.
    return (ItemSearchHotBinding)bind(component, view, R.layout.item_search_hot);
  }
}
