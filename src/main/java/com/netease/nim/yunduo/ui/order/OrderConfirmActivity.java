/*
 * Shows an order confirmation screen that first looks up the user's delivery address and then,
 * once a valid address is known, requests the priced order for that address. The response fills
 * the price rows, the footer total and a multi-type list of rows for each store. Choosing an
 * address on another screen comes back through onActivityResult, which either reloads the order
 * with initHasAddressUI or returns to the no-address state through showNoDialog. Delivery, payment
 * and invoice choices are made in dialogs whose listeners write into the shared orderConfirmData
 * and entities. The submit button turns that state into a Base64, URL-encoded storeInfo parameter,
 * posts the order and opens a cashier web page with the returned ids.
 */
package com.netease.nim.yunduo.ui.order;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galsalor.lib_common.utils.ToastUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.huawei.hms.common.util.Base64Utils;
import com.kongzue.dialog.v3.WaitDialog;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.base.BaseMultiItemEntity;
import com.netease.nim.yunduo.base.BasePostRequest;
import com.netease.nim.yunduo.ui.livevideo.util.URLEncoded;
import com.netease.nim.yunduo.ui.order.adapter.OrderConfirmGoodAdapter;
import com.netease.nim.yunduo.ui.order.bean.AddressBean;
import com.netease.nim.yunduo.ui.order.bean.InvoiceHead;
import com.netease.nim.yunduo.ui.order.bean.OrderConfirmData;
import com.netease.nim.yunduo.ui.order.bean.PayModeBean;
import com.netease.nim.yunduo.ui.order.dialog.DeliverWayDialog;
import com.netease.nim.yunduo.ui.order.dialog.InvoiceDialog;
import com.netease.nim.yunduo.ui.order.dialog.NoAddressDialog;
import com.netease.nim.yunduo.ui.order.dialog.PayWayDialog;
import com.netease.nim.yunduo.ui.order.entity.ConfirmFailGoodDetail;
import com.netease.nim.yunduo.ui.order.entity.ConfirmFailMsg;
import com.netease.nim.yunduo.ui.order.entity.ConfirmGoodDeliver;
import com.netease.nim.yunduo.ui.order.entity.ConfirmGoodDetail;
import com.netease.nim.yunduo.ui.order.entity.ConfirmGoodInvoice;
import com.netease.nim.yunduo.ui.order.entity.ConfirmGoodRemark;
import com.netease.nim.yunduo.ui.order.entity.ConfirmGoodTitle;
import com.netease.nim.yunduo.ui.order.entity.ConfirmText;
import com.netease.nim.yunduo.utils.GsonUtil;
import com.netease.nim.yunduo.utils.SPUtils;
import com.netease.nim.yunduo.utils.html5.GoToH5PageUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单子确认页面
 */
public class OrderConfirmActivity extends BaseActivity {

    @BindView(R.id.img_head_left)
    ImageView img_head_left;
    @BindView(R.id.title_center_text)
    TextView title_center_text;

    @BindView(R.id.no_address_layout)
    View no_address_layout;
    @BindView(R.id.has_address_layout)
    View has_address_layout;
    @BindView(R.id.address_tag)
    TextView address_tag;
    @BindView(R.id.address_name)
    TextView address_name;
    @BindView(R.id.address_tel)
    TextView address_tel;
    @BindView(R.id.address_detail)
    TextView address_detail;

    @BindView(R.id.confirm_good_list)
    RecyclerView confirm_good_list;

    @BindView(R.id.good_amount_layout)
    ConstraintLayout good_amount_layout;
    @BindView(R.id.all_amount)
    TextView all_amount;

    @BindView(R.id.postage_layout)
    ConstraintLayout postage_layout;
    @BindView(R.id.post_amount)
    TextView post_amount;

    @BindView(R.id.reduce_layout)
    ConstraintLayout reduce_layout;
    @BindView(R.id.reduce_amount)
    TextView reduce_amount;

    @BindView(R.id.voucher_layout)
    ConstraintLayout voucher_layout;
    @BindView(R.id.voucher_amount)
    TextView voucher_amount;

    @BindView(R.id.coupon_layout)
    ConstraintLayout coupon_layout;
    @BindView(R.id.coupon_amount)
    TextView coupon_amount;

    @BindView(R.id.payway_layout)
    ConstraintLayout payway_layout;
    @BindView(R.id.payway)
    TextView payway;

    @BindView(R.id.orderconfirm_submit)
    TextView orderconfirm_submit;
    @BindView(R.id.menu_total_amount)
    TextView menu_total_amount;
    @BindView(R.id.menu_count)
    TextView menu_count;

    //当前收货地址
    AddressBean currentAddressBean;
    /**
     * One request helper is created in doBusiness and reused for every POST on this screen, so it
     * must be assigned before the address lookup or initHasAddressUI runs.
     */
    BasePostRequest basePostRequest;
    /**
     * Created on the first successful load only. Later loads pass the rebuilt list through
     * setNewData, so the click listener and layout manager are set up once.
     */
    OrderConfirmGoodAdapter goodAdapter;
    /**
     * Each of these dialog references is kept so that reopening a dialog can dismiss the instance
     * that is already showing.
     */
    DeliverWayDialog deliverWayDialog;
    PayWayDialog payWayDialog;
    InvoiceDialog invoiceDialog;
    /**
     * Taken from the intent extra. Submit sends it as is and puts it into the cashier URL, while
     * the confirmation request sends it only when it is non-empty.
     */
    String customerUuid;
    @BindView(R.id.confirm_detail_layout)
    LinearLayout confirm_detail_layout;
    /**
     * Holds the latest confirmOrderList response and stays null until the first success, which
     * makes submit do nothing until then. Payment and invoice selections are written into it in
     * place.
     */
    OrderConfirmData orderConfirmData;
    /**
     * The same list object is cleared and refilled on every load. The adapter click listener
     * indexes into it by position, so its order must match what the adapter shows.
     */
    ArrayList<BaseMultiItemEntity> entities = new ArrayList<>();
    /**
     * Optional extras from the intent; each is added to a request only when it is non-empty.
     */
    private String store;
    private String platform;
    private String isQuick;
    /**
     * Filled at submit time with the Base64 text of the store JSON array.
     */
    private String storeInfo;
    private String targetCustomer;
    /**
     * Kept so that a new no-address prompt first replaces any prompt already on screen.
     */
    private NoAddressDialog noAddressDialog;

    /**
     * Gives the base class the layout resource to inflate for this screen.
     */
    @Override
    public int bindLayout() {
        return R.layout.activity_order_confirm;
    }

    /**
     * Reads the optional extras, wires the header, address and submit clicks, then starts the
     * address lookup that drives the rest of the screen.
     */
    @Override
    public void doBusiness(Context mContext) {
        // Makes the status bar transparent with dark icons over the page.
        ImmersionBar.with(this).statusBarDarkFont(true).transparentStatusBar().init();
        customerUuid = getIntent().getStringExtra("customerUuid");
        isQuick = getIntent().getStringExtra("isQuick");//（非必传）快速下单标识
        platform = getIntent().getStringExtra("platform");//（非必传）经销平台
        store = getIntent().getStringExtra("store");//（非必传）门店标识
        targetCustomer = getIntent().getStringExtra("targetCustomer");//（非必传）客户唯一标识
        basePostRequest = new BasePostRequest();

        img_head_left.setOnClickListener(view -> finish());

        // Both address areas open the address list in select mode under request code 100. They
        // pass the current uuid, or null, as selId, and the result is handled in case 100 of
        // onActivityResult.
        no_address_layout.setOnClickListener(v -> {
            Intent intent = new Intent(OrderConfirmActivity.this, AddressListActivity.class);
            intent.putExtra("isSelect", true);
            intent.putExtra("selId", currentAddressBean == null ? null : currentAddressBean.uuid);
            startActivityForResult(intent, 100);
        });
        has_address_layout.setOnClickListener(v -> {
            Intent intent = new Intent(OrderConfirmActivity.this, AddressListActivity.class);
            intent.putExtra("isSelect", true);
            intent.putExtra("selId", currentAddressBean == null ? null : currentAddressBean.uuid);
            startActivityForResult(intent, 100);
        });


        // The lookup reads customerUuid from the "sp_user" preferences rather than from the intent
        // extra. A result with a non-empty uuid loads the order; anything else shows the
        // no-address state.
        HashMap<String, Object> addressMap = new HashMap<>();
        addressMap.put("customerUuid", SPUtils.getInstance("sp_user").getString("sp_customerUuid"));
        basePostRequest.requestPost("https://mall.example/prdapi/user/center/v0/getDeliveryAddress/app", addressMap, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String msg, String code) {


                currentAddressBean = GsonUtil.changeGsonToBean(result, AddressBean.class);
                if (currentAddressBean != null && !TextUtils.isEmpty(currentAddressBean.uuid)) {
                    initHasAddressUI();
                } else {
                    showNoDialog();
                }
            }

            // Nothing happens on failure, so orderConfirmData stays null and submit stays inert.
            @Override
            public void requestFail(String msg, String code) {
            }
        });


        // Any exception thrown while building the payload lands in the outer catch, which
        // dismisses the wait dialog so it does not stay on screen.
        orderconfirm_submit.setOnClickListener(v -> {
            try {
                // Submission needs loaded data and no failed sub-orders. In every other case the
                // click does nothing, which matches the grey button drawn by initHasAddressUI when
                // failures exist.
                if (orderConfirmData != null && (orderConfirmData.failedOrders == null || orderConfirmData.failedOrders.size() == 0)) {
                    WaitDialog.show(this, "请稍候...");
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("customerUuid", customerUuid);
                    map.put("addressUuid", currentAddressBean.uuid);

                    // Builds one JSON object per store with storeUuid, shipMethod, remark,
                    // products and invoice, in the order the stores appear in storeList.
                    JSONArray storeArray = new JSONArray();
                    for (OrderConfirmData.Store store : orderConfirmData.storeList) {
                        JSONObject parentObject = new JSONObject();
                        parentObject.put("storeUuid", store.storeUuid);
                        parentObject.put("shipMethod", store.productInfo.deliveryMethod.value);
                        parentObject.put("remark", store.productInfo.remark);

                        JSONArray productArray = new JSONArray();
                        for (OrderConfirmData.Store.ProductInfo.Product product : store.productInfo.productList) {
                            JSONObject productObject = new JSONObject();
                            productObject.put("uuid", product.productUuid);
                            // Joins specification uuids with commas and then drops the trailing
                            // one. For example, uuids "a" and "b" give "a,b," and then "a,b",
                            // while an empty list leaves "".
                            StringBuilder builder = new StringBuilder();
                            for (OrderConfirmData.Store.ProductInfo.Product.Specifications s : product.specifications) {
                                builder.append(s.uuid);
                                builder.append(",");
                            }
                            if (builder.length() > 0) {
                                builder.deleteCharAt(builder.length() - 1);
                            }
                            productObject.put("specificationId", builder.toString());
                            productObject.put("serverId", product.serverItem.id);
                            productArray.put(productObject);
                        }
                        parentObject.put("products", productArray);

                        // When no invoice was chosen, a default InvoiceHead of type "NONE" is
                        // stored back on the store, so every store sends an invoice object and
                        // later submits reuse it.
                        if (store.productInfo.invoiceInfo.currentInvoiceValue == null) {
                            store.productInfo.invoiceInfo.currentInvoiceValue = new InvoiceHead();
                            store.productInfo.invoiceInfo.currentInvoiceValue.type = "NONE";
                        }
                        // The InvoiceHead is written to text with Gson and parsed again with
                        // org.json, so it nests as a JSON object rather than as a quoted string.
                        String invoiceJson = GsonUtil.createGsonString(store.productInfo.invoiceInfo.currentInvoiceValue);
                        JSONObject invoiceObj = new JSONObject(invoiceJson);
                        parentObject.put("invoice", invoiceObj);

                        storeArray.put(parentObject);
                    }


                    // The store array becomes JSON text, its bytes in the platform default charset
                    // are Base64 encoded, and the result is URL-encoded before it is put into the
                    // request.
                    String storeStr = storeArray.toString();
                    storeInfo = Base64Utils.encode(storeStr.getBytes());
                    map.put("storeInfo", URLEncoded.toURLEncoded(storeInfo));

                    // vchAmount is the voucher string exactly as received. payMethod reads
                    // defaultPaymode.value, which PayWayDialog may have replaced.
                    map.put("vchAmount", orderConfirmData.priceInfo.voucher);
                    if (!TextUtils.isEmpty(platform))
                        map.put("platform", platform);
                    if (!TextUtils.isEmpty(isQuick))
                        map.put("isQuick", isQuick);
                    map.put("payMethod", orderConfirmData.defaultPaymode.value);
                    if (!TextUtils.isEmpty(store)) {
                        map.put("store", store);
                    }
                    if (!TextUtils.isEmpty(targetCustomer)) {
                        map.put("targetCustomer", targetCustomer);
                    }

                    // The success body must contain "ids". The wait dialog is dismissed before
                    // parsing, so when "ids" is missing the JSONException is only printed and the
                    // screen stays open.
                    basePostRequest.requestPost("https://mall.example/prdapi/user/order/v0/doSubmitOrder/app", map, new BasePostRequest.CallBackString() {
                        @Override
                        public void requestSuccess(String result, String msg, String code) {
                            try {
                                WaitDialog.dismiss();

                                JSONObject jsonObject = new JSONObject(result);
                                String ids = jsonObject.getString("ids");

                                // The current time in milliseconds is sent as key, so each cashier
                                // URL differs from the previous one.
                                String url = "https://h5.mall.example/order/cashier?id=" + ids + "&key=" + System.currentTimeMillis() + "&customerUuid=" + customerUuid + "&source=app&from=detail";
                                GoToH5PageUtils.startWithReferer(OrderConfirmActivity.this.mContext, url, "1");
                                finish();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // On failure the wait dialog closes and the server message is shown,
                        // leaving the screen open for another attempt.
                        @Override
                        public void requestFail(String msg, String code) {
                            WaitDialog.dismiss();
                            ToastUtil.showToast(msg);
                        }
                    });
                }
            } catch (Exception e) {
                WaitDialog.dismiss();
                e.printStackTrace();
            }
        });
    }


    /**
     * Handles three request codes: 100 for the delivery address picked from this screen, 110 for
     * an address sent to the invoice dialog, and 999 to refresh the invoice header data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // A valid new address goes through initHasAddressUI, which requests the
                        // confirmation list again with the new addressUuid and replaces
                        // orderConfirmData.
                        currentAddressBean = (AddressBean) data.getSerializableExtra("data");

                        if (currentAddressBean != null && !TextUtils.isEmpty(currentAddressBean.uuid)) {
                            initHasAddressUI();
                        } else {
                            showNoDialog();
                        }
                    }
                } else {
                    // Cancelling keeps an existing address. Only when no address was ever set does
                    // the no-address state come back.
                    if (currentAddressBean == null) {
                        showNoDialog();
                    }
                }
                break;
            case 110:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // This address only goes to the open invoice dialog. It does not change
                        // currentAddressBean or reload the order.
                        AddressBean addressBean = (AddressBean) data.getSerializableExtra("data");
                        if (addressBean != null && !TextUtils.isEmpty(addressBean.uuid)) {
                            if (invoiceDialog != null) {
                                invoiceDialog.updateAddress(addressBean);
                            }
                        } else if (currentAddressBean == null) {
                            showNoDialog();
                        }
                    }
                } else {
                    if (currentAddressBean == null) {
                        showNoDialog();
                    }
                }
                break;
            case 999:
                // Asks an open invoice dialog to reload its header data after the screen it
                // started returns OK.
                if (resultCode == RESULT_OK && invoiceDialog != null) {
                    invoiceDialog.updateHeadData();
                }
                break;
        }
    }


    /**
     * Hides the address and detail sections and closes the invoice dialog, setting it to null so
     * that the next invoice tap creates a new one. It then replaces any earlier no-address prompt,
     * so only one prompt is shown.
     */
    private void showNoDialog() {
        no_address_layout.setVisibility(View.VISIBLE);
        has_address_layout.setVisibility(View.GONE);
        confirm_detail_layout.setVisibility(View.GONE);
        if (invoiceDialog != null) {
            invoiceDialog.dismiss();
            invoiceDialog = null;
        }

        if (noAddressDialog != null) {
            noAddressDialog.dismiss();
            noAddressDialog = null;
        }
        noAddressDialog = new NoAddressDialog();
        noAddressDialog.show(getSupportFragmentManager(), "NoAddressDialog");
    }

    /**
     * Requires currentAddressBean to be non-null with a non-empty uuid, which both callers check
     * first. It fills the address views and then requests the order for that address.
     */
    private void initHasAddressUI() {
        no_address_layout.setVisibility(View.GONE);
        has_address_layout.setVisibility(View.VISIBLE);
        confirm_detail_layout.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the tag's space in the row when the label is empty.
        if (TextUtils.isEmpty(currentAddressBean.label)) {
            address_tag.setVisibility(View.INVISIBLE);
        } else {
            address_tag.setVisibility(View.VISIBLE);
            address_tag.setText(currentAddressBean.label);
        }
        address_name.setText(currentAddressBean.receiverName);
        address_tel.setText(currentAddressBean.receiverTel);
        address_detail.setText(currentAddressBean.fullAddress);

        // addressUuid is always sent; the other values are sent only when they are non-empty.
        HashMap<String, Object> map = new HashMap<>();
        map.put("addressUuid", currentAddressBean.uuid);
        if (!TextUtils.isEmpty(customerUuid)) {
            map.put("customerUuid", customerUuid);
        }
        if (!TextUtils.isEmpty(isQuick)) {
            map.put("isQuick", isQuick);
        }
        if (!TextUtils.isEmpty(platform)) {
            map.put("platform", platform);
        }
        if (!TextUtils.isEmpty(store)) {
            map.put("store", store);
        }
        if (!TextUtils.isEmpty(targetCustomer)) {
            map.put("targetCustomer", targetCustomer);
        }

        // Both callbacks dismiss this wait dialog.
        WaitDialog.show(this, "请稍候...");
        basePostRequest.requestPost("https://mall.example/prdapi/user/order/v0/confirmOrderList/app", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String msg, String code) {
                WaitDialog.dismiss();

                // The new response replaces the whole object, so edits made earlier in the dialogs
                // to the previous data are dropped.
                orderConfirmData = GsonUtil.changeGsonToBean(result, OrderConfirmData.class);

                entities.clear();
                //商品总额
                if (!TextUtils.isEmpty(orderConfirmData.priceInfo.productPrice)) {
                    // Each price row is shown only when its string is non-empty, and the text from
                    // the server is shown after a currency sign without reformatting.
                    good_amount_layout.setVisibility(View.VISIBLE);
                    all_amount.setText("¥" + orderConfirmData.priceInfo.productPrice);
                } else {
                    good_amount_layout.setVisibility(View.GONE);
                }
                //邮费
                if (!TextUtils.isEmpty(orderConfirmData.priceInfo.freight)) {
                    postage_layout.setVisibility(View.VISIBLE);
                    post_amount.setText("¥" + orderConfirmData.priceInfo.freight);
                } else {
                    postage_layout.setVisibility(View.GONE);
                }
                //刪減費用
                if (!TextUtils.isEmpty(orderConfirmData.priceInfo.cutPrice)) {
                    reduce_layout.setVisibility(View.VISIBLE);
                    // Deduction rows such as reduction, voucher and coupon are shown with a
                    // leading "-¥" before the amount.
                    reduce_amount.setText("-¥" + orderConfirmData.priceInfo.cutPrice);
                } else {
                    reduce_layout.setVisibility(View.GONE);
                }
                //代金劵
                if (!TextUtils.isEmpty(orderConfirmData.priceInfo.voucher)) {
                    voucher_layout.setVisibility(View.VISIBLE);
                    voucher_amount.setText("-¥" + orderConfirmData.priceInfo.voucher);
                } else {
                    voucher_layout.setVisibility(View.GONE);
                }
                //优惠券
                if (!TextUtils.isEmpty(orderConfirmData.priceInfo.coupon)) {
                    coupon_layout.setVisibility(View.VISIBLE);
                    coupon_amount.setText("-¥" + orderConfirmData.priceInfo.coupon);
                } else {
                    coupon_layout.setVisibility(View.GONE);
                }

                //默认支付方式
                if (orderConfirmData.defaultPaymode == null || TextUtils.isEmpty(orderConfirmData.defaultPaymode.label) || TextUtils.isEmpty(orderConfirmData.defaultPaymode.value)) {
                    payway_layout.setVisibility(View.GONE);
                } else {
                    payway.setText(orderConfirmData.defaultPaymode.label);
                    payway_layout.setVisibility(View.VISIBLE);
                    // Each tap fetches the payment mode list again and builds a new dialog.
                    payway_layout.setOnClickListener(v -> {

                        HashMap<String, Object> paywaymap = new HashMap<>();
                        basePostRequest.requestPost("https://mall.example/prdapi/user/order/v0/getOrderPayMode/app", paywaymap, new BasePostRequest.CallBackString() {
                            @Override
                            public void requestSuccess(String result, String msg, String code) {
                                List<PayModeBean> payModeBeans = GsonUtil.changeGsonToList(result, PayModeBean.class);
                                if (payWayDialog != null) {
                                    payWayDialog.dismiss();
                                    payWayDialog = null;
                                }
                                // Modes are matched to the current one by label, not by value, so
                                // every mode with an equal label is marked as selected.
                                for (PayModeBean p : payModeBeans) {
                                    if (p.label.equals(orderConfirmData.defaultPaymode.label)) {
                                        p.isSelect = true;
                                    }
                                }

                                payWayDialog = new PayWayDialog();
                                payWayDialog.setPayModeBeanList(payModeBeans);
                                // The chosen mode overwrites defaultPaymode, which is the object
                                // submit reads for payMethod.
                                payWayDialog.setPayModeSelectListener(p -> {
                                    orderConfirmData.defaultPaymode.label = p.label;
                                    orderConfirmData.defaultPaymode.value = p.value;
                                    payway.setText(p.label);
                                });
                                payWayDialog.show(getSupportFragmentManager(), "PayWayDialog");
                            }

                            @Override
                            public void requestFail(String msg, String code) {

                            }
                        });


                    });
                }
                //合计
                menu_count.setText(orderConfirmData.confirmInfo.totalNum);
                // With no failures the button gets the active background and the server total is
                // shown. Otherwise the total shows "¥0" and each failed order adds two rows, its
                // detail and then its error message, before any store rows.
                if (orderConfirmData.failedOrders == null || orderConfirmData.failedOrders.size() == 0) {
                    orderconfirm_submit.setBackgroundResource(R.drawable.bg_address_tag);
                    menu_total_amount.setText("¥" + orderConfirmData.confirmInfo.payAmt);
                } else {
                    orderconfirm_submit.setBackgroundResource(R.drawable.shape_gray_bg_gray_border_big_corner);
                    menu_total_amount.setText("¥0");
                    for (OrderConfirmData.FailedOrders item : orderConfirmData.failedOrders) {
                        entities.add(new ConfirmFailGoodDetail(item));
                        entities.add(new ConfirmFailMsg(item.errorMsg));
                    }
                }

                // For each store the rows are added in this order: title, one row per product,
                // subjoin texts, delivery, invoice, remark.
                for (OrderConfirmData.Store s0 : orderConfirmData.storeList) {
                    entities.add(new ConfirmGoodTitle(s0));
                    for (OrderConfirmData.Store.ProductInfo.Product p : s0.productInfo.productList) {
                        //价格格式不正确时抛出异常
                        Double.parseDouble(p.price);
                        entities.add(new ConfirmGoodDetail(p));
                    }
                    for (OrderConfirmData.Store.ProductInfo.Subjoin s : s0.productInfo.subjoinList) {
                        entities.add(new ConfirmText(s));
                    }
                    entities.add(new ConfirmGoodDeliver(s0.productInfo.deliveryMethod, s0.productInfo.selfList, s0.productInfo.freight));
                    entities.add(new ConfirmGoodInvoice(s0.productInfo.invoiceInfo));
                    entities.add(new ConfirmGoodRemark(s0.productInfo));
                }

                // The first load creates the adapter, the click listener and the layout manager.
                // Later loads reuse all of them.
                if (goodAdapter == null) {
                    goodAdapter = new OrderConfirmGoodAdapter(entities);

                    // Only delivery and invoice rows respond to taps; any other row type is
                    // ignored.
                    goodAdapter.setOnItemClickListener((adapter, view, position) -> {
                        BaseMultiItemEntity entity = entities.get(position);
                        if (entity instanceof ConfirmGoodDeliver) {
                            final ConfirmGoodDeliver deliver = (ConfirmGoodDeliver) entity;

                            HashMap<String, Object> paywaymap = new HashMap<>();
                            // The delivery modes are fetched again on each tap and parsed into the
                            // same PayModeBean type that the payment dialog uses.
                            basePostRequest.requestPost("https://mall.example/prdapi/user/order/v0/getDeliveryMode/app", paywaymap, new BasePostRequest.CallBackString() {
                                @Override
                                public void requestSuccess(String result, String msg, String code) {
                                    List<PayModeBean> payModeBeans = GsonUtil.changeGsonToList(result, PayModeBean.class);
                                    if (deliverWayDialog != null) {
                                        deliverWayDialog.dismiss();
                                        deliverWayDialog = null;
                                    }
                                    for (PayModeBean p : payModeBeans) {
                                        if (p.label.equals(deliver.deliveryMethod.label)) {
                                            p.isSelect = true;
                                        }
                                    }
                                    deliverWayDialog = new DeliverWayDialog();
                                    deliverWayDialog.setPayModeBeanList(payModeBeans, deliver.freight, deliver.selfList);
                                    deliverWayDialog.setPayModeSelectListener(p -> {
                                        // The amounts are worked out again from the displayed text
                                        // by removing the leading "¥" and the commas. For example,
                                        // with the total at "¥1,234.50" and a store freight of
                                        // "10", switching to EXPRESS gives 1234.5 + 10, shown as
                                        // "¥1,244.50". Any other value subtracts the same freight.
                                        // If any text fails to parse, the exception is printed and
                                        // only the method is updated.
                                        if (!deliver.deliveryMethod.value.equals(p.value)) {
                                            //不相同才需要操作 ，反之没有影响
                                            try {
                                                String allPrice = menu_total_amount.getText().toString();
                                                String freightPrice = post_amount.getText().toString();
                                                allPrice = allPrice.substring(1).replaceAll(",", "");
                                                freightPrice = freightPrice.substring(1).replaceAll(",", "");
                                                double allPriceDouble = Double.parseDouble(allPrice);
                                                double freightPriceDouble = Double.parseDouble(freightPrice);
                                                double currentFreightPriceDouble = Double.parseDouble(deliver.freight);
                                                //只有子单全部验证通过才可以修改总价
                                                if ("EXPRESS".equals(p.value)) {
                                                    //快递
                                                    if (orderConfirmData.failedOrders == null || orderConfirmData.failedOrders.size() == 0) {
                                                        menu_total_amount.setText("¥" + formatMoney(allPriceDouble + currentFreightPriceDouble));
                                                    }
                                                    post_amount.setText("¥" + formatMoney(freightPriceDouble + currentFreightPriceDouble));
                                                } else {
                                                    if (orderConfirmData.failedOrders == null || orderConfirmData.failedOrders.size() == 0) {
                                                        menu_total_amount.setText("¥" + formatMoney(allPriceDouble - currentFreightPriceDouble));
                                                    }
                                                    post_amount.setText("¥" + formatMoney(freightPriceDouble - currentFreightPriceDouble));
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            // The row keeps the new method, and the list is
                                            // redrawn so that the delivery row shows it.
                                            deliver.deliveryMethod.label = p.label;
                                            deliver.deliveryMethod.value = p.value;
                                            goodAdapter.notifyDataSetChanged();
                                        }
                                    });
                                    deliverWayDialog.show(getSupportFragmentManager(), "DeliverWayDialog");

                                }

                                @Override
                                public void requestFail(String msg, String code) {

                                }
                            });
                        } else if (entity instanceof ConfirmGoodInvoice) {
                            final ConfirmGoodInvoice confirmGoodInvoice = (ConfirmGoodInvoice) entity;
                            //判断对象内数据是否完整
                            if (confirmGoodInvoice.invoiceInfo.currentInvoiceValue == null) {
                                //需要初始化一个默认对象  只显示开不开发票
                                for (OrderConfirmData.Store.ProductInfo.InvoiceInfo.InvoiceTypes i : confirmGoodInvoice.invoiceInfo.invoiceTypes) {
                                    i.isSelect = false;
                                }

                                for (OrderConfirmData.Store.ProductInfo.InvoiceInfo.InvoiceTypes i : confirmGoodInvoice.invoiceInfo.invoiceTypes) {
                                    if (i.value.equals("NONE")) {
                                        i.isSelect = true;
                                    }
                                }
                            }
                            // An existing dialog is dismissed and shown again with a new listener
                            // and new data instead of being recreated. This is why showNoDialog
                            // sets the reference to null.
                            if (invoiceDialog != null) {
                                invoiceDialog.dismiss();
                            } else {
                                invoiceDialog = new InvoiceDialog();
                            }
                            // The chosen invoice is stored on the row's invoiceInfo, and its label
                            // and type become the defaults that the row displays.
                            invoiceDialog.setInvoiceInfoListener(invoiceValue -> {
                                confirmGoodInvoice.invoiceInfo.currentInvoiceValue = invoiceValue;//发票数据重新赋值
                                confirmGoodInvoice.invoiceInfo.defaultLabel = invoiceValue.label;
                                confirmGoodInvoice.invoiceInfo.defaultValue = invoiceValue.type;
                                goodAdapter.notifyDataSetChanged();
                            });
                            // The current delivery address goes to the dialog together with the
                            // current invoice value.
                            invoiceDialog.setInitInvoiceValue(confirmGoodInvoice.invoiceInfo.currentInvoiceValue, currentAddressBean);
                            invoiceDialog.setInvoiceHeadInfo(confirmGoodInvoice.invoiceInfo);
                            invoiceDialog.show(getSupportFragmentManager(), "InvoiceDialog");
                        }
                    });
                    // Stops the list from taking part in nested scrolling with its parent.
                    confirm_good_list.setNestedScrollingEnabled(false);
                    confirm_good_list.setLayoutManager(new LinearLayoutManager(OrderConfirmActivity.this));
                    confirm_good_list.setAdapter(goodAdapter);
                } else {
                    // The same entities list is passed again after being refilled above.
                    goodAdapter.setNewData(entities);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                // On failure only the wait dialog closes, and the data from any earlier load stays
                // on screen.
                WaitDialog.dismiss();
            }
        });
    }


    /**
     * Formats with the default locale's NumberFormat and exactly two decimals, rounding half to
     * even. For example, 1244.5 becomes "1,244.50" where the locale groups with commas. Keeping at
     * most ten integer digits drops any higher ones, and a minimum of zero integer digits turns
     * 0.5 into ".50".
     */
    public String formatMoney(double number) {
        NumberFormat nf = NumberFormat.getInstance();
        nf.setMinimumFractionDigits(2);
        nf.setMaximumFractionDigits(2);
        nf.setMaximumIntegerDigits(10);
        nf.setMinimumIntegerDigits(0);
        return nf.format(number);
    }

    /**
     * The base class's onDestroyView hook is overridden with an empty body, so nothing runs here
     * when it is called.
     */
    @Override
    public void onDestroyView() {

    }
}
