/*
 * Shows the headline list in a home tab. initView sets the status layout to content, starts a
 * MultiMediaPresenter and requests showType "19" for terminal "APP". The presenter answers through
 * headLineData, which copies each HeadLinesModel into a ReportHealthTopBean so that
 * ReportHealthTopListAdapter, which the exhibition tab also uses, can render it. The "more" link
 * opens an H5 page through startWithReferer with a referer argument of "1". DetoryViewAndThing
 * releases the presenter. Of the view callbacks, only headLineData does any work.
 */
package com.netease.nim.yunduo.ui.home.multiMediaMvp;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.adapter.ReportHealthTopListAdapter;
import com.netease.nim.yunduo.author.bean.TrainHomeBean;
import com.netease.nim.yunduo.author.bean.report.ReportHealthTopBean;
import com.netease.nim.yunduo.base.BaseFragment;
import com.netease.nim.yunduo.ui.home.adapter.HeadLinesAdapter;
import com.netease.nim.yunduo.ui.home.bean.HeadLinesModel;
import com.netease.nim.yunduo.utils.html5.GoToH5PageUtils;
import com.netease.nim.yunduo.view.MultiStatusLayout;

import java.util.ArrayList;
import java.util.List;

public class HeadLineFragment extends BaseFragment
    implements MultiMediaContract.multiMediaView{

    @BindView(R.id.rv_home_tab)
    RecyclerView recyclerView;
    @BindView(R.id.status_home_tab)
    MultiStatusLayout statusLayout;
    private HeadLinesAdapter headLinesAdapter;

    private Context mContext;
    @BindView(R.id.tv_home_tab_more)
    TextView tvMore;
    private MultiMediaPresenter presenter = null;
    /**
     * This value is sent as showType in the request, and headLineData sets the same "19" as the
     * adapter's healthSource.
     */
    private String showType = "19";

    public static HeadLineFragment newInstance() {
        return new HeadLineFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_head_lines;
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        mContext = getContext();

        // Content state is set before any data arrives, and headLineData never changes it, so an
        // empty reply shows an empty list instead of an empty state.
        statusLayout.showContent();

        if (presenter == null){
            presenter = new MultiMediaPresenter(this);
        }
        // onCreate has to come before getHeadLineDataRequest, because the request uses the object
        // that onCreate creates.
        presenter.onCreate();

        presenter.getHeadLineDataRequest(showType,"APP");

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_vertical_1dp));
        recyclerView.addItemDecoration(dividerItemDecoration);

        tvMore.setText("更多头条");

        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, HeadLineFragment.class);
                GoToH5PageUtils.startWithReferer(getContext(),"https://health.example/prdapi/front/recommendNews/healthTopMessage","1");
                MethodInfo.onClickEventEnd();
            }
        });

    }

    @Override
    public void DetoryViewAndThing() {
        if (presenter!=null){
            presenter.onDestroy();
        }
    }

    /**
     * The presenter calls this only with a non-null list, so the loop needs no null check. An
     * empty reply produces an adapter with no rows.
     */
    @Override
    public void headLineData(List<HeadLinesModel> list) {
        List<ReportHealthTopBean> reportHealthTopBeanList = new ArrayList<>();
        for (HeadLinesModel model : list ){
            // Ten fields are copied one by one. Any other HeadLinesModel field does not reach the
            // adapter unless a setter call is added here.
            ReportHealthTopBean bean = new ReportHealthTopBean();
            bean.setImgUrls(model.getImgUrls());
            bean.setTitle(model.getTitle());
            bean.setContent(model.getContent());
            bean.setViews(model.getViews());
            bean.setTime(model.getTime());
            bean.setUuid(model.getUuid());
            bean.setNowTime(model.getNowTime());
            bean.setImage(model.getImage());
            bean.setReadingNumber(model.getReadingNumber());
            bean.setImageCount(model.getImageCount());

            reportHealthTopBeanList.add(bean);
        }
        // A fresh adapter is built on each callback and replaces the one already set on the
        // RecyclerView.
        ReportHealthTopListAdapter reportHealthTopListAdapter = new ReportHealthTopListAdapter(getActivity(),reportHealthTopBeanList);
        reportHealthTopListAdapter.healthSource = "19";
        reportHealthTopListAdapter.setShowMulti(false);
        recyclerView.setAdapter(reportHealthTopListAdapter);
        reportHealthTopListAdapter.notifyDataSetChanged();
    }

    @Override
    public void forumData() {

    }

    @Override
    public void trainData(List<TrainHomeBean> list) {
    }

    @Override
    public void exhibitionData(List<ReportHealthTopBean> list) {

    }

    @Override
    public void videoOrLiveData(Object bean) {

    }
}
