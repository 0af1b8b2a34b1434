package com.netease.nim.yunduo.ui.mine.order.module;

/**
 * One tab of the order list: the status code it lists, its title and the query type the list
 * request sends ("1" orders, "2"/"3" after-sale orders).
 */
public class OrderTitle {

    private String code;
    private String name;
    private String queryType;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }
}
