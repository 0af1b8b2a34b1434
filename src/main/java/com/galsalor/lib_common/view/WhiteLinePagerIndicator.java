package com.galsalor.lib_common.view;

import android.content.Context;
import android.graphics.Color;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Tab indicator line in white, for tab bars on a coloured background.
 */
public class WhiteLinePagerIndicator extends LinePagerIndicator {

    public WhiteLinePagerIndicator(Context context) {
        super(context);
        setColors(Color.WHITE);
    }
}
