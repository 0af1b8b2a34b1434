/*
 * Declares the MVP contract for the main screen. The presenter interface lists the requests the
 * screen can start. The view interface lists the callbacks through which each result or failure
 * comes back.
 */
package com.netease.nim.yunduo.ui.mymain;

import com.netease.nim.yunduo.base.BaseInf;
import com.netease.nim.yunduo.ui.livevideo.bean.VideoLiveInfoBean;

import java.util.Map;

/*
 * 类的功能描述 ——MVP
 */
public class MainContract {

    public interface  mainView extends BaseInf.BaseView {

        //请求信息返回
        void resultFail(String resultFail);

        /**
         * In MainPresenter the map holds the counts under the keys "6", "1", "2", "5" and "all",
         * or is empty.
         */
        void dataForMessage(Map<String, Integer> map);

        void dataForMine(int count);

        void cashCouponData(String url);

        void goLive(VideoLiveInfoBean data);

        /**
         * Receives the raw response data string from the account-switch request.
         */
        void appToChangeAccountsResult(String result);

        void wxLoginResult(String wxDataResult);

        void accountLoginResult(String accoutResult);
    }

    public interface presenter extends BaseInf.BasePresenter {

        void requestMessageCount();

        void requestMineCount(String cardId, String reqType );

        void requestCashCoupon(String coupon);

        void requestLive(String inviteId);

        void appToChangeAccounts(String customerUuid);

        void wxLogin(Map<String, String> reqObject);

        void accountLogin(Map<String, String> reqObject);
    }

}
