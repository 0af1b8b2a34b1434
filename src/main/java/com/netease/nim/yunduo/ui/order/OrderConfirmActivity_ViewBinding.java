/*
 * Binds the order confirmation screen's views into fields of an OrderConfirmActivity and later
 * clears them again. One constructor takes the activity's window decor view as the root to search,
 * and the other accepts any root view. Each field is looked up by resource id while the binding is
 * built. unbind releases the activity and nulls every field it set, and it may run only once per
 * binding.
 */
package com.netease.nim.yunduo.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.yunduo.R;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are filled in; unbind sets it to null, and that is how a
   * second unbind is detected.
   */
  private OrderConfirmActivity target;

  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    // Uses the whole window's decor view as the search root, so every id below must exist
    // somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target, View source) {
    // The target is stored before any lookup, so unbind can reach the same activity that received
    // the views.
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails with an exception if the id is missing or the
    // view is not of the given class. The quoted text names the field in that error.
    target.img_head_left = Utils.findRequiredViewAsType(source, R.id.img_head_left, "field 'img_head_left'", ImageView.class);
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    // This lookup and the next one have no class argument, so these two fields receive plain View
    // objects with no cast.
    target.no_address_layout = Utils.findRequiredView(source, R.id.no_address_layout, "field 'no_address_layout'");
    target.has_address_layout = Utils.findRequiredView(source, R.id.has_address_layout, "field 'has_address_layout'");
    target.address_name = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'address_name'", TextView.class);
    target.address_tel = Utils.findRequiredViewAsType(source, R.id.address_tel, "field 'address_tel'", TextView.class);
    target.address_detail = Utils.findRequiredViewAsType(source, R.id.address_detail, "field 'address_detail'", TextView.class);
    target.good_amount_layout = Utils.findRequiredViewAsType(source, R.id.good_amount_layout, "field 'good_amount_layout'", ConstraintLayout.class);
    target.all_amount = Utils.findRequiredViewAsType(source, R.id.all_amount, "field 'all_amount'", TextView.class);
    target.postage_layout = Utils.findRequiredViewAsType(source, R.id.postage_layout, "field 'postage_layout'", ConstraintLayout.class);
    target.post_amount = Utils.findRequiredViewAsType(source, R.id.post_amount, "field 'post_amount'", TextView.class);
    target.reduce_layout = Utils.findRequiredViewAsType(source, R.id.reduce_layout, "field 'reduce_layout'", ConstraintLayout.class);
    target.reduce_amount = Utils.findRequiredViewAsType(source, R.id.reduce_amount, "field 'reduce_amount'", TextView.class);
    target.coupon_layout = Utils.findRequiredViewAsType(source, R.id.coupon_layout, "field 'coupon_layout'", ConstraintLayout.class);
    target.coupon_amount = Utils.findRequiredViewAsType(source, R.id.coupon_amount, "field 'coupon_amount'", TextView.class);
    target.voucher_layout = Utils.findRequiredViewAsType(source, R.id.voucher_layout, "field 'voucher_layout'", ConstraintLayout.class);
    target.voucher_amount = Utils.findRequiredViewAsType(source, R.id.voucher_amount, "field 'voucher_amount'", TextView.class);
    target.payway = Utils.findRequiredViewAsType(source, R.id.payway, "field 'payway'", TextView.class);
    target.payway_layout = Utils.findRequiredViewAsType(source, R.id.payway_layout, "field 'payway_layout'", ConstraintLayout.class);
    target.menu_count = Utils.findRequiredViewAsType(source, R.id.menu_count, "field 'menu_count'", TextView.class);
    target.menu_total_amount = Utils.findRequiredViewAsType(source, R.id.menu_total_amount, "field 'menu_total_amount'", TextView.class);
    target.orderconfirm_submit = Utils.findRequiredViewAsType(source, R.id.orderconfirm_submit, "field 'orderconfirm_submit'", TextView.class);
    target.confirm_detail_layout = Utils.findRequiredViewAsType(source, R.id.confirm_detail_layout, "field 'confirm_detail_layout'", LinearLayout.class);
    // This only stores the RecyclerView; its adapter and layout manager must be set by the
    // activity.
    target.confirm_good_list = Utils.findRequiredViewAsType(source, R.id.confirm_good_list, "field 'confirm_good_list'", RecyclerView.class);
    target.address_tag = Utils.findRequiredViewAsType(source, R.id.address_tag, "field 'address_tag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local first, so it can be cleared right away while the local is
    // still used to null the view fields.
    OrderConfirmActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same 25 fields that the constructor assigned, so the activity no longer references
    // any bound view after unbinding.
    target.img_head_left = null;
    target.title_center_text = null;
    target.no_address_layout = null;
    target.has_address_layout = null;
    target.address_name = null;
    target.address_tel = null;
    target.address_detail = null;
    target.good_amount_layout = null;
    target.all_amount = null;
    target.postage_layout = null;
    target.post_amount = null;
    target.reduce_layout = null;
    target.reduce_amount = null;
    target.coupon_layout = null;
    target.coupon_amount = null;
    target.voucher_layout = null;
    target.voucher_amount = null;
    target.payway = null;
    target.payway_layout = null;
    target.menu_count = null;
    target.menu_total_amount = null;
    target.orderconfirm_submit = null;
    target.confirm_detail_layout = null;
    target.confirm_good_list = null;
    target.address_tag = null;
  }
}
