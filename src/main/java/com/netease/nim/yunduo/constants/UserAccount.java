package com.netease.nim.yunduo.constants;

import java.io.Serializable;

/**
 * One entry of the login history kept in the "accounts" cache.
 */
public class UserAccount implements Serializable {
    private static final long serialVersionUID = 1L;
    private String loginName;
    private String pwd;

    public UserAccount(String loginName, String pwd) {
        this.loginName = loginName;
        this.pwd = pwd;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getPwd() {
        return pwd;
    }
}
