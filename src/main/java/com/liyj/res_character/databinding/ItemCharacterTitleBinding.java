/*
 * Declares the binding type for the item_character_title layout, which exposes no child views. The
 * non-deprecated inflate and bind overloads fetch DataBindingUtil's default component and forward
 * to deprecated overloads. Those overloads call inflateInternal or the superclass bind with this
 * layout's id.
 */
package com.liyj.res_character.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.liyj.res_character.R;

public abstract class ItemCharacterTitleBinding extends ViewDataBinding {
  /**
   * No view fields are passed, only the component, root and observable field count.
   */
  protected ItemCharacterTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemCharacterTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCharacterTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true adds the result to that parent.
    return ViewDataBinding.<ItemCharacterTitleBinding>inflateInternal(inflater, R.layout.item_character_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCharacterTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCharacterTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<ItemCharacterTitleBinding>inflateInternal(inflater, R.layout.item_character_title, null, false, component);
  }

  public static ItemCharacterTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCharacterTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from item_character_title.
    return (ItemCharacterTitleBinding)bind(component, view, R.layout.item_character_title);
  }
}
