package com.netease.nim.yunduo.ui.mine.order.aftersale;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.mine.order.OrderCardsActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The after-sale orders (refunds, returns, exchanges) of one order ("order_id"), as order cards;
 * a tap opens the after-sale order's details. Reloaded whenever the screen comes back.
 */
public class CheckAfterSaleActivity extends OrderCardsActivity {

    public CheckAfterSaleActivity() {
        super(R.string.check_after_sale_title, "2", "https://shop.example/prdapi/user/center/v0/listCheckAfterSale/app");
    }

    @Override
    protected Map<String, Object> params() {
        Map<String, Object> params = new HashMap<>();
        params.put("orderMain", getIntent().getStringExtra("order_id"));
        return params;
    }
}
