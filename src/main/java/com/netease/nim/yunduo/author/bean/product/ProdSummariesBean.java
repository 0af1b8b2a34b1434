/*
 * Holds a label and name pair, each with a getter and a setter, so both may change after creation.
 */
package com.netease.nim.yunduo.author.bean.product;

public class ProdSummariesBean {
    private String label;
    private String name;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
