package com.galsalor.lib_search.bean;

/**
 * What every search hit has: the id of the content it opens.
 */
public class BaseSearchBean {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
