/*
 * Declares a single method that supplies the news Fragment.
 */
package com.galsalor.lib_common.provider.api;

import androidx.fragment.app.Fragment;

public interface INewsService {
    /** 获取新闻片段
     * @return
     */
    Fragment getNewsFragment();
}
