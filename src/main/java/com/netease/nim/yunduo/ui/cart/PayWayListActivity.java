/*
 * Shows the order payment screen as a list built by PayWayAdapter. getData rebuilds mList with two
 * fixed payment-method entries and passes it to setmData. doBusiness runs initView, shows the back
 * arrow and sets the header title, and tapping the back arrow finishes the activity.
 */
package com.netease.nim.yunduo.ui.cart;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.adapter.PayWayAdapter;
import com.netease.nim.yunduo.author.bean.PayWayBean;
import com.netease.nim.yunduo.base.BaseAdapter;
import com.netease.nim.yunduo.base.BaseListActivity;

import java.util.ArrayList;
import java.util.List;

public class PayWayListActivity extends BaseListActivity {
    @BindView(R.id.img_head_left)
    ImageView imgHeadLeft;
    @BindView(R.id.tv_head_center)
    TextView tvHeadCenter;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_view_frame)
    PtrClassicFrameLayout recyclerViewFrame;
    private List<PayWayBean> mList = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.activity_pay_way;
    }

    @Override
    public void onDestroyView() {

    }

    @Override
    protected BaseAdapter getRecycleAdapter() {
        return new PayWayAdapter(PayWayListActivity.this);
    }

    @Override
    protected List getData() {
        // Clearing first stops repeated getData calls from piling up duplicate entries, so the
        // list always ends with exactly two.
        mList.clear();
        mList.add(new PayWayBean("支付宝", "", "支付"));
        mList.add(new PayWayBean("微信", "", "支付"));
        // The rows reach the base class through setmData, not through the return value below.
        setmData(mList);
        return null;
    }

    @Override
    public void doBusiness(Context mContext) {
        initView();
        imgHeadLeft.setVisibility(View.VISIBLE);
        tvHeadCenter.setText("订单支付");
    }

    @OnClick(R.id.img_head_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_head_left:
                finish();
                break;
        }
    }
}
