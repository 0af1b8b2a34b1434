/*
 * Exposes the article item layout's inner LinearLayout as a typed field and provides static
 * factories that inflate that layout or bind an existing view to it. The overloads without a
 * component pass DataBindingUtil's default one to the deprecated versions, which give the layout
 * resource to ViewDataBinding.
 */
package com.galsalor.res_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galsalor.res_details.R;

public abstract class ItemDetailsArticleBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor from the view that the subclass finds by id.
   */
  @NonNull
  public final LinearLayout llLayout;

  protected ItemDetailsArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLayout = llLayout;
  }

  @NonNull
  public static ItemDetailsArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // getDefaultComponent is null unless an app-wide component has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDetailsArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDetailsArticleBinding>inflateInternal(inflater, R.layout.item_details_article, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetailsArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDetailsArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the caller adds the returned root view to a container itself.
    return ViewDataBinding.<ItemDetailsArticleBinding>inflateInternal(inflater, R.layout.item_details_article, null, false, component);
  }

  public static ItemDetailsArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailsArticleBinding bind(@NonNull View view, @Nullable Object component) {
    // A view that already carries a binding gets that same binding back rather than a new one.
    return (ItemDetailsArticleBinding)bind(component, view, R.layout.item_details_article);
  }
}
