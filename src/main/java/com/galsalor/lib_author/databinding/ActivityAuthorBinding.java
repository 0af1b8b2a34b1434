/*
 * Typed binding for the activity_author layout. It holds the layout's seven views that have ids as
 * final fields. Its static inflate and bind methods all go through ViewDataBinding and yield the
 * generated implementation. The non-deprecated overloads pass the default binding component, and
 * the deprecated ones take a component explicitly.
 */
package com.galsalor.lib_author.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galsalor.lib_author.R;

public abstract class ActivityAuthorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final RecyclerView rvAuthorType;

  @NonNull
  public final ViewPager vpAuthor;

  /**
   * Called by the implementation class with views taken from the inflated hierarchy.
   * _localFieldCount is the number of observable fields it tracks, which is 0 for this layout.
   */
  protected ActivityAuthorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack,
      ImageView ivMenu,
      LinearLayout layout2,
      View line,
      LinearLayout llLayout,
      RecyclerView rvAuthorType,
      ViewPager vpAuthor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.ivMenu = ivMenu;
    this.layout2 = layout2;
    this.line = line;
    this.llLayout = llLayout;
    this.rvAuthorType = rvAuthorType;
    this.vpAuthor = vpAuthor;
  }

  @NonNull
  public static ActivityAuthorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component, so binding adapters registered there apply to this
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_author and returns the binding for its new root.
    // attachToRoot decides whether that root is added to the given parent.
    return ViewDataBinding.<ActivityAuthorBinding>inflateInternal(inflater, R.layout.activity_author, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no parent layout params are applied to the root and the caller must
    // attach it.
    return ViewDataBinding.<ActivityAuthorBinding>inflateInternal(inflater, R.layout.activity_author, null, false, component);
  }

  public static ActivityAuthorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthorBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast holds because the layout id selects which
    // binding type the mapper builds.
    return (ActivityAuthorBinding)bind(component, view, R.layout.activity_author);
  }
}
