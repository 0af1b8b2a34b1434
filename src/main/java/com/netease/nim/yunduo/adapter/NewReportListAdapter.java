/*
 * Shows report categories as sections, each a title above a nested vertical RecyclerView of that
 * category's products. setModels replaces the category list. The listener is not called by this
 * adapter; it is handed to each section's NewReportChildAdapter, so product taps reach the caller
 * directly. The listener is read when a section is bound, so set it before setModels or sections
 * bound earlier keep the old one.
 */
package com.netease.nim.yunduo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.ReportOtherModel;
import com.netease.nim.yunduo.ui.report_new.adapter.NewReportChildAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The product reports by category: a title per category and its products below it.
 */
public class NewReportListAdapter extends RecyclerView.Adapter<NewReportListAdapter.CategoryHolder> {
    private final Context context;
    /**
     * Never null, because of the empty default and setModels' null check, so models.get and
     * models.size are always safe to call.
     */
    private List<ReportOtherModel.CategoryModel> models = new ArrayList<>();
    private NewReportChildAdapter.OnChildItemClickListener listener;

    public NewReportListAdapter(Context context) {
        this.context = context;
    }

    public void setModels(List<ReportOtherModel.CategoryModel> models) {
        this.models = models == null ? new ArrayList<ReportOtherModel.CategoryModel>() : models;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(NewReportChildAdapter.OnChildItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public CategoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryHolder(LayoutInflater.from(context).inflate(R.layout.item_new_report_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryHolder holder, int position) {
        ReportOtherModel.CategoryModel category = models.get(position);
        holder.name.setText(category.getCategoryName());
        // A new child adapter is built on every bind, so a recycled section never shows the
        // previous category's products. Each child adapter keeps whatever listener was set when
        // its section was bound.
        holder.products.setAdapter(new NewReportChildAdapter(context, category.getList(), listener));
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    static class CategoryHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final RecyclerView products;

        CategoryHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_category_name);
            products = view.findViewById(R.id.rv_category_products);
            // Done once per holder, so a rebind only swaps the adapter. Turning off nested
            // scrolling lets the outer list do the scrolling instead of each section.
            products.setLayoutManager(new LinearLayoutManager(view.getContext()));
            products.setNestedScrollingEnabled(false);
        }
    }
}
