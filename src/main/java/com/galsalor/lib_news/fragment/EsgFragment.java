/*
 * Shows an ESG channel as one vertical list whose rows are ItemBeans told apart by item_type: 1
 * holds the first of the first images, 2, 5 and 6 hold the top, middle and bottom image lists, 3
 * is the slot tied to the view model's getResult, and 7 holds one NewspaperBean each. A
 * pull-to-refresh clears the list, lays down empty slots of types 1, 2, 3, 5 and 6, and asks the
 * view model for the table and carousel data. The carousel result fills or drops each image slot
 * and then requests news page newsNum. Each news result appends type 7 rows, and load-more bumps
 * newsNum and requests the next page.
 */
package com.galsalor.lib_news.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.MBaseFragment;
import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_common.utils.ItemUtil;
import com.galsalor.lib_news.R;
import com.galsalor.lib_news.adapter.EsgAdapter;
import com.galsalor.lib_news.bean.EsgCaraouselResult;
import com.galsalor.lib_news.bean.EsgListResult;
import com.galsalor.lib_news.bean.NewspaperBean;
import com.galsalor.lib_news.view_model.EsgFragmentViewModel;
import com.galsalor.res_news.databinding.FragmentEsgBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class EsgFragment extends MBaseFragment<FragmentEsgBinding> {
    
    /**
     * Assigned in initData and read by every listener registered in onListener, so initData must
     * run before onListener.
     */
    EsgFragmentViewModel esgFragmentViewModel;
    /**
     * Owns the row list; ItemUtil.getIndex scans its getList() for a given type, and every caller
     * here treats -1 as absent.
     */
    private EsgAdapter mAdapter;
    @Override
    protected void initView() {
        mAdapter = new EsgAdapter(mContext, this);
        dataBinding.rvEsg.setAdapter(mAdapter);
        
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        dataBinding.rvEsg.setLayoutManager(manager);
        
        dataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        dataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        dataBinding.refreshLayout.setDisableContentWhenLoading(true);
    
    
        // Empty slots in display order 1, 2, 3, 5, 6. The carousel and table results later fill or
        // remove them by type, not by fixed position.
        ItemBean rootBean = new ItemBean();
        rootBean.setItem_type(1);
        mAdapter.add(rootBean);
        ItemBean rootBean2 = new ItemBean();
        rootBean2.setItem_type(2);
        mAdapter.add(rootBean2);
        ItemBean rootBean3 = new ItemBean();
        rootBean3.setItem_type(3);
        mAdapter.add(rootBean3);
        ItemBean rootBean4 = new ItemBean();
        rootBean4.setItem_type(5);
        mAdapter.add(rootBean4);
        ItemBean rootBean5 = new ItemBean();
        rootBean5.setItem_type(6);
        mAdapter.add(rootBean5);
    
        // Starts the first load through the refresh listener registered in onListener, which
        // clears and rebuilds these same slots.
        dataBinding.refreshLayout.autoRefresh();
    }
    
    @Override
    protected void initData() {
        esgFragmentViewModel = new ViewModelProvider(this).get(EsgFragmentViewModel.class);
        // Requires an arguments Bundle; NewsFragment supplies channel_key with the channel id,
        // which later goes to the details screen as channel_id.
        esgFragmentViewModel.setChannelId(getArguments().getString("channel_key"));
    }
    
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_esg;
    }
    
    @Override
    protected void onListener() {
        // A map with a success key keeps the type 3 row and redraws it, and any other map removes
        // it. Nothing is stored in the row's object here, only its presence and position.
        esgFragmentViewModel.getResult().observe(getViewLifecycleOwner(), new Observer<Map<String, EsgListResult>>() {
            @Override
            public void onChanged(Map<String, EsgListResult> resultMap) {
                if (resultMap.containsKey("success")) {
                    int index = ItemUtil.getIndex(3, mAdapter.getList());
                    if (index != -1) {
                        mAdapter.notifyItemChanged(index);
                    } else {
                        int index1 = ItemUtil.getIndex(2, mAdapter.getList());
                        // With type 2 present, the slot goes one past type 2. Otherwise it goes
                        // one past type 1. If type 1 is missing too, getIndex gives -1 and the
                        // insert lands at 0.
                        if (index1 == -1) {
                            // 在头图广告下面，或在顶部
                            index1 = ItemUtil.getIndex(1, mAdapter.getList());
                        }
                        // Example: the list [1, 2, 5, 6] gives index1 = 1, so the new row goes in
                        // at 2, which gives [1, 2, 3, 5, 6].
                        ItemBean tableItemBean = new ItemBean();
                        tableItemBean.setItem_type(3);
                        mAdapter.add(index1 + 1, tableItemBean);
                    }
                } else {
                    // Without a success key the slot is dropped; a later success puts it back by
                    // the insert rule above.
                    int index = ItemUtil.getIndex(3, mAdapter.getList());
                    if (index != -1) {
                        mAdapter.remove(index);
                    }
                }
            }
        });
        
        dataBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // 刷新
                mAdapter.clear();
                // A short or empty news page may have switched load-more off; a refresh turns it
                // back on.
                dataBinding.refreshLayout.setEnableLoadMore(true);
                
                // Restarts paging from newsNum 0. The news observer checks for that zero to know
                // the first page is arriving.
                esgFragmentViewModel.setNewsNum(0);
                esgFragmentViewModel.setPageNum(1);
                esgFragmentViewModel.clearData();
                
                // Same slot layout as in initView, so each result can find its slot by type.
                ItemBean rootBean = new ItemBean();
                rootBean.setItem_type(1);
                mAdapter.add(rootBean);
                ItemBean rootBean2 = new ItemBean();
                rootBean2.setItem_type(2);
                mAdapter.add(rootBean2);
                ItemBean rootBean3 = new ItemBean();
                rootBean3.setItem_type(3);
                mAdapter.add(rootBean3);
                ItemBean rootBean4 = new ItemBean();
                rootBean4.setItem_type(5);
                mAdapter.add(rootBean4);
                ItemBean rootBean5 = new ItemBean();
                rootBean5.setItem_type(6);
                mAdapter.add(rootBean5);
                
                // Both requests go out together. News is requested only once the carousel observer
                // runs, so the news rows follow the image slots.
                esgFragmentViewModel.requestEsgTableList();
                esgFragmentViewModel.requestEsgCaraouselImage();
            }
        });
        
        dataBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // 加载更多
                esgFragmentViewModel.setNewsNum(esgFragmentViewModel.getNewsNum() + 1);
                // newsNum counts pages from 0. After a refresh it is 0, and the first load-more
                // makes it 1 and requests "1".
                esgFragmentViewModel.requestNewsList(String.valueOf(esgFragmentViewModel.getNewsNum()));
                
            }
        });
        
        // Runs on every carousel result and ends the refresh spinner first. Types 1, 2, 5 and 6
        // are handled alike. With the slot present, a null or empty image list removes it and a
        // non-empty one replaces its object. With the slot absent, a non-empty list creates it.
        esgFragmentViewModel.EsgCaraouselResult.observe(getViewLifecycleOwner(), new Observer<Map<String, EsgCaraouselResult>>() {
            @Override
            public void onChanged(Map<String, EsgCaraouselResult> resultMap) {
                dataBinding.refreshLayout.finishRefresh();
                if (resultMap.containsKey("success")) {
                    EsgCaraouselResult esgCaraouselDataList = resultMap.get("success");
                    // A success key mapped to null returns here, so no news page is requested for
                    // this result.
                    if (esgCaraouselDataList == null) return;
                    int index = ItemUtil.getIndex(1, mAdapter.getList());
                    if (index != -1) {
                        if (esgCaraouselDataList.getFirstImages() == null || esgCaraouselDataList.getFirstImages().size() == 0) {
                            mAdapter.removed(index);
                        } else{
                            ItemBean firstCarouselItemBean = mAdapter.getItem(index);
                            // The type 1 row keeps only the first image, not the whole list.
                            firstCarouselItemBean.setObject(esgCaraouselDataList.getFirstImages().get(0));
                            mAdapter.notifyItemChanged(index);
                        }
                    } else {
                        if (esgCaraouselDataList.getFirstImages() != null && esgCaraouselDataList.getFirstImages().size() != 0) {
                            ItemBean rootBean = new ItemBean();
                            rootBean.setItem_type(1);
                            rootBean.setObject(esgCaraouselDataList.getFirstImages().get(0));
                            mAdapter.add(0, rootBean);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    
                    // The index is looked up again because the type 1 step may have removed or
                    // inserted a row.
                    index = ItemUtil.getIndex(2, mAdapter.getList());
                    if (index != -1) {
                        if (esgCaraouselDataList.getTopImages() == null || esgCaraouselDataList.getTopImages().size() == 0) {
                            mAdapter.removed(index);
                        } else{
                            ItemBean adCarouselItemBean = mAdapter.getItem(index);
                            adCarouselItemBean.setObject(esgCaraouselDataList.getTopImages());
                            mAdapter.notifyItemChanged(index);
                        }
                    } else {
                        if (esgCaraouselDataList.getTopImages() != null && esgCaraouselDataList.getTopImages().size() != 0) {
                            ItemBean rootBean = new ItemBean();
                            rootBean.setItem_type(2);
                            rootBean.setObject(esgCaraouselDataList.getTopImages());
                            // Type 2 goes right after type 1 when that exists, otherwise at the
                            // top. For example, the list [3, 5] with top images becomes [2, 3, 5].
                            if(ItemUtil.getIndex(1, mAdapter.getList()) != -1){
                                mAdapter.add(1, rootBean);
                            }else {
                                mAdapter.add(0, rootBean);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    
                    index = ItemUtil.getIndex(5, mAdapter.getList());
                    if (index != -1) {
                        if (esgCaraouselDataList.getMiddleImages() == null || esgCaraouselDataList.getMiddleImages().size() == 0) {
                            mAdapter.removed(index);
                        } else{
                            ItemBean secondCarouselItemBean = mAdapter.getItem(index);
                            secondCarouselItemBean.setObject(esgCaraouselDataList.getMiddleImages());
                            mAdapter.notifyItemChanged(index);
                        }
                    } else {
                        if (esgCaraouselDataList.getMiddleImages() != null && esgCaraouselDataList.getMiddleImages().size() != 0) {
                            ItemBean rootBean = new ItemBean();
                            rootBean.setItem_type(5);
                            rootBean.setObject(esgCaraouselDataList.getMiddleImages());
                            // New type 5 and 6 slots are appended to the end of the current list
                            // rather than placed next to a neighbouring type.
                            mAdapter.add(rootBean);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    
                    index = ItemUtil.getIndex(6, mAdapter.getList());
                    if (index != -1) {
                        if (esgCaraouselDataList.getBottomImages() == null || esgCaraouselDataList.getBottomImages().size() == 0) {
                            mAdapter.removed(index);
                        } else{
                            ItemBean thirdCarouselItemBean = mAdapter.getItem(index);
                            thirdCarouselItemBean.setObject(esgCaraouselDataList.getBottomImages());
                            mAdapter.notifyItemChanged(index);
                        }
                    } else {
                        if (esgCaraouselDataList.getBottomImages() != null && esgCaraouselDataList.getBottomImages().size() != 0) {
                            ItemBean rootBean = new ItemBean();
                            rootBean.setItem_type(6);
                            rootBean.setObject(esgCaraouselDataList.getBottomImages());
                            mAdapter.add(rootBean);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    
                    // Both branches request news page newsNum, so a failed carousel still leads to
                    // a news load.
                    esgFragmentViewModel.requestNewsList(String.valueOf(esgFragmentViewModel.getNewsNum()));
                } else {
                    esgFragmentViewModel.requestNewsList(String.valueOf(esgFragmentViewModel.getNewsNum()));
                }
            }
        });
    
        esgFragmentViewModel.newlist.observe(getViewLifecycleOwner(), new Observer<Map<String, List<NewspaperBean>>>() {
            @Override
            public void onChanged(Map<String, List<NewspaperBean>> newspaperBeanMap) {
                // Ends the load-more spinner for both the first page started by the carousel
                // result and the pages started by load-more.
                dataBinding.refreshLayout.finishLoadMore();
                if (newspaperBeanMap.containsKey("success")) {
                    List<NewspaperBean> newspaperBeans = newspaperBeanMap.get("success");
                    // A null or empty page adds nothing and stops further load-more requests.
                    if (newspaperBeans == null || newspaperBeans.size() == 0) {
                        dataBinding.refreshLayout.setEnableLoadMore(false);
                        return;
                    }
    
                    // 第一页要清除数据，
                    if (esgFragmentViewModel.getNewsNum() == 0) {
                        // Reached only when newsNum is 0, which is the page requested after a
                        // refresh. The whole list is then redrawn.
                        ItemUtil.clearCurrentList(7, mAdapter.getList());
                        mAdapter.notifyDataSetChanged();
                    }
    
                    // Each news item becomes its own type 7 row, appended after the slots and any
                    // earlier pages.
                    for (int i = 0; i < newspaperBeans.size(); i++) {
                        ItemBean informationItemBean = new ItemBean();
                        informationItemBean.setItem_type(7);
                        informationItemBean.setObject(newspaperBeans.get(i));
                        mAdapter.add(informationItemBean);
                    }
    
                    // A page shorter than 20 turns load-more off. For example, 12 items disables
                    // it, while exactly 20 leaves it on for another request.
                    if (newspaperBeans.size() < 20)
                        dataBinding.refreshLayout.setEnableLoadMore(false);
                    
                } else {
                    // A failure map also turns load-more off until the next refresh re-enables it.
                    dataBinding.refreshLayout.setEnableLoadMore(false);
                }
            }
        });
    
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, int position) {
                ItemBean contentItemBean = mAdapter.getItem(position);
                // Only news rows open details, so clicks on image or table slots do nothing here.
                // The details screen is reached by route name with the news id and this fragment's
                // channel id.
                if (contentItemBean.getItem_type() == 7 && contentItemBean.getObject() instanceof NewspaperBean) {
                    NewspaperBean itemBean = (NewspaperBean) contentItemBean.getObject();
                    Bundle bundle = new Bundle();
                    bundle.putString("news_id", itemBean.getId());
                    bundle.putString("channel_id", esgFragmentViewModel.getChannelId());
                    ARouter.getInstance().jumpActivity("com.galsalor.lib_details.activity.DetailsMainActivity", bundle);
                }
            }
        });
        
    }
}
