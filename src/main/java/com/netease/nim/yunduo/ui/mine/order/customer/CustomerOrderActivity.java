/*
 * Shows a paged list of outgoing customer orders for the order id passed in the intent, with
 * pull-to-refresh and load-more. refreshData resets to page 0 and clears the rows. loadMoreData
 * asks for a later page and sets isLoaddingMore, so the reply handler knows the request came from
 * load-more. CustomerOrderData replaces the rows on page 0, appends them on later pages, and
 * creates the adapter on the first non-empty reply. onResume reloads the list whenever the shared
 * order-list reload flag is set.
 */
package com.netease.nim.yunduo.ui.mine.order.customer;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welvilio.agent.android.engine.external.ActivityInfo;
import com.welvilio.agent.android.engine.external.MethodInfo;
import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.App;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.ui.mine.order.adapter.CustomerOrderAdapter;
import com.netease.nim.yunduo.ui.mine.order.module.CustomerOrderData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerOrderActivity extends BaseActivity implements CustomerContract.view {
    @BindView(R.id.bar_title)
    TextView title;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.order_list)
    RecyclerView orderListRecyclerView;
    @BindView(R.id.nodata_layout)
    LinearLayout noDataLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private CustomerOrderPresenter presenter;
    /**
     * Sent as orderMain with every page request.
     */
    private String orderId = "";
    private List<CustomerOrderData> customerOrderDataList;
    private CustomerOrderAdapter adapter;
    /**
     * Zero-based index of the last page requested.
     */
    private int pageNum = 0;
    /**
     * True while a load-more request is out; the reply and failure handlers use it to decide
     * whether to roll pageNum back.
     */
    private boolean isLoaddingMore = false;

    @Override
    public void doBusiness(Context context) {
        title.setText("客户订单");
        orderListRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
        if (presenter == null){
            presenter = new CustomerOrderPresenter(this);
        }
        // onCreate must run before initView, whose refreshData sends a request through the helper
        // that onCreate creates.
        presenter.onCreate();
        initView();
        Event();
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, CustomerOrderActivity.class);
                finish();
                MethodInfo.onClickEventEnd();
            }
        });
    }
    private void initView(){
        orderId = getIntent().getStringExtra("order_id");
        customerOrderDataList = new ArrayList<>();
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // Loads the first page, and the refresh listener below calls the same method.
        refreshData();
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            refreshData();
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout2 -> {
            // Pages start at 0, so the first load-more asks for page 1. An empty or failed reply
            // rolls pageNum back, so the next load-more asks for the same page again.
            pageNum++;
            loadMoreData(pageNum);
        });
    }
    public void refreshData(){
        pageNum = 0;
        isLoaddingMore = false;
        // Rows are cleared and the adapter notified right away, so the old list disappears before
        // the new reply arrives.
        customerOrderDataList.clear();
        if (adapter != null){
            adapter.notifyDataSetChanged();
        }
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("pageNum", pageNum);
        // Page size is fixed at 20, the same for refresh and load-more.
        stringObjectMap.put("pageSize", 20);
        stringObjectMap.put("orderMain", orderId);
        stringObjectMap.put("type", "OUTPUT");
        stringObjectMap.put("status", "ALL");
        presenter.requestCustomerOrder(stringObjectMap);
    }
    public void loadMoreData(int idx){
        // Set before the request so that a reply or failure can tell load-more apart from refresh.
        isLoaddingMore = true;
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("pageNum", idx);
        stringObjectMap.put("pageSize", 20);
        stringObjectMap.put("orderMain", orderId);
        stringObjectMap.put("type", "OUTPUT");
        stringObjectMap.put("status", "ALL");
        presenter.requestCustomerOrder(stringObjectMap);
    }
    private void Event(){
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, CustomerOrderActivity.class);
                finish();
                MethodInfo.onClickEventEnd();
            }
        });
    }
    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(this.getClass().getName());
        super.onResume();
        // CancelOrderActivity sets this flag after a successful cancel, and this reloads the list
        // from page 0.
        if (App.orderListReload){
            refreshData();
        }
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_customer_order;
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void CustomerOrderData(List<CustomerOrderData> customerOrderData) {
        if (customerOrderData != null){
            // An empty reply stops both indicators and shows the no-data layout when no rows are
            // left. The toast and the page roll-back are only for load-more.
            if (customerOrderData.size() == 0){
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (isLoaddingMore){
                    ToastUtils.showShort(mContext, getResources().getString(R.string.no_more_data));
                    pageNum--;
                }
                isLoaddingMore = false;
                if (customerOrderDataList.isEmpty()){
                    noDataLayout.setVisibility(View.VISIBLE);
                }
                return;
            }
            orderListRecyclerView.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            // A page-0 reply replaces the rows and later pages append. Example: page 0 with 20
            // rows, then page 1 with 5, gives 25 rows.
            if (pageNum == 0){
                customerOrderDataList.clear();
            }
            customerOrderDataList.addAll(customerOrderData);
            // The adapter is built once over the same list object, so later addAll calls only need
            // a notify.
            if (adapter == null){
                adapter = new CustomerOrderAdapter(mContext, customerOrderDataList, false, true);
                orderListRecyclerView.setAdapter(adapter);
            }
            adapter.notifyDataSetChanged();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }
    @Override
    public void requestFail(String msg, String code) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Only a failed load-more rolls the page back; a failed refresh keeps pageNum at 0.
        if (isLoaddingMore){
            pageNum--;
            isLoaddingMore = false;
        }
        ToastUtils.showShort(mContext, msg);
    }
}
