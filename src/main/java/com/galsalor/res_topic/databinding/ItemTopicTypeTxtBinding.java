/*
 * Typed access to the item_topic_type_txt layout. The inflate overloads build the view tree
 * together with its binding, and bind attaches a binding to a tree that already exists. tvContent
 * exposes the layout's text view. Each overload without a component argument passes
 * DataBindingUtil's default component to its deprecated twin, which passes
 * R.layout.item_topic_type_txt to ViewDataBinding.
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

public abstract class ItemTopicTypeTxtBinding extends ViewDataBinding {
  /**
   * Text view with id tv_content, taken by the concrete binding from slot 1 of its mapped view
   * array.
   */
  @NonNull
  public final TextView tvContent;

  protected ItemTopicTypeTxtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  @NonNull
  public static ItemTopicTypeTxtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // As with LayoutInflater, root supplies only layout params unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTopicTypeTxtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTopicTypeTxtBinding>inflateInternal(inflater, R.layout.item_topic_type_txt, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTopicTypeTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTopicTypeTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root stays detached and gets no
    // layout params from a container.
    return ViewDataBinding.<ItemTopicTypeTxtBinding>inflateInternal(inflater, R.layout.item_topic_type_txt, null, false, component);
  }

  public static ItemTopicTypeTxtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTopicTypeTxtBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class for this layout id through the registered
    // mappers, so the cast matches the layout passed here.
    return (ItemTopicTypeTxtBinding)bind(component, view, R.layout.item_topic_type_txt);
  }
}
