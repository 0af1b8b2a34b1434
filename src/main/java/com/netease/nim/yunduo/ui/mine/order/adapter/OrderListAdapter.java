/*
 * Builds each order card from an OrderItem: header labels, a nested product list, a total line and
 * a single-row grid of action buttons. A button tap goes through onButton, which either hands the
 * order to the owning screen's handler via send or starts a screen. When send finds no handler,
 * openDetails is the fallback. queryType is fixed at construction and shared by the nested product
 * adapters, the cancel rule and openDetails, where "1" picks the ordinary order details and any
 * other value the after-sale details.
 */
package com.netease.nim.yunduo.ui.mine.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.comment.CommentCenterActivity;
import com.netease.nim.yunduo.ui.mine.order.address.ChangeDetailAddressActivity;
import com.netease.nim.yunduo.ui.mine.order.aftersale.CheckAfterSaleActivity;
import com.netease.nim.yunduo.ui.mine.order.cancel.CancelOrderActivity;
import com.netease.nim.yunduo.ui.mine.order.detail.AfterOrderDetailActivity;
import com.netease.nim.yunduo.ui.mine.order.detail.OrderDetailActivity;
import com.netease.nim.yunduo.ui.mine.order.invoice.InvoiceApplyActivity;
import com.netease.nim.yunduo.ui.mine.order.logistics.CheckLogisticsActivity;
import com.netease.nim.yunduo.ui.mine.order.module.OrderButton;
import com.netease.nim.yunduo.ui.mine.order.module.OrderItem;
import com.netease.nim.yunduo.ui.mine.order.others.OrderRefundActivity;
import com.netease.nim.yunduo.utils.SPUtils;
import com.netease.nim.yunduo.utils.html5.GoToH5PageUtils;

import java.util.List;

/**
 * The order cards of an order list: store, status, products (tapping them opens the order), the
 * total and the order's action buttons. Actions that need a request first go to the handler:
 * what 1 with the order id (cancel an unpaid order, or withdraw an after-sale request), what 2 / 3
 * with {order_type, order_id} (received / returnGoods). Without a handler (search results) those
 * open the order's details, where the same buttons are offered. The other actions open their screens directly.
 */
public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.OrderViewHolder> {

    private final Context mContext;
    private final List<OrderItem> orderItemList;
    /**
     * Never null: a null argument becomes "1", which applies the ordinary-order cancel rule and
     * opens details in OrderDetailActivity.
     */
    private final String queryType;
    /**
     * May be null; then every action that would send a message opens the order's details instead.
     */
    private final Handler handler;
    /**
     * When set, it receives card taps in place of openDetails.
     */
    private ItemClickListener mItemClickListener;

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public OrderListAdapter(Context context, List<OrderItem> orderItems, String queryType, Handler handler) {
        this.mContext = context;
        this.orderItemList = orderItems;
        this.queryType = queryType == null ? "1" : queryType;
        this.handler = handler;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.order_list_item, null);
        // Inflating with no parent drops the layout root's params, so the card is given full width
        // and content height here.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        OrderItem item = orderItemList.get(position);
        holder.storeName.setText(item.getStoreName());
        holder.statusLabel.setText(item.getStatusLabel());
        // The label is shown or hidden on every bind, so a recycled card never keeps a stale type
        // label.
        if (item.getTypeLabel() != null && !item.getTypeLabel().isEmpty()) {
            holder.typeLabel.setVisibility(View.VISIBLE);
            holder.typeLabel.setText(item.getTypeLabel());
        } else {
            holder.typeLabel.setVisibility(View.GONE);
        }
        // Null totals print as "0", so both placeholders of order_total_info always get a value;
        // for example, a total count of 3 and a null pay amount fill the pattern with "3" and "0".
        holder.totalInfo.setText(mContext.getString(R.string.order_total_info,
                item.getTotalNum() == null ? "0" : item.getTotalNum(), item.getPayAmt() == null ? "0" : item.getPayAmt()));

        // A fresh product adapter is built on each bind with the order id (or an empty string when
        // it is null) and queryType; the store id is given afterwards through setStoreUuid.
        OrderProductInfoAdapter productAdapter = new OrderProductInfoAdapter(mContext, item.getProductInfo(),
                item.getId() == null ? "" : item.getId(), queryType);
        productAdapter.setStoreUuid(item.getStoreUuid());
        holder.productList.setLayoutManager(new LinearLayoutManager(mContext));
        holder.productList.setAdapter(productAdapter);

        List<OrderButton> buttons = item.getButtons();
        if (buttons != null && buttons.size() > 0) {
            holder.buttonRecycler.setVisibility(View.VISIBLE);
            // The span count equals the number of buttons, so all buttons share one row at equal
            // widths; three buttons take a third each. A grid needs at least one span, which is
            // why an empty or null list hides the row instead.
            holder.buttonRecycler.setLayoutManager(new GridLayoutManager(mContext, buttons.size()));
            OrderButtonAdapter buttonAdapter = new OrderButtonAdapter(mContext, buttons);
            // The nested adapter reports a position, which is mapped back to this order's buttons;
            // both item and buttons are the ones captured at this bind.
            buttonAdapter.setOnItemClickListener(index -> onButton(item, buttons.get(index)));
            holder.buttonRecycler.setAdapter(buttonAdapter);
        } else {
            holder.buttonRecycler.setVisibility(View.GONE);
        }

        // With a listener, the owner gets the current position. Without one, the card opens the
        // details of the order captured at bind time.
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(holder.getAdapterPosition());
            } else {
                openDetails(item);
            }
        });
    }

    /**
     * Dispatches on the button code; a null or unknown code, like checkDetails, falls through to
     * openDetails.
     */
    private void onButton(OrderItem item, OrderButton button) {
        String code = button.getCode() == null ? "" : button.getCode();
        switch (code) {
            case "cancel":
                // A message with what 1 is sent for an unpaid order, or for any card when
                // queryType is not "1". A paid order in a list with queryType "1" opens
                // CancelOrderActivity instead. Without a handler, send returns false and the
                // details open.
                if ("WAIT_PAY".equals(item.getStatus()) || !"1".equals(queryType)) {
                    if (!send(1, item.getId())) {
                        openDetails(item);
                    }
                } else {
                    start(new Intent(mContext, CancelOrderActivity.class).putExtra("order_id", item.getId()));
                }
                break;
            case "received":
            case "returnGoods":
                // The object carries the code and the order id together; received is sent with
                // what 2 and returnGoods with what 3.
                JSONObject object = new JSONObject();
                object.put("order_type", code);
                object.put("order_id", item.getId());
                if (!send("received".equals(code) ? 2 : 3, object)) {
                    openDetails(item);
                }
                break;
            case "checkLogistics":
                // The screen-opening cases pass the button's own name as title_str, so the opened
                // screen is titled with the label that was tapped.
                start(new Intent(mContext, CheckLogisticsActivity.class)
                        .putExtra("title_str", button.getName()).putExtra("order_id", item.getId()));
                break;
            case "checkAfterSale":
                start(new Intent(mContext, CheckAfterSaleActivity.class).putExtra("order_id", item.getId()));
                break;
            case "modifyAddress":
                start(new Intent(mContext, ChangeDetailAddressActivity.class)
                        .putExtra("title_str", button.getName()).putExtra("order_id", item.getId()));
                break;
            case "applyInvoice":
                start(new Intent(mContext, InvoiceApplyActivity.class).putExtra("title_str", button.getName())
                        .putExtra("order_id", item.getId()).putExtra("store_uuid", item.getStoreUuid()));
                break;
            case "refund":
                start(new Intent(mContext, OrderRefundActivity.class)
                        .putExtra("title_str", button.getName()).putExtra("order_id", item.getId()));
                break;
            case "goEvaluation":
                // No extras are passed, so the comment screen opens without reference to this
                // order.
                start(new Intent(mContext, CommentCenterActivity.class));
                break;
            case "payment":
                // The cashier page address is built from the order id, the current time in
                // milliseconds and the customer id read from the sp_user store, then opened
                // through GoToH5PageUtils. The time part makes each tap's address different.
                String customerUuid = SPUtils.getInstance("sp_user").getString("sp_customerUuid");
                GoToH5PageUtils.startWithReferer(mContext, "https://h5.shop.example/order/cashier?id=" + item.getId()
                        + "&key=" + System.currentTimeMillis() + "&customerUuid=" + customerUuid
                        + "&source=app&from=orderList", "1");
                break;
            case "checkDetails":
            default:
                openDetails(item);
                break;
        }
    }

    /**
     * Returns false only when there is no handler, which lets callers fall back to openDetails.
     * Message.obtain takes a message from the shared pool instead of allocating one.
     */
    private boolean send(int what, Object obj) {
        if (handler == null) {
            return false;
        }
        Message message = Message.obtain();
        message.what = what;
        message.obj = obj;
        handler.sendMessage(message);
        return true;
    }

    /**
     * store_uuid is added only when it is non-empty; the after-sale screen also receives queryType
     * alongside the order id.
     */
    private void openDetails(OrderItem item) {
        Intent intent;
        if ("1".equals(queryType)) {
            intent = new Intent(mContext, OrderDetailActivity.class);
            intent.putExtra("uuid", item.getId());
            if (item.getStoreUuid() != null && !item.getStoreUuid().isEmpty()) {
                intent.putExtra("store_uuid", item.getStoreUuid());
            }
        } else {
            intent = new Intent(mContext, AfterOrderDetailActivity.class);
            intent.putExtra("uuid", item.getId());
            intent.putExtra("queryType", queryType);
        }
        start(intent);
    }

    /**
     * Every screen is started from mContext with no new-task flag, so the adapter's context must
     * be an Activity.
     */
    private void start(Intent intent) {
        mContext.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // A null order list gives zero cards.
        return orderItemList == null ? 0 : orderItemList.size();
    }

    static class OrderViewHolder extends RecyclerView.ViewHolder {
        TextView storeName;
        TextView statusLabel;
        TextView typeLabel;
        TextView totalInfo;
        RecyclerView productList;
        RecyclerView buttonRecycler;

        OrderViewHolder(View itemView) {
            super(itemView);
            storeName = itemView.findViewById(R.id.store_name);
            statusLabel = itemView.findViewById(R.id.status_label);
            typeLabel = itemView.findViewById(R.id.type_label);
            totalInfo = itemView.findViewById(R.id.total_info);
            productList = itemView.findViewById(R.id.product_info);
            buttonRecycler = itemView.findViewById(R.id.button_recycler);
        }
    }
}
