/*
 * Shows a depth-report list: a banner row at the top followed by report rows, with pull-to-refresh
 * and load-more driven by DepthReportActivityViewModel. initData creates the view model and sets
 * the title. initView sets up the list with a placeholder banner row, requests banners and starts
 * a refresh. onListener connects the LiveData observers and the refresh callbacks. Refresh and
 * load-more only call the view model, and their results come back through getResult, where a page
 * number of "0" marks a refresh. Tapping a report row opens the details screen with that report's
 * id.
 */
package com.galsalor.lib_depth_report.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.MBaseActivity;
import com.galsalor.lib_common.constants.AppConstants;
import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_common.utils.ItemUtil;
import com.galsalor.lib_depth_report.R;
import com.galsalor.lib_depth_report.adapter.DepthReportAdapter;
import com.galsalor.lib_depth_report.bean.DepthBannerBean;
import com.galsalor.lib_depth_report.bean.DepthReportBean;
import com.galsalor.lib_depth_report.view_model.DepthReportActivityViewModel;
import com.galsalor.res_depth_report.databinding.ActivityDepthReportBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DepthReportActivity extends MBaseActivity<ActivityDepthReportBinding> {

    private String title;

    private DepthReportAdapter mAdapter;

    private DepthReportActivityViewModel viewModel;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_depth_report;
    }

    @Override
    protected void initData() {
        // Scoped to this activity through ViewModelProvider. initView and onListener both use this
        // field, so they depend on initData having set it.
        viewModel = new ViewModelProvider(this).get(DepthReportActivityViewModel.class);
        title = getIntent().getStringExtra("title");
        dataBinding.include.tvTitle.setText(title);
    }

    @Override
    protected void initView() {
        // 列表布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dataBinding.rvDepthReportList.setLayoutManager(linearLayoutManager);
        // 初始化适配器
        mAdapter = new DepthReportAdapter(mContext);
        dataBinding.rvDepthReportList.setAdapter(mAdapter);

        // A placeholder banner row holding one empty bean is added before any report rows. This
        // gives the banner observer a row to find and update.
        ItemBean itemBean = new ItemBean();
        itemBean.setItem_type(AppConstants.HOME_DEPTH_BANNER);
        // 轮播图
        List<DepthBannerBean> list = new ArrayList<>();
        list.add(new DepthBannerBean("", ""));
        itemBean.setObject(list);
        mAdapter.add(itemBean);
        // Banners are requested only here. A later pull-to-refresh reloads only the report list.
        viewModel.apiDepthBanner();
        // 上拉加载、下拉刷新
        dataBinding.srlLayout.setRefreshHeader(new ClassicsHeader(this));
        dataBinding.srlLayout.setRefreshFooter(new ClassicsFooter(this));
        // 开始下拉刷新
        dataBinding.srlLayout.autoRefresh();
    }

    @Override
    protected void onListener() {
        // 请求banner数据结果监听
        viewModel.getBanner().observe(this, new Observer<Map<String, List<DepthBannerBean>>>() {
            @Override
            public void onChanged(Map<String, List<DepthBannerBean>> stringListMap) {
                // Only the "success" entry is acted on, and any other key is ignored.
                if (stringListMap.containsKey("success")) {
                    List<DepthBannerBean> banners = stringListMap.get("success");
                    // An empty result returns early and leaves the placeholder banner in place.
                    if (banners.isEmpty()) {
                        return;
                    }
                    // The banner row is found by its item type rather than assumed to be at
                    // position 0.
                    int index = ItemUtil.getIndex(AppConstants.HOME_DEPTH_BANNER, mAdapter.getList());
                    // 刷新banner数据
                    ItemBean itemBean = mAdapter.getItem(index);
                    itemBean.setObject(banners);
                    mAdapter.notifyItemChanged(index);
                }
            }
        });

        // 请求列表数据结果监听
        viewModel.getResult().observe(this, new Observer<Map<String, List<DepthReportBean>>>() {
            @Override
            public void onChanged(Map<String, List<DepthReportBean>> stringListMap) {
                // A page number of "0" means this is the answer to a refresh, so the refresh
                // indicator is closed. Any other value is handled as a load-more answer.
                if (viewModel.getPageNum().equals("0")) {
                    // 完成刷新
                    dataBinding.srlLayout.finishRefresh();
                    // 刷新
                    if (stringListMap.containsKey("success")&&!stringListMap.get("success").isEmpty()) {
                        // Each report is wrapped in a content ItemBean and appended after the
                        // banner row.
                        List<DepthReportBean> tempList = stringListMap.get("success");
                        for (int i = 0; i < tempList.size(); i++) {
                            ItemBean item = new ItemBean();
                            item.setItem_type(AppConstants.HOME_DEPTH_CONTENT);
                            item.setObject(tempList.get(i));
                            mAdapter.add(item);
                        }
                        // Fewer than 20 rows counts as the last page. A refresh returning 13
                        // reports adds the no-data row and turns load-more off, while one
                        // returning exactly 20 leaves load-more on.
                        if (tempList.size()<20){
                            ItemBean item = new ItemBean();
                            item.setItem_type(AppConstants.NO_DATA_TYPE);
                            mAdapter.add(item);
                            // 无更多数据关闭加载更多
                            dataBinding.srlLayout.setEnableLoadMore(false);
                        }
                    } else {
                        // 无数据禁止加载更多
                        if (!ItemUtil.isExists(AppConstants.EMPTY_TYPE,mAdapter.getList())) {
                            // The empty row is added only if none exists, so repeated empty
                            // refreshes don't add the message twice.
                            ItemBean item = new ItemBean();
                            item.setItem_type(AppConstants.EMPTY_TYPE);
                            item.setObject("暂无深度报告");
                            mAdapter.add(item);
                        }
                        // 无更多数据关闭加载更多
                        dataBinding.srlLayout.setEnableLoadMore(false);
                        return;
                    }
                }else {
                    // 完成加载更多
                    dataBinding.srlLayout.finishLoadMore();
                    // finishLoadMore runs before any result check, so the footer indicator stops
                    // even when the page is empty.
                    if (stringListMap.containsKey("success")&&!stringListMap.get("success").isEmpty()) {
                        List<DepthReportBean> tempList = stringListMap.get("success");
                        for (int i = 0; i < tempList.size(); i++) {
                            ItemBean item = new ItemBean();
                            item.setItem_type(AppConstants.HOME_DEPTH_CONTENT);
                            item.setObject(tempList.get(i));
                            mAdapter.add(item);
                        }
                        // The isExists check keeps the no-data row unique across several short
                        // pages.
                        if (tempList.size()<20 && !ItemUtil.isExists(AppConstants.NO_DATA_TYPE,mAdapter.getList())){
                            ItemBean item = new ItemBean();
                            item.setItem_type(AppConstants.NO_DATA_TYPE);
                            mAdapter.add(item);
                            // 无更多数据关闭加载更多
                            dataBinding.srlLayout.setEnableLoadMore(false);
                        }
                    } else {
                        // 无数据禁止加载更多
                        if (!ItemUtil.isExists(AppConstants.NO_DATA_TYPE,mAdapter.getList())) {
                            // Unlike an empty refresh, an empty load-more page shows its message
                            // in a no-data row, not an empty row.
                            ItemBean item = new ItemBean();
                            item.setItem_type(AppConstants.NO_DATA_TYPE);
                            item.setObject("暂无深度报告");
                            mAdapter.add(item);
                        }
                        // 无更多数据关闭加载更多
                        dataBinding.srlLayout.setEnableLoadMore(false);
                        return;
                    }
                }
            }
        });
        // 内部条目点击事件监听
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, int position) {
                // Only content rows navigate, and taps on the banner, empty or no-data rows are
                // ignored. Content rows always hold a DepthReportBean, as built in the result
                // observer, which the cast below depends on.
                if (mAdapter.getItemViewType(position) == AppConstants.HOME_DEPTH_CONTENT) {
                    Bundle bundle = new Bundle();
                    bundle.putString("news_id", ((DepthReportBean) mAdapter.getItem(position).getObject()).getId());
                    // The details screen is named by its class-name string and gets the report id
                    // under the "news_id" key.
                    ARouter.getInstance().jumpActivity("com.galsalor.lib_details.activity.DetailsMainActivity", bundle);
                }
            }
        });
        // 刷新列表监听
        dataBinding.srlLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more is turned back on because an earlier short or empty page may have
                // turned it off.
                dataBinding.srlLayout.setEnableLoadMore(true);
                // The adapter list is passed to ItemUtil.clearOthersList with the banner type
                // before the first page is requested again.
                ItemUtil.clearOthersList(AppConstants.HOME_DEPTH_BANNER,mAdapter.getList());
                // 刷新列表数据
                viewModel.apiRefershDepthList();
            }
        });
        // 加载更多列表监听
        dataBinding.srlLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // 加载更多数据
                viewModel.apiLoadDepthList();
            }
        });
        dataBinding.include.btnBack.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // finish() runs between the MethodInfo enter and end calls, both given the clicked
                // view and this activity's class.
                MethodInfo.onClickEventEnter(view,DepthReportActivity.class);
                finish();
                MethodInfo.onClickEventEnd();
            }
        });
    }
}
