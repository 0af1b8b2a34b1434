/*
 * Gives typed access to five views of the item_news_information layout: two text views, two image
 * views and a frame. The binding is made by inflating the layout or by attaching to a view already
 * built from it. A subclass locates each view and passes it to the constructor, which stores it in
 * a final public field so callers never look views up by id. The short inflate and bind overloads
 * add DataBindingUtil's default component and delegate to the overloads marked deprecated, which
 * call ViewDataBinding with R.layout.item_news_information.
 */
package com.galsalor.res_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galsalor.res_news.R;

public abstract class ItemNewsInformationBinding extends ViewDataBinding {
  @NonNull
  public final TextView authorAndTime;

  @NonNull
  public final FrameLayout cardCover;

  @NonNull
  public final ImageView iconVideoStatus;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvArticleTitle;

  /**
   * Parameters arrive in field-name order, not layout order, so a subclass must match each
   * argument to its view by name.
   */
  protected ItemNewsInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authorAndTime,
      FrameLayout cardCover,
      ImageView iconVideoStatus,
      ImageView ivCover,
      TextView tvArticleTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorAndTime = authorAndTime;
    this.cardCover = cardCover;
    this.iconVideoStatus = iconVideoStatus;
    this.ivCover = ivCover;
    this.tvArticleTitle = tvArticleTitle;
  }

  @NonNull
  public static ItemNewsInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated item becomes a child of root;
    // otherwise root only shapes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewsInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewsInformationBinding>inflateInternal(inflater, R.layout.item_news_information, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewsInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewsInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root is detached and has no container layout parameters.
    return ViewDataBinding.<ItemNewsInformationBinding>inflateInternal(inflater, R.layout.item_news_information, null, false, component);
  }

  public static ItemNewsInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsInformationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view was inflated from item_news_information, since the
    // lookup is keyed by that layout id.
    return (ItemNewsInformationBinding)bind(component, view, R.layout.item_news_information);
  }
}
