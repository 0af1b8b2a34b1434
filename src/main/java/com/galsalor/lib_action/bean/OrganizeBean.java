package com.galsalor.lib_action.bean;

import java.util.List;

/**
 * One group of organisers under a role title (主办单位, 媒体支持, ...), built by the details screen.
 */
public class OrganizeBean {

    private String title;
    private List<MediaBean> list;

    public OrganizeBean(String title, List<MediaBean> list) {
        this.title = title;
        this.list = list;
    }

    public String getTitle() {
        return title;
    }

    public List<MediaBean> getList() {
        return list;
    }
}
