package com.netease.nim.yunduo.author.bean;

/**
 * Reply of the account-activation start: the account's uuid and mobile.
 */
public class InitActivateModel {
    public String uuid;
    public String mobile;
}
