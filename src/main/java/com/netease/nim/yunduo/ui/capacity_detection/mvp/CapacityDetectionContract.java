package com.netease.nim.yunduo.ui.capacity_detection.mvp;

import com.netease.nim.yunduo.base.BaseInf;

/**
 * Detection for a health worker's clients: finding the clients bound to the worker, and looking a
 * person up (mobile or ID card) to bind as a new client.
 */
public class CapacityDetectionContract {

    public interface clientDetectionView extends BaseInf.BaseView {
        /** The clients found, a List of UserInfoBean. */
        void resultData(Object beans);

        void resultFail(String msg);
    }

    public interface saveClientView extends BaseInf.BaseView {
        /** The person found, a UserInfoBean. */
        void resultSearchData(Object item);

        /** The person is now the worker's client. */
        void resultData(Object beans);

        /** "false" when the person is already the worker's client; else the reply's code. */
        void resultFail(String msg);
    }
}
