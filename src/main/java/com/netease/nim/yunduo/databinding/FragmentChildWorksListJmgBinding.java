/*
 * Binding type for layout fragment_child_works_list_jmg, exposing its one id'd view, the
 * RecyclerView rvWorksList, as a public final field. The inflate and bind overloads without a
 * component add DataBindingUtil's default component and reach ViewDataBinding.inflateInternal or
 * bind with that layout id. FragmentChildWorksListJmgBindingImpl is the subclass that builds it.
 */
package com.netease.nim.yunduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;

public abstract class FragmentChildWorksListJmgBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvWorksList;

  /**
   * _localFieldCount counts the observable fields the subclass tracks; the subclass here passes 0.
   */
  protected FragmentChildWorksListJmgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvWorksList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvWorksList = rvWorksList;
  }

  @NonNull
  public static FragmentChildWorksListJmgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChildWorksListJmgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChildWorksListJmgBinding>inflateInternal(inflater, R.layout.fragment_child_works_list_jmg, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChildWorksListJmgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the layout's top view takes no layout
    // params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChildWorksListJmgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChildWorksListJmgBinding>inflateInternal(inflater, R.layout.fragment_child_works_list_jmg, null, false, component);
  }

  /**
   * Use on a view already inflated from fragment_child_works_list_jmg.
   */
  public static FragmentChildWorksListJmgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChildWorksListJmgBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChildWorksListJmgBinding)bind(component, view, R.layout.fragment_child_works_list_jmg);
  }
}
