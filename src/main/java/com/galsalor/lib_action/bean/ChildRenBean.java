package com.galsalor.lib_action.bean;

import java.util.List;

/**
 * One day of the agenda, or one venue of a day (a day with venues lists them as children, each
 * with its own agenda).
 */
public class ChildRenBean {

    private String date; //日期或分会场名
    private List<ChildRenBean> children;
    private List<AgendaBean> agendaList;

    public String getDate() {
        return date;
    }

    public List<ChildRenBean> getChildren() {
        return children;
    }

    public List<AgendaBean> getAgendaList() {
        return agendaList;
    }
}
