package com.netease.nim.yunduo.home.view;

import android.content.Context;

import com.netease.nim.yunduo.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * The app's tab underline: a line in the app's red under the selected title (mode 2 gives it the
 * width set with setLineWidth, centred under the title).
 */
public class HXLinePagerIndicator extends LinePagerIndicator {

    public HXLinePagerIndicator(Context context) {
        super(context);
        setColors(context.getResources().getColor(R.color._CD0714));
    }
}
