/*
 * Backs a detail screen. setIntent takes the news id from the "news_id" extra, and
 * requestNewsDetailsData posts it and publishes a single bean through detailsResult.
 * getRecommended posts only the channel and publishes a list through the inherited result. Both
 * paths report a one-entry map keyed "success" with the parsed data, or "fail" with null.
 * setIntent must run before the detail request, otherwise newsId is still null when it is sent.
 */
package com.galsalor.lib_character.view_model;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import com.galsalor.lib_character.bean.CharacterDetailsBean;
import com.galsalor.lib_character.bean.DetailsRecommendedBean;
import com.galsalor.lib_common.base.BaseHttpRequest;
import com.galsalor.lib_common.base.BaseViewModel;
import com.galsalor.lib_common.constants.AppConstants;
import com.galsalor.lib_common.constants.CommonNet;
import com.galsalor.lib_common.net.bean.ResponseData;
import com.galsalor.lib_common.utils.GsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * CharacterDetailsActivity-ViewModel
 */
public class CharacterDetailsActivityViewModle extends BaseViewModel<List<DetailsRecommendedBean>> {

    private String newsId;//新闻ID
    /**
     * Kept apart from the inherited result so that observers can tell the detail bean apart from
     * the recommended list.
     */
    private MutableLiveData<Map<String, CharacterDetailsBean>> detailsResult = new MutableLiveData<>();//事件监听内容
    private BaseHttpRequest baseHttpRequest;


    public CharacterDetailsActivityViewModle() {
        // Both request methods depend on this helper being set.
        if (baseHttpRequest == null) {
            baseHttpRequest = new BaseHttpRequest();
        }
    }

    public MutableLiveData<Map<String, CharacterDetailsBean>> getDetailsResult() {
        return detailsResult;
    }

    public String getNewsId() {
        return newsId;
    }


    /**
     * 人物列表详情页数据请求
     */
    public void requestNewsDetailsData() {
        Map<String, Object> map = new HashMap<>();
        // The id is sent exactly as stored, including null when setIntent has not supplied one.
        map.put("id", newsId);
        map.put("publishChannels", AppConstants.PUBLISHCHANNEL);

        baseHttpRequest.sendPostData(CommonNet.HOME_DETAILS_DATA, map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String msg, String code) {
                Map<String, CharacterDetailsBean> resultMap = new HashMap<>();
                if (code.equals("0")) {//成功
                    // Unlike the list paths, an empty string also counts as no data. So a reply
                    // with code "0" and data "" yields {"fail": null} instead of a parse attempt.
                    if (responseData.getData().equals("[]") || responseData.getData().isEmpty()) {
                        resultMap.put("fail", null);
                        detailsResult.setValue(resultMap);
                        return;
                    }
                    // Parsed as a single CharacterDetailsBean, so the data is expected to be one
                    // JSON object, not an array.
                    CharacterDetailsBean bean = GsonUtil.changeGsonToBean(responseData.getData(), CharacterDetailsBean.class);
                    resultMap.put("success", bean);
                } else {
                    resultMap.put("fail", null);
                }
                detailsResult.setValue(resultMap);
            }

            @Override
            public void requestFail(String msg, String code) {
                Map<String, CharacterDetailsBean> resultMap = new HashMap<>();
                resultMap.put("fail", null);
                detailsResult.setValue(resultMap);
            }
        });
    }

    /**
     * home-详情页-推荐数据
     */
    void getRecommended() {
        Map<String, Object> map = new HashMap<>();
        map.put("publishChannels", AppConstants.PUBLISHCHANNEL);

        baseHttpRequest.sendPostData(CommonNet.HOME_DETAILS_RECOMMENDED, map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String msg, String code) {
                Map<String, List<DetailsRecommendedBean>> resultMap = new HashMap<>();
                if (code.equals("0")) {//成功
                    // An empty "[]" array is reported as {"fail": null} instead of a success with
                    // an empty list.
                    if (responseData.getData().equals("[]")) {
                        resultMap.put("fail", null);
                        result.setValue(resultMap);
                        return;
                    }
                    List<DetailsRecommendedBean> recommendedBeans = GsonUtil.changeGsonToList(responseData.getData(), DetailsRecommendedBean.class);
                    resultMap.put("success", recommendedBeans);
                } else {
                    resultMap.put("fail", null);
                }
                result.setValue(resultMap);
            }

            @Override
            public void requestFail(String msg, String code) {
                Map<String, List<DetailsRecommendedBean>> resultMap = new HashMap<>();
                resultMap.put("fail", null);
                result.setValue(resultMap);
            }
        });
    }

    /**
     * 刷新推荐数据
     */
    public void apiGetRecommended() {
        // Public entry for the package-private getRecommended; each call sends a fresh request.
        getRecommended();
    }

    /**
     * 新闻详情页传值
     *
     * @param intent
     */
    public void setIntent(Intent intent) {
        // A null intent leaves newsId unchanged; a missing extra sets it to null.
        if (intent != null) {
            newsId = intent.getStringExtra("news_id");
        }
    }
}
