/*
 * Shows one e-newspaper issue as a flat list of its articles and opens an article's details when
 * it is tapped. The issue number arrives in the "uuid" extra. initData hands the intent to the
 * view model and sets the title, initView attaches the adapter and asks for the list, and
 * onListener turns each result map into rows and wires up taps. Every result replaces the whole
 * list, and an empty result shows a single message row.
 */
package com.galsalor.lib_digital_newspaper.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.constants.AppConstants;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.MBaseActivity;
import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_digital_newspaper.R;
import com.galsalor.lib_digital_newspaper.adapter.HomeNewspaperListAdapter;
import com.galsalor.lib_digital_newspaper.bean.ElectronicNewspaperBean;
import com.galsalor.lib_digital_newspaper.bean.ElectronicNewspaperResult;
import com.galsalor.lib_digital_newspaper.view_modle.DigitalNewspaperListActivityViewModel;
import com.galsalor.lib_digital_newspaper.view_modle.IDigitalNewspaperList;
import com.galsalor.res_digital_newspaper.databinding.ActivityHomeNewspaperListBinding;

import java.util.List;
import java.util.Map;

/**
 * 电子报某一期的文章列表：按版面分组，每组第一篇上方显示版面名；点击文章打开电子报文章详情。
 */
public class HomeNewspaperListActivity extends MBaseActivity<ActivityHomeNewspaperListBinding> {

    /**
     * Typed as the interface. initView and onListener use it, so they rely on initData having set
     * it first.
     */
    private IDigitalNewspaperList viewModel;
    private HomeNewspaperListAdapter mAdapter;

    /**
     * Opens the articles of the issue {@code issueNo} (the e-paper periods, read back as "uuid").
     */
    public static void statrNewspaperListActivity(Context context, String issueNo) {
        Intent intent = new Intent(context, HomeNewspaperListActivity.class);
        intent.putExtra("uuid", issueNo);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_home_newspaper_list;
    }

    @Override
    protected void initData() {
        viewModel = new ViewModelProvider(this).get(DigitalNewspaperListActivityViewModel.class);
        // Passes the launch intent, which carries "uuid", before initView requests the list.
        viewModel.setIntent(getIntent());
        // Example: an issue "25" gives a title ending in 第25期, and a missing extra prints "null".
        dataBinding.include.tvTitle.setText("经观电子报 第" + getIntent().getStringExtra("uuid") + "期");
    }

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        dataBinding.rvList.setLayoutManager(manager);
        mAdapter = new HomeNewspaperListAdapter(mContext);
        dataBinding.rvList.setAdapter(mAdapter);
        viewModel.requestNewspaperList();
    }

    @Override
    protected void onListener() {
        viewModel.getResult().observe(this, new Observer<Map<String, List<ElectronicNewspaperResult>>>() {
            @Override
            public void onChanged(Map<String, List<ElectronicNewspaperResult>> map) {
                // Cleared first so that each delivery replaces the rows instead of adding to them.
                mAdapter.clear();
                // Only the "success" entry is read; a map without it falls through to the empty
                // row.
                List<ElectronicNewspaperResult> groups = map.get("success");
                if (groups != null) {
                    for (ElectronicNewspaperResult group : groups) {
                        if (group.getArticleList() == null) {
                            continue;
                        }
                        // Example: section A with two articles and section B with one give three
                        // rows, holding the group names A, null and B. Setting null also clears
                        // any name left on a bean by an earlier pass.
                        for (int i = 0; i < group.getArticleList().size(); i++) {
                            ElectronicNewspaperBean bean = group.getArticleList().get(i);
                            // Only the first article of a section carries the section's header.
                            bean.setGroupName(i == 0 ? group.getGroupName() : null);
                            ItemBean item = new ItemBean();
                            item.setObject(bean);
                            mAdapter.add(item);
                        }
                    }
                }
                // Covers a missing success list, no sections, and sections whose lists are all
                // null or empty.
                if (mAdapter.getItemCount() == 0) {
                    ItemBean item = new ItemBean();
                    item.setItem_type(AppConstants.EMPTY_TYPE);
                    item.setObject("本期暂无文章");
                    mAdapter.add(item);
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, int position) {
                // Rows of any other view type do nothing when tapped. The article items above are
                // added without calling setItem_type.
                if (mAdapter.getItemViewType(position) != 0) {
                    return;
                }
                ElectronicNewspaperBean bean = (ElectronicNewspaperBean) mAdapter.getItem(position).getObject();
                Bundle bundle = new Bundle();
                bundle.putString("news_id", bean.getId());
                // "1": an e-paper article, read by the details screen from the e-paper endpoint.
                bundle.putString("news_type", "1");
                // The details screen is opened by class name through the router, so nothing here
                // refers to it at compile time.
                ARouter.getInstance().jumpActivity("com.galsalor.lib_details.activity.DetailsMainActivity", bundle);
            }
        });

        dataBinding.include.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, HomeNewspaperListActivity.class);
                finish();
                MethodInfo.onClickEventEnd();
            }
        });
    }
}
