/*
 * Shows a paged list of topics in a pull-to-refresh layout and opens a topic's detail screen when
 * a row is tapped. Refresh resets the view model's page to 0 and load-more advances it, and each
 * then calls requestTopicList. A single result observer appends the rows it receives, clearing the
 * list first on page 0. It switches load-more off once a page comes back short or a request fails.
 * The page number lives in the view model and is read back in the observer to tell a first page
 * from a later one.
 */
package com.galsalor.lib_topic.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.MBaseActivity;
import com.galsalor.lib_topic.R;
import com.galsalor.lib_topic.adapter.TopicListAdapter;
import com.galsalor.lib_topic.bean.TopicBean;
import com.galsalor.lib_topic.view_model.ITopicListViewModel;
import com.galsalor.lib_topic.view_model.TopicListActivityViewModel;
import com.galsalor.res_topic.databinding.ActivityTopicBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class TopicListActivity extends MBaseActivity<ActivityTopicBinding> {
    private ITopicListViewModel iTopicListViewModel;
    private TopicListAdapter mAdapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_topic;
    }

    @Override
    protected void initData() {
        iTopicListViewModel = new ViewModelProvider(this).get(TopicListActivityViewModel.class);
        // autoRefresh triggers the OnRefreshListener set in onListener, which loads page 0.
        dataBinding.srlLayout.autoRefresh();
    }
    @Override
    protected void initView() {
        dataBinding.include.tvTitle.setText("专题");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dataBinding.rvTopic.setLayoutManager(linearLayoutManager);
        mAdapter = new TopicListAdapter(this);
        dataBinding.rvTopic.setAdapter(mAdapter);
    }
    @Override
    protected void onListener() {
        iTopicListViewModel.getResult().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                dataBinding.srlLayout.finishLoadMore();
                dataBinding.srlLayout.finishRefresh();
                Map<String,List<TopicBean>> map= (Map<String, List<TopicBean>>) o;
                if(map.containsKey("success")){
                    // Page 0 replaces the current rows, so a pull-to-refresh does not append
                    // duplicates of rows already shown.
                    if(iTopicListViewModel.getPageNum()==0){
                        mAdapter.clear();
                    }
                    List<TopicBean> topicBeanList = map.get("success");
                    for (int i = 0; i < topicBeanList.size(); i++) {
                        ItemBean newsImageItemBean = new ItemBean();
                        newsImageItemBean.setObject(topicBeanList.get(i));
                        mAdapter.add(newsImageItemBean);
                    }

                    // A page shorter than 20 rows is treated as the last one. For example, 20 rows
                    // keep load-more on, while 7 rows turn it off.
                    if(topicBeanList.size()<20){
                        dataBinding.srlLayout.setEnableLoadMore(false);
                    }
                }else {
                    // On failure, page 0 shows only a placeholder row, while a later page keeps
                    // its rows and gains a footer. In both cases load-more stops.
                    if(iTopicListViewModel.getPageNum()==0){
                        // -1: empty/error placeholder item
                        mAdapter.clear();
                        ItemBean newsErrorItemBean = new ItemBean();
                        newsErrorItemBean.setItem_type(-1);
                        newsErrorItemBean.setObject("暂无专题");
                        mAdapter.add(newsErrorItemBean);
                    }else {
                        // -2: no-more-data footer item
                        ItemBean newsItemBean = new ItemBean();
                        newsItemBean.setItem_type(-2);
                        mAdapter.add(newsItemBean);
                    }
                    dataBinding.srlLayout.setEnableLoadMore(false);
                }
            }
        });
        dataBinding.srlLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Load-more is re-enabled here because an earlier short page or failure may have
                // switched it off.
                dataBinding.srlLayout.setEnableLoadMore(true);
                iTopicListViewModel.setPageNum(0);
                iTopicListViewModel.requestTopicList();
            }
        });
        dataBinding.srlLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // The page is advanced before the request because requestTopicList takes no
                // argument, and the observer reads this same page number back.
                iTopicListViewModel.setPageNum(iTopicListViewModel.getPageNum() + 1);
                iTopicListViewModel.requestTopicList();
            }
        });
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, int position) {
                // Only rows holding a TopicBean open a topic; placeholder rows (a String or
                // nothing) open nothing.
                if (!(mAdapter.getItem(position).getObject() instanceof TopicBean)) return;
                TopicBean topicBean = (TopicBean) mAdapter.getItem(position).getObject();
                TopicDetailsActivity.goTopicDetailsActivity(mContext,topicBean.getUuid(),topicBean.getName());
            }
        });
        dataBinding.include.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, TopicListActivity.class);
                finish();
                MethodInfo.onClickEventEnd();
            }
        });
    }
}
