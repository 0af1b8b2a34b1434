package com.netease.nim.yunduo.author.bean.report;

import java.util.List;

public class ReportHealthTopBean {
    private String uuid;
    private String title;
    private String nowTime;
    private String readingNumber;
    private List<String> image;

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getNowTime() {
        return nowTime;
    }

    public String getReadingNumber() {
        return readingNumber;
    }

    public List<String> getImage() {
        return image;
    }
}
