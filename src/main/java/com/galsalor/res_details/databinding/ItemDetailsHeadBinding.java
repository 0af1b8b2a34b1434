/*
 * Gives typed access to the layout R.layout.item_details_head. It exposes an ImageView, a
 * RelativeLayout and three TextViews: the title, the author-and-date line and the abstract.
 * Callers inflate the layout or call bind on a view inflated from it. Each overload without a
 * component argument forwards with DataBindingUtil.getDefaultComponent() to its deprecated
 * sibling, which passes the layout id to ViewDataBinding. The constructor takes its views in field
 * order, which differs from the order of the scan slots in ItemDetailsHeadBindingImpl.
 */
package com.galsalor.res_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galsalor.res_details.R;

public abstract class ItemDetailsHeadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRead;

  /**
   * Container with id rl_abstract, exposed alongside tvAbstract, which has its own slot in the
   * scan.
   */
  @NonNull
  public final RelativeLayout rlAbstract;

  @NonNull
  public final TextView tvAbstract;

  @NonNull
  public final TextView tvAuthorAddDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow field order (ivRead, rlAbstract, tvAbstract, tvAuthorAddDate, tvTitle), not
   * the order of the layout slots.
   */
  protected ItemDetailsHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRead,
      RelativeLayout rlAbstract,
      TextView tvAbstract,
      TextView tvAuthorAddDate,
      TextView tvTitle) {
    // The shown subclass passes 0 for _localFieldCount, so nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRead = ivRead;
    this.rlAbstract = rlAbstract;
    this.tvAbstract = tvAbstract;
    this.tvAuthorAddDate = tvAuthorAddDate;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemDetailsHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDetailsHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDetailsHeadBinding>inflateInternal(inflater, R.layout.item_details_head, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetailsHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDetailsHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no container, the root view is left unattached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<ItemDetailsHeadBinding>inflateInternal(inflater, R.layout.item_details_head, null, false, component);
  }

  public static ItemDetailsHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailsHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding of an already inflated view of this layout and casts it.
    return (ItemDetailsHeadBinding)bind(component, view, R.layout.item_details_head);
  }
}
