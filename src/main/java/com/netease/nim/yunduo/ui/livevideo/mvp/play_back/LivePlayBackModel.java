/*
 * Keeps the replay screen's state between presenter calls. setStartInfo builds a fresh
 * LiveStartInfoBean from six values. The product and share setters parse JSON with GsonUtil into
 * beans, which the getters hand back as they are.
 */
package com.netease.nim.yunduo.ui.livevideo.mvp.play_back;

import com.galsalor.lib_common.bean.SharedInfo;
import com.netease.nim.yunduo.ui.livevideo.bean.LivePopupBean;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveStartInfoBean;
import com.netease.nim.yunduo.utils.GsonUtil;

/**
 * What the replay screen knows: the start info from the page that opened it, the product shown in
 * the replay and the last share info.
 */
public class LivePlayBackModel implements LivePlayBackContract.model {

    /**
     * Starts as an empty bean, so getStartInfo returns a bean, not null, even before setStartInfo
     * runs.
     */
    private LiveStartInfoBean startInfo = new LiveStartInfoBean();
    /**
     * Null until setProduct runs, so callers check it before use.
     */
    private LivePopupBean productData;
    private SharedInfo sharedInfo;

    @Override
    public void setStartInfo(String id, String authorId, String coverUrl, String title, String token, int haveProduct) {
        // A new bean on each call means a caller still holding the old one keeps the old values.
        startInfo = new LiveStartInfoBean();
        startInfo.setId(id);
        startInfo.setAuthorId(authorId);
        // The cover address is stored under thumbnailUrl.
        startInfo.setThumbnailUrl(coverUrl);
        startInfo.setTitle(title);
        startInfo.setToken(token);
        startInfo.setHaveProduct(haveProduct);
    }

    @Override
    public LiveStartInfoBean getStartInfo() {
        return startInfo;
    }

    @Override
    public void setProduct(String json) {
        productData = GsonUtil.changeGsonToBean(json, LivePopupBean.class);
    }

    @Override
    public LivePopupBean getProductData() {
        return productData;
    }

    @Override
    public void setSharedInfo(String json) {
        // Each call replaces the previous share info rather than merging into it.
        sharedInfo = GsonUtil.changeGsonToBean(json, SharedInfo.class);
    }

    @Override
    public SharedInfo getSharedInfo() {
        return sharedInfo;
    }
}
