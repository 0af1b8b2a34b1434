/*
 * Typed handle on the fragment_search_before layout, whose only id'd view is the RecyclerView
 * rvSearchList. The inflate overloads without a component fetch the default DataBindingComponent
 * and delegate to the deprecated overloads, which pass R.layout.fragment_search_before to
 * inflateInternal. bind casts the library's result for an already inflated view to this type.
 */
package com.galsalor.res_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.res_search.R;

public abstract class FragmentSearchBeforeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSearchList;

  /**
   * _localFieldCount goes straight to the base class; rvSearchList is supplied by the concrete
   * subclass.
   */
  protected FragmentSearchBeforeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSearchList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSearchList = rvSearchList;
  }

  @NonNull
  public static FragmentSearchBeforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBeforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchBeforeBinding>inflateInternal(inflater, R.layout.fragment_search_before, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBeforeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBeforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is returned unattached.
    return ViewDataBinding.<FragmentSearchBeforeBinding>inflateInternal(inflater, R.layout.fragment_search_before, null, false, component);
  }

  public static FragmentSearchBeforeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBeforeBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing R.layout.fragment_search_before selects this layout's case when the library resolves
    // the view to a binding.
    return (FragmentSearchBeforeBinding)bind(component, view, R.layout.fragment_search_before);
  }
}
