/*
 * Exposes the ivCover ImageView of item_search_image and offers static methods that either inflate
 * a new item_search_image tree or bind an existing one. Each path reaches ViewDataBinding with the
 * layout id R.layout.item_search_image, which decides the concrete binding returned. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.galsalor.res_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galsalor.res_search.R;

public abstract class ItemSearchImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  /**
   * ivCover is final and assigned here once, from the image view a subclass passes in.
   */
  protected ItemSearchImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
  }

  @NonNull
  public static ItemSearchImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the view to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchImageBinding>inflateInternal(inflater, R.layout.item_search_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchImageBinding>inflateInternal(inflater, R.layout.item_search_image, null, false, component);
  }

  public static ItemSearchImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_search_image.
    return (ItemSearchImageBinding)bind(component, view, R.layout.item_search_image);
  }
}
