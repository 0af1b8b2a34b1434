package com.galsalor.lib_action.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry of the agenda: a session with its time, theme and speakers.
 */
public class AgendaBean {

    private String dateOf;
    private String title;
    private String beginTime;
    private String endTime;
    private String theme;
    private List<GuestBean> guestList; //演讲嘉宾

    public String getDateOf() {
        return dateOf;
    }

    public String getTitle() {
        return title;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getTheme() {
        return theme;
    }

    /**
     * Never null: a session without speakers gives an empty list.
     */
    public List<GuestBean> getGuestList() {
        return guestList == null ? new ArrayList<GuestBean>() : guestList;
    }
}
