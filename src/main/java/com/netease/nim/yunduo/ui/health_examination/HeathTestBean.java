/*
 * Holds either a category or a product, depending on which constructor builds it; the fields of
 * the other kind stay null.
 */
package com.netease.nim.yunduo.ui.health_examination;

import java.util.List;

/**
 * A health-examination category (name, uuid, parent, children) or an examination product (name,
 * uuid, picture, suited age group, efficacy, sampling, price), as HealthTestModel parses them.
 */
public class HeathTestBean {
    private String name;
    private String uuid;
    private String parentUuid;
    private List<ChildListBean> childList;
    private String bgUrl;
    private String age;
    private String efficacy;
    private String usages;
    private String price;

    /**
     * Category form: bgUrl, age, efficacy, usages and price stay null, so getAge and getPrice
     * return null for a category.
     */
    public HeathTestBean(String name, String uuid, String parentUuid, List<ChildListBean> childList) {
        this.name = name;
        this.uuid = uuid;
        this.parentUuid = parentUuid;
        this.childList = childList;
    }

    /**
     * Product form: parentUuid and childList stay null, which is why callers check getChildList
     * for null before looping.
     */
    public HeathTestBean(String name, String uuid, String bgUrl, String age, String efficacy, String usages, String price) {
        this.name = name;
        this.uuid = uuid;
        this.bgUrl = bgUrl;
        this.age = age;
        this.efficacy = efficacy;
        this.usages = usages;
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public List<ChildListBean> getChildList() {
        return childList;
    }

    public String getAge() {
        return age;
    }

    public String getPrice() {
        return price;
    }
}
