/*
 * Holds one ESG scoring record for a listed company. The component scores are doubles, and the
 * stock code, level description and company name are strings. Doubles read 0.0 and strings read
 * null until set, so a missing score cannot be told apart from a real zero.
 */
package com.galsalor.lib_news.bean;

public class EsgListBean {

    private double accountant;
    private String stock_code;
    private double csr_performance;
    private double csr_system;
    private double environmental_performance;
    private double environmental_system;
    private String level_desc;
    private String company_name;
    private double score;
    private double shareholder;

    public double getAccountant() {
        return accountant;
    }

    public void setAccountant(double accountant) {
        this.accountant = accountant;
    }

    /**
     * The accessor name differs from the field: getCode and setCode read and write stock_code.
     * Code that matches by field name sees stock_code, while code that uses the accessors sees
     * code.
     */
    public String getCode() {
        return stock_code;
    }

    public void setCode(String code) {
        this.stock_code = code;
    }

    public double getCsr_performance() {
        return csr_performance;
    }

    public void setCsr_performance(double csr_performance) {
        this.csr_performance = csr_performance;
    }

    public double getCsr_system() {
        return csr_system;
    }

    public void setCsr_system(double csr_system) {
        this.csr_system = csr_system;
    }

    public double getEnvironmental_performance() {
        return environmental_performance;
    }

    public void setEnvironmental_performance(double environmental_performance) {
        this.environmental_performance = environmental_performance;
    }

    public double getEnvironmental_system() {
        return environmental_system;
    }

    public void setEnvironmental_system(double environmental_system) {
        this.environmental_system = environmental_system;
    }

    /**
     * In the same way, getLevel and setLevel map to level_desc, and getName and setName further
     * down map to company_name.
     */
    public String getLevel() {
        return level_desc;
    }

    public void setLevel(String level) {
        this.level_desc = level;
    }

    public String getName() {
        return company_name;
    }

    public void setName(String name) {
        this.company_name = name;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public double getShareholder() {
        return shareholder;
    }

    public void setShareholder(double shareholder) {
        this.shareholder = shareholder;
    }
}
