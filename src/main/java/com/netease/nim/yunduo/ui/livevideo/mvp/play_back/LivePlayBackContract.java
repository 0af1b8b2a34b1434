/*
 * Defines the calls that tie the replay screen together. The presenter reads the opening Intent
 * and server replies into the model and pushes results to the view. The model takes raw JSON
 * strings through its setters and hands back parsed beans from its getters.
 */
package com.netease.nim.yunduo.ui.livevideo.mvp.play_back;

import android.content.Context;
import android.content.Intent;

import com.galsalor.lib_common.bean.SharedInfo;
import com.netease.nim.yunduo.base.BaseInf;
import com.netease.nim.yunduo.ui.livevideo.bean.LivePopupBean;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveStartInfoBean;

/**
 * Groups the model, view and presenter interfaces of the anchor's replay screen: play, share
 * (with poster), delete, and the replay's products.
 */
public class LivePlayBackContract {

    public interface model extends BaseInf.BaseModel {
        /**
         * Six values in a fixed order, two of them adjacent Strings (coverUrl, title) that the
         * compiler cannot tell apart if they are swapped.
         */
        void setStartInfo(String id, String authorId, String coverUrl, String title, String token, int haveProduct);

        LiveStartInfoBean getStartInfo();

        void setProduct(String json);

        LivePopupBean getProductData();

        void setSharedInfo(String json);

        SharedInfo getSharedInfo();
    }

    public interface view extends BaseInf.BaseView {
        void initView(LiveStartInfoBean bean);

        void setShowShare(SharedInfo sharedInfo);

        void setShowSharePoster(SharedInfo sharedInfo);

        void showDelete();

        /**
         * Has two overloads, one taking a page address and one taking the parsed product bean.
         */
        void showProduct(String url);

        void showProduct(LivePopupBean bean);

        void onError(String msg);
    }

    public interface presenter extends BaseInf.BasePresenter {
        void initInfo(Intent intent);

        void requestProduct();

        /**
         * Takes the id to delete, not the model's start info.
         */
        void requestDelete(String id);

        void goProductDetail(Context context);

        void goVideoReplay(Context context);

        void showProduct();

        void requestShare(String id);

        /**
         * Needs a target address besides the id, unlike requestShare.
         */
        void requestSharePoster(String id, String toUrl);
    }
}
