/*
 * Declares the typed handle for the activity_news_channel layout. It exposes the binding of an
 * included base_title layout and a RecyclerView. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_news_channel, and the bind overloads wrap
 * an already inflated view. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. The concrete subclass passes the
 * include binding and the list through the protected constructor.
 */
package com.galsalor.res_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.lib_common.databinding.BaseTitleBinding;

import com.galsalor.res_news.R;

public abstract class ActivityNewsChannelBinding extends ViewDataBinding {
  /**
   * Holds the binding object of the included base_title layout, not a plain view, so its own views
   * are reached through it.
   */
  @NonNull
  public final BaseTitleBinding include;

  @NonNull
  public final RecyclerView rvChannelList;

  protected ActivityNewsChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTitleBinding include,
      RecyclerView rvChannelList) {
    // Forwards the component, the root and the field count, then stores the include binding and
    // the list as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.rvChannelList = rvChannelList;
  }

  @NonNull
  public static ActivityNewsChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewsChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. When it is false, root only
    // provides layout parameters.
    return ViewDataBinding.<ActivityNewsChannelBinding>inflateInternal(inflater, R.layout.activity_news_channel, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewsChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewsChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the layout comes back detached.
    return ViewDataBinding.<ActivityNewsChannelBinding>inflateInternal(inflater, R.layout.activity_news_channel, null, false, component);
  }

  public static ActivityNewsChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewsChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_news_channel.
    return (ActivityNewsChannelBinding)bind(component, view, R.layout.activity_news_channel);
  }
}
