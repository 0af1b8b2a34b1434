/*
 * Keeps the anchor screen's state between presenter calls. Server JSON goes in through setters
 * that parse it with GsonUtil into anchor, stream, status and share beans, and the anchor and
 * stream also have setters that take a ready bean. Start info is never null: it starts as an empty
 * bean, and setStartInfoBean swaps null for a new one. The other beans stay null until set, and
 * getLiveState turns a missing status into -1.
 */
package com.netease.nim.yunduo.ui.livevideo.mvp.start_anchor;

import com.alibaba.fastjson.JSONObject;
import com.galsalor.lib_common.bean.SharedInfo;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveAnchorBean;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveStartInfoBean;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveStartRoomBean;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveStateBean;
import com.netease.nim.yunduo.utils.GsonUtil;

/**
 * What the anchor screen knows: the start info from the page that opened it, the anchor, the
 * stream createLiveStream opened, the live status and the last share info.
 */
public class LiveStartModel implements LiveStartContract.model {

    private LiveStartInfoBean startInfoBean = new LiveStartInfoBean();
    private LiveAnchorBean liveAnchorBean;
    private LiveStartRoomBean startRoomBean;
    private LiveStateBean liveStateBean;
    private SharedInfo sharedInfo;

    @Override
    public LiveAnchorBean getAnchorData() {
        return liveAnchorBean;
    }

    @Override
    public void setAnchorData(String json) {
        liveAnchorBean = GsonUtil.changeGsonToBean(json, LiveAnchorBean.class);
    }

    /**
     * Skips parsing, and unlike setStartInfoBean it keeps null as null.
     */
    public void setLiveAnchorBean(LiveAnchorBean bean) {
        liveAnchorBean = bean;
    }

    @Override
    public LiveStartInfoBean getStartInfo() {
        return startInfoBean;
    }

    @Override
    public void setStartInfo(String id, String authorId, String coverUrl, String title, String token, int haveProduct) {
        // Replaces the whole bean, so fields set earlier through setStartInfoBean, such as the
        // push address or group id, are lost if this runs afterwards.
        startInfoBean = new LiveStartInfoBean();
        startInfoBean.setId(id);
        startInfoBean.setAuthorId(authorId);
        // The cover address is stored under thumbnailUrl.
        startInfoBean.setThumbnailUrl(coverUrl);
        startInfoBean.setTitle(title);
        startInfoBean.setToken(token);
        startInfoBean.setHaveProduct(haveProduct);
    }

    public void setStartInfoBean(LiveStartInfoBean bean) {
        // Null becomes an empty bean, which keeps getStartInfo from ever returning null.
        startInfoBean = bean == null ? new LiveStartInfoBean() : bean;
    }

    public LiveStartRoomBean getStartRoomBean() {
        return startRoomBean;
    }

    /**
     * Has an overload taking a bean, so a literal setStartRoomBean(null) does not compile until it
     * is cast to one of the two types.
     */
    public void setStartRoomBean(String json) {
        startRoomBean = GsonUtil.changeGsonToBean(json, LiveStartRoomBean.class);
    }

    public void setStartRoomBean(LiveStartRoomBean bean) {
        startRoomBean = bean;
    }

    @Override
    public SharedInfo getSharedInfo() {
        return sharedInfo;
    }

    @Override
    public void setSharedInfo(String json) {
        sharedInfo = GsonUtil.changeGsonToBean(json, SharedInfo.class);
    }

    @Override
    public void setLiveState(String json) {
        liveStateBean = GsonUtil.changeGsonToBean(json, LiveStateBean.class);
    }

    /**
     * The status the server last gave ({@link LiveStateBean}), or -1 while none has come.
     */
    @Override
    public int getLiveState() {
        // For example, before any setLiveState this returns -1, and after a reply of {"status":7}
        // it returns 7.
        return liveStateBean == null ? -1 : liveStateBean.getStatus();
    }

    /**
     * The like count of a likeCount reply: the reply's data itself, or its "count" when it is an
     * object.
     */
    @Override
    public String getLiveLike(String json) {
        // A null reply becomes an empty count.
        if (json == null) {
            return "";
        }
        // The trim lets a reply that starts with whitespace still be recognised as an object.
        String text = json.trim();
        // For example, {"count":12} gives "12", " 35 " gives "35", and text that does not start
        // with a brace is returned trimmed as it is.
        if (text.startsWith("{")) {
            JSONObject object = JSONObject.parseObject(text);
            // An object without "count" gives an empty string.
            return object == null || object.getString("count") == null ? "" : object.getString("count");
        }
        return text;
    }
}
