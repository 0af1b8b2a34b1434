/*
 * Exposes the cover image of the item_topic_type_image layout and provides static ways to create
 * that binding. Overloads without a component argument pass DataBindingUtil's default component to
 * deprecated versions. Those versions call ViewDataBinding.inflateInternal or bind with
 * R.layout.item_topic_type_image, and the protected constructor then fills the single final field.
 */
package com.galsalor.res_topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galsalor.res_topic.R;

public abstract class ItemTopicTypeImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  /**
   * The image reference is set once here and is final afterwards.
   */
  protected ItemTopicTypeImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
  }

  @NonNull
  public static ItemTopicTypeImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTopicTypeImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_topic_type_image under root; it is attached only when attachToRoot is true,
    // and root may be null.
    return ViewDataBinding.<ItemTopicTypeImageBinding>inflateInternal(inflater, R.layout.item_topic_type_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTopicTypeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTopicTypeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root view.
    return ViewDataBinding.<ItemTopicTypeImageBinding>inflateInternal(inflater, R.layout.item_topic_type_image, null, false, component);
  }

  public static ItemTopicTypeImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTopicTypeImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding to return for view; the result is cast to this type.
    return (ItemTopicTypeImageBinding)bind(component, view, R.layout.item_topic_type_image);
  }
}
