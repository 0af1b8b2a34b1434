/*
 * Abstract binding for the item_search_result_type layout with two TextViews, a keyword and a type
 * name. Both are held as public final fields set once in the protected constructor. The inflate
 * overloads add the default component when none is given and inflate the layout through
 * inflateInternal. bind wraps an existing view of that layout, and the Impl subclass maps the
 * views and calls the constructor.
 */
package com.galsalor.res_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galsalor.res_search.R;

public abstract class ItemSearchResultTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvKeyword;

  @NonNull
  public final TextView tvTypeName;

  protected ItemSearchResultTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvKeyword,
      TextView tvTypeName) {
    // The subclass passes 0 for _localFieldCount, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvKeyword = tvKeyword;
    this.tvTypeName = tvTypeName;
  }

  @NonNull
  public static ItemSearchResultTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchResultTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchResultTypeBinding>inflateInternal(inflater, R.layout.item_search_result_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchResultTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchResultTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The one-argument inflate ends here with no parent, so the returned view is unattached.
    return ViewDataBinding.<ItemSearchResultTypeBinding>inflateInternal(inflater, R.layout.item_search_result_type, null, false, component);
  }

  public static ItemSearchResultTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchResultTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding's fields point at the given view's existing children rather than newly
    // inflated ones.
    return (ItemSearchResultTypeBinding)bind(component, view, R.layout.item_search_result_type);
  }
}
