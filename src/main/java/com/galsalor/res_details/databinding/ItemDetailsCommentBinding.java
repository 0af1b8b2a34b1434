/*
 * Exposes seven views of the comment item layout as typed fields, among them a RecyclerView and
 * five TextViews, and offers static factories to inflate the layout or bind an existing view.
 * Overloads without a component use DataBindingUtil's default one and forward to the deprecated
 * versions, which give ViewDataBinding the layout resource.
 */
package com.galsalor.res_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.res_details.R;

public abstract class ItemDetailsCommentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHeader;

  /**
   * Only the reference is held; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvCommentRefer;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvName;

  /**
   * Parameters follow the alphabetical order of the field names, which is not the order of the
   * subclass's slots, so each argument must be taken from its own index.
   */
  protected ItemDetailsCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHeader,
      RecyclerView rvCommentRefer,
      TextView tvComment,
      TextView tvContent,
      TextView tvData,
      TextView tvLikeCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeader = ivHeader;
    this.rvCommentRefer = rvCommentRefer;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvData = tvData;
    this.tvLikeCount = tvLikeCount;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemDetailsCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDetailsCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters to the inflated view.
    return ViewDataBinding.<ItemDetailsCommentBinding>inflateInternal(inflater, R.layout.item_details_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetailsCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDetailsCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<ItemDetailsCommentBinding>inflateInternal(inflater, R.layout.item_details_comment, null, false, component);
  }

  public static ItemDetailsCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailsCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns a binding already stored on the view, or else creates one for the comment layout.
    return (ItemDetailsCommentBinding)bind(component, view, R.layout.item_details_comment);
  }
}
