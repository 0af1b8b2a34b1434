/*
 * Typed wrapper for the channel child item layout, exposing its one TextView. The static inflate
 * and bind overloads let callers create a binding by inflating item_channel_child or by wrapping a
 * view already inflated from it. The short forms add DataBindingUtil's default component and
 * delegate to the deprecated forms, which call into ViewDataBinding with this layout's id.
 */
package com.galsalor.res_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galsalor.res_news.R;

public abstract class ItemChannelChildBinding extends ViewDataBinding {
  /**
   * Assigned once; ItemChannelChildBindingImpl passes the view mapped from R.id.btn_channel.
   */
  @NonNull
  public final TextView btnChannel;

  protected ItemChannelChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnChannel) {
    // The local field count tells the base class how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChannel = btnChannel;
  }

  @NonNull
  public static ItemChannelChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChannelChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChannelChildBinding>inflateInternal(inflater, R.layout.item_channel_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChannelChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChannelChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the returned view is unattached.
    return ViewDataBinding.<ItemChannelChildBinding>inflateInternal(inflater, R.layout.item_channel_child, null, false, component);
  }

  public static ItemChannelChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChannelChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view came from item_channel_child.
    return (ItemChannelChildBinding)bind(component, view, R.layout.item_channel_child);
  }
}
