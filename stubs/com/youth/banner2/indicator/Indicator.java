// Stand-in for Banner 2.x's Indicator: a view that shows how many pages a banner has and which one is current.
package com.youth.banner2.indicator;

import android.view.View;

import com.youth.banner2.config.IndicatorConfig;
import com.youth.banner2.listener.OnPageChangeListener;

public interface Indicator extends OnPageChangeListener {

    View getIndicatorView();

    IndicatorConfig getIndicatorConfig();

    /** The banner's page count or current page changed (data set, start position). */
    void onPageChanged(int count, int currentPosition);
}
