/*
 * Shows the news of one channel as a list with pull-to-refresh and paging. initData creates
 * NewsActivityViewModel, gives it the channel id from the "channel_key" extra and requests the
 * first page. initView sets the title from the "title" extra and wires NewsAdapter and the refresh
 * layout. onListener observes the view model's result map and wraps each NewspaperBean in a type-2
 * ItemBean. The view model's page number decides the outcome: "0" means results replace the list,
 * anything else means they are appended. onListener uses both mAdapter and viewModel, so it needs
 * initData and initView to have run first.
 */
package com.galsalor.lib_news.activity;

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
import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_common.utils.ItemUtil;
import com.galsalor.lib_news.R;
import com.galsalor.lib_news.adapter.NewsAdapter;
import com.galsalor.lib_news.bean.NewspaperBean;
import com.galsalor.lib_news.databinding.ActivityNewsEsgListBinding;
import com.galsalor.lib_news.view_model.NewsActivityViewModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.Map;

/**
 * 频道列表页面
 */
public class NewsChannelListActivity extends MBaseActivity<ActivityNewsEsgListBinding> {

    private int pageNum = 0;
    private NewsAdapter mAdapter;
    /**
     * Shared by the click handler, the result observer and both refresh listeners. Its page number
     * is the only state that separates a fresh load from a load-more.
     */
    NewsActivityViewModel viewModel;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_news_esg_list;
    }

    @Override
    protected void initData() {
        viewModel = new ViewModelProvider(this).get(NewsActivityViewModel.class);
        viewModel.setChannelId(getIntent().getStringExtra("channel_key"));
        // This first request is sent before onListener registers the observer. LiveData hands its
        // latest value to an observer when it starts observing, so that result still reaches the
        // list.
        viewModel.refershList();
    }

    @Override
    protected void initView() {
        dataBinding.include.tvTitle.setText(getIntent().getStringExtra("title"));
        mAdapter = new NewsAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        dataBinding.rvEsgList.setLayoutManager(manager);
        dataBinding.rvEsgList.setAdapter(mAdapter);

        dataBinding.srlLayout.setRefreshHeader(new ClassicsHeader(mContext));
        dataBinding.srlLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // Blocks touches on the list content while a refresh or load-more is running.
        dataBinding.srlLayout.setDisableContentWhenLoading(true);
    }

    @Override
    protected void onListener() {
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, int position) {
                // Only type-2 rows carry a NewspaperBean. The end marker (-2) and the empty-state
                // row (-1) do nothing when tapped.
                if (mAdapter.getItemViewType(position) == 2) {
                    ItemBean item = mAdapter.getItem(position);
                    if (item.getObject() instanceof NewspaperBean) {
                        NewspaperBean newspaperBean = (NewspaperBean) item.getObject();
                        Bundle bundle = new Bundle();
                        bundle.putString("news_id", newspaperBean.getId());
                        bundle.putString("channel_id", viewModel.getChannelId());
                        // The detail screen is addressed by a class-name string, so renaming that
                        // class breaks this jump without any compile error.
                        ARouter.getInstance().jumpActivity("com.galsalor.lib_details.activity.DetailsMainActivity", bundle);
                    }
                }
            }
        });

        viewModel.getNewlist().observe(this, new Observer<Map<String, List<NewspaperBean>>>() {
            @Override
            public void onChanged(Map<String, List<NewspaperBean>> newspaperBeans) {
                // Both spinners are stopped on every result, because this one observer answers
                // both refreshes and load-mores.
                dataBinding.srlLayout.finishLoadMore();
                dataBinding.srlLayout.finishRefresh();
                // A page number of "0" means the result is the first page, so the adapter is
                // cleared and rebuilt. Any other value means the rows are appended to what is
                // already shown.
                if (viewModel.getPageNum().equals("0")) {
                    if (mAdapter != null) {
                        mAdapter.clear();
                    }
                    //请求成功
                    if (newspaperBeans.containsKey("success")) {
                        List<NewspaperBean> list = newspaperBeans.get("success");
                        if (list != null) {
                            for (int i = 0; i < list.size(); i++) {
                                ItemBean itemBean = new ItemBean();
                                itemBean.setItem_type(2);
                                itemBean.setObject(list.get(i));
                                mAdapter.add(itemBean);
                            }
                            // A page shorter than 20 is taken as the last one. For example, 12
                            // items give 12 type-2 rows plus one type-2 end marker of type -2, and
                            // load-more is turned off.
                            if (list.size()<20){
                                ItemBean item = new ItemBean();
                                item.setItem_type(-2);
                                mAdapter.add(item);
                                dataBinding.srlLayout.setEnableLoadMore(false);
                            }
                        }else {
                            //刷新后 无数据
                            ItemBean itemBean = new ItemBean();
                            // Two cases end here: a "success" key with a null list, and a map
                            // without "success" (below). Both give a single type -1 row carrying
                            // the empty-state text and stop paging.
                            itemBean.setItem_type(-1);
                            itemBean.setObject("暂无新闻");
                            dataBinding.srlLayout.setEnableLoadMore(false);
                            mAdapter.add(itemBean);
                        }
                    } else {
                        //请求失败
                        ItemBean itemBean = new ItemBean();
                        itemBean.setItem_type(-1);
                        itemBean.setObject("暂无新闻");
                        dataBinding.srlLayout.setEnableLoadMore(false);
                        mAdapter.add(itemBean);
                    }
                } else {
                    // On later pages a failure or an empty page never touches the rows already
                    // shown. It only ends paging.
                    if (newspaperBeans.containsKey("success")) {
                        List<NewspaperBean> list = newspaperBeans.get("success");
                        if (list.isEmpty()){
                            // The -2 marker is added only when ItemUtil.isExists does not report
                            // one already in the adapter's list, so repeated end-of-list results
                            // do not stack markers.
                            if (!ItemUtil.isExists(-2, mAdapter.getList())) {
                                ItemBean item = new ItemBean();
                                item.setItem_type(-2);
                                mAdapter.add(item);
                            }
                            dataBinding.srlLayout.setEnableLoadMore(false);
                            // Returns early so that the size check below cannot run on an empty
                            // page.
                            return;
                        }
                        for (int i = 0; i < list.size(); i++) {
                            ItemBean itemBean = new ItemBean();
                            itemBean.setItem_type(2);
                            itemBean.setObject(list.get(i));
                            mAdapter.add(itemBean);
                        }
                        // For example, a later page of 7 items appends 7 rows, then at most one
                        // end marker, and turns off load-more.
                        if (list.size() < 20) {
                            if (!ItemUtil.isExists(-2, mAdapter.getList())) {
                                ItemBean item = new ItemBean();
                                item.setItem_type(-2);
                                mAdapter.add(item);
                            }
                            dataBinding.srlLayout.setEnableLoadMore(false);

                        }
                    } else {
                        // A failed later load ends paging instead of showing an error row, and the
                        // earlier rows stay in place.
                        if (!ItemUtil.isExists(-2, mAdapter.getList())) {
                            ItemBean item = new ItemBean();
                            item.setItem_type(-2);
                            mAdapter.add(item);
                        }
                        dataBinding.srlLayout.setEnableLoadMore(false);
                    }
                }
            }
        });


        dataBinding.srlLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more may have been turned off when the last page arrived. Turning it back
                // on and resetting the page number to 0 sends the next result through the rebuild
                // branch.
                dataBinding.srlLayout.setEnableLoadMore(true);
                viewModel.setPageNum(0);
                viewModel.refershList();
            }
        });
        dataBinding.srlLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The paging state lives in the view model. The observer reads its page number to
                // decide that these rows are appended.
                viewModel.loadMoreList();
            }
        });
        dataBinding.include.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The finish call is wrapped between MethodInfo's enter and end calls for this
                // click.
                MethodInfo.onClickEventEnter(v, NewsChannelListActivity.class);
                finish();
                MethodInfo.onClickEventEnd();
            }
        });
    }

}
