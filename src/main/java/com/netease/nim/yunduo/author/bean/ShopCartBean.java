/*
 * An empty class with no fields or methods, only Java's default constructor.
 */
package com.netease.nim.yunduo.author.bean;

public class ShopCartBean {
}
