/*
 * An empty class with no fields or methods, so it carries no data.
 */
package com.netease.nim.yunduo.author.bean.report;

public class VideoHomeBean {
}
