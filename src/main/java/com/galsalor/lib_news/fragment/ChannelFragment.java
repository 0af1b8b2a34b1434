/*
 * Shows one news channel as a pull-to-refresh list built from typed rows in a NewsAdapter.
 * createChannelFragment stores the channel id, name and recommend type as arguments, and initData
 * copies them into a NewsActivityViewModel. initView reads that view model, so initData must have
 * run first; it seeds placeholder header rows and starts a refresh. Observers registered in
 * onListener then replace, insert or remove header rows by item type as each view model stream
 * reports. The news-list observer rebuilds or appends article rows page by page, while the refresh
 * and load-more listeners call back into the view model.
 */
package com.galsalor.lib_news.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.MBaseFragment;
import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.provider.api.IAuthorService;
import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_common.utils.ItemUtil;
import com.galsalor.lib_news.R;
import com.galsalor.lib_news.adapter.NewsAdapter;
import com.galsalor.lib_news.bean.AmbassadorResult;
import com.galsalor.lib_news.bean.IndexBean;
import com.galsalor.lib_news.bean.NewBannerBean;
import com.galsalor.lib_news.bean.NewsFlashBean;
import com.galsalor.lib_news.bean.NewspaperBean;
import com.galsalor.lib_news.view_model.NewsActivityViewModel;
import com.galsalor.res_news.databinding.FragmentChannelBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChannelFragment extends MBaseFragment<FragmentChannelBinding> {
    /**
     * Scoped to this fragment through ViewModelProvider(this) in initData, and null before that
     * runs.
     */
    NewsActivityViewModel viewModel;
    private NewsAdapter mAdapter;
    /**
     *   0:轮播图
     *   1: 快讯
     *   2: 全图文，每条新闻
     *   3： 新闻快讯
     *   5: 推荐作家
     *   -1：暂无新闻
     */
    Map<Integer, Integer> map;

    /**
     * Builds the fragment with its channel arguments; the keys channel_key, channelName and
     * recommededType must match the ones read back in initData. A recommend type of 0 gives the
     * flash and news-flash header rows, -1 gives only the banner, and any other value gives the
     * recommended-writers row.
     */
    public static ChannelFragment createChannelFragment(String channel_id, String channel_name, int mRecommededType) {
        ChannelFragment fragment = new ChannelFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channel_key", channel_id);
        bundle.putString("channelName", channel_name);
        bundle.putInt("recommededType", mRecommededType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        dataBinding.homeList.setLayoutManager(lm);
        // onListener dereferences mAdapter, so it needs initView to have run first.
        mAdapter = new NewsAdapter(getActivity());
        dataBinding.homeList.setAdapter(mAdapter);

        dataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        dataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        dataBinding.refreshLayout.setDisableContentWhenLoading(true);
        {//banner占位
            // The banner row is seeded with one blank NewBannerBean so it has a list to render
            // before the banner stream delivers. The banner observer later finds this row by type
            // 0 and swaps in the real list.
            ItemBean item1 = new ItemBean();
            item1.setItem_type(0);
            NewBannerBean bannerBean=new NewBannerBean();
            bannerBean.setImage("");
            bannerBean.setTitle("");
            List<NewBannerBean> bannerList = new ArrayList<>();
            bannerList.add(bannerBean);
            item1.setObject(bannerList);
            mAdapter.add(item1);
        }
        // These placeholder rows are added without data objects. Their observers fill them, or
        // remove them when a stream reports no items or no success entry.
        if(viewModel.getmRecommededType()==0){
            {//快讯占位
                ItemBean item2 = new ItemBean();
                item2.setItem_type(1);
                mAdapter.add(item2);
            }

            {//新闻快讯占位
                ItemBean item4 = new ItemBean();
                item4.setItem_type(3);
                mAdapter.add(item4);
            }
        }else if(viewModel.getmRecommededType()!=-1){
            {//推荐作家
                ItemBean item = new ItemBean();
                item.setItem_type(5);
                mAdapter.add(item);
            }
        }

        // autoRefresh drives the refresh header, whose listener (set in onListener) resets the
        // page to 0 and asks the view model for data. That data then feeds the observers.
        dataBinding.refreshLayout.autoRefresh();
    }

    @Override
    protected void initData() {
        // This must run before initView, which reads the view model's recommend type.
        viewModel = new ViewModelProvider(this).get(NewsActivityViewModel.class);
        if (getArguments() != null) {
            viewModel.setChannelId(getArguments().getString("channel_key"));
            viewModel.setChannelName(getArguments().getString("channelName"));
            // Without arguments, the view model keeps its own defaults. With arguments but no
            // recommededType key, -1 is used, which leaves only the banner header.
            viewModel.setmRecommededType(getArguments().getInt("recommededType", -1));
        }
        // Keys 0, 1, 3 and 5 are the header row types this fragment creates. The map is passed to
        // ItemUtil.clearOthersList before a first page of articles is laid out.
        map = new HashMap<>();
        map.put(0, 0);
        map.put(1, 1);
        map.put(3, 3);
        map.put(5, 5);
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_channel;
    }

    @Override
    protected void onListener() {

        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder viewHolder, int position) {
                // Only type 2 rows open the details screen; type 4 rows, which the list observer
                // uses for mediaType "0", get no action here. The instanceof check skips rows
                // whose object is not a NewspaperBean.
                if(mAdapter.getItemViewType(position)==2){//新闻列表
                    ItemBean item = mAdapter.getItem(position);
                    if(item.getObject() instanceof NewspaperBean) {
                        NewspaperBean bean = (NewspaperBean) item.getObject();
                        // 跳转详情
                        Bundle bundle = new Bundle();
                        bundle.putString("news_id", bean.getId());
                        bundle.putString("channel_id", viewModel.getChannelId());
                        // The target activity is named by a class string, with news_id and
                        // channel_id in the bundle.
                        ARouter.getInstance().jumpActivity("com.galsalor.lib_details.activity.DetailsMainActivity", bundle);
                    }
                }else if(mAdapter.getItemViewType(position)==5){//推荐作家列表
                    // Recommend type 1 opens the author list with "111" and type 2 opens it with
                    // "222"; any other type leaves the writers row without a click action.
                    if(viewModel.getmRecommededType()==1){//理财
                        JGServiceFactory.getInstance().getService(IAuthorService.class).startAuthorListActivity(mContext,"1","111");
                    }else if(viewModel.getmRecommededType()==2){//作家
                        JGServiceFactory.getInstance().getService(IAuthorService.class).startAuthorListActivity(mContext,"1","222");
                    }
                }
            }
        });

        viewModel.getBanner().observe(getViewLifecycleOwner(), new Observer<Map<String, List<NewBannerBean>>>() {
            @Override
            public void onChanged(Map<String, List<NewBannerBean>> stringListMap) {
                // Only a success entry updates the banner. The row is found by type 0, which
                // relies on the placeholder seeded in initView.
                if (stringListMap.containsKey("success")) {
                    List<NewBannerBean> list = stringListMap.get("success");
                    int index = ItemUtil.getIndex(0, mAdapter.getList());
                    mAdapter.getItem(index).setObject(list);
                    mAdapter.notifyItemChanged(index);
                }
            }
        });
        viewModel.getIndexs().observe(getViewLifecycleOwner(), new Observer<Map<String, List<IndexBean>>>() {
            @Override
            public void onChanged(Map<String, List<IndexBean>> stringListMap) {
                // A success entry with a null or empty list removes the flash row. With data, it
                // updates the row in place, or, if the row was removed earlier, inserts a new one
                // right after the banner. For example, with rows [banner, news flash], the new
                // type 1 row goes to index 1, ahead of the news flash.
                if (stringListMap.containsKey("success")) {
                    int index = ItemUtil.getIndex(1, mAdapter.getList());
                    List<IndexBean> list = stringListMap.get("success");

                    if (list == null || list.size() == 0) {
                        if (index != -1) {
                            mAdapter.removed(index);
                        }
                        return;
                    }
                    if (index!=-1) {
                        mAdapter.getItem(index).setObject(list);
                        mAdapter.notifyItemChanged(index);
                    } else {
                        int index1 = ItemUtil.getIndex(0, mAdapter.getList());
                        ItemBean item = new ItemBean();
                        item.setObject(list);
                        item.setItem_type(1);
                        mAdapter.add(index1+1, item);
                    }
                }else {
                    // Without a success entry, the flash row is dropped if it is present.
                    int index = ItemUtil.getIndex(1, mAdapter.getList());
                    if (index!=-1) {
                        mAdapter.removed(index);
                    }
                }
            }
        });
        viewModel.getAmbassadorResult().observe(getViewLifecycleOwner(), new Observer<Map<String, AmbassadorResult>>() {
            @Override
            public void onChanged(Map<String, AmbassadorResult> stringAmbassadorResultMap) {
                if (stringAmbassadorResultMap.containsKey("success")) {
                    AmbassadorResult result=stringAmbassadorResultMap.get("success");
                    // The type 5 row follows the same rules as the flash row: an empty or missing
                    // result removes it, and a returning result is inserted right after the
                    // banner.
                    int index = ItemUtil.getIndex(5, mAdapter.getList());
                    if (index!=-1) {
                        if(result==null||result.getAdList()==null||result.getAdList().size()==0){
                            mAdapter.removed(index);
                            return;
                        }
                        mAdapter.getItem(index).setObject(result);
                        mAdapter.notifyItemChanged(index);
                    }else{
                        if(result==null||result.getAdList()==null||result.getAdList().size()==0){
                            return;
                        }
                        ItemBean item = new ItemBean();
                        item.setItem_type(5);
                        item.setObject(result);
                        int index111 = ItemUtil.getIndex(0, mAdapter.getList());
                        mAdapter.add(index111+1,item);
                    }
                }else {
                    int index = ItemUtil.getIndex(5, mAdapter.getList());
                    if (index!=-1) {
                        mAdapter.removed(index);
                    }
                }
            }
        });

        viewModel.getNewsflash().observe(getViewLifecycleOwner(), new Observer<Map<String, List<NewsFlashBean>>>() {
            @Override
            public void onChanged(Map<String, List<NewsFlashBean>> stringListMap) {
                if (stringListMap.containsKey("success")) {
                    // The news-flash row is updated in place or removed on an empty list. When it
                    // has to be re-inserted, it goes after the flash row if one exists, otherwise
                    // after the banner, and with neither present it is not added.
                    int index = ItemUtil.getIndex(3, mAdapter.getList());
                    List<NewsFlashBean> list = stringListMap.get("success");
                    if (index!=-1) {
                        if(list==null||list.size()==0){
                            mAdapter.removed(index);
                            return;
                        }
                        mAdapter.getItem(index).setObject(list);
                        mAdapter.notifyItemChanged(index);
                    }else{
                        if(list==null||list.size()==0){
                            return;
                        }
                        ItemBean item = new ItemBean();
                        item.setObject(list);
                        item.setItem_type(3);
                        int index1 = ItemUtil.getIndex(1, mAdapter.getList());
                        if(index1!=-1){
                            mAdapter.add(index1+1, item);
                        }else{
                            int index2 = ItemUtil.getIndex(0, mAdapter.getList());
                            if(index2!=-1) {
                                mAdapter.add(index2+1, item);
                            }
                        }
                    }
                }else {
                    int index = ItemUtil.getIndex(3, mAdapter.getList());
                    if (index!=-1) {
                        mAdapter.removed(index);
                    }
                }
            }
        });
        viewModel.getNewlist().observe(getViewLifecycleOwner(), new Observer<Map<String, List<NewspaperBean>>>() {
            @Override
            public void onChanged(Map<String, List<NewspaperBean>> stringListMap) {
                // Both finish calls run because this single observer answers refreshes and
                // load-more requests alike.
                dataBinding.refreshLayout.finishLoadMore();
                dataBinding.refreshLayout.finishRefresh();
                // Page "0" marks a refresh: the article rows are cleared through
                // ItemUtil.clearOthersList and rebuilt from this result.
                if (viewModel.getPageNum().equals("0")) {
                    if (mAdapter != null)
                        ItemUtil.clearOthersList(map, mAdapter.getList());
                    if (stringListMap.containsKey("success")) {
                        List<NewspaperBean> list = stringListMap.get("success");
                        // A null list shows the -1 no-news row and stops load-more. An empty but
                        // non-null list adds no articles and, because it has fewer than 20 items,
                        // gets the -2 end row instead.
                        if (list == null) {

                            ItemBean item=new ItemBean();
                            item.setItem_type(-1);
                            item.setObject("暂无新闻");
                            dataBinding.refreshLayout.setEnableLoadMore(false);
                            mAdapter.add(item);
                            return;
                        }
                        for (int i = 0; i < list.size(); i++) {
                            NewspaperBean newspaperBean = list.get(i);
                            ItemBean itemBean = new ItemBean();
                            // Articles with mediaType "0" become type 4 rows and all others become
                            // type 2 rows. The same split is repeated in the load-more branch, so
                            // the two must change together.
                            if(newspaperBean.getMediaType().equals("0")){
                                itemBean.setItem_type(4);
                                itemBean.setObject(newspaperBean);
                            }else {
                                itemBean.setItem_type(2);
                                itemBean.setObject(newspaperBean);
                            }
                            mAdapter.add(itemBean);
                        }
                        // Fewer than 20 items is taken as the last page. For 12 items, 12 rows are
                        // added, then a -2 end row, and load-more is switched off. Exactly 20
                        // items keeps load-more on, and an empty next page adds the end row at
                        // that point.
                        if(list.size()<20){
                            ItemBean item=new ItemBean();
                            item.setItem_type(-2);
                            mAdapter.add(item);
                            dataBinding.refreshLayout.setEnableLoadMore(false);
                        }
                    } else {
                        ItemBean item=new ItemBean();
                        item.setItem_type(-1);
                        item.setObject("暂无新闻");
                        dataBinding.refreshLayout.setEnableLoadMore(false);
                        mAdapter.add(item);
                    }
                } else {
                    // Later pages append after the existing rows. Every path here that ends paging
                    // first checks isExists, so load-more never adds a second -2 end row.
                    if (stringListMap.containsKey("success")) {
                        List<NewspaperBean> list = stringListMap.get("success");
                        if (!list.isEmpty()) {
                            for (int i = 0; i < list.size(); i++) {
                                NewspaperBean newspaperBean = list.get(i);
                                ItemBean itemBean = new ItemBean();
                                if(newspaperBean.getMediaType().equals("0")){
                                    itemBean.setItem_type(4);
                                    itemBean.setObject(newspaperBean);
                                }else {
                                    itemBean.setItem_type(2);
                                    itemBean.setObject(newspaperBean);
                                }
                                mAdapter.add(itemBean);
                            }
                            if(list.size()<20){
                                if(!ItemUtil.isExists(-2,mAdapter.getList())) {
                                    ItemBean item = new ItemBean();
                                    item.setItem_type(-2);
                                    mAdapter.add(item);
                                }
                                dataBinding.refreshLayout.setEnableLoadMore(false);
                            }
                        } else {
                            if(!ItemUtil.isExists(-2,mAdapter.getList())) {
                                ItemBean item = new ItemBean();
                                item.setItem_type(-2);
                                mAdapter.add(item);
                            }
                            dataBinding.refreshLayout.setEnableLoadMore(false);
                        }
                    } else {
                        if(!ItemUtil.isExists(-2,mAdapter.getList())) {
                            ItemBean item = new ItemBean();
                            item.setItem_type(-2);
                            mAdapter.add(item);
                        }
                        dataBinding.refreshLayout.setEnableLoadMore(false);
                    }
                }
            }
        });
        //刷新重新请求全部数据
        dataBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more is re-enabled because an earlier short page, empty result or no-news
                // state switched it off.
                dataBinding.refreshLayout.setEnableLoadMore(true);
                // Resetting to page 0 is what makes the list observer take the rebuild branch.
                viewModel.setPageNum(0);
                loadData();
            }
        });
        dataBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Next-page requests go straight to the view model. Their results come back
                // through the getNewlist observer, which appends when the page number is not "0".
                viewModel.loadMoreList();
            }
        });
    }

    /**
     * Single entry point for a full reload, used by the refresh listener.
     */
    private void loadData() {
        viewModel.refershList();
    }

}
