/*
 * Plain data holder for an order, with type, template id, category, money and amount kept as
 * strings. It also holds a list of detail entries, each naming a goods id and a duration type.
 * Every field is null until its setter runs, and nothing here checks or converts the values.
 */
package com.galsalor.lib_buy.bean;

import java.util.List;

public class OrderInfo {

    private String orderType;
    private String templateId;
    private String orderCategory;
    /**
     * Kept as a String, so any parsing into a number happens wherever the value is used.
     */
    private String orderMoney;
    private String orderAmount;
    /**
     * The list reference is stored and returned directly, so changes made through the getter's
     * result show in this object.
     */
    private List<XnorderDetailVoBean> XnorderDetailVo;

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getOrderCategory() {
        return orderCategory;
    }

    public void setOrderCategory(String orderCategory) {
        this.orderCategory = orderCategory;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public List<XnorderDetailVoBean> getXnorderDetailVo() {
        return XnorderDetailVo;
    }

    public void setXnorderDetailVo(List<XnorderDetailVoBean> XnorderDetailVo) {
        this.XnorderDetailVo = XnorderDetailVo;
    }

    /**
     * One detail line of the order; being static, it can be created without an enclosing
     * OrderInfo.
     */
    public static class XnorderDetailVoBean {

        private String goodsId;
        /**
         * Also a String, so no range or allowed set is enforced here.
         */
        private String durationType;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getDurationType() {
            return durationType;
        }

        public void setDurationType(String durationType) {
            this.durationType = durationType;
        }
    }
}
