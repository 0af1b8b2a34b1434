package com.galsalor.lib_news.bean;

import java.util.List;

/**
 * One page of the ESG score table.
 */
public class EsgListResult {

    private List<EsgListBean> recordList;

    public List<EsgListBean> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<EsgListBean> recordList) {
        this.recordList = recordList;
    }
}
