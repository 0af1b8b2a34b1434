/*
 * Fetches one page of works related to an author and publishes it through the inherited result as
 * a one-entry map. setArguments must run first to supply the author ID and query key from a
 * Bundle. pageNum is set by the caller and starts at 0. Status "0" yields "success" with the
 * parsed WorksBean; any other status, or a failure, yields "fail" with null.
 */
package com.galsalor.lib_author.view_model;

import android.os.Bundle;

import com.galsalor.lib_author.bean.WorksBean;
import com.galsalor.lib_common.base.BaseHttpRequest;
import com.galsalor.lib_common.base.BaseViewModel;
import com.galsalor.lib_common.constants.CommonNet;
import com.galsalor.lib_common.net.bean.ResponseData;
import com.galsalor.lib_common.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 作者viewmodel
 */
public class ChildWorkFragmentViewModel extends BaseViewModel<WorksBean> {

    private BaseHttpRequest baseHttpRequest;
    private String authorId;
    /**
     * Becomes the queryType of each request and is also exposed to callers through getmKey.
     */
    private String mKey;
    //页数
    private int pageNum;

    public String getmKey() {
        return mKey;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public ChildWorkFragmentViewModel() {
        if (this.baseHttpRequest == null) {
            this.baseHttpRequest = new BaseHttpRequest();
        }
    }

    /**
     * Page size is fixed at 20 and publishChannels at "JG". If setArguments was never called,
     * authorId and queryType are sent as null.
     */
    public void requestAuthorDetails() {
        Map<String, Object> mapData = new HashMap<>();
        mapData.put("authorId", authorId);
        mapData.put("pageSize", 20);
        mapData.put("pageNum", pageNum);
        mapData.put("queryType", mKey);
        mapData.put("publishChannels", "JG");
        baseHttpRequest.sendPostData(CommonNet.AUTHOR_RELATED, mapData, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String message, String status) {
                Map<String, WorksBean> workBeanMap = new HashMap<>();
                if (status.equals("0")) {
                    workBeanMap.put("success", GsonUtil.changeGsonToBean(responseData.getData(), WorksBean.class));
                } else {
                    workBeanMap.put("fail", null);
                }
                ChildWorkFragmentViewModel.this.result.setValue(workBeanMap);
            }

            @Override
            public void requestFail(String message, String status) {
                Map<String, WorksBean> workBeanMap = new HashMap<>();
                workBeanMap.put("fail", null);
                ChildWorkFragmentViewModel.this.result.setValue(workBeanMap);
            }
        });
    }

    //设置参数
    public void setArguments(Bundle bundle) {
        // The bundle must be non-null; a missing key leaves its field null.
        mKey = bundle.getString("works_key");
        authorId = bundle.getString("authorId");
    }
}
