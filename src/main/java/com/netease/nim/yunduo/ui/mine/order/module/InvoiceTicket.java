/*
 * Holds one invoice record as a plain bean: seventeen private string fields, each with a getter
 * and a setter and no other logic. Every field stays null until it is set, and nothing here
 * checks, trims or converts a value, so a missing or empty entry is kept exactly as it arrives.
 * Because rows are looked up by field name, renaming a field that an invoice array lists stops
 * that row from finding its value.
 */
package com.netease.nim.yunduo.ui.mine.order.module;

/**
 * An invoice issued (or asked) for an order. The fields named by the R.array.invoice_* arrays
 * are shown as rows, read by reflection.
 */
public class InvoiceTicket {

    /**
     * issuingMethod, type and header are raw strings with no set of allowed values enforced here,
     * so code that compares them must cope with null and with text it does not expect.
     */
    private String issuingMethod;
    private String type;
    private String header;
    /**
     * headerName and taxCode sit beside header, and the company fields follow them; each is an
     * independent string, and nothing here requires the company fields to be filled together.
     */
    private String headerName;
    private String taxCode;
    private String companyAddress;
    private String companyTel;
    private String companyBank;
    private String companyBankCode;
    /**
     * The phone and email strings are stored without any format check.
     */
    private String phone;
    private String email;
    /**
     * The receiver name, phone and address form a separate contact from the company fields above;
     * any of the three may be null on its own.
     */
    private String receiverName;
    private String receiverTel;
    private String receiverAddress;
    /**
     * status is kept as text, and applyTime is not parsed as a date, so both show in whatever form
     * was stored.
     */
    private String status;
    private String applyTime;
    /**
     * downloadUrl may be null or empty; it is returned as set, with no check that it forms a
     * usable address.
     */
    private String downloadUrl;

    public String getIssuingMethod() {
        return issuingMethod;
    }

    public void setIssuingMethod(String issuingMethod) {
        this.issuingMethod = issuingMethod;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getHeaderName() {
        return headerName;
    }

    public void setHeaderName(String headerName) {
        this.headerName = headerName;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getCompanyTel() {
        return companyTel;
    }

    public void setCompanyTel(String companyTel) {
        this.companyTel = companyTel;
    }

    public String getCompanyBank() {
        return companyBank;
    }

    public void setCompanyBank(String companyBank) {
        this.companyBank = companyBank;
    }

    public String getCompanyBankCode() {
        return companyBankCode;
    }

    public void setCompanyBankCode(String companyBankCode) {
        this.companyBankCode = companyBankCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverTel() {
        return receiverTel;
    }

    public void setReceiverTel(String receiverTel) {
        this.receiverTel = receiverTel;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
