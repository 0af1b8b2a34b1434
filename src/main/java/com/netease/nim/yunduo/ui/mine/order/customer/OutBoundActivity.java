/*
 * Shows one outbound order's details: its products in a list, plus its sender, receiver,
 * warehouses, code, type, time, state and quantity. doBusiness creates the presenter, runs its
 * onCreate, then requests the order using the order_id intent extra and type OUTPUT. The reply
 * arrives in outBoundData as a JSON string, which is parsed into OutBoundData and copied into the
 * bound views. Failures do nothing, so the views keep the contents they had before the request.
 */
package com.netease.nim.yunduo.ui.mine.order.customer;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.welvilio.agent.android.engine.external.MethodInfo;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.ui.mine.order.adapter.CustomerOrderProductInfoAdapter;
import com.netease.nim.yunduo.ui.mine.order.module.OutBoundData;

import java.util.HashMap;
import java.util.Map;

public class OutBoundActivity extends BaseActivity implements CustomerContract.outBoundview {
    @BindView(R.id.bar_title)
    TextView title;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.product_info)
    RecyclerView productInfo;
    @BindView(R.id.logistics)
    TextView logistics;
    @BindView(R.id.logistics_address)
    TextView logisticsAddress;
    @BindView(R.id.to_contact_person)
    TextView toContactPerson;
    @BindView(R.id.to_address)
    TextView toAddress;
    @BindView(R.id.code_label)
    TextView codeLabel;

    @BindView(R.id.type_label)
    TextView typeLabel;
    @BindView(R.id.to_warehouse_contactPerson_tip)
    TextView toWarehouseContactPersonTip;
    @BindView(R.id.to_warehouse_contactPerson)
    TextView toWarehouseContactPerson;
    @BindView(R.id.to_warehouse_address_tip)
    TextView toWareHouseAddressTip;
    @BindView(R.id.to_warehouse_address)
    TextView toToWareHouseAddress;

    @BindView(R.id.from_warehouse_contactPerson_tip)
    TextView fromWarehouseContactPersonTip;
    @BindView(R.id.from_warehouse_contactPerson)
    TextView fromWarehouseContactPerson;
    @BindView(R.id.from_warehouse_address_tip)
    TextView fromWarehouseAddressTip;
    @BindView(R.id.from_warehouse_address)
    TextView fromWarehouseAddress;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.product_state)
    TextView productState;
    @BindView(R.id.deal_qty)
    TextView dealQty;
    private OutBoundPresenter presenter;
    private CustomerOrderProductInfoAdapter adapter;

    @Override
    public void doBusiness(Context context) {
        title.setText("出库订单");
        if (presenter == null){
            presenter = new OutBoundPresenter(this);
        }
        // Must run before loadData, because the request uses the HTTP helper it creates.
        presenter.onCreate();
        productInfo.setLayoutManager(new GridLayoutManager(mContext, 1));
        loadData();
        Event();
    }
    public void loadData(){
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("id", getIntent().getStringExtra("order_id"));
        // The same type value that the customer order list sends.
        stringObjectMap.put("type", "OUTPUT");
        presenter.requestOutBound(stringObjectMap);
    }
    private void Event(){
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, OutBoundActivity.class);
                finish();
                MethodInfo.onClickEventEnd();
            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_out_bound;
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void outBoundData(String data) {
        // A null or empty reply leaves the screen untouched.
        if (data != null && !data.isEmpty()){
            OutBoundData outBoundData = JSON.parseObject(data, OutBoundData.class);
            if (outBoundData != null){
                // The product list is filled only when the reply holds at least one product.
                if (outBoundData.getProductInfo() != null && outBoundData.getProductInfo().size() > 0){
                    if (adapter == null){
                        // The adapter is created on the first reply that has products; after that
                        // it is only notified.
                        adapter = new CustomerOrderProductInfoAdapter(mContext, outBoundData.getProductInfo(), true, true);
                        productInfo.setAdapter(adapter);
                    }
                    adapter.notifyDataSetChanged();
                }
                // The reply must include the from, to, toWarehouse and fromWarehouse objects,
                // since each is read directly. The logistics views show the from party's contact
                // person and address.
                logistics.setText(outBoundData.getFrom().getContactPerson());
                logisticsAddress.setText(outBoundData.getFrom().getAddress());
                toContactPerson.setText(outBoundData.getTo().getContactPerson());
                toAddress.setText(outBoundData.getTo().getAddress());
                codeLabel.setText(outBoundData.getCode());
                typeLabel.setText(outBoundData.getType());
                // The warehouse labels come from the reply's title fields rather than from fixed
                // strings.
                toWarehouseContactPersonTip.setText(outBoundData.getToWarehouse().getTitleContactPerson());
                toWarehouseContactPerson.setText(outBoundData.getToWarehouse().getContactPerson());
                toWareHouseAddressTip.setText(outBoundData.getToWarehouse().getTitleAddress());
                toToWareHouseAddress.setText(outBoundData.getToWarehouse().getAddress());
                fromWarehouseContactPersonTip.setText(outBoundData.getFromWarehouse().getTitleContactPerson());
                fromWarehouseContactPerson.setText(outBoundData.getFromWarehouse().getContactPerson());
                fromWarehouseAddressTip.setText(outBoundData.getFromWarehouse().getTitleAddress());
                fromWarehouseAddress.setText(outBoundData.getFromWarehouse().getAddress());
                time.setText(outBoundData.getTime());
                productState.setText(outBoundData.getProductState());
                // Concatenating with an empty string turns the quantity into text for setText.
                dealQty.setText("" + outBoundData.getDealQty());
            }
        }
    }
    /**
     * A failed request leaves the screen as it was laid out.
     */
    @Override
    public void requestFail(String msg, String code) {

    }
}
