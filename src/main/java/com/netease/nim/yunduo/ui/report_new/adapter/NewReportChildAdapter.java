/*
 * Lists products in a RecyclerView, one item_new_report_product row per entry, and shows each
 * product's name. Each bind builds one click listener for that row's product and attaches it to
 * seven action views in the row. The listener works out which action was tapped from the view id
 * and calls the matching OnChildItemClickListener method with that product. The list is held as
 * given, so changes to it reach the screen only after the caller notifies the adapter.
 */
package com.netease.nim.yunduo.ui.report_new.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.ReportOtherModel;

import java.util.List;

/**
 * The products of one report category, each with its actions: service records, instructions,
 * purchase, warranty end, after-sale service, usage and scrapping.
 */
public class NewReportChildAdapter extends RecyclerView.Adapter<NewReportChildAdapter.ProductHolder> {

    /**
     * Callbacks for the seven row actions. Each one receives the product of the tapped row.
     */
    public interface OnChildItemClickListener {
        void itemHistory(ReportOtherModel.ProductModel item);

        void itemDescription(ReportOtherModel.ProductModel item);

        void itemBuyHistory(ReportOtherModel.ProductModel item);

        void itemOutline(ReportOtherModel.ProductModel item);

        void itemAfterService(ReportOtherModel.ProductModel item);

        void itemUsage(ReportOtherModel.ProductModel item);

        /**
         * The scrap callback is the only one that also receives the tapped view.
         */
        void itemScrap(View view, ReportOtherModel.ProductModel item);
    }

    private final Context context;
    private final List<ReportOtherModel.ProductModel> products;
    /**
     * May be null, in which case every tap is ignored.
     */
    private final OnChildItemClickListener listener;

    public NewReportChildAdapter(Context context, List<ReportOtherModel.ProductModel> products, OnChildItemClickListener listener) {
        this.context = context;
        this.products = products;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ProductHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProductHolder(LayoutInflater.from(context).inflate(R.layout.item_new_report_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProductHolder holder, int position) {
        // The item is final so that the listener below captures this row's product. Rebinding a
        // recycled holder replaces all seven listeners, so a tap never reports the product the row
        // showed before.
        final ReportOtherModel.ProductModel item = products.get(position);
        holder.name.setText(item.getProductName());
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                int id = v.getId();
                if (id == R.id.tv_item_history) {
                    listener.itemHistory(item);
                } else if (id == R.id.tv_item_description) {
                    listener.itemDescription(item);
                } else if (id == R.id.tv_item_buy_history) {
                    listener.itemBuyHistory(item);
                } else if (id == R.id.tv_item_outline) {
                    listener.itemOutline(item);
                } else if (id == R.id.tv_item_after_service) {
                    listener.itemAfterService(item);
                } else if (id == R.id.tv_item_usage) {
                    listener.itemUsage(item);
                } else if (id == R.id.tv_item_scrap) {
                    listener.itemScrap(v, item);
                }
            }
        };
        // The row layout must contain every one of these ids, or findViewById returns null and the
        // bind throws. A new array and listener are made on each bind.
        for (int id : new int[]{R.id.tv_item_history, R.id.tv_item_description, R.id.tv_item_buy_history, R.id.tv_item_outline,
                R.id.tv_item_after_service, R.id.tv_item_usage, R.id.tv_item_scrap}) {
            holder.itemView.findViewById(id).setOnClickListener(click);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return products == null ? 0 : products.size();
    }

    /**
     * Only the name view is kept. The seven action views are looked up again on each bind.
     */
    static class ProductHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ProductHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_product_name);
        }
    }
}
