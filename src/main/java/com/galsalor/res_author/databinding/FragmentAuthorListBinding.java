/*
 * Declares typed fields for the fragment_author_list layout, a RecyclerView and a
 * SmartRefreshLayout, along with the static calls that inflate or bind it. The inflate overloads
 * without a component fill in DataBindingUtil's default component. They then reach inflateInternal
 * with this layout's resource id. bind wraps an existing view and casts the result to this type.
 */
package com.galsalor.res_author.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.res_author.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentAuthorListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvAuthorList;

  @NonNull
  public final SmartRefreshLayout srlLayout;

  /**
   * Parameters follow field order, and both views are stored once and never reassigned.
   */
  protected FragmentAuthorListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvAuthorList,
      SmartRefreshLayout srlLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAuthorList = rvAuthorList;
    this.srlLayout = srlLayout;
  }

  @NonNull
  public static FragmentAuthorListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAuthorListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new view is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentAuthorListBinding>inflateInternal(inflater, R.layout.fragment_author_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAuthorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAuthorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached view tree with no parent.
    return ViewDataBinding.<FragmentAuthorListBinding>inflateInternal(inflater, R.layout.fragment_author_list, null, false, component);
  }

  public static FragmentAuthorListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAuthorListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_author_list.
    return (FragmentAuthorListBinding)bind(component, view, R.layout.fragment_author_list);
  }
}
