/*
 * Binds the products of one cart group and turns each user action into a CartPresenter request.
 * Checking a box updates the bean and asks for a selection refresh. Tapping the options text asks
 * for buy options. Minus and plus ask for a new quantity. The adapter never changes a count
 * itself, so the displayed number only changes when the row is bound again.
 */
package com.netease.nim.yunduo.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.yunduo.App;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.cart.ProductDetailBean;
import com.netease.nim.yunduo.cartentity.BaseCartEntity;
import com.netease.nim.yunduo.fragment.shoppingnet.CartPresenter;

import java.util.List;

/**
 * The products of one cart group: check box, picture, name, chosen options (tap to change them)
 * and price, with minus / count / plus unless the group's quantity is the set's.
 */
public class ShoppingCartGoodAdapter extends BaseQuickAdapter<ProductDetailBean, BaseViewHolder> {

    /**
     * Fallback group id, used for products whose own getGroupId is empty.
     */
    private final String groupId;
    private final CartPresenter cartPresenter;
    /**
     * Read in convert; setShowCount does not redraw by itself.
     */
    private boolean showCount = true;

    public ShoppingCartGoodAdapter(String groupId, @Nullable List<ProductDetailBean> data, CartPresenter cartPresenter) {
        super(R.layout.item_shopping_cart_good, data);
        this.groupId = groupId;
        this.cartPresenter = cartPresenter;
    }

    public void setShowCount(boolean showCount) {
        this.showCount = showCount;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailBean item) {
        Glide.with(mContext).load(item.getProductImg()).into((ImageView) helper.getView(R.id.good_img));
        helper.setText(R.id.good_name, item.getProductName());
        helper.setText(R.id.good_specs, item.getSpecs());
        helper.setText(R.id.good_price, item.getPrice());
        String itemGroupId = TextUtils.isEmpty(item.getGroupId()) ? groupId : item.getGroupId();

        CheckBox check = helper.getView(R.id.good_check);
        // The listener is cleared first so that setChecked on a recycled box does not fire the
        // previous item's listener and request a selection on its behalf.
        check.setOnCheckedChangeListener((buttonView, isChecked) -> {
        });
        check.setChecked(item.isChecked());
        check.setOnCheckedChangeListener((buttonView, isChecked) -> {
            item.setChecked(isChecked);
            // The bean is changed before the selection request is made.
            BaseCartEntity.requestSelection(cartPresenter);
        });

        // itemGroupId is captured at bind time. App.customerUuid is read when the tap happens.
        helper.getView(R.id.good_specs).setOnClickListener(v -> cartPresenter.requestGetBugOptions(itemGroupId,
                item.getProductId(), item.getProductImg(), item.getPrice(), item.getProductName(), App.customerUuid));

        // Example: "3" gives 3, " 2 " gives 2 after trim, and "" or "abc" gives 1.
        int count = quantity(item.getQuantity());
        helper.getView(R.id.good_count_container).setVisibility(showCount ? View.VISIBLE : View.GONE);
        helper.setText(R.id.good_count, String.valueOf(count));
        // Minus is disabled at a count of 1 or less, and the click handler checks again. A count
        // of 2 sends "1"; a count of 1 sends nothing.
        helper.getView(R.id.good_minus).setEnabled(count > 1);
        helper.getView(R.id.good_minus).setOnClickListener(v -> {
            if (count > 1) {
                cartPresenter.requestProductNumberChange(itemGroupId, item.getProductId(), String.valueOf(count - 1));
            }
        });
        // No upper limit is applied in this adapter; a count of 5 sends "6".
        helper.getView(R.id.good_plus).setOnClickListener(v ->
                cartPresenter.requestProductNumberChange(itemGroupId, item.getProductId(), String.valueOf(count + 1)));
    }

    /**
     * Parses the quantity text, treating empty or non-numeric input as 1. A parsed "0" or a
     * negative value is returned as is, which disables the minus button.
     */
    private static int quantity(String quantity) {
        if (TextUtils.isEmpty(quantity)) {
            return 1;
        }
        try {
            return Integer.parseInt(quantity.trim());
        } catch (NumberFormatException e) {
            return 1;
        }
    }
}
