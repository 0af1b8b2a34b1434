/*
 * Pages through the news of one channel. refershList resets pageNum to 0 and requests that page,
 * and loadMoreList increments it and requests the next; both use the channelId field, with 20
 * items per page and the PUBLISH_CHANNEL_LB publish channel. Every outcome lands on newlist as a
 * single-entry map: "success" with the parsed list, or "fail" with null, where an empty or "[]"
 * page also counts as "fail". The inherited result is never set here.
 */
package com.galsalor.lib_news.view_model;

import androidx.lifecycle.MutableLiveData;

import com.galsalor.lib_common.base.BaseHttpRequest;
import com.galsalor.lib_common.base.BaseViewModel;
import com.galsalor.lib_common.constants.AppConstants;
import com.galsalor.lib_common.constants.CommonNet;
import com.galsalor.lib_common.net.bean.ResponseData;
import com.galsalor.lib_common.utils.GsonUtil;
import com.galsalor.lib_news.bean.ChannelBean;
import com.galsalor.lib_news.bean.NewspaperBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsDefListActivityViewModel extends BaseViewModel<List<ChannelBean>> {


    private MutableLiveData<Map<String, List<NewspaperBean>>> newlist = new MutableLiveData<>();
    /**
     * Defaults to an empty string, so a request made before setChannelId sends "" rather than
     * null.
     */
    private String channelId = "";
    /**
     * Zero-based page index, sent in string form through getPageNum.
     */
    private int pageNum;

    public String getPageNum() {
        return String.valueOf(pageNum);
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    private BaseHttpRequest baseHttpRequest;

    public NewsDefListActivityViewModel() {
        if (baseHttpRequest == null) {
            baseHttpRequest = new BaseHttpRequest();
        }
    }

    public MutableLiveData<Map<String, List<NewspaperBean>>> getNewlist() {
        return newlist;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }



    /**
     * 请求资讯数据
     *
     * @param channelId
     * @param pageNum
     */

    void requestNewsList(String channelId, String pageNum) {

        // Uses its arguments rather than the fields, so callers can request any channel or page
        // without changing the stored state.
        Map<String, Object> params = new HashMap<>();
        params.put("channelId", channelId);
        params.put("pageNum", pageNum);
        params.put("pageSize", 20);
        params.put("keyWord", "");
        params.put("authorId", "");
        // This constant is the only difference from the parameters NewsActivityViewModel sends to
        // the same endpoint.
        params.put("publishChannels", AppConstants.PUBLISH_CHANNEL_LB);
        baseHttpRequest.sendPostData(CommonNet.HOME_NEWS_LIST, params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String message, String code) {
                Map<String, List<NewspaperBean>> map = new HashMap<>();
                if (code.equals("0")) {
                    if (data.getData() == null || data.getData().equals("[]")) {
                        map.put("fail", null);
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

    /**
     * 刷新内容
     */
    public void refershList() {
        setPageNum(0);
        requestNewsList(channelId, getPageNum());
    }

    /**
     * 加载更多
     */
    public void loadMoreList() {
        // After a refresh at 0, successive calls request "1", "2" and so on. A failed page is not
        // rolled back.
        pageNum++;
        requestNewsList(channelId, getPageNum());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Dropping the helper means refershList or loadMoreList must not be called after clearing,
        // since they would dereference null.
        if (baseHttpRequest != null) {
            baseHttpRequest = null;
        }
    }
}
