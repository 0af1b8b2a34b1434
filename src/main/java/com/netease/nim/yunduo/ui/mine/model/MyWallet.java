/*
 * Plain holder for a wallet block: a list of ChildOrder entries, an isShow value kept as a String
 * rather than a boolean, and a URL. All three are null until set, and the getters return the
 * stored references as they are.
 */
package com.netease.nim.yunduo.ui.mine.model;

import java.util.List;

public class MyWallet {

    private List<ChildOrder> childOrders;
    private String isShow;
    private String myWalletUrl;

    public List<ChildOrder> getChildOrders() {
        return childOrders;
    }

    public void setChildOrders(List<ChildOrder> childOrders) {
        this.childOrders = childOrders;
    }

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public String getMyWalletUrl() {
        return myWalletUrl;
    }

    public void setMyWalletUrl(String myWalletUrl) {
        this.myWalletUrl = myWalletUrl;
    }

    /**
     * The string fields are printed in single quotes and the list without quotes, so a null field
     * prints as 'null' or null respectively.
     */
    @Override
    public String toString() {
        return "MyWallet{" +
                "childOrders=" + childOrders +
                ", isShow='" + isShow + '\'' +
                ", myWalletUrl='" + myWalletUrl + '\'' +
                '}';
    }
}
