/*
 * Holds one family-binding entry: a display name, the bound customer's uuid, an optional real name
 * and a selection flag. Serializable lets it pass through Java serialization. Each constructor
 * sets more of the fields, and realName is set only through its setter.
 */
package com.netease.nim.yunduo.author.bean;

import java.io.Serializable;

public class FamilyBindInfo implements Serializable {
    private String realName;
    private String bindName;//绑定名称
    private String customerUuid;//绑定用户uuid
    /**
     * Starts false unless the three-argument constructor is used, and only setIschecked changes it
     * afterwards.
     */
    private boolean ischecked;//用来标记是否选中

    /**
     * Leaves customerUuid and realName null and ischecked false.
     */
    public FamilyBindInfo(String bindName) {
        this.bindName = bindName;
    }

    public FamilyBindInfo(String bindName, String customerUuid) {
        this.bindName = bindName;
        this.customerUuid = customerUuid;
    }

    public FamilyBindInfo(String bindName, String customerUuid, boolean ischecked) {
        this.bindName = bindName;
        this.customerUuid = customerUuid;
        this.ischecked = ischecked;
    }

    public boolean isIschecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }

    public String getBindName() {
        return bindName;
    }

    public void setBindName(String bindName) {
        this.bindName = bindName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getCustomerUuid() {
        return customerUuid;
    }

    public void setCustomerUuid(String customerUuid) {
        this.customerUuid = customerUuid;
    }
}
