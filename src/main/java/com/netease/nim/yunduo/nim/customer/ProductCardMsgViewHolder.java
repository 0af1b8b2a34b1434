/*
 * Shows a product-card chat message and opens the product when tapped. bindContentView first
 * blanks the name, price and image views and the stored ids. It then parses the message's raw
 * attachment string as a ProductCard and fills the views. onItemClick later uses the ids that the
 * bind stored. Exceptions during binding are caught and printed, which leaves whatever was set
 * before the failure.
 */
package com.netease.nim.yunduo.nim.customer;

import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jhzl.common.entity.ProductCard;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.product.ProductDetailActivity;
import com.netease.nim.yunduo.utils.ImageUtils;
import com.netease.nim.yunduo.utils.html5.GoToH5PageUtils;

/**
 * 实现自定义消息的显示
 */
public class ProductCardMsgViewHolder extends MsgViewHolderBase{

    private ImageView productImage;
    private TextView productName;
    private TextView productPrice;

    /**
     * Kept from the last successful bind for onItemClick. Each bind clears them first, so a
     * bind that returns early leaves them null.
     */
    private String productUuid;
    private String orgUuid;

    public ProductCardMsgViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        productImage = (ImageView) findViewById(R.id.product_image);
        productName = (TextView) findViewById(R.id.product_name);
        productPrice = (TextView) findViewById(R.id.product_price);
    }

    @Override
    public void bindContentView() {
        // Clearing before any early return stops a reused holder from showing or opening the
        // previous message's product.
        productUuid = null;
        orgUuid = null;
        if(productName != null){
            productName.setText("");
        }
        if(productPrice != null){
            productPrice.setText("");
        }
        if(productImage != null){
            productImage.setImageDrawable(null);
        }
        try {
            // With no message, the views stay blank.
            if(message != null){
                String cardJson = message.getAttachStr();
                if(cardJson == null || cardJson.isEmpty()){
                    return;
                }

                // A string that is not a JSON object throws here and ends the bind through the
                // catch.
                JSONObject jsonObject = JSONObject.parseObject(message.getAttachStr());
                // Payloads that carry "accountId" are not product cards and leave the views
                // cleared.
                if (jsonObject.containsKey("accountId")){
                    // not a product card
                    return;
                }

                ProductCard card = JSON.parseObject(message.getAttachStr(), ProductCard.class);
                // A card without an id is neither shown nor stored, so a click does nothing.
                if(card.getId() == null) return;

                productUuid  = card.getId();
                orgUuid = card.getOrgUuid();

                if(productName != null){
                    productName.setText(card.getName());
                }

                if(productPrice != null){
                    // Currency and price are joined with no separator; for example, "¥" and "99"
                    // give "¥99".
                    productPrice.setText(card.getCurrency() + card.getMarketprice());
                }

                if(productImage != null){
                    ImageUtils.setRoundCornerImage(context, card.getImageurl(), productImage);
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onItemClick() {
        // The base handling runs first, and a product page opens only when the last bind stored an
        // id.
        super.onItemClick();
        if(productUuid == null){
            return;
        }
        // A null or empty orgUuid opens the in-app product detail screen. Otherwise a web store
        // page is built with the product id in the path and orgUuid as a query parameter, and it
        // is opened through GoToH5PageUtils.
        if(orgUuid == null || orgUuid.isEmpty()){
            ProductDetailActivity.startProductDetailActivity(context, productUuid);
        }else{
            String url = "https://shop.example/prdapi/front/supplierStore/toStoreProduct/" + productUuid + "?orgType=300&orgUuid=" + orgUuid;
            GoToH5PageUtils.startWithReferer(context, url, "1");
        }
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_customer_message_layout;
    }

    @Override
    protected int rightBackground() {
        return R.drawable.bg_corner_white_6;
    }

}
