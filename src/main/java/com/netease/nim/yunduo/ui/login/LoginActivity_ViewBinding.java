/*
 * Binds the login screen's views to fields on LoginActivity and sends taps on eight of them to the
 * activity's single onViewClicked handler. The constructor looks up every view in the given
 * hierarchy and fills twelve fields on the target. It also keeps the eight clickable views in its
 * own fields so that unbind can remove their listeners later. unbind clears both the target's
 * fields and these stored views. It may run only once per binding, because a second call throws.
 */
package com.netease.nim.yunduo.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yunduo.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses it as the marker for whether the bindings
   * are still live.
   */
  private LoginActivity target;

  /**
   * Each of these eight fields holds a clicked view only so that unbind can set its listener to
   * null. Some of them, like the wechat, qq, register and forget views, have no matching field on
   * the activity.
   */
  private View imgLoginNumberMoreView;

  private View imgLoginPwdShowView;

  private View btnLoginNextView;

  private View imgHeadLeftView;

  private View flLoginWechatContainerView;

  private View flLoginQqContainerView;

  private View tvLoginRegisterView;

  private View tvLoginForget2View;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have its
    // content view set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etLoginNumber = Utils.findRequiredViewAsType(source, R.id.et_login_number, "field 'etLoginNumber'", EditText.class);
    target.login_account_layout = Utils.findRequiredViewAsType(source, R.id.login_account_layout, "field 'login_account_layout'", LinearLayout.class);
    // Views that are both a field and a click target are found once as a plain View. They are then
    // cast for the field and kept uncast for the listener.
    view = Utils.findRequiredView(source, R.id.img_login_number_more, "field 'imgLoginNumberMore' and method 'onViewClicked'");
    target.imgLoginNumberMore = Utils.castView(view, R.id.img_login_number_more, "field 'imgLoginNumberMore'", ImageView.class);
    imgLoginNumberMoreView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps before forwarding the tapped view
    // to onViewClicked. The activity tells the sources apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'etLoginPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_login_pwd_show, "field 'imgLoginPwdShow' and method 'onViewClicked'");
    target.imgLoginPwdShow = Utils.castView(view, R.id.img_login_pwd_show, "field 'imgLoginPwdShow'", ImageView.class);
    imgLoginPwdShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.verificationCodeEt = Utils.findRequiredViewAsType(source, R.id.verification_code_et, "field 'verificationCodeEt'", EditText.class);
    target.verificationCodeImg = Utils.findRequiredViewAsType(source, R.id.verification_code_img, "field 'verificationCodeImg'", ImageView.class);
    target.verificationCodeLayout = Utils.findRequiredViewAsType(source, R.id.verification_code_layout, "field 'verificationCodeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login_next, "field 'btnLoginNext' and method 'onViewClicked'");
    target.btnLoginNext = Utils.castView(view, R.id.btn_login_next, "field 'btnLoginNext'", Button.class);
    btnLoginNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.loginLogoImageView = Utils.findRequiredViewAsType(source, R.id.imgv_login_logo, "field 'loginLogoImageView'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_head_center, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_head_left, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.img_head_left, "field 'backBtn'", ImageView.class);
    imgHeadLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This view and the three after it get only a click handler, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.fl_login_wechat_container, "method 'onViewClicked'");
    flLoginWechatContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_login_qq_container, "method 'onViewClicked'");
    flLoginQqContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_register, "method 'onViewClicked'");
    tvLoginRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_forget2, "method 'onViewClicked'");
    tvLoginForget2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a double unbind. The target reference is cleared first, so any later call
    // reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLoginNumber = null;
    target.login_account_layout = null;
    target.imgLoginNumberMore = null;
    target.etLoginPwd = null;
    target.imgLoginPwdShow = null;
    target.verificationCodeEt = null;
    target.verificationCodeImg = null;
    target.verificationCodeLayout = null;
    target.btnLoginNext = null;
    target.loginLogoImageView = null;
    target.title = null;
    target.backBtn = null;

    // Removing the listeners drops the anonymous classes' hold on the activity before the stored
    // views are released.
    imgLoginNumberMoreView.setOnClickListener(null);
    imgLoginNumberMoreView = null;
    imgLoginPwdShowView.setOnClickListener(null);
    imgLoginPwdShowView = null;
    btnLoginNextView.setOnClickListener(null);
    btnLoginNextView = null;
    imgHeadLeftView.setOnClickListener(null);
    imgHeadLeftView = null;
    flLoginWechatContainerView.setOnClickListener(null);
    flLoginWechatContainerView = null;
    flLoginQqContainerView.setOnClickListener(null);
    flLoginQqContainerView = null;
    tvLoginRegisterView.setOnClickListener(null);
    tvLoginRegisterView = null;
    tvLoginForget2View.setOnClickListener(null);
    tvLoginForget2View = null;
  }
}
