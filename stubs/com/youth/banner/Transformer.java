// Stand-in for Banner 1.x's Transformer: the page animations the app picks by name.
package com.youth.banner;

import androidx.viewpager.widget.ViewPager;

import com.youth.banner.transformer.DefaultTransformer;

public class Transformer {
    /** The pager's own slide. */
    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;
}
