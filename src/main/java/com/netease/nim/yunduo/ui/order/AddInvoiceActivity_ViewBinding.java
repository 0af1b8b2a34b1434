/*
 * Binds the activity's annotated view fields by looking each id up under a root view, and clears
 * them again on unbind. Constructing the binder does the binding, and unbind may be called only
 * once.
 */
package com.netease.nim.yunduo.ui.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.yunduo.R;

public class AddInvoiceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null means the bindings have already been cleared.
   */
  private AddInvoiceActivity target;

  @UiThread
  public AddInvoiceActivity_ViewBinding(AddInvoiceActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window; the
    // layout must already be set, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddInvoiceActivity_ViewBinding(AddInvoiceActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout lacking
    // any of these ten views fails at bind time rather than later with a null field.
    target.img_head_left = Utils.findRequiredViewAsType(source, R.id.img_head_left, "field 'img_head_left'", ImageView.class);
    target.enterprise_layout = Utils.findRequiredViewAsType(source, R.id.enterprise_layout, "field 'enterprise_layout'", LinearLayout.class);
    target.et_enterprise_name = Utils.findRequiredViewAsType(source, R.id.et_enterprise_name, "field 'et_enterprise_name'", EditText.class);
    target.et_enterprise_code = Utils.findRequiredViewAsType(source, R.id.et_enterprise_code, "field 'et_enterprise_code'", EditText.class);
    target.et_enterprise_address = Utils.findRequiredViewAsType(source, R.id.et_enterprise_address, "field 'et_enterprise_address'", EditText.class);
    target.et_enterprise_tel = Utils.findRequiredViewAsType(source, R.id.et_enterprise_tel, "field 'et_enterprise_tel'", EditText.class);
    target.et_enterprise_bankname = Utils.findRequiredViewAsType(source, R.id.et_enterprise_bankname, "field 'et_enterprise_bankname'", EditText.class);
    target.et_enterprise_bankcode = Utils.findRequiredViewAsType(source, R.id.et_enterprise_bankcode, "field 'et_enterprise_bankcode'", EditText.class);
    target.enterprise_set_default = Utils.findRequiredViewAsType(source, R.id.enterprise_set_default, "field 'enterprise_set_default'", CheckBox.class);
    target.btn_save_address = Utils.findRequiredViewAsType(source, R.id.btn_save_address, "field 'btn_save_address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddInvoiceActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are nulled, so the binder no longer holds the activity.
    this.target = null;

    // After this every bound field in the activity is null, and code that touches these views
    // afterwards would fail.
    target.img_head_left = null;
    target.enterprise_layout = null;
    target.et_enterprise_name = null;
    target.et_enterprise_code = null;
    target.et_enterprise_address = null;
    target.et_enterprise_tel = null;
    target.et_enterprise_bankname = null;
    target.et_enterprise_bankcode = null;
    target.enterprise_set_default = null;
    target.btn_save_address = null;
  }
}
