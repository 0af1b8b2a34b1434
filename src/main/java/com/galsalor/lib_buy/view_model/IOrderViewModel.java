/*
 * Contract for the order screen's view model: it reads launch extras, loads price options, keeps
 * the chosen price entry, and places an immediate purchase, reporting results through LiveData.
 */
package com.galsalor.lib_buy.view_model;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import com.galsalor.lib_buy.bean.ProductPriceBean;

import java.util.List;
import java.util.Map;

public interface IOrderViewModel {
    //通过购物车件立即购买
    void requestBuyNow();
    MutableLiveData getResult();
    void setIntent(Intent intent);

    void requestPriceList();
    MutableLiveData<Map<String, List<ProductPriceBean>>> getPriceListResult();
    ProductPriceBean getProductPriceBean();
    void setProductPriceBean(ProductPriceBean productPriceBean);
}
