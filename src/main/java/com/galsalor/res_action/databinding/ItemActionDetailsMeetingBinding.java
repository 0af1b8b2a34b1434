/*
 * Gives typed access to the item_action_details_meeting layout: two RecyclerViews, a tips TextView
 * and a MeetingViewPager, each exposed as a public final field. The static inflate overloads all
 * reach ViewDataBinding.inflateInternal with this layout id. The bind overloads cast whatever the
 * base class returns for an already inflated view. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.galsalor.res_action.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.lib_action.view.MeetingViewPager;
import com.galsalor.res_action.R;

public abstract class ItemActionDetailsMeetingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvGrede1;

  @NonNull
  public final RecyclerView rvGrede2;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final MeetingViewPager vpMeetingList;

  /**
   * Parameters come in the order rvGrede1, rvGrede2, tvTips, vpMeetingList, which differs from the
   * slot order the implementation reads them from. Callers must match this order rather than the
   * layout's.
   */
  protected ItemActionDetailsMeetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvGrede1,
      RecyclerView rvGrede2,
      TextView tvTips,
      MeetingViewPager vpMeetingList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvGrede1 = rvGrede1;
    this.rvGrede2 = rvGrede2;
    this.tvTips = tvTips;
    this.vpMeetingList = vpMeetingList;
  }

  @NonNull
  public static ItemActionDetailsMeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so both paths inflate the
    // same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActionDetailsMeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The generic argument on inflateInternal fixes the return type, so no cast is needed here.
    return ViewDataBinding.<ItemActionDetailsMeetingBinding>inflateInternal(inflater, R.layout.item_action_details_meeting, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActionDetailsMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActionDetailsMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new root detached, for the caller to add
    // later.
    return ViewDataBinding.<ItemActionDetailsMeetingBinding>inflateInternal(inflater, R.layout.item_action_details_meeting, null, false, component);
  }

  public static ItemActionDetailsMeetingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActionDetailsMeetingBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses or creates the binding for a view already inflated from this layout and casts it to
    // this type.
    return (ItemActionDetailsMeetingBinding)bind(component, view, R.layout.item_action_details_meeting);
  }
}
