/*
 * Drives password login and third-party login through one LoginPresenter. Its callbacks close the
 * progress dialog and pick the next screen: MainActivity on success, the activation page for code
 * 5004, the bind-mobile page through bindMobile, or a picture-code row through showPictureCode.
 * Past login names come from presenter.userHistoryAccountData and are rewritten to the "accounts"
 * cache after each successful login, newest first. Third-party authorization goes through
 * UMShareAPI, which relies on onActivityResult being forwarded to it.
 */
package com.netease.nim.yunduo.ui.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.galsalor.lib_common.constants.AppGlobals;
import com.galsalor.lib_common.utils.ASimpleCacheUtils;
import com.galsalor.lib_common.utils.SharedPreferencesUtil;
import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.App;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.constants.UserAccount;
import com.netease.nim.yunduo.ui.forget_pwd.ForgetPwdActivity;
import com.netease.nim.yunduo.ui.mymain.MainActivity;
import com.netease.nim.yunduo.ui.register.ActivateAccountActivity;
import com.netease.nim.yunduo.ui.register.RegisterActivity;
import com.netease.nim.yunduo.utils.ImageUtils;
import com.netease.nim.yunduo.utils.WebViewCookieUtil;
import com.netease.nim.yunduo.utils.view.ProgressDialogHelper;
import com.netease.nim.yunduo.view.AccountListPopupWindow;
import com.umeng.message.PushAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 账号密码登录：登录过的账号可从下拉列表选择；连续输错密码后需填写图片验证码；未激活的账号转到激活页；
 * 也可从这里用微信、QQ登录，三方账号未绑定手机时转到绑定手机页。
 */
public class LoginActivity extends BaseActivity implements LoginContract.view {

    EditText etLoginNumber;
    LinearLayout login_account_layout;
    ImageView imgLoginNumberMore;
    EditText etLoginPwd;
    ImageView imgLoginPwdShow;
    EditText verificationCodeEt;
    ImageView verificationCodeImg;
    LinearLayout verificationCodeLayout;
    Button btnLoginNext;
    ImageView loginLogoImageView;
    TextView title;
    ImageView backBtn;

    private LoginPresenter presenter;
    private boolean pwdIsShow = false;
    /**
     * Starts empty and is replaced in doBusiness; both showAccountList and the visibility of the
     * list arrow depend on it.
     */
    private List<UserAccount> historyAccounts = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void doBusiness(Context context) {
        title.setText("账号登录");
        ImageUtils.setRoundCornerImage(mContext, R.mipmap.icon_logo_new, loginLogoImageView);
        presenter = new LoginPresenter(this);
        presenter.onCreate();
        // The presenter has to exist before the history is read, which is why it is created first.
        historyAccounts = presenter.userHistoryAccountData(this);
        String account = getIntent().getStringExtra("account");
        // An account passed in the intent takes priority over the most recent saved login name.
        if (!TextUtils.isEmpty(account)) {
            etLoginNumber.setText(account);
        } else if (!historyAccounts.isEmpty()) {
            etLoginNumber.setText(historyAccounts.get(0).getLoginName());
        }
        // The arrow that opens the list is hidden when there is nothing to choose.
        imgLoginNumberMore.setVisibility(historyAccounts.isEmpty() ? View.GONE : View.VISIBLE);
        // Tapping the image requests a fresh picture code for the account currently typed.
        verificationCodeImg.setOnClickListener(v -> presenter.requestPictureCode(etLoginNumber.getText()));
    }

    /**
     * Each case maps one view id to an action; ids not listed fall through to default and are
     * ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_login_number_more:
                showAccountList();
                break;
            case R.id.img_login_pwd_show:
                // Toggles between the plain and the masked password and swaps the eye icon to
                // match.
                pwdIsShow = !pwdIsShow;
                etLoginPwd.setTransformationMethod(pwdIsShow ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                imgLoginPwdShow.setImageResource(pwdIsShow ? R.mipmap.icon_eyes : R.mipmap.icon_eye_close);
                break;
            case R.id.btn_login_next:
                login();
                break;
            case R.id.img_head_left:
                finish();
                break;
            case R.id.fl_login_wechat_container:
                thirdLogin(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.fl_login_qq_container:
                thirdLogin(SHARE_MEDIA.QQ);
                break;
            case R.id.tv_login_register:
                startActivity(RegisterActivity.class);
                break;
            case R.id.tv_login_forget2:
                startActivity(ForgetPwdActivity.class);
                break;
            default:
                break;
        }
    }

    private void login() {
        String account = etLoginNumber.getText().toString().trim();
        // The password is not trimmed, so leading or trailing spaces count as part of it.
        String pwd = etLoginPwd.getText().toString();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showShort(this, "请输入账号");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showShort(this, "请输入密码");
            return;
        }
        String code = "";
        // The picture code is required only after showPictureCode has made its row visible;
        // otherwise an empty code is sent.
        if (verificationCodeLayout.getVisibility() == View.VISIBLE) {
            code = verificationCodeEt.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showShort(this, "请输入图片验证码");
                return;
            }
        }
        ProgressDialogHelper.show(this, "登录中...");
        presenter.login(this, account, pwd, code, "login");
    }

    private void showAccountList() {
        if (historyAccounts.isEmpty()) {
            return;
        }
        // Names are copied in stored order, so list position i matches index i of historyAccounts,
        // which the click handler reads.
        String[] names = new String[historyAccounts.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = historyAccounts.get(i).getLoginName();
        }
        final AccountListPopupWindow popupWindow = new AccountListPopupWindow(this);
        popupWindow.setModels(names);
        popupWindow.setOnItemClickListener((account, position) -> {
            etLoginNumber.setText(account);
            // Fills the password from the saved entry at the same position as the chosen name.
            etLoginPwd.setText(historyAccounts.get(position).getPwd());
            popupWindow.dismiss();
        });
        popupWindow.showAsDropDown(login_account_layout);
    }

    private void thirdLogin(final SHARE_MEDIA platform) {
        UMShareConfig config = new UMShareConfig();
        // Asks the share SDK to authorize every time it fetches user info; the config is applied
        // before getPlatformInfo starts.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        UMShareAPI.get(this).getPlatformInfo(this, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> data) {
                // A successful authorization goes straight on to the server login.
                thirdAuthorized(share_media, data);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int action, Throwable t) {
                // A null throwable gives only the prefix, with no detail.
                ToastUtils.showShort(LoginActivity.this, "授权失败：" + (t == null ? "" : t.getMessage()));
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int action) {
                ToastUtils.showShort(LoginActivity.this, "已取消授权");
            }
        });
    }

    /**
     * 三方授权得到的用户信息(name, unionid, openid, iconurl)交给服务端登录
     */
    public void thirdAuthorized(SHARE_MEDIA platform, Map<String, String> data) {
        // Sends the phone saved under "regPhone"; it is an empty string when none was saved.
        String phone = SharedPreferencesUtil.getPrefString(AppGlobals.getsApplication(), "regPhone", "");
        ProgressDialogHelper.show(this, "登录中...");
        // Any platform other than QQ uses the WEIXIN login call.
        if (platform == SHARE_MEDIA.QQ) {
            presenter.qqlogin(this, phone, data.get("name"), data.get("unionid"), data.get("openid"), data.get("iconurl"));
        } else {
            presenter.wxlogin(this, phone, data.get("name"), data.get("unionid"), data.get("openid"), data.get("iconurl"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result of the authorization screen so that UMShareAPI can finish the
        // request started in thirdLogin.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void returnPictureBitmap(Bitmap bitmap) {
        verificationCodeImg.setImageBitmap(bitmap);
    }

    @Override
    public void thirdLoginBack() {
        // Only closes the progress dialog.
        ProgressDialogHelper.dismissDialog();
    }

    @Override
    public void loginSuccess() {
        ProgressDialogHelper.dismissDialog();
        // Read from the fields, so a third-party login that leaves them empty saves no history.
        String account = etLoginNumber.getText().toString().trim();
        String pwd = etLoginPwd.getText().toString();
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(pwd)) {
            saveHistoryAccount(account, pwd);
        }
        // The address is reported only when a location has already been obtained.
        if (App.aMapLocation != null) {
            presenter.addAddress(SharedPreferencesUtil.getPrefString(this, "realname", ""),
                    SharedPreferencesUtil.getPrefString(this, "userIdCard", ""), App.aMapLocation);
        }
        // Finishes every other activity, then opens MainActivity and finishes this one.
        ActivityUtils.finishAllActivitiesExceptNewest();
        ActivityUtils.startActivity(MainActivity.class);
        finish();
        // Clears the web view cookies after finish has been requested.
        WebViewCookieUtil.clearCookie();
    }

    /**
     * 登录过的账号记在 "accounts" 缓存中，最近登录的在最前
     */
    private void saveHistoryAccount(String account, String pwd) {
        // Example: with [b, a] stored and a login as a, the new list is [a, b]; the current
        // account goes first and its older copy is skipped.
        List<UserAccount> accounts = new ArrayList<>();
        accounts.add(new UserAccount(account, ""));
        for (UserAccount old : presenter.userHistoryAccountData(this)) {
            if (!account.equals(old.getLoginName())) {
                accounts.add(new UserAccount(old.getLoginName(), ""));
            }
        }
        // Overwrites the whole list under "accounts".
        new ASimpleCacheUtils(this).addObjectACache("accounts", accounts);
    }

    @Override
    public void loginFail(String code, String msg) {
        ProgressDialogHelper.dismissDialog();
        // Only 5004, and 501 when it carries a message, get handling here; every other code just
        // closes the progress dialog.
        if ("5004".equals(code)) {
            // 账号未激活：msg 是待激活账号的 uuid
            Intent intent = new Intent(this, ActivateAccountActivity.class);
            intent.putExtra("uuid", msg);
            // Passes the typed account and the untrimmed password on together with the uuid.
            intent.putExtra("account", etLoginNumber.getText().toString().trim());
            intent.putExtra("pwd", etLoginPwd.getText().toString());
            startActivity(intent);
        } else if ("501".equals(code) && !TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(this, msg);
        }
    }

    @Override
    public void showPictureCode() {
        verificationCodeLayout.setVisibility(View.VISIBLE);
        // Clears the previous entry and requests a new image for the typed account.
        verificationCodeEt.setText("");
        presenter.requestPictureCode(etLoginNumber.getText());
    }

    @Override
    public void addUm(String realName, String alias, String tag, String bindType, int result, String resultCode, String msg) {
        presenter.addUm(this, realName, alias, PushAgent.getInstance(this).getRegistrationId(), tag, bindType,
                result + "", resultCode, msg);
    }

    @Override
    public void bindMobile(String name, String unionid, String openid, String type) {
        ProgressDialogHelper.dismissDialog();
        // These extra keys are the ones BindMobileActivity reads: sp_name, uuid, templateId and
        // title.
        Intent intent = new Intent(this, BindMobileActivity.class);
        intent.putExtra("sp_name", name);
        intent.putExtra("uuid", unionid);
        intent.putExtra("templateId", openid);
        intent.putExtra("title", type);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        // presenter is still null if the view is destroyed before doBusiness has run.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
