/*
 * Shows a bottom popup that lists a live stream's products and turns each item's cart or buy tap
 * into a purchase flow. A cart or buy tap clears the previous product's data, records the product,
 * and sends four requests through a ProductDetailPresenter that reports back to this class as its
 * view. Each reply callback adds to replyCount and calls show(), which does nothing until four
 * replies are counted. It then either orders directly or opens a product detail dialog with
 * promotions, accessories and a price. Row taps and other item actions go to the registered
 * OnViewChangeListener, and purchase results come back as toasts or an order-confirmation screen.
 */
package com.netease.nim.yunduo.ui.livevideo.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galsalor.lib_common.constants.AppGlobals;
import com.galsalor.lib_common.utils.SharedPreferencesUtil;
import com.galsalor.lib_common.utils.ToastUtil;
import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.App;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.MessageEventEntity;
import com.netease.nim.yunduo.author.bean.product.BaseProductInfo;
import com.netease.nim.yunduo.author.bean.product.NewsDetailBean;
import com.netease.nim.yunduo.author.bean.product.ProdBannerBean;
import com.netease.nim.yunduo.author.bean.product.ProdClassifitionBean;
import com.netease.nim.yunduo.author.bean.product.ProdCommentBean;
import com.netease.nim.yunduo.author.bean.product.ProdCommentDetailBean;
import com.netease.nim.yunduo.author.bean.product.ProdPriceBean;
import com.netease.nim.yunduo.author.bean.product.ProdRecommendProductBean;
import com.netease.nim.yunduo.author.bean.product.ProdStoryPersonBean;
import com.netease.nim.yunduo.author.bean.product.ProdSummariesBean;
import com.netease.nim.yunduo.author.bean.product.PromotionsBean;
import com.netease.nim.yunduo.author.bean.product.ShareInfoBean;
import com.netease.nim.yunduo.constants.CommonEvent;
import com.netease.nim.yunduo.factory.ModuleFactory;
import com.netease.nim.yunduo.ui.cart.ShoppingCartActivity;
import com.netease.nim.yunduo.ui.comment.bean.Comment;
import com.netease.nim.yunduo.ui.comment.bean.CommentList;
import com.netease.nim.yunduo.ui.livevideo.adapter.ItemLiveProductRvAdapter;
import com.netease.nim.yunduo.ui.livevideo.bean.LivePopupBean;
import com.netease.nim.yunduo.ui.livevideo.mvp.audience.LiveAudiencePresenter;
import com.netease.nim.yunduo.ui.order.OrderConfirmActivity;
import com.netease.nim.yunduo.ui.product.ProductDetailContract;
import com.netease.nim.yunduo.ui.product.ProductDetailPresenter;
import com.netease.nim.yunduo.ui.product.bean.AccessoryPromotion;
import com.netease.nim.yunduo.ui.product.bean.ProductActivityBean;
import com.netease.nim.yunduo.ui.product.bean.ProductBuyOption;
import com.netease.nim.yunduo.ui.product.bean.ProductPromoteInfo;
import com.netease.nim.yunduo.utils.LogUtil;
import com.netease.nim.yunduo.utils.SPUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for ProductDetailPresenter, so only the callbacks that update replyCount, the
 * collected beans, state and stateInfo, or that report a cart or buy result do anything here; the
 * others are empty.
 */
public class ProductListPopupWindow extends BaseBottomPopupWindow implements ProductDetailContract.View {

    @BindView(R.id.live_coupon_close_img)
    ImageView liveCouponCloseImg;
    @BindView(R.id.live_coupon_rv)
    RecyclerView liveCouponRv;
    @BindView(R.id.live_no_coupon_text)
    TextView liveNoCouponText;

    @BindView(R.id.go_buy_text)
    TextView goBuyText;

    /**
     * Set through setViewOnChangeListener; while it is null, initView's item listeners ignore
     * every tap, including cart and buy taps that never call it.
     */
    private OnViewChangeListener mOnViewChangeListener;
    private ItemLiveProductRvAdapter adapter;

    private String productName = "";
    /**
     * Quantity passed both to the detail dialog and to requestAddCartOrBuy; it goes back to "1"
     * after each dialog submission.
     */
    public String buyCount = "1";

    /**
     * COUPON_FLAG is the flag sent to the listener when a whole row is tapped; PRODUCT_FLAG is
     * public for callers.
     */
    public static final int COUPON_FLAG = 0;
    public static final int PRODUCT_FLAG = 1;
    private LiveAudiencePresenter presenter;

    public  ProductDetailPresenter presenterProduct;

    /**
     * Uuid of the product whose cart or buy tap is in progress; show() and the dialog callbacks
     * read it after the replies arrive.
     */
    public String productUuid = "";

    /**
     * The next three fields are filled by the presenter callbacks and read by show(); a cart or
     * buy tap resets them to null before sending new requests.
     */
    private ProductActivityBean productActivityBean;
    private ProductBuyOption productBuyOption;
    private int replyCount = 0;
    private ProdPriceBean prodPriceBean;
    private DialogFragment productDetailDialog;
    /**
     * Holds the adapter's TYPE_CART or TYPE_BUY from the last purchase tap, so show() knows which
     * flow to finish.
     */
    private int typeBuy = 0;
    private String stateInfo = "暂时无法购买该商品";
    /**
     * Updated by onState; checkState blocks result handling when this is "2" or "3", so the
     * default "1" lets results through.
     */
    private String state = "1";
    private String defaultImgUrl;


    /**
     * Binding must come before initView, which uses the bound views. The presenter is created and
     * started last, so setChannel and the requests can be used as soon as the constructor returns.
     */
    public ProductListPopupWindow(Context context) {
        super(context, R.layout.popup_coupon_list, true);
        ButterKnife.bind(this, mMenuView);
        initView();
        presenterProduct = new ProductDetailPresenter(this);
        presenterProduct.onCreate();
        goBuyText.setVisibility(View.VISIBLE);
    }

    /**
     * Passes the channel through to the presenter, which exists from construction onward.
     */
    public void setChannel(String channelType, String channelName) {
        presenterProduct.setChannel(channelType,channelName);
    }

    /**
     * The close image dismisses the popup, and the go-buy text opens ShoppingCartActivity without
     * dismissing it.
     */
    @OnClick({R.id.live_coupon_close_img,R.id.go_buy_text})
    public void OnViewClick(View view) {
        if (view.getId() == R.id.live_coupon_close_img) {
            LogUtil.d("anchor_attention_img");
            dismiss();
        }else if(view.getId()==R.id.go_buy_text){
            LogUtil.d("go_buy_text");
            mContext.startActivity(new Intent(mContext, ShoppingCartActivity.class));
        }

    }

    private void initView() {
        Drawable up = mContext.getResources().getDrawable(R.mipmap.live_icon_product_empty);
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // minimum size first; without this the empty-state icon would not show.
        up.setBounds(0, 0, up.getMinimumWidth(), up.getMinimumHeight());
        liveNoCouponText.setCompoundDrawables(null, up, null, null);
        liveNoCouponText.setText("暂时还没有商品哦");

        adapter = new ItemLiveProductRvAdapter(mContext);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        liveCouponRv.setLayoutManager(manager);
        liveCouponRv.setAdapter(adapter);

        // Action buttons inside a row: cart and buy start the local purchase flow, and any other
        // type is passed to the listener with the product uuid.
        adapter.setViewOnChangeListener(new ItemLiveProductRvAdapter.OnViewChangeListener() {
            @Override
            public void OnClick(int position, int type) {
                productName = adapter.mDataList.get(position).getProduct().getProductName();

                // The product name is saved to shared preferences before the guest check, so even
                // a tap that goes on to the login prompt stores it.
                SharedPreferencesUtil.put(AppGlobals.getsApplication(),"product_name",productName);

                Log.w("ftx", "productName = " + productName);
                if (mOnViewChangeListener != null) {
                    if (type == ItemLiveProductRvAdapter.TYPE_CART||type == ItemLiveProductRvAdapter.TYPE_BUY) {
                        // For a guest account, checkUser posts the login event and the purchase
                        // flow stops here.
                        if (checkUser()){
                            return;
                        }
                        Log.w("ftx","type = "+type);
                        // The product's uuid and image are kept so that show() and the dialog can
                        // use them once the asynchronous replies come in.
                        productUuid = adapter.mDataList.get(position).getProduct().getProductUuid();
                        defaultImgUrl = adapter.mDataList.get(position).getProduct().getProductImg();
                        // Clears the previous product's results and the reply counter. Otherwise
                        // stale promotions or accessories, or an early replyCount >= 4, could reach
                        // show().
                        productActivityBean = null;
                        productBuyOption = null;
                        prodPriceBean = null;
                        replyCount = 0;
                        typeBuy = type;
                        // Four requests start here; show() waits until four increments arrive from
                        // getProductSku, productActivities, productBuyOptions, onPriceDataBack or
                        // onRequestFailed.
                        presenterProduct.requestBaseProductInfo(productUuid);
                        presenterProduct.requestProductData(productUuid,"","");
                        presenterProduct.requestgetPromotions(productUuid, App.customerUuid,"1");
                        presenterProduct.requestGetBugOptions(productUuid, App.customerUuid);
                    }else {
                        mOnViewChangeListener.OnClick(adapter.mDataList.get(position).getProduct().getProductUuid(), type);
                    }
                }
            }
        });

        // A tap on the row itself only saves the product name and reports the uuid with
        // COUPON_FLAG; no requests are made.
        adapter.setOnItemClickListener(new ItemLiveProductRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                if (mOnViewChangeListener != null) {
                    productName = adapter.mDataList.get(position).getProduct().getProductName();
                    SharedPreferencesUtil.put(AppGlobals.getsApplication(),"product_name",productName);
                    Log.w("ftx", "productName = " + productName);
                    mOnViewChangeListener.OnClick(adapter.mDataList.get(position).getProduct().getProductUuid(), COUPON_FLAG);
                }
            }
        });
    }

    /**
     * The empty-state text replaces the list when the adapter's data is null or empty after the
     * update, so passing an empty list shows the placeholder.
     */
    public void setAdapterData(List<LivePopupBean> dataList) {
        adapter.setDataList(dataList);
        if (adapter.mDataList == null || adapter.mDataList.size() == 0) {
            liveCouponRv.setVisibility(View.GONE);
            liveNoCouponText.setVisibility(View.VISIBLE);
        } else {
            liveCouponRv.setVisibility(View.VISIBLE);
            liveNoCouponText.setVisibility(View.GONE);
        }
    }

    /**
     * Refreshes the whole list once if any item's sortNo matches; break stops at the first match,
     * so duplicate sortNo values still cause only one refresh.
     */
    public void setNotifyData(String sortNo) {
        for (LivePopupBean popupBean : adapter.mDataList) {
            if (popupBean.getSortNo().equals(sortNo)) {
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Finishes a cart or buy tap once four replies are counted. With no kept promotions and no
     * accessories it orders directly with no dialog. Otherwise it picks a price and opens the
     * detail dialog, whose confirm callback places the order.
     */
    private void  show(){
        // wait until the product requests have reported back
        if (replyCount<4){
            return;
        }
        if (typeBuy==ItemLiveProductRvAdapter.TYPE_CART){
            // productActivityBean stays null unless promotions were non-empty. When that holds and
            // there are no accessories, there is nothing to pick, so the item goes to the cart
            // directly.
            if (productActivityBean == null && (productBuyOption == null || productBuyOption.accessory == null
                    || productBuyOption.accessory.size() <= 0)){
                presenterProduct.requestAddToCart(productUuid);
                return;
            }
            // Price goes to the member price when it is non-empty, then the retail price, then "".
            // For example, a member price of "" with a retail price of "99" gives "99", and a null
            // price bean gives "".
            String price = "";
            if (prodPriceBean != null && prodPriceBean.getMemberPrice()!=null){
                if (!TextUtils.isEmpty(prodPriceBean.getMemberPrice().getPrice())){
                    price = prodPriceBean.getMemberPrice().getPrice();
                }else  if (prodPriceBean.getRetailPrice()!=null){
                    if (!TextUtils.isEmpty(prodPriceBean.getRetailPrice().getPrice())){
                        price = prodPriceBean.getRetailPrice().getPrice();
                    }
                }
            }else if (prodPriceBean != null && prodPriceBean.getRetailPrice()!=null){
                if (!TextUtils.isEmpty(prodPriceBean.getRetailPrice().getPrice())){
                    price = prodPriceBean.getRetailPrice().getPrice();
                }
            }
            // The callback acts only on an AccessoryPromotion result, sending the chosen
            // accessories and promotions with "false" for the cart flow. The division is "" when
            // no buy options arrived.
            productDetailDialog = ModuleFactory.getInstance().getProductDetailDialog(mContext, o -> {
                if (o instanceof AccessoryPromotion) {
                    presenterProduct.requestAddCartOrBuy(SPUtils.getInstance("sp_user").getString("sp_customerUuid"),
                            productUuid,
                            productBuyOption!= null? productBuyOption.division : "",
                            "false",
                            buyCount, "DEFAULT", ((AccessoryPromotion) o).requestAccessory, ((AccessoryPromotion) o).requestPromotions, "");
                    // After the order is sent, the dialog is closed and the quantity is reset, so
                    // the next product starts at "1".
                    productDetailDialog.dismiss();
                    buyCount = "1";
                }
            }, buyCount, productActivityBean, productBuyOption,defaultImgUrl,price,productName);
            if (productDetailDialog != null) {
                // Precondition: mContext must be an AppCompatActivity, since the dialog needs its
                // support fragment manager.
                productDetailDialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "ProductDetailDialog");
            }
        }else if (typeBuy==ItemLiveProductRvAdapter.TYPE_BUY){
            // Same rule as the cart branch, but the direct path is requestBuyNow, and the dialog
            // below sends "true" to requestAddCartOrBuy.
            if (productActivityBean == null && (productBuyOption == null || productBuyOption.accessory == null
                    || productBuyOption.accessory.size() <= 0)){
                presenterProduct.requestBuyNow(productUuid);
                return;
            }
            String price = "";
            if (prodPriceBean != null && prodPriceBean.getMemberPrice()!=null){
                if (!TextUtils.isEmpty(prodPriceBean.getMemberPrice().getPrice())){
                    price = prodPriceBean.getMemberPrice().getPrice();
                }else  if (prodPriceBean.getRetailPrice()!=null){
                    if (!TextUtils.isEmpty(prodPriceBean.getRetailPrice().getPrice())){
                        price = prodPriceBean.getRetailPrice().getPrice();
                    }
                }
            }else if (prodPriceBean != null && prodPriceBean.getRetailPrice()!=null){
                if (!TextUtils.isEmpty(prodPriceBean.getRetailPrice().getPrice())){
                    price = prodPriceBean.getRetailPrice().getPrice();
                }
            }
            productDetailDialog = ModuleFactory.getInstance().getProductDetailDialog(mContext, o -> {
                if (o instanceof AccessoryPromotion) {
                    presenterProduct.requestAddCartOrBuy(SPUtils.getInstance("sp_user").getString("sp_customerUuid"),
                            productUuid,
                            productBuyOption!= null? productBuyOption.division : "",
                            "true",
                            buyCount, "DEFAULT", ((AccessoryPromotion) o).requestAccessory, ((AccessoryPromotion) o).requestPromotions, "");
                    productDetailDialog.dismiss();
                    buyCount = "1";
                }
            }, buyCount, productActivityBean, productBuyOption,defaultImgUrl,price,productName);
            if (productDetailDialog != null) {
                productDetailDialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "ProductDetailDialog");
            }

        }
    }

    @Override
    public void getProductSku() {
        // Counts as one of the four replies show() waits for, even though no data is kept.
        replyCount++;
        show();
    }

    @Override
    public void baseProductInfoData(BaseProductInfo baseProductInfo) {

    }

    @Override
    public void productCardInfoData(String introduce) {

    }

    @Override
    public void productIntroduceData(String introduce) {

    }

    @Override
    public void productPreviewImagesData(List<ProdBannerBean> imagesList, String videoUrl, String videoCover) {

    }

    @Override
    public void productIsCollectData(boolean isCollect) {

    }

    @Override
    public void minePosition(boolean bol) {

    }

    @Override
    public void productActivities(ProductActivityBean productActivityBean) {
        replyCount++;
        // Keeps the bean only when it has at least one promotion, so in show() a null value means
        // there are no promotions to offer.
        if (productActivityBean!= null && productActivityBean.promotions!= null && productActivityBean.promotions.size()>0) {
            this.productActivityBean = productActivityBean;
        }
        show();
    }

    @Override
    public void productBuyOptions(ProductBuyOption productBuyOption) {
        replyCount++;
        // Stored even when null; show() then treats the product as having no accessories and the
        // division as "".
        this.productBuyOption = productBuyOption;
        show();
    }

    @Override
    public void onRequestFailed(String errorCode, String message) {
        // A failed request still counts as a reply so the tally can reach four, and it calls
        // show() only when it is the fourth reply.
        replyCount++;
        if (replyCount == 4) {
            show();
        }
    }

    @Override
    public void onPriceDataBack(ProdPriceBean productPriceBean, PromotionsBean requestPriceParam) {
        // The price bean may be null; show() then falls back to an empty price string.
        replyCount++;
        this.prodPriceBean = productPriceBean;
        show();
    }

    @Override
    public void onKefuInfoData(String data) {

    }

    @Override
    public void onShareInfoDataBack(ShareInfoBean data) {

    }

    @Override
    public void onCartGoodsCountDataBack(int count) {

    }

    @Override
    public void onRollingTitleDataBack(String rollAvatarUrl, String rollTitle, String rollMode) {

    }

    @Override
    public void onProductDetailDataBack(String viewTag, String title, List<ProdStoryPersonBean> moduleList) {

    }

    @Override
    public void onProdDomesticPurchaseDataBack(String purchaseAddr) {

    }

    @Override
    public void onRecommendNewsDataBack(List<NewsDetailBean> newsList, boolean hasMore) {

    }

    @Override
    public void onIssueNo(String issueNo) {

    }

    @Override
    public void onAddToCollectionResultBack(boolean requestFail, boolean isCollect, String msg) {

    }

    @Override
    public void onAddToCartResultBack(boolean isSuccess, String responseCode, String responseMsg) {
        // When the product state is "2" or "3", checkState shows stateInfo instead of the result.
        // Otherwise a failure toasts the server message or a fixed fallback when that message is
        // empty.
        if (checkState()) return;
        if (!isSuccess) {
            ToastUtil.showToast(TextUtils.isEmpty(responseMsg) ? "加入购物车失败" : responseMsg);
            return;
        }
        ToastUtil.showToast("添加成功，在购物车等你");
    }

    /**
     * On success it opens OrderConfirmActivity with isQuick "true" and the stored customer uuid as
     * extras.
     */
    @Override
    public void onBuyNowResultBack(boolean isSuccess, String responseCode, String responseMsg) {
        if (isSuccess) {
            String customerUuid = SPUtils.getInstance("sp_user").getString("sp_customerUuid");
            String quickUrl = "https://h5.shop.example/order/check?isQuick=true&source=app&from=detail&key="
                    + System.currentTimeMillis() + "&customerUuid=" + customerUuid;
            System.out.println("----------------------------------");
            Intent intent = new Intent(mContext, OrderConfirmActivity.class);
            intent.putExtra("isQuick", "true");
            intent.putExtra("customerUuid", customerUuid);
            mContext.startActivity(intent);
        } else {
            // The blocked-state message takes priority over the failure messages. Response code
            // "800" has its own regional message, and any other code gets a generic one.
            if (checkState()) return;
            if (responseCode.equals("800")) {
                ToastUtil.showToast("该商品在此区域不可售！");
            } else {
                ToastUtil.showToast("立即购买出现异常，请联系管理员");
            }
        }
    }

    @Override
    public void onBannerDataBack(List<ProdBannerBean> imagesList) {

    }

    @Override
    public void onTechStoryDataBack(String targetGroup, String title, List<ProdStoryPersonBean> moduleList) {

    }

    @Override
    public void onBrandStoryDataBack(String targetGroup, String title, List<ProdStoryPersonBean> moduleList) {

    }

    @Override
    public void onProductStoryDataBack(String targetGroup, String title, List<ProdStoryPersonBean> moduleList) {

    }

    @Override
    public void onBuyDataBack(String productUuid) {

    }

    @Override
    public void onSharePostDataBack(String sharePost) {

    }

    @Override
    public void onTitleBarDataBack(List<ProdSummariesBean> summariesList) {

    }

    @Override
    public void onAuthorInfoBack(BaseProductInfo baseProductInfo) {

    }

    @Override
    public void onProductCommentDataBack(CommentList productCommentBean, List<Comment> productComment) {

    }

    @Override
    public void onProductRankDataBack(String tagDesc, String desc) {

    }

    @Override
    public void onLiveInfoDataBack(BaseProductInfo data) {

    }

    @Override
    public void onAllMessageDataBack(int messageNumber) {

    }

    @Override
    public void onCommentTagDataBack(String commentCount, List<ProdClassifitionBean> classifitionList) {

    }

    @Override
    public void onCommentBriefDataBack(List<ProdCommentDetailBean> briefCommentList) {

    }

    @Override
    public void onAllCommentDataBack(ProdCommentBean prodCommentBean, boolean needRefresh) {

    }

    @Override
    public void onCommentUsefulResultBack(boolean isUseful, String msg) {

    }

    @Override
    public void onProductInfoBack(String productName, String tag, String desc, String productNo) {

    }

    @Override
    public void onProductUnavailable(String stateInfo) {

    }

    @Override
    public void onPromteInfoUpdate(ProductPromoteInfo productPromoteInfo) {

    }

    /**
     * Stores the product state and its message for checkState, which the cart and buy result
     * callbacks consult.
     */
    @Override
    public void onState(String state,String stateInfo) {
        this.state = state;
        this.stateInfo = stateInfo;
    }

    @Override
    public void onIsCollectionDataBack(boolean isCollection) {

    }

    @Override
    public void onProductRecommendDataBack(String viewTag, String title, List<ProdRecommendProductBean.RecommendProductDetailBean> productDetailList) {

    }

    /**
     * productFlag is COUPON_FLAG for a row tap, or the adapter's action type for row buttons other
     * than cart and buy.
     */
    public interface OnViewChangeListener {
        void OnClick(String productUuid, int productFlag);
    }

    public void setViewOnChangeListener(OnViewChangeListener listener) {
        this.mOnViewChangeListener = listener;
    }

    /**
     * Returns true, and posts a MessageEventEntity with code EVENT_TO_LOGIN, when the stored customer
     * uuid contains "tourists". Callers stop on true.
     */
    public boolean checkUser(){
        if (SPUtils.getInstance("sp_user").getString("sp_customerUuid").contains("tourists")){
            EventBus.getDefault().post(new MessageEventEntity(true,"",CommonEvent.EVENT_TO_LOGIN));
            return true;
        }else{
            return false;
        }
    }


    /**
     * Returns true and toasts stateInfo only for states "2" and "3"; an empty or null state, or
     * any other value, returns false.
     */
    public boolean checkState(){
        if (!TextUtils.isEmpty(state)){
            switch (state){
                case"2":
                case"3":
                    ToastUtils.showShort(mContext,stateInfo);
                    return true;
            }
        }
        return false;
    }

}
