/*
 * Gives typed access to the four text views (title, time, theme, guest) of the
 * item_action_details_child_meeting layout. It gets that access by inflating the layout or by
 * binding to a view already inflated from it. Overloads without a component use DataBindingUtil's
 * default component and forward to the component overloads. Those pass this layout id to
 * ViewDataBinding, which builds the concrete binding.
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

import com.galsalor.res_action.R;

public abstract class ItemActionDetailsChildMeetingBinding extends ViewDataBinding {
  /**
   * All four fields are TextView and are set once by the constructor in parameter order.
   */
  @NonNull
  public final TextView tvGuest;

  @NonNull
  public final TextView tvTheme;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order is tvGuest, tvTheme, tvTime, tvTitle; subclasses must pass views in that
   * order.
   */
  protected ItemActionDetailsChildMeetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvGuest,
      TextView tvTheme,
      TextView tvTime,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGuest = tvGuest;
    this.tvTheme = tvTheme;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemActionDetailsChildMeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards attachToRoot as given; with false, root only contributes layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActionDetailsChildMeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemActionDetailsChildMeetingBinding>inflateInternal(inflater, R.layout.item_action_details_child_meeting, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActionDetailsChildMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActionDetailsChildMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemActionDetailsChildMeetingBinding>inflateInternal(inflater, R.layout.item_action_details_child_meeting, null, false, component);
  }

  public static ItemActionDetailsChildMeetingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActionDetailsChildMeetingBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by this layout's id, so view should be a child-meeting item's root.
    return (ItemActionDetailsChildMeetingBinding)bind(component, view, R.layout.item_action_details_child_meeting);
  }
}
