/*
 * Shows the exhibition list in a home tab. initView creates and starts a MultiMediaPresenter,
 * requests showType "20" for terminal "APP" and prepares a vertical, divided RecyclerView; the
 * presenter later answers through exhibitionData. Of the view callbacks, only exhibitionData does
 * any work. The "more" link opens an H5 page with the same showType and terminal, and
 * DetoryViewAndThing releases the presenter.
 */
package com.netease.nim.yunduo.ui.home.multiMediaMvp;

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
import com.netease.nim.yunduo.ui.home.bean.HeadLinesModel;
import com.netease.nim.yunduo.utils.html5.GoToH5PageUtils;
import com.netease.nim.yunduo.view.MultiStatusLayout;

import java.util.List;

public class ExhibitionFragment extends BaseFragment
implements MultiMediaContract.multiMediaView{

    @BindView(R.id.rv_home_tab)
    RecyclerView recyclerView;
    @BindView(R.id.status_home_tab)
    MultiStatusLayout statusLayout;
    @BindView(R.id.tv_home_tab_more)
    TextView tvMore;
    /**
     * The presenter is created lazily in initView, so a second initView call reuses the existing
     * one.
     */
    private MultiMediaPresenter presenter = null;

    public static ExhibitionFragment newInstance() {
        return new ExhibitionFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_tab;
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        if (presenter == null){
            presenter = new MultiMediaPresenter(this);
        }
        // onCreate builds the presenter's request object, and the request on the next line needs
        // it.
        presenter.onCreate();

        presenter.getExhibitionDataRequest("20","APP");

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_vertical_1dp));
        recyclerView.addItemDecoration(dividerItemDecoration);


        tvMore.setText("更多展会");
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, ExhibitionFragment.class);
                GoToH5PageUtils.start(getContext(),"https://health.example/prdapi/front/recommendNews/healthTopMessage?showType=20&terminal=APP");
                MethodInfo.onClickEventEnd();
            }
        });

    }

    /**
     * This nulls the presenter's request object and view reference, so replies that arrive later
     * are not delivered to this fragment.
     */
    @Override
    public void DetoryViewAndThing() {
        if (presenter != null)
            presenter.onDestroy();
    }

    @Override
    public void headLineData(List<HeadLinesModel> list) {

    }

    @Override
    public void forumData() {

    }

    @Override
    public void trainData(List<TrainHomeBean> list) {

    }

    @Override
    public void exhibitionData(List<ReportHealthTopBean> list) {
        // Returns without doing anything when the status layout is not bound.
        if (statusLayout == null)
            return;
        // A null or empty list shows the empty state. A non-empty list gets a new adapter on every
        // callback rather than updating an old one.
        if (list!=null && list.size()>0){
            statusLayout.showContent();
            ReportHealthTopListAdapter reportHealthTopListAdapter = new ReportHealthTopListAdapter(getActivity(),list);
            // healthSource repeats the showType value "20" that was sent with the request.
            reportHealthTopListAdapter.healthSource = "20";
            reportHealthTopListAdapter.setShowMulti(false);
            recyclerView.setAdapter(reportHealthTopListAdapter);
        }else{
            statusLayout.showEmpty();
        }
    }

    @Override
    public void videoOrLiveData(Object bean) {

    }
}
