/*
 * Shows one order's logistics records as a paged list. The order id and the bar title are read
 * from intent extras. Pull-to-refresh clears the list and asks for page 0 again, and load-more
 * bumps pageNum and asks for the next page. Each reply arrives through logisticsListData, which
 * appends to the one list the adapter holds. The flag isLoaddingMore marks a reply as coming from
 * a load-more: only then does an empty page show a toast, and only then does a failure roll
 * pageNum back.
 */
package com.netease.nim.yunduo.ui.mine.order.logistics;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.ui.mine.order.adapter.LogisticsItemAdapter;
import com.netease.nim.yunduo.ui.mine.order.module.LogisticsListData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckLogisticsActivity extends BaseActivity implements CheckLogisticsContract.view {

    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.bar_title)
    TextView title;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nodata_layout)
    LinearLayout noDataLayout;
    @BindView(R.id.order_list)
    RecyclerView orderListRecyclerView;
    /**
     * Created once in initView and handed to the adapter as the same instance, so clear and addAll
     * here change what the adapter shows after a notify.
     */
    private List<LogisticsListData> logisticsListDataList;
    private LogisticsItemAdapter logisticsItemAdapter;
    private CheckLogisticsPresenter presenter;
    /**
     * Zero-based page index sent as pageNum; starting from a refresh, two load-mores take it to 2.
     */
    private int pageNum = 0;
    private boolean isLoaddingMore = false;

    @Override
    public int bindLayout() {
        return R.layout.activity_check_logistics;
    }

    @Override
    public void doBusiness(Context context) {
        initView();
        Event();
    }

    /**
     * The presenter must be created and its onCreate called before refreshData, because the
     * request needs the presenter's http client.
     */
    private void initView() {
        title.setText(getIntent().getStringExtra("title_str"));
        logisticsListDataList = new ArrayList<>();
        if (presenter == null) {
            presenter = new CheckLogisticsPresenter(this);
        }
        presenter.onCreate();
        orderListRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);

        refreshData();

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The counter is advanced before the request so the request uses the new page;
            // requestFail undoes it if the page does not load.
            pageNum += 1;
            loadMoreData(pageNum);
        });
    }

    public void refreshData() {
        pageNum = 0;
        isLoaddingMore = false;
        // Rows are cleared and the adapter notified before the new request, so stale rows
        // disappear at once; on the first call no adapter exists yet.
        logisticsListDataList.clear();
        if (logisticsItemAdapter != null) {
            logisticsItemAdapter.notifyDataSetChanged();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        // Page size is fixed at 20 in both refresh and load-more, so pageNum and this size
        // together select which records come back.
        map.put("pageSize", 20);
        map.put("orderMain", getIntent().getStringExtra("order_id"));
        presenter.requestLogisticsList(map);
    }

    public void loadMoreData(int pageNumber) {
        isLoaddingMore = true;
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNumber);
        map.put("pageSize", 20);
        map.put("orderMain", getIntent().getStringExtra("order_id"));
        presenter.requestLogisticsList(map);
    }


    private void Event() {
        backBtn.setOnClickListener(view -> {
            MethodInfo.onClickEventEnter(view, CheckLogisticsActivity.class);
            finish();
            MethodInfo.onClickEventEnd();
        });
    }

    @Override
    public void logisticsListData(List<LogisticsListData> data) {
        if (data != null) {
            // An empty page ends both spinners. The toast shows only for load-more, and the empty
            // layout shows only if nothing has been loaded so far, so a load-more past the end
            // keeps the rows already on screen.
            if (data.size() == 0) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (isLoaddingMore) {
                    ToastUtils.showShort(mContext, getResources().getString(R.string.no_more_data));
                }
                isLoaddingMore = false;
                if (logisticsListDataList.isEmpty()) {
                    noDataLayout.setVisibility(View.VISIBLE);
                }
                return;
            }
            orderListRecyclerView.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            logisticsListDataList.addAll(data);
            // The adapter is built on the first non-empty page and reused after that; later pages
            // only need a notify because the list is shared.
            if (logisticsItemAdapter == null) {
                logisticsItemAdapter = new LogisticsItemAdapter(mContext, logisticsListDataList);
                orderListRecyclerView.setAdapter(logisticsItemAdapter);
            }
            logisticsItemAdapter.notifyDataSetChanged();
        }
        // Also reached when the parsed list is null, so the spinners stop even when there is
        // nothing to show.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void requestFail(String msg, String code) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Undoes the increment from the load-more listener: if pageNum was 3 and loading failed,
        // it goes back to 2, so the next load-more asks for page 3 again. A failed refresh leaves
        // pageNum at 0.
        if (isLoaddingMore) {
            pageNum -= 1;
            isLoaddingMore = false;
        }
    }

    @Override
    public void onDestroyView() {

    }
}
