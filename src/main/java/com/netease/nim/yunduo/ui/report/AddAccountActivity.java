/*
 * Adds a member under the relation named by the parentMenuName extra, using two ReportPresenter
 * instances attached to this screen as different views. One looks a person up by ID card and sends
 * the binding request; the other registers a person who has no account yet. A search that finds
 * someone shows their name and mobile with the apply button, and a failed search offers the
 * registration form instead. Registration reuses the ID card typed for the search and needs a
 * picture code and an SMS code. Either success closes the screen.
 */
package com.netease.nim.yunduo.ui.report;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsalor.lib_common.constants.AppGlobals;
import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.report.ReportPersonalAllBean;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.ui.report.mvp.ReportContract;
import com.netease.nim.yunduo.ui.report.mvp.ReportPresenter;

import java.util.Arrays;
import java.util.List;

/**
 * Adds a member under one relation (extra parentMenuName, the relation's name, e.g. "配偶"): the
 * person is looked up by ID card and asked to accept the binding; a person not registered yet can
 * be registered here (picture code, SMS code), which binds them at once.
 */
public class AddAccountActivity extends BaseActivity implements ReportContract.view_info, ReportContract.view_register, View.OnClickListener {

    /** The relations in the order of the report grid (index = the presenter's popState). */
    static final List<String> RELATIONS = Arrays.asList("自己", "配偶", "子女", "父母", "亲属", "朋友", "同事", "其他");

    /**
     * Index of the relation in RELATIONS, passed with every lookup, bind, picture-code and
     * register request.
     */
    private int popState;
    private ReportPresenter infoPresenter;
    private ReportPresenter registerPresenter;
    private ReportPersonalAllBean person;
    private EditText etIdCard;
    private EditText etNickname;
    private EditText etRegName;
    private EditText etRegMobile;
    private EditText etPicCode;
    private EditText etMobileCode;
    private TextView tvInfoName;
    private TextView tvSendCode;
    private TextView tvRegisterError;
    private ImageView ivPicCode;

    @Override
    public int bindLayout() {
        return R.layout.activity_add_account;
    }

    @Override
    public void doBusiness(Context mContext) {
        String name = getIntent().getStringExtra("parentMenuName");
        // A name not in the list, or no name, gives indexOf -1 and so 0, the first relation; "配偶"
        // gives 1.
        popState = Math.max(RELATIONS.indexOf(name), 0);
        findViewById(R.id.img_head_left).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_head_center)).setText("添加" + name + "账号");
        etIdCard = findViewById(R.id.et_idcard);
        etNickname = findViewById(R.id.et_nickname);
        etRegName = findViewById(R.id.et_reg_name);
        etRegMobile = findViewById(R.id.et_reg_mobile);
        etPicCode = findViewById(R.id.et_pic_code);
        etMobileCode = findViewById(R.id.et_mobile_code);
        tvInfoName = findViewById(R.id.tv_info_name);
        tvSendCode = findViewById(R.id.tv_send_code);
        tvRegisterError = findViewById(R.id.tv_register_error);
        ivPicCode = findViewById(R.id.iv_pic_code);
        for (int id : new int[]{R.id.tv_search, R.id.tv_apply, R.id.tv_to_register, R.id.tv_send_code, R.id.tv_register, R.id.iv_pic_code}) {
            findViewById(id).setOnClickListener(this);
        }
        // Separate presenters keep the two flows' callbacks apart; each is created here and
        // destroyed in onDestroyView.
        infoPresenter = new ReportPresenter((ReportContract.view_info) this);
        infoPresenter.onCreate();
        registerPresenter = new ReportPresenter((ReportContract.view_register) this);
        registerPresenter.onCreate();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_head_left) {
            finish();
        } else if (id == R.id.tv_search) {
            // A new search hides the previous result, the register link and the form, so only the
            // answer to this search is shown.
            findViewById(R.id.ll_bind_info).setVisibility(View.GONE);
            findViewById(R.id.tv_to_register).setVisibility(View.GONE);
            findViewById(R.id.ll_register).setVisibility(View.GONE);
            infoPresenter.requestBindsInfo(popState, etIdCard.getText().toString().trim());
        } else if (id == R.id.tv_apply && person != null) {
            infoPresenter.requestApplyBind(popState, person.getIdCard(), person.getMobile(), person.getUuid(), etNickname);
        } else if (id == R.id.tv_to_register) {
            findViewById(R.id.ll_register).setVisibility(View.VISIBLE);
            // For relation 1 the picture code is requested with 2; every other relation passes its
            // own index.
            registerPresenter.requestPicCode(popState == 1 ? 2 : popState);
        } else if (id == R.id.iv_pic_code) {
            registerPresenter.requestPicCode(popState == 1 ? 2 : popState);
        } else if (id == R.id.tv_send_code) {
            // The presenter receives the picture-code and mobile fields themselves rather than
            // their text.
            registerPresenter.requestReportSendCode(etPicCode, etRegMobile);
        } else if (id == R.id.tv_register) {
            // The error line is cleared first so only this attempt's message shows.
            tvRegisterError.setText("");
            // The ID card comes from the search field, so the person registered is the one just
            // searched for.
            registerPresenter.requestRegisterForOther(etRegMobile.getText().toString().trim(), etRegName.getText().toString().trim(),
                    etIdCard.getText().toString().trim(), etMobileCode.getText().toString().trim(), etPicCode.getText().toString().trim(), popState);
        }
    }

    @Override
    public void resultInfo(ReportPersonalAllBean bean) {
        // A null result still clears the previous person and leaves the panels that the search hid
        // hidden.
        person = bean;
        if (bean == null) {
            return;
        }
        tvInfoName.setText(bean.getRealName() + "  " + bean.getMobile());
        findViewById(R.id.ll_bind_info).setVisibility(View.VISIBLE);
    }

    /** Not found or not bindable (the presenter shows why): offers to register the person instead. */
    @Override
    public void fail() {
        person = null;
        findViewById(R.id.tv_to_register).setVisibility(View.VISIBLE);
    }

    @Override
    public void resultBind() {
        ToastUtils.showShort(AppGlobals.getsApplication(), "绑定申请已发送");
        finish();
    }

    @Override
    public void startTimer() {
        // Sending is disabled at once, and the presenter then reports the countdown back through
        // retureTimers.
        tvSendCode.setEnabled(false);
        registerPresenter.startTimer();
    }

    @Override
    public void retureTimers(String time) {
        // "0" ends the countdown and restores the button's original label.
        if ("0".equals(time)) {
            tvSendCode.setEnabled(true);
            tvSendCode.setText("获取验证码");
        } else {
            tvSendCode.setText(time + "s");
        }
    }

    @Override
    public void fail(String code, String msg) {
        // The message is shown both on the form and as a toast.
        tvRegisterError.setText(msg);
        ToastUtils.showShort(AppGlobals.getsApplication(), msg);
    }

    @Override
    public void resultPicCode(Bitmap bitmap) {
        ivPicCode.setImageBitmap(bitmap);
    }

    @Override
    public void resultRegister() {
        ToastUtils.showShort(AppGlobals.getsApplication(), "注册成功");
        finish();
    }

    @Override
    public void onDestroyView() {
        // Both presenters are released, since each was created on its own.
        infoPresenter.onDestroy();
        registerPresenter.onDestroy();
    }
}
