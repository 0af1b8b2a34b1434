/*
 * Fetches one page of news-flash entries by HTTP POST and posts the outcome to the inherited
 * result holder as a one-entry map. The map has either the key "success" with a list or the key
 * "fail" with null. Observers tell the cases apart by which key is present. An empty list under
 * "success" means the page had no entries.
 */
package com.galsalor.lib_news_flash.view_model;

import com.galsalor.lib_common.base.BaseHttpRequest;
import com.galsalor.lib_common.base.BaseViewModel;
import com.galsalor.lib_common.constants.AppConstants;
import com.galsalor.lib_common.constants.CommonNet;
import com.galsalor.lib_common.net.bean.ResponseData;
import com.galsalor.lib_common.utils.GsonUtil;
import com.galsalor.lib_news_flash.bean.NewsFlashListBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsFlashActivityViewMolde extends BaseViewModel<List<NewsFlashListBean>> {
    private BaseHttpRequest baseHttpRequest;

    public NewsFlashActivityViewMolde() {
        // The field is always null when the constructor runs, so each view model gets its own
        // request helper.
        if (baseHttpRequest == null) {
            baseHttpRequest = new BaseHttpRequest();
        }
    }

    /**
     * pageNum is sent unchanged, while the page size is fixed at 20 entries per request.
     */
    public void requestNewsFlashList(int pageNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", 20);
        map.put("publishChannels", AppConstants.PUBLISHCHANNEL);
        baseHttpRequest.sendPostData(CommonNet.HOME_NEWSFLASH_LIST, map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData datas, String message, String code) {
                Map<String, List<NewsFlashListBean>> map1 = new HashMap<>();
                // Only code "0" counts as success; any other code yields the "fail" entry, even
                // when data came back.
                if (code.equals("0")) {
                    // A null body or the literal text "[]" short-circuits to an empty list without
                    // parsing.
                    if (datas.getData() == null || datas.getData().equals("[]")) {
                        map1.put("success", new java.util.ArrayList<NewsFlashListBean>());
                        result.setValue(map1);
                        return;
                    }
                    map1.put("success", GsonUtil.changeGsonToList(datas.getData(), NewsFlashListBean.class));
                } else {
                    map1.put("fail", null);
                }
                result.setValue(map1);
            }

            @Override
            public void requestFail(String message, String code) {
                Map<String, List<NewsFlashListBean>> map1 = new HashMap<>();
                // A failed request uses the same "fail" shape as a non-zero code, so observers see
                // one failure case.
                map1.put("fail", null);
                result.setValue(map1);
            }
        });
    }
}
