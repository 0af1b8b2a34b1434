package com.netease.nim.yunduo.ui.mine.order.delivery;

import android.content.Intent;
import android.view.View;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.mine.order.others.OrderRefundActivity;

/**
 * Asks to return goods of one delivery ("order_id" is the delivery's id): the delivered lines with a
 * quantity each (the most by default), a reason and a note; a successful submit closes the screen
 * and has the order lists reload. The exchange button asks for an exchange of the same delivery
 * instead (DeliveryExchangeActivity).
 */
public class ReturnGoodsDetailActivity extends OrderRefundActivity {

    public ReturnGoodsDetailActivity() {
        super("deliveryDataReturn", "deliveryDataSubmit", "returnGoods", "delivery", R.string.return_goods_title, R.array.return_reason);
    }

    @Override
    protected void setUpExchange(View button) {
        button.setOnClickListener(v -> startActivity(new Intent(this, DeliveryExchangeActivity.class)
                .putExtra("order_id", getIntent().getStringExtra("order_id"))));
    }
}
