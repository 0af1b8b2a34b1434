/*
 * Base type for the item_details_video layout, holding final references to its seven id'd views
 * and offering static factories. The inflate overloads without a component forward with
 * DataBindingUtil's default component. The component overloads inflate R.layout.item_details_video
 * through inflateInternal. bind wraps a view already inflated from that layout. A subclass passes
 * the views in this constructor's parameter order, already cast to their types.
 */
package com.galsalor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.galsalor.lib_common.view.live.LiveView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galsalor.lib_common.R;

public abstract class ItemDetailsVideoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout beginTimeLl;

  @NonNull
  public final TextView beginTimeShowText;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final LiveView liveView;

  @NonNull
  public final FrameLayout llVideo;

  @NonNull
  public final TextView replayText;

  /**
   * _localFieldCount tells the parent how many observable fields the binding tracks. The views
   * must already be cast by the caller, because the fields are final and are set only here.
   */
  protected ItemDetailsVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout beginTimeLl,
      TextView beginTimeShowText,
      ImageView ivCover,
      ImageView ivStart,
      LiveView liveView,
      FrameLayout llVideo,
      TextView replayText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beginTimeLl = beginTimeLl;
    this.beginTimeShowText = beginTimeShowText;
    this.ivCover = ivCover;
    this.ivStart = ivStart;
    this.liveView = liveView;
    this.llVideo = llVideo;
    this.replayText = replayText;
  }

  @NonNull
  public static ItemDetailsVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root. With false, root only supplies the layout
    // params, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDetailsVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component may be null, which is also what getDefaultComponent yields when no default was
    // set.
    return ViewDataBinding.<ItemDetailsVideoBinding>inflateInternal(inflater, R.layout.item_details_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetailsVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDetailsVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent here, so the root view's layout_ attributes have nothing to resolve
    // against and the view is not attached.
    return ViewDataBinding.<ItemDetailsVideoBinding>inflateInternal(inflater, R.layout.item_details_video, null, false, component);
  }

  public static ItemDetailsVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailsVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_details_video. The cast assumes the binding built for that
    // layout is of this type.
    return (ItemDetailsVideoBinding)bind(component, view, R.layout.item_details_video);
  }
}
