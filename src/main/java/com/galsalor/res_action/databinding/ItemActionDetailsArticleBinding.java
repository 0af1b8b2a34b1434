/*
 * Gives typed access to the cover image, the video-status icon and the title text of the
 * item_action_details_article layout. It gets that access by inflating the layout or by binding to
 * a view already built from it. Component-free overloads fill in DataBindingUtil's default
 * component and delegate. The delegated call passes this layout id to ViewDataBinding, which
 * builds the concrete binding.
 */
package com.galsalor.res_action.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galsalor.res_action.R;

public abstract class ItemActionDetailsArticleBinding extends ViewDataBinding {
  /**
   * Both image fields are ImageView, so mixing them up when building the binding would not fail to
   * compile.
   */
  @NonNull
  public final ImageView iconVideoStatus;

  @NonNull
  public final ImageView ivCover;

  /**
   * Title text view, assigned once by the constructor.
   */
  @NonNull
  public final TextView tvTitle;

  protected ItemActionDetailsArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconVideoStatus,
      ImageView ivCover,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconVideoStatus = iconVideoStatus;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemActionDetailsArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot is forwarded unchanged; with false, the caller attaches the item itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActionDetailsArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemActionDetailsArticleBinding>inflateInternal(inflater, R.layout.item_action_details_article, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActionDetailsArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActionDetailsArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemActionDetailsArticleBinding>inflateInternal(inflater, R.layout.item_action_details_article, null, false, component);
  }

  public static ItemActionDetailsArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActionDetailsArticleBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by this layout's id, so view should be an article item's root.
    return (ItemActionDetailsArticleBinding)bind(component, view, R.layout.item_action_details_article);
  }
}
