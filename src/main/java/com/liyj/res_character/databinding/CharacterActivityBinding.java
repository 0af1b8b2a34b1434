/*
 * Typed access to the character_activity layout, which holds a pull-to-refresh container and a
 * list. The inflate overloads create the view tree and its binding, and bind wraps a tree that
 * already exists. Each overload without a component argument passes DataBindingUtil's default
 * component to its deprecated twin. That twin gives R.layout.character_activity to
 * ViewDataBinding, which builds the CharacterActivityBindingImpl through the module mapper.
 */
package com.liyj.res_character.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.liyj.res_character.R;

public abstract class CharacterActivityBinding extends ViewDataBinding {
  /**
   * List with id rv_character_list. The concrete binding takes it from slot 2 of its mapped array.
   */
  @NonNull
  public final RecyclerView rvCharacterList;

  /**
   * Refresh container with id srl_layout, from slot 1.
   */
  @NonNull
  public final SwipeRefreshLayout srlLayout;

  /**
   * The view parameters come in field order, not slot order, so the subclass passes slot 2 before
   * slot 1.
   */
  protected CharacterActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvCharacterList,
      SwipeRefreshLayout srlLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCharacterList = rvCharacterList;
    this.srlLayout = srlLayout;
  }

  @NonNull
  public static CharacterActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CharacterActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies only layout params unless attachToRoot is true.
    return ViewDataBinding.<CharacterActivityBinding>inflateInternal(inflater, R.layout.character_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CharacterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CharacterActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the returned root is not attached anywhere.
    return ViewDataBinding.<CharacterActivityBinding>inflateInternal(inflater, R.layout.character_activity, null, false, component);
  }

  public static CharacterActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CharacterActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper builds the binding only when the view's tag is "layout/character_activity_0".
    // Otherwise it throws IllegalArgumentException.
    return (CharacterActivityBinding)bind(component, view, R.layout.character_activity);
  }
}
