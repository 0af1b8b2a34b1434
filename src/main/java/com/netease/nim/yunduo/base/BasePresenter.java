package com.netease.nim.yunduo.base;

/**
 * Presenter base: holds the attached view until onDetach/onDestroy. Subclasses create their
 * helpers in onCreate.
 */
public abstract class BasePresenter<V> implements BaseInf.BasePresenter {
    protected V mView;

    public void onAttch(V view) {
        this.mView = view;
    }

    public void onDetach() {
        this.mView = null;
    }

    @Override
    public void onDestroy() {
        onDetach();
    }
}
