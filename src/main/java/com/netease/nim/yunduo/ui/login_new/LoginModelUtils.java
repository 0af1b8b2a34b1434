/*
 * Keeps one static LoginModel for the whole process: setUserInfo stores a login result string in
 * it and getUserUuid reads the uuid back from it.
 */
package com.netease.nim.yunduo.ui.login_new;

import com.netease.nim.yunduo.ui.login.LoginModel;

/**
 * 登录返回值的保存，同 LoginModel，供微信登录使用
 */
public class LoginModelUtils {

    private static final LoginModel loginModel = new LoginModel();

    public static void setUserInfo(String result) {
        loginModel.setUserInfo(result);
    }

    public static String getUserUuid() {
        return loginModel.getUserUuid();
    }
}
