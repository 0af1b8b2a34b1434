/*
 * Shows an order-card chat message. inflateContentView finds the views, and bindContentView
 * re-parses the message's raw attachment string as an OrderCard to fill the image, product name,
 * total line, creation time and order number. Payloads with an accountId key are skipped, and any
 * exception while binding is caught and printed.
 */
package com.netease.nim.yunduo.nim.customer;

import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jhzl.common.entity.OrderCard;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.utils.ImageUtils;

public class OrderCardMsgViewHolder extends MsgViewHolderBase {

    private ImageView productImage;
    private TextView productName;
    private TextView orderInfo;
    private TextView createTime;
    private TextView orderNumber;

    private OrderCardAttachment attachment;

    public OrderCardMsgViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        productImage = (ImageView) findViewById(R.id.product_image);
        productName = (TextView) findViewById(R.id.product_name);
        orderInfo = (TextView) findViewById(R.id.order_info);
        createTime = (TextView) findViewById(R.id.create_time);
        orderNumber = (TextView) findViewById(R.id.order_number);
    }

    @Override
    public void bindContentView() {
        try {
            // A message whose attachment is another class throws ClassCastException here, which
            // the catch below handles.
            attachment = (OrderCardAttachment) message.getAttachment();
            System.out.println("---------------------------------------message.getAttachment():" + message.getAttachStr());
            if (attachment == null) {
                return;
            }
            String content = message.getAttachStr();
            if (content == null || content.isEmpty()){
                return;
            }

            JSONObject jsonObject = JSONObject.parseObject(message.getAttachStr());
            if (jsonObject.containsKey("accountId")){
                // not an order card
                return;
            }

            // The fields are read from a fresh parse of the attachment string, and the cast
            // attachment is used only for the null check above.
            OrderCard orderCard = JSONObject.parseObject(message.getAttachStr(), OrderCard.class);

            // If getProduct() returns null, this line throws and the exception is caught, so
            // nothing after this line is set.
            ImageUtils.setRoundCornerImage(context, orderCard.getProduct().getImage(), productImage);
            productName.setText(orderCard.getProduct().getName());
            // For example, detailNum 3 and orderPrice 59.9 give "共计3件商品 合计:59.9", the item count
            // followed by the total.
            orderInfo.setText("共计" + orderCard.getDetailNum() + "件商品"  + " 合计:" + orderCard.getOrderPrice());
            createTime.setText("创建时间:" + orderCard.getTime());
            orderNumber.setText("订  单  号:" + orderCard.getOrderCode());
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public int getContentResId() {
        return R.layout.nim_customer_order_layout;
    }

    @Override
    protected int rightBackground() {
        return R.drawable.bg_corner_white_6;
    }
}
