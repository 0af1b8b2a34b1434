/*
 * Gives typed access to the three ImageView children of the news_item_observation layout and
 * offers static factories that create such a binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.news_item_observation, and every bind overload
 * ends in ViewDataBinding.bind with the same id, so the layout id alone selects the concrete
 * binding. Overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.galsalor.res_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galsalor.res_news.R;

public abstract class NewsItemObservationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView livePic1;

  @NonNull
  public final ImageView livePic2;

  @NonNull
  public final ImageView livePic3;

  /**
   * Stores the three image views handed in by a subclass, which finds them in the inflated tree
   * before calling this constructor, so the fields are final and set once.
   */
  protected NewsItemObservationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView livePic1,
      ImageView livePic2,
      ImageView livePic3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.livePic1 = livePic1;
    this.livePic2 = livePic2;
    this.livePic3 = livePic3;
  }

  @NonNull
  public static NewsItemObservationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsItemObservationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsItemObservationBinding>inflateInternal(inflater, R.layout.news_item_observation, root, attachToRoot, component);
  }

  @NonNull
  public static NewsItemObservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsItemObservationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NewsItemObservationBinding>inflateInternal(inflater, R.layout.news_item_observation, null, false, component);
  }

  public static NewsItemObservationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsItemObservationBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewsItemObservationBinding)bind(component, view, R.layout.news_item_observation);
  }
}
