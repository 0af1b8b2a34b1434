/*
 * Posts a poster-share request for an article through BaseHttpRequest and publishes the outcome
 * through getResult() as a one-entry map. The entry is either "success" mapped to the parsed
 * SharedInfo, or "fail" mapped to null, so observers tell the cases apart by key rather than by
 * value.
 */
package com.galsalor.lib_shared.view_model;

import com.galsalor.lib_common.base.BaseHttpRequest;
import com.galsalor.lib_common.base.BaseViewModel;
import com.galsalor.lib_common.bean.SharedInfo;
import com.galsalor.lib_common.constants.AppConstants;
import com.galsalor.lib_common.net.bean.ResponseData;
import com.galsalor.lib_common.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

public class SharedViewModel extends BaseViewModel<SharedInfo> {

    private BaseHttpRequest baseHttpRequest;

    public SharedViewModel() {
        if(baseHttpRequest==null){
            baseHttpRequest = new BaseHttpRequest();
        }
    }

    /**
     * Sends data_id under both "id" and "uuid", together with the fixed shareType
     * articlePosterShare, the app's publish channel and toUrl. The request is posted to url.
     */
    public void sharedPoster(String url,String data_id,String toUrl){
        Map<String, Object> requestData = new HashMap<>();
        requestData.put("id", data_id);
        requestData.put("uuid", data_id);
        requestData.put("toUrl", toUrl);
        requestData.put("shareType", "articlePosterShare");
        requestData.put("publishChannels", AppConstants.PUBLISHCHANNEL);
        baseHttpRequest.sendPostData(url, requestData, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData yesData,String message,String requestCode) {
                Map<String,SharedInfo> map = new HashMap<>();
                // Only requestCode "0" leads to yesData being parsed. Any other code gets the same
                // "fail" entry as a transport failure in requestFail.
                if(requestCode.equals("0")){
                    SharedInfo listBean = GsonUtil.changeGsonToBean(yesData.getData(), SharedInfo.class);
                    map.put("success",listBean);
                }else {
                    map.put("fail",null);
                }
                getResult().setValue(map);
            }

            @Override
            public void requestFail(String message, String requestCode) {
                Map<String,SharedInfo> map = new HashMap<>();
                map.put("fail",null);
                getResult().setValue(map);
            }
        });
    }
}
