/*
 * Typed handle on the esg cover item layout that exposes its one ImageView. Static inflate
 * overloads create the view tree from item_esg_cover, and bind attaches to a view already inflated
 * from it. The short overloads add DataBindingUtil's default component and delegate to the
 * deprecated ones, which give this layout's id to the ViewDataBinding library.
 */
package com.galsalor.res_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galsalor.res_news.R;

public abstract class ItemEsgCoverBinding extends ViewDataBinding {
  /**
   * Set once; ItemEsgCoverBindingImpl supplies the view under R.id.iv_cover.
   */
  @NonNull
  public final ImageView ivCover;

  protected ItemEsgCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover) {
    // The local field count is the number of observable fields the base class tracks; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
  }

  @NonNull
  public static ItemEsgCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root just for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEsgCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEsgCoverBinding>inflateInternal(inflater, R.layout.item_esg_cover, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEsgCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEsgCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and false, the returned view stays unattached.
    return ViewDataBinding.<ItemEsgCoverBinding>inflateInternal(inflater, R.layout.item_esg_cover, null, false, component);
  }

  public static ItemEsgCoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEsgCoverBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from item_esg_cover.
    return (ItemEsgCoverBinding)bind(component, view, R.layout.item_esg_cover);
  }
}
