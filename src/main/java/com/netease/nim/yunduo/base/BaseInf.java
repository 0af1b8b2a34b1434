package com.netease.nim.yunduo.base;

/**
 * Roots of the MVP contracts.
 */
public interface BaseInf {

    interface BaseView {
    }

    interface BasePresenter {
        void onCreate();

        void onDestroy();
    }

    interface BaseModel {
    }
}
