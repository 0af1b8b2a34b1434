/*
 * Abstract data-binding class for the dialog_shared layout that exposes its five clickable or
 * visible views as final fields. It offers static inflate and bind factories, each funnelling into
 * ViewDataBinding's inflateInternal or bind with R.layout.dialog_shared. The overloads without a
 * component argument use DataBindingUtil's default component. DialogSharedBindingImpl fills the
 * fields by passing views it found in the layout to this class's constructor.
 */
package com.galsalor.lib_shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galsalor.lib_shared.R;

public abstract class DialogSharedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final LinearLayout llPoster;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final LinearLayout llWxCircle;

  @NonNull
  public final TextView tvCancel;

  /**
   * Fields are final, so one binding keeps the same view instances for its whole life.
   */
  protected DialogSharedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPoster, LinearLayout llPoster, LinearLayout llWx, LinearLayout llWxCircle,
      TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPoster = ivPoster;
    this.llPoster = llPoster;
    this.llWx = llWx;
    this.llWxCircle = llWxCircle;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static DialogSharedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules: with attachToRoot false the root only supplies layout
    // parameters, and the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSharedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSharedBinding>inflateInternal(inflater, R.layout.dialog_shared, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSharedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSharedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned binding's root must be added to a view tree by
    // the caller.
    return ViewDataBinding.<DialogSharedBinding>inflateInternal(inflater, R.layout.dialog_shared, null, false, component);
  }

  public static DialogSharedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSharedBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to come from dialog_shared, since that layout id decides which binding
    // class is built before the cast.
    return (DialogSharedBinding)bind(component, view, R.layout.dialog_shared);
  }
}
