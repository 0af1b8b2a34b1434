package com.galsalor.lib_buy.api.impl;

import android.content.Context;

import com.galsalor.lib_buy.activity.OrderNewspaperActivity;
import com.galsalor.lib_buy.activity.SubscriptionNewspaperActivity;
import com.galsalor.lib_common.provider.api.IBuyService;

/**
 * Other modules open the buy screens through IBuyService without referencing these activities
 * directly.
 */
public class ApiBuyServiceImpl implements IBuyService {
    @Override
    public void startSubscriptionNewspaperActivity(Context context, String publicationCode, String productId, String deliveryPeriod) {
        SubscriptionNewspaperActivity.startSubcriptionNewsPaperActivity(context, publicationCode, productId, deliveryPeriod);
    }

    @Override
    public void startOrderNewspaperActivity(Context context, String uuid, String title) {
        OrderNewspaperActivity.startOrderNewspaperActivity(context, uuid, title);
    }

    /**
     * The extra shop fields are forwarded unchanged; the argument order must match the activity's
     * method.
     */
    @Override
    public void startOrderNewspaperActivity(Context context, String subImage, String shopType, String uuid, String title, String cropId, String shopUuid) {
        OrderNewspaperActivity.startOrderNewspaperActivity(context, subImage, shopType, uuid, title, cropId, shopUuid);
    }
}
