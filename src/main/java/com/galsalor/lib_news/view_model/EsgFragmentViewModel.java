/*
 * Fetches three kinds of data over HTTP: a paged ESG table list, carousel content and a page of
 * news. Each outcome is published as a single-entry map keyed "success" or "fail". The table list
 * goes to the inherited result, the carousel to EsgCaraouselResult and the news to newlist. The
 * table list reads the keyword and pageNum set beforehand through the setters, and it appends each
 * parsed page to allEsg, so pages accumulate until clearData is called. requestNewsList reads
 * channelId, which should be set before it runs; newsNum is only stored and returned.
 */
package com.galsalor.lib_news.view_model;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.galsalor.lib_common.base.BaseHttpRequest;
import com.galsalor.lib_common.base.BaseViewModel;
import com.galsalor.lib_common.constants.AppConstants;
import com.galsalor.lib_common.constants.CommonNet;
import com.galsalor.lib_common.net.bean.ResponseData;
import com.galsalor.lib_common.utils.GsonUtil;
import com.galsalor.lib_news.bean.EsgCaraouselResult;
import com.galsalor.lib_news.bean.EsgListBean;
import com.galsalor.lib_news.bean.EsgListResult;
import com.galsalor.lib_news.bean.NewspaperBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EsgFragmentViewModel extends BaseViewModel<EsgListResult> {

    /**
     * Optional search filter, sent as "keyword" only when it is neither null nor empty; otherwise
     * the parameter is left out entirely.
     */
    private String keyword;
    /**
     * Page number sent as "page", starting at 1. Nothing in this class advances it, so the caller
     * must call setPageNum before requesting each following page.
     */
    private int pageNum = 1;
    private int newsNum=0;
    /**
     * Collects the records of every successful table-list response. getAllEsgList returns this
     * same list object, so callers and this class share it.
     */
    public List<EsgListBean> allEsg = new ArrayList<>();
    public MutableLiveData<Map<String, List<NewspaperBean>>> newlist = new MutableLiveData<>();
    /**
     * The field has the same simple name as the bean class, which is why the carousel callback
     * names the class by its fully qualified name.
     */
    public MutableLiveData<Map<String, EsgCaraouselResult>> EsgCaraouselResult = new MutableLiveData<>();
    private BaseHttpRequest baseHttpRequest;
    private String channelId;

    public EsgFragmentViewModel() {
        if (baseHttpRequest == null) {
            baseHttpRequest = new BaseHttpRequest();
        }
    }

    /**
     * GET request with the page size fixed at 10. For example, a null keyword with pageNum 2 sends
     * only page=2 and size=10.
     */
    public void requestEsgTableList() {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(keyword))
            params.put("keyword", keyword);
        params.put("page", String.valueOf(pageNum));
        params.put("size", "10");
        baseHttpRequest.requestStringGet(CommonNet.ESG_TABLE_LIST, params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String message, String code) {
                Map<String, EsgListResult> map = new HashMap<>();
                // This endpoint signals success with "200", whereas the news request below checks
                // for "0".
                if (code.equals("200")) {
                    // Null data or a literal "[]" counts as "success" with a null payload, so
                    // observers must handle that case; allEsg is left unchanged.
                    if (data.getData() == null || data.getData().equals("[]")) {
                        map.put("success", null);
                        result.setValue(map);
                        return;
                    }
                    EsgListResult esgListResult = GsonUtil.changeGsonToBean(data.getData(), EsgListResult.class);
                    // Appends instead of replacing, so a refresh needs clearData first or the
                    // earlier rows stay in front of the new ones.
                    allEsg.addAll(esgListResult.getRecordList());
                    map.put("success", esgListResult);
                } else {
                    map.put("fail", null);
                }
                result.setValue(map);
            }

            @Override
            public void requestFail(String message, String code) {
                Map<String, EsgListResult> map = new HashMap<>();
                map.put("fail", null);
                result.setValue(map);
            }
        });
    }

    public void requestEsgCaraouselImage() {
        HashMap<String, String> params = new HashMap<>();
        // Sent with an empty parameter map through requestString rather than the GET used for the
        // table list.
        baseHttpRequest.requestString(CommonNet.ESG_CARAOUSELIMAGE, params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String message, String code) {
                Map<String, EsgCaraouselResult> map = new HashMap<>();
                if (code.equals("200")) {
                    // Unlike the table list, an empty carousel payload is reported as "fail".
                    if (data.getData() == null || data.getData().equals("[]")) {
                        map.put("fail", null);
                        EsgCaraouselResult.setValue(map);
                        return;
                    }
                    map.put("success", GsonUtil.changeGsonToBean(data.getData(), com.galsalor.lib_news.bean.EsgCaraouselResult.class));
                } else {
                    map.put("fail", null);
                }
                EsgCaraouselResult.setValue(map);
            }

            @Override
            public void requestFail(String message, String code) {
                Log.e("fail", message);
                Map<String, EsgCaraouselResult> map = new HashMap<>();
                map.put("fail", null);
                EsgCaraouselResult.setValue(map);
            }
        });
    }

    /**
     * 请求最新资讯数据
     *
     * @param pageNum
     */
    public void requestNewsList(String pageNum) {

        // Requests one page of 20 news items for channelId. The pageNum argument is sent exactly
        // as given and is unrelated to the pageNum field used by the table list.
        Map<String, Object> params = new HashMap<>();
        params.put("channelId", channelId);
        params.put("pageNum", pageNum);
        params.put("pageSize", 20);
        params.put("keyWord", "");
        params.put("authorId", "");
        params.put("publishChannels", AppConstants.PUBLISHCHANNEL);
        baseHttpRequest.sendPostData(CommonNet.HOME_NEWS_LIST, params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String message, String code) {
                Map<String, List<NewspaperBean>> map = new HashMap<>();
                if (code.equals("0")) {
                    // An empty news page is published as "success" mapped to null, not as "fail".
                    if (data.getData() == null || data.getData().equals("[]")) {
                        map.put("success", null);
                        newlist.setValue(map);
                        return;
                    }
                    map.put("success", GsonUtil.changeGsonToList(data.getData(), NewspaperBean.class));
                } else {
                    map.put("fail", null);
                }
                newlist.setValue(map);
            }

            @Override
            public void requestFail(String message, String code) {
                Map<String, List<NewspaperBean>> map = new HashMap<>();
                map.put("fail", null);
                newlist.setValue(map);
            }
        });
    }

    public void setKeyWord(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getNewsNum() {
        return newsNum;
    }

    public void setNewsNum(int newsNum) {
        this.newsNum = newsNum;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
    public String getChannelId() {
        return channelId;
    }

    /**
     * Only empties the accumulated rows; pageNum keeps its value, so reset it separately to start
     * again from the first page.
     */
    public void clearData() {
        allEsg.clear();
    }

    public List<EsgListBean> getAllEsgList() {
        return allEsg;
    }
}
