package com.galsalor.lib_action.bean;

import java.util.List;

/**
 * One page of the past editions of the activity (历届回顾) and their total count.
 */
public class ReViewResult {

    private List<ReViewBean> list;
    private int count;

    public List<ReViewBean> getList() {
        return list;
    }

    public int getCount() {
        return count;
    }
}
