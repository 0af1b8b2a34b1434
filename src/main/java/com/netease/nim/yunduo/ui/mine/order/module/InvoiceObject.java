package com.netease.nim.yunduo.ui.mine.order.module;

/**
 * The invoices of an order: the special (VAT) ticket and the general one, each null when absent.
 */
public class InvoiceObject {

    private InvoiceTicket specialTicket;
    private InvoiceTicket generalTicket;

    public InvoiceTicket getSpecialTicket() {
        return specialTicket;
    }

    public void setSpecialTicket(InvoiceTicket specialTicket) {
        this.specialTicket = specialTicket;
    }

    public InvoiceTicket getGeneralTicket() {
        return generalTicket;
    }

    public void setGeneralTicket(InvoiceTicket generalTicket) {
        this.generalTicket = generalTicket;
    }
}
