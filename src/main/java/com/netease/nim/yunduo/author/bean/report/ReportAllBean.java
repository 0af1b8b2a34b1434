/*
 * Holds three lists of ReportCatesBean: one for customer infos, one for master infos and one for
 * sub infos. Each list is null unless set, and the getters return the lists themselves.
 */
package com.netease.nim.yunduo.author.bean.report;

import java.util.List;

public class ReportAllBean {
    private List<ReportCatesBean> customerInfos;
    private List<ReportCatesBean> masterCustomerInfos;
    private List<ReportCatesBean> subCustomerInfos;

    public List<ReportCatesBean> getCustomerInfos() {
        return customerInfos;
    }

    public List<ReportCatesBean> getMasterCustomerInfos() {
        return masterCustomerInfos;
    }

    public List<ReportCatesBean> getSubCustomerInfos() {
        return subCustomerInfos;
    }
}
