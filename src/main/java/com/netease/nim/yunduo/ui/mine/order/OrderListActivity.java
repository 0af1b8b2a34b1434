/*
 * Screen that shows the orders of one module, whose code and starting tab come from the launching
 * intent. The default view is a tab strip over a ViewPager of OrderFragment pages; submitting a
 * search swaps in a paged list inside the refresh layout. Every request goes through the presenter
 * and comes back through one of the contract callbacks. The loaded titles, the selected position
 * and the badge-count map are shared state, and moduleTitleSelect redraws the whole tab strip from
 * them. Badge counts are reloaded on resume when App.orderListReload is set, on a refresh event
 * from EventBus, and when a fragment posts message 0 to the handler.
 */
package com.netease.nim.yunduo.ui.mine.order;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.welvilio.agent.android.engine.external.ActivityInfo;
import com.welvilio.agent.android.engine.external.MethodInfo;
import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.App;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.MessageEventEntity;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.constants.CommonEvent;
import com.netease.nim.yunduo.ui.home.widget.ViewPagerAdapter;
import com.netease.nim.yunduo.ui.mine.order.adapter.OrderListAdapter;
import com.netease.nim.yunduo.ui.mine.order.detail.OrderDetailActivity;
import com.netease.nim.yunduo.ui.mine.order.fragment.OrderFragment;
import com.netease.nim.yunduo.ui.mine.order.module.OrderItem;
import com.netease.nim.yunduo.ui.mine.order.module.OrderList;
import com.netease.nim.yunduo.ui.mine.order.module.OrderNotice;
import com.netease.nim.yunduo.ui.mine.order.module.OrderTitle;
import com.netease.nim.yunduo.utils.KeyboardUtils;
import com.netease.nim.yunduo.utils.ScreenUtils;
import com.netease.nim.yunduo.utils.view.ClearEditText;
import com.netease.nim.yunduo.view.MyGridLayoutManager;
import com.netease.nim.yunduo.widget.BadgeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListActivity extends BaseActivity implements OrderListContract.view {

    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.bar_title)
    TextView title;
    @BindView(R.id.order_list)
    RecyclerView orderListRecyclerView;
    @BindView(R.id.order_module_tab)
    LinearLayout orderModuleTab;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nodata_layout)
    LinearLayout noDataLayout;
    @BindView(R.id.order_viewpager)
    ViewPager orderViewpager;
    @BindView(R.id.search_key)
    ClearEditText searchKeyEdit;

    private OrderListPreseenter presenter;
    private List<OrderItem> orderItemList;
    private OrderListAdapter orderListAdapter;
    /**
     * Tab code from the intent, used to pick the first tab when titles arrive; it then follows the
     * selected page. Order-list requests send "ALL" instead of this value.
     */
    private String status = "";
    /**
     * Module code from the intent. It keys the title lookup, the title request and the count
     * request.
     */
    private String code = "";
    /**
     * Zero-based page of the search list. Load-more raises it before the request, and a failure
     * during load-more lowers it again.
     */
    private int pageNum = 0;
    /**
     * Set only by loadMoreData. The list and failure callbacks read it to choose between a toast
     * and a page rollback, and then clear it.
     */
    private boolean isLoaddingMore = false;
    private List<OrderTitle> orderTitleList;
    private List<LinearLayout> moduleTitleListLayout;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Notice code mapped to badge count. Entries are overwritten by later results but never
     * removed.
     */
    private Map<String, Integer> orderNoticeMap;
    private String searchKey = "";
    /**
     * Index of the highlighted tab. The page listener reads it to find the page being left.
     */
    private int selectPosition = 0;
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Registers with EventBus first; onDestroyView unregisters. The intent must carry "code",
     * because it is compared with equals further down.
     */
    @Override
    public void doBusiness(Context context) {
        EventBus.getDefault().register(this);
        Map<String, String> mapTitle = ShowOrderInfoUtils
                .convertMapData(mContext.getResources().getStringArray(R.array.module_title));
        status = getIntent().getStringExtra("status");
        code = getIntent().getStringExtra("code");
        title.setText(mapTitle.get(code));
        orderItemList = new ArrayList<>();
        orderTitleList = new ArrayList<>();
        moduleTitleListLayout = new ArrayList<>();
        orderNoticeMap = new HashMap<>();
        // presenter.onCreate must run before any request, because that call creates the HTTP
        // helper the requests use.
        if (presenter == null) {
            presenter = new OrderListPreseenter(this);
        }
        presenter.onCreate();
        orderListRecyclerView.setLayoutManager(new MyGridLayoutManager(mContext, 1));
        Event();
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        // A pull-down refresh restarts the search list from page 0.
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
        // The page number rises before the request. For example, a failed load of page 2 puts
        // pageNum back to 1, so the next pull asks for page 2 again.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            loadMoreData(pageNum);
        });

        // The count and title requests run side by side. If the counts arrive first, the tab
        // redraw loops over the still-empty title list, and the badges appear once the titles come
        // in.
        presenter.requestMessageCountData(code);
        queryTitleData(code);
        // Only the mall module gives the tab strip a 10 px right margin.
        if (code.equals("mall")) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) orderModuleTab.getLayoutParams();
            params.setMargins(0, 0, 10, 0);
            orderModuleTab.setLayoutParams(params);
        }
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName());
        super.onResume();
        // The flag is static and shared. It is cleared only after both reloads have been sent, and
        // reloading the titles rebuilds the whole pager.
        if (App.orderListReload) {
            presenter.requestMessageCountData(code);
            queryTitleData(code);
            App.orderListReload = false;
        }
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    private void queryTitleData(String code) {
        Map<String, Object> mapParam = new HashMap<>();
        mapParam.put("moduleCode", code);
        presenter.requestModuleTitle(mapParam);
    }

    /**
     * Clears the held items before sending the request, and the adapter is told only when the
     * response arrives. Only the search text varies between calls; page size, status, type and
     * query type are fixed.
     */
    public void refreshData() {
        pageNum = 0;
        orderItemList.clear();
        Map<String, Object> mapParam = new HashMap<>();
        mapParam.put("pageNum", pageNum);
        mapParam.put("pageSize", 20);
        mapParam.put("status", "ALL");
        mapParam.put("type", "PURCHASE");
        mapParam.put("search", searchKey);
        mapParam.put("queryType", "1");
        presenter.requestOrderList(mapParam);
    }

    /**
     * Keeps the items already loaded and marks the request as load-more for the callbacks.
     */
    public void loadMoreData(int page) {
        isLoaddingMore = true;
        Map<String, Object> mapParam = new HashMap<>();
        mapParam.put("pageNum", page);
        mapParam.put("pageSize", 20);
        mapParam.put("status", "ALL");
        mapParam.put("type", "PURCHASE");
        mapParam.put("search", searchKey);
        mapParam.put("queryType", "1");
        presenter.requestOrderList(mapParam);
    }

    private void Event() {
        backBtn.setOnClickListener(v -> {
            finish();
        });
        searchKeyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty or blank field brings the tabs back and clears the key; the search
                // list is hidden but not reloaded. Other edits change nothing until a search is
                // submitted.
                if (s.toString().trim().isEmpty()) {
                    orderModuleTab.setVisibility(View.VISIBLE);
                    orderViewpager.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                    searchKey = "";
                }
            }
        });
        // A search action trims the text and hides the tabs and pager, then reloads the list from
        // page 0.
        searchKeyEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchKey = searchKeyEdit.getText().toString().trim();
                KeyboardUtils.hideKeyboard(searchKeyEdit);
                orderModuleTab.setVisibility(View.GONE);
                orderViewpager.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                refreshData();
                return true;
            }
            // Returning false lets other editor actions fall through to their default handling.
            return false;
        });
    }

    /**
     * presenter.onDestroy drops the presenter's reference to this view, so requests still in
     * flight end in a null check instead of reaching this screen.
     */
    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }
        EventBus.getDefault().unregister(this);

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_order_list;
    }

    /**
     * Shared by all three request kinds. It stops both spinners and rolls the page back only when
     * a load-more was pending.
     */
    @Override
    public void requestFail(String msg, String code) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (isLoaddingMore) {
            pageNum--;
            isLoaddingMore = false;
        }
    }

    @Override
    public void orderListData(String result) {
        // A null parse result or a missing list skips straight to stopping the spinners at the
        // end.
        OrderList orderList = JSONObject.parseObject(result, OrderList.class);
        if (orderList != null && orderList.getList() != null) {
            // An empty page stops both spinners, tells the adapter (a refresh emptied the list)
            // and returns. The toast shows only when the empty page came from load-more.
            if (orderList.getList().size() == 0) {
                if (orderListAdapter != null) {
                    orderListAdapter.notifyDataSetChanged();
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (isLoaddingMore) {
                    ToastUtils.showShort(mContext, getResources().getString(R.string.no_more_data));
                }
                isLoaddingMore = false;
                // The no-data view appears only when nothing has been gathered, for example when a
                // refreshed search finds no matches.
                if (orderItemList.isEmpty()) {
                    noDataLayout.setVisibility(View.VISIBLE);
                }
                return;
            }
            orderListRecyclerView.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            // Items are appended to the list the adapter already holds, so one notify is enough to
            // show them.
            orderItemList.addAll(orderList.getList());
            if (orderListAdapter == null) {
                orderListAdapter = new OrderListAdapter(mContext, orderItemList, "1", null);
                orderListRecyclerView.setAdapter(orderListAdapter);
            }
            orderListAdapter.notifyDataSetChanged();
            // The click listener is set again on every non-empty page. It reads the list at click
            // time, so positions match the items that were appended.
            orderListAdapter.setOnItemClickListener(position -> {
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("uuid", orderItemList.get(position).getId());
                intent.putExtra("store_uuid", orderItemList.get(position).getStoreUuid());
                mContext.startActivity(intent);
            });
        }
        isLoaddingMore = false;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Fragments get this handler through newInstance. Message 0 reloads the badge counts and every
     * other value is ignored; the presenter check drops messages that arrive after destroy.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 0) {
                if (presenter != null) {
                    presenter.requestMessageCountData(code);
                }
            }
        }
    };

    /**
     * An empty or null title list returns early and leaves the existing pager and tabs unchanged.
     * Otherwise a new adapter replaces the old one, and the start tab is the last title whose code
     * equals status, or the previous position if none matches.
     */
    @Override
    public void moduleTitleData(List<OrderTitle> orderTitleList) {
        this.orderTitleList = orderTitleList;
        if (this.orderTitleList == null || this.orderTitleList.size() == 0) {
            return;
        }


        if (this.orderTitleList.size() != 0) {
            viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
            for (int i = 0; i < this.orderTitleList.size(); i++) {
                OrderTitle title = this.orderTitleList.get(i);
                if (title.getCode().equals(status)) {
                    selectPosition = i;
                }
                viewPagerAdapter.addItem(OrderFragment.newInstance(title, handler), title.getName());
            }
            orderViewpager.setAdapter(viewPagerAdapter);
            viewPagerAdapter.notifyDataSetChanged();
        }

        // Removing the old listener keeps repeated title loads, such as those from onResume, from
        // stacking listeners.
        if (pageChangeListener != null) {
            orderViewpager.removeOnPageChangeListener(pageChangeListener);
        }
        // The jump to the start tab happens while no listener is attached, so it does not trigger
        // the refresh in onPageSelected.
        orderViewpager.setCurrentItem(selectPosition);
        moduleTitleSelect(selectPosition);
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The refresh goes to the page being left, not the new one. Moving from tab 0 to
                // tab 2 refreshes fragment 0 before selectPosition becomes 2.
                if (selectPosition != i) {
                    OrderFragment fragment = (OrderFragment) viewPagerAdapter.getItem(selectPosition);
                    fragment.refreshData();
                }
                selectPosition = i;
                moduleTitleSelect(i);
                // status follows the chosen tab, so the next title reload selects that tab again.
                status = orderTitleList.get(i).getCode();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        orderViewpager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * A null result is ignored. Codes missing from a response keep the count they had before.
     */
    @Override
    public void messageCountResult(String result) {
        if (result == null) {
            return;
        }
        List<OrderNotice> counts = JSONArray.parseArray(result, OrderNotice.class);
        for (OrderNotice notice : counts) {
            orderNoticeMap.put(notice.getCode(), notice.getValue());
        }
        moduleTitleSelect(selectPosition);
    }

    /**
     * Throws away and rebuilds every tab view on each call. Each tab gets an equal width share, so
     * 1080 px over 4 titles gives 270 px each, and integer division leaves any remainder unused.
     */
    public void moduleTitleSelect(int selectPosision) {
        orderModuleTab.removeAllViews();
        if (orderTitleList == null) {
            return;
        }
        for (int i = 0; i < orderTitleList.size(); i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.order_module_title, null);
            LinearLayout moduleTitleLayout = view.findViewById(R.id.module_title_layout);
            // The cast requires the parent of module_title_layout in order_module_title to be a
            // LinearLayout.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)moduleTitleLayout.getLayoutParams();
            int width = ScreenUtils.getScreenWidth(mContext)/orderTitleList.size();
            lp.width = width;
            moduleTitleLayout.setLayoutParams(lp);
            TextView title = view.findViewById(R.id.module_title);
            TextView indicator = view.findViewById(R.id.indicator);
            title.setText(orderTitleList.get(i).getName());
            // Both states use 13sp text; only the colour and the indicator show which tab is
            // selected.
            if (i == selectPosision) {
                title.setTextSize(13f);
                title.setTextColor(getResources().getColor(R.color.black_33));
                indicator.setVisibility(View.VISIBLE);
            } else {
                title.setTextSize(13f);
                title.setTextColor(getResources().getColor(R.color.black_9));
                indicator.setVisibility(View.GONE);
            }
            // Badges are added only for codes found in the count map. The map fills in
            // asynchronously, so a tab can be drawn first without a badge.
            if (orderNoticeMap.containsKey(orderTitleList.get(i).getCode())) {
                BadgeView badgeView = new BadgeView(mContext);
                badgeView.setBadgeMargin(0,2,2,0);
                badgeView.setTargetView(moduleTitleLayout);
                badgeView.setBadgeCount(orderNoticeMap.get(orderTitleList.get(i).getCode()));
            }
            orderModuleTab.addView(view);
            final int finalI = i;
            // A click redraws the strip and then moves the pager. When the page actually changes,
            // onPageSelected redraws the strip again.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, OrderListActivity.class);
                    moduleTitleSelect(finalI);
                    orderViewpager.setCurrentItem(finalI);
                    MethodInfo.onClickEventEnd();
                }
            });
        }
    }

    /**
     * Runs on the main thread. Only EVENT_REFRESH_ORDER reloads the counts, and every other event
     * type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(MessageEventEntity mEvent) {
        // order notice counts changed
        if (mEvent.getType() == CommonEvent.EVENT_REFRESH_ORDER) {
            presenter.requestMessageCountData(code);
        }
    }
}
