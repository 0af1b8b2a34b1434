/*
 * Abstract binding for the item_search_type layout that exposes a plain View named line and the
 * tvTypeTitle TextView, both set once in the protected constructor. The inflate overloads fill in
 * DataBindingUtil's default component and inflate the layout through inflateInternal. bind
 * attaches to an already inflated view, and the concrete subclass supplies the two views.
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

public abstract class ItemSearchTypeBinding extends ViewDataBinding {
  /**
   * This field is typed as View rather than a subclass, so only View methods are available on it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvTypeTitle;

  protected ItemSearchTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line,
      TextView tvTypeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.tvTypeTitle = tvTypeTitle;
  }

  @NonNull
  public static ItemSearchTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the result is added to root. With false it is returned detached, and
    // root only supplies layout params.
    return ViewDataBinding.<ItemSearchTypeBinding>inflateInternal(inflater, R.layout.item_search_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchTypeBinding>inflateInternal(inflater, R.layout.item_search_type, null, false, component);
  }

  public static ItemSearchTypeBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchTypeBinding)bind(component, view, R.layout.item_search_type);
  }
}
