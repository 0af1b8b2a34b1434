/*
 * Interfaces for the invoice screen. The presenter's request methods take a parameter map and
 * start a request. Results come back through the view's data methods, and requestFail is the one
 * failure callback they all share.
 */
package com.netease.nim.yunduo.ui.mine.order.invoice;

import com.netease.nim.yunduo.base.BaseInf;
import com.netease.nim.yunduo.ui.mine.order.module.Company;

import java.util.List;
import java.util.Map;

public class InvoiceContract {

    /**
     * Three callbacks receive the server's data string as is, while allCompanyData receives it
     * already parsed into Company objects.
     */
    public interface view extends BaseInf.BaseView {
        void vatDataShowData(String data);
        void vatInvoiceModeData(String data);
        void vatDataCommitData(String data);

        void allCompanyData(List<Company> data);

        void requestFail(String msg, String code);
    }

    public interface presenter extends BaseInf.BasePresenter {
        void requestVatDataShow(Map<String, Object> map);
        void requestInvoiceModeShow(Map<String, Object> map);
        void requestVatDataCommit(Map<String, Object> map);

        void requestAllCompany(Map<String, Object> map);
    }


}
