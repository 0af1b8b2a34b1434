/*
 * Declares the typed handle for the fragment_esg layout and exposes a SmartRefreshLayout and a
 * RecyclerView as final fields. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.fragment_esg, and the bind overloads wrap an already inflated view. Variants
 * without a component argument fill in DataBindingUtil.getDefaultComponent(). The concrete
 * subclass supplies the views through the protected constructor.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.galsalor.res_news.R;

public abstract class FragmentEsgBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvEsg;

  protected FragmentEsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout,
      RecyclerView rvEsg) {
    // Forwards the component, the root and the field count, then stores the two views in the given
    // order.
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvEsg = rvEsg;
  }

  @NonNull
  public static FragmentEsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the view is added to root. Otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentEsgBinding>inflateInternal(inflater, R.layout.fragment_esg, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parentless inflation, so the result is detached.
    return ViewDataBinding.<FragmentEsgBinding>inflateInternal(inflater, R.layout.fragment_esg, null, false, component);
  }

  public static FragmentEsgBinding bind(@NonNull View view) {
    // Uses the default component on behalf of the caller.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEsgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_esg.
    return (FragmentEsgBinding)bind(component, view, R.layout.fragment_esg);
  }
}
