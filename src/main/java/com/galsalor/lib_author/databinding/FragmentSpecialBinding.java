/*
 * Typed binding for the fragment_special layout, which has no views with ids, so it only wraps the
 * root. Its static inflate and bind methods go through ViewDataBinding with
 * R.layout.fragment_special, and the non-deprecated ones use the default component.
 */
package com.galsalor.lib_author.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galsalor.lib_author.R;

public abstract class FragmentSpecialBinding extends ViewDataBinding {
  /**
   * Takes no view fields, since the layout has none with ids. Subclasses pass the root and their
   * observed field count.
   */
  protected FragmentSpecialBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentSpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_special, adds it to root only when attachToRoot is true,
    // and returns the binding for it.
    return ViewDataBinding.<FragmentSpecialBinding>inflateInternal(inflater, R.layout.fragment_special, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSpecialBinding>inflateInternal(inflater, R.layout.fragment_special, null, false, component);
  }

  public static FragmentSpecialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpecialBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning a FragmentSpecialBinding for this layout id.
    return (FragmentSpecialBinding)bind(component, view, R.layout.fragment_special);
  }
}
