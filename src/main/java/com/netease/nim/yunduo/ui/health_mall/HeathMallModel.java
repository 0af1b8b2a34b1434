package com.netease.nim.yunduo.ui.health_mall;

/**
 * The health-mall model the courseware presenters hold a field of; they keep no data in it.
 */
public class HeathMallModel {
}
