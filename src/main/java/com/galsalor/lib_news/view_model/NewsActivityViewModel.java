/*
 * Loads the content of one news channel screen: channel titles, banner, core-app entries, news
 * flashes, an ad block and paged news. Each comes from its own POST and is published as a
 * single-entry "success"/"fail" map on its own LiveData; channel titles go to the inherited
 * result. refershList resets paging to 0, requests the banner, then the extra block chosen by
 * mRecommededType, then page 0 of news. loadMoreList advances pageNum and requests the next page.
 * The channel-title request is tried up to three times and its list is cached on success; requests
 * need the helper, which onCleared drops.
 */
package com.galsalor.lib_news.view_model;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.galsalor.lib_common.base.BaseHttpRequest;
import com.galsalor.lib_common.base.BaseViewModel;
import com.galsalor.lib_common.constants.AppConstants;
import com.galsalor.lib_common.constants.CommonNet;
import com.galsalor.lib_common.net.bean.ResponseData;
import com.galsalor.lib_common.utils.GsonUtil;
import com.galsalor.lib_common.utils.cache.LocalCacheUtils;
import com.galsalor.lib_news.bean.AmbassadorResult;
import com.galsalor.lib_news.bean.ChannelBean;
import com.galsalor.lib_news.bean.IndexBean;
import com.galsalor.lib_news.bean.NewBannerBean;
import com.galsalor.lib_news.bean.NewsFlashBean;
import com.galsalor.lib_news.bean.NewspaperBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsActivityViewModel extends BaseViewModel<List<ChannelBean>> {

    /**
     * Each of these LiveData fields carries a map with one key: "success" with the parsed payload,
     * or "fail" with null.
     */
    private MutableLiveData<Map<String, List<NewBannerBean>>> banner = new MutableLiveData<>();
    private MutableLiveData<Map<String, List<IndexBean>>> indexs = new MutableLiveData<>();
    private MutableLiveData<Map<String, List<NewsFlashBean>>> newsflash = new MutableLiveData<>();
    private MutableLiveData<Map<String, List<NewspaperBean>>> newlist = new MutableLiveData<>();
    private MutableLiveData<Map<String, AmbassadorResult>> ambassadorResult = new MutableLiveData<>();
    private String channelId;
    private String channelName;
    /**
     * Zero-based news page index. It starts at 0 and is sent in string form through getPageNum.
     */
    private int pageNum;
    /**
     * Chooses the extra block refershList loads: 0 loads core apps and news flash, 1 loads the
     * "observerAd" slot, 2 loads the "reserve1Ad" slot, and any other value loads nothing extra.
     */
    private int mRecommededType;
    /**
     * Attempt counter for the channel-title request; requestHomeChannelTitle resets it before each
     * new series of attempts.
     */
    private int mNetCount = 1;

    /**
     * Returns the page in the string form that requestNewsList sends; for example, 3 becomes "3".
     */
    public String getPageNum() {
        return String.valueOf(pageNum);
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    private BaseHttpRequest baseHttpRequest;

    public NewsActivityViewModel() {
        if (baseHttpRequest == null) {
            baseHttpRequest = new BaseHttpRequest();
        }
    }

    public MutableLiveData<Map<String, List<NewspaperBean>>> getNewlist() {
        return newlist;
    }

    public MutableLiveData<Map<String, List<NewsFlashBean>>> getNewsflash() {
        return newsflash;
    }

    public MutableLiveData<Map<String, List<IndexBean>>> getIndexs() {
        return indexs;
    }

    public MutableLiveData<Map<String, List<NewBannerBean>>> getBanner() {
        return banner;
    }

    public MutableLiveData<Map<String, AmbassadorResult>> getAmbassadorResult() {
        return ambassadorResult;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /**
     * 获取频道标题
     */
    void requestHomeChannelTitle() {
        // Resetting here gives each new call its full retry allowance. Without it, a call made
        // after three earlier failures would not retry at all.
        mNetCount = 1;
        sendHomeChannelTitleRequest();
    }

    /**
     * 发送频道标题请求，失败时最多重试到第 3 次
     */
    private void sendHomeChannelTitleRequest() {
        // Posted with empty parameters, unlike NewsChannelActivityViewModel, which sends
        // type=channel to the same endpoint.
        HashMap<String, Object> params = new HashMap<>();
        baseHttpRequest.sendPostData(CommonNet.HOME_CHANNEL_TITLE, params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String message, String code) {
                Map<String, List<ChannelBean>> map = new HashMap<>();
                if (code.equals("0")) {
                    // Empty title data is published as "fail" and nothing is cached, so any
                    // previously cached channel list stays in place.
                    if (data.getData() == null || data.getData().equals("[]")) {
                        map.put("fail", null);
                        result.setValue(map);
                        return;
                    }
                    List<ChannelBean> channelBeans = GsonUtil.changeGsonToList(data.getData(), ChannelBean.class);
                    map.put("success", channelBeans);
                    // The list is cached under "home_channels" only when parsing yields a non-null
                    // list, but the map still reports "success" even if it is null.
                    if (channelBeans != null) {
                        LocalCacheUtils.saveCacheData("home_channels", channelBeans);
                    }
                } else {
                    map.put("fail", null);
                }
                result.setValue(map);
            }

            @Override
            public void requestFail(String message, String code) {
                // Attempts are counted 1, 2, 3. A failure at count 1 or 2 increments the counter
                // and resends, and the third failure publishes "fail". So at most three requests
                // go out, and only the last failure is logged and published. Once onCleared has
                // dropped the helper, the failure is published instead of retried.
                if (mNetCount < 3 && baseHttpRequest != null) {
                    mNetCount++;
                    sendHomeChannelTitleRequest();
                    return;
                }
                Log.e("fail", message);
                Map<String, List<ChannelBean>> map = new HashMap<>();
                map.put("fail", null);
                result.setValue(map);
            }
        });
    }

    /**
     * 请求轮播图
     */
    void requestHomeBannerListData() {
        Map<String, Object> params = new HashMap<>();
        // The banner is keyed by the current channelId, sent as categoryUuid.
        params.put("categoryUuid", channelId);
        baseHttpRequest.sendPostData(CommonNet.HOME_CHANNEL_BANNER, params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String message, String code) {
                Map<String, List<NewBannerBean>> map = new HashMap<>();
                if (code.equals("0")) {
                    // There is no empty-data check here, so whatever the parser returns for null
                    // or "[]" data is published as "success".
                    map.put("success", GsonUtil.changeGsonToList(data.getData(), NewBannerBean.class));
                } else {
                    map.put("fail", null);
                }
                banner.setValue(map);
            }

            @Override
            public void requestFail(String message, String code) {
                Log.e("fail", message);
                Map<String, List<NewBannerBean>> map = new HashMap<>();
                map.put("fail", null);
                banner.setValue(map);
            }
        });
    }

    /**
     * 首页核心应用
     */
    void showMoudelList() {
        Map<String, Object> params = new HashMap<>();
        // A fixed configuration key, so this result does not depend on channelId.
        params.put("key", "wap.mall.brief.navigation.root.uuid");
        baseHttpRequest.sendPostData(CommonNet.HOME_SHOW_MODELE, params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String message, String code) {
                Map<String, List<IndexBean>> map = new HashMap<>();
                if (code.equals("0")) {
                    if (data.getData() == null || data.getData().equals("[]")) {
                        map.put("fail", null);
                        indexs.setValue(map);
                        return;
                    }
                    map.put("success", GsonUtil.changeGsonToList(data.getData(), IndexBean.class));
                } else {
                    map.put("fail", null);
                }
                indexs.setValue(map);
            }

            @Override
            public void requestFail(String message, String code) {
                Map<String, List<IndexBean>> map = new HashMap<>();
                map.put("fail", null);
                indexs.setValue(map);
            }
        });
    }

    /**
     * 快报列表
     */
    void requestHomeNewsFlashList() {
        Map<String, Object> params = new HashMap<>();
        // News flash is filtered only by the publish-channel constant, not by channel.
        params.put("publishChannels", AppConstants.PUBLISHCHANNEL);
        baseHttpRequest.sendPostData(CommonNet.HOME_TERMINAL_LIST, params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String message, String code) {
                Map<String, List<NewsFlashBean>> map = new HashMap<>();
                if (code.equals("0")) {
                    if (data.getData() == null || data.getData().equals("[]")) {
                        map.put("fail", null);
                        newsflash.setValue(map);
                        return;
                    }
                    map.put("success", GsonUtil.changeGsonToList(data.getData(), NewsFlashBean.class));
                } else {
                    map.put("fail", null);
                }
                newsflash.setValue(map);
            }

            @Override
            public void requestFail(String message, String code) {
                Map<String, List<NewsFlashBean>> map = new HashMap<>();
                map.put("fail", null);
                newsflash.setValue(map);
            }
        });
    }

    /**
     * 请求资讯数据
     *
     * @param channelId
     * @param pageNum
     */

    void requestNewsList(String channelId, String pageNum) {

        // Uses its arguments rather than the fields, with page size fixed at 20.
        // NewsDefListActivityViewModel calls the same endpoint and differs only in its
        // publishChannels constant.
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
                    // An empty page is reported as "fail", so observers of newlist see the end of
                    // the list and an error as the same key.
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
     * 请求大使行动
     * @param compId
     */
    public void requestRecommended(String compId) {
        HashMap<String, Object> params = new HashMap<>();
        // compId selects the ad slot; refershList passes "observerAd" or "reserve1Ad".
        params.put("compId", compId);
        baseHttpRequest.sendPostData(CommonNet.HOME_AD, params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String message, String code) {
                Map<String, AmbassadorResult> map = new HashMap<>();
                // One combined test: a code other than "0", null data, or "[]" all produce "fail".
                if (code.equals("0") && data.getData() != null && !data.getData().equals("[]")) {
                    map.put("success", GsonUtil.changeGsonToBean(data.getData(), AmbassadorResult.class));
                } else {
                    map.put("fail", null);
                }
                ambassadorResult.setValue(map);
            }

            @Override
            public void requestFail(String message, String code) {
                Map<String, AmbassadorResult> map = new HashMap<>();
                map.put("fail", null);
                ambassadorResult.setValue(map);
            }
        });
    }

    /**
     * 获取频道标题
     */
    public void apiGetChannelTitleList() {
        // Public entry point to the package-private requestHomeChannelTitle, so every call here
        // restarts the retry count.
        requestHomeChannelTitle();
    }

    /**
     * 刷新内容
     */
    public void refershList() {
        // Resets to page 0 first, so the news request at the end of this method fetches the first
        // page.
        setPageNum(0);
        requestHomeBannerListData();
        if (mRecommededType == 0) {
            showMoudelList();
            requestHomeNewsFlashList();
        } else if (mRecommededType == 1) {
            requestRecommended("observerAd");
        } else if (mRecommededType == 2) {
            requestRecommended("reserve1Ad");
        }
        requestNewsList(channelId, getPageNum());
    }

    /**
     * 加载更多
     */
    public void loadMoreList() {
        // Increments before sending, so after a refresh at page 0 the first load-more asks for
        // "1". A failed page is not rolled back, so the next call skips past it.
        pageNum++;
        requestNewsList(channelId, getPageNum());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Once the helper is null, the retry check in sendHomeChannelTitleRequest stops resending,
        // and any later request method would dereference null.
        if (baseHttpRequest != null) {
            baseHttpRequest = null;
        }
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getmRecommededType() {
        return mRecommededType;
    }

    public void setmRecommededType(int mRecommededType) {
        this.mRecommededType = mRecommededType;
    }
}
