/*
 * Gives typed access to the layout R.layout.item_details_good_recommended. It exposes one
 * ImageView and seven TextViews, numbered text1 to text7. An instance is built by inflating the
 * layout, or by bind on a view that was already inflated from it. Overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent() and call their deprecated counterparts.
 * These pass the layout id to ViewDataBinding. All eight references are set once in the protected
 * constructor, in parameter order, by ItemDetailsGoodRecommendedBindingImpl.
 */
package com.galsalor.res_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galsalor.res_details.R;

public abstract class ItemDetailsGoodRecommendedBinding extends ViewDataBinding {
  /**
   * Image view with id imgv_ilprt_picture; it is the only non-text view exposed.
   */
  @NonNull
  public final ImageView imgvIlprtPicture;

  /**
   * The first of seven text views, tv_ilprt_text1 to tv_ilprt_text7; each field matches the id
   * with the same number.
   */
  @NonNull
  public final TextView tvIlprtText1;

  @NonNull
  public final TextView tvIlprtText2;

  @NonNull
  public final TextView tvIlprtText3;

  @NonNull
  public final TextView tvIlprtText4;

  @NonNull
  public final TextView tvIlprtText5;

  @NonNull
  public final TextView tvIlprtText6;

  @NonNull
  public final TextView tvIlprtText7;

  protected ItemDetailsGoodRecommendedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgvIlprtPicture,
      TextView tvIlprtText1,
      TextView tvIlprtText2,
      TextView tvIlprtText3,
      TextView tvIlprtText4,
      TextView tvIlprtText5,
      TextView tvIlprtText6,
      TextView tvIlprtText7) {
    // _localFieldCount is 0 from the shown subclass, so the parent keeps no observed-field slots.
    super(_bindingComponent, _root, _localFieldCount);
    // Arguments arrive in the order the subclass casts them: picture first, then text1 to text7.
    this.imgvIlprtPicture = imgvIlprtPicture;
    this.tvIlprtText1 = tvIlprtText1;
    this.tvIlprtText2 = tvIlprtText2;
    this.tvIlprtText3 = tvIlprtText3;
    this.tvIlprtText4 = tvIlprtText4;
    this.tvIlprtText5 = tvIlprtText5;
    this.tvIlprtText6 = tvIlprtText6;
    this.tvIlprtText7 = tvIlprtText7;
  }

  @NonNull
  public static ItemDetailsGoodRecommendedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root; when false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDetailsGoodRecommendedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDetailsGoodRecommendedBinding>inflateInternal(inflater, R.layout.item_details_good_recommended, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetailsGoodRecommendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDetailsGoodRecommendedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a container: the view is not attached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<ItemDetailsGoodRecommendedBinding>inflateInternal(inflater, R.layout.item_details_good_recommended, null, false, component);
  }

  public static ItemDetailsGoodRecommendedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailsGoodRecommendedBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an existing view of this layout, cast to this type.
    return (ItemDetailsGoodRecommendedBinding)bind(component, view, R.layout.item_details_good_recommended);
  }
}
