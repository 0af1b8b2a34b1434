package com.netease.nim.yunduo.ui.mine.order.adapter;

import android.content.Context;
import android.os.Handler;

import com.netease.nim.yunduo.ui.mine.order.module.CancelOrderInfo;

import java.util.List;

/**
 * The lines of an order to cancel: the quantity to cancel (aCancelQty) goes from 0 up to the line's
 * maxQty, or up to the quantity the server offered when it sent no maximum.
 */
public class CancelOrderAdapter extends QuantityLineAdapter<CancelOrderInfo> {

    public CancelOrderAdapter(Context context, List<CancelOrderInfo> lines, Handler handler) {
        super(context, lines, handler);
        for (CancelOrderInfo line : lines) {
            if (line.getMaxQty() <= 0) {
                line.setMaxQty(line.getaCancelQty());
            }
        }
    }

    @Override
    protected int quantity(CancelOrderInfo line) {
        return line.getaCancelQty();
    }

    @Override
    protected void setQuantity(CancelOrderInfo line, int quantity) {
        line.setaCancelQty(quantity);
    }

    @Override
    protected int most(CancelOrderInfo line) {
        return line.getMaxQty();
    }
}
