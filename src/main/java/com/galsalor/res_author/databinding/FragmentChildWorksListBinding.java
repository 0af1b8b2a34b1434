/*
 * Declares the single typed field of the fragment_child_works_list layout, a RecyclerView, along
 * with the static calls that inflate or bind it. The overloads without a component fill in
 * DataBindingUtil's default component. They then reach inflateInternal or bind with this layout's
 * resource id and return the result as this type.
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

public abstract class FragmentChildWorksListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvWorksList;

  /**
   * The RecyclerView is stored once and stays the same for the life of the binding.
   */
  protected FragmentChildWorksListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvWorksList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvWorksList = rvWorksList;
  }

  @NonNull
  public static FragmentChildWorksListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChildWorksListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new view is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentChildWorksListBinding>inflateInternal(inflater, R.layout.fragment_child_works_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChildWorksListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChildWorksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached view tree with no parent.
    return ViewDataBinding.<FragmentChildWorksListBinding>inflateInternal(inflater, R.layout.fragment_child_works_list, null, false, component);
  }

  public static FragmentChildWorksListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChildWorksListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from fragment_child_works_list.
    return (FragmentChildWorksListBinding)bind(component, view, R.layout.fragment_child_works_list);
  }
}
