/*
 * Shows a list of training items in a home tab. initView creates a presenter and asks it for
 * training data, and the presenter answers through the view callbacks, of which only trainData
 * acts. trainData either fills the RecyclerView with an adapter whose item clicks send each item
 * to the video player or to a purchase page in a browser, or switches the status layout to its
 * empty state. The presenter field keeps one instance for both the request and its destruction in
 * DetoryViewAndThing.
 */
package com.netease.nim.yunduo.ui.home.multiMediaMvp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.welvilio.agent.android.engine.external.MethodInfo;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.adapter.TrainHomeListAdapter;
import com.netease.nim.yunduo.author.bean.TrainHomeBean;
import com.netease.nim.yunduo.author.bean.report.ReportHealthTopBean;
import com.netease.nim.yunduo.base.BaseFragment;
import com.netease.nim.yunduo.ui.home.MoreTrainListActivity;
import com.netease.nim.yunduo.ui.home.TrainVideoPlayActivity;
import com.netease.nim.yunduo.ui.home.bean.HeadLinesModel;
import com.netease.nim.yunduo.utils.StringUtil;
import com.netease.nim.yunduo.utils.html5.BrowserActivity;
import com.netease.nim.yunduo.view.MultiStatusLayout;

import java.util.List;

public class TrainsFragment extends BaseFragment implements MultiMediaContract.multiMediaView {
    /**
     * Created lazily in initView and reused if the view is set up again; it stays null until then,
     * which DetoryViewAndThing checks before calling onDestroy.
     */
    private MultiMediaPresenter presenter = null;
    @BindView(R.id.status_home_tab)
    MultiStatusLayout statusLayout;
    @BindView(R.id.rv_home_tab)
    RecyclerView recyclerView;
    @BindView(R.id.tv_home_tab_more)
    TextView tvMore;

    public static TrainsFragment newInstance() {
        return new TrainsFragment();
    }

    @Override
    public int getLayoutId() {
       return R.layout.fragment_home_tab;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        statusLayout.showContent();
        if (presenter == null) {
            presenter = new MultiMediaPresenter(this);
        }
        // onCreate runs before the data request is sent; its counterpart onDestroy runs in
        // DetoryViewAndThing.
        presenter.onCreate();
        presenter.getTrainDataRequest();
        tvMore.setText("更多培训");
        // The header link opens the full training list; the MethodInfo calls bracket the click
        // handling.
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, TrainsFragment.class);
                startActivity(new Intent(getActivity(), MoreTrainListActivity.class));
                MethodInfo.onClickEventEnd();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_vertical_1dp));
        recyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    public void DetoryViewAndThing() {
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void exhibitionData(List<ReportHealthTopBean> beans) {

    }

    @Override
    public void headLineData(List<HeadLinesModel> list) {

    }

    /**
     * A null or empty list shows the empty state; otherwise a new adapter is built for this list,
     * replacing any earlier one.
     */
    @Override
    public void trainData(List<TrainHomeBean> list) {
        if (list != null && list.size() > 0) {
            statusLayout.showContent();
            TrainHomeListAdapter trainHomeListAdapter = new TrainHomeListAdapter(getActivity(), list);
            trainHomeListAdapter.setOnItemClickListener(new TrainHomeListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, Object o, int position) {
                    // The adapter hands items back as Object, so they are cast to TrainHomeBean; a
                    // null item is ignored.
                    TrainHomeBean bean = (TrainHomeBean) o;
                    if (bean != null) {
                        //免费直接 进入直播页面
                        if (bean.getPrice() != null && bean.getPrice().doubleValue() != 0.0) {
                            //收费
                            if (StringUtil.isNotNull(bean.getBuyState())) {

                                // For a non-zero price, a buy state of exactly "false" opens the
                                // purchase page with the referer parameter, and any other buy
                                // state that passes StringUtil.isNotNull goes straight to the
                                // player: price 9.9 with "false" opens the browser, price 9.9 with
                                // "true" plays the video.
                                if (bean.getBuyState().equals("false")) {
                                    Intent intent = new Intent(getContext(), BrowserActivity.class);
                                    intent.putExtra("param_url", "https://shop.example/prdapi/familydoctor/toBuyzhibo1?serviceUuid=" + bean.getUuid() + "&referer=2");
                                    ActivityUtils.startActivity(intent);
                                } else {
                                    Intent intent = new Intent(getContext(), TrainVideoPlayActivity.class);
                                    intent.putExtra("model", bean);
                                    // The whole bean travels under "model", and the result returns
                                    // to this fragment's onActivityResult with request code 3.
                                    startActivityForResult(intent, 3);
                                }
                            } else {
                                // A priced item whose buy state fails StringUtil.isNotNull also
                                // opens the purchase page, but without the referer parameter.
                                Intent intent = new Intent(getContext(), BrowserActivity.class);
                                intent.putExtra("param_url", "https://shop.example/prdapi/familydoctor/toBuyzhibo1?serviceUuid=" + bean.getUuid());
                                ActivityUtils.startActivity(intent);
                            }

                        } else {
                            // A null price or a price of 0.0 skips every purchase check and plays
                            // the video directly.
                            Intent intent = new Intent(getContext(), TrainVideoPlayActivity.class);
                            intent.putExtra("model", bean);
                            startActivityForResult(intent, 3);
                        }
                    }
                }
            });
            recyclerView.setAdapter(trainHomeListAdapter);
        } else {
            statusLayout.showEmpty();
        }

    }

    @Override
    public void forumData() {

    }

    @Override
    public void videoOrLiveData(Object o) {

    }
}
