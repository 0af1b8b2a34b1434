// Stand-in for Banner 2.x's OnPageChangeListener: the banner's page events.
package com.youth.banner2.listener;

public interface OnPageChangeListener {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
