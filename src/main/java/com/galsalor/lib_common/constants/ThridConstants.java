package com.galsalor.lib_common.constants;

import com.galsalor.lib_common.utils.ASimpleCacheUtils;

/**
 * Des:第三方常量
 */


public class ThridConstants {
    /**
     * app session存储
     */
    public static ASimpleCacheUtils dataCache = null;
    /**
     * 接口添加商品延迟
     */
    public static int INTERFACE_DELAY = 1 * 1000;
    /**
     * 接口刷新数据延迟
     */
    public static int REFRESH_DELAY = 20 * 1000;
    /**
     * 分类刷新数据延迟
     */
    public static int CATEGORY_DELAY = 5 * 1000;
    /**
     * 是否是分类跳转
     */
    public static boolean isFromCategory = false;
}
