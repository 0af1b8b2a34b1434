/*
 * Typed handle on the fragment_search_after layout, holding its RecyclerView and its ViewPager.
 * The inflate overloads without a component fetch the default DataBindingComponent and delegate to
 * the deprecated overloads, which pass R.layout.fragment_search_after to inflateInternal. bind
 * wraps a view that is already inflated through the library's bind and casts the result to this
 * type.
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
import androidx.viewpager.widget.ViewPager;

import com.galsalor.res_search.R;

public abstract class FragmentSearchAfterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final ViewPager vpList;

  /**
   * The concrete FragmentSearchAfterBindingImpl supplies both views from its mapped array and
   * passes 0 for _localFieldCount.
   */
  protected FragmentSearchAfterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSearchResult, ViewPager vpList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSearchResult = rvSearchResult;
    this.vpList = vpList;
  }

  @NonNull
  public static FragmentSearchAfterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchAfterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchAfterBinding>inflateInternal(inflater, R.layout.fragment_search_after, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchAfterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchAfterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is returned unattached, with no
    // layout params from a parent.
    return ViewDataBinding.<FragmentSearchAfterBinding>inflateInternal(inflater, R.layout.fragment_search_after, null, false, component);
  }

  public static FragmentSearchAfterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchAfterBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing R.layout.fragment_search_after selects this layout's case when the library resolves
    // the view to a binding.
    return (FragmentSearchAfterBinding)bind(component, view, R.layout.fragment_search_after);
  }
}
