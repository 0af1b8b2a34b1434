/*
 * Ties ForgetSetPwdActivity's header, the two password fields with their show icons, and the next
 * button to its fields through Butter Knife. Four views send their clicks to the single
 * onViewClicked, which must tell them apart by view id: the back icon, both show icons and the
 * next button. The constructor must run before those fields are read. unbind may be called only
 * once; it clears every field and listener so the views stop holding the activity.
 */
package com.netease.nim.yunduo.ui.forget_pwd;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.utils.view.ClearEditText;

public class ForgetSetPwdActivity_ViewBinding implements Unbinder {
  private ForgetSetPwdActivity target;

  private View imgHeadLeftView;

  private View ivNewpwdShowView;

  private View ivAffirmpwdShowView;

  private View btnNextView;

  @UiThread
  public ForgetSetPwdActivity_ViewBinding(ForgetSetPwdActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetSetPwdActivity_ViewBinding(final ForgetSetPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout; this text says which field and
    // method were wanted, for that error.
    view = Utils.findRequiredView(source, R.id.img_head_left, "field 'imgHeadLeft' and method 'onViewClicked'");
    target.imgHeadLeft = Utils.castView(view, R.id.img_head_left, "field 'imgHeadLeft'", ImageView.class);
    // The clickable views are kept in their own fields only so unbind can remove their listeners.
    imgHeadLeftView = view;
    // Butter Knife's debouncing listener filters out rapid repeat clicks before onViewClicked is
    // called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeadCenter = Utils.findRequiredViewAsType(source, R.id.tv_head_center, "field 'tvHeadCenter'", TextView.class);
    target.linHeadBar = Utils.findRequiredViewAsType(source, R.id.lin_head_bar, "field 'linHeadBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_newpwd_show, "field 'ivNewpwdShow' and method 'onViewClicked'");
    target.ivNewpwdShow = Utils.castView(view, R.id.iv_newpwd_show, "field 'ivNewpwdShow'", ImageView.class);
    ivNewpwdShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etNewpwd and etPwd are bound as ClearEditText, with no click handler.
    target.etNewpwd = Utils.findRequiredViewAsType(source, R.id.et_newpwd, "field 'etNewpwd'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_affirmpwd_show, "field 'ivAffirmpwdShow' and method 'onViewClicked'");
    target.ivAffirmpwdShow = Utils.castView(view, R.id.iv_affirmpwd_show, "field 'ivAffirmpwdShow'", ImageView.class);
    ivAffirmpwdShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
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
    ForgetSetPwdActivity target = this.target;
    // target is cleared first, so a second unbind call fails here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHeadLeft = null;
    target.tvHeadCenter = null;
    target.linHeadBar = null;
    target.ivNewpwdShow = null;
    target.etNewpwd = null;
    target.ivAffirmpwdShow = null;
    target.etPwd = null;
    target.btnNext = null;

    // Detaching the listeners drops the anonymous classes that hold the activity; after that, the
    // view fields are nulled.
    imgHeadLeftView.setOnClickListener(null);
    imgHeadLeftView = null;
    ivNewpwdShowView.setOnClickListener(null);
    ivNewpwdShowView = null;
    ivAffirmpwdShowView.setOnClickListener(null);
    ivAffirmpwdShowView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
