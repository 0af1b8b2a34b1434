/*
 * Shows news channels as a horizontal strip of names above a ViewPager with one fragment per
 * channel, matched by index. Channel lists come first from the local cache key home_channels and
 * then from the API, through a view model scoped to the host activity. Each list passes through
 * initChannel, which rebuilds the titles and the pages. Strip clicks, page swipes and the channel
 * picker screen each route the chosen index through changeTab and the pager, so the strip
 * selection and the shown page stay in step.
 */
package com.galsalor.lib_news.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.CommonPagerAdapter;
import com.galsalor.lib_common.base.MBaseFragment;
import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.provider.api.ITopicService;
import com.galsalor.lib_common.utils.cache.LocalCacheUtils;
import com.galsalor.lib_news.R;
import com.galsalor.lib_news.activity.NewsChanneleActivity;
import com.galsalor.lib_news.adapter.NewsChannelAdapter;
import com.galsalor.lib_news.bean.ChannelBean;
import com.galsalor.lib_news.view_model.NewsActivityViewModel;
import com.galsalor.res_news.databinding.FragmentNewsBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewsFragment extends MBaseFragment<FragmentNewsBinding> {

    /**
     * Holds the titles and the selected index that the strip rows are bound with.
     */
    private NewsChannelAdapter mAdapter;
    /**
     * mFragments and mTitleList are filled in the same loop, so position i refers to the same
     * channel in both.
     */
    private List<Fragment> mFragments;
    private List<String> mTitleList;
    private NewsActivityViewModel viewModel;

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the fragment reaches the created state.
     */
    ActivityResultLauncher<Intent> channelResultLuncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // The result Intent must carry data, or getData() is null and this throws.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        String channelId = result.getData().getStringExtra("channelId");
                        // Requires the result LiveData to already hold a map with a non-null
                        // success list from the API call.
                        List<ChannelBean> tabList = viewModel.getResult().getValue().get("success");
                        // With no matching id the first tab is picked, and with several matches
                        // the last one wins. For example, tabs with ids a, b and c and a channelId
                        // of c give index 2.
                        int index = 0;
                        for (int i = 0, tabListSize = tabList.size(); i < tabListSize; i++) {
                            if (tabList.get(i).getId().equals(channelId)) {
                                index = i;
                            }
                        }
                        changeTab(index);
                        dataBinding.viewPager.setCurrentItem(index);
                    }
                }
            });

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        dataBinding.rvMenu.setLayoutManager(manager);
        mAdapter = new NewsChannelAdapter(mContext);
        dataBinding.rvMenu.setAdapter(mAdapter);

        // Cached channels draw the tabs at once; the API call below then replaces them through the
        // result observer.
        if (LocalCacheUtils.getCacheData("home_channels") != null) {
            List<ChannelBean> data = (List<ChannelBean>) LocalCacheUtils.getCacheData("home_channels");
            initChannel(data);
        }
        // Uses viewModel from initData, so initData must run before initView.
        viewModel.apiGetChannelTitleList();
    }


    @Override
    protected void initData() {
        mTitleList = new ArrayList<>();
        mFragments = new ArrayList<>();
        // Scoped to the activity, so this fragment shares the channel list with anything else
        // using that activity's view model store.
        viewModel = new ViewModelProvider(getActivity()).get(NewsActivityViewModel.class);
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_news;
    }


    @Override
    protected void onListener() {
        // Observed with the view lifecycle as owner, so updates arrive for as long as this view
        // lives.
        viewModel.getResult().observe(getViewLifecycleOwner(), new Observer<Map<String, List<ChannelBean>>>() {
            @Override
            public void onChanged(Map<String, List<ChannelBean>> map) {
                // A result without success, or with a null list, leaves the current tabs
                // unchanged.
                if (map.containsKey("success")) {
                    List<ChannelBean> data = map.get("success");
                    if (data != null) {
                        initChannel(data);
                    }
                }
            }
        });


        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, int position) {
                // When the page actually changes, onPageSelected calls changeTab again with the
                // same index, which only rebinds the same rows.
                changeTab(position);
                dataBinding.viewPager.setCurrentItem(position);
            }
        });

        dataBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                changeTab(position);
                // Scrolls the strip so the tab for the swiped-to page comes into view.
                dataBinding.rvMenu.scrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        dataBinding.ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, NewsFragment.class);
                Intent intent = new Intent(getActivity(), NewsChanneleActivity.class);
                // The picker screen returns its choice to channelResultLuncher above.
                channelResultLuncher.launch(intent);
                MethodInfo.onClickEventEnd();
            }
        });

    }

    private void initChannel(List<ChannelBean> newsChannelItems) {
        // 缓存和接口数据都会调用，先清空避免重复
        mFragments.clear();
        mTitleList.clear();

        for (int i = 0; i < newsChannelItems.size(); i++) {
            // The name decides the page type. Special names map to the topic service's fragment,
            // an EsgFragment with channel_key, or a ChannelFragment with 1 or 2. Other names get a
            // ChannelFragment with 0 at position 0 and -1 elsewhere. For example, names X, ESG, Y
            // give a ChannelFragment with 0, an EsgFragment, and a ChannelFragment with -1.
            if (newsChannelItems.get(i).getNAME().equals("专题")) {
                mFragments.add(JGServiceFactory.getInstance().getService(ITopicService.class).getTopicListFragment());
            } else if (newsChannelItems.get(i).getNAME().equals("ESG")) {
                EsgFragment esgFragment = new EsgFragment();
                Bundle bundle = new Bundle();
                bundle.putString("channel_key", newsChannelItems.get(i).getId());
                esgFragment.setArguments(bundle);
                mFragments.add(esgFragment);
            } else if (newsChannelItems.get(i).getNAME().equals("观察家")) {
                mFragments.add(ChannelFragment.createChannelFragment(newsChannelItems.get(i).getId(), newsChannelItems.get(i).getNAME(),1));
            } else if (newsChannelItems.get(i).getNAME().equals("经济学家")) {
                mFragments.add(ChannelFragment.createChannelFragment(newsChannelItems.get(i).getId(), newsChannelItems.get(i).getNAME(),2));
            } else if (i == 0){
                mFragments.add(ChannelFragment.createChannelFragment(newsChannelItems.get(i).getId(), newsChannelItems.get(i).getNAME(),0));
            } else {
                mFragments.add(ChannelFragment.createChannelFragment(newsChannelItems.get(i).getId(), newsChannelItems.get(i).getNAME(),-1));
            }
            mTitleList.add(newsChannelItems.get(i).getNAME());
        }

        mAdapter.setList(mTitleList);
        // A new pager adapter is built on each call, so the pager shows the rebuilt page list.
        CommonPagerAdapter adapter = new CommonPagerAdapter(getChildFragmentManager(), mFragments);
        dataBinding.viewPager.setAdapter(adapter);
    }


    /**
     * 菜单点击改变状态
     *
     * @param position
     */
    private void changeTab(int position) {
        // Rebinds both the previously selected row and the new one so both redraw with the new
        // selected index. Picking the current tab rebinds the same row twice.
        int lastSeletor = mAdapter.getSetSeletor();
        mAdapter.setSetSeletor(position);
        mAdapter.notifyItemChanged(lastSeletor);
        mAdapter.notifyItemChanged(position);
    }

}
