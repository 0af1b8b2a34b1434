/*
 * Finds the views of the invoice application screen, stores them in that screen's fields, and
 * nulls the same fields again on unbind. The views are the bar title, the right button and the
 * check button, the invoice kind and holder buttons, the input area, and the company search panel
 * with its list and close icon. The one-argument constructor searches the window's decor view.
 * Unbind can run only once.
 */
package com.netease.nim.yunduo.ui.mine.order.invoice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.yunduo.R;

/**
 * Binds the views of InvoiceApplyActivity by id and clears them on unbind.
 */
public class InvoiceApplyActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind relies on that to reject a second call.
   */
  private InvoiceApplyActivity target;

  @UiThread
  public InvoiceApplyActivity_ViewBinding(InvoiceApplyActivity target) {
    // Binding against the decor view means the activity's content view must be set before this
    // constructor runs, or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceApplyActivity_ViewBinding(InvoiceApplyActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, with the quoted field name
    // in the message, so a layout change shows up here first.
    target.title = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'title'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.checkBtn = Utils.findRequiredViewAsType(source, R.id.check_btn, "field 'checkBtn'", TextView.class);
    target.inputContainer = Utils.findRequiredViewAsType(source, R.id.input_container, "field 'inputContainer'", LinearLayout.class);
    target.electronicsBtn = Utils.findRequiredViewAsType(source, R.id.electronics_btn, "field 'electronicsBtn'", TextView.class);
    target.specialBtn = Utils.findRequiredViewAsType(source, R.id.special_btn, "field 'specialBtn'", TextView.class);
    target.personalBtn = Utils.findRequiredViewAsType(source, R.id.personal_btn, "field 'personalBtn'", TextView.class);
    target.companyBtn = Utils.findRequiredViewAsType(source, R.id.company_btn, "field 'companyBtn'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.electronicsLayout = Utils.findRequiredViewAsType(source, R.id.electronics_layout, "field 'electronicsLayout'", RelativeLayout.class);
    target.invoiceApplyContainer = Utils.findRequiredViewAsType(source, R.id.invoice_apply_container, "field 'invoiceApplyContainer'", LinearLayout.class);
    target.companyContainer = Utils.findRequiredViewAsType(source, R.id.company_container, "field 'companyContainer'", RelativeLayout.class);
    // The company list and the close icon are bound with the other views whether or not the
    // company panel is showing.
    target.companyListRecycler = Utils.findRequiredViewAsType(source, R.id.company_list, "field 'companyListRecycler'", RecyclerView.class);
    target.closeWindow = Utils.findRequiredViewAsType(source, R.id.close_window, "field 'closeWindow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceApplyActivity target = this.target;
    // A repeated unbind throws here instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set here is set back to null, so the screen keeps no views after unbind.
    target.title = null;
    target.rightBtn = null;
    target.checkBtn = null;
    target.inputContainer = null;
    target.electronicsBtn = null;
    target.specialBtn = null;
    target.personalBtn = null;
    target.companyBtn = null;
    target.backBtn = null;
    target.electronicsLayout = null;
    target.invoiceApplyContainer = null;
    target.companyContainer = null;
    target.companyListRecycler = null;
    target.closeWindow = null;
  }
}
