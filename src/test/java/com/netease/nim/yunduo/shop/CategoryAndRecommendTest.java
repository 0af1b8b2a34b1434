/*
 * Checks the screens reached from the cart and from the home grid: the empty cart's
 * recommendations opening product details, the category browser opening a sub-category search, the
 * browser reopened while no server answers, and the nearby stores' products. Each test opens a
 * screen, taps a view, takes the Intent the tap started with nextStarted and then opens or
 * inspects it, so every hop is checked through the extras it carries. findText locates a visible
 * label by its text so the tap can go to the clickable cell around it.
 */
package com.netease.nim.yunduo.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.nearby.LocationModel;
import com.netease.nim.yunduo.factory.ModuleFactory;
import com.netease.nim.yunduo.ui.home.bean.CallDoctor;
import com.netease.nim.yunduo.ui.cart.ShoppingCartActivity;
import com.netease.nim.yunduo.ui.nearby.NearbyStoreActivity;
import com.netease.nim.yunduo.ui.product.ProductDetailActivity;
import com.netease.nim.yunduo.ui.product_category.ProductCategoryActivity;
import com.netease.nim.yunduo.ui.search.SearchProductActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The recommended-product cards of the empty cart, the category browser its "go shopping"
 * button opens, and the nearby stores' products (the function grid ModuleFactory builds
 * for the home page, whose "nearShop" icon opens them).
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryAndRecommendTest extends ShopTestBase {

    /**
     * Only shown views count, so a copy of the text in a hidden view is passed over; the search is
     * depth-first and returns the first match, or null.
     */
    private static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) root).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    @Test
    public void theEmptyCartRecommendsProductsThatOpenTheirDetails() {
        ShoppingCartActivity cart = open(new Intent(app(), ShoppingCartActivity.class));
        // With nothing added, the no-data block is visible and holds the recommendation grid.
        assertEquals(View.VISIBLE, cart.findViewById(R.id.nsv_nodata_container).getVisibility());
        RecyclerView grid = cart.findViewById(R.id.rv_cart_recommend_data);
        // Six recommended products; child 0 is the first card laid out, expected to be the best
        // seller.
        assertEquals(6, grid.getAdapter().getItemCount());
        grid.getChildAt(0).findViewById(R.id.rl_idt_container).performClick();
        Intent detail = nextStarted(cart);
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        // the best seller first
        assertEquals("p-2001", detail.getStringExtra("uuid"));
    }

    @Test
    public void goShoppingOpensTheCategoriesAndASubCategorySearchesIt() {
        ProductCategoryActivity categories = openCategoriesFromCart();
        // The level-one request must carry this fixed parent id.
        assertEquals("392a1a292cc3408d95edde2d56c06966",
                lastCall("api/products/categorys/v0/getLevelOneCategorys/app").params.get("parentUuid"));
        RecyclerView left = categories.findViewById(R.id.rlv_prod_cat_category_container);
        // Three top-level categories in the left list.
        assertEquals(3, left.getAdapter().getItemCount());
        // The sub-categories of the first category, cat-tv, are requested after the list is shown,
        // so the test settles and lays out before checking that request.
        settle();
        layout(categories.getWindow().getDecorView());
        assertEquals("cat-tv", lastCall("products/categorys/v0/getSubCategorys/app").params.get("parentCategoryUuid"));

        TextView big = findText(categories.getWindow().getDecorView(), "大屏电视");
        assertNotNull(big);
        View cell = big;
        // The label itself has no click listener; the climb stops at the nearest ancestor that has
        // one, the cell, or at the root if none has.
        while (!cell.hasOnClickListeners() && cell.getParent() instanceof View) {
            cell = (View) cell.getParent();
        }
        cell.performClick();
        Intent search = nextStarted(categories);
        assertEquals(SearchProductActivity.class.getName(), search.getComponent().getClassName());
        // The sub-category's id becomes the search's category filter, and the search does not ask
        // for a keyword.
        assertEquals("c3-tv-big", search.getStringExtra("categoryUuids"));
        assertFalse(search.getBooleanExtra("needKeyWord", true));
    }

    @Test
    public void theCategoriesOpenedAgainWhileTheServerIsUnreachableKeepTheirList() {
        ShoppingCartActivity cart = open(new Intent(app(), ShoppingCartActivity.class));
        cart.findViewById(R.id.btn_cart_goto_shoping).performClick();
        Intent browser = nextStarted(cart);
        // The first open loads the list while the stub server answers.
        open(browser);
        // Points requests at a port where nothing listens, so the second open's requests fail; the
        // address is set back right after, so later requests reach the stub server again.
        System.setProperty("app.server", "http://127.0.0.1:1");
        ProductCategoryActivity again = open(browser);
        System.setProperty("app.server", server.url());
        // Despite the failed requests, the reopened browser still shows its list and keeps the
        // no-data image hidden.
        assertEquals(View.VISIBLE, again.findViewById(R.id.rlv_prod_cat_category_container).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.imgv_prod_cat_no_data).getVisibility());
    }

    @Test
    public void theHomeGridsNearbyShopIconListsTheStoresProducts() {
        // A bare Activity serves as the home page hosting the grid.
        android.app.Activity home = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        LinearLayout grid = new LinearLayout(home);
        CallDoctor nearShop = new CallDoctor();
        nearShop.setTitle("nearShop");
        // A single entry titled nearShop yields a single icon, child 0 of the grid.
        ModuleFactory.getInstance().dealFunctionView(home, List.of(nearShop), grid, new LocationModel());
        grid.getChildAt(0).performClick();
        NearbyStoreActivity screen = open(nextStarted(home));
        RecyclerView products = screen.findViewById(R.id.rlv_nearby_products);
        // the products of the stores (store-1), not of the platform
        assertEquals(5, products.getAdapter().getItemCount());
        products.getChildAt(0).performClick();
        // The tap's work is posted to the main looper, so it is run before the started Intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent detail = nextStarted(screen);
        // The first nearby product is the store's television, p-1001.
        assertEquals("p-1001", detail.getStringExtra("uuid"));
    }
}
