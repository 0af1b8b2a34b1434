/*
 * Gives typed access to the RecyclerView in the fragment_action_details_list_meeting layout,
 * either by inflating that layout or by attaching to a view already inflated from it. Each factory
 * without a component argument passes DataBindingUtil's default component to the overload that
 * takes one. That overload hands this layout id to ViewDataBinding, which builds the concrete
 * binding.
 */
package com.galsalor.res_action.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.res_action.R;

public abstract class FragmentActionDetailsListMeetingBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor, so callers reach the list without a findViewById lookup on
   * every use.
   */
  @NonNull
  public final RecyclerView rvMeeting;

  protected FragmentActionDetailsListMeetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvMeeting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMeeting = rvMeeting;
  }

  @NonNull
  public static FragmentActionDetailsListMeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view
    // later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActionDetailsListMeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentActionDetailsListMeetingBinding>inflateInternal(inflater, R.layout.fragment_action_details_list_meeting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActionDetailsListMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view is neither attached nor given a parent's layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActionDetailsListMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentActionDetailsListMeetingBinding>inflateInternal(inflater, R.layout.fragment_action_details_list_meeting, null, false, component);
  }

  public static FragmentActionDetailsListMeetingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActionDetailsListMeetingBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by this layout's id, so view is expected to be the root of that layout.
    return (FragmentActionDetailsListMeetingBinding)bind(component, view, R.layout.fragment_action_details_list_meeting);
  }
}
