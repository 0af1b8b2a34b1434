package com.netease.nim.yunduo.constants;

/**
 * Posted to close the in-app browser page.
 */
public class FinishEvent {
}
