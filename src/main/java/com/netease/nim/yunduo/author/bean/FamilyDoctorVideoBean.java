/*
 * Holds a video's address, date and title as text, read-only through getters. It is Serializable,
 * so one instance can be written out with all three values.
 */
package com.netease.nim.yunduo.author.bean;

import java.io.Serializable;

public class FamilyDoctorVideoBean implements Serializable {
    private String url;
    private String date;
    private String title;

    public String getUrl() {
        return url;
    }

    public String getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }
}
