/*
 * Declares the binding type for the item_character_details_title layout, exposing its single name
 * TextView. Overloads without a component take the default component from DataBindingUtil and
 * forward to deprecated overloads. Those overloads call inflateInternal or the superclass bind
 * with this layout's id. A subclass supplies the TextView through the protected constructor.
 */
package com.liyj.res_character.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.liyj.res_character.R;

public abstract class ItemCharacterDetailsTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  /**
   * The TextView comes already located by the subclass. The local field count sizes the
   * superclass's observer tracking.
   */
  protected ItemCharacterDetailsTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static ItemCharacterDetailsTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCharacterDetailsTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true adds the new view to that parent.
    return ViewDataBinding.<ItemCharacterDetailsTitleBinding>inflateInternal(inflater, R.layout.item_character_details_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCharacterDetailsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCharacterDetailsTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ItemCharacterDetailsTitleBinding>inflateInternal(inflater, R.layout.item_character_details_title, null, false, component);
  }

  public static ItemCharacterDetailsTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCharacterDetailsTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from item_character_details_title.
    return (ItemCharacterDetailsTitleBinding)bind(component, view, R.layout.item_character_details_title);
  }
}
