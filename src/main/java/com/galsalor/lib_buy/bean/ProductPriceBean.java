/*
 * Price entry for a publication, holding a retail price, a number of periods, a publication name
 * and a uuid. ItemOrderViewHolder reads the name and the retail price to fill an order row.
 */
package com.galsalor.lib_buy.bean;

public class ProductPriceBean {
    /**
     * Held as a float, so the displayed text follows Java float formatting, e.g. 10f shows as
     * "10.0".
     */
    private float retailPrice;
    private int numberPeriods;
    private String publicationName;
    private String uuid;

    public float getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(float retailPrice) {
        this.retailPrice = retailPrice;
    }

    public int getNumberPeriods() {
        return numberPeriods;
    }

    public void setNumberPeriods(int numberPeriods) {
        this.numberPeriods = numberPeriods;
    }

    public String getPublicationName() {
        return publicationName;
    }

    public void setPublicationName(String publicationName) {
        this.publicationName = publicationName;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
