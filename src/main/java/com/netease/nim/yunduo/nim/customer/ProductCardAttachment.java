/*
 * Carries a ProductCard as a custom chat attachment: packData converts the card to a fastjson
 * JSONObject, and parseData binds one back into a card.
 */
package com.netease.nim.yunduo.nim.customer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jhzl.common.entity.ProductCard;

public class ProductCardAttachment extends CustomAttachment {

    protected int type;

    private ProductCard productCard;

    public ProductCardAttachment() {
        super(1);
    }

    @Override
    protected void parseData(JSONObject data) {
        productCard = JSONObject.parseObject(data.toJSONString(), ProductCard.class);
    }

    @Override
    public JSONObject packData() {
        JSONObject jsonObject = (JSONObject) JSON.toJSON(getProductCard());

        System.out.println("---------------------------------------packData:" + jsonObject);
        return jsonObject;
    }

    /**
     * Returns the field set by setType rather than the 1 given to the superclass, so it reads 0
     * until setType is called; MyReceiver sets it to 1.
     */
    @Override
    public int getType(){
        return type;
    }

    public void setType(int type){
        this.type = type;
    }

    public ProductCard getProductCard() {
        return productCard;
    }

    public void setProductCard(ProductCard productCard) {
        this.productCard = productCard;
    }
}
