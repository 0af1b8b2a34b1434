/*
 * Exposes the label text view of the item_topic_type_title layout through one final field, with
 * static factories to create the binding. Calls without a component use DataBindingUtil's default
 * component and go through deprecated overloads. Those overloads pass
 * R.layout.item_topic_type_title to ViewDataBinding.inflateInternal or bind.
 */
package com.galsalor.res_topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galsalor.res_topic.R;

public abstract class ItemTopicTypeTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLable;

  /**
   * The label reference is stored once and stays final.
   */
  protected ItemTopicTypeTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLable = tvLable;
  }

  @NonNull
  public static ItemTopicTypeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTopicTypeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_topic_type_title, attaching to root only when attachToRoot is true; root may
    // be null.
    return ViewDataBinding.<ItemTopicTypeTitleBinding>inflateInternal(inflater, R.layout.item_topic_type_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTopicTypeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTopicTypeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attaching, leaving the caller to add the returned root view.
    return ViewDataBinding.<ItemTopicTypeTitleBinding>inflateInternal(inflater, R.layout.item_topic_type_title, null, false, component);
  }

  public static ItemTopicTypeTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTopicTypeTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // bind chooses the binding for view from the item_topic_type_title layout id, and the result
    // is cast to this type.
    return (ItemTopicTypeTitleBinding)bind(component, view, R.layout.item_topic_type_title);
  }
}
