/*
 * Holds one company found by name, with its bank, account, address, credit code and phone, all as
 * text. These fields fill an invoice form, and every one is null until set.
 */
package com.netease.nim.yunduo.ui.mine.order.module;

/**
 * A registered company found by name, to fill an invoice form.
 */
public class Company {

    private String name;
    private String bank;
    /**
     * The field name is all lowercase, and the getter and setter keep that spelling.
     */
    private String bankaccount;
    private String address;
    /**
     * Kept as text, so leading zeros and letters stay as received.
     */
    private String creditcode;
    private String tel;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBankaccount() {
        return bankaccount;
    }

    public void setBankaccount(String bankaccount) {
        this.bankaccount = bankaccount;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCreditcode() {
        return creditcode;
    }

    public void setCreditcode(String creditcode) {
        this.creditcode = creditcode;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
