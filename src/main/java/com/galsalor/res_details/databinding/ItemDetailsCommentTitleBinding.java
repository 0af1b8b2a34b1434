/*
 * Gives typed access to the layout R.layout.item_details_comment_title, exposing its one TextView
 * as tvName. Callers get an instance by inflating the layout or by wrapping an already inflated
 * view with bind. The overloads without a component argument forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent(), and those pass the layout id to ViewDataBinding.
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

public abstract class ItemDetailsCommentTitleBinding extends ViewDataBinding {
  /**
   * Text view with id tv_name; ItemDetailsCommentTitleBindingImpl finds it while scanning the
   * inflated tree and passes it in once.
   */
  @NonNull
  public final TextView tvName;

  protected ItemDetailsCommentTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    // _localFieldCount sizes the parent's table of observed fields; the shown subclass passes 0
    // because it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static ItemDetailsCommentTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters; when it is true, the
    // inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDetailsCommentTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDetailsCommentTitleBinding>inflateInternal(inflater, R.layout.item_details_comment_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetailsCommentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDetailsCommentTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the new root is neither attached nor given layout parameters
    // from a container.
    return ViewDataBinding.<ItemDetailsCommentTitleBinding>inflateInternal(inflater, R.layout.item_details_comment_title, null, false, component);
  }

  public static ItemDetailsCommentTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailsCommentTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for a view already inflated from this layout and casts it to this type.
    return (ItemDetailsCommentTitleBinding)bind(component, view, R.layout.item_details_comment_title);
  }
}
