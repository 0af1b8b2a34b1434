/*
 * Gives typed access to four views of the item_topic_type_focus layout: an article title, an
 * author and time text, a cover image and a video status icon. Factory overloads without a
 * component pass DataBindingUtil's default component on to deprecated versions. Those versions
 * inflate or bind R.layout.item_topic_type_focus, and the protected constructor stores each view
 * once.
 */
package com.galsalor.res_topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galsalor.res_topic.R;

public abstract class ItemTopicTypeFocusBinding extends ViewDataBinding {
  @NonNull
  public final TextView authorAndTime;

  @NonNull
  public final ImageView iconVideoStatus;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvArticleTitle;

  /**
   * The parameter order is alphabetical by field, not the order of the views in the layout, so
   * callers must match it.
   */
  protected ItemTopicTypeFocusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authorAndTime,
      ImageView iconVideoStatus,
      ImageView ivCover,
      TextView tvArticleTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorAndTime = authorAndTime;
    this.iconVideoStatus = iconVideoStatus;
    this.ivCover = ivCover;
    this.tvArticleTitle = tvArticleTitle;
  }

  @NonNull
  public static ItemTopicTypeFocusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTopicTypeFocusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_topic_type_focus, attaching to root only when attachToRoot is true; root may
    // be null.
    return ViewDataBinding.<ItemTopicTypeFocusBinding>inflateInternal(inflater, R.layout.item_topic_type_focus, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTopicTypeFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTopicTypeFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root view is added to a hierarchy by the
    // caller.
    return ViewDataBinding.<ItemTopicTypeFocusBinding>inflateInternal(inflater, R.layout.item_topic_type_focus, null, false, component);
  }

  public static ItemTopicTypeFocusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTopicTypeFocusBinding bind(@NonNull View view, @Nullable Object component) {
    // bind picks the binding for view from the item_topic_type_focus layout id, and the result is
    // cast to this type.
    return (ItemTopicTypeFocusBinding)bind(component, view, R.layout.item_topic_type_focus);
  }
}
