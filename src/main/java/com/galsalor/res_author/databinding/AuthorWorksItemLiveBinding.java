/*
 * Declares typed fields for the author_works_item_live layout, along with the static calls that
 * inflate or bind it. The views are two ImageViews, a LinearLayout and three TextViews. The
 * inflate overloads without a component fill in DataBindingUtil's default component and then reach
 * inflateInternal with this layout's id. bind wraps a view that already exists and casts the
 * result to this type.
 */
package com.galsalor.res_author.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galsalor.res_author.R;

public abstract class AuthorWorksItemLiveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLiveing;

  @NonNull
  public final LinearLayout llLiveing;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatchCount;

  /**
   * Parameters arrive in the same order as the fields, and each field is set once and never
   * reassigned.
   */
  protected AuthorWorksItemLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover,
      ImageView ivLiveing,
      LinearLayout llLiveing,
      TextView tvStatus,
      TextView tvTitle,
      TextView tvWatchCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.ivLiveing = ivLiveing;
    this.llLiveing = llLiveing;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvWatchCount = tvWatchCount;
  }

  @NonNull
  public static AuthorWorksItemLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AuthorWorksItemLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new view is added to root. With false, root only supplies layout
    // parameters, and a null root gives neither.
    return ViewDataBinding.<AuthorWorksItemLiveBinding>inflateInternal(inflater, R.layout.author_works_item_live, root, attachToRoot, component);
  }

  @NonNull
  public static AuthorWorksItemLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AuthorWorksItemLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached view tree with no parent, which suits callers that attach the view
    // themselves.
    return ViewDataBinding.<AuthorWorksItemLiveBinding>inflateInternal(inflater, R.layout.author_works_item_live, null, false, component);
  }

  public static AuthorWorksItemLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AuthorWorksItemLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from author_works_item_live.
    return (AuthorWorksItemLiveBinding)bind(component, view, R.layout.author_works_item_live);
  }
}
