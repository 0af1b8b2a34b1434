/*
 * Binds twenty-nine views of the order confirmation screen to fields of ConfirmOrderActivity.
 * Clicks on the address row, the notice text and the settle button go to the activity's
 * onViewClicked. Those three clickable views are also kept here, so that unbind can detach their
 * listeners after it clears every field.
 */
package com.netease.nim.yunduo.ui.cart;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.chanven.lib.cptr.PtrClassicFrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yunduo.R;

/**
 * Binds the views of ConfirmOrderActivity and routes its clicks. unbind undoes this.
 */
public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null after unbind, which marks this binding as spent.
   */
  private ConfirmOrderActivity target;

  /**
   * Kept only so unbind can remove its click listener. It is the same view that is bound as
   * llAddress.
   */
  private View viewLlAddress;

  /**
   * Kept only so unbind can remove its click listener. It is the same view that is bound as
   * tvNotice.
   */
  private View viewTvNotice;

  /**
   * Kept only so unbind can remove its click listener. It is the same view that is bound as
   * tvSettleaccounts.
   */
  private View viewTvSettleaccounts;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or the required lookups below throw.
   */
  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    // Reused for each of the three click lookups below.
    View view;
    // Each lookup throws if the id is absent or the view has another type, and the quoted text
    // names the field in that error.
    target.tvConsignee = Utils.findRequiredViewAsType(source, R.id.tv_consignee, "field 'tvConsignee'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The list and its pull-to-refresh frame from the cptr library are bound as separate fields.
    target.recyclerViewFrame = Utils.findRequiredViewAsType(source, R.id.recycler_view_frame, "field 'recyclerViewFrame'", PtrClassicFrameLayout.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvInsuranceCard = Utils.findRequiredViewAsType(source, R.id.tv_insurance_card, "field 'tvInsuranceCard'", TextView.class);
    target.tvMedicareCard = Utils.findRequiredViewAsType(source, R.id.tv_medicare_card, "field 'tvMedicareCard'", TextView.class);
    target.tvDiscounts = Utils.findRequiredViewAsType(source, R.id.tv_discounts, "field 'tvDiscounts'", TextView.class);
    target.tvTotalnum = Utils.findRequiredViewAsType(source, R.id.tv_totalnum, "field 'tvTotalnum'", TextView.class);
    target.tvTotalmoney = Utils.findRequiredViewAsType(source, R.id.tv_totalmoney, "field 'tvTotalmoney'", TextView.class);
    target.tvSettleaccounts = Utils.findRequiredViewAsType(source, R.id.tv_settleaccounts, "field 'tvSettleaccounts'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.maleRb = Utils.findRequiredViewAsType(source, R.id.male_rb, "field 'maleRb'", RadioButton.class);
    target.famaleRb = Utils.findRequiredViewAsType(source, R.id.famale_rb, "field 'famaleRb'", RadioButton.class);
    target.sexRg = Utils.findRequiredViewAsType(source, R.id.sex_rg, "field 'sexRg'", RadioGroup.class);
    target.cbNotice = Utils.findRequiredViewAsType(source, R.id.cb_notice, "field 'cbNotice'", CheckBox.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.etLeavemessage = Utils.findRequiredViewAsType(source, R.id.et_leavemessage, "field 'etLeavemessage'", EditText.class);
    target.llNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
    target.cbDistribution = Utils.findRequiredViewAsType(source, R.id.cb_distribution, "field 'cbDistribution'", CheckBox.class);
    target.swInvoice = Utils.findRequiredViewAsType(source, R.id.sw_invoice, "field 'swInvoice'", Switch.class);
    target.rbPerson = Utils.findRequiredViewAsType(source, R.id.rb_person, "field 'rbPerson'", RadioButton.class);
    target.rbCompany = Utils.findRequiredViewAsType(source, R.id.rb_company, "field 'rbCompany'", RadioButton.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_invoice_type, "field 'rlType'", RelativeLayout.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.etRise = Utils.findRequiredViewAsType(source, R.id.et_rise, "field 'etRise'", EditText.class);
    target.llRise = Utils.findRequiredViewAsType(source, R.id.ll_rise, "field 'llRise'", LinearLayout.class);
    // ll_address is looked up a second time for its click wiring, and both lookups return the same
    // view.
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    viewLlAddress = view;
    // All three clickable views call the same onViewClicked, with the clicked view as its only
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notice, "method 'onViewClicked'");
    viewTvNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settleaccounts, "method 'onViewClicked'");
    viewTvSettleaccounts = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a fast double tap on settle reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // A second unbind throws instead of running the clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above fires on any later call.
    this.target = null;

    // After this, the activity's view fields are null, so activity code that runs after unbind
    // must not use them.
    target.tvConsignee = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.recyclerView = null;
    target.recyclerViewFrame = null;
    target.tvFreight = null;
    target.tvInsuranceCard = null;
    target.tvMedicareCard = null;
    target.tvDiscounts = null;
    target.tvTotalnum = null;
    target.tvTotalmoney = null;
    target.tvSettleaccounts = null;
    target.tvHint = null;
    target.maleRb = null;
    target.famaleRb = null;
    target.sexRg = null;
    target.cbNotice = null;
    target.tvMoney = null;
    target.etLeavemessage = null;
    target.llNotice = null;
    target.cbDistribution = null;
    target.swInvoice = null;
    target.rbPerson = null;
    target.rbCompany = null;
    target.rgType = null;
    target.rlType = null;
    target.tvNotice = null;
    target.etRise = null;
    target.llRise = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable after unbind.
    viewLlAddress.setOnClickListener(null);
    viewLlAddress = null;
    viewTvNotice.setOnClickListener(null);
    viewTvNotice = null;
    viewTvSettleaccounts.setOnClickListener(null);
    viewTvSettleaccounts = null;
  }
}
