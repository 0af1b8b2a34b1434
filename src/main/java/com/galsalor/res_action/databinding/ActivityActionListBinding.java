/*
 * Base binding for the activity_action_list layout. It exposes the included title binding, a
 * RecyclerView and a SmartRefreshLayout as final fields. The static inflate and bind overloads
 * without a component use DataBindingUtil's default and delegate to the deprecated forms, which
 * pass R.layout.activity_action_list to ViewDataBinding's helpers; a subclass supplies the mapped
 * objects to the constructor.
 */
package com.galsalor.res_action.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.lib_common.databinding.BaseTitleBinding;
import com.galsalor.res_action.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityActionListBinding extends ViewDataBinding {
  /**
   * A binding rather than a view, so code reaches the title's views through this field.
   */
  @NonNull
  public final BaseTitleBinding include;

  @NonNull
  public final RecyclerView rvActionList;

  @NonNull
  public final SmartRefreshLayout srlLayout;

  protected ActivityActionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTitleBinding include,
      RecyclerView rvActionList,
      SmartRefreshLayout srlLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.rvActionList = rvActionList;
    this.srlLayout = srlLayout;
  }

  @NonNull
  public static ActivityActionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityActionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The inflated view is added to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityActionListBinding>inflateInternal(inflater, R.layout.activity_action_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityActionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityActionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view comes back unattached and the caller must add it.
    return ViewDataBinding.<ActivityActionListBinding>inflateInternal(inflater, R.layout.activity_action_list, null, false, component);
  }

  public static ActivityActionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityActionListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the helper which binding to build for view, and the result is cast to
    // this type.
    return (ActivityActionListBinding)bind(component, view, R.layout.activity_action_list);
  }
}
