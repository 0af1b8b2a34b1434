/*
 * Holds a labelled commission range as four texts: a name, a minimum, a separator and a maximum.
 */
package com.netease.nim.yunduo.author.bean.product;

public class ProdCommissionPriceBean {
    private String name;
    /**
     * The amounts are text, so comparing the minimum with the maximum needs both parsed first.
     */
    private String commissionMinIncomeAmt;
    private String separator;
    private String commissionMaxIncomeAmt;

    public String getName() {
        return name;
    }

    public String getCommissionMinIncomeAmt() {
        return commissionMinIncomeAmt;
    }

    public String getSeparator() {
        return separator;
    }

    public String getCommissionMaxIncomeAmt() {
        return commissionMaxIncomeAmt;
    }
}
