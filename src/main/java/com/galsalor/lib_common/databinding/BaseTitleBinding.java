/*
 * Holds the views of the base_title layout (back button, menu icon, divider line, outer
 * LinearLayout, inner RelativeLayout and title text) plus one bindable String variable. The static
 * inflate methods build the view tree from R.layout.base_title, and bind wraps a view tree that
 * already exists. The overloads without a component pass DataBindingUtil's default component to
 * the deprecated overloads, which do the real work. A concrete subclass must supply setTestBean
 * and find the views.
 */
package com.galsalor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galsalor.lib_common.R;

public abstract class BaseTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected String mTestBean;

  /**
   * Only stores the view references that the subclass has already looked up; _localFieldCount is
   * how many observable fields the base class tracks for change callbacks.
   */
  protected BaseTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ImageView ivMenu, View line, LinearLayout llLayout,
      RelativeLayout rlLayout, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.ivMenu = ivMenu;
    this.line = line;
    this.llLayout = llLayout;
    this.rlLayout = rlLayout;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations decide whether setting the value also marks the binding dirty or schedules a
   * rebind.
   */
  public abstract void setTestBean(@Nullable String testBean);

  @Nullable
  public String getTestBean() {
    return mTestBean;
  }

  @NonNull
  public static BaseTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseTitleBinding>inflateInternal(inflater, R.layout.base_title, root, attachToRoot, component);
  }

  @NonNull
  public static BaseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned root view has no parent, so the caller
    // must add binding.getRoot() to a container itself.
    return ViewDataBinding.<BaseTitleBinding>inflateInternal(inflater, R.layout.base_title, null, false, component);
  }

  public static BaseTitleBinding bind(@NonNull View view) {
    // The view should be the root of a tree inflated from base_title, since bind maps that
    // layout's ids.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (BaseTitleBinding)bind(component, view, R.layout.base_title);
  }
}
