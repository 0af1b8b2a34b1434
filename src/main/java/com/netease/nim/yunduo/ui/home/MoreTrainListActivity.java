/*
 * Shows the full list of trainings and routes each tap to a player or a purchase page. doBusiness
 * sets up the title bar and list, then asks a MultiMediaPresenter, built with this activity as its
 * view, for training data; trainData either fills the list or shows the empty text. openIntent
 * picks the target screen from the price and the buy state, and it is static so other classes in
 * the package can call it too. The other view callbacks are left empty because this screen asks
 * only for trainings.
 */
package com.netease.nim.yunduo.ui.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.adapter.TrainHomeListAdapter;
import com.netease.nim.yunduo.author.bean.TrainHomeBean;
import com.netease.nim.yunduo.author.bean.report.ReportHealthTopBean;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.ui.home.bean.HeadLinesModel;
import com.netease.nim.yunduo.ui.home.multiMediaMvp.MultiMediaContract;
import com.netease.nim.yunduo.ui.home.multiMediaMvp.MultiMediaPresenter;
import com.netease.nim.yunduo.utils.StringUtil;
import com.netease.nim.yunduo.utils.html5.BrowserActivity;

import java.util.List;

/**
 * All trainings ("更多培训" of the home trainings tab). A tap follows the tab's rule: free or bought
 * trainings play; a paid one not bought opens its purchase page.
 */
public class MoreTrainListActivity extends BaseActivity implements MultiMediaContract.multiMediaView {

    private RecyclerView recyclerView;
    private TextView emptyText;
    private MultiMediaPresenter presenter;

    @Override
    public int bindLayout() {
        return R.layout.activity_more_train_list;
    }

    @Override
    public void doBusiness(Context context) {
        ((TextView) findViewById(R.id.tv_nav_centre_text)).setText("培训");
        ImageView back = findViewById(R.id.imgv_nav_left_icon);
        back.setImageResource(R.mipmap.icon_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView = findViewById(R.id.train_list_rv);
        emptyText = findViewById(R.id.train_list_empty_text);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        presenter = new MultiMediaPresenter(this);
        // The presenter's onCreate runs before its training request, and onDestroyView calls the
        // matching onDestroy.
        presenter.onCreate();
        presenter.getTrainDataRequest();
    }

    /**
     * The screen a training opens: its player when free or bought, else its purchase page
     * (with referer 2 when the server said "not bought").
     */
    static Intent openIntent(Context context, TrainHomeBean bean) {
        // A training counts as paid only when it has a price and that price is not zero. With a
        // price of 0.0 or no price it is free, and a free training plays whatever its buy state
        // says.
        boolean paid = bean.getPrice() != null && bean.getPrice().doubleValue() != 0.0;
        if (paid && !StringUtil.isNotNull(bean.getBuyState())) {
            return new Intent(context, BrowserActivity.class).putExtra("param_url",
                    "https://shop.example/prdapi/familydoctor/toBuyzhibo1?serviceUuid=" + bean.getUuid());
        }
        // This line runs only when the first branch did not return, so equals only sees a buy
        // state that passed StringUtil.isNotNull. For example, a price of 9.9 with buy state
        // "false" gets referer=2, while "true" falls through to the player.
        if (paid && bean.getBuyState().equals("false")) {
            return new Intent(context, BrowserActivity.class).putExtra("param_url",
                    "https://shop.example/prdapi/familydoctor/toBuyzhibo1?serviceUuid=" + bean.getUuid() + "&referer=2");
        }
        // Free or bought trainings go to the player with the whole bean in the serializable
        // "model" extra, which TrainVideoPlayActivity reads back.
        return new Intent(context, TrainVideoPlayActivity.class).putExtra("model", bean);
    }

    @Override
    public void trainData(List<TrainHomeBean> list) {
        // A null list counts as empty. The adapter is still built and set with that list, so each
        // answer replaces the whole list.
        boolean empty = list == null || list.isEmpty();
        emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        TrainHomeListAdapter adapter = new TrainHomeListAdapter(this, list);
        adapter.setOnItemClickListener(new TrainHomeListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object o, int position) {
                if (o instanceof TrainHomeBean) {
                    startActivity(openIntent(MoreTrainListActivity.this, (TrainHomeBean) o));
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void headLineData(List<HeadLinesModel> list) {
    }

    @Override
    public void forumData() {
    }

    @Override
    public void exhibitionData(List<ReportHealthTopBean> list) {
    }

    @Override
    public void videoOrLiveData(Object object) {
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
