/*
 * Fetches one page of the activity list, filtered by keyword, 20 items per page. It publishes the
 * outcome on the inherited result LiveData as {"success": List<ActionBean>} or {"fail": null}.
 * keyWord and pageNum are read when requestActionList runs, so callers set them first and call
 * again to page. Unlike the details view model, an empty response is reported as a failure.
 */
package com.galsalor.lib_action.view_model;

import androidx.lifecycle.MutableLiveData;

import com.galsalor.lib_action.bean.ActionBean;
import com.galsalor.lib_common.base.BaseHttpRequest;
import com.galsalor.lib_common.base.BaseViewModel;
import com.galsalor.lib_common.constants.CommonNet;
import com.galsalor.lib_common.net.bean.ResponseData;
import com.galsalor.lib_common.utils.GsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActionListActivityViewModel extends BaseViewModel<List<ActionBean>> implements IActivonViewModel {

    private BaseHttpRequest baseHttpRequest;
    private String keyWord;
    /**
     * Defaults to 0 and is sent unchanged. The caller must set the starting page the server
     * expects.
     */
    private int pageNum;

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    @Override
    public int getPageNum() {
        return pageNum;
    }

    @Override
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    //============================================baseRequest相关，用于数据请求============================================
    public ActionListActivityViewModel() {
        if (baseHttpRequest == null) {
            baseHttpRequest = new BaseHttpRequest();
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Releases the HTTP helper when the view model is cleared. requestActionList must not run
        // after onCleared, because baseHttpRequest is then null.
        if (baseHttpRequest != null) {
            baseHttpRequest = null;
        }
    }


    @Override
    public void requestActionList() {
        Map<String, Object> params = new HashMap<>();
        params.put("keyWord", keyWord);
        // Page size is fixed at 20 here. Callers cannot change it through this view model.
        params.put("pageSize", 20);
        params.put("pageNum", getPageNum());

        baseHttpRequest.sendPostData(CommonNet.ACTION_LIST, params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String message, String code) {
                Map map = new HashMap<>();
                if (code.equals("0")) {
                    //返回的数据有效，接下来应该做数据转换
                    if (responseData.getData() != null && !responseData.getData().equals("[]")) {
                        List<ActionBean> actionBeans = GsonUtil.changeGsonToList(responseData.getData(), ActionBean.class);
                        map.put("success", actionBeans);
                    } else {
                        //返回的数据无效。
                        map.put("fail", null);
                        result.setValue(map);
                        return;
                    }
                } else {
                    //返回的数据无效。
                    map.put("fail", null);
                }
                result.setValue(map);
            }

            @Override
            public void requestFail(String message, String code) {
                Map map = new HashMap<>();
                map.put("fail", null);
                result.setValue(map);
            }
        });
    }

    @Override
    public MutableLiveData getResultCallBack() {
        return getResult();
    }


}
