/*
 * Loads the refundable lines of an order by POSTing its id to API + listPath, parses the reply
 * into OrderRefund items, and hands them to OrderRefundItemAdapter together with the handler. When
 * the adapter signals through the handler, count() rebuilds the total and the JSON details string.
 * submit() then sends that string, with the chosen reason and note, to API + submitPath. The
 * reason comes back from ActionSheetActivity through onActivityResult under request code 200. The
 * protected constructor and setUpExchange let a subclass reuse this whole flow with other paths,
 * keys and texts.
 */
package com.netease.nim.yunduo.ui.mine.order.others;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.App;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.ResponseData;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.base.BaseHttpRequest;
import com.netease.nim.yunduo.ui.mine.order.actionsheet.ActionSheetActivity;
import com.netease.nim.yunduo.ui.mine.order.adapter.OrderRefundItemAdapter;
import com.netease.nim.yunduo.ui.mine.order.module.ActionSheet;
import com.netease.nim.yunduo.ui.mine.order.module.OrderRefund;
import com.netease.nim.yunduo.utils.DataConvertUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Asks for a refund of an order's unshipped goods ("order_id"; "title_str" is the title): the lines that
 * may be refunded with a quantity each (the most by default), a reason and a note. A successful
 * submit closes the screen and has the order lists reload. ReturnGoodsDetailActivity is the same screen
 * for a delivery's goods, with its own requests, keys, texts and adapter mode.
 */
public class OrderRefundActivity extends BaseActivity {

    /**
     * The base that both requests extend: each one is API + path + "/app".
     */
    private static final String API = "https://shop.example/prdapi/user/center/v0/";

    /**
     * The adapter receives this same list instance, so the quantities it changes are the ones
     * count() reads. The list is final and is refilled in place rather than replaced.
     */
    private final List<OrderRefund> lines = new ArrayList<>();
    private BaseHttpRequest httpRequest;
    private TextView reasonView;
    private TextView totalView;
    private EditText descriptionView;
    /**
     * reasons and reasonMap are both built from reasonsRes. reasonMap maps the shown reason text
     * to the value sent as "reason", so a text missing from the map sends null.
     */
    private List<ActionSheet> reasons;
    private Map<String, String> reasonMap;
    private String id;
    /**
     * Starts as "[]", the same text an empty JSONArray produces, so submit treats a state that was
     * never counted the same as one where every quantity is 0. The value changes only when the
     * handler gets what 0.
     */
    private String detailsData = "[]";
    /**
     * These six values are set once by the constructor and select the paths, the adapter mode, the
     * keys sent and the resources used.
     */
    private final String listPath;
    private final String submitPath;
    private final String mode;
    private final String keyPrefix;
    private final int titleRes;
    private final int reasonsRes;

    /** The adapter sends what 0 whenever the quantities may have changed. */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        // The handler is bound to the main looper, so count() updates totalView on the UI thread.
        @Override
        public void handleMessage(android.os.Message msg) {
            // Messages with any other value of what are ignored.
            if (msg.what == 0) {
                count();
            }
        }
    };

    /**
     * The no-argument constructor that Android uses gives the refund settings: the paths
     * "listRefund" and "listRefundSubmit", the mode "refund", and the keys "orderMain" and
     * "orderDetail".
     */
    public OrderRefundActivity() {
        this("listRefund", "listRefundSubmit", "refund", "order", R.string.refund_title, R.array.refund_reason);
    }

    /** keyPrefix names what is sent: keyPrefix + "Main" (the id) and keyPrefix + "Detail" (each line). */
    protected OrderRefundActivity(String listPath, String submitPath, String mode, String keyPrefix, int titleRes, int reasonsRes) {
        this.listPath = listPath;
        this.submitPath = submitPath;
        this.mode = mode;
        this.keyPrefix = keyPrefix;
        this.titleRes = titleRes;
        this.reasonsRes = reasonsRes;
    }

    /** Refunds have no exchange. */
    protected void setUpExchange(View button) {
        // GONE also removes the button from the layout, so it takes no space; a subclass overrides
        // this method to show its own exchange button.
        button.setVisibility(View.GONE);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_order_refund;
    }

    @Override
    public void doBusiness(Context mContext) {
        httpRequest = new BaseHttpRequest();
        // If the "order_id" extra is missing, id is null and is sent as null in both requests.
        id = getIntent().getStringExtra("order_id");
        String title = getIntent().getStringExtra("title_str");
        ((TextView) findViewById(R.id.bar_title)).setText(TextUtils.isEmpty(title) ? getString(titleRes) : title);
        findViewById(R.id.backBtn).setOnClickListener(v -> finish());
        reasonView = findViewById(R.id.exchange_reason);
        totalView = findViewById(R.id.total_num);
        descriptionView = findViewById(R.id.description);
        // The reasons list and reasonMap come from the same array, so the text a user picks from
        // the list can be looked up in the map.
        reasons = DataConvertUtils.arrayToActionList(this, reasonsRes);
        reasonMap = DataConvertUtils.arrayToMap(this, reasonsRes);
        reasonView.setOnClickListener(v -> {
            // Marks the reason currently shown as selected before the sheet opens.
            DataConvertUtils.actionSheetDataSelect(reasons, reasonView.getText().toString());
            Intent intent = new Intent(this, ActionSheetActivity.class);
            // The extra needs an ArrayList of Parcelable items, so the list is copied into a new
            // ArrayList.
            intent.putParcelableArrayListExtra("action_sheet_data", new ArrayList<>(reasons));
            // The request code 200 must match the check in onActivityResult, or the picked reason
            // is dropped.
            startActivityForResult(intent, 200);
        });
        findViewById(R.id.commit_btn).setOnClickListener(v -> submit());
        // This runs before the list has loaded, so the button is hidden or set up even if the load
        // request fails.
        setUpExchange(findViewById(R.id.exchange_btn));
        RecyclerView list = findViewById(R.id.refund_product_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        // For a refund this posts id to API + "listRefund/app".
        httpRequest.sendPostData(API + listPath + "/app", params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String msg, String code) {
                // A reply that arrives after the screen has started finishing is ignored, so it
                // does not touch views that are going away.
                if (isFinishing()) {
                    return;
                }
                // A null response or null data leaves the current lines and adapter untouched;
                // otherwise the data string is parsed as a JSON array of OrderRefund.
                List<OrderRefund> refunds = data == null || data.getData() == null ? null : JSON.parseArray(data.getData(), OrderRefund.class);
                if (refunds != null) {
                    // Clearing and refilling keeps the list instance that count() iterates in step
                    // with what the adapter shows.
                    lines.clear();
                    lines.addAll(refunds);
                    // Each successful load makes a new adapter, and mode tells the adapter which
                    // kind of screen it serves.
                    list.setAdapter(new OrderRefundItemAdapter(OrderRefundActivity.this, lines, handler, mode));
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                if (isFinishing()) {
                    return;
                }
                // A failed load shows the message and leaves the list empty, so submit stops at
                // the choose-goods check.
                ToastUtils.showShort(OrderRefundActivity.this, msg);
            }
        });
    }

    /** Totals the chosen quantities and builds the lines to send: [{detailId, quantity}] for those above 0. */
    private void count() {
        // For example, lines with detail ids a, b and c and quantities 2, 0 and 1 give a sum of 3
        // and two objects, one for a with quantity 2 and one for c with quantity 1, under keys
        // such as "orderDetail" and "quantity". The total then reads 共3件.
        JSONArray details = new JSONArray();
        int sum = 0;
        for (OrderRefund line : lines) {
            // Every line adds to the sum, but only lines above 0 are sent.
            sum += line.getQuantity();
            if (line.getQuantity() > 0) {
                JSONObject detail = new JSONObject();
                detail.put(keyPrefix + "Detail", line.getDetailId());
                detail.put("quantity", line.getQuantity());
                details.add(detail);
            }
        }
        // detailsData is kept for submit, which sends it as a string and does not recount.
        detailsData = details.toJSONString();
        totalView.setText("共" + sum + "件");
    }

    private void submit() {
        // Stops when no line had a quantity above 0 at the last count.
        if ("[]".equals(detailsData)) {
            ToastUtils.showShort(this, R.string.refund_choose_goods);
            return;
        }
        // A reason must be picked before the request is sent.
        if (TextUtils.isEmpty(reasonView.getText())) {
            ToastUtils.showShort(this, R.string.refund_choose_reason);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // For a refund the id is sent under "orderMain".
        params.put(keyPrefix + "Main", id);
        params.put("details", detailsData);
        // The shown reason text is turned into the value the server expects through reasonMap.
        params.put("reason", reasonMap.get(reasonView.getText().toString()));
        // The note is trimmed, and an empty note is allowed.
        params.put("description", descriptionView.getText().toString().trim());
        httpRequest.sendPostData(API + submitPath + "/app", params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String msg, String code) {
                // Only code "0" counts as success; any other code keeps the screen open and shows
                // msg.
                if ("0".equals(code)) {
                    // The flag is set before finish so the order lists reload when they are shown
                    // again.
                    App.orderListReload = true;
                    finish();
                } else {
                    ToastUtils.showShort(OrderRefundActivity.this, msg);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                ToastUtils.showShort(OrderRefundActivity.this, msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is used only when it is the reason sheet's reply, it was confirmed, and it
        // carries data.
        if (requestCode == 200 && resultCode == RESULT_OK && data != null) {
            ActionSheet sheet = data.getParcelableExtra("select_sheet");
            if (sheet != null) {
                // The text shown here is the key that submit later looks up in reasonMap.
                reasonView.setText(sheet.getName());
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Drops any pending message so that count() does not run from the queue after the views
        // are torn down.
        handler.removeCallbacksAndMessages(null);
    }
}
