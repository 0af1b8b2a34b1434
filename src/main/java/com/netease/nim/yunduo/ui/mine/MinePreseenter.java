/*
 * Presenter for the user-center screen. Each request method posts a parameter map through the
 * shared BaseHttpRequest, turns the returned data string into model objects with fastjson (or
 * GsonUtil for recommended products), and passes them to the matching MineContract.view callback.
 * onCreate must run before any request method, because that is where the request helper is
 * created; onDestroy drops both the helper and the view. Every success and failure callback checks
 * the view for null before using it, so responses that arrive after onDestroy are discarded
 * instead of delivered.
 */
package com.netease.nim.yunduo.ui.mine;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galsalor.lib_common.utils.cache.LocalCacheUtils;
import com.netease.nim.yunduo.author.bean.ResponseData;
import com.netease.nim.yunduo.author.bean.search.SearchProductBean;
import com.netease.nim.yunduo.base.BaseHttpRequest;
import com.netease.nim.yunduo.ui.mine.model.ChildOrder;
import com.netease.nim.yunduo.ui.mine.model.CollectBrowse;
import com.netease.nim.yunduo.ui.mine.model.Components;
import com.netease.nim.yunduo.ui.mine.model.LogisticsModel;
import com.netease.nim.yunduo.ui.mine.model.PersonInfo;
import com.netease.nim.yunduo.utils.GsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MinePreseenter implements MineContract.presenter {

    /**
     * Set in onCreate and cleared in onDestroy; the request methods dereference it without a
     * check, so they may only be called between those two lifecycle calls.
     */
    private BaseHttpRequest baseHttpRequest;
    private MineContract.view mineView;

    public MinePreseenter(MineContract.view mineView) {
        this.mineView = mineView;
    }

    @Override
    public void onCreate() {
        // The guard keeps a repeated onCreate from replacing a helper that already exists.
        if (baseHttpRequest==null){
            baseHttpRequest = new BaseHttpRequest();
        }
    }

    @Override
    public void onDestroy() {
        if (baseHttpRequest!=null){
            baseHttpRequest = null;
        }
        // Clearing the view is what the callbacks' null checks depend on to ignore responses that
        // arrive late.
        if(mineView!=null){
            mineView = null;
        }
    }

    @Override
    public void requestComponentsData(Map<String, Object> data) {
        baseHttpRequest.sendPostData("https://api.example/prdapi/user/center/v0/components/app", data, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String message, String code) {
                if (mineView ==null) return;
                Components components = JSONObject.parseObject(responseData.getData(),Components.class);
                mineView.componentsResult(components);
            }
            @Override
            public void requestFail(String msg, String code) {
                if (mineView !=null){
                    mineView.requestFail(msg,code);
                }
            }
        });
    }

    @Override
    public void requestPersonInfoData() {
        baseHttpRequest.sendPostData("https://api.example/prdapi/user/center/v0/getPersonInfo/app", new HashMap<>(), new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String message, String code) {
                // A missing response or missing data ends here without calling requestFail, so the
                // view gets no callback at all in that case.
                if (responseData==null||responseData.getData()==null){
                    return;
                }
                if (mineView ==null) return;
                PersonInfo personInfo = JSONObject.parseObject(responseData.getData(),PersonInfo.class);
                mineView.personInfoResult(personInfo);
            }
            @Override
            public void requestFail(String msg, String code) {
                if (mineView !=null){
                    mineView.requestFail(msg,code);
                }
            }
        });
    }

    @Override
    public void requestCollectBrowseData() {
        baseHttpRequest.sendPostData("https://api.example/prdapi/user/center/v0/jgCountCollectBrowse/app", new HashMap<>(), new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String message, String code) {
                if (mineView ==null) return;
                // The whole data string is read as one CollectBrowse object.
                CollectBrowse collectBrowse = JSONObject.parseObject(responseData.getData(),CollectBrowse.class);
                mineView.collectBrowseResult(collectBrowse);
            }
            @Override
            public void requestFail(String msg, String code) {
                if (mineView !=null){
                    mineView.requestFail(msg,code);
                }
            }
        });
    }

    @Override
    public void requestLogisticsInfoData() {
        baseHttpRequest.sendPostData("https://api.example/prdapi/user/center/v0/getLogisticsInfo/app", new HashMap<>(), new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String message, String code) {
                if (mineView ==null) return;
                // The data string is read as a JSON array, and each element becomes one
                // LogisticsModel in list order.
                List<LogisticsModel> collectBrowse = JSON.parseArray(responseData.getData(), LogisticsModel.class);
                mineView.logisticsInfoResult(collectBrowse);
            }
            @Override
            public void requestFail(String msg, String code) {
                if (mineView !=null){
                    mineView.requestFail(msg,code);
                }
            }
        });
    }

    @Override
    public void requestRecommondProductsData() {
        // Requests a fixed first page of up to 100 items; no other page is ever asked for.
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum",1);
        params.put("pageSize",100);

        baseHttpRequest.sendPostData("https://api.example/prdapi/user/center/v0/recommondProducts/app", params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String message, String mHttpState) {
                if (mineView ==null) return;
                // Results are delivered only when the state code is "0" and the data is neither
                // empty nor the literal "[]". For example, data "[]" with state "0" produces
                // neither a success nor a failure callback.
                if (mHttpState.equals("0")
                        && !TextUtils.isEmpty(responseData.getData()) && !responseData.getData().equals("[]")){
                    // The data is a JSON object whose "list" field holds the product array; that
                    // field's text is then converted by Gson into SearchProductBean items.
                    String  info = JSONObject.parseObject(responseData.getData()).getString("list");
                    List<SearchProductBean> currentList = GsonUtil.changeGsonToList(info, SearchProductBean.class);
                    if (currentList!=null){
                        mineView.recommondProductsResult(currentList);
                        // The list is cached under "mine_recommend_product" after the view has
                        // received it, so the cache holds the last non-null list that was shown.
                        LocalCacheUtils.saveCacheData("mine_recommend_product",currentList);
                    }
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                if (mineView !=null){
                    mineView.requestFail(msg,code);
                }
            }
        });
    }

    @Override
    public void requestMessageCountData(String showLevel) {
        Map<String, Object> params = new HashMap<>();
        params.put("showLevel",showLevel);

        baseHttpRequest.sendPostData("https://api.example/prdapi/notice/v0/getModelNotice/app", params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String message, String mHttpState) {
                if (mineView ==null) return;
                // The raw data string is passed through unparsed, and the view interprets it.
                mineView.messageCountResult(responseData.getData());
            }

            @Override
            public void requestFail(String msg, String code) {
                if (mineView !=null){
                    mineView.requestFail(msg,code);
                }
            }
        });
    }

    @Override
    public void requestRefreshWalletData() {
        baseHttpRequest.sendPostData("https://api.example/prdapi/user/center/v0/refreshMyWalletList/app", new HashMap<>(), new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String message, String mHttpState) {
                if (mineView ==null) return;
                // Null or empty data ends without a callback, so the view keeps whatever wallet
                // list it already shows.
                if (responseData.getData()==null||responseData.getData().isEmpty()){
                    return;
                }
                // Each array element becomes one ChildOrder, the same type the wallet adapter
                // renders.
                List<ChildOrder> currentOrderList = JSON.parseArray( responseData.getData(),ChildOrder.class);
                mineView.refreshWalletResult(currentOrderList);
            }

            @Override
            public void requestFail(String msg, String code) {
                if (mineView !=null){
                    mineView.requestFail(msg,code);
                }
            }
        });
    }
}
