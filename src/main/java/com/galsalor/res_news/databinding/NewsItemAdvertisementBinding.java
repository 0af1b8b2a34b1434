/*
 * Gives typed access to a single LinearLayout, llLayout, inside the news_item_advertisement
 * layout. The binding is made by inflating the layout or by attaching to a view already inflated
 * from it. A subclass finds the view and the constructor stores it in a final public field. Calls
 * without a component supply DataBindingUtil's default component and forward to the deprecated
 * overloads, which call ViewDataBinding with R.layout.news_item_advertisement.
 */
package com.galsalor.res_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galsalor.res_news.R;

public abstract class NewsItemAdvertisementBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llLayout;

  /**
   * The one view argument must be the layout's ll_layout view, already located by the subclass.
   */
  protected NewsItemAdvertisementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLayout = llLayout;
  }

  @NonNull
  public static NewsItemAdvertisementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null root with attachToRoot true adopts the inflated view; with false, root only
    // shapes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsItemAdvertisementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsItemAdvertisementBinding>inflateInternal(inflater, R.layout.news_item_advertisement, root, attachToRoot, component);
  }

  @NonNull
  public static NewsItemAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsItemAdvertisementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, leaving the view detached and without container layout parameters.
    return ViewDataBinding.<NewsItemAdvertisementBinding>inflateInternal(inflater, R.layout.news_item_advertisement, null, false, component);
  }

  public static NewsItemAdvertisementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsItemAdvertisementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from news_item_advertisement, since the lookup is keyed by
    // that layout id.
    return (NewsItemAdvertisementBinding)bind(component, view, R.layout.news_item_advertisement);
  }
}
