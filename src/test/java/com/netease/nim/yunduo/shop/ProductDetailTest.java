/*
 * Covers the product detail screen as a user reaches it and the screens and requests it starts.
 * openProduct goes through the search entry and its single result row to open
 * ProductDetailActivity; each test then taps a control and checks the request recorded by the stub
 * server and any Intent started. The options sheet and the promotions sheet are dialog fragments
 * found by tag; their windows are laid out before each lookup, and the lists are looked up again
 * after a change so the test reads the rows shown then. pick checks one choice inside a nested
 * horizontal list of the options sheet.
 */
package com.netease.nim.yunduo.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.yunduo.dialog.ProductSpecDialog;
import com.netease.nim.yunduo.ui.comment.ProductCommentListActivity;
import com.netease.nim.yunduo.ui.order.OrderConfirmActivity;
import com.netease.nim.yunduo.ui.product.ProductDetailActivity;
import com.netease.nim.yunduo.ui.search.SearchActivity;
import com.netease.nim.yunduo.ui.search.SearchProductActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Product details (as a search result row opens it), its options sheet and promotions
 * sheet, the review list it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest extends ShopTestBase {

    /** Opens the product as a search result row does: its name typed into the search entry, the row tapped. */
    private ProductDetailActivity openProduct(String name) {
        // The search entry starts the results screen, which is opened from the started Intent.
        SearchActivity entry = open(new Intent(app(), SearchActivity.class));
        ((EditText) entry.findViewById(R.id.edt_lsb_input_text)).setText(name);
        entry.findViewById(R.id.tv_lsb_search).performClick();
        SearchProductActivity results = open(nextStarted(entry));
        RecyclerView list = results.findViewById(R.id.rlv_search_prod_list);
        // The name must match exactly one product, so the row tapped is the product asked for.
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.ll_ilprt_container).performClick();
        return open(nextStarted(results));
    }

    @Test
    public void detailsShowTheProductAndCollectingToggles() {
        ProductDetailActivity screen = openProduct("智能电视 55英寸");
        // The title joins the name and, in brackets, the model.
        assertEquals("智能电视 55英寸 (TV55)", ((TextView) screen.findViewById(R.id.tv_prod_detail_prod_title)).getText().toString());
        assertEquals("p-1001", lastCall("interface/front/productData/details/getProductData").params.get("productUuid"));
        // the first review with the total, from the review list (the product first, the customer second)
        assertEquals("商品评价（3）", ((TextView) screen.findViewById(R.id.comment_size)).getText().toString());
        // The review request carries both the product and the test's customer.
        StubServer.Call reviews = lastCall("evaluation/v0/evaluationsForProduct/app");
        assertEquals("p-1001", reviews.params.get("productUuid"));
        assertEquals(CUSTOMER, reviews.params.get("customerUuid"));

        // The first tap collects and the second cancels; each sends exactly one request to its own
        // endpoint.
        click(screen, R.id.ll_prod_detail_collection);
        assertEquals(1, calls("interface/front/productData/details/sveCollection").size());
        click(screen, R.id.ll_prod_detail_collection);
        assertEquals(1, calls("interface/front/productData/details/cancelCollection").size());
    }

    @Test
    public void theProductShownAgainHasOneBrandStoryAndItsNews() {
        // A bare Activity is the starting context; the static starter builds the Intent that
        // nextStarted then returns.
        android.app.Activity row = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ProductDetailActivity.startProductDetailActivity(row, "p-1001");
        org.robolectric.android.controller.ActivityController<ProductDetailActivity> shown =
                org.robolectric.Robolectric.buildActivity(ProductDetailActivity.class, nextStarted(row)).setup();
        settle();
        // The page is paused, resumed and settled again; each container must still hold a single
        // child, so showing the product again adds no second copy.
        shown.pause().resume();
        settle();
        ProductDetailActivity screen = shown.get();
        assertEquals(1, ((android.view.ViewGroup) screen.findViewById(R.id.ll_prod_detail_brand_story_container)).getChildCount());
        assertEquals(1, ((android.view.ViewGroup) screen.findViewById(R.id.ll_prod_detail_news_recommend_container)).getChildCount());
    }

    @Test
    public void theServiceButtonOpensTheChatAboutTheProduct() {
        ProductDetailActivity screen = openProduct("智能电视 55英寸");
        click(screen, R.id.ll_prod_detail_kefu);
        // The service button first fetches the product's info for the chat, keyed by itemid, then
        // opens the chat with the service account.
        assertEquals("p-1001", lastCall("xiaoNengApi/getProductInfo").params.get("itemid"));
        Intent chat = nextStarted(screen);
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("kefu01", chat.getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT));
    }

    @Test
    public void theOptionsSheetAddsTheChosenCountAndOptionsToTheCart() {
        ProductDetailActivity screen = openProduct("智能电视 55英寸");
        click(screen, R.id.tv_prod_detail_put_into_cart);
        // Null here would mean the button did not show the sheet.
        ProductSpecDialog sheet = (ProductSpecDialog) screen.getSupportFragmentManager().findFragmentByTag("ProductDetailDialog");
        assertNotNull(sheet);
        // Laying out the dialog's window creates the rows of dialog_spec_list, so the plus button
        // can be found.
        layout(sheet.getDialog().getWindow().getDecorView());
        RecyclerView rows = sheet.getDialog().findViewById(R.id.dialog_spec_list);

        // one more: the promotions are asked for again with the new count
        rows.findViewById(R.id.amount_plus).performClick();
        settle();
        // Raising the count from 1 to 2 asks for the promotions again with buyCount 2.
        assertEquals("2", lastCall("interface/front/productData/H5/details/getPromotions/app").params.get("buyCount"));
        layout(sheet.getDialog().getWindow().getDecorView());
        // Looked up again after the relayout, so the button tapped belongs to the rows shown now.
        rows = sheet.getDialog().findViewById(R.id.dialog_spec_list);
        // Opened from put-into-cart, the sheet's button adds to the cart instead of buying, hence
        // isQuick false.
        rows.findViewById(R.id.bottom_button).performClick();
        settle();

        StubServer.Call add = lastCall("interface/front/productData/H5/details/addOrBuyProducts/app");
        assertEquals("2", add.params.get("buyCount"));
        assertEquals("false", add.params.get("isQuick"));
        // the colour chosen by default goes with it
        assertTrue(add.params.get("accessory").contains("opt-black"));
    }

    @Test
    public void theOptionsSheetKeepsThePicksWhenTheCountChanges() {
        ProductDetailActivity screen = openProduct("智能电视 55英寸");
        click(screen, R.id.tv_prod_detail_put_into_cart);
        ProductSpecDialog sheet = (ProductSpecDialog) screen.getSupportFragmentManager().findFragmentByTag("ProductDetailDialog");
        layout(sheet.getDialog().getWindow().getDecorView());
        RecyclerView rows = sheet.getDialog().findViewById(R.id.dialog_spec_list);
        // 银色, 一年延保 and the add-on speaker under 满减
        pick(rows, 3, 1, R.id.vertical_check);
        pick(rows, 5, 0, R.id.vertical_check);
        pick(rows, 8, 1, R.id.horizontal_check);
        settle();

        // The count changes after the picks; the add must still carry them, silver in place of the
        // default black.
        rows.findViewById(R.id.amount_plus).performClick();
        settle();
        layout(sheet.getDialog().getWindow().getDecorView());
        rows = sheet.getDialog().findViewById(R.id.dialog_spec_list);
        rows.findViewById(R.id.bottom_button).performClick();
        settle();

        StubServer.Call add = lastCall("interface/front/productData/H5/details/addOrBuyProducts/app");
        assertEquals("2", add.params.get("buyCount"));
        String accessory = add.params.get("accessory");
        assertTrue(accessory, accessory.contains("opt-silver") && accessory.contains("svc-1y") && !accessory.contains("opt-black"));
        // The add-on picked under the promotion travels in the promotions parameter.
        assertTrue(add.params.get("promotions"), add.params.get("promotions").contains("p-1002"));
    }

    /** Taps the check box of a choice in the sheet's row of choices at position. */
    private static void pick(RecyclerView rows, int row, int choice, int box) {
        // findViewHolderForAdapterPosition yields null for a row not laid out, so the sheet must
        // be laid out before calling; the inner list is laid out again so its choice views exist.
        RecyclerView choices = rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.horizontal_list);
        layout(choices.getRootView());
        choices.getChildAt(choice).findViewById(box).performClick();
    }

    @Test
    public void thePosterShareOpensThePosterOfTheProduct() {
        ProductDetailActivity screen = openProduct("智能电视 55英寸");
        click(screen, R.id.imgv_prod_detail_title_share);
        // The share sheet is a PopupWindow, taken as the latest one the app showed.
        android.widget.PopupWindow sheet = org.robolectric.Shadows.shadowOf(app()).getLatestPopupWindow();
        // This entry leads to the poster share, sent with shareType productPosterShare and the
        // product's id.
        sheet.getContentView().findViewById(R.id.ll_qqspace).performClick();
        settle();
        StubServer.Call poster = lastCall("appinteface/appshare/doAppShare");
        assertEquals("productPosterShare", poster.params.get("shareType"));
        assertEquals("p-1001", poster.params.get("productUuid"));
        Intent shown = nextStarted(screen);
        assertEquals(com.netease.nim.yunduo.ui.share.Poster2ShareActivity.class.getName(), shown.getComponent().getClassName());
        // The poster screen receives a non-empty posterUrl, and the share sheet is no longer
        // showing.
        assertTrue(!shown.getStringExtra("posterUrl").isEmpty());
        assertTrue(!sheet.isShowing());
    }

    @Test
    public void buyNowHandsOnToTheOrderConfirmation() {
        ProductDetailActivity screen = openProduct("智能电视 65英寸");
        // Buy now sends isQuick true to its own endpoint and passes the same flag on to the
        // confirmation.
        click(screen, R.id.tv_prod_detail_buy_now);
        assertEquals("true", lastCall("interface/front/product/details/addOrBuyProduct").params.get("isQuick"));
        Intent order = nextStarted(screen);
        assertEquals(OrderConfirmActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("true", order.getStringExtra("isQuick"));
        // The 65-inch television found by the search is p-1003.
        assertEquals("p-1003", lastCall("interface/front/product/details/addOrBuyProduct").params.get("product"));
    }

    @Test
    public void theReviewListShowsTheTextAndTurnsTheOrder() {
        ProductDetailActivity detail = openProduct("智能电视 55英寸");
        // The reviews screen receives the product's id as productUuid.
        detail.findViewById(R.id.btn_go_product_comments).performClick();
        Intent reviews = nextStarted(detail);
        assertEquals("p-1001", reviews.getStringExtra("productUuid"));
        ProductCommentListActivity screen = open(reviews);
        assertEquals("商品评价（3）", ((TextView) screen.findViewById(R.id.comment_count)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.comment_list);
        // Three reviews in the list, matching the count in the header.
        assertEquals(3, list.getAdapter().getItemCount());
        View first = list.getLayoutManager().findViewByPosition(0);
        // oldest first
        assertEquals("性价比高", ((TextView) first.findViewById(R.id.tv_comment_content)).getText().toString());

        // Tapping the order control requests again with sort desc; the list is read again and now
        // starts with the newest review.
        click(screen, R.id.comment_orderby);
        assertEquals("desc", lastCall("evaluation/v0/evaluationsForProduct/app").params.get("sort"));
        first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("语音识别准确，物流也快", ((TextView) first.findViewById(R.id.tv_comment_content)).getText().toString());
    }

    @Test
    public void thePromotionBlockOpensThePromotionsSheetWhichRecomputesTheTitles() {
        ProductDetailActivity screen = openProduct("智能电视 55英寸");
        android.view.ViewGroup benefit = screen.findViewById(R.id.benefit_container);
        // A single promotion block, labelled with its kind.
        assertEquals(1, benefit.getChildCount());
        assertEquals("满减", ((TextView) benefit.getChildAt(0).findViewById(R.id.benefit_label)).getText().toString());
        benefit.getChildAt(0).performClick();
        settle();
        com.netease.nim.yunduo.dialog.ProductDetailBenefitDialog sheet = (com.netease.nim.yunduo.dialog.ProductDetailBenefitDialog)
                screen.getSupportFragmentManager().findFragmentByTag("ProductDetailBenefitDialog");
        assertNotNull(sheet);
        layout(sheet.getDialog().getWindow().getDecorView());
        // choosing the add-on speaker under 满减 asks for the promotion's titles with it
        RecyclerView items = sheet.getDialog().findViewById(R.id.horizontal_list);
        // Choice 1 of the sheet's horizontal list is the add-on speaker; checking it asks for the
        // titles with promotion pm-1 and product p-1002.
        android.widget.CheckBox speaker = (android.widget.CheckBox) items.getChildAt(1).findViewById(R.id.horizontal_check);
        speaker.performClick();
        settle();
        StubServer.Call titles = lastCall("interface/front/productData/H5/details/getPromotionsBySelProducts/app");
        assertEquals("pm-1", titles.params.get("promotionId"));
        assertEquals("p-1002", titles.params.get("selProductUuids"));
    }
}
