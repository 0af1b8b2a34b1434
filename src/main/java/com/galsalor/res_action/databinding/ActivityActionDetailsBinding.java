/*
 * Base binding for the activity_action_details layout. It exposes the included title binding, an
 * ActionDetailsRecyclerView and a SmartRefreshLayout as final fields. The static inflate and bind
 * overloads without a component take DataBindingUtil's default and delegate to the deprecated
 * forms, which pass R.layout.activity_action_details to ViewDataBinding's helpers; a subclass
 * provides the mapped objects.
 */
package com.galsalor.res_action.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galsalor.lib_action.view.ActionDetailsRecyclerView;
import com.galsalor.lib_common.databinding.BaseTitleBinding;
import com.galsalor.res_action.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityActionDetailsBinding extends ViewDataBinding {
  /**
   * The include is a binding rather than a view, so the title's views are reached through this
   * field.
   */
  @NonNull
  public final BaseTitleBinding include;

  @NonNull
  public final ActionDetailsRecyclerView rvActionDetails;

  @NonNull
  public final SmartRefreshLayout srlLayout;

  protected ActivityActionDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTitleBinding include,
      ActionDetailsRecyclerView rvActionDetails,
      SmartRefreshLayout srlLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.rvActionDetails = rvActionDetails;
    this.srlLayout = srlLayout;
  }

  @NonNull
  public static ActivityActionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityActionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The new view is added to root only when attachToRoot is true, and root may be null
    // otherwise.
    return ViewDataBinding.<ActivityActionDetailsBinding>inflateInternal(inflater, R.layout.activity_action_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityActionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityActionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view is not attached and the caller must add it.
    return ViewDataBinding.<ActivityActionDetailsBinding>inflateInternal(inflater, R.layout.activity_action_details, null, false, component);
  }

  public static ActivityActionDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityActionDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding the helper builds for view, and the result is cast to this
    // type.
    return (ActivityActionDetailsBinding)bind(component, view, R.layout.activity_action_details);
  }
}
