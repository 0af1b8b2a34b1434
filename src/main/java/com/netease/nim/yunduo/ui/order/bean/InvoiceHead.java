package com.netease.nim.yunduo.ui.order.bean;

import java.io.Serializable;

/**
 * The invoice chosen for one store of an order: type NONE, GENERAL or VAT; header PERSONAL or
 * COMPANY; issuingMethod ELECTRONIC or PAPER; the company's or the person's details; label is the
 * text shown on the confirmation page; id names a saved company head, recvAddressId the address a
 * paper invoice goes to. Sent as JSON with the order.
 */
public class InvoiceHead implements Serializable {
    public String type;
    public String header;
    public String issuingMethod;
    public String companyName;
    public String taxCode;
    public String companyAddress;
    public String companyTel;
    public String companyBank;
    public String companyBankCode;
    public String realName;
    public String phone;
    public String email;
    public String label;
    public String id;
    public String recvAddressId;
}
