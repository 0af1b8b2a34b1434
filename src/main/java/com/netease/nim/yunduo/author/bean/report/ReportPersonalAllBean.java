package com.netease.nim.yunduo.author.bean.report;

/**
 * A registered person found by ID card, whom the caller may apply to bind.
 */
public class ReportPersonalAllBean {
    private String uuid;
    private String realName;
    private String idCard;
    private String mobile;

    public String getUuid() {
        return uuid;
    }

    public String getRealName() {
        return realName;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getMobile() {
        return mobile;
    }
}
