/*
 * Plain holder that groups three nested models, an order, a wallet and a user-button block, each
 * read and replaced through its own getter and setter. Nothing is set at construction, so every
 * field stays null until its setter runs.
 */
package com.netease.nim.yunduo.ui.mine.model;

public class Components {

    private MyOrder myOrder;
    private MyWallet myWallet;
    private UserButton userButton;

    public MyOrder getMyOrder() {
        return myOrder;
    }

    public void setMyOrder(MyOrder myOrder) {
        this.myOrder = myOrder;
    }

    public MyWallet getMyWallet() {
        return myWallet;
    }

    public void setMyWallet(MyWallet myWallet) {
        this.myWallet = myWallet;
    }

    public UserButton getUserButton() {
        return userButton;
    }

    public void setUserButton(UserButton userButton) {
        this.userButton = userButton;
    }

    /**
     * Builds the text from each nested model's own toString, so an unset part prints as "null".
     */
    @Override
    public String toString() {
        return "Components{" +
                "myOrder=" + myOrder +
                ", myWallet=" + myWallet +
                ", userButton=" + userButton +
                '}';
    }
}
