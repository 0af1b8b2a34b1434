/*
 * Pairs a presenter that issues the cart screen's requests with a view that receives their
 * results; result methods that report an outcome carry a success flag, code or message. Request
 * arguments are Strings or lists, counts included, so callers format numbers themselves. The view
 * gets the cart as one CartProductListBean2 per seller.
 */
package com.netease.nim.yunduo.fragment.shoppingnet;

import com.netease.nim.yunduo.author.bean.cart.ShopUrlBean;
import com.netease.nim.yunduo.author.bean.search.SearchProductBean;
import com.netease.nim.yunduo.base.BaseInf;
import com.netease.nim.yunduo.ui.product.bean.ProductBuyOption;
import com.netease.nim.yunduo.ui.product.bean.RequestAccessory;
import com.netease.nim.yunduo.ui.product.bean.RequestPromotions;

import java.util.ArrayList;
import java.util.List;

/**
 * The cart screen: the requests its presenter sends and the answers its view shows.
 */
public interface CartContract {

    interface presenter extends BaseInf.BasePresenter {
        void requestAccountProduct(String storeId, String storeType, String flag);

        /**
         * Besides strings, this request takes the chosen accessories and promotions as lists of
         * RequestAccessory and RequestPromotions.
         */
        void requestAddCartOrBuy(String customerUuid, String product, String division, String isQuick, String buyCount,
                                 String type, ArrayList<RequestAccessory> accessories, ArrayList<RequestPromotions> promotions,
                                 String groupId);

        void requestCartList(String customerUuid, String flag);

        /**
         * The first five parameters line up with those of view.productBuyOptions, which
         * additionally takes a ProductBuyOption.
         */
        void requestGetBugOptions(String groupId, String productUuid, String defaultImgUrl, String price, String productName,
                                  String customerUuid);

        void requestSelectJIAJIAGOUItem(String customerUuid, String id, String productIds, String type);

        void requestUnselectJIAJIAGOUItem(String customerUuid, String id, String productIds, String type);

        void requestSelectedProduct(String groupIds);

        void requestCollectProduct(String ids, String orgUuids);

        void requestDeleteProduct(String groupIds);

        void requestProductNumberChange(String groupId, String productId, String number);

        /**
         * groupBuyCount is the set count of a PTC group, kept as a string like the bean's own
         * field.
         */
        void requestSetNumberChange(String customerUuid, String id, String groupIds, String productIds, String groupBuyCount);

        void requestControlSettings();

        void requestRecommendGoods();
    }

    interface view extends BaseInf.BaseView {
        void getCartListFail(String message);

        void onRecommendGoodsBack(List<SearchProductBean> productBeans);

        void onControlSettingsDataBack(String url);

        void onCartProductDataBack(List<CartProductListBean2> listbean);

        void onSelectedProductResultBack(boolean selected, String message);

        void onSetNumberChange(boolean directCut, String reason, String groupBuyCount);

        void onAddToCartResultBack(boolean addOrBuy, String code, String msg);

        void productBuyOptions(String groupId, String productUuid, String img, String price, String name,
                               ProductBuyOption productBuyOption);

        /**
         * Takes the same group, product and number as requestProductNumberChange plus success and
         * msg, so a reply can be matched to its row.
         */
        void onRequestProductNumberChange(String groupId, String productId, String number, boolean success, String msg);

        void onDeleteProductDataBack(boolean isDeleteSuccess, String error);

        void onCollectProductDataBack(boolean isCollection, String message);

        void onAccountProductDataBack(String storeId, String flag, ShopUrlBean shopUrlBean);
    }
}
