/*
 * Gives typed access to the views of the activity_news_esg_list layout: the included title bar as
 * its own binding, the ESG RecyclerView and its SmartRefreshLayout. The static inflate overloads
 * all end in ViewDataBinding.inflateInternal with that layout id, and bind wraps a view that is
 * already inflated. The overloads without a component argument use DataBindingUtil's default
 * component.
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

public abstract class ActivityNewsEsgListBinding extends ViewDataBinding {
  /**
   * The included base_title layout comes as a nested binding, so its views are reached through
   * this field.
   */
  @NonNull
  public final BaseTitleBinding include;

  @NonNull
  public final RecyclerView rvEsgList;

  @NonNull
  public final SmartRefreshLayout srlLayout;

  /**
   * The subclass passes the views already cast, in this order; _localFieldCount is how many
   * observed fields it tracks.
   */
  protected ActivityNewsEsgListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTitleBinding include,
      RecyclerView rvEsgList,
      SmartRefreshLayout srlLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.rvEsgList = rvEsgList;
    this.srlLayout = srlLayout;
  }

  @NonNull
  public static ActivityNewsEsgListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewsEsgListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewsEsgListBinding>inflateInternal(inflater, R.layout.activity_news_esg_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewsEsgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewsEsgListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent here, so the root view gets no layout params until it is added somewhere.
    return ViewDataBinding.<ActivityNewsEsgListBinding>inflateInternal(inflater, R.layout.activity_news_esg_list, null, false, component);
  }

  public static ActivityNewsEsgListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewsEsgListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_news_esg_list; the layout id is passed so the lookup can
    // check that.
    return (ActivityNewsEsgListBinding)bind(component, view, R.layout.activity_news_esg_list);
  }
}
