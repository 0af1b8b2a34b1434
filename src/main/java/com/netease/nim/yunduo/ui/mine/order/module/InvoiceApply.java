/*
 * Holds what the server returns for an invoice application, all as text and null until set. The
 * company fields are the name, tax code, bank, bank account, address and phone. An address is
 * split into province, city, district and street, with a name and a code for each, plus a
 * free-text address line. The check page and check state come last.
 */
package com.netease.nim.yunduo.ui.mine.order.module;

/**
 * What the server knows for an invoice application of an order: the VAT qualification of the
 * customer (company, bank, address with its area codes), its check page and state ("3": may be
 * edited here).
 */
public class InvoiceApply {

    /**
     * The company name and tax code identify who the invoice is made out to.
     */
    private String companyName;
    private String taxCode;
    private String companyBank;
    /**
     * Kept apart from companyBank, so the bank's name and the account can be set on their own.
     */
    private String companyBankCode;
    /**
     * The company's own address is a single text field, separate from the structured address
     * below.
     */
    private String companyAddress;
    private String companyTel;
    /**
     * The four names below are for display, and the matching codes further down are kept
     * separately.
     */
    private String provinceName;
    private String cityName;
    private String districtName;
    private String streetName;
    /**
     * The free-text part of the structured address, added to the province, city, district and
     * street.
     */
    private String address;
    /**
     * Each code matches the name of the same level above, and both must be set together to stay in
     * step.
     */
    private String provinceCode;
    private String cityCode;
    private String districtCode;
    private String streetCode;
    /**
     * The page address for the qualification check, held as text.
     */
    private String checkUrl;
    /**
     * A String and not a number, so a comparison against a state must use equals on the text.
     */
    private String checkState;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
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

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getStreetCode() {
        return streetCode;
    }

    public void setStreetCode(String streetCode) {
        this.streetCode = streetCode;
    }

    public String getCheckUrl() {
        return checkUrl;
    }

    public void setCheckUrl(String checkUrl) {
        this.checkUrl = checkUrl;
    }

    public String getCheckState() {
        return checkState;
    }

    public void setCheckState(String checkState) {
        this.checkState = checkState;
    }
}
