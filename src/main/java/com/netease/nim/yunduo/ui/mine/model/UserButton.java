/*
 * Plain holder of seven strings read and written through getters and setters. Three accounts,
 * home, view and work, each get a Mark and a Url pair, and settringUrl stands alone. Nothing is
 * set at construction, so each getter returns null until its setter has run.
 */
package com.netease.nim.yunduo.ui.mine.model;

public class UserButton {

    /**
     * The Mark and Url fields go together by prefix. Setting one of a pair never touches the
     * other, so a caller that needs both must set both.
     */
    private String homeAccountMark;
    private String homeAccountUrl;
    private String settringUrl;
    private String viewAccountMark;
    private String viewAccountUrl;
    private String workAccountMark;
    private String workAccountUrl;

    public String getHomeAccountMark() {
        return homeAccountMark;
    }

    public void setHomeAccountMark(String homeAccountMark) {
        this.homeAccountMark = homeAccountMark;
    }

    public String getHomeAccountUrl() {
        return homeAccountUrl;
    }

    public void setHomeAccountUrl(String homeAccountUrl) {
        this.homeAccountUrl = homeAccountUrl;
    }

    /**
     * The accessor pair keeps the settring spelling of its field, so any code that looks this
     * property up by name must use that spelling too.
     */
    public String getSettringUrl() {
        return settringUrl;
    }

    public void setSettringUrl(String settringUrl) {
        this.settringUrl = settringUrl;
    }

    public String getViewAccountMark() {
        return viewAccountMark;
    }

    public void setViewAccountMark(String viewAccountMark) {
        this.viewAccountMark = viewAccountMark;
    }

    public String getViewAccountUrl() {
        return viewAccountUrl;
    }

    public void setViewAccountUrl(String viewAccountUrl) {
        this.viewAccountUrl = viewAccountUrl;
    }

    public String getWorkAccountMark() {
        return workAccountMark;
    }

    public void setWorkAccountMark(String workAccountMark) {
        this.workAccountMark = workAccountMark;
    }

    public String getWorkAccountUrl() {
        return workAccountUrl;
    }

    public void setWorkAccountUrl(String workAccountUrl) {
        this.workAccountUrl = workAccountUrl;
    }

    /**
     * Every field is wrapped in single quotes, so an unset field shows as 'null' and stays
     * distinct from an empty value, which shows as ''.
     */
    @Override
    public String toString() {
        return "UserButton{" +
                "homeAccountMark='" + homeAccountMark + '\'' +
                ", homeAccountUrl='" + homeAccountUrl + '\'' +
                ", settringUrl='" + settringUrl + '\'' +
                ", viewAccountMark='" + viewAccountMark + '\'' +
                ", viewAccountUrl='" + viewAccountUrl + '\'' +
                ", workAccountMark='" + workAccountMark + '\'' +
                ", workAccountUrl='" + workAccountUrl + '\'' +
                '}';
    }
}
