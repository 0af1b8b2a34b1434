/*
 * Sends four POST requests through one BaseHttpRequest and forwards each reply to the bound view.
 * Three replies pass the raw data string through, and the company request first parses that string
 * into a list of Company with fastjson. The http client is only created in onCreate, so onCreate
 * must run before any request method. After onDestroy, no callback reaches the view because its
 * reference is null, and request methods must not be called because the client is null too.
 */
package com.netease.nim.yunduo.ui.mine.order.invoice;

import com.alibaba.fastjson.JSON;
import com.netease.nim.yunduo.author.bean.ResponseData;
import com.netease.nim.yunduo.base.BaseHttpRequest;
import com.netease.nim.yunduo.ui.mine.order.module.Company;

import java.util.Map;

public class InvoicePresenter implements InvoiceContract.presenter {

    /**
     * Set by the constructor and cleared by onDestroy; every callback checks it before use, so a
     * late reply after teardown is dropped instead of reaching a dead screen.
     */
    private InvoiceContract.view invoiceView;
    /**
     * Null until onCreate runs; all four request methods dereference it directly.
     */
    private BaseHttpRequest baseHttpRequest;

    public InvoicePresenter(InvoiceContract.view view) {
        invoiceView = view;
    }

    @Override
    public void requestVatDataShow(Map<String, Object> map) {
        // The map is posted as the request parameters. The reply comes back through the anonymous
        // callback, which picks the view method for this request.
        baseHttpRequest.sendPostData("https://api.example/prdapi/user/center/v0/vatDataShow/app", map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String msg, String code) {
                // The view can be detached by onDestroy while the request is still running, so the
                // reply is ignored in that case.
                if (invoiceView == null) {
                    return;
                }
                invoiceView.vatDataShowData(responseData.getData());
            }

            @Override
            public void requestFail(String msg, String code) {
                if (invoiceView == null) {
                    return;
                }
                // Failures from all four requests land in the same view method, so the view cannot
                // tell which request failed except by its own state.
                invoiceView.requestFail(msg, code);
            }
        });
    }

    @Override
    public void requestInvoiceModeShow(Map<String, Object> map) {
        baseHttpRequest.sendPostData("https://api.example/prdapi/user/order/v0/getInvoiceMode/app", map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String msg, String code) {
                if (invoiceView == null) {
                    return;
                }
                invoiceView.vatInvoiceModeData(responseData.getData());
            }

            @Override
            public void requestFail(String msg, String code) {
                if (invoiceView == null) {
                    return;
                }
                invoiceView.requestFail(msg, code);
            }
        });
    }

    @Override
    public void requestVatDataCommit(Map<String, Object> map) {
        baseHttpRequest.sendPostData("https://api.example/prdapi/user/center/v0/applyInvoice/app", map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String msg, String code) {
                if (invoiceView == null) {
                    return;
                }
                invoiceView.vatDataCommitData(responseData.getData());
            }

            @Override
            public void requestFail(String msg, String code) {
                if (invoiceView == null) {
                    return;
                }
                invoiceView.requestFail(msg, code);
            }
        });
    }

    @Override
    public void requestAllCompany(Map<String, Object> map) {
        baseHttpRequest.sendPostData("https://api.example/prdapi/user/center/v0/getAllCompany/app", map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String msg, String code) {
                if (invoiceView == null) {
                    return;
                }
                // Unlike the other replies, the data here is a JSON array, and it is turned into
                // Company objects before it reaches the view.
                invoiceView.allCompanyData(JSON.parseArray(responseData.getData(), Company.class));
            }

            @Override
            public void requestFail(String msg, String code) {
                if (invoiceView == null) {
                    return;
                }
                invoiceView.requestFail(msg, code);
            }
        });
    }

    @Override
    public void onCreate() {
        // A second onCreate keeps the existing client rather than replacing it.
        if (baseHttpRequest == null) {
            baseHttpRequest = new BaseHttpRequest();
        }
    }

    @Override
    public void onDestroy() {
        // Dropping both references ends any link from pending callbacks back to the view.
        if (baseHttpRequest != null) {
            baseHttpRequest = null;
        }
        if (invoiceView != null) {
            invoiceView = null;
        }
    }
}
