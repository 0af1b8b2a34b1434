/*
 * Exposes seven views of the item_author layout as public final fields: two images, a LinearLayout
 * and four text views. Static factories inflate item_author or bind an existing view of it. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated ones,
 * which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_author. A
 * subclass constructor such as ItemAuthorBindingImpl supplies the views in the alphabetical
 * parameter order of the constructor here.
 */
package com.galsalor.res_author.databinding;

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

import com.galsalor.res_author.R;

public abstract class ItemAuthorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView headImage;

  @NonNull
  public final ImageView ivLiveing;

  @NonNull
  public final LinearLayout llLiveing;

  @NonNull
  public final TextView tvAuthorFollow;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvNarrate;

  @NonNull
  public final TextView tvReadName;

  /**
   * Parameters follow field-name order, not layout order, so a subclass must pass each view in
   * this position; the base class receives only the root and the observed-field count.
   */
  protected ItemAuthorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headImage,
      ImageView ivLiveing,
      LinearLayout llLiveing,
      TextView tvAuthorFollow,
      TextView tvFans,
      TextView tvNarrate,
      TextView tvReadName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headImage = headImage;
    this.ivLiveing = ivLiveing;
    this.llLiveing = llLiveing;
    this.tvAuthorFollow = tvAuthorFollow;
    this.tvFans = tvFans;
    this.tvNarrate = tvNarrate;
    this.tvReadName = tvReadName;
  }

  @NonNull
  public static ItemAuthorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAuthorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root acts only as a source of layout parameters unless attachToRoot is true.
    return ViewDataBinding.<ItemAuthorBinding>inflateInternal(inflater, R.layout.item_author, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<ItemAuthorBinding>inflateInternal(inflater, R.layout.item_author, null, false, component);
  }

  public static ItemAuthorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAuthorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the item_author lookup yields this type.
    return (ItemAuthorBinding)bind(component, view, R.layout.item_author);
  }
}
