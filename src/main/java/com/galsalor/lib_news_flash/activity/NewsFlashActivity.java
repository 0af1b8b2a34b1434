/*
 * Shows a paged, pull-to-refresh list of news-flash items grouped by publish day, and opens a
 * details screen when a news row is tapped. initView sets up the header and list, then asks
 * viewMolde for page 0. The observer in onListener turns each result map into adapter rows. The
 * refresh and load-more listeners change pageNum and re-request. pageNum and groupDate are shared
 * by these callbacks and carry state from one page to the next, so the day grouping continues
 * across pages.
 */
package com.galsalor.lib_news_flash.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.MBaseActivity;
import com.galsalor.lib_common.constants.AppConstants;
import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_common.utils.DateFormatUtils;
import com.galsalor.lib_news_flash.R;
import com.galsalor.lib_news_flash.adapter.NewsFlashAdapter;
import com.galsalor.lib_news_flash.bean.NewsFlashListBean;
import com.galsalor.lib_news_flash.view_model.NewsFlashActivityViewMolde;
import com.liyj.res_news_flash.databinding.ActivityNewsFlashBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.Map;

/**
 *   Title: NewsFlashActivity
 */
public class NewsFlashActivity extends MBaseActivity<ActivityNewsFlashBinding> {

    /**
     * Issues the page requests and publishes their outcome through getResult(), so initView
     * depends on the instance that initData creates.
     */
    NewsFlashActivityViewMolde viewMolde;
    private NewsFlashAdapter newsFlashAdapter;

    /**
     * Zero-based index of the page last requested: load more raises it, refresh resets it, and a
     * failed result for a later page rolls it back.
     */
    private int pageNum = 0;
    /**
     * Date of the last row added, compared with each new item to decide where a day group starts,
     * and cleared on refresh.
     */
    String groupDate;
    @Override
    protected int getLayoutRes() {
        return R.layout.activity_news_flash;
    }

    @Override
    protected void initData() {
        // ViewModelProvider scoped to this activity returns the same view model while the
        // activity's owner scope lives.
        viewMolde = new ViewModelProvider(this).get(NewsFlashActivityViewMolde.class);
    }

    @Override
    protected void initView() {
        //设置头部
        initHeader();

        initRecyclerView();

        //请求数据
        viewMolde.requestNewsFlashList(pageNum);
    }

    private void initRecyclerView() {
        //设置recycleview
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        dataBinding.rvNewsList.setLayoutManager(layoutManager);

        newsFlashAdapter = new NewsFlashAdapter(mContext);
        dataBinding.rvNewsList.setAdapter(newsFlashAdapter);

        newsFlashAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, int position) {

                // Type 0 marks a news row, and empty or no-more-data rows carry no
                // NewsFlashListBean, so clicks on them do nothing.
                if (newsFlashAdapter.getItemViewType(position) == 0) {
                    ItemBean itemBean = newsFlashAdapter.getItem(position);
                    NewsFlashListBean listBean = (NewsFlashListBean) itemBean.getObject();
                    Bundle bundle = new Bundle();
                    // The details activity is reached by its class name string through the router,
                    // with the article uuid under the key news_id.
                    bundle.putString("news_id", listBean.getArticleUuid());
                    ARouter.getInstance().jumpActivity("com.galsalor.lib_details.activity.DetailsMainActivity", bundle);
                }
            }
        });
    }

    private void initHeader() {
        // Hides the menu, divider and title of the shared header, so only the back button stays
        // visible.
        dataBinding.include.ivMenu.setVisibility(View.GONE);
        dataBinding.include.line.setVisibility(View.GONE);
        dataBinding.include.tvTitle.setVisibility(View.GONE);
    }

    @Override
    protected void onListener() {
        viewMolde.getResult().observe(this, new Observer<Map<String, List<NewsFlashListBean>>>() {
            @Override
            public void onChanged(Map<String, List<NewsFlashListBean>> stringListMap) {
                // Both spinners are stopped on every result, because the same observer handles
                // results from refresh and from load more.
                dataBinding.refreshLayout.finishRefresh();
                dataBinding.refreshLayout.finishLoadMore();

                // The outcome is signalled by key: "success" holds the page's items, and any other
                // map counts as a failed request.
                if (stringListMap.containsKey("success")) {
                    List<NewsFlashListBean> reslut = stringListMap.get("success");
                    // An empty first page shows a single empty-state row, while later empty pages
                    // fall to the loop below.
                    if (pageNum == 0 && (reslut == null || reslut.size() == 0)) {
                        ItemBean item = new ItemBean();
                        item.setItem_type(AppConstants.EMPTY_TYPE);
                        newsFlashAdapter.add(item);
                    } else {
                        for (NewsFlashListBean listBean : reslut) {

                            ItemBean item = new ItemBean();
                            // Trace for items dated A, A, B on a fresh list: the first A gets
                            // Frist true because groupDate is null, the second A gets false, and B
                            // gets true, so only the first row of each day shows its date card.
                            if (groupDate == null) {
                                listBean.setFrist(true);
                                groupDate = DateFormatUtils.toDate(listBean.getPublishTimeStr());
                            } else if (!groupDate.equals(DateFormatUtils.toDate(listBean.getPublishTimeStr()))) {
                                listBean.setFrist(true);
                                groupDate = DateFormatUtils.toDate(listBean.getPublishTimeStr());
                            } else {
                                listBean.setFrist(false);
                            }

                            item.setObject(listBean);
                            newsFlashAdapter.add(item);
                        }

                        // Fewer than 20 items is taken as the last page: a "no more data" row is
                        // added and load more is disabled until a refresh turns it back on.
                        if (reslut.size() < 20) {
                            ItemBean item = new ItemBean();
                            item.setItem_type(AppConstants.NO_DATA_TYPE);
                            item.setObject("暂无更多数据");
                            newsFlashAdapter.add(item);
                            dataBinding.refreshLayout.setEnableLoadMore(false);
                        }
                    }
                } else if (pageNum > 0) {
                    // Undoes the increment from onLoadMore, so the next load more asks for the
                    // same page again. Page 0 is never lowered below zero.
                    pageNum--;
                }

            }
        });

        //设置上下拉刷新的接口
        dataBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //清空所有的数据
                newsFlashAdapter.clear();
                // Clearing groupDate makes the first item of the reloaded page 0 open a new group
                // with its date card shown.
                groupDate = null;
                dataBinding.refreshLayout.setEnableLoadMore(true);
                pageNum = 0;
                viewMolde.requestNewsFlashList(pageNum);
            }
        });
        dataBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request, and the observer lowers it again if the
                // request fails.
                pageNum++;
                viewMolde.requestNewsFlashList(pageNum);
            }
        });
        dataBinding.include.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, NewsFlashActivity.class);
                finish();
                MethodInfo.onClickEventEnd();
            }
        });

    }

}
