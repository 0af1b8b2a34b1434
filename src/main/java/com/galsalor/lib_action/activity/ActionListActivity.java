/*
 * Shows a paged, vertically scrolling list of action entries, loads the pages through a view model
 * and opens a details screen when a row is tapped. initData creates the view model and asks for
 * the first page. initView builds the adapter, and onListener wires the result observer, item
 * clicks, pull-to-refresh, load-more and the back button. The page number lives in the view model:
 * refresh resets it to 0 and load-more raises it by one before each request. The observer clears
 * the list only for page 0.
 */
package com.galsalor.lib_action.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.galsalor.lib_action.R;
import com.galsalor.lib_action.adapter.ActionListAdapter;
import com.galsalor.lib_action.bean.ActionBean;
import com.galsalor.lib_action.view_model.ActionListActivityViewModel;
import com.galsalor.lib_action.view_model.IActivonViewModel;
import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.MBaseActivity;
import com.galsalor.res_action.databinding.ActivityActionListBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.Map;

public class ActionListActivity extends MBaseActivity<ActivityActionListBinding> {
    /**
     * Created in initView and used by onListener, so initView must run before onListener or
     * setOnItemClickListener throws NullPointerException.
     */
    private ActionListAdapter mAdapter;

    private IActivonViewModel iActivonViewModel;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_action_list;
    }

    @Override
    protected void initData() {
        // Scoped to this activity through ViewModelProvider; it must be set before onListener
        // reads getResultCallBack.
        iActivonViewModel= new ViewModelProvider(this).get(ActionListActivityViewModel.class);
        iActivonViewModel.requestActionList();
    }

    @Override
    protected void initView() {
        dataBinding.include.tvTitle.setText("活动");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dataBinding.rvActionList.setLayoutManager(linearLayoutManager);
        mAdapter = new ActionListAdapter(this);
        dataBinding.rvActionList.setAdapter(mAdapter);
    }

    @Override
    protected void onListener() {

        iActivonViewModel.getResultCallBack().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // Both spinners are stopped on every result, including one without a success
                // entry, so a result that adds no rows still ends the refresh or load-more
                // animation.
                dataBinding.srlLayout.finishLoadMore();
                dataBinding.srlLayout.finishRefresh();
                // Unchecked cast: any value that is not a Map throws ClassCastException here.
                Map<String,List> map = (Map<String, List>) o;
                if (map.containsKey("success")){
                    // Page 0 replaces the list and later pages append. For example, after a
                    // pull-to-refresh the old rows are cleared, while load-more from page 0 asks
                    // for page 1 and adds its rows below the existing ones.
                    if (iActivonViewModel.getPageNum()==0){
                        mAdapter.clear();
                    }
                    List list = map.get("success");
                    for(int i = 0;i<list.size();i++){
                        ItemBean itemBean = new ItemBean();
                        itemBean.setObject(list.get(i));
                        mAdapter.add(itemBean);
                    }
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, int position) {
                Intent intent = new Intent(mContext,ActionDetailsActivity.class);
                // The intent is always started; the customerUuid and title extras are only added
                // when the row holds an ActionBean.
                if (mAdapter.getItem(position).getObject() instanceof ActionBean){
                    ActionBean actionBean =  (ActionBean) mAdapter.getItem(position).getObject();
                    intent.putExtra("customerUuid",actionBean.getUuid());
                    intent.putExtra("title",actionBean.getName());
                }
                startActivity(intent);
            }
        });

        dataBinding.srlLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                iActivonViewModel.setPageNum(0);
                iActivonViewModel.requestActionList();
            }
        });

        dataBinding.srlLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                iActivonViewModel.setPageNum(iActivonViewModel.getPageNum()+1);
                iActivonViewModel.requestActionList();
            }
        });


        dataBinding.include.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, ActionListActivity.class);
                finish();
                MethodInfo.onClickEventEnd();
            }
        });
    }
}
