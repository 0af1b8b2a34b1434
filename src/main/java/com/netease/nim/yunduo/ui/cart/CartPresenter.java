/*
 * Acts as the shopping cart screen's presenter: each request method builds a string parameter map,
 * posts it through a shared BasePostRequest to a shop endpoint, and turns the reply into one call
 * on CartContract.view. onCreate must run before the cart list, select, collect, delete, quantity
 * and recommendation requests, because they use basePostRequest without a null check.
 * requestAccountProduct skips the request when it is missing, and requestControlSettings creates
 * it. onDestroy clears model and basePostRequest but keeps mView, so replies that arrive later
 * still reach the view; every callback checks mView for null before using it.
 */
package com.netease.nim.yunduo.ui.cart;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galsalor.lib_common.constants.AppGlobals;
import com.galsalor.lib_common.utils.ToastUtils;
import com.galsalor.lib_common.utils.cache.LocalCacheUtils;
import com.netease.nim.yunduo.author.bean.cart.CartProductListBean;
import com.netease.nim.yunduo.author.bean.cart.ProductDetailBean;
import com.netease.nim.yunduo.author.bean.cart.ShopUrlBean;
import com.netease.nim.yunduo.author.bean.search.SearchProductBean;
import com.netease.nim.yunduo.base.BasePostRequest;
import com.netease.nim.yunduo.ui.home.HomeModel;
import com.netease.nim.yunduo.utils.GsonUtil;
import com.netease.nim.yunduo.utils.LogUtil;
import com.netease.nim.yunduo.utils.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartPresenter implements CartContract.presenter {

    private CartContract.view mView;
    private CartModel model;
    private final String TAG = "CartPresenter-";
    /**
     * Success code as a string, compared with the third callback argument in requestCartList and
     * requestCollectProduct; requestRecommendGoods compares against the literal instead.
     */
    private final String CODE_SUCCEED = "200";
    /**
     * Created lazily on the first requestRecommendGoods call and not otherwise read here.
     */
    private HomeModel homeModel;

    public CartPresenter(CartContract.view v) {
        model = new CartModel();
        mView = v;
    }

    /**
     * Set by onCreate or requestControlSettings and cleared by onDestroy; shared by every request
     * method.
     */
    private BasePostRequest basePostRequest;

    @Override
    public void onCreate() {
        // A repeated onCreate keeps the existing instance rather than replacing it.
        if (basePostRequest == null) {
            basePostRequest = new BasePostRequest();
        }
    }

    @Override
    public void onDestroy() {
        // After this, requestAccountProduct quietly does nothing, while requestControlSettings
        // builds a fresh request object.
        if (model != null) {
            model = null;
        }
        if (basePostRequest != null) {
            basePostRequest = null;
        }
    }

    @Override
    public void requestAccountProduct(String storeId, String storeType, final String flag) {
        Map<String, String> map = new HashMap<>();
        map.put("storeId", storeId);
        map.put("storeType", storeType);
        map.put("flag", flag);
        // Without a request object no call is made and the view gets no callback.
        if (basePostRequest != null) {
            basePostRequest.requestString("https://api.example/prdapi/products/shop/v0/getSettlementUrl/app",
                    map, new BasePostRequest.CallBackString() {
                        @Override
                        public void requestSuccess(String result, String resultCh, String code) {
                            LogUtil.e(TAG, "结算成功:" + code + ",result:" + result);
                            // The success path does not look at the code; the body is parsed
                            // directly into a ShopUrlBean.
                            ShopUrlBean bean = GsonUtil.changeGsonToBean(result, ShopUrlBean.class);
                            if (mView != null) {
                                mView.onAccountProductDataBack(flag, bean);
                            }
                        }

                        @Override
                        public void requestFail(String result, String code) {
                            LogUtil.e(TAG, "结算失败:" + code + ",msg:" + result);
                            if (mView != null) {
                                // On failure the view gets an empty ShopUrlBean instead of the
                                // server message, so it receives a bean object in both branches.
                                mView.onAccountProductDataBack(flag, new ShopUrlBean());
                            }
                        }
                    });
        }
    }

    @Override
    public void requestCartList() {
        HashMap<String, String> map = new HashMap<>();
        // The cart list needs no parameters, so an empty map is posted.
        basePostRequest.shopCartRequest("https://api.example/prdapi/products/shop/v0/getProducts/app", map,
                new BasePostRequest.CallBackString() {
                    @Override
                    public void requestSuccess(String result, String resultCh, String flag) {
                        LogUtil.e(TAG, " 购物车列表返回:" + flag + ", result:" + result);
                        // The list is parsed only when the body is non-empty and the code equals
                        // "200"; both other cases pass the server's text message (resultCh) to
                        // getCartListFail.
                        if (StringUtil.isNotNull(result)) {
                            if (TextUtils.equals(CODE_SUCCEED, flag)) {
                                List<CartProductListBean> list = GsonUtil.changeGsonToList(result,
                                        CartProductListBean.class);
                                // Each product is stamped with its group's id, so later
                                // per-product calls can send the group id. For example, group "g1"
                                // holding products p1 and p2 gives both orgUuid "g1".
                                for (CartProductListBean bean : list) {
                                    for (ProductDetailBean vBean : bean.getProducts()) {
                                        vBean.setOrgUuid(bean.getId());
                                    }
                                }
                                if (mView != null) {
                                    mView.onCartProductDataBack(list);
                                }
                            } else {//失败
                                if (mView != null) {
                                    mView.getCartListFail(resultCh);
                                }
                            }
                        } else {
                            if (mView != null) {
                                mView.getCartListFail(resultCh);
                            }
                        }
                    }

                    @Override
                    public void requestFail(String result, String flag) {
                        LogUtil.e(TAG, "获取购物车数据失败:" + flag + ", msg:" + result);
                        if (mView != null) {
                            // Transport failures show a fixed message rather than the server text.
                            mView.getCartListFail("网络不给力,稍后请重试!");
                        }
                    }
                });
    }

    @Override
    public void requestSelectedProduct(String ids) {
        // The ids string is sent as groupIds; its format is whatever the caller joined.
        Map<String, String> map = new HashMap<>();
        map.put("groupIds", ids);
        basePostRequest.requestString("https://api.example/prdapi/products/shop/v0/checkedDetails/app",
                map, new BasePostRequest.CallBackString() {
                    @Override
                    public void requestSuccess(String result, String resultCh, String flag) {
                        LogUtil.e(TAG, "购物车选中成功返回:" + flag + ", msg:" + resultCh);
                        // An empty body only shows a toast; the view gets no callback. A non-empty
                        // body counts as success whatever the code is.
                        if (TextUtils.isEmpty(result)) {
                            ToastUtils.showLong(AppGlobals.getsApplication(), "网络不给力,稍后请重试!");
                            return;
                        }
                        if (mView != null) {
                            mView.onSelectedProductResultBack(true, "");
                        }
                    }

                    @Override
                    public void requestFail(String result, String flag) {
                        LogUtil.e(TAG, "购物车选中失败:" + flag + ", msg:" + result);
                        if (mView != null) {
                            mView.onSelectedProductResultBack(false, result);
                        }
                    }
                });
    }

    @Override
    public void requestCollectProduct(String ids, String orgUuids) {
        // Empty ids return at once, with no request and no callback to the view.
        if (TextUtils.isEmpty(ids)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("ids", ids);
        map.put("orgUuids", orgUuids);
        // Sent as the fixed value "1" on every collect request.
        map.put("favoriteType", "1");
        basePostRequest.requestString("https://api.example/prdapi/products/shop/v0/moveToCollection/app", map,
                new BasePostRequest.CallBackString() {
                    @Override
                    public void requestSuccess(String result, String resultCh, String flag) {
                        LogUtil.e(TAG, "收藏商品成功:" + flag + ", msg:" + resultCh);
                        // An empty body only shows a toast and the view is not told.
                        if (TextUtils.isEmpty(result)) {
                            ToastUtils.showLong(AppGlobals.getsApplication(), "网络不给力,稍后请重试!");
                            return;
                        }
                        // Unlike the select, delete and quantity calls, the code is checked here:
                        // "200" reports true, anything else false. The server's text message is
                        // passed in both cases.
                        if (TextUtils.equals(CODE_SUCCEED, flag)) {
                            if (mView != null) {
                                mView.onCollectProductDataBack(true, resultCh);
                            }
                        } else {
                            if (mView != null) {
                                mView.onCollectProductDataBack(false, resultCh);
                            }
                        }
                    }

                    @Override
                    public void requestFail(String result, String flag) {
                        LogUtil.e(TAG, "收藏商品失败:" + flag + ", msg:" + result);
                        if (mView != null) {
                            mView.onCollectProductDataBack(false, result);
                        }
                    }
                });
    }

    @Override
    public void requestDeleteProduct(String ids) {
        // Empty ids return at once, with no request and no callback.
        if (TextUtils.isEmpty(ids)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("groupIds", ids);
        basePostRequest.requestString("https://api.example/prdapi/products/shop/v0/deleteProducts/app",
                map, new BasePostRequest.CallBackString() {
                    @Override
                    public void requestSuccess(String result, String resultCh, String flag) {
                        LogUtil.e(TAG, "删除商品成功:" + flag + ", msg:" + resultCh);
                        // A non-empty body counts as success without checking the code; an empty
                        // one only shows a toast.
                        if (TextUtils.isEmpty(result)) {
                            ToastUtils.showLong(AppGlobals.getsApplication(), "网络不给力,稍后请重试!");
                            return;
                        }
                        if (mView != null) {
                            mView.onDeleteProductDataBack(true, resultCh);
                        }
                    }

                    @Override
                    public void requestFail(String result, String flag) {
                        LogUtil.e(TAG, "删除商品失败:" + flag + ", msg:" + result);
                        if (mView != null) {
                            mView.onDeleteProductDataBack(false, result);
                        }
                    }
                });
    }

    @Override
    public void requestProductNumberChange(String ids, String nums) {
        Map<String, String> map = new HashMap<>();
        // The ids argument goes under the singular key groupId, and nums under quantity.
        map.put("groupId", ids);
        map.put("quantity", nums);
        basePostRequest.requestString("https://api.example/prdapi/products/shop/v0/detailQuantity/app",
                map, new BasePostRequest.CallBackString() {
                    @Override
                    public void requestSuccess(String result, String resultCh, String flag) {
                        LogUtil.e(TAG, "改变数量成功:" + flag + ", msg:" + resultCh);
                        // As with delete, success depends only on a non-empty body; the code is
                        // not checked.
                        if (TextUtils.isEmpty(result)) {
                            ToastUtils.showLong(AppGlobals.getsApplication(), "网络不给力,稍后请重试!");
                            return;
                        }
                        if (mView != null) {
                            mView.onRequestProductNumberChange(true, resultCh);
                        }
                    }

                    @Override
                    public void requestFail(String result, String flag) {
                        LogUtil.e(TAG, "改变数量失败:" + flag + ", msg:" + result);
                        if (mView != null) {
                            mView.onRequestProductNumberChange(false, result);
                        }
                    }
                });
    }

    @Override
    public void requestControlSettings() {
        // Creating the request object here lets this call work before onCreate or after onDestroy.
        if (basePostRequest == null) {
            basePostRequest = new BasePostRequest();
        }
        basePostRequest.requestString("https://api.example/prdapi//index/v0/toIndex/app", new HashMap<>(),
                new BasePostRequest.CallBackString() {
                    @Override
                    public void requestSuccess(String result, String resultCh, String flag) {
                        LogUtil.e(TAG, "requestControlSettings成功:" + flag + ", msg:" + resultCh);
                        try {
                            // Returns before parsing when there is no view, so nothing is done
                            // with the reply.
                            if (null == mView) {
                                return;
                            }
                            // Looks in the "callDoctor" array for an entry whose name matches the
                            // literal and sends its returnUrl to the view. Each match triggers its
                            // own callback, so two matching entries give two calls.
                            JSONObject object = JSON.parseObject(result);
                            JSONArray jArray = object.getJSONArray("callDoctor");
                            if (jArray != null && jArray.size() > 0) {
                                for (int i = 0; i < jArray.size(); i++) {
                                    JSONObject object1 = jArray.getJSONObject(i);
                                    if ("服务工程师".equalsIgnoreCase(object1.getString("name"))) {
                                        if (mView != null) {
                                            mView.onControlSettingsDataBack(object1.getString("returnUrl"));
                                        }
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void requestFail(String result, String flag) {
                        // Failure is only logged; the view is not notified.
                        LogUtil.e(TAG, "requestControlSettings失败:" + flag + ", msg:" + result);
                    }
                });
    }

    @Override
    public void requestRecommendGoods() {
        // Only creates homeModel; the request itself still needs basePostRequest from onCreate.
        if (homeModel == null) {
            homeModel = new HomeModel();
        }
        Map<String, String> params = new HashMap<>();
        // Fixed key sent with every recommendation request.
        params.put("key", "app.index.updatedDailyAd");
        basePostRequest.requestString("https://api.example/prdapi/products/shop/v0/getRecommendedsForYou/app",
                params,
                new BasePostRequest.CallBackString() {
                    @Override
                    public void requestSuccess(String result, String resultCh, String flag) {
                        if (null == mView) {
                            return;
                        }
                        // Success needs code 200 and a non-empty body. A parse error is logged
                        // and reported through the same failure callback.
                        if (flag.equals("200") && StringUtil.isNotNull(result)) {
                            try {
                                List<SearchProductBean> data =
                                        GsonUtil.changeGsonToList(result, SearchProductBean.class);
                                mView.onRecommendGoodsBack(data);
                                // The list is cached only after the view has it. If saving throws,
                                // the catch also calls getCartListFail, so the view can get both
                                // the data and the failure message.
                                LocalCacheUtils.saveCacheData("shopcart_recommend_product", data);
                            } catch (Exception e) {
                                LogUtil.e(TAG, "推荐商品解析失败:" + e.getMessage());
                                mView.getCartListFail("获取推荐商品失败！");
                            }
                        } else {
                            // Recommendation failures use getCartListFail, the same callback as
                            // cart list failures, so the view cannot tell the two apart by
                            // callback alone.
                            mView.getCartListFail("获取推荐商品失败！");
                        }
                    }

                    @Override
                    public void requestFail(String result, String flag) {
                        if (null == mView) {
                            return;
                        }
                        // The failure text is shown as a toast exactly as received, and the view
                        // is not notified.
                        ToastUtils.showLong(AppGlobals.getsApplication(), result);
                    }
                });
    }

}
