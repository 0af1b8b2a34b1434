/*
 * Drives a paged author list split into tabs keyed "all", "recommended" and "focusOn", plus follow
 * actions. Callers set the keyword, tag ID, type and per-tab page numbers through setters, then
 * call requestAuthorList with a tab key. That key picks the page number sent, the searchType and
 * which of the three LiveData receives the response. Each response is a one-entry map: "success"
 * with the parsed list, or "fail" with null. A follow that returns status "0" sets isRefersh to
 * true.
 */
package com.galsalor.lib_author.view_model;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.galsalor.lib_author.bean.AuthorBean;
import com.galsalor.lib_common.base.BaseHttpRequest;
import com.galsalor.lib_common.base.BaseViewModel;
import com.galsalor.lib_common.constants.CommonNet;
import com.galsalor.lib_common.net.bean.ResponseData;
import com.galsalor.lib_common.utils.GsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 作者viewmodel
 */
public class AuthorFragmentViewModel extends BaseViewModel {
    //分页
    private Map<String, Integer> pageInfo = new HashMap<>();
    //持续加载
    private boolean isContinuous;
    //全部
    private MutableLiveData<Map<String, List<AuthorBean>>> all = new MutableLiveData<>();
    //推荐
    private MutableLiveData<Map<String, List<AuthorBean>>> recommended = new MutableLiveData<>();
    //已关注
    private MutableLiveData<Map<String, List<AuthorBean>>> follow = new MutableLiveData<>();
    private MutableLiveData<Boolean> isRefersh = new MutableLiveData<>();
    private BaseHttpRequest baseHttpRequest;
    /**
     * Sent as-is, so a keyword that was never set goes into the request map as null.
     */
    private String keyWord;
    //标签ID
    private String tagId;
    //用于区分类型，"3"时按dataType查询
    private String mIdoiType;

    public AuthorFragmentViewModel() {
        if (this.baseHttpRequest == null) {
            this.baseHttpRequest = new BaseHttpRequest();
        }
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    /**
     * The continuous-loading flag is only stored here for callers to read; no request in this
     * class consults it.
     */
    public boolean isContinuous() {
        return isContinuous;
    }

    public void setContinuous(boolean continuous) {
        isContinuous = continuous;
    }

    public void setmIdoiType(String mIdoiType) {
        this.mIdoiType = mIdoiType;
    }

    public String getTagId() {
        return tagId;
    }

    public String getmIdoiType() {
        return mIdoiType;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public MutableLiveData<Map<String, List<AuthorBean>>> getAll() {
        return all;
    }

    public MutableLiveData<Map<String, List<AuthorBean>>> getRecommended() {
        return recommended;
    }

    public MutableLiveData<Map<String, List<AuthorBean>>> getFollow() {
        return follow;
    }

    public MutableLiveData<Boolean> getIsRefersh() {
        return isRefersh;
    }

    /**
     * Page numbers are kept per tab key, so each tab pages independently; setting a key again
     * replaces its previous value.
     */
    public void setPageNum(String pageType, int pageNum) {
        pageInfo.put(pageType, pageNum);

    }

    /**
     * A tab that never had a page set starts at page 0, e.g. getPageNum("all") before any
     * setPageNum("all", n) returns 0.
     */
    public int getPageNum(String pageType) {
        if (!pageInfo.containsKey(pageType)) {
            return 0;
        } else {
            return pageInfo.get(pageType);
        }
    }

    /**
     * mIdoiType must be set before this is called, because it is compared with equals.
     */
    public void requestAuthorList(String mType) {
        Map<String, Object> mapData = new HashMap<>();
        //搜索的内容
        mapData.put("keyWord", keyWord);
        mapData.put("searchType", mType);
        mapData.put("pageSize", 20);
        mapData.put("pageNum", getPageNum(mType));
        // Type "3" switches the query to dataType "1" and omits queryType; any other type is sent
        // as queryType.
        if (mIdoiType.equals("3")) {
            mapData.put("dataType", "1");
        } else {
            mapData.put("queryType", mIdoiType);
        }
        //传入标签ID
        if (tagId != null && (tagId.equals("111") || tagId.equals("222"))) {
            // Only the tag IDs "111" and "222" are forwarded; a null tag or any other value, e.g.
            // "333", is sent as an empty string.
            mapData.put("tagId", tagId);
        } else {
            mapData.put("tagId", "");
        }

        baseHttpRequest.sendPostData(CommonNet.AUTHOR_LIST, mapData, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String message, String status) {
                Map<String, List<AuthorBean>> authorBeanMap = new HashMap<>();
                if (status.equals("0")) {
                    authorBeanMap.put("success", GsonUtil.changeGsonToList(responseData.getData(), AuthorBean.class));
                } else {
                    authorBeanMap.put("fail", null);
                }
                // A tab key other than the three known ones still sends the request but updates no
                // LiveData, so no observer sees its outcome.
                if ("all".equals(mType)) {
                    getAll().setValue(authorBeanMap);
                } else if ("recommended".equals(mType)){
                    getRecommended().setValue(authorBeanMap);
                } else if ("focusOn".equals(mType)) {
                    getFollow().setValue(authorBeanMap);
                }
            }

            @Override
            public void requestFail(String message, String status) {
                // A transport failure produces the same "fail" map as a non-zero status and goes
                // to the same tab.
                Map<String, List<AuthorBean>> authorBeanMap = new HashMap<>();
                authorBeanMap.put("fail", null);
                if ("all".equals(mType)) {
                    getAll().setValue(authorBeanMap);
                } else if ("recommended".equals(mType)){
                    getRecommended().setValue(authorBeanMap);
                } else if ("focusOn".equals(mType)) {
                    getFollow().setValue(authorBeanMap);
                }
            }
        });
    }

    /**
     * 关注
     */
    public void requestFollow(String id, String authorId, int type) {
        Map<String, Object> mapData = new HashMap<>();
        mapData.put("id", id);
        mapData.put("authorId", authorId);
        mapData.put("type", type);
        // idolType here is whatever type was set on this model, so setmIdoiType must run before
        // following.
        mapData.put("idolType", mIdoiType);
        baseHttpRequest.sendPostData(CommonNet.AUTHOR_FOUCS_OPERATION, mapData, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String msg, String status) {
                // Only status "0" triggers a refresh; other statuses, and failures (which are only
                // logged), leave isRefersh unchanged.
                if (status.equals("0")) {
                    getIsRefersh().setValue(true);
                }
            }

            @Override
            public void requestFail(String msg, String status) {
                Log.e("fail", msg);
            }
        });
    }

}
