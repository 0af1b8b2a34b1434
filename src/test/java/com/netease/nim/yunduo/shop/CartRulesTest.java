/*
 * Checks the cart rules without the cart screen. Screen implements CartContract.view and records
 * only the cart list, a failure message and the settle callback. CartPresenter sends the requests
 * to the stub server, and settle runs the replies. startWithTvsAndRice adds two of p-1001 from
 * store-1 and one of p-2001 from store-2, then reloads. Each reload stores the list object in
 * AllCache's oriData, so checks set through product() change the same objects the cache holds
 * before BaseCartEntity.requestSelection is called. Totals and discounts are read from the seller
 * beans returned by the next reload.
 */
package com.netease.nim.yunduo.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.netease.nim.yunduo.author.bean.cart.ProductDetailBean;
import com.netease.nim.yunduo.author.bean.cart.ShopUrlBean;
import com.netease.nim.yunduo.author.bean.search.SearchProductBean;
import com.netease.nim.yunduo.cartentity.BaseCartEntity;
import com.netease.nim.yunduo.fragment.shoppingnet.CartContract;
import com.netease.nim.yunduo.fragment.shoppingnet.CartPresenter;
import com.netease.nim.yunduo.fragment.shoppingnet.CartProductListBean2;
import com.netease.nim.yunduo.ui.product.bean.ProductBuyOption;
import com.netease.nim.yunduo.utils.AllCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The rules the cart rests on, through the cart's presenter and the rows' selection rule against
 * the stand-in server: totals and 满减 discounts per seller, selection, quantities and where
 * settling leads.
 */
@RunWith(RobolectricTestRunner.class)
public class CartRulesTest extends ShopTestBase {

    /**
     * Only the list, failure and settle callbacks store anything. getCartListFail sets cart to
     * null, so after a failed reload seller() throws instead of reading the previous list.
     */
    static class Screen implements CartContract.view {
        List<CartProductListBean2> cart;
        String failed;
        ShopUrlBean settleUrls;
        String settleStore;

        @Override
        public void getCartListFail(String message) {
            cart = null;
            failed = message;
        }

        @Override
        public void onRecommendGoodsBack(List<SearchProductBean> productBeans) {
        }

        @Override
        public void onControlSettingsDataBack(String url) {
        }

        @Override
        public void onCartProductDataBack(List<CartProductListBean2> listbean) {
            cart = listbean;
        }

        @Override
        public void onSelectedProductResultBack(boolean selected, String message) {
        }

        @Override
        public void onSetNumberChange(boolean directCut, String reason, String groupBuyCount) {
        }

        @Override
        public void onAddToCartResultBack(boolean addOrBuy, String code, String msg) {
        }

        @Override
        public void productBuyOptions(String groupId, String productUuid, String img, String price, String name, ProductBuyOption option) {
        }

        @Override
        public void onRequestProductNumberChange(String groupId, String productId, String number, boolean success, String msg) {
        }

        @Override
        public void onDeleteProductDataBack(boolean isDeleteSuccess, String error) {
        }

        @Override
        public void onCollectProductDataBack(boolean isCollection, String message) {
        }

        /**
         * Keeps the store and URLs of the latest requestAccountProduct reply, overwriting the
         * earlier one.
         */
        @Override
        public void onAccountProductDataBack(String storeId, String flag, ShopUrlBean shopUrlBean) {
            settleStore = storeId;
            settleUrls = shopUrlBean;
        }
    }

    private Screen screen;
    private CartPresenter presenter;

    /**
     * Both adds are queued before a single settle, then reload fetches the cart, so each test
     * starts with two sellers holding one product each.
     */
    private void startWithTvsAndRice() {
        screen = new Screen();
        presenter = new CartPresenter(screen);
        presenter.onCreate();
        presenter.requestAddCartOrBuy(CUSTOMER, "p-1001", "store-1", "false", "2", "DEFAULT", null, null, "");
        presenter.requestAddCartOrBuy(CUSTOMER, "p-2001", "store-2", "false", "1", "DEFAULT", null, null, "");
        settle();
        reload();
    }

    private void reload() {
        presenter.requestCartList(CUSTOMER, "1");
        settle();
        AllCache.getInstances().oriData = screen.cart;
    }

    /**
     * Returns null for an unknown id, so product() on such a seller throws NullPointerException.
     */
    private CartProductListBean2 seller(String id) {
        for (CartProductListBean2 b : screen.cart) {
            if (id.equals(b.getId())) {
                return b;
            }
        }
        return null;
    }

    /**
     * The first product of the first group is enough because each seller here holds a single
     * product.
     */
    private ProductDetailBean product(String sellerId) {
        return seller(sellerId).groups.get(0).products.get(0);
    }

    @Test
    public void totalsCountCheckedGoodsAndTheReachedDiscount() {
        startWithTvsAndRice();
        // Two sellers come back. The television line is 2 × 2999.00 = 5898.00, and two items reach
        // the 满2件减100 rule, so the discount is 100.00. Rice is 1 × 59.90. The product price is a
        // formatted string (￥2,999.00), while totals are plain two-decimal strings.
        assertEquals(2, screen.cart.size());
        // 2 × 2999.00, 满2件减100 reached
        assertEquals("5898.00", seller("store-1").totalAmt);
        assertEquals("100.00", seller("store-1").discountAmt);
        assertEquals("59.90", seller("store-2").totalAmt);
        assertEquals("￥2,999.00", product("store-1").getPrice());
        assertEquals("2", product("store-1").getQuantity());

        // one television less: below the threshold, no discount
        presenter.requestProductNumberChange(product("store-1").getGroupId(), "p-1001", "1");
        settle();
        reload();
        assertEquals("2999.00", seller("store-1").totalAmt);
        assertEquals("0.00", seller("store-1").discountAmt);
    }

    @Test
    public void selectionSendsTheCheckedGroupsOnlyAndSettlingFollowsTheSellerAndTheChecks() {
        startWithTvsAndRice();
        // the platform's goods (storeType 100) are ordered for oneself only
        presenter.requestAccountProduct("store-2", "100", "0");
        settle();
        assertEquals("store-2", screen.settleStore);
        assertTrue(screen.settleUrls.getToBuyForSelfUrl().contains("store=store-2"));
        assertEquals("", screen.settleUrls.getToBuyForCustomerUrl());

        // With store-2's product unchecked, groupIds carries only store-1's group id. After the
        // reload store-2 totals 0.00 while store-1 keeps 5898.00, so totals count checked goods
        // only.
        product("store-2").setChecked(false);
        BaseCartEntity.requestSelection(presenter);
        settle();
        assertEquals(product("store-1").getGroupId(), lastCall("products/shop/v0/checkedDetails/app").params.get("groupIds"));
        reload();
        assertFalse(product("store-2").isChecked());
        assertEquals("0.00", seller("store-2").totalAmt);
        assertEquals("5898.00", seller("store-1").totalAmt);

        // nothing checked: an empty selection, and settling has nothing to order
        product("store-1").setChecked(false);
        BaseCartEntity.requestSelection(presenter);
        settle();
        assertEquals("", lastCall("products/shop/v0/checkedDetails/app").params.get("groupIds"));
        presenter.requestAccountProduct("store-1", "300", "1");
        settle();
        assertEquals("", screen.settleUrls.getToBuyForSelfUrl());
        assertEquals("", screen.settleUrls.getToBuyForCustomerUrl());
    }
}
