package com.jhzl.common.entity;

import java.io.Serializable;

/**
 * Product card sent in a customer-service chat. Parsed from and written to JSON with fastjson,
 * which reads and fills it through these getters and setters.
 */
public class ProductCard implements Serializable {

    private String id;
    private String orgUuid;
    private String name;
    private String currency;
    private String marketprice;
    private String imageurl;
    private int type;
    private int isFrom;

    /**
     * Product uuid.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Uuid of the selling organisation.
     */
    public String getOrgUuid() {
        return orgUuid;
    }

    public void setOrgUuid(String orgUuid) {
        this.orgUuid = orgUuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Currency sign shown before the price.
     */
    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getMarketprice() {
        return marketprice;
    }

    public void setMarketprice(String marketprice) {
        this.marketprice = marketprice;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    /**
     * Card type of the chat message: 1 product.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Where the card was made: 1 product page.
     */
    public int getIsFrom() {
        return isFrom;
    }

    public void setIsFrom(int isFrom) {
        this.isFrom = isFrom;
    }

}
