package com.netease.nim.yunduo.home.view;

import android.content.Context;
import android.graphics.Color;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * The tab underline in white, for tab bars on a coloured background.
 */
public class WhiteLinePagerIndicator extends LinePagerIndicator {

    public WhiteLinePagerIndicator(Context context) {
        super(context);
        setColors(Color.WHITE);
    }
}
