/*
 * Gives typed access to the item_action_details_meeting_title layout through the tvTitle field.
 * The inflate overloads all funnel into ViewDataBinding.inflateInternal with that layout id. The
 * bind overloads cast the binding the base class returns for an existing view. Overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent() and delegate to the overloads
 * that take one.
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

public abstract class ItemActionDetailsMeetingTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * The local field count passed up is the number of observable fields watched; the implementation
   * uses 0.
   */
  protected ItemActionDetailsMeetingTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemActionDetailsMeetingTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the component-taking overload, so both paths inflate the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActionDetailsMeetingTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemActionDetailsMeetingTitleBinding>inflateInternal(inflater, R.layout.item_action_details_meeting_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActionDetailsMeetingTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload above with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActionDetailsMeetingTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root is not attached and has no parent layout params, so the caller must add it
    // to a container.
    return ViewDataBinding.<ItemActionDetailsMeetingTitleBinding>inflateInternal(inflater, R.layout.item_action_details_meeting_title, null, false, component);
  }

  public static ItemActionDetailsMeetingTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActionDetailsMeetingTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class match the view to this layout before the cast to this
    // type.
    return (ItemActionDetailsMeetingTitleBinding)bind(component, view, R.layout.item_action_details_meeting_title);
  }
}
