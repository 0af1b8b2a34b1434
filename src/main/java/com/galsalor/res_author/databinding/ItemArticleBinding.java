/*
 * Exposes the cover image and the two text views of the item_article layout as public final
 * fields. Its static factories either inflate that layout or wrap a view already inflated from it.
 * Every overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind, keyed on
 * R.layout.item_article, and the shorter overloads add DataBindingUtil's default component. The
 * fields are filled by a subclass constructor such as ItemArticleBindingImpl.
 */
package com.galsalor.res_author.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galsalor.res_author.R;

public abstract class ItemArticleBinding extends ViewDataBinding {
  @NonNull
  public final TextView authorAndTime;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvArticleTitle;

  /**
   * Only stores views that a subclass has already located; _localFieldCount tells the base class
   * how many observed fields to track.
   */
  protected ItemArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authorAndTime,
      ImageView ivCover,
      TextView tvArticleTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorAndTime = authorAndTime;
    this.ivCover = ivCover;
    this.tvArticleTitle = tvArticleTitle;
  }

  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ItemArticleBinding>inflateInternal(inflater, R.layout.item_article, root, attachToRoot, component);
  }

  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root without layout parameters
    // from any parent.
    return ViewDataBinding.<ItemArticleBinding>inflateInternal(inflater, R.layout.item_article, null, false, component);
  }

  public static ItemArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemArticleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the lookup for item_article returns this type.
    return (ItemArticleBinding)bind(component, view, R.layout.item_article);
  }
}
