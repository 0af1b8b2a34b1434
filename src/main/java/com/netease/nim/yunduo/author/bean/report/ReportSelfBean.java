/*
 * Holds two lists, doctor entries and health content items, read-only through getters. Either list
 * is null unless set.
 */
package com.netease.nim.yunduo.author.bean.report;

import com.netease.nim.yunduo.ui.home.bean.CallDoctor;
import java.util.List;

public class ReportSelfBean {
    private List<CallDoctor> callDoctor;
    private List<ReportHealthTopBean> contentList;

    public List<CallDoctor> getCallDoctor() {
        return callDoctor;
    }

    public List<ReportHealthTopBean> getContentList() {
        return contentList;
    }
}
