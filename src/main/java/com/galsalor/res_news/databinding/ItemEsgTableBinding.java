/*
 * Gives typed access to the item_esg_table layout and exposes four of its views: an EditText as
 * etSearch, an ImageView as imageTableSearch, a RecyclerView as rvTable and a TextView as
 * textEsgMore. A caller inflates the layout or binds an existing view through the static
 * factories. Each factory resolves to the library's inflateInternal or bind with
 * R.layout.item_esg_table, passing DataBindingUtil's default component unless one is given. The
 * subclass looks the views up and hands them to the constructor.
 */
package com.galsalor.res_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.res_news.R;

public abstract class ItemEsgTableBinding extends ViewDataBinding {
  /**
   * The four view fields are final and set only in the constructor, so a binding always refers to
   * the views it was built with.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imageTableSearch;

  @NonNull
  public final RecyclerView rvTable;

  @NonNull
  public final TextView textEsgMore;

  /**
   * The parameter order matches the order in which the subclass passes bindings[1] to bindings[4];
   * reordering either side would put a view in the wrong field or fail the casts.
   */
  protected ItemEsgTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch,
      ImageView imageTableSearch,
      RecyclerView rvTable,
      TextView textEsgMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.imageTableSearch = imageTableSearch;
    this.rvTable = rvTable;
    this.textEsgMore = textEsgMore;
  }

  @NonNull
  public static ItemEsgTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and defers to the four-argument overload, so both routes reach
    // one inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEsgTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters and the view is returned
    // unattached.
    return ViewDataBinding.<ItemEsgTableBinding>inflateInternal(inflater, R.layout.item_esg_table, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEsgTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEsgTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned view stands alone until a
    // caller adds it.
    return ViewDataBinding.<ItemEsgTableBinding>inflateInternal(inflater, R.layout.item_esg_table, null, false, component);
  }

  public static ItemEsgTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEsgTableBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library creating the binding class registered for item_esg_table from
    // this layout id.
    return (ItemEsgTableBinding)bind(component, view, R.layout.item_esg_table);
  }
}
