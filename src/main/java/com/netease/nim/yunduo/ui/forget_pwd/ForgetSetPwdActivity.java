/*
 * Lets the user enter and confirm a new password in the forgot-password flow, then submits it
 * through ForgetSetPwdPresenter. doBusiness creates the presenter and attaches text watchers that
 * keep the next button enabled only while both fields are non-empty and identical. A click runs
 * the stricter verify() before showing a progress dialog and calling setPwd. The presenter answers
 * through resultPwd or fail, and both close the dialog; on success the activity returns result
 * code 502 and finishes. Two eye icons switch each field between masked and plain text on their
 * own.
 */
package com.netease.nim.yunduo.ui.forget_pwd;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalor.lib_common.constants.AppGlobals;
import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.utils.FormatUtil;
import com.netease.nim.yunduo.utils.StringUtil;
import com.netease.nim.yunduo.utils.view.ClearEditText;
import com.netease.nim.yunduo.utils.view.ProgressDialogHelper;

public class ForgetSetPwdActivity extends BaseActivity implements ForgetPwdContract.forgetPwdSetPwdView {
    @BindView(R.id.img_head_left)
    ImageView imgHeadLeft;
    @BindView(R.id.tv_head_center)
    TextView tvHeadCenter;
    @BindView(R.id.lin_head_bar)
    LinearLayout linHeadBar;
    @BindView(R.id.iv_newpwd_show)
    ImageView ivNewpwdShow;
    @BindView(R.id.et_newpwd)
    ClearEditText etNewpwd;
    @BindView(R.id.iv_affirmpwd_show)
    ImageView ivAffirmpwdShow;
    @BindView(R.id.et_pwd)
    ClearEditText etPwd;
    @BindView(R.id.btn_next)
    Button btnNext;
    private ForgetSetPwdPresenter forgetPwdPresenter;
    /**
     * Whether each field currently shows plain text, so the first tap on an eye icon switches that
     * field to plain text.
     */
    private boolean newPwdIsShow = false;
    private boolean affirmPwdIsShow = false;

    @Override
    public void onDestroyView() {

    }

    @Override
    public void doBusiness(Context mContext) {
        linHeadBar.setBackgroundColor(Color.parseColor("#FFFFFF"));
        //左上角返回按钮
        imgHeadLeft.setVisibility(View.VISIBLE);
        tvHeadCenter.setText("设置密码");

        //是否启用下一步按钮
        btnNext.setEnabled(false);

        // The activity is passed both as the Context the presenter reads preferences with and as
        // the view that receives resultPwd or fail.
        forgetPwdPresenter = new ForgetSetPwdPresenter(this, this);
        forgetPwdPresenter.onCreate();

        // Both fields call updateNextButton() after every edit, so the button reflects the pair
        // whichever field changes.
        etNewpwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateNextButton();
            }
        });
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateNextButton();
            }
        });

    }

    /**
     * Runs when next is tapped and shows a toast for the first failing rule only: new password
     * empty, new password failing FormatUtil.isPasswordNew, confirmation empty, or the two texts
     * differing. The format check uses the trimmed new password, while the emptiness and equality
     * checks and the submitted value use the raw text, so surrounding spaces are ignored by the
     * format check but still count everywhere else.
     */
    private boolean verify() {
        if (StringUtil.isNull(etNewpwd.getText().toString())) {
            ToastUtils.showShort(AppGlobals.getsApplication(), "请输入新密码");
            return false;
        }
        if (!FormatUtil.isPasswordNew(etNewpwd.getText().toString().trim())) {
            ToastUtils.showShort(AppGlobals.getsApplication(), "请输入8-20位登录密码，密码需由字母、数字、符号两种以上组合");
            return false;
        }
        if (StringUtil.isNull(etPwd.getText().toString())) {
            ToastUtils.showShort(AppGlobals.getsApplication(), "请输入确认密码");
            return false;
        }
        if (!etPwd.getText().toString().equals(etNewpwd.getText().toString())) {
            ToastUtils.showShort(AppGlobals.getsApplication(), "密码不一致，请重新输入");
            return false;
        }
        return true;
    }

    /**
     * Applies and returns the button state: disabled with the unchecked background if either field
     * is empty or the texts differ, otherwise enabled with the normal background. For example,
     * "abc" and "abc" enable it and "abc" and "abd" disable it. It does not apply the format rule,
     * so verify() can still reject an enabled button.
     */
    private boolean updateNextButton() {
        if (StringUtil.isNull(etNewpwd.getText().toString())) {
            btnNext.setBackgroundResource(R.drawable.btn_login_uncheck);
            btnNext.setEnabled(false);
            return false;
        }
        if (StringUtil.isNull(etPwd.getText().toString())) {
            btnNext.setBackgroundResource(R.drawable.btn_login_uncheck);
            btnNext.setEnabled(false);
            return false;
        }
        if (!etPwd.getText().toString().equals(etNewpwd.getText().toString())) {
            btnNext.setBackgroundResource(R.drawable.btn_login_uncheck);
            btnNext.setEnabled(false);
            return false;
        } else {
            btnNext.setBackgroundResource(R.drawable.btn_login_bg);
            btnNext.setEnabled(true);
            return true;
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_forgetpwd_setpwd;
    }

    @OnClick({R.id.btn_next, R.id.img_head_left, R.id.iv_affirmpwd_show, R.id.iv_newpwd_show})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //下一步
            case R.id.btn_next:
                // verify() shows its own toast on failure; the dialog opened here is closed later
                // by resultPwd or fail.
                if (verify()) {
                    ProgressDialogHelper.show(ForgetSetPwdActivity.this);
                    // Only the new password is sent; the confirmation field serves just the local
                    // comparison.
                    forgetPwdPresenter.setPwd(etNewpwd.getText().toString());
                }
                break;
            case R.id.img_head_left:
                finish();
                break;
            // PasswordTransformationMethod masks the text under the closed-eye icon, and
            // HideReturnsTransformationMethod shows it plainly under the open-eye icon.
            case R.id.iv_affirmpwd_show:
                if (affirmPwdIsShow) {
                    affirmPwdIsShow = false;
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivAffirmpwdShow.setImageResource(R.mipmap.icon_eye_close);
                } else {
                    affirmPwdIsShow = true;
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivAffirmpwdShow.setImageResource(R.mipmap.icon_eyes);
                }
                break;
            case R.id.iv_newpwd_show:
                if (newPwdIsShow) {
                    newPwdIsShow = false;
                    etNewpwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivNewpwdShow.setImageResource(R.mipmap.icon_eye_close);
                } else {
                    newPwdIsShow = true;
                    etNewpwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivNewpwdShow.setImageResource(R.mipmap.icon_eyes);
                }
                break;
        }
    }

    @Override
    public void fail(String result) {
        ProgressDialogHelper.dismissDialog();
    }

    @Override
    public void resultPwd(String result) {
        ProgressDialogHelper.dismissDialog();
        setResult(502);
        finish();
    }
}
