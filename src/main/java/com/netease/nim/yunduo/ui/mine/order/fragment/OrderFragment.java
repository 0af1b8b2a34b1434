/*
 * Shows one tab of the user's purchase orders as a paged list with pull-to-refresh and load-more.
 * Requests go through the presenter, and orderListData appends each page to a list shared with the
 * adapter. Row actions come back through a local Handler: what 1 cancels an order, and what 2 or 3
 * fetches delivery records. receivedData then chooses which delivery screen to open. pageNum and
 * isLoaddingMore work together, so a failed load-more rolls the page index back.
 */
package com.netease.nim.yunduo.ui.mine.order.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galsalor.lib_common.utils.ToastUtils;
import com.example.customview.widget.TipViewUtils;
import com.kaopiz.kprogresshud.AlertViewUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.MessageEventEntity;
import com.netease.nim.yunduo.base.BaseFragment;
import com.netease.nim.yunduo.constants.CommonEvent;
import com.netease.nim.yunduo.ui.mine.order.adapter.OrderListAdapter;
import com.netease.nim.yunduo.ui.mine.order.delivery.DeliveryDetailActivity;
import com.netease.nim.yunduo.ui.mine.order.delivery.DeliveryRecordActivity;
import com.netease.nim.yunduo.ui.mine.order.delivery.ReturnGoodsDetailActivity;
import com.netease.nim.yunduo.ui.mine.order.module.DeliveryData;
import com.netease.nim.yunduo.ui.mine.order.module.OrderItem;
import com.netease.nim.yunduo.ui.mine.order.module.OrderList;
import com.netease.nim.yunduo.ui.mine.order.module.OrderTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OrderFragment extends BaseFragment implements OrderContract.view {

    @BindView(R.id.order_list_fra)
    RecyclerView orderListRecyclerView;

    /**
     * Static, so every instance shares the handler passed to the latest newInstance call. Each
     * pull-to-refresh sends it an empty message with what 0.
     */
    private static Handler messageHandler;

    private String status;
    private Context mContext;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private OrderPreseenter presenter;

    /**
     * Zero-based page index sent as pageNum. It is reset by refreshData, raised before each
     * load-more, and lowered again if that load fails.
     */
    private int pageNum = 0;
    /**
     * True while a load-more request is pending. It decides whether an empty page shows a "no more
     * data" toast and whether a failure rolls back pageNum.
     */
    private boolean isLoaddingMore = false;

    private List<OrderItem> orderItemList;

    private KProgressHUD kProgressHUD;
    private OrderListAdapter orderListAdapter;

    @BindView(R.id.nodata_layout)
    LinearLayout noDataLayout;

    private String queryType;

    /**
     * Set from a row's message before requestData runs, then read in receivedData to pick the
     * target screen. Both keep the values from the latest click.
     */
    private String orderType = "";
    private String orderMainId = "";

    /**
     * While true, touches on the list are swallowed so the user cannot scroll or tap rows during a
     * refresh.
     */
    private boolean mIsRefreshing = false;

    /**
     * Passed to the adapter so rows can report actions. For what 1, obj is the order id to cancel.
     * For what 2 or 3, obj is a JSONObject with order_type and order_id. Any other what is
     * ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {

            switch (msg.what) {
                case 1:
                    // The presenter is null after DetoryViewAndThing, so a late row message does
                    // nothing.
                    if (presenter == null) return;
                    AlertViewUtils.loadingShow(kProgressHUD, "提交中请稍后...");
                    presenter.cancelOrder(msg.obj.toString());
                    break;
                case 2:
                case 3:
                    JSONObject json = (JSONObject) msg.obj;
                    orderType = json.getString("order_type");
                    requestData(json.getString("order_id"));
                    break;
            }
        }
    };

    /**
     * The tab's code and query type travel in the arguments bundle, which initView reads back. The
     * handler goes into the static field instead of the bundle.
     */
    public static OrderFragment newInstance(OrderTitle title, Handler mHandler) {
        OrderFragment orderFragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putCharSequence("status", title.getCode());
        bundle.putCharSequence("queryType", title.getQueryType());
        orderFragment.setArguments(bundle);
        messageHandler = mHandler;
        return orderFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_order_fragment;
    }


    @Override
    public void initView(View view, Bundle savedInstanceState) {

        mContext = getContext();
        kProgressHUD = KProgressHUD.create(mContext);
        orderItemList = new ArrayList<>();

        // Returning true consumes the event while a refresh is running.
        orderListRecyclerView.setOnTouchListener((v, event) -> {
            if (mIsRefreshing) {
                return true;
            }
            return false;
        });

        // A grid with one span lays rows out as a single column.
        orderListRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Both keys are always written by newInstance; an instance built another way keeps
            // null status and queryType.
            status = bundle.getCharSequence("status").toString();
            queryType = bundle.getCharSequence("queryType").toString();
        }
        if (presenter == null) {
            presenter = new OrderPreseenter(this);
        }

        presenter.onCreate();

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);

        // The first page loads as soon as the view is set up, before any refresh gesture.
        refreshData();

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mIsRefreshing = true;
            messageHandler.sendEmptyMessage(0);
            refreshData();
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page index is raised before the request. If it fails, requestFail lowers it, so
            // the next load-more asks for the same page again.
            pageNum++;
            loadMoreData(pageNum);
        });
    }

    /**
     * Starts again from page 0 and clears the shared list. Notifying the adapter at once removes
     * stale rows before the new page arrives.
     */
    public void refreshData() {
        pageNum = 0;

        if (orderItemList != null) {
            orderItemList.clear();
        } else {
            orderItemList = new ArrayList<>();
        }

        if (orderListAdapter != null) {
            orderListAdapter.notifyDataSetChanged();
        }

        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", 20);
        params.put("status", status);
        params.put("type", "PURCHASE");
        params.put("search", "");
        params.put("queryType", queryType);

        // Skips the request once the presenter has been destroyed; the list stays cleared.
        if (presenter == null) return;
        presenter.requestOrderList(params);
    }

    /**
     * Same query as refreshData, but the list is not cleared, so the returned page is appended.
     */
    public void loadMoreData(int pageNum) {
        isLoaddingMore = true;
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", 20);
        params.put("status", status);
        params.put("type", "PURCHASE");
        params.put("search", "");
        params.put("queryType", queryType);

        presenter.requestOrderList(params);
    }

    /**
     * Stores the id first because receivedData needs it when it opens the delivery record list.
     * Only the order id and paging are sent.
     */
    public void requestData(String orderMainId) {

        this.orderMainId = orderMainId;

        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", 0);
        params.put("pageSize", 20);
        params.put("orderMain", orderMainId);

        presenter.requestReceived(params);
    }

    /**
     * Destroys and drops the presenter so responses still in flight no longer reach this fragment.
     */
    @Override
    public void DetoryViewAndThing() {
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }
    }

    @Override
    public void orderListData(String data) {

        // Cleared on every response, even when the view is gone, so touches are not left blocked.
        mIsRefreshing = false;

        // The views may already be released; in that case the page is dropped.
        if (orderListRecyclerView == null) return;

        OrderList orderList = JSONObject.parseObject(data, OrderList.class);
        if (orderList != null && orderList.getList() != null) {
            // An empty page ends both spinners. It shows the toast only for a load-more, and shows
            // the empty-state layout only if nothing has loaded so far.
            if (orderList.getList().size() == 0) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                if (isLoaddingMore) {
                    ToastUtils.showShort(mContext, getResources().getString(R.string.no_more_data));
                }
                isLoaddingMore = false;

                if (orderItemList.isEmpty()) {
                    noDataLayout.setVisibility(View.VISIBLE);
                }
                return;
            } else {
                orderListRecyclerView.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
                isLoaddingMore = false;
            }

            // The list is the same object the adapter holds, so appending here plus
            // notifyDataSetChanged updates the rows.
            orderItemList.addAll(orderList.getList());

            //发送商品触达事件
            sendMessageBuyProduct(orderList.getList().get(0));

            // The adapter is created on the first non-empty page and reused after that, which
            // keeps the scroll position across pages.
            if (orderListAdapter == null) {
                orderListAdapter = new OrderListAdapter(mContext, orderItemList, queryType, handler);
                orderListRecyclerView.setAdapter(orderListAdapter);
                orderListRecyclerView.setItemViewCacheSize(100);
            }
            orderListAdapter.notifyDataSetChanged();
        }

        // Also reached when the data does not parse into a list, so the spinners always stop.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * 第一次加载的第一个数据商品名称
     */
    private void sendMessageBuyProduct(OrderItem orderItem) {

        // Fires only on the first page of the WAIT_DELIVERY tab, and uses the first product of the
        // first order. Later pages never post the event.
        if (pageNum == 0 && status.equals("WAIT_DELIVERY")) {
            if (orderItem != null && orderItem.getProductInfo() != null && orderItem.getProductInfo().size() > 0) {
                EventBus.getDefault().post(
                        new MessageEventEntity(true, orderItem.getProductInfo().get(0).getProductName(), CommonEvent.LIVE_BUY_PRODUCT));

            }
        }

    }

    @Override
    public void requestFail(String msg, String code) {
        mIsRefreshing = false;
        // Example: pageNum is 2 when a load-more fails; it drops back to 1, and the next load-more
        // requests page 2 again. A failed refresh leaves pageNum at 0.
        if (isLoaddingMore) {
            pageNum--;
            isLoaddingMore = false;
        }
        AlertViewUtils.loadingDismiss(kProgressHUD);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void cancelOrderData(String data) {
        // After a successful cancel, the list reloads from page 0 and an order-refresh event is
        // posted so other order screens reload too.
        AlertViewUtils.loadingDismiss(kProgressHUD);
        TipViewUtils.showSuccess(mContext, "操作成功！");
        refreshData();
        EventBus.getDefault().post(new MessageEventEntity(true, null, CommonEvent.EVENT_REFRESH_ORDER));
    }

    @Override
    public void receivedData(String data) {

        // An empty response opens no screen.
        if (data == null || data.isEmpty()) return;

        List<DeliveryData> deliveryDatas = JSONArray.parseArray(data, DeliveryData.class);
        if (deliveryDatas == null || deliveryDatas.size() == 0) return;

        // Routing: one record holding exactly one product opens a single detail screen. More than
        // one record opens the record list. One record with several products opens the return
        // detail or, for received, the record list. An orderType other than returnGoods or
        // received opens nothing.
        if (deliveryDatas.size() == 1 && deliveryDatas.get(0).getProductInfo().size() == 1) {
            switch (orderType) {
                case "returnGoods":
                    Intent returnGoodsDetailIntent = new Intent(mContext, ReturnGoodsDetailActivity.class);
                    // Return details are keyed by the delivery record's own id.
                    returnGoodsDetailIntent.putExtra("order_id", deliveryDatas.get(0).getId());
                    startActivity(returnGoodsDetailIntent);

                    break;
                case "received":
                    Intent deliveryDetailIntent = new Intent(mContext, DeliveryDetailActivity.class);
                    // Delivery details are keyed by the product's deliveryMain value, not by the
                    // record id.
                    deliveryDetailIntent.putExtra("order_id", deliveryDatas.get(0).getProductInfo().get(0).getDeliveryMain());
                    startActivity(deliveryDetailIntent);

                    break;
            }
        } else if (deliveryDatas.size() > 1) {
            Intent intent = new Intent(mContext, DeliveryRecordActivity.class);
            // The record list reloads by the order id that requestData saved, together with the
            // order type.
            intent.putExtra("order_id", orderMainId);
            intent.putExtra("order_type", orderType);
            startActivity(intent);
        } else {
            switch (orderType) {
                case "returnGoods":
                    Intent returnGoodsDetailIntent = new Intent(mContext, ReturnGoodsDetailActivity.class);
                    returnGoodsDetailIntent.putExtra("order_id", deliveryDatas.get(0).getId());
                    startActivity(returnGoodsDetailIntent);

                    break;
                case "received":
                    Intent intent = new Intent(mContext, DeliveryRecordActivity.class);
                    intent.putExtra("order_id", orderMainId);
                    intent.putExtra("order_type", orderType);
                    startActivity(intent);

                    break;
            }
        }
    }
}
