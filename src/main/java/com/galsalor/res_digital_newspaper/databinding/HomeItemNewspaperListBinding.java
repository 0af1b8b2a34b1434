/*
 * Typed access to the home_item_newspaper_list layout through six public final views: an
 * ImageView, a plain View, a LinearLayout and three TextViews. The protected constructor stores
 * each one as given. The static overloads inflate the layout or bind an existing view through
 * ViewDataBinding with R.layout.home_item_newspaper_list, and those without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.galsalor.res_digital_newspaper.databinding;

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
import com.galsalor.lib_digital_newspaper.R;

public abstract class HomeItemNewspaperListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  /**
   * Typed only as View, so no widget-specific methods are available on it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvListTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow field order, which is alphabetical by name and not the slot order the
   * subclass reads them from. The three TextViews share a type, so a swap among them would still
   * compile.
   */
  protected HomeItemNewspaperListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover,
      View line,
      LinearLayout llTitle,
      TextView tvAuthor,
      TextView tvListTitle,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.line = line;
    this.llTitle = llTitle;
    this.tvAuthor = tvAuthor;
    this.tvListTitle = tvListTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static HomeItemNewspaperListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemNewspaperListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemNewspaperListBinding>inflateInternal(inflater, R.layout.home_item_newspaper_list, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemNewspaperListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemNewspaperListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view is returned detached.
    return ViewDataBinding.<HomeItemNewspaperListBinding>inflateInternal(inflater, R.layout.home_item_newspaper_list, null, false, component);
  }

  public static HomeItemNewspaperListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemNewspaperListBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id, so the view's tag must be "layout/home_item_newspaper_list_0" for
    // the mapper to build the binding.
    return (HomeItemNewspaperListBinding)bind(component, view, R.layout.home_item_newspaper_list);
  }
}
