/*
 * Supplies the news screen through the INewsService interface, returning a new NewsFragment on
 * every call.
 */
package com.galsalor.lib_news.api;

import androidx.fragment.app.Fragment;

import com.galsalor.lib_common.provider.api.INewsService;
import com.galsalor.lib_news.fragment.NewsFragment;

public class ApiNewsServiceImpl implements INewsService {
    @Override
    public Fragment getNewsFragment() {
        return new NewsFragment();
    }
}
