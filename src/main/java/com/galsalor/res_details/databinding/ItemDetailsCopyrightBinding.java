/*
 * Gives typed access to the layout R.layout.item_details_copyright, whose one exposed view is the
 * TextView tvCopyright. An instance comes either from one of the inflate overloads or from bind on
 * an existing view. Each overload that omits the component argument delegates to its deprecated
 * twin with DataBindingUtil.getDefaultComponent(). The twin calls ViewDataBinding with this layout
 * id.
 */
package com.galsalor.res_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galsalor.res_details.R;

public abstract class ItemDetailsCopyrightBinding extends ViewDataBinding {
  /**
   * Text view with id tv_copyright, passed in once by ItemDetailsCopyrightBindingImpl after it
   * scans the inflated views.
   */
  @NonNull
  public final TextView tvCopyright;

  protected ItemDetailsCopyrightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCopyright) {
    // The shown subclass passes 0 for _localFieldCount, as it tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCopyright = tvCopyright;
  }

  @NonNull
  public static ItemDetailsCopyrightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or only takes its layout
    // parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDetailsCopyrightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDetailsCopyrightBinding>inflateInternal(inflater, R.layout.item_details_copyright, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetailsCopyrightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDetailsCopyrightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the view is built standalone, with no container supplying layout
    // parameters.
    return ViewDataBinding.<ItemDetailsCopyrightBinding>inflateInternal(inflater, R.layout.item_details_copyright, null, false, component);
  }

  public static ItemDetailsCopyrightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailsCopyrightBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout and casts the result to this type.
    return (ItemDetailsCopyrightBinding)bind(component, view, R.layout.item_details_copyright);
  }
}
