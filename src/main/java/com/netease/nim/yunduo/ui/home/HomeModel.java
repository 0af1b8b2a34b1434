package com.netease.nim.yunduo.ui.home;

/**
 * Model of the home page's requests; the cart presenters create one and send nothing through it.
 */
public class HomeModel {
}
