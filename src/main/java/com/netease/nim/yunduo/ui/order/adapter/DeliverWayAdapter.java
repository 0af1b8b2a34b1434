/*
 * Lists delivery options as PayModeBean rows and keeps exactly one option selected once the user
 * taps a name. An item whose value is "EXPRESS" shows the freight passed to the constructor. Every
 * other item shows its own label and, if present, the first pickup point. Selection is stored in
 * each bean's isSelect field, and the whole list is redrawn after each change.
 */
package com.netease.nim.yunduo.ui.order.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.order.bean.OrderConfirmData;
import com.netease.nim.yunduo.ui.order.bean.PayModeBean;

import java.util.List;

/**
 * 配送方式
 */
public class DeliverWayAdapter extends BaseQuickAdapter<PayModeBean, BaseViewHolder> {

    /**
     * Freight text is shown as given, with no formatting; "8.00" becomes "快递 ¥ 8.00".
     */
    private String freight;
    /**
     * Pickup points shared by every non-express row; the adapter only reads the first entry.
     */
    private List<OrderConfirmData.Store.ProductInfo.Self> selfList;

    public DeliverWayAdapter(@Nullable List<PayModeBean> data, String freight, List<OrderConfirmData.Store.ProductInfo.Self> selfList) {
        super(R.layout.item_deliver_way, data);
        this.freight = freight;
        this.selfList = selfList;
    }

    @Override
    protected void convert(BaseViewHolder helper, PayModeBean item) {
        TextView deliverName = helper.getView(R.id.deliver_name);
        CheckBox deliverSlect = helper.getView(R.id.deliver_select);
        ConstraintLayout selfLayout = helper.getView(R.id.self_layout);
        TextView selfName = helper.getView(R.id.self_name);
        TextView selfAddress = helper.getView(R.id.self_address);
        // Calling equals on the literal keeps a null value from throwing; a null value falls into
        // the pickup branch.
        if ("EXPRESS".equals(item.value)) {
            deliverName.setText("快递 ¥ " + freight);
            selfLayout.setVisibility(View.GONE);
        } else {
            // Only the first pickup point is shown. If the list is null or empty, only the label is
            // shown and the pickup layout is hidden.
            if (selfList != null && selfList.size() > 0) {
                selfLayout.setVisibility(View.VISIBLE);
                OrderConfirmData.Store.ProductInfo.Self self = selfList.get(0);
                selfName.setText(self.name);
                selfAddress.setText(self.address);
                deliverName.setText(item.label);
            } else {
                selfLayout.setVisibility(View.GONE);
                deliverName.setText(item.label);
            }
        }
        // The box only mirrors isSelect. It has no listener here, so tapping the name text is what
        // changes the selection.
        deliverSlect.setChecked(item.isSelect);
        deliverName.setOnClickListener(v -> {
            // Clearing every item first and then marking the tapped one leaves exactly one
            // selected. For example, with two options where the second is selected, tapping the
            // first leaves only the first selected.
            for (PayModeBean datum : getData()) {
                datum.isSelect = false;
            }
            item.isSelect = true;
            // A full refresh is needed because the previously selected row, possibly off screen,
            // must also redraw with its checkbox cleared.
            notifyDataSetChanged();
        });
    }
}
