/*
 * Exposes the cover image and three text views of item_video as public final fields. Static
 * factories inflate item_video or bind a view already inflated from it. The overloads without a
 * component supply DataBindingUtil's default component and call the deprecated ones, which go to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind keyed on R.layout.item_video.
 */
package com.galsalor.res_author.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galsalor.res_author.R;

public abstract class ItemVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWatchCount;

  /**
   * Stores the views in field-name order as a subclass passes them; only the root and the field
   * count go to the base class.
   */
  protected ItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover,
      TextView tvName,
      TextView tvTime,
      TextView tvWatchCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvWatchCount = tvWatchCount;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and it becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<ItemVideoBinding>inflateInternal(inflater, R.layout.item_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the root gets no parent layout parameters.
    return ViewDataBinding.<ItemVideoBinding>inflateInternal(inflater, R.layout.item_video, null, false, component);
  }

  public static ItemVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the item_video lookup returns this type.
    return (ItemVideoBinding)bind(component, view, R.layout.item_video);
  }
}
