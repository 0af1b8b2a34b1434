/*
 * Holds one delivery address as strings that all start as empty strings, not null, plus a
 * selection flag; being Serializable, the object can be written out and read back as a whole.
 */
package com.netease.nim.yunduo.ui.order.bean;

import java.io.Serializable;

public class AddressBean implements Serializable {
    /// /是 id
    public String uuid = "";
    public String receiverName = "";
    public String receiverTel = "";
    public String label = "";
    public String proviceCode = "";
    public String cityCode = "";
    public String regionCode = "";
    public String streetCode = "";
    public String address = "";
    public String area = "";
    public String fullAddress = "";
    public String longitude = "";
    public String latitude = "";
    public String isDefault = "";


    /**
     * The one non-string field, starting false, so a new address is unselected until code sets it.
     */
    public boolean isSelect = false;
}
