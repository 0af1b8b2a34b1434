/*
 * Base for order-card screens: a subclass fixes the title, query type and endpoint through the
 * constructor and supplies the request parameters. doBusiness builds the list with an
 * OrderListAdapter bound to the orders list. Each onResume posts one request whose reply replaces
 * the list's contents and toggles the no-data view.
 */
package com.netease.nim.yunduo.ui.mine.order;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.ResponseData;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.base.BaseHttpRequest;
import com.netease.nim.yunduo.ui.mine.order.adapter.OrderListAdapter;
import com.netease.nim.yunduo.ui.mine.order.module.OrderItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A screen of order cards (OrderListAdapter of one query type) that one request fills, reloaded
 * whenever the screen comes back.
 */
public abstract class OrderCardsActivity extends BaseActivity {

    /**
     * Handed to the adapter and only cleared and refilled, never reassigned.
     */
    private final List<OrderItem> orders = new ArrayList<>();
    private final int titleRes;
    private final String queryType;
    private final String url;
    private OrderListAdapter adapter;
    private BaseHttpRequest httpRequest;
    private View noDataLayout;

    /**
     * The three values are final and set only here, so a subclass must pass them to super;
     * queryType goes to the adapter unchanged.
     */
    protected OrderCardsActivity(int titleRes, String queryType, String url) {
        this.titleRes = titleRes;
        this.queryType = queryType;
        this.url = url;
    }

    /** What the request sends. */
    protected abstract Map<String, Object> params();

    @Override
    public int bindLayout() {
        return R.layout.activity_check_after_sale;
    }

    @Override
    public void doBusiness(Context mContext) {
        httpRequest = new BaseHttpRequest();
        ((TextView) findViewById(R.id.bar_title)).setText(titleRes);
        findViewById(R.id.backBtn).setOnClickListener(v -> finish());
        noDataLayout = findViewById(R.id.nodata_layout);
        RecyclerView list = findViewById(R.id.order_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderListAdapter(this, orders, queryType, null);
        list.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // params() is called anew on each resume, so its result may differ between loads; this
        // needs doBusiness to have set httpRequest and adapter first.
        httpRequest.sendPostData(url, params(), new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String msg, String code) {
                // Replies after the screen began finishing are dropped; the response code is not
                // checked here.
                if (isFinishing()) {
                    return;
                }
                // A missing response or missing data gives an empty list, which clears the old
                // cards and shows the no-data view.
                List<OrderItem> items = data == null || data.getData() == null ? null : JSON.parseArray(data.getData(), OrderItem.class);
                orders.clear();
                if (items != null) {
                    orders.addAll(items);
                }
                adapter.notifyDataSetChanged();
                noDataLayout.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void requestFail(String msg, String code) {
            }
        });
    }

    @Override
    public void onDestroyView() {
    }
}
