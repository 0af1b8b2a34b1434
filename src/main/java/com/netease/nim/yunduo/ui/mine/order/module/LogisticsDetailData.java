/*
 * Carries the track of one shipment: the carrier's name and codes, the order's main code, an
 * address, and the track steps as a list of LogisticsInfo items. It has plain getters and setters
 * only, with no sorting of the steps and no null handling.
 */
package com.netease.nim.yunduo.ui.mine.order.module;

import java.util.List;

/**
 * The track of one shipment.
 */
public class LogisticsDetailData {

    private String logisCompanyName;
    private String logisCode;
    private String logisCompanyCode;
    private String orderMainCode;
    private String address;
    /**
     * info may be null or empty when no steps are stored; its order is kept as set, because
     * nothing here sorts the steps by time.
     */
    private List<LogisticsInfo> info;

    public String getLogisCompanyName() {
        return logisCompanyName;
    }

    public void setLogisCompanyName(String logisCompanyName) {
        this.logisCompanyName = logisCompanyName;
    }

    public String getLogisCode() {
        return logisCode;
    }

    public void setLogisCode(String logisCode) {
        this.logisCode = logisCode;
    }

    public String getLogisCompanyCode() {
        return logisCompanyCode;
    }

    public void setLogisCompanyCode(String logisCompanyCode) {
        this.logisCompanyCode = logisCompanyCode;
    }

    public String getOrderMainCode() {
        return orderMainCode;
    }

    public void setOrderMainCode(String orderMainCode) {
        this.orderMainCode = orderMainCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<LogisticsInfo> getInfo() {
        return info;
    }

    public void setInfo(List<LogisticsInfo> info) {
        this.info = info;
    }
}
