/*
 * Loads one author's details and sends follow actions for that author, publishing the outcomes
 * through LiveData. setIntent can fill the inherited result with an author passed in the Intent,
 * and it records the author ID that callers read back through getAuthorId. requestAuthorDetails
 * fills result from a BaseHttpRequest callback. A successful follow sets isRefersh to true so the
 * screen can reload.
 */
package com.galsalor.lib_author.view_model;

import android.content.Intent;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.galsalor.lib_author.bean.AuthorBean;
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
public class AuthorDetailsActivityViewModel extends BaseViewModel<AuthorBean> {

    /**
     * Set to true only after a follow request returns status "0"; nothing here ever sets it back
     * to false.
     */
    private MutableLiveData<Boolean> isRefersh = new MutableLiveData<>();
    private BaseHttpRequest baseHttpRequest;
    private String authorId;

    public AuthorDetailsActivityViewModel() {
        if (this.baseHttpRequest == null) {
            this.baseHttpRequest = new BaseHttpRequest();
        }
    }

    public MutableLiveData<Boolean> getIsRefersh() {
        return isRefersh;
    }

    public void requestAuthorDetails(String authorId) {
        Map<String, Object> mapData = new HashMap<>();
        mapData.put("authorId", authorId);
        // The result is a one-entry map. Key "success" holds the parsed AuthorBean when status is
        // "0". Key "fail" holds null for any other status and for a transport failure.
        baseHttpRequest.sendPostData(CommonNet.AUTHOR_DETAILS, mapData, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String message, String status) {
                Map<String, AuthorBean> authorBeanMap = new HashMap<>();
                if (status.equals("0")) {
                    authorBeanMap.put("success", GsonUtil.changeGsonToBean(responseData.getData(), AuthorBean.class));
                } else {
                    authorBeanMap.put("fail", null);
                }
                AuthorDetailsActivityViewModel.this.result.setValue(authorBeanMap);
            }

            @Override
            public void requestFail(String message, String status) {
                Map<String, AuthorBean> authorBeanMap = new HashMap<>();
                authorBeanMap.put("fail", null);
                AuthorDetailsActivityViewModel.this.result.setValue(authorBeanMap);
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
        // idolType comes from a fixed constant here, whereas the list screen's follow request
        // sends its configurable type.
        mapData.put("idolType", CommonNet.IDOITYPE);
        baseHttpRequest.sendPostData(CommonNet.AUTHOR_FOUCS_OPERATION, mapData, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String message, String status) {
                if (status.equals("0")) {
                    getIsRefersh().setValue(true);
                }
            }

            @Override
            public void requestFail(String message, String status) {
                // Failures are only logged, and isRefersh stays unchanged.
                Log.e("fail", message);
            }
        });
    }

    //设置Intent数据
    public void setIntent(Intent intent) {
        if (intent != null) {
            // An AuthorBean passed under "itemBean" takes priority: it is published at once as a
            // success result and supplies the author ID. Only when it is absent is the plain
            // "authorId" extra read, which leaves result untouched, so a details request is still
            // needed. A null intent changes nothing.
            AuthorBean item = (AuthorBean) intent.getSerializableExtra("itemBean");
            if (item != null) {
                authorId = item.getAuthorId();
                Map<String, AuthorBean> authorBeanMap = new HashMap<>();
                authorBeanMap.put("success", item);
                result.setValue(authorBeanMap);
            } else {
                authorId = intent.getStringExtra("authorId");
            }
        }
    }

    public String getAuthorId() {
        return authorId;
    }
}
