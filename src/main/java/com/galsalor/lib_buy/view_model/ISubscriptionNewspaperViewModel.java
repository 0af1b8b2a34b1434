/*
 * Contract for the subscription screen's view model: one call loads subscription prices, another
 * places an order, and each reports its outcome through its own LiveData.
 */
package com.galsalor.lib_buy.view_model;

import androidx.lifecycle.MutableLiveData;

import com.galsalor.lib_buy.bean.ElectroniceBean;

import java.util.List;
import java.util.Map;

public interface ISubscriptionNewspaperViewModel {
    void requestSubscriptionPrice();
    void requestOrderSubscription(String orderMoney, String orderAmount, String goodsId, String durationType);
    MutableLiveData<Map<String, List<ElectroniceBean>>> getResult();
    MutableLiveData getOrderSubscriptionResult();
}
