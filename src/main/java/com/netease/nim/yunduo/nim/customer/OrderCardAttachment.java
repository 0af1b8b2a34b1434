/*
 * Carries an OrderCard as a custom chat attachment and converts it to and from fastjson objects:
 * packData turns the card into a JSONObject, and parseData builds the card back from one.
 */
package com.netease.nim.yunduo.nim.customer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jhzl.common.entity.OrderCard;

public class OrderCardAttachment extends CustomAttachment {

    protected int type;

    private OrderCard orderCard;

    public OrderCardAttachment() {
        super(2);
    }

    @Override
    protected void parseData(JSONObject data) {
        // Round-trips through a JSON string so fastjson binds the fields into an OrderCard.
        orderCard = JSONObject.parseObject(data.toJSONString(), OrderCard.class);

        System.out.println("--------------------------------parseData:" + orderCard);
    }

    @Override
    public JSONObject packData() {
        JSONObject jsonObject = (JSONObject) JSON.toJSON(getOrderCard());

        System.out.println("--------------------------------packData:" + jsonObject);
        return jsonObject;
    }

    /**
     * Returns the field set by setType, not the 2 passed to the superclass, so it is 0 until
     * setType runs.
     */
    @Override
    public int getType(){
        return type;
    }

    public void setType(int type){
        this.type = type;
    }

    public OrderCard getOrderCard() {
        return orderCard;
    }

    public void setOrderCard(OrderCard orderCard) {
        this.orderCard = orderCard;
    }
}
