/*
 * Typed access to the channel list item layout through two fields, a RecyclerView and a TextView.
 * Static inflate overloads build a new view tree from item_channel_list, and bind wraps a view
 * that was already inflated from it. Overloads without a component use DataBindingUtil's default
 * one and forward to the deprecated variants, which pass this layout's id to the ViewDataBinding
 * library.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.res_news.R;

public abstract class ItemChannelListBinding extends ViewDataBinding {
  /**
   * Both fields are set once in the constructor, from views that ItemChannelListBindingImpl maps
   * from R.id.recycler_view and R.id.tv_tab.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTab;

  protected ItemChannelListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      TextView tvTab) {
    // The local field count is how many observable fields the base class watches; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvTab = tvTab;
  }

  @NonNull
  public static ItemChannelListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the inflated view joins root; otherwise root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChannelListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChannelListBinding>inflateInternal(inflater, R.layout.item_channel_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChannelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChannelListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the result has no parent and no parent layout parameters.
    return ViewDataBinding.<ItemChannelListBinding>inflateInternal(inflater, R.layout.item_channel_list, null, false, component);
  }

  public static ItemChannelListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChannelListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from item_channel_list.
    return (ItemChannelListBinding)bind(component, view, R.layout.item_channel_list);
  }
}
