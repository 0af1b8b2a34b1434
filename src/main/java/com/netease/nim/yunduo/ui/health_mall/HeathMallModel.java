package com.netease.nim.yunduo.ui.health_mall;

/**
 * 健康商城的数据(各 presenter 只声明，未使用)
 */
public class HeathMallModel {
}
