/*
 * Typed handle on the activity_new_search layout: it keeps a final reference to each of the
 * layout's seven id'd views and offers static factories that either inflate the layout or wrap a
 * view that is already inflated. The inflate overloads without a component fetch the default
 * DataBindingComponent and delegate to the deprecated overloads, which pass
 * R.layout.activity_new_search to inflateInternal. bind hands the view and layout id to the
 * library's bind and casts the result to this type.
 */
package com.galsalor.res_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galsalor.res_search.R;

/**
 * Abstract; ActivityNewSearchBindingImpl fills these fields from the array of mapped views.
 */
public abstract class ActivityNewSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llHomeSearch;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * _localFieldCount goes straight to the base class; the Impl passes 0.
   */
  protected ActivityNewSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, TextView btnSearch, EditText etInput, FrameLayout flContent,
      ImageView ivClose, LinearLayout llHomeSearch, LinearLayout llSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSearch = btnSearch;
    this.etInput = etInput;
    this.flContent = flContent;
    this.ivClose = ivClose;
    this.llHomeSearch = llHomeSearch;
    this.llSearch = llSearch;
  }

  @NonNull
  public static ActivityNewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments follow LayoutInflater: a non-null root with attachToRoot
    // false only supplies layout params to the inflated view.
    return ViewDataBinding.<ActivityNewSearchBinding>inflateInternal(inflater, R.layout.activity_new_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is not attached and gets no layout params from a parent.
    return ViewDataBinding.<ActivityNewSearchBinding>inflateInternal(inflater, R.layout.activity_new_search, null, false, component);
  }

  public static ActivityNewSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing R.layout.activity_new_search selects this layout's case when the library resolves
    // the view to a binding.
    return (ActivityNewSearchBinding)bind(component, view, R.layout.activity_new_search);
  }
}
