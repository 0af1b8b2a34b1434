package com.jhzl.common.entity;

import java.io.Serializable;

/**
 * Order card sent in a customer-service chat. Parsed from and written to JSON with fastjson,
 * which reads and fills it through these getters and setters.
 */
public class OrderCard implements Serializable {

    private Product product;
    private String detailNum;
    private String orderPrice;
    private String time;
    private String orderCode;
    private int type;
    private int isFrom;

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    /**
     * Number of items in the order.
     */
    public String getDetailNum() {
        return detailNum;
    }

    public void setDetailNum(String detailNum) {
        this.detailNum = detailNum;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    /**
     * When the order was made.
     */
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    /**
     * Card type of the chat message: 2 order.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Where the card was made: 2 order pages.
     */
    public int getIsFrom() {
        return isFrom;
    }

    public void setIsFrom(int isFrom) {
        this.isFrom = isFrom;
    }

    /**
     * The product of the order as the card shows it.
     */
    public static class Product implements Serializable {
        private String image;
        private String name;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
