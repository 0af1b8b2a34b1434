package com.netease.nim.yunduo.fragment.shoppingnet;

/**
 * Model of the cart screen; its presenter sends the requests itself.
 */
public class CartModel {
}
