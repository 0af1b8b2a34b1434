/*
 * Base binding for the action_activity layout. It exposes a banner list, the included title
 * binding and an info text view as final fields. The static inflate and bind overloads without a
 * component use DataBindingUtil's default and delegate to the deprecated overloads, which hand
 * R.layout.action_activity to ViewDataBinding's helpers; a subclass supplies the mapped objects to
 * the constructor.
 */
package com.galsalor.res_action.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galsalor.lib_common.databinding.BaseTitleBinding;
import com.galsalor.lib_common.view.banner.BannerRecyclerView;
import com.galsalor.res_action.R;

public abstract class ActionActivityBinding extends ViewDataBinding {
  @NonNull
  public final BannerRecyclerView bannerAction;

  /**
   * The included title layout is exposed as its own binding, not as a view, so its views are
   * reached through this field.
   */
  @NonNull
  public final BaseTitleBinding include;

  @NonNull
  public final TextView tvInfo;

  protected ActionActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerRecyclerView bannerAction,
      BaseTitleBinding include,
      TextView tvInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerAction = bannerAction;
    this.include = include;
    this.tvInfo = tvInfo;
  }

  @NonNull
  public static ActionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true; root may be null.
    return ViewDataBinding.<ActionActivityBinding>inflateInternal(inflater, R.layout.action_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ActionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view is not attached and the caller must add it.
    return ViewDataBinding.<ActionActivityBinding>inflateInternal(inflater, R.layout.action_activity, null, false, component);
  }

  public static ActionActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding the helper builds for view, and the result is cast to this
    // type.
    return (ActionActivityBinding)bind(component, view, R.layout.action_activity);
  }
}
