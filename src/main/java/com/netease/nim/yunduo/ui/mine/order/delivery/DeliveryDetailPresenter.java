/*
 * Relays the two receipt calls of the detail screen to the HTTP helper and hands each result back
 * to its view. onCreate must run before either request because it creates the BaseHttpRequest they
 * call. onDestroy clears both the helper and the view.
 */
package com.netease.nim.yunduo.ui.mine.order.delivery;

import com.netease.nim.yunduo.author.bean.ResponseData;
import com.netease.nim.yunduo.base.BaseHttpRequest;

import java.util.Map;

public class DeliveryDetailPresenter implements DeliveryContract.detailPresenter {

    private DeliveryContract.detailView deliveryDetailView;
    private BaseHttpRequest baseHttpRequest;

    public DeliveryDetailPresenter(DeliveryContract.detailView detailView){
        this.deliveryDetailView = detailView;
    }

    @Override
    public void requestReceivedDetail(Map<String, Object> parameters) {
        String url = "https://shop.example/prdapi/user/center/v0/receivedDetails/app";
        baseHttpRequest.sendPostData(url, parameters, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData response, String msg, String code) {
                // After onDestroy the view is null, so a late response is dropped instead of
                // reaching the screen.
                if (deliveryDetailView == null) return;
                // Only the raw data string is passed on; parsing is left to the view.
                deliveryDetailView.receivedDetailData(response.getData());
            }

            @Override
            public void requestFail(String msg, String code) {
                if (deliveryDetailView == null) return;
                // Both requests report failures through the same view method, so the view can tell
                // them apart only by msg and code.
                deliveryDetailView.requestFail(msg, code);
            }

        });
    }

    @Override
    public void requestReceivedCommit(Map<String, Object> parameters) {
        String url = "https://shop.example/prdapi/user/center/v0/receivedSubmit/app";
        baseHttpRequest.sendPostData(url, parameters, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData response, String msg, String code) {
               if (deliveryDetailView == null) return;
               deliveryDetailView.receivedReceivedCommitData(response.getData());
            }

            @Override
            public void requestFail(String msg, String code) {
                if (deliveryDetailView == null) return;
                deliveryDetailView.requestFail(msg, code);
            }

        });
    }

    @Override
    public void onCreate() {
        if(baseHttpRequest == null){
            baseHttpRequest = new BaseHttpRequest();
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the view makes every callback still pending return early.
        if(baseHttpRequest != null) baseHttpRequest = null;
        if(deliveryDetailView != null) deliveryDetailView = null;
    }
}
