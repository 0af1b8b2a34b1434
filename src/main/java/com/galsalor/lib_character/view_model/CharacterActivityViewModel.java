/*
 * Loads the character list by posting a page request, then publishes the outcome through the
 * inherited result value as a one-entry map. The key "success" carries the parsed list. The key
 * "fail" with a null value covers an error code, a transport failure or an empty "[]" page.
 * apiRefershCharcater is the public entry: it resets the page counter to 0 and sends the request.
 * The request helper lives until onCleared sets it to null.
 */
package com.galsalor.lib_character.view_model;

import com.galsalor.lib_character.bean.CharacterBean;
import com.galsalor.lib_common.base.BaseHttpRequest;
import com.galsalor.lib_common.base.BaseViewModel;
import com.galsalor.lib_common.constants.AppConstants;
import com.galsalor.lib_common.constants.CommonNet;
import com.galsalor.lib_common.net.bean.ResponseData;
import com.galsalor.lib_common.utils.GsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ClassName: CharacterActivityViewModel
 * @Description: 人物列表
 */
public class CharacterActivityViewModel extends BaseViewModel<List<CharacterBean>> {

    /**
     * Kept as an int but read back as a String, because the request map sends the page number as
     * text.
     */
    private int pageNum;//页码
    private BaseHttpRequest baseHttpRequest;

    public String getPageNum() {
        return String.valueOf(pageNum);
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public CharacterActivityViewModel() {
        // Creates the helper that all requests use; once onCleared sets it to null, any further
        // request would throw a NullPointerException.
        if (baseHttpRequest == null) {
            baseHttpRequest = new BaseHttpRequest();
        }
    }

    /**
     * 人物列表数据请求
     */
    void requestCharacterList(String pageNum) {

        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", 20);
        map.put("publishChannels", AppConstants.PUBLISHCHANNEL);

        baseHttpRequest.sendPostData(CommonNet.CHARACTER_LIST, map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String msg, String code) {
                Map<String, List<CharacterBean>> resultMap = new HashMap<>();
                // Both code and the response data must be non-null because equals is called on
                // them; only "0" counts as success.
                if (code.equals("0")) {//成功
                    if (responseData.getData().equals("[]")) {
                        resultMap.put("fail", null);
                        result.setValue(resultMap);
                        return;
                    }
                    List<CharacterBean> listCharacterBeans = GsonUtil.changeGsonToList(responseData.getData(), CharacterBean.class);
                    resultMap.put("success", listCharacterBeans);
                } else {
                    resultMap.put("fail", null);
                }
                result.setValue(resultMap);
            }

            @Override
            public void requestFail(String msg, String code) {
                Map<String, List<CharacterBean>> resultMap = new HashMap<>();
                resultMap.put("fail", null);
                result.setValue(resultMap);
            }
        });
    }

    /**
     * 页面下拉刷新
     */
    public void apiRefershCharcater() {
        setPageNum(0);
        requestCharacterList(getPageNum());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (baseHttpRequest != null) {
            baseHttpRequest = null;
        }
    }
}
