/*
 * Collects a company invoice header from the form, requires a non-empty company name and tax code,
 * and posts it with the stored customer id and the default flag. On success it returns the header
 * to the caller as an activity result and closes. doBusiness wires the back and save buttons, and
 * all the work runs inside the save click handler. The request object is created in doBusiness, so
 * that method must run before any save click.
 */
package com.netease.nim.yunduo.ui.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galsalor.lib_common.utils.SPUtils;
import com.galsalor.lib_common.utils.ToastUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.base.BasePostRequest;
import com.netease.nim.yunduo.ui.order.bean.InvoiceHead;

import java.util.HashMap;

public class AddInvoiceActivity extends BaseActivity { 
    @BindView(R.id.img_head_left)  ImageView img_head_left;
    @BindView(R.id.enterprise_layout)  LinearLayout enterprise_layout;

    @BindView(R.id.et_enterprise_name) EditText et_enterprise_name;
    @BindView(R.id.et_enterprise_code) EditText et_enterprise_code;
    @BindView(R.id.et_enterprise_address) EditText et_enterprise_address;
    @BindView(R.id.et_enterprise_tel) EditText et_enterprise_tel;
    @BindView(R.id.et_enterprise_bankname) EditText et_enterprise_bankname;
    @BindView(R.id.et_enterprise_bankcode) EditText et_enterprise_bankcode;

    @BindView(R.id.enterprise_set_default) CheckBox enterprise_set_default;
    @BindView(R.id.btn_save_address) TextView btn_save_address;

    /**
     * Set in doBusiness; the save handler depends on that having already happened.
     */
    private BasePostRequest basePostRequest;


    @Override
    public int bindLayout() {
        return R.layout.activity_add_voice;
    }

    @Override
    public void doBusiness(Context mContext) {
        basePostRequest = new BasePostRequest();
        ImmersionBar.with(this).statusBarDarkFont(true).transparentStatusBar().init();
        img_head_left.setOnClickListener(v -> finish());
        // The fields are read when the button is clicked, so anything typed after the screen opens
        // is included.
        btn_save_address.setOnClickListener(v -> {
            InvoiceHead head = new InvoiceHead();
            // Type, header and issuing method are fixed, and only the company fields come from the
            // form, so this screen only ever produces electronic general invoices for a company.
            head.type = "GENERAL";
            head.header = "COMPANY";
            head.issuingMethod = "ELECTRONIC";
            head.companyName = et_enterprise_name.getText().toString();
            head.taxCode = et_enterprise_code.getText().toString();
            head.companyAddress = et_enterprise_address.getText().toString();
            head.companyTel = et_enterprise_tel.getText().toString();
            head.companyBank = et_enterprise_bankname.getText().toString();
            head.companyBankCode = et_enterprise_bankcode.getText().toString();
            // Only the name and tax code are checked; empty address, phone or bank fields go out
            // as empty strings. TextUtils.isEmpty only tests for null or zero length, so
            // whitespace-only input passes.
            if (TextUtils.isEmpty(head.companyName)){
                ToastUtil.showToast("请输入公司名称");
                return;
            }
            if (TextUtils.isEmpty(head.taxCode)){
                ToastUtil.showToast("请输入公司税号");
                return;
            }

            HashMap<String, Object> param = new HashMap<>();
            param.put("customerUuid", SPUtils.getInstance("sp_user").getString("sp_customerUuid"));
            // A checked box is sent as "1" and an unchecked one as "0".
            param.put("isDefault", enterprise_set_default.isChecked() ?"1":"0");
            param.put("type", head.type);
            param.put("issuingMethod", head.issuingMethod);
            param.put("header", head.header);

            param.put("taxCode", head.taxCode);
            // The personal-invoice fields are sent as empty strings because the header is always a
            // company one.
            param.put("realName", "");
            param.put("phone", "");
            param.put("email", "");
            param.put("postCode", "");
            param.put("address", "");

            param.put("companyName", head.companyName);
            param.put("companyBank", head.companyBank);
            param.put("companyBankCode", head.companyBankCode);
            param.put("companyTel",head.companyTel);
            param.put("companyAddress", head.companyAddress);
            param.put("remark", "");

            basePostRequest.requestPost("https://shop.example/prdapi/user/order/v0/saveInvoiceInfo/app", param, new BasePostRequest.CallBackString() {
                @Override
                public void requestSuccess(String data, String msg, String code) {
                    Intent intent = new Intent();
                    // The head built from the form is returned under "invoiceHead", not the
                    // server's reply; the data string is ignored.
                    intent.putExtra("invoiceHead",head);
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                }

                @Override
                public void requestFail(String msg, String code) {
                    // On failure the screen stays open with its inputs intact, so the user can
                    // retry.
                    ToastUtil.showToast(msg);

                }
            });
        });
    }

    @Override
    public void onDestroyView() {

    }
}
