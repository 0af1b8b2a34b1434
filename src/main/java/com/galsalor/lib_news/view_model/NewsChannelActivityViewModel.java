/*
 * Fetches the channel list by posting type=channel to the channel-title endpoint and publishes a
 * one-key map on the inherited result. The map holds "success" with the parsed ChannelListResult
 * list, or "fail" with null for a code other than "0" or a transport failure. No paging or caching
 * is done.
 */
package com.galsalor.lib_news.view_model;

import com.galsalor.lib_common.base.BaseHttpRequest;
import com.galsalor.lib_common.base.BaseViewModel;
import com.galsalor.lib_common.constants.CommonNet;
import com.galsalor.lib_common.net.bean.ResponseData;
import com.galsalor.lib_common.utils.GsonUtil;
import com.galsalor.lib_news.bean.ChannelListResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsChannelActivityViewModel extends BaseViewModel<List<ChannelListResult>> {
    private BaseHttpRequest baseHttpRequest;

    public NewsChannelActivityViewModel() {
        if (baseHttpRequest == null) {
            baseHttpRequest = new BaseHttpRequest();
        }
    }

    public void requestHomeChannelTitle() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", "channel");
        baseHttpRequest.sendPostData(CommonNet.HOME_CHANNEL_TITLE, params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String message, String code) {
                Map<String, List<ChannelListResult>> map = new HashMap<>();
                if (code.equals("0")) {
                    // No empty-data check is made, so null or "[]" data goes straight to the
                    // parser and is published as "success".
                    map.put("success", GsonUtil.changeGsonToList(data.getData(), ChannelListResult.class));
                } else {
                    map.put("fail", null);
                }
                result.setValue(map);
            }

            @Override
            public void requestFail(String message, String code) {
                Map<String, List<ChannelListResult>> map = new HashMap<>();
                map.put("fail", null);
                result.setValue(map);
            }
        });
    }

}
