/*
 * doBusiness wires the list, the empty-state view and a DeliveryPresenter; onResume then asks the
 * presenter for the order's deliveries each time the screen returns. The presenter answers through
 * receivedData, which parses the JSON array into deliveries, the list that RecordAdapter reads.
 * Each delivery row builds its own nested list of product lines. orderType, read once from the
 * intent, decides which buttons a row shows and where they lead. Failures are ignored, so the last
 * list stays on screen.
 */
package com.netease.nim.yunduo.ui.mine.order.delivery;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.ui.mine.order.adapter.CustomerOrderProductInfoAdapter;
import com.netease.nim.yunduo.ui.mine.order.module.DeliveryData;
import com.netease.nim.yunduo.ui.mine.order.module.ProductInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The deliveries of an order ("order_id"), for the action "order_type" names. For "received" each
 * delivery offers its product lines to confirm (DeliveryDetailActivity with the line's
 * deliveryMain); for "returnGoods" each delivery offers a return (ReturnGoodsDetailActivity) and
 * an exchange (DeliveryExchangeActivity), both with the delivery's id. Reloaded whenever the
 * screen comes back, so confirmed lines drop out.
 */
public class DeliveryRecordActivity extends BaseActivity implements DeliveryContract.view {

    /**
     * Rows of the outer list; each reply replaces them as a whole.
     */
    private final List<DeliveryData> deliveries = new ArrayList<>();
    private DeliveryPresenter presenter;
    private RecordAdapter adapter;
    private View noDataLayout;
    /**
     * Only "returnGoods" switches the rows to return and exchange; any other or missing value
     * gives the receipt buttons.
     */
    private String orderType;

    @Override
    public int bindLayout() {
        return R.layout.activity_delivery_record;
    }

    @Override
    public void doBusiness(Context mContext) {
        orderType = getIntent().getStringExtra("order_type");
        ((TextView) findViewById(R.id.bar_title)).setText("returnGoods".equals(orderType)
                ? R.string.return_goods_title : R.string.delivery_record_title);
        findViewById(R.id.backBtn).setOnClickListener(v -> finish());
        noDataLayout = findViewById(R.id.nodata_layout);
        RecyclerView list = findViewById(R.id.order_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecordAdapter();
        list.setAdapter(adapter);
        presenter = new DeliveryPresenter(this);
        presenter.onCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Map<String, Object> params = new HashMap<>();
        // A single page is requested, pageNum 0 with pageSize 20; no later page is ever asked for.
        params.put("pageNum", 0);
        params.put("pageSize", 20);
        params.put("orderMain", getIntent().getStringExtra("order_id"));
        // Runs on every resume, so coming back from a receipt, return or exchange screen reloads
        // the list.
        presenter.requestReceived(params);
    }

    @Override
    public void receivedData(String data) {
        // A null or empty string clears the list and shows the empty layout.
        List<DeliveryData> list = data == null || data.isEmpty() ? null : JSON.parseArray(data, DeliveryData.class);
        deliveries.clear();
        if (list != null) {
            deliveries.addAll(list);
        }
        adapter.notifyDataSetChanged();
        noDataLayout.setVisibility(deliveries.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void requestFail(String msg, String code) {
    }

    @Override
    public void onDestroyView() {
        // Guarded so that a second call does nothing; the presenter is released and then dropped.
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }
    }

    private class RecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.delivery_record_item, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            DeliveryData delivery = deliveries.get(position);
            View item = holder.itemView;
            ((TextView) item.findViewById(R.id.code_label)).setText(delivery.getCode());
            ((TextView) item.findViewById(R.id.time)).setText(delivery.getTime());
            ((TextView) item.findViewById(R.id.status_label)).setText(delivery.getStatusLabel());
            RecyclerView products = item.findViewById(R.id.product_info);
            // A fresh layout manager and line adapter are made on each bind, so a recycled row
            // keeps no line listener from the delivery it showed before.
            products.setLayoutManager(new LinearLayoutManager(DeliveryRecordActivity.this));
            // A delivery without product lines gets an empty list, which leaves its receipt button
            // without effect.
            List<ProductInfo> lines = delivery.getProductInfo() == null ? new ArrayList<>() : delivery.getProductInfo();
            CustomerOrderProductInfoAdapter lineAdapter = new CustomerOrderProductInfoAdapter(DeliveryRecordActivity.this, lines, false, true);
            products.setAdapter(lineAdapter);
            TextView action = item.findViewById(R.id.action_btn);
            TextView exchange = item.findViewById(R.id.exchange_btn);
            if ("returnGoods".equals(orderType)) {
                action.setText(R.string.return_goods_title);
                // Both the return and the exchange screens get the delivery's id under the key
                // "order_id", not the order's id.
                action.setOnClickListener(v -> startActivity(new Intent(DeliveryRecordActivity.this,
                        ReturnGoodsDetailActivity.class).putExtra("order_id", delivery.getId())));
                // Visibility is set in both branches because rows are recycled between deliveries.
                exchange.setVisibility(View.VISIBLE);
                exchange.setOnClickListener(v -> startActivity(new Intent(DeliveryRecordActivity.this,
                        DeliveryExchangeActivity.class).putExtra("order_id", delivery.getId())));
            } else {
                action.setText(R.string.confirm_receipt);
                exchange.setVisibility(View.GONE);
                action.setOnClickListener(v -> {
                    // The receipt button opens the first line's delivery: with lines A and B it
                    // uses A's deliveryMain, and B is reached by tapping its own line.
                    if (!lines.isEmpty()) {
                        startActivity(new Intent(DeliveryRecordActivity.this, DeliveryDetailActivity.class)
                                .putExtra("order_id", lines.get(0).getDeliveryMain()));
                    }
                });
                // each line of a shipment is received on its own
                lineAdapter.setOnItemClickListener(i -> startActivity(new Intent(DeliveryRecordActivity.this,
                        DeliveryDetailActivity.class).putExtra("order_id", lines.get(i).getDeliveryMain())));
            }
        }

        @Override
        public int getItemCount() {
            return deliveries.size();
        }
    }
}
