/*
 * Holds typed references to the views of the activity_topic layout and offers static ways to
 * create them. Each inflate or bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart. That counterpart hands
 * R.layout.activity_topic to ViewDataBinding.inflateInternal or bind, and the protected
 * constructor then sets the three final fields once.
 */
package com.galsalor.res_topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.lib_common.databinding.BaseTitleBinding;
import com.galsalor.res_topic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityTopicBinding extends ViewDataBinding {
  /**
   * Binding of the included title layout rather than a plain view, so its own fields and pending
   * bindings are reached through it.
   */
  @NonNull
  public final BaseTitleBinding include;

  @NonNull
  public final RecyclerView rvTopic;

  @NonNull
  public final SmartRefreshLayout srlLayout;

  /**
   * The fields are final, so a binding stays tied to the views it was built with for its whole
   * life.
   */
  protected ActivityTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTitleBinding include,
      RecyclerView rvTopic,
      SmartRefreshLayout srlLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.rvTopic = rvTopic;
    this.srlLayout = srlLayout;
  }

  @NonNull
  public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_topic under root and attaches it only when attachToRoot is true; root may
    // be null.
    return ViewDataBinding.<ActivityTopicBinding>inflateInternal(inflater, R.layout.activity_topic, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ActivityTopicBinding>inflateInternal(inflater, R.layout.activity_topic, null, false, component);
  }

  public static ActivityTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding to produce for view, and the result is cast back to
    // this type.
    return (ActivityTopicBinding)bind(component, view, R.layout.activity_topic);
  }
}
