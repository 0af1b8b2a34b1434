/*
 * Abstract binding for the item_search_information layout that exposes its authorAndTime text,
 * cover image and title text as public fields and offers static factories. Each overload without a
 * component adds DataBindingUtil's default component and forwards to the deprecated one. That one
 * inflates the layout through inflateInternal, while bind attaches to a view that is already
 * inflated. The concrete subclass fills the three fields once, in the protected constructor.
 */
package com.galsalor.res_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galsalor.res_search.R;

public abstract class ItemSearchInformationBinding extends ViewDataBinding {
  @NonNull
  public final TextView authorAndTime;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvArticleTitle;

  protected ItemSearchInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authorAndTime,
      ImageView ivCover,
      TextView tvArticleTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorAndTime = authorAndTime;
    this.ivCover = ivCover;
    this.tvArticleTitle = tvArticleTitle;
  }

  @NonNull
  public static ItemSearchInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated view, and when attachToRoot is true the view is
    // also added to root as a child.
    return ViewDataBinding.<ItemSearchInformationBinding>inflateInternal(inflater, R.layout.item_search_information, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchInformationBinding>inflateInternal(inflater, R.layout.item_search_information, null, false, component);
  }

  public static ItemSearchInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchInformationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which generated binding class to build around the given
    // view.
    return (ItemSearchInformationBinding)bind(component, view, R.layout.item_search_information);
  }
}
