package com.netease.nim.yunduo.base;

/**
 * The app-wide background service's jobs (start-up, login, logout and their follow-ups).
 */
public interface BaseService {
    void initApp();

    void autoLogin();

    void wxLogin();

    void qqLogin();

    void toMy();

    void umOutAccount();

    void timeOut2Login(boolean force, boolean needReconnect);

    void quitApp();

    void initFont();

    void initOkhttp();

    void yxListen();
}
