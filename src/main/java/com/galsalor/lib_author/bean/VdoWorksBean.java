package com.galsalor.lib_author.bean;

/**
 * A recorded video of the author: cover and duration ("mm:ss") on top of the common fields.
 */
public class VdoWorksBean extends Works {
    private String duration;
    private String coverUrl;

    public String getDuration() {
        return duration;
    }

    public String getCoverUrl() {
        return coverUrl;
    }
}
