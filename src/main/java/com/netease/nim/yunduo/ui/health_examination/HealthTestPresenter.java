/*
 * Drives the health test screen: it sends POST requests through BasePostRequest, passes the string
 * reply to HealthTestModel for parsing, and delivers the parsed lists to the view. onCreate must
 * run before any request, because it creates the request object; onDestroy drops the model and the
 * request object. Replies with an empty body show a toast and reach neither model nor view, and
 * replies that arrive after onDestroy are ignored because the model is null.
 */
package com.netease.nim.yunduo.ui.health_examination;

import android.text.TextUtils;

import com.galsalor.lib_common.constants.AppGlobals;
import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.base.BasePostRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HealthTestPresenter implements HealthTestContract.presenter {
    private HealthTestContract.view mView;
    private HealthTestModel model;
    private BasePostRequest basePostRequest;
    /**
     * Page to fetch next. It starts at 1 and goes up after each successful examination reply, so
     * repeated calls fetch pages 1, 2, 3 and so on.
     */
    private int nowPage = 1;

    public HealthTestPresenter(HealthTestContract.view mView) {
        this.mView = mView;
        model = new HealthTestModel();
    }

    @Override
    public void onCreate() {
        // Created lazily and only here, so the request methods depend on onCreate having run
        // first.
        if (basePostRequest == null){
            basePostRequest = new BasePostRequest();
        }
    }

    @Override
    public void onDestroy() {
        if (model != null){
            model = null;
        }
        if (basePostRequest != null){
            basePostRequest = null;
        }
    }

    @Override
    public void requestHealthTestProductList() {
        HashMap<String, String> pstMap = new HashMap<>();
        basePostRequest.requestString("https://api.shop.example/prdapi/appinteface/apphealthexamination/healthExaminationIndex/7e308075ec8b476cba0115ec0b6ff7dc?", pstMap, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String msg, String code) {
                if (TextUtils.isEmpty(result)){
                    ToastUtils.showLong(AppGlobals.getsApplication(), "网络不给力,稍后请重试!");
                    return;
                }
                // A reply that lands after onDestroy finds the model null and stops before
                // touching the view.
                if (model == null){
                    return;
                }
                model.setHealthTestList(result);//设置数据
                List<String> bannerList = model.getBannerData();//获取轮播图
                List<HeathTestBean> parentCategoryList = model.getParentCategory();//获取父条目
                // Banners are delivered before categories, both from the same parse.
                mView.resultBannerList(bannerList);
                mView.resultTypeAndChildList(parentCategoryList);//回调到接口中
            }

            @Override
            public void requestFail(String msg, String code) {

            }
        });
    }

    @Override
    public void requestExaminationList(String categoryUuid, int pageShow) {
        Map<String, String> pstMap = new HashMap<>();
        // For example, on the third successful load this sends nowPage "3" together with the given
        // category and page size.
        pstMap.put("nowPage", "" + nowPage);
        pstMap.put("categoryUuid", categoryUuid);
        pstMap.put("pageShow", "" + pageShow);
        basePostRequest.requestString("https://api.shop.example/prdapi/appinteface/apphealthexamination/getExaminationList?", pstMap, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String msg, String code) {
                if (TextUtils.isEmpty(result)){
                    ToastUtils.showLong(AppGlobals.getsApplication(), "网络不给力,稍后请重试!");
                    return;
                }
                if (model == null){
                    return;
                }
                // The page advances before parsing, so even a reply with no products moves on to
                // the next page.
                nowPage ++;//请求数据加载更多时，请求页数累加
                model.setExaminationString(result);
                mView.resultExaminationList(model.getExamination());
            }

            @Override
            public void requestFail(String msg, String code) {

            }
        });
    }
}
