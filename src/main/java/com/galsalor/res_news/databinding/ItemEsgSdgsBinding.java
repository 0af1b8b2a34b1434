/*
 * Gives typed access to the item_esg_sdgs layout and exposes its RecyclerView as rvSdgs. The
 * static factories either inflate the layout or wrap a view that is already inflated. Each one
 * ends in the library's inflateInternal or bind call with R.layout.item_esg_sdgs, and the
 * overloads without a component use DataBindingUtil's default. The subclass does the id lookup and
 * the rebind bookkeeping.
 */
package com.galsalor.res_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.res_news.R;

public abstract class ItemEsgSdgsBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and never replaced, so callers can keep the reference for the
   * binding's lifetime.
   */
  @NonNull
  public final RecyclerView rvSdgs;

  /**
   * _localFieldCount is the number of observable fields the base class will watch; the subclass
   * passes 0.
   */
  protected ItemEsgSdgsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSdgs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSdgs = rvSdgs;
  }

  @NonNull
  public static ItemEsgSdgsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, so this path and the deprecated one run the same
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEsgSdgsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters; the inflated view comes back
    // unattached.
    return ViewDataBinding.<ItemEsgSdgsBinding>inflateInternal(inflater, R.layout.item_esg_sdgs, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEsgSdgsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEsgSdgsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return ViewDataBinding.<ItemEsgSdgsBinding>inflateInternal(inflater, R.layout.item_esg_sdgs, null, false, component);
  }

  public static ItemEsgSdgsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEsgSdgsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library producing the binding class registered for the item_esg_sdgs
    // layout id.
    return (ItemEsgSdgsBinding)bind(component, view, R.layout.item_esg_sdgs);
  }
}
