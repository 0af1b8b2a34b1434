/*
 * Shows report categories in a four-column grid and opens a screen chosen by the tapped position.
 * initView builds the adapter over the shared lists field, creates the presenter, then calls
 * onCreate and requestReportType in that order. Results arrive through reportTypeData, which
 * refills lists in place and switches between the loading panel, the no-data panel and the grid
 * via loadFinish or loadFail. Position 0 opens the user's own report and position 7 only shows a
 * toast. Every other position opens ReportOthersActivity with a show type derived from the
 * position.
 */
package com.netease.nim.yunduo.ui.report.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.galsalor.lib_common.constants.AppGlobals;
import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.adapter.ReportListAdapter;
import com.netease.nim.yunduo.author.bean.report.ReportCatesBean;
import com.netease.nim.yunduo.base.BaseFragment;
import com.netease.nim.yunduo.ui.report.ReportOthersActivity;
import com.netease.nim.yunduo.ui.report.mvp.ReportContract;
import com.netease.nim.yunduo.ui.report.mvp.ReportPresenter;
import com.netease.nim.yunduo.ui.report.reportSelfNew.ReportSelfNewActivity;

import java.util.ArrayList;
import java.util.List;

public class ReportListFragment extends BaseFragment implements ReportContract.view_type {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    /**
     * Null until initView runs, and reportTypeData dereferences it, so data must not be delivered
     * before initView.
     */
    protected ReportListAdapter adapter = null;


    /**
     * The same list instance is handed to the adapter, so reportTypeData clears and refills it
     * rather than replacing it.
     */
    public List<ReportCatesBean> lists = new ArrayList<>();
    @BindView(R.id.vs_load)
    LinearLayout vsLoad;
    @BindView(R.id.tv_head_center)
    TextView tvHeadCenter;
    @BindView(R.id.vs_nodata)
    LinearLayout vsNodata;

    private ReportPresenter presenter;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_report_list;
    }

    @Override
    public void DetoryViewAndThing() {

    }

    @Override
    public void initView(View v, Bundle bundle) {
        tvHeadCenter.setText("健康报告0");
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));//设置为4列
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter exists before the request below is made, so reportTypeData can notify it
        // when results arrive.
        adapter = new ReportListAdapter(getContext(), lists);
        recyclerView.setAdapter(adapter);

        presenter = new ReportPresenter(this);
        // onCreate is called before requestReportType, and the request is issued only once, when
        // the view is set up.
        presenter.onCreate();
        presenter.requestReportType();
        adapter.setOnItemClickListener(new ReportListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object o, int posItem) {//posItem这个参数表示点击的是item哪个位置
                ReportCatesBean itemBean = (ReportCatesBean) o;
                itemBean.getCategoryName();
                itemBean.getImgUrl();
                itemBean.getCategoryUrl();


                // posItem is the grid index, not a category id, so reordering the categories
                // changes which screen each tile opens.
                switch (posItem){
                    case 0:
                        /*患者本身*/
                        Intent intent0 = new Intent(getContext(), ReportSelfNewActivity.class);
                        // The user's own uuid comes from the "sp_user" preferences file under
                        // "sp_customerUuid" and is sent with show type "11".
                        intent0.putExtra("uuid", SPUtils.getInstance("sp_user").getString("sp_customerUuid"));
                        intent0.putExtra("showtype", "11");
                        intent0.putExtra("name", "我自己");
                        intent0.putExtra("posItem", posItem);
                        ActivityUtils.startActivity(intent0);
                        break;
                    case 7:
                        ToastUtils.showShort(AppGlobals.getsApplication(), "该功能暂未开放,敬请期待!");
                        break;
                    default:
                        // Positions 1 to 6 map to show types "12" to "17"; for example, posItem 3
                        // gives "14". Positions 8 and above keep showType null, and that null is
                        // still put into the intent.
                        String showType = null;
                        Intent intent = new Intent(getActivity(), ReportOthersActivity.class);
                        // The category name is passed only when the tapped item is non-null.
                        if (itemBean != null) {
                            intent.putExtra("parentMenuName", itemBean.getCategoryName());
                        }
                        intent.putExtra("intent_report_position", posItem);
                        switch (posItem) {
                            case 1:
                                showType = "12";
                                break;
                            case 2:
                                showType = "13";
                                break;
                            case 3:
                                showType = "14";
                                break;
                            case 4:
                                showType = "15";
                                break;
                            case 5:
                                showType = "16";
                                break;
                            case 6:
                                showType = "17";
                                break;
                        }

                        // The position is sent under both "intent_report_position" and "pos".
                        intent.putExtra("pos", posItem);
                        intent.putExtra("showtype", showType);
                        ActivityUtils.startActivity(intent);
                        break;
                }
            }
        });


    }






    @Override
    public void reportTypeData(List<ReportCatesBean> responseBean) {
        // A null or empty response goes to loadFail and leaves the previous contents of lists
        // untouched.
        if (responseBean != null && responseBean.size() > 0) {
            lists.clear();
            lists.addAll(responseBean);
            loadFinish();
            // Points the adapter's list at lists before redrawing the whole grid.
            adapter.lists = lists;
            adapter.notifyDataSetChanged();
        } else {
            loadFail();
        }
    }


    /*************
     * 开始加载数据
     *************/
    public void loadStart() {
        // Each view is null-checked, so calling these methods when the views are not bound does
        // nothing.
        if (vsLoad != null) vsLoad.setVisibility(View.VISIBLE);
        if (vsNodata != null) vsNodata.setVisibility(View.GONE);
        if (recyclerView != null) recyclerView.setVisibility(View.GONE);

    }

    /*************
     * 加载数据结束
     *************/
    public void loadFinish() {
        if (vsLoad != null) vsLoad.setVisibility(View.GONE);
        if (vsNodata != null) vsNodata.setVisibility(View.GONE);
        if (recyclerView != null) recyclerView.setVisibility(View.VISIBLE);
    }

    /*************
     * 加载失败
     *************/
    public void loadFail() {
        if (vsLoad != null) vsLoad.setVisibility(View.GONE);
        if (vsNodata != null) vsNodata.setVisibility(View.VISIBLE);
        if (recyclerView != null) recyclerView.setVisibility(View.GONE);
    }


}
