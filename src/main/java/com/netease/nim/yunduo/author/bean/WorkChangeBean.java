/*
 * Holds six text values of a switched identity, from user type to token and version, readable only
 * through getters.
 */
package com.netease.nim.yunduo.author.bean;

/**
 * Reply of an identity switch: the identity now in use and its session.
 */
public class WorkChangeBean {
    private String nowUserType;
    /**
     * nowCustomerUuid and customerUuid are separate fields; this class neither relates nor checks
     * them.
     */
    private String nowCustomerUuid;
    private String customerUuid;
    private String sessionId;
    private String tokenId;
    private String version;

    public String getNowUserType() {
        return nowUserType;
    }

    public String getNowCustomerUuid() {
        return nowCustomerUuid;
    }

    public String getCustomerUuid() {
        return customerUuid;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getVersion() {
        return version;
    }
}
