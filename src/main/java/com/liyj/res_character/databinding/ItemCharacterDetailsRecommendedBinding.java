/*
 * Declares the typed view fields for the item_character_details_recommended layout and the static
 * entry points that create a binding for it. Each overload without a component fetches the default
 * component from DataBindingUtil and forwards to its deprecated twin. For inflation, that twin
 * calls inflateInternal with this layout's id. The bind pair wraps a view that is already
 * inflated. A subclass supplies the ImageView and TextView through the protected constructor.
 */
package com.liyj.res_character.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.liyj.res_character.R;

public abstract class ItemCharacterDetailsRecommendedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvRecommendedTitle;

  /**
   * The views arrive already found and cast by the subclass. The local field count tells the
   * superclass how many observable fields it must track.
   */
  protected ItemCharacterDetailsRecommendedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHeader,
      TextView tvRecommendedTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeader = ivHeader;
    this.tvRecommendedTitle = tvRecommendedTitle;
  }

  @NonNull
  public static ItemCharacterDetailsRecommendedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Equivalent to passing DataBindingUtil's default component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCharacterDetailsRecommendedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated layout is added to that parent.
    // With a null root it stays detached.
    return ViewDataBinding.<ItemCharacterDetailsRecommendedBinding>inflateInternal(inflater, R.layout.item_character_details_recommended, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCharacterDetailsRecommendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCharacterDetailsRecommendedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the new view is returned unattached.
    return ViewDataBinding.<ItemCharacterDetailsRecommendedBinding>inflateInternal(inflater, R.layout.item_character_details_recommended, null, false, component);
  }

  public static ItemCharacterDetailsRecommendedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCharacterDetailsRecommendedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from item_character_details_recommended, since
    // the lookup is keyed by that layout id.
    return (ItemCharacterDetailsRecommendedBinding)bind(component, view, R.layout.item_character_details_recommended);
  }
}
