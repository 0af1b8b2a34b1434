/*
 * Declares the view and presenter roles for password recovery. Only the set-password pair adds
 * methods: setPwd sends the new password, and fail or resultPwd return the reply.
 */
package com.netease.nim.yunduo.ui.forget_pwd;

import com.netease.nim.yunduo.base.BaseInf;

/**
 * 找回密码：验证手机号(view)、验证短信(view_second)、设置新密码
 */
public interface ForgetPwdContract {

    interface view extends BaseInf.BaseView {
    }

    interface view_second extends BaseInf.BaseView {
    }

    interface forgetPwdSetPwdView extends BaseInf.BaseView {
        void fail(String result);

        void resultPwd(String result);
    }

    interface forgetPwdSetPwdPresenter extends BaseInf.BasePresenter {
        void setPwd(String pwd);
    }
}
