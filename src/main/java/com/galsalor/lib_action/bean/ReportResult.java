package com.galsalor.lib_action.bean;

import java.util.List;

/**
 * One page of the activity's reports and their total count.
 */
public class ReportResult {

    private List<ReportBean> list;
    private int count;

    public List<ReportBean> getList() {
        return list;
    }

    public int getCount() {
        return count;
    }
}
