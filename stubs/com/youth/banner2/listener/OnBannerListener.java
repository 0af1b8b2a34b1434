// Stand-in for Banner 2.x's OnBannerListener: told which item (and its data) was tapped.
package com.youth.banner2.listener;

public interface OnBannerListener<T> {
    void OnBannerClick(T data, int position);
}
