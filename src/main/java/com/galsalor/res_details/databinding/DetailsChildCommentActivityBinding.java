/*
 * Exposes the views of the details_child_comment_activity layout: an input field, a RecyclerView
 * inside a SmartRefreshLayout, and the binding of an included title layout. Instances come from
 * inflating that layout or from binding a view already inflated from it. Overloads without a
 * component fetch DataBindingUtil's default component and delegate to the overloads that pass
 * R.layout.details_child_comment_activity to ViewDataBinding.
 */
package com.galsalor.res_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.lib_common.databinding.BaseTitleBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.galsalor.res_details.R;

public abstract class DetailsChildCommentActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInput;

  /**
   * The binding of the included base_title layout, not a view. The subclass forwards invalidation,
   * pending checks and lifecycle owner to it.
   */
  @NonNull
  public final BaseTitleBinding include;

  @NonNull
  public final RecyclerView rvList;

  /**
   * A SmartRefreshLayout, in contrast to the SwipeRefreshLayout srlLayout of the main details
   * layout.
   */
  @NonNull
  public final SmartRefreshLayout srlLayout;

  /**
   * Parameters are in field-name order. The subclass maps the slots to them, so etInput receives
   * slot 4.
   */
  protected DetailsChildCommentActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInput,
      BaseTitleBinding include,
      RecyclerView rvList,
      SmartRefreshLayout srlLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.include = include;
    this.rvList = rvList;
    this.srlLayout = srlLayout;
  }

  @NonNull
  public static DetailsChildCommentActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DetailsChildCommentActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated tree to root only when attachToRoot is true.
    return ViewDataBinding.<DetailsChildCommentActivityBinding>inflateInternal(inflater, R.layout.details_child_comment_activity, root, attachToRoot, component);
  }

  @NonNull
  public static DetailsChildCommentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DetailsChildCommentActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root must be attached by the caller.
    return ViewDataBinding.<DetailsChildCommentActivityBinding>inflateInternal(inflater, R.layout.details_child_comment_activity, null, false, component);
  }

  public static DetailsChildCommentActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailsChildCommentActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from details_child_comment_activity.
    return (DetailsChildCommentActivityBinding)bind(component, view, R.layout.details_child_comment_activity);
  }
}
