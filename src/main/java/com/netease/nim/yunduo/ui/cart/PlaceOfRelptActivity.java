/*
 * Shows the delivery address picker as a list built by PlaceRelptListAdapter. getData rebuilds
 * mList with three fixed entries and passes it to setmData. doBusiness sets up the header with a
 * back arrow, a title and an add label, then attaches the row listeners. A row tap or the add
 * label opens AddEditAddressActivity, and the back arrow finishes. The listeners cast the
 * inherited adapter field to PlaceRelptListAdapter, so getRecycleAdapter must keep returning that
 * type.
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
import com.netease.nim.yunduo.adapter.PlaceRelptListAdapter;
import com.netease.nim.yunduo.author.bean.PlaceRelptListBean;
import com.netease.nim.yunduo.base.BaseAdapter;
import com.netease.nim.yunduo.base.BaseListActivity;

import java.util.ArrayList;
import java.util.List;

public class PlaceOfRelptActivity extends BaseListActivity {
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
    private List<PlaceRelptListBean> mList = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.activity_place_receipt;
    }

    @Override
    public void onDestroyView() {

    }

    @Override
    protected BaseAdapter getRecycleAdapter() {
        return new PlaceRelptListAdapter(PlaceOfRelptActivity.this);
    }

    @Override
    protected List getData() {
        // Clearing first stops repeated loads from duplicating entries, so the list always holds
        // exactly three.
        mList.clear();
        mList.add(new PlaceRelptListBean("测试用户1", "1500000001", "青岛市南"));
        mList.add(new PlaceRelptListBean("测试用户2", "15000000002", "青岛市北"));
        mList.add(new PlaceRelptListBean("测试用户3", "150000000003", "青岛崂山"));
        // As on the payment screen, the rows travel through setmData, and the null return carries
        // none.
        setmData(mList);
        return null;
    }

    @Override
    public void doBusiness(Context mContext) {
        // initView runs before the inherited adapter field is cast and used below.
        initView();
        imgHeadLeft.setVisibility(View.VISIBLE);
        tvHeadCenter.setText("选择收货地址");
        tvHeadRight.setText("添加");
        ((PlaceRelptListAdapter) adapter).setOnCheckListener(new PlaceRelptListAdapter.OnCheckListener() {
            @Override
            public void onItemClick(View v, Object obj) {

            }
        });
        ((PlaceRelptListAdapter) adapter).setOnItemClickListener(new PlaceRelptListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object obj) {
                // Every row tap opens the same add/edit screen, and nothing about the tapped row
                // is passed along.
                startActivity(AddEditAddressActivity.class);
            }

            @Override
            public boolean onItemLongClick(View v, int position) {
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    @OnClick({R.id.img_head_left, R.id.tv_head_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_head_left:
                finish();
                break;
            // The header's right label, set to the add text in doBusiness, leads to the same
            // screen as a row tap.
            case R.id.tv_head_right:
                //添加
                startActivity(AddEditAddressActivity.class);
                break;
        }
    }
}
