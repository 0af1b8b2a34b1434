/*
 * Serializable but declares no data; its only member is the fixed serialVersionUID.
 */
package com.netease.nim.yunduo.author.bean.nearby;

import java.io.Serializable;

public class LocationModel implements Serializable {

    private static final long serialVersionUID = 1L;
}
