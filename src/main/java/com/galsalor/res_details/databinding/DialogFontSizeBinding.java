/*
 * Exposes the views of the dialog_font_size layout: a SeekBar, five TextViews for the size steps,
 * and a plain View named layout2. The binding comes from inflating that layout or from binding an
 * already inflated tree. Overloads without a component fetch DataBindingUtil's default component
 * and delegate to the overloads that give R.layout.dialog_font_size to ViewDataBinding.
 */
package com.galsalor.res_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galsalor.res_details.R;

public abstract class DialogFontSizeBinding extends ViewDataBinding {
  /**
   * Typed only as View, so callers can use plain View methods without a cast.
   */
  @NonNull
  public final View layout2;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvFontBig;

  @NonNull
  public final TextView tvFontDefault;

  @NonNull
  public final TextView tvFontIn;

  /**
   * tvFontSamll is spelled as in the id tv_font_samll; renaming it breaks any caller that uses the
   * field.
   */
  @NonNull
  public final TextView tvFontSamll;

  @NonNull
  public final TextView tvFontSuperBig;

  /**
   * Parameters follow field-name order. The subclass reorders the slots, so tvFontBig gets slot 6
   * and tvFontSamll gets slot 3.
   */
  protected DialogFontSizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View layout2,
      SeekBar seekBar,
      TextView tvFontBig,
      TextView tvFontDefault,
      TextView tvFontIn,
      TextView tvFontSamll,
      TextView tvFontSuperBig) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout2 = layout2;
    this.seekBar = seekBar;
    this.tvFontBig = tvFontBig;
    this.tvFontDefault = tvFontDefault;
    this.tvFontIn = tvFontIn;
    this.tvFontSamll = tvFontSamll;
    this.tvFontSuperBig = tvFontSuperBig;
  }

  @NonNull
  public static DialogFontSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFontSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated tree to root only when attachToRoot is true.
    return ViewDataBinding.<DialogFontSizeBinding>inflateInternal(inflater, R.layout.dialog_font_size, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFontSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFontSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<DialogFontSizeBinding>inflateInternal(inflater, R.layout.dialog_font_size, null, false, component);
  }

  public static DialogFontSizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFontSizeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_font_size.
    return (DialogFontSizeBinding)bind(component, view, R.layout.dialog_font_size);
  }
}
