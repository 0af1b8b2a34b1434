/*
 * Shows the details of one purchase order. loadData asks the presenter for the order named by the
 * "uuid" intent extra, once in doBusiness and again on every resume. orderDetailsData then fills
 * in the contact, address, product list, action buttons, order-info rows and invoice rows. Rows
 * come from string-array resources that are turned into key/label maps in doBusiness, matched
 * against field values read off the order objects with ShowOrderInfoUtils.reflectFields, and drawn
 * by showData. Action buttons open other screens or H5 pages, or post a Handler message that
 * fetches delivery records, and receivedData sends the user on according to orderType. The
 * customer-service button chains two requests: kefuData stores the session, then orderInfoData
 * saves an order card and opens the chat.
 */
package com.netease.nim.yunduo.ui.mine.order.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.welvilio.agent.android.engine.external.ActivityInfo;
import com.galsalor.lib_common.constants.AppGlobals;
import com.galsalor.lib_common.utils.ToastUtils;
import com.jhzl.common.entity.OrderCard;
import com.jhzl.common.utils.MySpUtils;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.nim.utils.NIMUtils;
import com.netease.nim.yunduo.ui.mine.order.ShowOrderInfoUtils;
import com.netease.nim.yunduo.ui.mine.order.adapter.OrderButtonAdapter;
import com.netease.nim.yunduo.ui.mine.order.adapter.OrderMyselfAddressAdapter;
import com.netease.nim.yunduo.ui.mine.order.adapter.OrderProductInfoAdapter;
import com.netease.nim.yunduo.ui.mine.order.address.ChangeDetailAddressActivity;
import com.netease.nim.yunduo.ui.mine.order.aftersale.CheckAfterSaleActivity;
import com.netease.nim.yunduo.ui.mine.order.delivery.DeliveryDetailActivity;
import com.netease.nim.yunduo.ui.mine.order.delivery.DeliveryRecordActivity;
import com.netease.nim.yunduo.ui.mine.order.delivery.ReturnGoodsDetailActivity;
import com.netease.nim.yunduo.ui.mine.order.logistics.CheckLogisticsActivity;
import com.netease.nim.yunduo.ui.mine.order.module.DeliveryData;
import com.netease.nim.yunduo.ui.mine.order.module.KefuInfo;
import com.netease.nim.yunduo.ui.mine.order.module.OrderData;
import com.netease.nim.yunduo.ui.mine.order.module.OrderDetail;
import com.netease.nim.yunduo.ui.mine.order.module.OrderMyselfAddressBean;
import com.netease.nim.yunduo.ui.mine.order.others.OrderRefundActivity;
import com.netease.nim.yunduo.utils.ClipboardUtils;
import com.netease.nim.yunduo.utils.SPUtils;
import com.netease.nim.yunduo.utils.html5.GoToH5PageUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderDetailActivity extends BaseActivity implements OrderDetailContract.view {

  @BindView(R.id.backBtn)
  ImageView backBtn;

  @BindView(R.id.bar_title)
  TextView title;

  @BindView(R.id.name)
  TextView name;

  @BindView(R.id.phone_number)
  TextView phoneNumber;

  @BindView(R.id.address)
  TextView address;

  @BindView(R.id.store_name)
  TextView storeName;

  @BindView(R.id.status_label)
  TextView statusLabel;

  @BindView(R.id.product_info)
  RecyclerView productInfoRecyclerView;

  /**
   * Hidden until a detail reply carries at least one button; orderDetailsData only ever makes it
   * visible.
   */
  @BindView(R.id.button_container)
  RelativeLayout buttonContainer;

  @BindView(R.id.button_recycler)
  RecyclerView buttonRecycler;

  @BindView(R.id.order_info)
  LinearLayout orderInfoLayout;

  @BindView(R.id.invoice_info)
  LinearLayout invoiceInfoLayout;

  @BindView(R.id.logistics_view_btn)
  RelativeLayout logisticsViewBtn;

  @BindView(R.id.order_to_kefu)
  Button orderToKefu;

  /**
   * Extra invoice rows; showData makes this visible only when some shown value is "BILLED".
   */
  @BindView(R.id.invoice_other)
  LinearLayout invoiceOtherLayout;

  /**
   * Pickup-point section; orderGetSelfs shows either this or orderAddressLl, never both.
   */
  @BindView(R.id.order_myself_ll)
  LinearLayout orderMyselfLl;
  @BindView(R.id.order_address_ll)
  LinearLayout orderAddressLl;
  @BindView(R.id.order_myself_rl)
  RecyclerView orderMyselfRl;



  private LayoutInflater mInflater = null;

  private Context mContext;

  private OrderDetailPresenter presenter;

  private OrderProductInfoAdapter productInfoAdapter;

  private OrderButtonAdapter buttonAdapter;

  /**
   * Declared but not read anywhere in this class.
   */
  private String sessionId = "";

  /**
   * Either "received" or "returnGoods", written by the Handler just before requestData;
   * receivedData reads it to choose the next screen, so it must be set before the delivery reply
   * arrives.
   */
  private String orderType = "";

  /**
   * Order id of the most recent requestData call, passed on to the delivery record list.
   */
  private String orderMainId = "";

  /**
   * Order id from the latest detail reply; it stays empty until the first reply, and the
   * customer-service requests send it as-is.
   */
  private String orderUuid = "";

  /**
   * Set by kefuData; orderInfoData opens the chat only when this is non-null.
   */
  private KefuInfo kefuInfo = null;

  /**
   * Each entry is split on "-" by showData, and the part before the first "-" is the field key
   * looked up in the reflected values and in the label map.
   */
  private String[] orderInfo;

  private Map<String, String> orderInfoMap;

  private String[] invoice_special_paper;
  private String[] invoice_special_electronic;

  /**
   * Key-to-label maps built from the arrays above in doBusiness, passed to showData as keyMap so
   * each row gets its title.
   */
  private Map<String, String> invoiceSpecialMapElectronic;
  private Map<String, String> invoiceSpecialMapPaper;

  private String[] invoiceSpecialOther;
  private Map<String, String> invoiceSpecialOtherMap;

  private String[] invoice_general_paper;
  private String[] invoice_general_electronic;

  private Map<String, String> invoiceGeneralMapElectronic;
  private Map<String, String> invoiceGeneralMapPaper;

  private String[] invoiceGeneralOther;
  private Map<String, String> invoiceGeneralOtherMap;

  /**
   * Maps raw field values (status codes such as "BILLED") to display text; showData swaps in the
   * mapped text whenever a row's value is a key here.
   */
  private Map<String, String> invoiceInfoMap;

  private Handler handler = new Handler() {
    @Override
    public void handleMessage(@NonNull Message msg) {
      // Codes 2 and 3 run identical steps; the "order_type" in the payload, not msg.what, decides
      // what receivedData later does with the delivery list.
      switch (msg.what) {
        case 2:
          JSONObject object2 = (JSONObject) msg.obj;
          orderType = object2.getString("order_type");
          requestData(object2.getString("order_id"));
          break;
        case 3:
          JSONObject object = (JSONObject) msg.obj;
          orderType = object.getString("order_type");
          requestData(object.getString("order_id"));
          break;
        default:
          break;
      }
    }
  };

  @Override
  public void doBusiness(Context context) {
    // Sets the fixed bar title. The presenter is created only once, even if this runs again.
    title.setText("查看订单");
    this.mContext = this;
    if (presenter == null) {
      presenter = new OrderDetailPresenter(this);
    }
    presenter.onCreate();
    // Starts the detail request before the resource maps below exist; showData, called from the
    // reply, needs mInflater and every map set from here down.
    loadData();
    // A one-column grid, so products stack vertically.
    productInfoRecyclerView.setLayoutManager(new GridLayoutManager(this.mContext, 1));
    Event();
    this.mInflater = LayoutInflater.from(this.mContext);
    orderInfo = mContext.getResources().getStringArray(R.array.order_info);
    orderInfoMap = ShowOrderInfoUtils.convertMapData(orderInfo);
    invoice_special_electronic = mContext.getResources().getStringArray(R.array.invoice_special_electronic);
    invoice_special_paper = mContext.getResources().getStringArray(R.array.invoice_special_paper);
    invoiceSpecialMapElectronic = ShowOrderInfoUtils.convertMapData(invoice_special_electronic);
    invoiceSpecialMapPaper = ShowOrderInfoUtils.convertMapData(invoice_special_paper);
    invoiceSpecialOther = mContext.getResources().getStringArray(R.array.invoice_special_other);
    invoiceSpecialOtherMap = ShowOrderInfoUtils.convertMapData(invoiceSpecialOther);
    invoice_general_electronic = mContext.getResources().getStringArray(R.array.invoice_general_electronic);
    invoice_general_paper = mContext.getResources().getStringArray(R.array.invoice_general_paper);
    invoiceGeneralMapElectronic = ShowOrderInfoUtils.convertMapData(invoice_general_electronic);
    invoiceGeneralMapPaper = ShowOrderInfoUtils.convertMapData(invoice_general_paper);
    invoiceGeneralOther = mContext.getResources().getStringArray(R.array.invoice_general_other);
    invoiceGeneralOtherMap = ShowOrderInfoUtils.convertMapData(invoiceGeneralOther);
    String[] invoiceInfoStr = mContext.getResources().getStringArray(R.array.invoice_info);
    invoiceInfoMap = ShowOrderInfoUtils.convertMapData(invoiceInfoStr);

  }

  /**
   * Always asks for type PURCHASE; the reply arrives in orderDetailsData.
   */
  public void loadData() {
    Map<String, Object> map = new HashMap<>();
    map.put("type", "PURCHASE");
    map.put("id", getIntent().getStringExtra("uuid") );
    presenter.requestOrderDetails(map);
  }
  /**
   * Runs only when the intent carries "store_uuid", sending an empty addressUuid; the reply goes
   * to orderGetSelfs.
   */
  public void loadGetSelfsData() {
    if (getIntent().hasExtra("store_uuid")){
      Map<String, Object> map = new HashMap<>();
      map.put("storeUuid", getIntent().getStringExtra("store_uuid") );
      map.put("id", getIntent().getStringExtra("uuid") );
      map.put("addressUuid", "");
      presenter.requestGetSelfs(map);
    }
  }


  @Override
  protected void onResume() {
    ActivityInfo.resumeActivity(getClass().getName());
    super.onResume();
    // Reloads the detail on every resume so changes made in screens opened from here show on
    // return; orderDetailsData clears old rows first, so the reload does not duplicate them.
    loadData();
    ActivityInfo.endResumeTrace(getClass().getName());
  }

  @Override
  public void onDestroyView() {

  }

  @Override
  public int bindLayout() {
    return R.layout.activity_order_detail;
  }


  private void Event() {

    backBtn.setOnClickListener(view -> finish());

    // Uses orderUuid as it stands when tapped, which is empty if no detail reply has arrived yet;
    // the reply continues in kefuData.
    orderToKefu.setOnClickListener(view -> {
      Map<String, Object> map = new HashMap<>();
      map.put("type", "order");
      map.put("orderUuid", orderUuid);
      presenter.requestKefuInfo(map);
    });

  }

  /**
   * Fetches the first page of up to 20 delivery records for the order; receivedData handles the
   * reply and reads orderMainId and orderType set around this call.
   */
  public void requestData(String order_id) {
    orderMainId = order_id;
    Map<String, Object> map = new HashMap<>();
    map.put("pageNum", 0);
    map.put("pageSize", 20);
    map.put("orderMain", order_id);
    presenter.requestReceived(map);
  }

  @Override
  public void orderDetailsData(OrderDetail orderDetail) {
    // Clears the rows of the previous reply, since this runs on every resume and showData only
    // ever appends.
    orderInfoLayout.removeAllViews();
    invoiceInfoLayout.removeAllViews();
    invoiceOtherLayout.removeAllViews();
    if (orderDetail != null) {
      if (orderDetail.getOrderData() != null) {
        OrderData orderData = orderDetail.getOrderData();
        if (orderData.getContactPerson() != null) {
          // Contact is a comma-joined string: "A,123" puts "A" in name and "123" in phoneNumber.
          String[] persons = orderData.getContactPerson().split(",");
          name.setText(persons[0]);
          phoneNumber.setText(persons[1]);
        }
        address.setText(orderData.getAddress());
        storeName.setText(orderData.getStoreName());
        statusLabel.setText(orderData.getStatusLabel());
        orderUuid = orderData.getOrderId();
      }
      if (orderDetail.getProductInfo() != null && orderDetail.getProductInfo().size() != 0) {
        this.productInfoAdapter = new OrderProductInfoAdapter(mContext, orderDetail.getProductInfo(), "", "");
        productInfoRecyclerView.setAdapter(productInfoAdapter);
        productInfoAdapter.notifyDataSetChanged();
      }
      if (orderDetail.getButtons() != null && orderDetail.getButtons().size() != 0) {
        buttonContainer.setVisibility(View.VISIBLE);
        // The span count equals the button count, so every button sits in a single row of
        // equal-width cells.
        buttonRecycler.setLayoutManager(new GridLayoutManager(this.mContext, orderDetail.getButtons().size()));
        buttonAdapter = new OrderButtonAdapter(mContext, orderDetail.getButtons());
        buttonRecycler.setAdapter(buttonAdapter);
        buttonAdapter.notifyDataSetChanged();
        buttonAdapter.setOnItemClickListener(new OrderButtonAdapter.ItemClickListener() {
          @Override
          public void onItemClick(int position) {
            // Chooses the action by the button's code string; unknown codes do nothing.
            switch (orderDetail.getButtons().get(position).getCode()) {
              case "checkLogistics": //查看物流
                Intent intent1 = new Intent(mContext, CheckLogisticsActivity.class);
                intent1.putExtra("title_str", orderDetail.getButtons().get(position).getName());
                intent1.putExtra("order_id", orderDetail.getOrderData().getOrderId());
                mContext.startActivity(intent1);
                break;
              // Does not start a screen directly: it posts a message whose handler sets orderType
              // and requests the delivery list, and receivedData then picks the screen.
              case "returnGoods":
                if (handler != null) {
                  Message message = Message.obtain();
                  JSONObject object2 = new JSONObject();
                  object2.put("order_type", "returnGoods");
                  object2.put("order_id", orderDetail.getOrderData().getOrderId());
                  message.what = 3;
                  message.obj = object2;
                  handler.sendMessage(message);
                }
                break;
              case "received": //确认收货
                if (handler != null) {
                  Message message = Message.obtain();
                  JSONObject object2 = new JSONObject();
                  object2.put("order_type", "received");
                  object2.put("order_id", orderDetail.getOrderData().getOrderId());
                  message.what = 2;
                  message.obj = object2;
                  handler.sendMessage(message);
                }
                break;
              case "checkAfterSale": //查看售后
                Intent intent2 = new Intent(mContext, CheckAfterSaleActivity.class);
                intent2.putExtra("order_id", orderDetail.getOrderData().getOrderId());
                startActivity(intent2);
                break;
              case "modifyAddress": //修改地址
                Intent intent3 = new Intent(mContext, ChangeDetailAddressActivity.class);
                intent3.putExtra("title_str", orderDetail.getButtons().get(position).getName());
                intent3.putExtra("order_id", orderDetail.getOrderData().getOrderId());
                startActivity(intent3);
                break;
              case "refund":
                Intent intent4 = new Intent(mContext, OrderRefundActivity.class);
                intent4.putExtra("title_str", orderDetail.getButtons().get(position).getName());
                intent4.putExtra("order_id", orderDetail.getOrderData().getOrderId());
                startActivity(intent4);
                break;
              case "payment":
                String url = orderDetail.getButtons().get(position).getUrl();
                // Payment links of this form are rewritten to the cashier page. For example,
                // "/modules/trading/finance/payment?ids=7" becomes
                // "order/cashier?id=7&key=<current millis>&customerUuid=<saved
                // id>&source=app&from=orderDetail" on the H5 base address. The return skips the
                // generic handling below.
                if(url.contains("/modules/trading/finance/payment?ids=")){
                  String sp_customerUuid = SPUtils.getInstance("sp_user").getString("sp_customerUuid");
                  String url_new = "order/cashier?id="+url.replace("/modules/trading/finance/payment?ids=","");
                  long key = System.currentTimeMillis();
                  url_new += "&key="+key+"&customerUuid="+sp_customerUuid+"&source=app&from=orderDetail";
                  GoToH5PageUtils.startWithReferer(mContext,  "https://h5.shop.example/" + url_new,"1");
                  return;
                }
                String url1 = orderDetail.getButtons().get(position).getUrl();
                // Adds "from" and "source" only when absent, using "?" for the first query
                // parameter and "&" after it: "pay/x" becomes "pay/x?from=orderDetail&source=app",
                // while "pay/x?a=1" gets "&from=orderDetail&source=app".
                if(!url1.contains("from=")){
                  if(url1.contains("?")){
                    url1 += "&from=orderDetail";
                  }else {
                    url1 += "?from=orderDetail";
                  }
                }
                if(!url1.contains("source=")){
                  if(url1.contains("?")){
                    url1 += "&source=app";
                  }else {
                    url1 += "?source=app";
                  }
                }
                GoToH5PageUtils.startWithReferer(mContext, "https://shop.example/prdapi/" + url1,"1");
                break;
              default:
                break;
            }
          }
        });
      }
      // Wired on every reply, whether or not a logistics button exists; the order id is read from
      // this reply's data at click time.
      logisticsViewBtn.setOnClickListener(v -> {
        Intent intent1 = new Intent(mContext, CheckLogisticsActivity.class);
        intent1.putExtra("title_str", "查看物流");
        intent1.putExtra("order_id", orderDetail.getOrderData().getOrderId());
        mContext.startActivity(intent1);
      });
      if (orderDetail.getOrderData() != null) {
        // Field values are read by name from the order data and matched to the keys of the
        // order_info array.
        Map<String, String> reflectMap = ShowOrderInfoUtils.reflectFields(orderDetail.getOrderData());
        showData(orderInfo, orderInfoMap, reflectMap, orderInfoLayout);
        orderInfoLayout.setVisibility(View.VISIBLE);
      }
      if (orderDetail.getInvoiceObject() != null) {
        if (orderDetail.getInvoiceObject().getSpecialTicket() != null) {
          Map<String, String> reflectMap;
          // The issuing method picks the electronic or paper row set; both branches also draw the
          // shared "other" rows into invoiceOtherLayout.
          if (orderDetail.getInvoiceObject().getSpecialTicket().getIssuingMethod().equals("ELECTRONIC")) {
            reflectMap = ShowOrderInfoUtils.reflectFields(orderDetail.getInvoiceObject().getSpecialTicket());
            showData(invoice_special_electronic, invoiceSpecialMapElectronic, reflectMap, invoiceInfoLayout);
            showData(invoiceSpecialOther, invoiceSpecialOtherMap, reflectMap, invoiceOtherLayout);
            invoiceInfoLayout.setVisibility(View.VISIBLE);
          } else {
            reflectMap = ShowOrderInfoUtils.reflectFields(orderDetail.getInvoiceObject().getSpecialTicket());
            showData(invoice_special_paper, invoiceSpecialMapPaper, reflectMap, invoiceInfoLayout);
            showData(invoiceSpecialOther, invoiceSpecialOtherMap, reflectMap, invoiceOtherLayout);
            invoiceInfoLayout.setVisibility(View.VISIBLE);
          }
        }
        // Handled on its own, so when both special and general tickets exist, both add rows to the
        // same two layouts.
        if (orderDetail.getInvoiceObject().getGeneralTicket() != null) {
          Map<String, String> reflectMap = ShowOrderInfoUtils.reflectFields(orderDetail.getInvoiceObject().getGeneralTicket());
          if (orderDetail.getInvoiceObject().getGeneralTicket().getIssuingMethod().equals("ELECTRONIC")) {
            showData(invoice_general_electronic, invoiceGeneralMapElectronic, reflectMap, invoiceInfoLayout);
          } else {
            showData(invoice_general_paper, invoiceGeneralMapPaper, reflectMap, invoiceInfoLayout);
          }
          showData(invoiceGeneralOther, invoiceGeneralOtherMap, reflectMap, invoiceOtherLayout);
          invoiceInfoLayout.setVisibility(View.VISIBLE);
        }
      }
      // Reached only when a self-pickup list is present; a null list leaves the address sections
      // as they were.
      if (orderDetail!=null && orderDetail.getSelfList()!=null){
        orderGetSelfs(orderDetail.getSelfList());
      }
    }
  }

  @Override
  public void orderGetSelfs(List<OrderMyselfAddressBean> list) {
    // A non-empty list shows the pickup points and hides the delivery address; an empty or null
    // list does the reverse.
    if (list!=null&&list.size()!=0){
      orderMyselfLl.setVisibility(View.VISIBLE);
      orderAddressLl.setVisibility(View.GONE);
      orderMyselfRl.setLayoutManager(new LinearLayoutManager(mContext));
      OrderMyselfAddressAdapter orderMyselfAddressAdapter = new OrderMyselfAddressAdapter(mContext,list);
      orderMyselfRl.setAdapter(orderMyselfAddressAdapter);
    }else {
      orderMyselfLl.setVisibility(View.GONE);
      orderAddressLl.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Builds one inflated row per array entry and appends it to container. infoMap holds the
   * reflected field values and keyMap holds the row titles, both keyed by the text before the
   * first "-".
   */
  private void showData(String[] infoArray, Map<String, String> keyMap, Map<String, String> infoMap, LinearLayout container) {
    for (int i = 0; i < infoArray.length; i++) {
      String[] info = infoArray[i].split("-");
      View view = mInflater.inflate(R.layout.order_detail_info_item, null);
      TextView title_str = view.findViewById(R.id.title);
      TextView value = view.findViewById(R.id.value);
      Button copy_btn = view.findViewById(R.id.copy_btn);
      TextView download_btn = view.findViewById(R.id.download_btn);
      // The copy button reads the value when clicked, not when the row is built.
      if (info[0].equals("code")) {
        copy_btn.setVisibility(View.VISIBLE);
        copy_btn.setOnClickListener(v -> {
          try {
            ClipboardUtils.copy(infoMap.get(info[0]));
            ToastUtils.showShort(mContext, "复制成功!");
          } catch (Exception e) {
            e.printStackTrace();
          }
        });
      }
      // A non-empty download link replaces the value text with a button that opens it in the
      // browser.
      if(info[0].equals("downloadUrl")){
        if(infoMap.get(info[0])!=null&&!infoMap.get(info[0]).isEmpty()){
          download_btn.setVisibility(View.VISIBLE);
          value.setVisibility(View.GONE);
          download_btn.setOnClickListener(v -> {
              GoToH5PageUtils.gotoBrowserPage(mContext, infoMap.get(info[0]));
          });
        }
      }
      title_str.setText(keyMap.get(info[0]));
      // Rows whose value is null, empty, "0", "null" or "0.0" are dropped. The one exception is a
      // non-null freight, so "0" freight still shows as "￥0" while a null freight is dropped.
      if (infoMap.get(info[0]) == null || infoMap.get(info[0]).isEmpty() || infoMap.get(info[0]).equals("0") || infoMap.get(info[0]).equals("null") || infoMap.get(info[0]).equals("0.0")) {
        if (info[0].equals("freight") && infoMap.get(info[0])!=null) {
          value.setText("￥" + infoMap.get(info[0]));
          container.addView(view);
        }
        continue;
      }
      // Online payment is not listed; other payment methods fall through and are shown.
      if (info[0].equals("payMethod") && infoMap.get(info[0]).equals("ONLINE")) {
        continue;
      }
      // Amounts get a currency sign, and voucher and discount amounts get a minus sign, so "5"
      // becomes "-￥5".
      if (info[0].equals("amount") || info[0].equals("payAmt")) {
        value.setText("￥" + infoMap.get(info[0]));
      } else if (info[0].equals("vchAmt") || info[0].equals("disAmt") ) {
        value.setText("-￥" + infoMap.get(info[0]));
      }else{
        value.setText(infoMap.get(info[0]));
      }
      // Runs after the formatting above, so a value that is also a key in invoiceInfoMap shows the
      // mapped text in place of any sign prefix.
      if (infoMap.get(info[0]) != null && invoiceInfoMap.get(infoMap.get(info[0])) != null) {
        value.setText(invoiceInfoMap.get(infoMap.get(info[0])));
        if (infoMap.get(info[0]).equals("BILLED")) {
          invoiceOtherLayout.setVisibility(View.VISIBLE);
        }
      }
      container.addView(view);
    }
  }

  @Override
  public void orderInfoData(String data) {
    // Empty or null data does nothing at all, with no message shown.
    if (data!=null&&!data.isEmpty()){
      OrderCard orderCard = JSONObject.parseObject(data, OrderCard.class);
      if (orderCard != null) {
        // Marks the card as coming from this screen before it is saved to preferences as JSON,
        // where the chat screen opened next can pick it up.
        orderCard.setIsFrom(2);
        MySpUtils.setPrefString(AppGlobals.getsApplication(), "sp_customer_card", JSON.toJSONString(orderCard));
        if (kefuInfo!=null){
          NIMUtils.orderToChat(mContext,kefuInfo.getSessionId());
        }else {
          ToastUtils.showShort(mContext,R.string.kefu_error);
        }
      } else {
        ToastUtils.showShort(mContext,R.string.kefu_error);
      }
    }
  }

  @Override
  public void receivedData(String data) {
    if (data!=null&&!data.isEmpty()){
      List<DeliveryData> deliveryDataList = JSONArray.parseArray(data, DeliveryData.class);
      if (deliveryDataList == null || deliveryDataList.size() == 0) {
        return;
      }
      // Routing by shape, for example: one delivery with one product goes straight to its detail
      // screen. If there is more than one delivery, the record list opens. One delivery with any
      // other product count opens the record list when confirming receipt, or that delivery's
      // return detail when returning goods.
      if (deliveryDataList.size() == 1 && deliveryDataList.get(0).getProductInfo().size()==1) {
        switch (orderType){
          case "received": //确认收货
            Intent intent = new Intent(mContext, DeliveryDetailActivity.class);
            // The confirm-receipt screen takes the product's delivery main id, while the return
            // screen below takes the delivery's own id.
            intent.putExtra("order_id", deliveryDataList.get(0).getProductInfo().get(0).getDeliveryMain());
            startActivity(intent);
            break;
          case "returnGoods":
            Intent intent1 = new Intent(mContext, ReturnGoodsDetailActivity.class);
            intent1.putExtra("order_id", deliveryDataList.get(0).getId());
            startActivity(intent1);
            break;
          default:
            break;
        }
      } else if(deliveryDataList.size() > 1){
        Intent intent = new Intent(mContext, DeliveryRecordActivity.class);
        intent.putExtra("order_id", orderMainId);
        intent.putExtra("order_type", orderType);
        startActivity(intent);
      } else {
        switch (orderType) {
          case "received": //确认收货
            Intent intent = new Intent(mContext, DeliveryRecordActivity.class);
            intent.putExtra("order_id", orderMainId);
            intent.putExtra("order_type", orderType);
            startActivity(intent);
            break;
          case "returnGoods":
            Intent intent1 = new Intent(mContext, ReturnGoodsDetailActivity.class);
            intent1.putExtra("order_id", deliveryDataList.get(0).getId());
            startActivity(intent1);
            break;
          default:
            break;
        }
      }
    }
  }

  @Override
  public void kefuData(String data) {
    if (data!=null&&!data.isEmpty()){
      // Stores the service session first, then asks for the order card; orderInfoData needs both
      // to open the chat.
      kefuInfo = JSON.parseObject(data, KefuInfo.class);
      presenter.requestOrderInfo(orderUuid);
    }
  }

  @Override
  public void requestFail(String msg, String code) {

  }
}
