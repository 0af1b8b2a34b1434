/*
 * Abstract binding for the item_search_more layout. It has no id'd child views, so it exposes no
 * view fields and only passes its arguments to ViewDataBinding. The inflate overloads without a
 * component supply DataBindingUtil's default one and delegate to inflateInternal with the
 * item_search_more layout id. bind wraps a view that is already inflated.
 */
package com.galsalor.res_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galsalor.res_search.R;

public abstract class ItemSearchMoreBinding extends ViewDataBinding {
  protected ItemSearchMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemSearchMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchMoreBinding>inflateInternal(inflater, R.layout.item_search_more, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params, and
    // the caller must attach the returned view itself.
    return ViewDataBinding.<ItemSearchMoreBinding>inflateInternal(inflater, R.layout.item_search_more, null, false, component);
  }

  public static ItemSearchMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchMoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchMoreBinding)bind(component, view, R.layout.item_search_more);
  }
}
