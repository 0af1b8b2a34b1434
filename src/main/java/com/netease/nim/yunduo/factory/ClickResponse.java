package com.netease.nim.yunduo.factory;

/**
 * Answer of a view or dialog built by ModuleFactory: what the user chose.
 */
public interface ClickResponse {
    void click(Object o);
}
