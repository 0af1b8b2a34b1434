package com.galsalor.lib_digital_newspaper.bean;

import java.util.List;

/**
 * One section (版面) of an e-paper issue: its name and its articles, in page order.
 */
public class ElectronicNewspaperResult {

    private String groupName;
    private List<ElectronicNewspaperBean> articleList;

    public String getGroupName() {
        return groupName;
    }

    public List<ElectronicNewspaperBean> getArticleList() {
        return articleList;
    }
}
