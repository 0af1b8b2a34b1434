// Stand-in for Banner 1.x's BannerConfig: the indicator style and gravity constants the app passes.
package com.youth.banner;

public class BannerConfig {
    /** Indicator style: one dot per page. */
    public static final int CIRCLE_INDICATOR = 1;
    /** Indicator gravity: at the right. */
    public static final int RIGHT = 7;
}
