/*
 * Typed access to the activity_home_newspaper_list layout, exposing the binding of an included
 * title layout and a RecyclerView as public final fields set only by the constructor. Overloads
 * without a component forward DataBindingUtil.getDefaultComponent(). Those with one pass
 * R.layout.activity_home_newspaper_list to ViewDataBinding.inflateInternal, or to
 * ViewDataBinding.bind, whose result is cast to this type.
 */
package com.galsalor.res_digital_newspaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.galsalor.lib_common.databinding.BaseTitleBinding;
import com.galsalor.lib_digital_newspaper.R;

public abstract class ActivityHomeNewspaperListBinding extends ViewDataBinding {
  /**
   * This is a nested binding, not a view: the title's own views are reached through its fields.
   */
  @NonNull
  public final BaseTitleBinding include;

  @NonNull
  public final RecyclerView rvList;

  /**
   * The subclass resolves both arguments before calling this constructor, and the fields cannot be
   * reassigned afterwards.
   */
  protected ActivityHomeNewspaperListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTitleBinding include,
      RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.rvList = rvList;
  }

  @NonNull
  public static ActivityHomeNewspaperListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeNewspaperListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only lends its layout parameters.
    return ViewDataBinding.<ActivityHomeNewspaperListBinding>inflateInternal(inflater, R.layout.activity_home_newspaper_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeNewspaperListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeNewspaperListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false return the root view unattached, for the caller to
    // place.
    return ViewDataBinding.<ActivityHomeNewspaperListBinding>inflateInternal(inflater, R.layout.activity_home_newspaper_list, null, false, component);
  }

  public static ActivityHomeNewspaperListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeNewspaperListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHomeNewspaperListBinding)bind(component, view, R.layout.activity_home_newspaper_list);
  }
}
