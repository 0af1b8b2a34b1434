/*
 * Holds one outbound record: the products moved, a sender and a receiver as Contact objects, two
 * Warehouse blocks, and the record's code, type, time, product state and dealt quantity. The
 * nested Contact and Warehouse classes are plain holders as well. No method contains logic, and
 * any field, nested object or list may be null when it is not set, so readers must check before
 * they dereference from, to or either warehouse.
 */
package com.netease.nim.yunduo.ui.mine.order.module;

import java.util.List;

/**
 * The details of one outbound record.
 */
public class OutBoundData {

    /**
     * The product lines reuse ProductInfo, the same type that order and delivery lines use.
     */
    private List<ProductInfo> productInfo;
    /**
     * from and to are plain contacts, each holding only a person and an address.
     */
    private Contact from;
    private Contact to;
    private String code;
    private String type;
    /**
     * A record holds both the Contact pair and the Warehouse pair; nothing here decides which pair
     * is filled, so either may be null.
     */
    private Warehouse toWarehouse;
    private Warehouse fromWarehouse;
    private String time;
    private String productState;
    /**
     * dealQty is a string, unlike the int quantities in OrderRefund, so it must be parsed before
     * any arithmetic.
     */
    private String dealQty;

    public List<ProductInfo> getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(List<ProductInfo> productInfo) {
        this.productInfo = productInfo;
    }

    public Contact getFrom() {
        return from;
    }

    public void setFrom(Contact from) {
        this.from = from;
    }

    public Contact getTo() {
        return to;
    }

    public void setTo(Contact to) {
        this.to = to;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Warehouse getToWarehouse() {
        return toWarehouse;
    }

    public void setToWarehouse(Warehouse toWarehouse) {
        this.toWarehouse = toWarehouse;
    }

    public Warehouse getFromWarehouse() {
        return fromWarehouse;
    }

    public void setFromWarehouse(Warehouse fromWarehouse) {
        this.fromWarehouse = fromWarehouse;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getProductState() {
        return productState;
    }

    public void setProductState(String productState) {
        this.productState = productState;
    }

    public String getDealQty() {
        return dealQty;
    }

    public void setDealQty(String dealQty) {
        this.dealQty = dealQty;
    }

    /** The sender or receiver of an outbound record. */
    public static class Contact {
        /**
         * These two strings are stored without checks, and each is null until it is set.
         */
        private String contactPerson;
        private String address;

        public String getContactPerson() {
            return contactPerson;
        }

        public void setContactPerson(String contactPerson) {
            this.contactPerson = contactPerson;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

    /** A warehouse block; its titles come from the server. */
    public static class Warehouse {
        /**
         * Each value is paired with its own title field: titleContactPerson goes with
         * contactPerson, and titleAddress goes with address.
         */
        private String titleContactPerson;
        private String contactPerson;
        private String titleAddress;
        private String address;

        public String getTitleContactPerson() {
            return titleContactPerson;
        }

        public void setTitleContactPerson(String titleContactPerson) {
            this.titleContactPerson = titleContactPerson;
        }

        public String getContactPerson() {
            return contactPerson;
        }

        public void setContactPerson(String contactPerson) {
            this.contactPerson = contactPerson;
        }

        public String getTitleAddress() {
            return titleAddress;
        }

        public void setTitleAddress(String titleAddress) {
            this.titleAddress = titleAddress;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
