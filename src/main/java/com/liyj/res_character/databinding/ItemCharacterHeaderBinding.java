/*
 * Declares the binding type for the item_character_header layout, exposing a back button and a
 * header image, both as ImageView. Overloads without a component fetch DataBindingUtil's default
 * component and forward to deprecated overloads. Those overloads inflate or bind against this
 * layout's id. The protected constructor receives the button first and then the image.
 */
package com.liyj.res_character.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.liyj.res_character.R;

public abstract class ItemCharacterHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView ivHeader;

  /**
   * Both parameters are ImageView, so a caller that swaps them still compiles but assigns the
   * wrong view to each field.
   */
  protected ItemCharacterHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack,
      ImageView ivHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.ivHeader = ivHeader;
  }

  @NonNull
  public static ItemCharacterHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCharacterHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the result is added to that parent.
    return ViewDataBinding.<ItemCharacterHeaderBinding>inflateInternal(inflater, R.layout.item_character_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCharacterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCharacterHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is returned unattached.
    return ViewDataBinding.<ItemCharacterHeaderBinding>inflateInternal(inflater, R.layout.item_character_header, null, false, component);
  }

  public static ItemCharacterHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCharacterHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_character_header.
    return (ItemCharacterHeaderBinding)bind(component, view, R.layout.item_character_header);
  }
}
