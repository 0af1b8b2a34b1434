/*
 * Fills the Mine tab's fields from a root view the fragment supplies: the name, head image and VIP
 * icon, the certification, bind-old-account and setting buttons, the collect, like and browse
 * counts with their containers, and three account buttons. It also binds the wallet and order
 * lists, the all-orders text, the logistics pager, the recommended-products list, several
 * container layouts and the pull-to-refresh layout. Every lookup throws when the id is missing or
 * the view's class differs, and unbind nulls the same fields, so a new view must be added in both
 * places.
 */
package com.netease.nim.yunduo.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.yunduo.R;

/**
 * Binds the views of MineFragment by id and clears them on unbind.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    // The target is stored first, so unbind can find the fragment and refuse a second call.
    this.target = target;

    target.realName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'realName'", TextView.class);
    // certification_btn, bind_old_account and setting_btn must be Button widgets in the layout; a
    // change to another widget type makes binding throw.
    target.certificationBtn = Utils.findRequiredViewAsType(source, R.id.certification_btn, "field 'certificationBtn'", Button.class);
    target.bindOldAccount = Utils.findRequiredViewAsType(source, R.id.bind_old_account, "field 'bindOldAccount'", Button.class);
    target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", ImageView.class);
    target.settingBtn = Utils.findRequiredViewAsType(source, R.id.setting_btn, "field 'settingBtn'", Button.class);
    // Each count is bound twice: its TextView for the number and the LinearLayout around it as a
    // separate field.
    target.collectCount = Utils.findRequiredViewAsType(source, R.id.collect_count, "field 'collectCount'", TextView.class);
    target.collectCountContainer = Utils.findRequiredViewAsType(source, R.id.collect_count_container, "field 'collectCountContainer'", LinearLayout.class);
    target.likeCount = Utils.findRequiredViewAsType(source, R.id.like_count, "field 'likeCount'", TextView.class);
    target.likeCountContainer = Utils.findRequiredViewAsType(source, R.id.like_count_container, "field 'likeCountContainer'", LinearLayout.class);
    target.browserCount = Utils.findRequiredViewAsType(source, R.id.browser_count, "field 'browserCount'", TextView.class);
    target.browserCountLayout = Utils.findRequiredViewAsType(source, R.id.browser_count_layout, "field 'browserCountLayout'", LinearLayout.class);
    // home_account, view_account and work_account are three Button fields; the work account also
    // has its own container, bound further down.
    target.homeAccountBtn = Utils.findRequiredViewAsType(source, R.id.home_account, "field 'homeAccountBtn'", Button.class);
    target.viewAccountBtn = Utils.findRequiredViewAsType(source, R.id.view_account, "field 'viewAccountBtn'", Button.class);
    target.workAccountBtn = Utils.findRequiredViewAsType(source, R.id.work_account, "field 'workAccountBtn'", Button.class);
    // The wallet and order entries are separate RecyclerViews, bound from wallet_recycler and
    // order_item_recycler.
    target.walletRecycler = Utils.findRequiredViewAsType(source, R.id.wallet_recycler, "field 'walletRecycler'", RecyclerView.class);
    target.orderItemRecycler = Utils.findRequiredViewAsType(source, R.id.order_item_recycler, "field 'orderItemRecycler'", RecyclerView.class);
    target.orderAll = Utils.findRequiredViewAsType(source, R.id.order_all, "field 'orderAll'", TextView.class);
    // The shipment cards sit in a ViewPager found at logistics_viewpager.
    target.logisticsViewPager = Utils.findRequiredViewAsType(source, R.id.logistics_viewpager, "field 'logisticsViewPager'", ViewPager.class);
    target.recommendProductRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommend_product_recycler, "field 'recommendProductRecyclerView'", RecyclerView.class);
    target.myWalletLayout = Utils.findRequiredViewAsType(source, R.id.my_wallet_layout, "field 'myWalletLayout'", LinearLayout.class);
    // button_container1 and mine_comment_layout are RelativeLayouts, unlike the other containers
    // here, which are LinearLayouts.
    target.button_container1 = Utils.findRequiredViewAsType(source, R.id.button_container1, "field 'button_container1'", RelativeLayout.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.mineFunctionLl = Utils.findRequiredViewAsType(source, R.id.mine_function_ll, "field 'mineFunctionLl'", LinearLayout.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    // Although the field name starts with tv, the view at tv_understand_member is looked up as a
    // Button.
    target.tvUnderstandMember = Utils.findRequiredViewAsType(source, R.id.tv_understand_member, "field 'tvUnderstandMember'", Button.class);
    target.llReport = Utils.findRequiredViewAsType(source, R.id.ll_report, "field 'llReport'", LinearLayout.class);
    target.myFunctionLl = Utils.findRequiredViewAsType(source, R.id.my_function_ll, "field 'myFunctionLl'", LinearLayout.class);
    target.recommendLl = Utils.findRequiredViewAsType(source, R.id.recommend_ll, "field 'recommendLl'", LinearLayout.class);
    // The field smartRefreshLayout receives a SwipeRefreshLayout found at refresh_layout, so its
    // declared type must accept that class.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SwipeRefreshLayout.class);
    target.workAccountContainer = Utils.findRequiredViewAsType(source, R.id.work_account_container, "field 'workAccountContainer'", LinearLayout.class);
    target.mine_comment_layout = Utils.findRequiredViewAsType(source, R.id.mine_comment_layout, "field 'mine_comment_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the link first makes any later unbind throw instead of touching a fragment already
    // released.
    this.target = null;

    // The fields are nulled in the same order they were bound, which makes it easy to check that
    // each bound field is also released.
    target.realName = null;
    target.certificationBtn = null;
    target.bindOldAccount = null;
    target.headImage = null;
    target.settingBtn = null;
    target.collectCount = null;
    target.collectCountContainer = null;
    target.likeCount = null;
    target.likeCountContainer = null;
    target.browserCount = null;
    target.browserCountLayout = null;
    target.homeAccountBtn = null;
    target.viewAccountBtn = null;
    target.workAccountBtn = null;
    target.walletRecycler = null;
    target.orderItemRecycler = null;
    target.orderAll = null;
    target.logisticsViewPager = null;
    target.recommendProductRecyclerView = null;
    target.myWalletLayout = null;
    target.button_container1 = null;
    target.bottom = null;
    target.mineFunctionLl = null;
    target.ivVip = null;
    target.tvUnderstandMember = null;
    target.llReport = null;
    target.myFunctionLl = null;
    target.recommendLl = null;
    target.smartRefreshLayout = null;
    target.workAccountContainer = null;
    target.mine_comment_layout = null;
  }
}
