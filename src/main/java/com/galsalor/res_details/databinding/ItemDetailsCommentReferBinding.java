/*
 * Exposes the comment-refer item layout's TextView as a typed field and offers static factories
 * that inflate that layout or bind a view already inflated from it. The convenience overloads pass
 * the default DataBindingComponent to the deprecated ones, which give ViewDataBinding the layout
 * resource.
 */
package com.galsalor.res_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galsalor.res_details.R;

public abstract class ItemDetailsCommentReferBinding extends ViewDataBinding {
  /**
   * Assigned once from the view that the subclass maps to slot 1.
   */
  @NonNull
  public final TextView tvReferContent;

  protected ItemDetailsCommentReferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvReferContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvReferContent = tvReferContent;
  }

  @NonNull
  public static ItemDetailsCommentReferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // getDefaultComponent is null unless an app-wide component has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDetailsCommentReferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; then no parent supplies layout parameters.
    return ViewDataBinding.<ItemDetailsCommentReferBinding>inflateInternal(inflater, R.layout.item_details_comment_refer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetailsCommentReferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDetailsCommentReferBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the caller attaches the returned root itself.
    return ViewDataBinding.<ItemDetailsCommentReferBinding>inflateInternal(inflater, R.layout.item_details_comment_refer, null, false, component);
  }

  public static ItemDetailsCommentReferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailsCommentReferBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already stored on the view, or creates one for the comment-refer layout.
    return (ItemDetailsCommentReferBinding)bind(component, view, R.layout.item_details_comment_refer);
  }
}
