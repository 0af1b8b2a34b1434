/*
 * Exposes the order screen's views as final fields: the included title bar, the subscription bar,
 * the order list and the total price text. It also offers static inflate and bind factories. Each
 * overload without a component supplies DataBindingUtil's default component and delegates to
 * inflateInternal with activity_order_newspaper. bind casts what the shared bind returns for that
 * layout. ActivityOrderNewspaperBindingImpl supplies the fields through the protected constructor.
 */
package com.galsalor.mylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.galsalor.lib_common.databinding.BaseTitleBinding;
import com.galsalor.mylibrary.R;

public abstract class ActivityOrderNewspaperBinding extends ViewDataBinding {
  /**
   * The include field is a nested BaseTitleBinding rather than a plain view, so the title bar's
   * own views are reached through it.
   */
  @NonNull
  public final BaseTitleBinding include;

  @NonNull
  public final LinearLayout llSubscription;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * The view arguments must arrive in this declared order; the subclass passes 0 for
   * _localFieldCount.
   */
  protected ActivityOrderNewspaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTitleBinding include,
      LinearLayout llSubscription,
      RecyclerView rvOrder,
      TextView tvTotalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.llSubscription = llSubscription;
    this.rvOrder = rvOrder;
    this.tvTotalPrice = tvTotalPrice;
  }

  @NonNull
  public static ActivityOrderNewspaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderNewspaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderNewspaperBinding>inflateInternal(inflater, R.layout.activity_order_newspaper, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderNewspaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderNewspaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<ActivityOrderNewspaperBinding>inflateInternal(inflater, R.layout.activity_order_newspaper, null, false, component);
  }

  public static ActivityOrderNewspaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderNewspaperBinding bind(@NonNull View view, @Nullable Object component) {
    // The view's tag is checked by DataBinderMapperImpl, which throws if it is not the
    // activity_order_newspaper tag.
    return (ActivityOrderNewspaperBinding)bind(component, view, R.layout.activity_order_newspaper);
  }
}
