/*
 * Drives the cart screen end to end against the stub server. Products go into the cart through
 * CartPresenter with a view that ignores every answer, and only then is ShoppingCartActivity
 * opened, so addToCart must come before openCart. productRow walks the view tree to the row that
 * shows a product name, and tapInRow lays the window out before and after each tap so lookups see
 * the rows as they currently are. Each test then checks the labels the screen shows and the
 * requests the stub server recorded.
 */
package com.netease.nim.yunduo.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.cart.ShopUrlBean;
import com.netease.nim.yunduo.author.bean.search.SearchProductBean;
import com.netease.nim.yunduo.fragment.ShoppingCartFragment;
import com.netease.nim.yunduo.fragment.shoppingnet.CartContract;
import com.netease.nim.yunduo.fragment.shoppingnet.CartPresenter;
import com.netease.nim.yunduo.fragment.shoppingnet.CartProductListBean2;
import com.netease.nim.yunduo.ui.cart.ShoppingCartActivity;
import com.netease.nim.yunduo.ui.order.OrderConfirmActivity;
import com.netease.nim.yunduo.ui.product.bean.ProductBuyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/**
 * The shopping cart (ShoppingCartActivity, as the product pages open it, hosting the cart
 * fragment ModuleFactory supplies): totals, counts, selection, settling through the order
 * confirmation (the ordered lines leave the cart), deleting.
 */
@RunWith(RobolectricTestRunner.class)
public class CartScreenTest extends ShopTestBase {

    /** Fills the cart as the product pages do, through the cart's presenter. */
    private void addToCart(String product, String count) {
        // The view ignores every callback; what matters is the add request's effect on the
        // server-side cart, which the cart screen later reads back.
        CartPresenter presenter = new CartPresenter(new NoView());
        presenter.onCreate();
        // Only the product and the count vary; the other arguments are the same for every product
        // these tests add.
        presenter.requestAddCartOrBuy(CUSTOMER, product, "", "false", count, "DEFAULT", null, null, "");
        // Lets the add request complete, so the cart already holds the product when the cart
        // screen is opened.
        settle();
    }

    private ShoppingCartActivity openCart() {
        return open(new Intent(app(), ShoppingCartActivity.class));
    }

    private String text(ShoppingCartActivity screen, int id) {
        // Assumes the view with this id is a TextView; the whole label is compared, currency sign
        // and prefix included.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The view of the row of the product (good_name) inside the cart's nested lists. */
    private static View productRow(View root, String name) {
        // A match needs all three conditions: a TextView, exactly this text, and the good_name id,
        // so other labels repeating the name are skipped.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(name) && root.getId() == R.id.good_name) {
            View row = root;
            // Climbs until the parent is the list container, so the returned view is the whole row
            // and its own buttons (good_plus, good_check) can be found under it; with no such
            // container above, the climb stops at the topmost view.
            while (row.getParent() instanceof View && ((View) row.getParent()).getId() != R.id.ll_iclc_list_container) {
                row = (View) row.getParent();
            }
            return row;
        }
        // Depth-first over the children in order: the first row showing the name wins, and null
        // means no row shows it, which the tests use to prove a product left the cart.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = productRow(((ViewGroup) root).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void tapInRow(ShoppingCartActivity screen, String product, int id) {
        // Lays out first because the cart's lists create their row views only during layout;
        // without it productRow finds nothing.
        layout(screen.getWindow().getDecorView());
        View row = productRow(screen.getWindow().getDecorView(), product);
        // Fails with the product's name as the message when no row shows it.
        assertNotNull(product, row);
        row.findViewById(id).performClick();
        // Runs what the click posted to the main looper, then settle() lets the resulting request
        // complete, and the second layout refreshes the rows so the next lookup sees the changed
        // list.
        shadowOf(Looper.getMainLooper()).idle();
        settle();
        layout(screen.getWindow().getDecorView());
    }

    @Test
    public void theCartTotalsCountsAndSettlesTheCheckedGoodsOfOneStoreThroughCheckout() {
        addToCart("p-1001", "2");
        addToCart("p-2001", "1");
        ShoppingCartActivity screen = openCart();
        // The activity is only a host; the cart itself must be the fragment placed in
        // fragment_container.
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ShoppingCartFragment);
        // (2 × 2999.00 − 100.00) + 59.90
        assertEquals("合计：￥5957.90", text(screen, R.id.tv_cart_sum_price));
        // The discount shown is the 100.00 subtracted in the total above.
        assertEquals("已优惠：￥100.00", text(screen, R.id.tv_cart_already_youhui));

        // Raising the television from 2 to 3 sends quantity 3 to the server.
        tapInRow(screen, "智能电视 55英寸", R.id.good_plus);
        assertEquals("3", lastCall("products/shop/v0/detailQuantity/app").params.get("quantity"));
        // Both rows counted in the first total, so this tap unchecks the rice: 3 × 2999.00 −
        // 100.00 = 8897.00, with the 59.90 dropped.
        tapInRow(screen, "有机大米 5kg", R.id.good_check);
        assertEquals("合计：￥8897.00", text(screen, R.id.tv_cart_sum_price));

        // Only the television of store-1 is checked now, so settling asks for the settlement of
        // that one store.
        screen.findViewById(R.id.tv_settleaccounts).performClick();
        settle();
        {
            java.util.Map<String, String> p = lastCall("products/shop/v0/getSettlementUrl/app").params;
            assertEquals("store-1", p.get("storeId"));
            assertEquals("300", p.get("storeType"));
        }
        // The settlement shows a chooser dialog; its first entry leads to the order confirmation.
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        chooser.findViewById(R.id.tv_lcou_text1).performClick();
        Intent order = nextStarted(screen);
        assertEquals(OrderConfirmActivity.class.getName(), order.getComponent().getClassName());
        // A cart settlement is not a quick buy, unlike buy-now on the product page, which passes
        // true.
        assertEquals("false", order.getStringExtra("isQuick"));
        assertEquals("store-1", order.getStringExtra("store"));

        // the confirmation orders the checked television of store-1; once submitted it leaves the cart
        OrderConfirmActivity confirm = open(order);
        assertTrue(lastCall("user/order/v0/confirmOrderList/app").reply.contains("p-1001"));
        // Submitting is what removes the ordered lines; the cart is reopened to see that the
        // television is gone while the unchecked rice remains.
        click(confirm, R.id.orderconfirm_submit);
        assertTrue(lastCall("user/order/v0/doSubmitOrder/app").reply.contains("\"ids\""));
        screen = openCart();
        layout(screen.getWindow().getDecorView());
        assertNull(productRow(screen.getWindow().getDecorView(), "智能电视 55英寸"));
        assertNotNull(productRow(screen.getWindow().getDecorView(), "有机大米 5kg"));
    }

    @Test
    public void goodsOfTwoStoresSettleApartAndEditModeDeletes() {
        // Two televisions of store-1 and the rice of another store, so with everything checked the
        // goods cannot settle as one order.
        addToCart("p-1001", "1");
        addToCart("p-1003", "1");
        addToCart("p-2001", "1");
        ShoppingCartActivity screen = openCart();
        screen.findViewById(R.id.tv_settleaccounts).performClick();
        settle();
        // With checked goods from two stores, settling shows a split-order panel with one row per
        // store instead of going to the confirmation.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_cart_split_order_contianer).getVisibility());
        ViewGroup stores = screen.findViewById(R.id.ll_lps_item_container);
        assertEquals(2, stores.getChildCount());
        // both groups of store-1 count: 2999.00 + 4999.00
        String store1 = ((TextView) stores.getChildAt(0).findViewById(R.id.tv_itasv_title)).getText() + " "
                + ((TextView) stores.getChildAt(0).findViewById(R.id.tv_itasv_title2)).getText();
        // The count and the sum sit in two labels, so they are joined before checking, and the
        // joined text is the failure message.
        assertTrue(store1, store1.contains("(2件)") && store1.contains("7998.00"));

        // Closes the panel, then unchecks the television so that only the rice stays checked for
        // deleting.
        screen.findViewById(R.id.imgv_lps_close).performClick();
        tapInRow(screen, "智能电视 55英寸", R.id.good_check);
        // Enters edit mode; the header's right label switches to 完成 and back to 编辑 once the delete
        // has finished.
        screen.findViewById(R.id.tv_head_right).performClick();
        assertEquals("完成", text(screen, R.id.tv_head_right));
        screen.findViewById(R.id.tv_delete).performClick();
        settle();
        layout(screen.getWindow().getDecorView());
        assertEquals("编辑", text(screen, R.id.tv_head_right));
        // the checked rice is gone, the unchecked television stays
        assertNotNull(productRow(screen.getWindow().getDecorView(), "智能电视 55英寸"));
        assertTrue(productRow(screen.getWindow().getDecorView(), "有机大米 5kg") == null);
        // The checked goods go in a single deleteProducts request.
        assertEquals(1, calls("products/shop/v0/deleteProducts/app").size());
    }

    /**
     * Every callback is empty: addToCart needs the presenter's requests, not its answers.
     */
    static class NoView implements CartContract.view {
        public void getCartListFail(String message) { }
        public void onRecommendGoodsBack(List<SearchProductBean> productBeans) { }
        public void onControlSettingsDataBack(String url) { }
        public void onCartProductDataBack(List<CartProductListBean2> listbean) { }
        public void onSelectedProductResultBack(boolean selected, String message) { }
        public void onSetNumberChange(boolean directCut, String reason, String groupBuyCount) { }
        public void onAddToCartResultBack(boolean addOrBuy, String code, String msg) { }
        public void productBuyOptions(String g, String p, String i, String pr, String n, ProductBuyOption o) { }
        public void onRequestProductNumberChange(String g, String p, String n, boolean s, String m) { }
        public void onDeleteProductDataBack(boolean isDeleteSuccess, String error) { }
        public void onCollectProductDataBack(boolean isCollection, String message) { }
        public void onAccountProductDataBack(String storeId, String flag, ShopUrlBean shopUrlBean) { }
    }
}
