package com.galsalor.lib_news.bean;

import java.util.List;

/**
 * One group of the channel picker: its name and its channels (child may be null).
 */
public class ChannelListResult {

    private String name;
    private List<ChannelBean> child;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ChannelBean> getChild() {
        return child;
    }

    public void setChild(List<ChannelBean> child) {
        this.child = child;
    }
}
