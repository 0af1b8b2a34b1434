/*
 * Gives typed access to the introduction text view of the item_action_details_introduction layout,
 * either by inflating the layout or by binding to a view already inflated from it. Overloads
 * without a component argument supply DataBindingUtil's default component and delegate to the
 * component overloads. Those pass this layout id to ViewDataBinding, which builds the concrete
 * binding.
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

public abstract class ItemActionDetailsIntroductionBinding extends ViewDataBinding {
  /**
   * The only view field, assigned once by the constructor and never reassigned.
   */
  @NonNull
  public final TextView tvIntroduction;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and sets how many observable fields the
   * binding can track.
   */
  protected ItemActionDetailsIntroductionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvIntroduction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvIntroduction = tvIntroduction;
  }

  @NonNull
  public static ItemActionDetailsIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards attachToRoot unchanged; with false, root only lends layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActionDetailsIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemActionDetailsIntroductionBinding>inflateInternal(inflater, R.layout.item_action_details_introduction, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActionDetailsIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, via the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActionDetailsIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemActionDetailsIntroductionBinding>inflateInternal(inflater, R.layout.item_action_details_introduction, null, false, component);
  }

  public static ItemActionDetailsIntroductionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActionDetailsIntroductionBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by this layout's id, so view should be the root of an introduction item.
    return (ItemActionDetailsIntroductionBinding)bind(component, view, R.layout.item_action_details_introduction);
  }
}
