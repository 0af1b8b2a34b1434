/*
 * Gives typed access to the eight views of the news_item_advertisement_image layout: image views,
 * a row container and several text views. The binding is made either by inflating the layout or by
 * attaching to a view already built from it. A subclass locates every view and passes them to the
 * constructor, which stores each in a final public field so callers reach them without id lookups.
 * Overloads without a component forward with DataBindingUtil's default component to the deprecated
 * overloads, which call ViewDataBinding with R.layout.news_item_advertisement_image.
 */
package com.galsalor.res_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galsalor.res_news.R;

public abstract class NewsItemAdvertisementImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAdvertisementPlayer;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLiveing;

  /**
   * llLiveing is a LinearLayout, while ivLiveing is an ImageView with a similar name; callers must
   * pick by type.
   */
  @NonNull
  public final LinearLayout llLiveing;

  @NonNull
  public final TextView tvAdType;

  @NonNull
  public final TextView tvAdvertisementNarration;

  @NonNull
  public final TextView tvAdvertisementTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow field-name order, not the layout's order, so a subclass must pass each view
   * under its matching name. Swapping two same-typed views, such as the four TextViews, would
   * compile but bind the wrong widgets.
   */
  protected NewsItemAdvertisementImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAdvertisementPlayer,
      ImageView ivCover,
      ImageView ivLiveing,
      LinearLayout llLiveing,
      TextView tvAdType,
      TextView tvAdvertisementNarration,
      TextView tvAdvertisementTag,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdvertisementPlayer = ivAdvertisementPlayer;
    this.ivCover = ivCover;
    this.ivLiveing = ivLiveing;
    this.llLiveing = llLiveing;
    this.tvAdType = tvAdType;
    this.tvAdvertisementNarration = tvAdvertisementNarration;
    this.tvAdvertisementTag = tvAdvertisementTag;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static NewsItemAdvertisementImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Root becomes the parent only when attachToRoot is true and root is non-null; otherwise it
    // just provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsItemAdvertisementImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsItemAdvertisementImageBinding>inflateInternal(inflater, R.layout.news_item_advertisement_image, root, attachToRoot, component);
  }

  @NonNull
  public static NewsItemAdvertisementImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsItemAdvertisementImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false leave the inflated view detached and without container layout
    // parameters.
    return ViewDataBinding.<NewsItemAdvertisementImageBinding>inflateInternal(inflater, R.layout.news_item_advertisement_image, null, false, component);
  }

  public static NewsItemAdvertisementImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsItemAdvertisementImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for views inflated from news_item_advertisement_image, since the
    // lookup is keyed by that layout id.
    return (NewsItemAdvertisementImageBinding)bind(component, view, R.layout.news_item_advertisement_image);
  }
}
