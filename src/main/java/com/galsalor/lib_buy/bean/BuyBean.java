package com.galsalor.lib_buy.bean;

/**
 * Result type of the buy-now request. The order screen only checks whether the result map holds
 * "success", so no value is carried.
 */
public class BuyBean {
}
