package com.netease.nim.yunduo.ui.mine.order.module;

/**
 * An invoice kind a store issues: GENERAL or VAT.
 */
public class InvoiceModeBean {

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
