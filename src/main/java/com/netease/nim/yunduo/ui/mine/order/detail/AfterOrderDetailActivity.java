/*
 * Shows one after-sale order. On start it posts a PURCHASE detail query through the presenter. The
 * reply fills the header labels, the product list, a row of action buttons and a key/value info
 * list built from the aftersale_info string array. Each button code leads to a cancel request, a
 * navigation, or a delivery lookup whose reply picks the next screen by how many deliveries and
 * products come back. The customer-service button chains two requests, service info and then order
 * card, and stores the card before opening a chat. The fields orderUuid, typeCode, orderType and
 * orderMainId carry values from the detail reply to these later callbacks.
 */
package com.netease.nim.yunduo.ui.mine.order.detail;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galsalor.lib_common.constants.AppGlobals;
import com.galsalor.lib_common.utils.ToastUtils;
import com.example.customview.widget.TipViewUtils;
import com.jhzl.common.entity.OrderCard;
import com.jhzl.common.utils.MySpUtils;
import com.kaopiz.kprogresshud.AlertViewUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.netease.nim.yunduo.App;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.nim.utils.NIMUtils;
import com.netease.nim.yunduo.ui.mine.order.ShowOrderInfoUtils;
import com.netease.nim.yunduo.ui.mine.order.adapter.OrderButtonAdapter;
import com.netease.nim.yunduo.ui.mine.order.adapter.OrderProductInfoAdapter;
import com.netease.nim.yunduo.ui.mine.order.customer.CustomerOrderActivity;
import com.netease.nim.yunduo.ui.mine.order.delivery.DeliveryDetailActivity;
import com.netease.nim.yunduo.ui.mine.order.delivery.DeliveryRecordActivity;
import com.netease.nim.yunduo.ui.mine.order.delivery.ReturnGoodsDetailActivity;
import com.netease.nim.yunduo.ui.mine.order.logistics.CheckLogisticsActivity;
import com.netease.nim.yunduo.ui.mine.order.module.AfterSaleDetail;
import com.netease.nim.yunduo.ui.mine.order.module.AfterSaleOrderData;
import com.netease.nim.yunduo.ui.mine.order.module.DeliveryData;
import com.netease.nim.yunduo.ui.mine.order.module.KefuInfo;
import com.netease.nim.yunduo.utils.ClipboardUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * View side of the contract. Every network call goes out through presenter, and its results come
 * back into the override methods below.
 */
public class AfterOrderDetailActivity extends BaseActivity implements AfterOrderDetailContract.view {

    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.bar_title)
    TextView title;

    @BindView(R.id.order_code)
    TextView orderCode;
    @BindView(R.id.type_label)
    TextView typeLabel;
    @BindView(R.id.status_label)
    TextView statusLabel;
    @BindView(R.id.product_info)
    RecyclerView productInfoRecyclerView;
    @BindView(R.id.button_recycler)
    RecyclerView buttonRecycler;
    @BindView(R.id.button_container)
    RelativeLayout buttonContainer;
    @BindView(R.id.order_info)
    LinearLayout orderInfoLayout;
    @BindView(R.id.order_to_kefu)
    Button orderToKefu;

    private LayoutInflater mInflater = null;
    /**
     * Raw aftersale_info entries. Each is split on the dash and only the text before the first
     * dash is used as the field key, so the order of entries sets the order of rows in
     * orderInfoLayout.
     */
    private String[] afterSaleOrderInfo;
    private OrderProductInfoAdapter productInfoAdapter;
    private OrderButtonAdapter buttonAdapter;
    private Context mContext;
    private AfterOrderDetailPresenter presenter;
    private KProgressHUD kProgressHUD;
    private String queryType;// 详情查询的条件
    /**
     * Display titles keyed by field name, built from afterSaleOrderInfo by
     * ShowOrderInfoUtils.convertMapData.
     */
    private Map<String,String> afterSaleOrderMap;
    /**
     * Set to received by the received button and read by receivedData to choose the target screen;
     * it stays empty until then.
     */
    private String orderType = "";
    private String orderMainId = "";
    /**
     * Filled from the order id in the detail reply. The customer-service request sends it, so it
     * is still empty if that button is tapped before the detail arrives.
     */
    private String orderUuid = "";
    /**
     * Saved by kefuData and read later by orderInfoData for the chat session id.
     */
    private KefuInfo kefuInfo = null;
    private Button copyBtn;
    private Button copyBtnOld;
    /**
     * Order type code from the detail reply. showData hides the money rows when it is one of the
     * two exchange codes.
     */
    private String typeCode = "";


    @Override
    public int bindLayout() {
        return R.layout.activity_after_order_detail;
    }


    @Override
    public void doBusiness(Context mContext) {
        title.setText("售后详情");

        queryType = getIntent().getStringExtra("queryType");
        this.mContext = this;

        // The HUD is shown when a cancel is sent and is dismissed by cancelOrderData or
        // requestFail.
        kProgressHUD = KProgressHUD.create(this.mContext);
        if (presenter == null) {
            presenter = new AfterOrderDetailPresenter(this);
        }
        // onCreate builds the presenter's HTTP helper, which requestOrderDetails below needs, so
        // it has to run first.
        presenter.onCreate();

        Event();

        mInflater = LayoutInflater.from(this.mContext);
        // The info entries and their title map are read by showData when the detail reply arrives.
        afterSaleOrderInfo = this.mContext.getResources().getStringArray(R.array.aftersale_info);
        afterSaleOrderMap = ShowOrderInfoUtils.convertMapData(afterSaleOrderInfo);

        // The detail query sends type PURCHASE and, as id, the uuid extra from the launching
        // intent.
        Map<String, Object> params = new HashMap<>();
        params.put("type", "PURCHASE");
        params.put("id", getIntent().getStringExtra("uuid"));

        presenter.requestOrderDetails(params);

        // A one-column grid, so products stack vertically.
        productInfoRecyclerView.setLayoutManager(new GridLayoutManager(this.mContext, 1));


    }

    /**
     * Back closes the screen. The customer-service button starts a chain: requestKefuInfo, then
     * kefuData, then requestOrderInfo, then orderInfoData.
     */
    private void Event() {
        backBtn.setOnClickListener(v->{
            finish();
        });
        orderToKefu.setOnClickListener(v->{
            Map<String, Object> params = new HashMap<>();
            params.put("type", "order");
            params.put("orderUuid", orderUuid);

            presenter.requestKefuInfo(params);
        });
    }


    /**
     * Asks for the first page (pageNum 0, at most 20 records) of deliveries for the order id. The
     * reply goes to receivedData, which reads the orderMainId stored here.
     */
    public void requestData(String id) {
        this.orderMainId = id;
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", 0);
        params.put("pageSize", 20);
        params.put("orderMain", id);

        presenter.requestReceived(params);

    }


    /**
     * Each section is filled only when its part of the reply is present, so a null reply leaves
     * the screen unchanged. typeCode and orderUuid are stored first because showData and later
     * callbacks read them.
     */
    @Override
    public void orderDetailsData(AfterSaleDetail afterSaleDetail) {
        if (afterSaleDetail != null) {

            if (afterSaleDetail.getOrderData() != null) {
                AfterSaleOrderData orderData = afterSaleDetail.getOrderData();

                typeCode = orderData.getTypeCode();

                orderUuid = orderData.getOrderId();

                orderCode.setText(orderData.getCode());
                typeLabel.setText(orderData.getTypeLabel());
                statusLabel.setText(orderData.getStatusLabel());

                // With the RED type code the type label switches to the ng background and text
                // colour. Other codes keep the layout defaults.
                if(afterSaleDetail.getOrderData().getTypeCode() != null && afterSaleDetail.getOrderData().getTypeCode().equals("RED")){
                    typeLabel.setBackgroundResource(R.drawable.ng_bg_circle); //换背景
                    typeLabel.setTextColor(mContext.getResources().getColor(R.color.ng_font)); //换文字颜色
                }

            }

            // A missing or empty product list leaves the recycler without an adapter.
            if (afterSaleDetail.getProductInfo() != null && afterSaleDetail.getProductInfo().size() != 0) {
                productInfoAdapter = new OrderProductInfoAdapter(this.mContext, afterSaleDetail.getProductInfo(),"","");
                productInfoRecyclerView.setAdapter(productInfoAdapter);
                productInfoAdapter.notifyDataSetChanged();
            }


            if (afterSaleDetail.getButtons() != null && afterSaleDetail.getButtons().size() != 0){
                buttonContainer.setVisibility(View.VISIBLE);
                // The column count equals the button count, so all buttons share one row. For
                // example, three buttons give three equal columns.
                buttonRecycler.setLayoutManager(new GridLayoutManager(this.mContext, afterSaleDetail.getButtons().size()));
                buttonAdapter = new OrderButtonAdapter(this.mContext, afterSaleDetail.getButtons());
                buttonRecycler.setAdapter(buttonAdapter);
                buttonAdapter.notifyDataSetChanged();

                buttonAdapter.setOnItemClickListener(new OrderButtonAdapter.ItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                        // Read at click time from the captured reply. The codes come from the
                        // reply's button list, and a code not listed below does nothing.
                        AfterSaleOrderData orderData = afterSaleDetail.getOrderData();

                        String code = afterSaleDetail.getButtons().get(position).getCode();
                        switch (code){
                            case "cancel":
                                // This HUD stays up until cancelOrderData or requestFail dismisses
                                // it.
                                AlertViewUtils.loadingShow(kProgressHUD,"提交中请稍后...");
                                presenter.cancelOrder(orderData.getOrderId());
                                break;
                            case "delivery": //客服处理
                                Intent intent1 = new Intent(mContext, CustomerOrderActivity.class);
                                intent1.putExtra("order_id", orderData.getOrderId());
                                mContext.startActivity(intent1);
                                break;
                            case "checkLogistics":
                                Intent it = new Intent(mContext, CheckLogisticsActivity.class);
                                it.putExtra("title_str", "查看物流");
                                it.putExtra("order_id", orderData.getOrderId());
                                mContext.startActivity(it);
                                break;
                            case "received":
                                // orderType has to be set before requestData, because receivedData
                                // switches on it to pick the delivery screen.
                                orderType = "received";
                                orderMainId = orderData.getOrderId();
                                requestData(orderData.getOrderId());
                                break;
                        }
                    }
                });

            }

            if (afterSaleDetail.getOrderData() != null) {
                // reflectFields turns the order data into a map from field name to string, which
                // showData looks up with the keys taken from aftersale_info.
                Map<String, String> map = ShowOrderInfoUtils.reflectFields(afterSaleDetail.getOrderData());
                showData(afterSaleOrderInfo, afterSaleOrderMap, map, orderInfoLayout);
                orderInfoLayout.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onDestroyView() {
        // Clearing the presenter's view reference makes late network replies return early instead
        // of touching a finished screen.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void requestFail(String msg, String code) {
        // The HUD is dismissed for every failed request, including requests that never showed it.
        AlertViewUtils.loadingDismiss(kProgressHUD);
        ToastUtils.showShort(mContext, msg);
    }

    /**
     * Inflates one row per array entry and adds it to the container only when its value is
     * non-null, non-empty and not "0" or "0.0". Rows with zero amounts are therefore left out.
     * Titles come from nameInfo and values from valueMap, both keyed by the text before the first
     * dash.
     */
    private void showData(String[] array, Map<String, String> nameInfo, Map<String, String> valueMap, LinearLayout container) {
        for (int i = 0; i < array.length; i++) {
            // Only parts[0] is used. For an entry with no dash, parts[0] is the whole entry.
            String[] parts = array[i].split("-");

            // Inflated with a null parent, so the row's own layout_ attributes are not applied
            // against the container.
            View view = mInflater.inflate(R.layout.order_detail_info_item, null);
            TextView title = view.findViewById(R.id.title);
            TextView value = view.findViewById(R.id.value);

            // 处理这两个字段为可复制文字.
            title.setText(nameInfo.get(parts[0]));
            value.setText(valueMap.get(parts[0]));
            // The code and oldCode rows show a copy button that puts the displayed value on the
            // clipboard. copyBtn and copyBtnOld hold only the last such button.
            if(parts[0].equals("code")){
                copyBtn = view.findViewById(R.id.copy_btn);
                copyBtn.setVisibility(View.VISIBLE);
                copyBtn.setOnClickListener(v -> {
                    try {
                        ClipboardUtils.copy(valueMap.get(parts[0]));
                        ToastUtils.showShort(mContext, R.string.copy_success);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }

            if(parts[0].equals("oldCode")){
                copyBtnOld = view.findViewById(R.id.copy_btn_old);
                copyBtnOld.setVisibility(View.VISIBLE);
                copyBtnOld.setOnClickListener(v -> {
                    try {
                        ClipboardUtils.copy(valueMap.get(parts[0]));
                        ToastUtils.showShort(mContext, R.string.copy_success);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }


            // The check compares exact strings. For example, a value of "0.00" matches neither "0"
            // nor "0.0", so its row is still added.
            if(valueMap.get(parts[0]) != null && !valueMap.get(parts[0]).isEmpty() && !valueMap.get(parts[0]).equals("0") && !valueMap.get(parts[0]).equals("0.0")){
                title.setText(nameInfo.get(parts[0]));
                String key = parts[0];
                // Money keys get the currency sign: payFreight according to its sign, and the
                // other three as a plain prefix.
                if(key.equals("payFreight") || key.equals("amount") || key.equals("vchAmt") || key.equals("payAmt")){
                    // 金额类型.需要进行分类处理
                    if(key.equals("payFreight")){
                        // 运费: 正数为退还, 其余为扣减, 均去掉负号显示
                        String payFreight = valueMap.get(key);
                        // Example: "12.5" shows as a refund reading ￥12.5, and "-8" goes to the
                        // deduction title reading -￥8 once the dash is stripped. Zero never
                        // reaches this point because the check above filters it out.
                        if(payFreight != null){
                            // 正数:
                            if(Float.parseFloat(payFreight) > 0){
                                title.setText("退还运费");
                                value.setText("￥"+(valueMap.get(parts[0]).contains("-") ? valueMap.get(parts[0]).replace("-", ""): valueMap.get(parts[0])));
                            }else{ //负数
                                title.setText("扣减运费");
                                value.setText("-￥"+(valueMap.get(parts[0]).contains("-") ? valueMap.get(parts[0]).replace("-", ""): valueMap.get(parts[0])));
                            }
                        }
                    }else{
                        // amount, vchAmt and payAmt print the stored string right after the sign,
                        // so its own minus sign, if any, stays in place.
                        value.setText("￥"+valueMap.get(parts[0]));
                    }
                }else if(key.equals("disAmt")){
                    // The discount is always shown with a minus before the currency sign.
                    value.setText("-￥"+valueMap.get(parts[0]));
                }else {
                    value.setText(valueMap.get(parts[0]));
                }

                // 隐藏.
                if("XCHG_DELIVERY".equals(typeCode)  || "XCHG_RECEIVING".equals(typeCode)){
                    // For exchange orders these money rows are still added but set GONE, so they
                    // take no space.
                    if(key.equals("amount") || key.equals("vchAmt") || key.equals("payAmt") || key.equals("disAmt")){
                        view.setVisibility(View.GONE);
                    }
                }
                container.addView(view);
            }

        }
    }

    /**
     * The reply body is ignored. Success alone sets the status label, hides every action button
     * and sets the shared App.orderListReload flag.
     */
    @Override
    public void cancelOrderData(String data) {
        AlertViewUtils.loadingDismiss(kProgressHUD);
        statusLabel.setText("已取消");
        buttonContainer.setVisibility(View.GONE);
        // 修改本页面的数据. 操作成功.
        TipViewUtils.showSuccess(mContext, "操作成功！");
        App.orderListReload = true;
    }

    /**
     * Picks a screen from the delivery list. One delivery holding one product opens that
     * delivery's detail via deliveryMain. More than one delivery opens the record list for
     * orderMainId. One delivery with several products goes by orderType: the record list for
     * received, or the return detail for returnGoods. Null, empty or zero-length data does
     * nothing.
     */
    @Override
    public void receivedData(String data) {
        if (data != null && !data.isEmpty()) {
            List<DeliveryData> list = JSONArray.parseArray(data, DeliveryData.class);
            if (list != null && list.size() != 0) {
                if (list.size() == 1 && list.get(0).getProductInfo().size() == 1) {
                    switch (orderType) {
                        case "received":
                            Intent intent = new Intent(mContext, DeliveryDetailActivity.class);
                            intent.putExtra("order_id", list.get(0).getProductInfo().get(0).getDeliveryMain());
                            startActivity(intent);
                            break;
                    }
                } else {
                    if (list.size() > 1) {
                        Intent intent = new Intent(mContext, DeliveryRecordActivity.class);
                        intent.putExtra("order_id", orderMainId);
                        intent.putExtra("order_type", orderType);
                        startActivity(intent);
                    } else {
                        switch (orderType) {
                            case "received":
                                Intent intent = new Intent(mContext, DeliveryRecordActivity.class);
                                intent.putExtra("order_id", orderMainId);
                                intent.putExtra("order_type", orderType);
                                startActivity(intent);
                                break;
                            case "returnGoods":
                                Intent intent2 = new Intent(mContext, ReturnGoodsDetailActivity.class);
                                intent2.putExtra("order_id", list.get(0).getId());
                                startActivity(intent2);
                                break;
                        }
                    }
                }

            }
        }
    }

    /**
     * Keeps the parsed service info and chains the order-card request for the same orderUuid.
     * Empty data ends the chain without any message.
     */
    @Override
    public void kefuData(String data) {
        if (data != null && !data.isEmpty()) {
            kefuInfo = JSON.parseObject(data, KefuInfo.class);
            presenter.requestOrderInfo(orderUuid);
        }
    }

    /**
     * Marks the card with source 2 and stores it as JSON under sp_customer_card in app preferences
     * before opening the chat, so the card is in place when the chat starts. A null card or
     * missing kefuInfo shows the kefu_error toast instead.
     */
    @Override
    public void orderInfoData(String data) {
        if (data != null && !data.isEmpty()) {
            OrderCard orderCard = JSONObject.parseObject(data, OrderCard.class);
            if (orderCard == null) {
                ToastUtils.showShort(mContext, R.string.kefu_error);
            } else {
                orderCard.setIsFrom(2);
                MySpUtils.setPrefString(AppGlobals.getsApplication(), "sp_customer_card", JSON.toJSONString(orderCard));
                if (kefuInfo != null) {
                    NIMUtils.orderToChat(mContext, kefuInfo.getSessionId());
                } else {
                    ToastUtils.showShort(mContext, R.string.kefu_error);
                }
            }
        }
    }
}
