/*
 * Shows the channel settings screen: a header whose only visible control is a close icon, above a
 * RecyclerView filled by NewsSubscribeChannelAdapter. initData creates
 * NewsChannelActivityViewModel, initView asks it for the channel titles, and onListener observes
 * its result map and passes the list to the adapter. initView calls the view model, so initData
 * must run before it.
 */
package com.galsalor.lib_news.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.galsalor.lib_common.base.MBaseActivity;
import com.galsalor.lib_news.R;
import com.galsalor.lib_news.adapter.NewsSubscribeChannelAdapter;
import com.galsalor.lib_news.bean.ChannelListResult;
import com.galsalor.lib_news.view_model.NewsChannelActivityViewModel;
import com.galsalor.res_news.databinding.ActivityNewsChannelBinding;

import java.util.List;
import java.util.Map;

/**
 * 频道设置页面
 */
public class NewsChanneleActivity extends MBaseActivity<ActivityNewsChannelBinding> {

    private NewsSubscribeChannelAdapter newsChannelAdapter;
    NewsChannelActivityViewModel mViewModel;

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dataBinding.rvChannelList.setLayoutManager(linearLayoutManager);
        newsChannelAdapter = new NewsSubscribeChannelAdapter(this);
        dataBinding.rvChannelList.setAdapter(newsChannelAdapter);

    }

    /**
     * The back button and title are hidden. The close icon in ivMenu is the only way out, and
     * onListener wires it to finish.
     */
    private void initHeader() {
        dataBinding.include.btnBack.setVisibility(View.GONE);
        dataBinding.include.tvTitle.setVisibility(View.GONE);
        dataBinding.include.ivMenu.setVisibility(View.VISIBLE);
        dataBinding.include.ivMenu.setImageResource(R.mipmap.news_icon_channel_close);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_news_channel;
    }

    @Override
    protected void initData() {
        mViewModel = new ViewModelProvider(this).get(NewsChannelActivityViewModel.class);
    }

    @Override
    protected void initView() {
        initHeader();
        initRecyclerView();
        // The request is sent before onListener registers its observer. LiveData delivers its
        // latest value once observation starts, so that result is still shown.
        mViewModel.requestHomeChannelTitle();
    }

    @Override
    protected void onListener() {
        dataBinding.include.ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, NewsChanneleActivity.class);
                finish();
                MethodInfo.onClickEventEnd();
            }
        });
        mViewModel.getResult().observe(this, new Observer<Map<String, List<ChannelListResult>>>() {
            @Override
            public void onChanged(Map<String, List<ChannelListResult>> map) {
                // A map without "success", or with a null or empty list, leaves the adapter
                // untouched, so any list already shown stays on screen.
                if (map.containsKey("success")) {
                    List<ChannelListResult> list = map.get("success");
                    if (list == null || list.size() == 0) {
                        return;
                    }
                    newsChannelAdapter.setList(list);
                }
            }
        });

    }
}
