/*
 * Typed access to character_details_activity, which combines an included base_title header, a text
 * view and a list of recommendations. The inflate overloads build the tree and its binding, and
 * bind wraps a tree that already exists. Every overload without a component passes
 * DataBindingUtil's default component to its deprecated twin, which gives
 * R.layout.character_details_activity to ViewDataBinding. The include field is itself a binding,
 * so callers reach the header's views through it, not through views of this class.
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
import androidx.recyclerview.widget.RecyclerView;
import com.galsalor.lib_common.databinding.BaseTitleBinding;
import com.liyj.res_character.R;

public abstract class CharacterDetailsActivityBinding extends ViewDataBinding {
  /**
   * Binding of the included base_title layout, taken from slot 1. The concrete class also forwards
   * invalidation, pending checks and the lifecycle owner to it.
   */
  @NonNull
  public final BaseTitleBinding include;

  /**
   * List with id recommends, from slot 3.
   */
  @NonNull
  public final RecyclerView recommends;

  /**
   * Text view with id tv_content, from slot 2.
   */
  @NonNull
  public final TextView tvContent;

  /**
   * Parameters follow field order: include from slot 1, recommends from slot 3, then tvContent
   * from slot 2.
   */
  protected CharacterDetailsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTitleBinding include,
      RecyclerView recommends,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.recommends = recommends;
    this.tvContent = tvContent;
  }

  @NonNull
  public static CharacterDetailsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies only layout params unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CharacterDetailsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CharacterDetailsActivityBinding>inflateInternal(inflater, R.layout.character_details_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CharacterDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CharacterDetailsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root comes back detached.
    return ViewDataBinding.<CharacterDetailsActivityBinding>inflateInternal(inflater, R.layout.character_details_activity, null, false, component);
  }

  public static CharacterDetailsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CharacterDetailsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a view whose tag is "layout/character_details_activity_0". Another tag
    // makes the mapper throw IllegalArgumentException.
    return (CharacterDetailsActivityBinding)bind(component, view, R.layout.character_details_activity);
  }
}
