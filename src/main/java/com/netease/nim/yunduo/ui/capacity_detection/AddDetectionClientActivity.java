/*
 * Lets a worker look up a client by 11-digit mobile number or 18-digit ID card number and save
 * that client. Each edit of the ID field, or the keyboard search action, goes through a format
 * check before SaveClientPresenter is asked to search. Results come back through resultSearchData,
 * resultData and resultFail. The code stored by resultFail decides whether the save button may
 * proceed, and a successful save returns result code 501 with the entered account to the caller.
 */
package com.netease.nim.yunduo.ui.capacity_detection;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.galsalor.lib_common.constants.AppGlobals;
import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.UserInfoBean;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.ui.capacity_detection.mvp.CapacityDetectionContract;
import com.netease.nim.yunduo.ui.capacity_detection.mvp.SaveClientPresenter;
import com.netease.nim.yunduo.utils.StringUtil;

/**
 * 包 名：com.netease.nim.yunduo.ui.capacity_detection
 * 功能描述： 添加检测客户
 */
public class AddDetectionClientActivity extends BaseActivity implements CapacityDetectionContract.saveClientView {

    @BindView(R.id.img_head_left)
    ImageView imgHeadLeft;
    @BindView(R.id.tv_head_center)
    TextView tvHeadCenter;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;

    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.et_realname)
    EditText etRealname;
    @BindView(R.id.et_phone)
    EditText etPhone;
    /**
     * Read from the intent with a default of 1, so the -1 here only holds before doBusiness runs;
     * it is forwarded unchanged to CapacityDetectionActivity.
     */
    private int position = -1;
    private String deviceIdStr = "";
    /**
     * Uuid of the chosen client: it starts from the intent extra and is replaced by
     * resultSearchData; resultFail only opens the detection screen when it is non-empty.
     */
    private String checkUserUuidStr;
    /**
     * Last failure code from the presenter. "0000" lets verify pass and "0001" blocks saving. A
     * successful search resets it to "0000".
     */
    private String codeStr = "0000";
    private SaveClientPresenter presenter;
    private String workDoctorId;

    @Override
    public int bindLayout() {
        return R.layout.activity_addclient_jiance;
    }

    @Override
    public void doBusiness(Context mContext) {
        workDoctorId = getIntent().getStringExtra("workDoctorId");
        position = getIntent().getIntExtra("intent_report_position", 1);
        deviceIdStr = getIntent().getStringExtra("deviceid");
        checkUserUuidStr = getIntent().getStringExtra("checkUserUuid");
        imgHeadLeft.setVisibility(View.VISIBLE);
        tvHeadCenter.setText("添加用户");
        tvHeadRight.setVisibility(View.VISIBLE);
        tvHeadRight.setText("保存");
        // The name and phone rows stay hidden until resultSearchData fills them.
        llName.setVisibility(View.GONE);
        llPhone.setVisibility(View.GONE);
        // The presenter is created before the listeners below are attached, and
        // searchMobileOrIdCard calls it without a null check.
        presenter = new SaveClientPresenter(this);
        presenter.onCreate();
        etIdcard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String msg = s.toString();
                // Runs on every edit, but searchMobileOrIdCard only lets complete numbers through,
                // so partial input sends no request.
                searchMobileOrIdCard(msg);

            }
        });
        etIdcard.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is consumed; returning false leaves other
                // actions to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    searchMobileOrIdCard(v.getText().toString());

                    return true;
                }


                return false;
            }
        });
    }

    private void searchMobileOrIdCard(String msg) {
        // The outer check admits any 11-character text or a valid 18-digit ID; the inner branches
        // then require a strict mobile match for 11 characters. For example, an 11-character
        // string that fails isMobileExact passes here but searches nothing, and 17 characters
        // never pass.
        if (StringUtil.isNotNull(msg)&&(msg.length() == 11 || RegexUtils.isIDCard18(msg))) {

            if (msg.length() == 11 && RegexUtils.isMobileExact(msg)) {
                presenter.search(msg);
            } else if (msg.length() == 18 && RegexUtils.isIDCard18(msg)) {
                presenter.search(msg);
            }
        }
    }

    private boolean verify() {
        if (StringUtil.isNull(etIdcard.getText().toString())) {
            ToastUtils.showShort(AppGlobals.getsApplication(), "请输入身份证号");
            return false;
        }

        // Set by resultFail from the presenter's message; any other code lets the save go ahead.
        if (codeStr.equals("0001")) {
            ToastUtils.showShort(AppGlobals.getsApplication(), "该身份证或手机号未注册");
            return false;
        }
        return true;
    }

    @Override
    public void onDestroyView() {

    }

    @OnClick({R.id.img_head_left, R.id.tv_head_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_head_left:
                finish();
                break;
            case R.id.tv_head_right:
                if (verify()) {

                    // Only the entered text and workDoctorId are sent; the other three arguments
                    // are null.
                    if (presenter != null)
                        presenter.save(etIdcard.getText().toString(), null, workDoctorId, null, null);
                }
                break;
            default:
        }
    }

    @Override
    public void resultSearchData(Object item) {
        codeStr = "0000";
        UserInfoBean bean = (UserInfoBean) item;
        // Each field falls back to a second source when the first is empty: customer name, the
        // typed text as phone, and customer uuid. A record found by either search type therefore
        // still fills every field.
        etRealname.setText(TextUtils.isEmpty(bean.getRealName()) ? bean.getCustomerName() : bean.getRealName());
        etPhone.setText(TextUtils.isEmpty(bean.getMobile()) ? etIdcard.getText() : bean.getMobile());
        checkUserUuidStr = TextUtils.isEmpty(bean.getUuid()) ? bean.getCustomerUuid() : bean.getUuid();
        llName.setVisibility(View.VISIBLE);
        llPhone.setVisibility(View.VISIBLE);
    }

    @Override
    public void resultData(Object beans) {
        {
            Intent it = new Intent();
            it.putExtra("account", etIdcard.getText().toString());//绑定账号
            // ClientDetectionActivity checks for result code 501 and this account extra in
            // onActivityResult to refill its search box.
            setResult(501, it);
        }
        finish();
    }

    @Override
    public void resultFail(String msg) {
        // The literal message "false" leads straight to detection for the current uuid; any other
        // message is kept as the code that verify checks.
        if (msg.equals("false")) {
            if (StringUtil.isNotNull(checkUserUuidStr)) {
                Intent intent = new Intent(this, CapacityDetectionActivity.class);
                intent.putExtra("intent_report_position", position);
                intent.putExtra("deviceid", deviceIdStr);
                intent.putExtra("checkUserUuid", checkUserUuidStr);
                intent.putExtra("isWorker", "1");
                startActivityForResult(intent, 518);
            } else {
                ToastUtils.showLong(this, "数据不正确");
            }
        } else {
            codeStr = msg;
        }
    }
}
