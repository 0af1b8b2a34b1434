/*
 * Implements IBuyService by passing each call straight to a static start method on
 * SubscriptionNewspaperActivity or OrderNewspaperActivity, so code holding only an IBuyService can
 * open these screens. No state is kept, and arguments go through unchanged.
 */
package com.galsalor.lib_buy.api.impl;

import android.content.Context;

import com.galsalor.lib_buy.activity.OrderNewspaperActivity;
import com.galsalor.lib_buy.activity.SubscriptionNewspaperActivity;
import com.galsalor.lib_common.provider.api.IBuyService;

public class ApiBuyServiceImpl implements IBuyService {
    @Override
    public void startSubscriptionNewspaperActivity(Context context, String publicationCode, String productId, String deliveryPeriod) {
        SubscriptionNewspaperActivity.startSubcriptionNewsPaperActivity(context, publicationCode, productId, deliveryPeriod);
    }

    @Override
    public void startOrderNewspaperActivity(Context context, String productId, String publicationType) {
        // The short form passes only the product and publication type; the seven-argument overload
        // below also forwards channel and store details.
        OrderNewspaperActivity.startOrderNewspaperActivity(context, productId, publicationType);
    }

    @Override
    public void startOrderNewspaperActivity(Context context, String productId, String publicationType, String channelId, String channelType, String store, String storeType) {
        OrderNewspaperActivity.startOrderNewspaperActivity(context, productId, publicationType, channelId, channelType, store, storeType);
    }
}
