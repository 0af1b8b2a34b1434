/*
 * Declares no fields or methods, so an instance holds no state.
 */
package com.netease.nim.yunduo.author.bean.message;

public class MessageNewListBean {
}
