/*
 * Shows the headline news list, with a fixed title, pull-to-refresh and paging. No channel id is
 * given to this view model. The first load is started by autoRefresh in initView and arrives
 * through the refresh listener set in onListener, which calls loadData and then refershList. The
 * observer builds rows like the channel list does: type-2 rows for NewspaperBean items, a -2 end
 * marker and a -1 empty row. The view model's page number, "0" for the first page, chooses between
 * rebuilding the list and appending to it.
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
import com.galsalor.lib_news.databinding.ActivityNewsDefListBinding;
import com.galsalor.lib_news.view_model.NewsDefListActivityViewModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.Map;

public class NewsDefListActivity extends MBaseActivity<ActivityNewsDefListBinding> {

    private NewsAdapter mAdapter;
    private NewsDefListActivityViewModel viewModel;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_news_def_list;
    }

    @Override
    protected void initData() {
        viewModel = new ViewModelProvider(this).get(NewsDefListActivityViewModel.class);
        // The title is set in initData, so the data binding must already exist when initData runs.
        dataBinding.include.tvTitle.setText("新闻头条");
    }

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        dataBinding.homeList.setLayoutManager(manager);

        mAdapter = new NewsAdapter(NewsDefListActivity.this);
        dataBinding.homeList.setAdapter(mAdapter);
        dataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        dataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        dataBinding.refreshLayout.setDisableContentWhenLoading(true);
        // Unlike the channel list, initData sends no request. This autoRefresh drives the refresh
        // listener, and that listener fetches the first page.
        dataBinding.refreshLayout.autoRefresh();
    }

    /**
     * 监听事件
     */
    @Override
    protected void onListener() {
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, int position) {
                // Only type-2 rows hold a NewspaperBean, so taps on end-marker or empty rows are
                // ignored. The news id and the view model's channel id go to the detail screen,
                // which is named by a string.
                if (mAdapter.getItemViewType(position) == 2) {
                    ItemBean item = mAdapter.getItem(position);
                    if (item.getObject() instanceof NewspaperBean) {
                        NewspaperBean newspaperBean = (NewspaperBean) item.getObject();
                        Bundle bundle = new Bundle();
                        bundle.putString("news_id", newspaperBean.getId());
                        bundle.putString("channel_id", viewModel.getChannelId());
                        ARouter.getInstance().jumpActivity("com.galsalor.lib_details.activity.DetailsMainActivity", bundle);
                    }
                }
            }
        });


        viewModel.getNewlist().observe(this, new Observer<Map<String, List<NewspaperBean>>>() {
            @Override
            public void onChanged(Map<String, List<NewspaperBean>> newspaperBeans) {
                dataBinding.refreshLayout.finishLoadMore();
                dataBinding.refreshLayout.finishRefresh();
                // For "0" the adapter is always cleared first. With a page shorter than 20, for
                // example 5 items, the result is 5 rows plus a -2 marker and load-more turned off.
                if (viewModel.getPageNum().equals("0")) {
                    mAdapter.clear();
                    if (newspaperBeans.containsKey("success")) {
                        List<NewspaperBean> list = newspaperBeans.get("success");
                        if (list != null) {
                            for (int i = 0; i < list.size(); i++) {
                                ItemBean itemBean = new ItemBean();
                                itemBean.setItem_type(2);
                                itemBean.setObject(list.get(i));
                                mAdapter.add(itemBean);
                            }
                            if (list.size() < 20) {
                                ItemBean item = new ItemBean();
                                item.setItem_type(-2);
                                mAdapter.add(item);
                                dataBinding.refreshLayout.setEnableLoadMore(false);
                            }
                        } else {
                            //刷新后 无数据
                            ItemBean itemBean = new ItemBean();
                            itemBean.setItem_type(-1);
                            itemBean.setObject("暂无新闻");
                            dataBinding.refreshLayout.setEnableLoadMore(false);
                            mAdapter.add(itemBean);

                        }
                    } else {
                        // A result without "success" also adds a -1 row and stops paging, but this
                        // row has no object set.
                        ItemBean itemBean = new ItemBean();
                        itemBean.setItem_type(-1);
                        dataBinding.refreshLayout.setEnableLoadMore(false);
                        mAdapter.add(itemBean);


                    }
                } else {
                    if (newspaperBeans.containsKey("success")) {
                        List<NewspaperBean> list = newspaperBeans.get("success");
                        // Later pages treat a null list the same as an empty one: at most one -2
                        // marker is added and paging stops.
                        if (list == null || list.isEmpty()) {
                            if (!ItemUtil.isExists(-2, mAdapter.getList())) {
                                ItemBean item = new ItemBean();
                                item.setItem_type(-2);
                                mAdapter.add(item);
                            }
                            dataBinding.refreshLayout.setEnableLoadMore(false);
                            return;
                        }
                        for (int i = 0; i < list.size(); i++) {
                            ItemBean itemBean = new ItemBean();
                            itemBean.setItem_type(2);
                            itemBean.setObject(list.get(i));
                            mAdapter.add(itemBean);
                        }
                        // The same rule of fewer than 20 applies to later pages. For example, 19
                        // items appended still end paging.
                        if (list.size() < 20) {
                            if (!ItemUtil.isExists(-2, mAdapter.getList())) {
                                ItemBean item = new ItemBean();
                                item.setItem_type(-2);
                                mAdapter.add(item);
                            }
                            dataBinding.refreshLayout.setEnableLoadMore(false);

                        }
                    } else {
                        // A failed later load keeps the rows already shown and only ends paging.
                        if (!ItemUtil.isExists(-2, mAdapter.getList())) {
                            ItemBean item = new ItemBean();
                            item.setItem_type(-2);
                            mAdapter.add(item);
                        }
                        dataBinding.refreshLayout.setEnableLoadMore(false);
                    }
                }
            }
        });



        dataBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The page number is not reset here. The observer's rebuild branch depends on
                // refershList leaving getPageNum() at "0".
                dataBinding.refreshLayout.setEnableLoadMore(true);
                loadData();
            }
        });

        dataBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The view model advances the paging. The observer takes the append branch as long
                // as getPageNum() is not "0".
                viewModel.loadMoreList();
            }
        });

        dataBinding.include.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, NewsDefListActivity.class);
                finish();
                MethodInfo.onClickEventEnd();
            }
        });
    }


    /**
     * This is the single place where a refresh turns into a first-page request, and it is used
     * only by the refresh listener.
     */
    private void loadData() {
        viewModel.refershList();
    }


}
