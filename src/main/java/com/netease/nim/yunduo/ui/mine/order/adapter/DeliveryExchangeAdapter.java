package com.netease.nim.yunduo.ui.mine.order.adapter;

import android.content.Context;
import android.os.Handler;

import com.netease.nim.yunduo.ui.mine.order.module.ExchangeDetail;

import java.util.List;

/** The delivered lines that can be exchanged: the quantity to exchange goes from 0 up to aXchgQty. */
public class DeliveryExchangeAdapter extends QuantityLineAdapter<ExchangeDetail> {

    public DeliveryExchangeAdapter(Context context, List<ExchangeDetail> lines, Handler handler) {
        super(context, lines, handler);
    }

    @Override
    protected int quantity(ExchangeDetail line) {
        return line.getQuantity();
    }

    @Override
    protected void setQuantity(ExchangeDetail line, int quantity) {
        line.setQuantity(quantity);
    }

    @Override
    protected int most(ExchangeDetail line) {
        return line.getaXchgQty();
    }
}
