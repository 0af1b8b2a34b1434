/*
 * Declares the binding type for the activity_news_flash layout. It exposes an included title
 * binding, a SmartRefreshLayout and a RecyclerView. The non-deprecated inflate and bind overloads
 * fetch DataBindingUtil's default component and forward to deprecated twins. Those twins inflate
 * or bind against this layout's id. A subclass locates the views and the nested binding and passes
 * them through the protected constructor.
 */
package com.liyj.res_news_flash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.galsalor.lib_common.databinding.BaseTitleBinding;
import com.liyj.res_news_flash.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityNewsFlashBinding extends ViewDataBinding {
  /**
   * This field is a nested binding for an included layout, not a view. Its own views are reached
   * through it.
   */
  @NonNull
  public final BaseTitleBinding include;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvNewsList;

  /**
   * The parameter order (include, refresh layout, list) must match the order a subclass passes its
   * casts in.
   */
  protected ActivityNewsFlashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTitleBinding include,
      SmartRefreshLayout refreshLayout,
      RecyclerView rvNewsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.refreshLayout = refreshLayout;
    this.rvNewsList = rvNewsList;
  }

  @NonNull
  public static ActivityNewsFlashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsFlashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true adds the inflated layout to that parent.
    return ViewDataBinding.<ActivityNewsFlashBinding>inflateInternal(inflater, R.layout.activity_news_flash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewsFlashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsFlashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and returns the view unattached.
    return ViewDataBinding.<ActivityNewsFlashBinding>inflateInternal(inflater, R.layout.activity_news_flash, null, false, component);
  }

  public static ActivityNewsFlashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewsFlashBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from activity_news_flash.
    return (ActivityNewsFlashBinding)bind(component, view, R.layout.activity_news_flash);
  }
}
