/*
 * Binds each Invoice.Company to a dialog row showing its name, code, a selection checkbox and a
 * default badge. The checkbox reflects isSelect. The adapter sets no click listeners, so selection
 * changes must be made on the data elsewhere, followed by a refresh.
 */
package com.netease.nim.yunduo.ui.order.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.order.bean.Invoice;

import java.util.List;

public class CacheInvoiceAdapter extends BaseQuickAdapter<Invoice.Company, BaseViewHolder> {

    public CacheInvoiceAdapter(@Nullable List<Invoice.Company> data) {
        super(R.layout.item_invoice_in_dialog, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Invoice.Company item) {
        CheckBox checkBox = helper.getView(R.id.chkt_invoice_select);
        TextView invoiceName = helper.getView(R.id.invoice_name);
        TextView invoiceCode = helper.getView(R.id.invoice_code);
        TextView labelDefault = helper.getView(R.id.label_default);
        // Calling equals on the literal keeps a null flag from throwing. Only the exact string "1"
        // shows the badge; any other value, including null, hides it.
        if ("1".equals(item.flag)) {
            labelDefault.setVisibility(View.VISIBLE);
        } else {
            labelDefault.setVisibility(View.GONE);
        }
        invoiceName.setText(item.name);
        invoiceCode.setText(item.code);
        // Setting the checked state on every bind overwrites whatever state a recycled row had
        // before.
        checkBox.setChecked(item.isSelect);
    }
}
