/*
 * Lets the user request an exchange for the items of a delivery by choosing a reason, per-item
 * quantities and a description. doBusiness builds the presenter and the reason data, wires the
 * clicks and asks the presenter for the exchangeable items. exchangeDetailData stores those items,
 * resets their quantities and hands them to the adapter together with the handler. Whenever the
 * handler receives a message with what 0, caculateNumber rebuilds the details JSON and the total
 * and switches the submit button on or off. The reason is chosen in ActionSheetActivity and comes
 * back through onActivityResult; submitting posts the details JSON, the mapped reason and the
 * description.
 */
package com.netease.nim.yunduo.ui.mine.order.delivery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.welvilio.agent.android.engine.external.MethodInfo;
import com.example.customview.widget.TipViewUtils;
import com.kaopiz.kprogresshud.AlertViewUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.netease.nim.yunduo.App;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.ui.mine.order.actionsheet.ActionSheetActivity;
import com.netease.nim.yunduo.ui.mine.order.adapter.DeliveryExchangeAdapter;
import com.netease.nim.yunduo.ui.mine.order.module.ActionSheet;
import com.netease.nim.yunduo.ui.mine.order.module.ExchangeDetail;
import com.netease.nim.yunduo.utils.DataConvertUtils;
import com.netease.nim.yunduo.utils.PixAndDpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeliveryExchangeActivity extends BaseActivity implements DeliveryContract.exchangeView {

    private DeliveryExchangeAdapter adapter;

    @BindView(R.id.exchange_reason)
    TextView exchangeReason;
    @BindView(R.id.refund_product_list)
    RecyclerView refundProductRecyclerView;
    @BindView(R.id.description)
    EditText description;
    @BindView(R.id.total_num)
    TextView totalNumber;
    @BindView(R.id.commit_btn)
    TextView commitBtn;
    @BindView(R.id.bar_title)
    TextView title;

    @BindView(R.id.backBtn)
    ImageView backBtn;

    private DeliveryExchangePresenter presenter;
    private KProgressHUD kProgressHUD;

    /**
     * Built from R.array.exchange, the same array as reasonActionList, and looked up by the shown
     * reason text in commitData.
     */
    private Map<String, String> reasonMap;
    private List<ExchangeDetail> exchangeDetailList;
    private List<ActionSheet> reasonActionList;
    /**
     * JSON array of deliveryDetail and quantity pairs, rebuilt by caculateNumber. It stays an
     * empty string until the item list first arrives.
     */
    private String detailsData = "";

    @Override
    public void doBusiness(Context context) {
        title.setText("申请换货");
        kProgressHUD = KProgressHUD.create(mContext);
        // A single column, so the grid lays items out as a vertical list.
        refundProductRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
        initView();
        Event();
        loadData();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_delivery_exchange_detail;
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) presenter = null;
    }


    private void initView() {
        if (presenter == null) {
            presenter = new DeliveryExchangePresenter(this);
        }
        // Creates the HTTP helper that loadData needs, so this must come before loadData in
        // doBusiness.
        presenter.onCreate();

        reasonMap = DataConvertUtils.arrayToMap(mContext, R.array.exchange);
        exchangeDetailList = new ArrayList<>();
        reasonActionList = DataConvertUtils.arrayToActionList(mContext, R.array.exchange);
    }

    private void loadData() {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("id", getIntent().getStringExtra("order_id"));
        // All three values are sent as strings, master included.
        parameters.put("type", "PURCHASE");
        parameters.put("master", "true");
        presenter.requestExchangeDetail(parameters);
    }

    private void commitData() {
        AlertViewUtils.loadingShow(kProgressHUD, "提交中请稍后...");
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("deliveryMain", getIntent().getStringExtra("order_id"));
        parameters.put("details", detailsData);
        // The reason is looked up by the text shown in exchangeReason, which onActivityResult sets
        // from the chosen sheet entry.
        parameters.put("reason", reasonMap.get(exchangeReason.getText()));
        parameters.put("description", description.getText().toString().trim());
        presenter.requestExchangeCommit(parameters);
    }

    private void Event() {
        exchangeReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, DeliveryExchangeActivity.class);
                // Runs on the shared reasonActionList with the reason currently shown, before that
                // same list is sent to the sheet.
                DataConvertUtils.actionSheetDataSelect(reasonActionList, exchangeReason.getText().toString());
                Intent intent = new Intent(mContext, ActionSheetActivity.class);
                intent.putParcelableArrayListExtra("action_sheet_data", (ArrayList<? extends Parcelable>) reasonActionList);
                // Request code 200 is the one matched in onActivityResult.
                startActivityForResult(intent, 200);
                MethodInfo.onClickEventEnd();
            }
        });

        commitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, DeliveryExchangeActivity.class);
                commitData();
                MethodInfo.onClickEventEnd();
            }
        });


        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, DeliveryExchangeActivity.class);
                finish();
                MethodInfo.onClickEventEnd();
            }
        });
    }

    @Override
    public void exchangeDetailData(List<ExchangeDetail> exchangeDetailList) {
        // A null or empty list changes nothing: the previous list, adapter and total stay in
        // place.
        if (exchangeDetailList != null && exchangeDetailList.size() > 0) {
            this.exchangeDetailList = exchangeDetailList;
            // This must run before caculateNumber so that the first total and details JSON use the
            // reset quantities.
            reSetData();
            caculateNumber();
            adapter = new DeliveryExchangeAdapter(mContext, this.exchangeDetailList, handler);
            refundProductRecyclerView.setAdapter(adapter);
            // The list height is fixed at 95dp per item, so 3 items give 285dp converted to
            // pixels. The list is therefore sized to show every row.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, PixAndDpUtil.dip2px(mContext, 95) * this.exchangeDetailList.size());
            refundProductRecyclerView.setLayoutParams(params);
            adapter.notifyDataSetChanged();
        }
    }

    public void reSetData() {
        for (ExchangeDetail detail : exchangeDetailList) {
            // Each item's quantity starts at the value returned by getaXchgQty.
            detail.setQuantity(detail.getaXchgQty());
        }
    }

    /**
     * Sums the item quantities and writes one deliveryDetail and quantity object per item, items
     * at 0 included. For example, quantities 2 and 0 give a sum of 2, two objects in detailsData
     * and a total text showing 2. Only a sum of 0 disables the submit button and greys it.
     */
    public void caculateNumber() {
        JSONArray jsonArray = new JSONArray();
        int sum = 0;
        for (ExchangeDetail detail : exchangeDetailList) {
            sum += detail.getQuantity();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("deliveryDetail", detail.getDetailId());
            jsonObject.put("quantity", detail.getQuantity());
            jsonArray.add(jsonObject);
        }
        detailsData = jsonArray.toJSONString();
        totalNumber.setText("共" + sum + "件");
        if (sum == 0) {
            commitBtn.setEnabled(false);
            commitBtn.setBackgroundResource(R.drawable.bg_grey_circle_corner2);
            commitBtn.setTextColor(getResources().getColor(R.color.black_4));
        } else {
            commitBtn.setEnabled(true);
            commitBtn.setBackgroundResource(R.drawable.order_button_payment);
            commitBtn.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public void exchangeCommitData(String data) {
        AlertViewUtils.loadingDismiss(kProgressHUD);
        if (data != null && !data.isEmpty()) {
            JSONObject jsonObject = JSONObject.parseObject(data);
            // Success is decided by comparing the message field with a fixed text. Only then is
            // the reload flag raised and the screen finished; otherwise it stays open with the HUD
            // dismissed.
            if (jsonObject.getString("message").equals("请求成功")) {
                App.orderListReload = true;
                finish();
            }
        }
    }

    @Override
    public void requestFail(String msg, String code) {
        // This is shared by the detail request and the commit, so it also dismisses the HUD shown
        // at submit.
        AlertViewUtils.loadingDismiss(kProgressHUD);
        TipViewUtils.showError(mContext, msg);
    }

    /**
     * Passed to the adapter. A message with what 0 recalculates the total, the details JSON and
     * the button state; other values are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                caculateNumber();
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request code 200 with RESULT_OK is used, so a cancelled sheet keeps
        // the old reason.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            Bundle b = data.getExtras();
            ActionSheet actionSheet = b.getParcelable("select_sheet");
            // The shown text is what commitData later looks up in reasonMap.
            exchangeReason.setText(actionSheet.getName());

        }
    }
}
