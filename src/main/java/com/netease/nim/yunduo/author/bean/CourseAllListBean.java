/*
 * Holds one list of CourseListBean entries, exposed only through a getter, with no setter.
 */
package com.netease.nim.yunduo.author.bean;

import java.util.List;

/**
 * A doctor's courseware list.
 */
public class CourseAllListBean {
    private List<CourseListBean> courseList;

    public List<CourseListBean> getCourseList() {
        return courseList;
    }
}
