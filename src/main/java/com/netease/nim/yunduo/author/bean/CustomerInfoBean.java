/*
 * Holds five customer text fields, readable only through getters. Because it is Serializable, one
 * instance can be written to a stream with all its values.
 */
package com.netease.nim.yunduo.author.bean;

import java.io.Serializable;

/**
 * The signed-in customer (cached as "userbean").
 */
public class CustomerInfoBean implements Serializable {
    private String idCard;
    private String customerUuid;
    private String city;
    private String realName;
    private String mobile;

    public String getIdCard() {
        return idCard;
    }

    public String getCustomerUuid() {
        return customerUuid;
    }

    public String getCity() {
        return city;
    }

    public String getRealName() {
        return realName;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Fixed at 1. Changing it makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
}
