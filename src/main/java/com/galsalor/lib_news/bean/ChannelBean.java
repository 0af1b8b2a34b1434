package com.galsalor.lib_news.bean;

import java.io.Serializable;

/**
 * One news channel. The server names its title field NAME; the list is cached under
 * "home_channels", so the bean is Serializable.
 */
public class ChannelBean implements Serializable {

    private String id;
    private String NAME;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }
}
