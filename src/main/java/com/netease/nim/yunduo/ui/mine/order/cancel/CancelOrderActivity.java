/*
 * Shows the products of one order that can be cancelled, lets the user pick a reason and type a
 * description, and submits the cancellation. doBusiness creates the presenter, the reason lists
 * and the click handlers. It then asks the presenter for the order's cancellable data using the
 * order_id intent extra, and receivedCancelOrderData fills the list and the adapter. Each quantity
 * change from the adapter goes through the handler to caculateNumber, which keeps detailsData and
 * the total label in step with the rows. The commit sends detailsData, the mapped reason and the
 * description; a reply carrying the success message sets the shared order-list reload flag and
 * closes the screen.
 */
package com.netease.nim.yunduo.ui.mine.order.cancel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.welvilio.agent.android.engine.external.MethodInfo;
import com.kaopiz.kprogresshud.AlertViewUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.netease.nim.yunduo.App;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.ui.mine.order.actionsheet.ActionSheetActivity;
import com.netease.nim.yunduo.ui.mine.order.adapter.CancelOrderAdapter;
import com.netease.nim.yunduo.ui.mine.order.module.ActionSheet;
import com.netease.nim.yunduo.ui.mine.order.module.CancelOrder;
import com.netease.nim.yunduo.ui.mine.order.module.CancelOrderInfo;
import com.netease.nim.yunduo.utils.DataConvertUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CancelOrderActivity extends BaseActivity implements CancelOrderContract.view {
    @BindView(R.id.bar_title)
    TextView title;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.exchange_reason)
    TextView exchangeReason;
    @BindView(R.id.commit_btn)
    TextView commitBtn;
    @BindView(R.id.total_num)
    TextView totalNumber;
    @BindView(R.id.description)
    EditText description;
    @BindView(R.id.refund_product_list)
    RecyclerView refundProductRecyclerView;
    private CancelOrderPresenter presenter;
    /**
     * Rows of the order, replaced by the server's list when data arrives and read by
     * caculateNumber to build the submit details.
     */
    private List<CancelOrderInfo> cancelOrderInfoList;
    private CancelOrderAdapter adapter;
    /**
     * Reason choices built from the cancel_order array and handed to the picker screen each time
     * the reason label is tapped.
     */
    private List<ActionSheet> reasonActionSheet;
    /**
     * Built from the same array as reasonActionSheet; commitData looks up the label's current text
     * here to get the reason value it sends.
     */
    private Map<String, String> reasonMap;
    /**
     * JSON array of orderDetail and quantity objects, rebuilt by caculateNumber; until data
     * arrives it stays an empty string, and that is what a commit sends.
     */
    private String detailsData = "";
    // The adapter sends message 0 when a quantity changes, so the totals are recalculated
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0){
                caculateNumber();
            }
        }
    };
    /**
     * Progress dialog shown while a submit is in flight and dismissed on either a reply or a
     * failure.
     */
    private KProgressHUD kProgressHUD;
    private Map<String, String> statusMap;

    @Override
    public void doBusiness(Context context) {
        title.setText("取消订单");
        this.kProgressHUD = KProgressHUD.create(mContext);
        refundProductRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
        initView();
        Event();
        // loadData must come after initView, because the request goes through the HTTP helper that
        // presenter.onCreate creates there.
        loadData();
    }
    private void initView(){
        if (presenter == null){
            presenter = new CancelOrderPresenter(this);
        }
        presenter.onCreate();
        reasonActionSheet = DataConvertUtils.arrayToActionList(mContext, R.array.cancel_order);
        reasonMap = DataConvertUtils.arrayToMap(mContext, R.array.cancel_order);
        // Starts as an empty list so that caculateNumber and the adapter have a list before the
        // server replies.
        cancelOrderInfoList = new ArrayList<>();
    }
    private void loadData(){
        Map<String, Object> stringObjectMap = new HashMap<>();
        // The same order_id extra is sent again as orderMain when the cancellation is committed.
        stringObjectMap.put("id", getIntent().getStringExtra("order_id"));
        presenter.requestCancelOrder(stringObjectMap);
    }
    private void commitData(){
        AlertViewUtils.loadingShow(kProgressHUD, "提交中请稍后...");
        Map map = new HashMap();
        map.put("orderMain", getIntent().getStringExtra("order_id"));
        map.put("details", detailsData);
        // The value sent is the one mapped from the displayed reason text, not the text itself.
        map.put("reason", reasonMap.get(exchangeReason.getText()));
        map.put("description", description.getText().toString().trim());
        presenter.requestCancelOrderCommit(map);
    }
    private void Event(){
        exchangeReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, CancelOrderActivity.class);
                DataConvertUtils.actionSheetDataSelect(reasonActionSheet, exchangeReason.getText().toString());
                Intent intent = new Intent(mContext, ActionSheetActivity.class);
                intent.putParcelableArrayListExtra("action_sheet_data", (ArrayList) reasonActionSheet);
                // Request code 200 is matched in onActivityResult, which writes the picked name
                // into the reason label.
                startActivityForResult(intent, 200);
                MethodInfo.onClickEventEnd();
            }
        });
        commitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, CancelOrderActivity.class);
                commitData();
                MethodInfo.onClickEventEnd();
            }
        });
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, CancelOrderActivity.class);
                finish();
                MethodInfo.onClickEventEnd();
            }
        });
    }
    /**
     * Sums each row's cancel quantity for the total label and builds the details JSON in the same
     * loop, so the two always agree. Example: rows with quantities 2 and 3 give a total of 5 and a
     * two-element array; an empty list gives 0 and "[]".
     */
    public void caculateNumber(){
        JSONArray jsonArray = new JSONArray();
        int sum = 0;
        for (CancelOrderInfo orderInfo : cancelOrderInfoList){
            sum += orderInfo.getaCancelQty();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderDetail", orderInfo.getOrderDetail());
            jsonObject.put("quantity", orderInfo.getaCancelQty());
            jsonArray.add(jsonObject);
        }
        detailsData = jsonArray.toJSONString();
        totalNumber.setText("共" + sum + "件");
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_cancel_order;
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void receivedCancelOrderData(CancelOrder cancelOrder) {
        // Only a reply with at least one product replaces the rows; any other reply leaves the
        // empty list in place.
        if (cancelOrder != null && cancelOrder.getProductInfo().size() > 0){
            cancelOrderInfoList = cancelOrder.getProductInfo();
            // Totals are computed before the adapter exists, so the submit details match the
            // server's starting quantities even if the user changes nothing.
            caculateNumber();
            // The adapter gets the handler so that it can post message 0 whenever a quantity
            // changes.
            adapter = new CancelOrderAdapter(mContext, cancelOrderInfoList, handler);
            refundProductRecyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void receivedCancelOrderCommitData(String data) {
        AlertViewUtils.loadingDismiss(kProgressHUD);
        // Only a non-empty reply whose message equals the success text closes the screen; any
        // other reply just drops the dialog and leaves the screen open.
        if (data != null && !data.isEmpty()){
            JSONObject jsonObject = JSON.parseObject(data);
            if (jsonObject.getString("message").equals("请求成功")){
                // This flag is read by CustomerOrderActivity.onResume, which reloads its list from
                // page 0 when it is set.
                App.orderListReload = true;
                finish();
            }
        }
    }

    @Override
    public void requestFail(String msg, String code) {
        // A failed request only closes the progress dialog, so the user can submit again.
        AlertViewUtils.loadingDismiss(kProgressHUD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picker result for request 200 with RESULT_OK changes the reason; a cancelled
        // picker keeps the old text.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            ActionSheet actionSheet = bundle.getParcelable("select_sheet");
            exchangeReason.setText(actionSheet.getName());
        }
    }
}
