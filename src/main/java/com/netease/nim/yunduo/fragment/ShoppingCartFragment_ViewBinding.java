/*
 * Looks up each view of the cart fragment in the given root view and stores it in the fragment's
 * matching field; unbind clears those fields again. The constructor must run on the UI thread
 * after the layout is inflated, since every lookup is required and fails if an id is absent.
 * unbind can run once, and the held target reference doubles as the sign that it has not run yet.
 */
package com.netease.nim.yunduo.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.yunduo.R;

/**
 * Binds the views of ShoppingCartFragment. unbind undoes this.
 */
public class ShoppingCartFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as cleared.
   */
  private ShoppingCartFragment target;

  @UiThread
  public ShoppingCartFragment_ViewBinding(final ShoppingCartFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing from source or
    // the view is not of the given class; the quoted field name goes into that message.
    target.imgv_lps_close = Utils.findRequiredViewAsType(source, R.id.imgv_lps_close, "field 'imgv_lps_close'", ImageView.class);
    // Field and id names differ here: the field imgv_nav_left_icon takes the view with id
    // img_head_left, as tvSettl takes tv_settleaccounts.
    target.imgv_nav_left_icon = Utils.findRequiredViewAsType(source, R.id.img_head_left, "field 'imgv_nav_left_icon'", ImageView.class);
    target.tvHeadCenter = Utils.findRequiredViewAsType(source, R.id.tv_head_center, "field 'tvHeadCenter'", TextView.class);
    // The list is bound as a SwipeRecyclerView, so the layout must declare that class at this id,
    // not a plain RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
    target.tvSettl = Utils.findRequiredViewAsType(source, R.id.tv_settleaccounts, "field 'tvSettl'", TextView.class);
    target.tvTotalmoney = Utils.findRequiredViewAsType(source, R.id.tv_totalmoney, "field 'tvTotalmoney'", TextView.class);
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.tvHeadRight = Utils.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
    target.llAccount = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'llAccount'", RelativeLayout.class);
    // vsLoad and vsNodata are bound as LinearLayouts; the layout views with these ids must be of
    // that class.
    target.vsLoad = Utils.findRequiredViewAsType(source, R.id.vs_load, "field 'vsLoad'", LinearLayout.class);
    target.vsNodata = Utils.findRequiredViewAsType(source, R.id.vs_nodata, "field 'vsNodata'", LinearLayout.class);
    target.ll_cart_bottom_container = Utils.findRequiredViewAsType(source, R.id.ll_cart_bottom_container, "field 'll_cart_bottom_container'", LinearLayout.class);
    target.btn_cart_goto_shoping = Utils.findRequiredViewAsType(source, R.id.btn_cart_goto_shoping, "field 'btn_cart_goto_shoping'", Button.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    target.tv_cart_sum_price = Utils.findRequiredViewAsType(source, R.id.tv_cart_sum_price, "field 'tv_cart_sum_price'", TextView.class);
    target.tv_cart_already_youhui = Utils.findRequiredViewAsType(source, R.id.tv_cart_already_youhui, "field 'tv_cart_already_youhui'", TextView.class);
    target.tv_cart_discount = Utils.findRequiredViewAsType(source, R.id.tv_cart_discount, "field 'tv_cart_discount'", TextView.class);
    target.rv_cart_recommend_data = Utils.findRequiredViewAsType(source, R.id.rv_cart_recommend_data, "field 'rv_cart_recommend_data'", RecyclerView.class);
    target.nsv_nodata_container = Utils.findRequiredViewAsType(source, R.id.nsv_nodata_container, "field 'nsv_nodata_container'", NestedScrollView.class);
    // SmartRefreshLayout and NestedScrollView come from their own libraries; the layout must use
    // those exact classes for these ids.
    target.srl_content_container = Utils.findRequiredViewAsType(source, R.id.srl_content_container, "field 'srl_content_container'", SmartRefreshLayout.class);
    target.rl_cart_all_view_container = Utils.findRequiredViewAsType(source, R.id.rl_cart_all_view_container, "field 'rl_cart_all_view_container'", RelativeLayout.class);
    target.chb_cart_order_split = Utils.findRequiredViewAsType(source, R.id.chb_cart_order_split, "field 'chb_cart_order_split'", CheckBox.class);
    target.ll_cart_split_order_contianer = Utils.findRequiredViewAsType(source, R.id.ll_cart_split_order_contianer, "field 'll_cart_split_order_contianer'", LinearLayout.class);
    target.ll_lps_item_container = Utils.findRequiredViewAsType(source, R.id.ll_lps_item_container, "field 'll_lps_item_container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartFragment target = this.target;
    // A second call fails here instead of quietly clearing an already cleared fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind call reaches the check above.
    this.target = null;

    // Nulling every view field drops the fragment's references to the bound views; fragment code
    // that touches these fields after unbind sees null.
    target.imgv_lps_close = null;
    target.imgv_nav_left_icon = null;
    target.tvHeadCenter = null;
    target.recyclerView = null;
    target.tvSettl = null;
    target.tvTotalmoney = null;
    target.cbAll = null;
    target.tvDelete = null;
    target.tvCollect = null;
    target.tvHeadRight = null;
    target.llTotal = null;
    target.llAccount = null;
    target.vsLoad = null;
    target.vsNodata = null;
    target.ll_cart_bottom_container = null;
    target.btn_cart_goto_shoping = null;
    target.tvNew = null;
    target.tv_cart_sum_price = null;
    target.tv_cart_already_youhui = null;
    target.tv_cart_discount = null;
    target.rv_cart_recommend_data = null;
    target.nsv_nodata_container = null;
    target.srl_content_container = null;
    target.rl_cart_all_view_container = null;
    target.chb_cart_order_split = null;
    target.ll_cart_split_order_contianer = null;
    target.ll_lps_item_container = null;
  }
}
