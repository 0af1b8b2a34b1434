/*
 * Gives typed access to the views of the activity_news_def_list layout: the included title bar as
 * its own binding, a SmartRefreshLayout and a RecyclerView. Every static inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and bind attaches to a view that is already
 * inflated. The overloads without a component argument pass DataBindingUtil's default component.
 */
package com.galsalor.lib_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.lib_common.databinding.BaseTitleBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.galsalor.lib_news.R;

public abstract class ActivityNewsDefListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView homeList;

  /**
   * The included base_title layout comes as a nested binding, so its views are reached through
   * this field rather than directly.
   */
  @NonNull
  public final BaseTitleBinding include;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The subclass supplies the views already cast, in this parameter order; _localFieldCount is the
   * number of observed fields it tracks.
   */
  protected ActivityNewsDefListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView homeList,
      BaseTitleBinding include,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeList = homeList;
    this.include = include;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityNewsDefListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new layout is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewsDefListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewsDefListBinding>inflateInternal(inflater, R.layout.activity_news_def_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewsDefListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewsDefListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent here, so the root view gets no layout params from one until it is added
    // somewhere.
    return ViewDataBinding.<ActivityNewsDefListBinding>inflateInternal(inflater, R.layout.activity_news_def_list, null, false, component);
  }

  public static ActivityNewsDefListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewsDefListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_news_def_list; the layout id is passed so the lookup can
    // check that.
    return (ActivityNewsDefListBinding)bind(component, view, R.layout.activity_news_def_list);
  }
}
