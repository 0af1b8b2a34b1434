/*
 * Fills one card of the recommended-products list from its bean and makes the card open that
 * product; the three views are looked up once, when the holder is made, and reused on each bind.
 */
package com.netease.nim.yunduo.ui.product;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.product.ProdRecommendProductBean;
import com.netease.nim.yunduo.utils.ImageUtils;
import com.netease.nim.yunduo.utils.view.superRv.SuperRcvAdapter;
import com.netease.nim.yunduo.utils.view.superRv.SuperRcvHolder;

import java.util.List;

/**
 * A recommended product card on the product details (layout item_img_desc_text): picture, name
 * and price; a tap opens that product's details.
 */
public class ProductRecommendHolder extends SuperRcvHolder<ProdRecommendProductBean.RecommendProductDetailBean> {

    public enum ITEM_TYPE {
        WHITE, HOT_SALES, CATEGORY_CLASS, NEW_GOOD_RECOMMEND, RELATE_PRODUCT
    }

    private final Context context;
    private final ITEM_TYPE type;
    private final ImageView pic;
    private final TextView desc;
    private final TextView price;

    public ProductRecommendHolder(Context context, ITEM_TYPE type, View itemView) {
        super(itemView);
        this.context = context;
        this.type = type;
        pic = itemView.findViewById(R.id.rl_idt_pic);
        desc = itemView.findViewById(R.id.tv_idt_desc);
        price = itemView.findViewById(R.id.tv_idt_text1);
    }

    @Override
    public void assignDatasAndEvents(Activity activity, ProdRecommendProductBean.RecommendProductDetailBean data, int position,
                                     boolean isLast, boolean flag, List datas, SuperRcvAdapter adapter) {
        ImageUtils.setNormalImage(context, data.getImgUrl(), pic);
        desc.setText(data.getName());
        // An empty or missing price leaves the text blank instead of a lone currency sign; a price
        // of "99" shows "￥99".
        price.setText(TextUtils.isEmpty(data.getPrice()) ? "" : "￥" + data.getPrice());
        // The listener is set again on each bind, replacing the one from the card's earlier data,
        // so a reused card opens the product it now shows; the image URL, uuid and detail type are
        // passed in that order.
        itemView.setOnClickListener(v -> ProductDetailActivity.startProductDetailActivity(context, data.getImgUrl(),
                data.getProductUuid(), data.getDetailType()));
    }
}
