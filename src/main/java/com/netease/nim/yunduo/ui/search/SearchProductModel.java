/*
 * Backs the search screen's contract model with network calls: each method fills a string form map
 * and passes it, an endpoint and the caller's CallBackString to one shared BasePostRequest.
 * Results reach the caller only through that callback, so nothing is returned or cached here.
 * Optional filters go into the map only when non-empty, so the server sees them absent rather than
 * blank. Paging values are always sent.
 */
package com.netease.nim.yunduo.ui.search;

import android.text.TextUtils;

import com.netease.nim.yunduo.base.BasePostRequest;

import java.util.HashMap;
import java.util.Map;

public class SearchProductModel implements SearchProductContract.Model {

    /**
     * Created once per model and reused for every request.
     */
    private BasePostRequest basePostRequest;

    public SearchProductModel(){
        basePostRequest = new BasePostRequest();
    }


    /**
     *
     * 搜索历史标签
     * @param pageNum
     * @param pageSize
     * @param callBackString
     */
    @Override
    public void getHistorySearchTag(int pageNum, int pageSize, BasePostRequest.CallBackString callBackString) {
        // History and hot keywords differ only by endpoint and share getKeywordTag.
        getKeywordTag("https://shop.example/prdapi/products/categorys/v0/getHistoryKeywords/app",pageNum, pageSize, callBackString);
    }




    @Override
    public void clearAllSearchHistoryTag(BasePostRequest.CallBackString callBackString) {
        //清除搜索历史关键字
        Map<String, String> formMap = new HashMap();
        basePostRequest.requestString("https://shop.example/prdapi//products/categorys/v0/removeHistoryKeywords/app", formMap, callBackString);
    }

    /**
     * 热门关键字
     * @param pageNum
     * @param pageSize
     * @param callBackString
     */
    @Override
    public void getHotKeywordTag(int pageNum, int pageSize, BasePostRequest.CallBackString callBackString) {
        getKeywordTag("https://shop.example/prdapi/products/categorys/v0/getHotTags/app", pageNum, pageSize, callBackString);
    }




    /**
     * Paging numbers are sent as decimal strings: pageNum 1 and pageSize 20 give the form
     * {pageNum=1, pageSize=20}.
     */
    private void getKeywordTag(String url, int pageNum, int pageSize, BasePostRequest.CallBackString callBackString){
        Map<String, String> formMap = new HashMap();
        formMap.put("pageNum", String.valueOf(pageNum));
        formMap.put("pageSize", String.valueOf(pageSize));
        basePostRequest.requestString(url, formMap, callBackString);
    }


    @Override
    public void getProductByCondition(String categoryUuids, String sortBySynthesize,
                                      String sortByComment, String sortBySales, String sortByPrice,
                                      String brand, String keyword, String minPrice, String maxPrice,
                                      int pageNum, int pageSize, BasePostRequest.CallBackString callBackString) {
        // Each filter is optional and skipped when null or empty. For example, keyword "tea" with
        // every other filter empty sends only keyword, pageNum and pageSize. Sort and price values
        // are passed through as given, without checking.
        Map<String, String> formMap = new HashMap();
        if(!TextUtils.isEmpty(categoryUuids)){
            formMap.put("categoryUuids", categoryUuids);
        }
        if(!TextUtils.isEmpty(sortBySynthesize)){
            formMap.put("sortBySynthesize", sortBySynthesize);
        }
        if(!TextUtils.isEmpty(sortByComment)){
            formMap.put("sortByComment", sortByComment);
        }
        if(!TextUtils.isEmpty(sortBySales)){
            formMap.put("sortBySales", sortBySales);
        }
        if(!TextUtils.isEmpty(sortByPrice)){
            formMap.put("sortByPrice", sortByPrice);
        }
        if(!TextUtils.isEmpty(brand)){
            formMap.put("brand", brand);
        }
        if(!TextUtils.isEmpty(keyword)){
            formMap.put("keyword", keyword);
        }
        if(!TextUtils.isEmpty(minPrice)){
            formMap.put("minPrice", minPrice);
        }
        if(!TextUtils.isEmpty(maxPrice)){
            formMap.put("maxPrice", maxPrice);
        }
        // Paging is included even when every filter is absent.
        formMap.put("pageNum", String.valueOf(pageNum));
        formMap.put("pageSize", String.valueOf(pageSize));
        basePostRequest.requestString("https://shop.example/prdapi/products/categorys/v0/getProducts/app", formMap, callBackString);
    }



    @Override
    public void getCategoryTags(String categoryUuids, String keyword, BasePostRequest.CallBackString callBackString) {

        // When both categoryUuids and keyword are empty, the request goes out with an empty form.
        Map<String, String> formMap = new HashMap();
        if(!TextUtils.isEmpty(categoryUuids)){
            formMap.put("categoryUuids", categoryUuids);
        }

        if(!TextUtils.isEmpty(keyword)){
            formMap.put("keyword", keyword);
        }

        basePostRequest.requestString("https://shop.example/prdapi/products/categorys/v0/getCategoryTags/app", formMap, callBackString);
    }


    @Override
    public void getPriceSections(String categoryUuids, String keyword, BasePostRequest.CallBackString callBackString) {
        // Same optional categoryUuids and keyword rules as getCategoryTags, sent to the price
        // sections endpoint.
        Map<String, String> formMap = new HashMap();
        if(!TextUtils.isEmpty(categoryUuids)){
            formMap.put("categoryUuids", categoryUuids);
        }

        if(!TextUtils.isEmpty(keyword)){
            formMap.put("keyword", keyword);
        }
        basePostRequest.requestString("https://shop.example/prdapi/products/categorys/v0/priceSections/app", formMap, callBackString);
    }

    @Override
    public void getCategoryBrands(String categoryUuids, String keyword, BasePostRequest.CallBackString callBackString) {
        // Same optional fields again, sent to the brands endpoint.
        Map<String, String> formMap = new HashMap();
        if(!TextUtils.isEmpty(categoryUuids)){
            formMap.put("categoryUuids", categoryUuids);
        }

        if(!TextUtils.isEmpty(keyword)){
            formMap.put("keyword", keyword);
        }
        basePostRequest.requestString("https://shop.example/prdapi/products/categorys/v0/getCategoryBrands/app", formMap, callBackString);
    }
}
