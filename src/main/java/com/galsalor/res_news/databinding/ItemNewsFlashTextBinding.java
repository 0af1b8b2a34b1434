/*
 * Gives typed access to the two text views of the item_news_flash_text layout. It can inflate that
 * layout or attach to a view already inflated from it. The fields are set once in the constructor
 * from views a subclass has found, so callers read tvNewsFlash1 and tvNewsFlash2 directly instead
 * of looking them up by id. Overloads without a component pass DataBindingUtil's default component
 * on to the overloads that take one.
 */
package com.galsalor.res_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galsalor.res_news.R;

public abstract class ItemNewsFlashTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNewsFlash1;

  @NonNull
  public final TextView tvNewsFlash2;

  /**
   * Takes views the subclass has already resolved; _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected ItemNewsFlashTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNewsFlash1,
      TextView tvNewsFlash2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNewsFlash1 = tvNewsFlash1;
    this.tvNewsFlash2 = tvNewsFlash2;
  }

  @NonNull
  public static ItemNewsFlashTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the new view is added to root; with false, root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewsFlashTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewsFlashTextBinding>inflateInternal(inflater, R.layout.item_news_flash_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewsFlashTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewsFlashTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the new root gets no layout parameters from a container and is
    // not attached anywhere.
    return ViewDataBinding.<ItemNewsFlashTextBinding>inflateInternal(inflater, R.layout.item_news_flash_text, null, false, component);
  }

  public static ItemNewsFlashTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsFlashTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_news_flash_text, since the lookup is keyed
    // by that layout id.
    return (ItemNewsFlashTextBinding)bind(component, view, R.layout.item_news_flash_text);
  }
}
