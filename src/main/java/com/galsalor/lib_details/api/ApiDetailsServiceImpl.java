/*
 * Opens DetailsMainActivity for one news item, handing it the id, type and title as intent extras.
 */
package com.galsalor.lib_details.api;

import android.content.Context;
import android.content.Intent;

import com.galsalor.lib_common.provider.api.IDetailsService;
import com.galsalor.lib_details.activity.DetailsMainActivity;

public class ApiDetailsServiceImpl implements IDetailsService {

    @Override
    public void startDetailsMainActivity(Context context, String newsId, String newsType, String title) {
        Intent intent = new Intent(context, DetailsMainActivity.class);
        // These keys match those read by DetailsMainActivityViewModel.setIntent, except title,
        // which that method does not read.
        intent.putExtra("news_id", newsId);
        intent.putExtra("news_type", newsType);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
