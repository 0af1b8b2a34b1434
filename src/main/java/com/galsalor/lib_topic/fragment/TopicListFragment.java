/*
 * Shows a paged, pull-to-refresh list of topics and opens a topic's detail screen when a row is
 * tapped. initView sets up the refresh layout and a vertical RecyclerView with its adapter.
 * initData gets the list view model and requests the first page. onListener observes the result
 * map and handles refresh, load-more and item clicks. The fragment and the view model share the
 * page number: the refresh and load-more listeners set it before each request, and the observer
 * reads it to decide whether to replace or append rows. onListener uses the view model created in
 * initData, so initData must run first.
 */
package com.galsalor.lib_topic.fragment;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.MBaseFragment;
import com.galsalor.lib_topic.R;
import com.galsalor.lib_topic.activity.TopicDetailsActivity;
import com.galsalor.lib_topic.adapter.TopicListAdapter;
import com.galsalor.lib_topic.bean.TopicBean;
import com.galsalor.lib_topic.view_model.ITopicListViewModel;
import com.galsalor.lib_topic.view_model.TopicListActivityViewModel;
import com.galsalor.res_topic.databinding.ActivityTopicBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 专题列表页面
 */
public class TopicListFragment extends MBaseFragment<ActivityTopicBinding> {

    /**
     * Created in initData through a ViewModelProvider scoped to this fragment; it also holds the
     * page number that this fragment reads and writes.
     */
    private ITopicListViewModel iTopicListViewModel;
    private TopicListAdapter mAdapter;

    @Override
    protected void initView() {

        // The classic header and footer give the refresh layout its pull-down and pull-up
        // indicators; the listeners set in onListener decide what each gesture loads.
        dataBinding.srlLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        dataBinding.srlLayout.setRefreshFooter(new ClassicsFooter(getContext()));

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dataBinding.rvTopic.setLayoutManager(layoutManager);
        mAdapter = new TopicListAdapter(mContext);
        dataBinding.rvTopic.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // The null check keeps an existing view model if initData runs again, so the page number
        // it holds is not lost.
        if (iTopicListViewModel == null) {
            iTopicListViewModel = new ViewModelProvider(this).get(TopicListActivityViewModel.class);
        }
        // Requests whatever page the view model holds, which is 0 for a new one.
        iTopicListViewModel.requestTopicList();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_topic;
    }

    @Override
    protected void onListener() {
        iTopicListViewModel.getResult().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {

                // Both are called on every result because the observer cannot tell whether a
                // refresh or a load-more triggered it.
                dataBinding.srlLayout.finishLoadMore();
                dataBinding.srlLayout.finishRefresh();
                // The view model always sends a map with exactly one key: "success" with the
                // parsed list, or "fail" with null.
                Map<String, List<TopicBean>> resultMap = (Map<String, List<TopicBean>>) o;
                if (resultMap.containsKey("success")) {
                    // Page 0 means a first load or a pull-to-refresh, so old rows are dropped
                    // before the new page is added; later pages only append.
                    if (iTopicListViewModel.getPageNum() == 0) {
                        mAdapter.clear();
                    }
                    List<TopicBean> resultList = resultMap.get("success");
                    for (int i = 0; i < resultList.size(); i++) {
                        ItemBean itemBean = new ItemBean();
                        itemBean.setObject(resultList.get(i));
                        mAdapter.add(itemBean);
                    }
                    // A page shorter than the 20-item page size is taken as the last one. For
                    // example, if 12 rows come back, load more is turned off and only a refresh
                    // turns it on again. A full page of 20 leaves it on; if nothing follows, the
                    // next page comes back as fail.
                    if (resultList.size() < 20) {
                        dataBinding.srlLayout.setEnableLoadMore(false);
                    }
                } else {
                    // A failure or empty answer on page 0 replaces the list with a single type -1
                    // message row. On a later page it appends a type -2 row after the topics
                    // already loaded and keeps them.
                    if (iTopicListViewModel.getPageNum() == 0) {
                        mAdapter.clear();
                        ItemBean itemBean = new ItemBean();
                        itemBean.setItem_type(-1);
                        itemBean.setObject("暂无专题");
                        mAdapter.add(itemBean);
                    } else {
                        ItemBean itemBean = new ItemBean();
                        itemBean.setItem_type(-2);
                        mAdapter.add(itemBean);
                    }
                    // After any failure, load more stays off until a pull-to-refresh enables it
                    // again.
                    dataBinding.srlLayout.setEnableLoadMore(false);
                }

            }
        });

        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder baseRecyclerViewHolder, int position) {
                        // Rows added from a success result hold a TopicBean as their object; the
                        // placeholder rows open nothing.
                        if (!(mAdapter.getItem(position).getObject() instanceof TopicBean)) return;
                        TopicBean topicBean = (TopicBean) mAdapter.getItem(position).getObject();
                        TopicDetailsActivity.goTopicDetailsActivity(mContext, topicBean.getUuid() ,topicBean.getName());
                    }
                });

        //下拉刷新
        dataBinding.srlLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Going back to page 0 makes the observer clear the list, and load more is
                // re-enabled in case an earlier short or failed page turned it off.
                dataBinding.srlLayout.setEnableLoadMore(true);
                iTopicListViewModel.setPageNum(0);
                iTopicListViewModel.requestTopicList();
            }
        });

        //加载更多
        dataBinding.srlLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // The shared page number is advanced before the request. It stays advanced if that
                // page fails; load more is then disabled, and a refresh sets it back to 0.
                iTopicListViewModel.setPageNum(iTopicListViewModel.getPageNum() + 1);
                iTopicListViewModel.requestTopicList();
            }
        });
    }
}
