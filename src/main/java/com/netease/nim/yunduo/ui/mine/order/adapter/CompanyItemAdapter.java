/*
 * Shows each Company as a row with its name and credit code, and passes taps to one optional
 * ItemClickListener set through setOnItemClickListener. The adapter reads the list it was given in
 * place, so the caller keeps ownership of it and must notify the adapter after changing it.
 */
package com.netease.nim.yunduo.ui.mine.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.mine.order.module.Company;

import java.util.List;

/** Companies found by name while filling an invoice form; a tap reports the row's position. */
public class CompanyItemAdapter extends RecyclerView.Adapter<CompanyItemAdapter.CompanyViewHolder> {

    private final Context mContext;
    private final List<Company> companies;
    /**
     * Optional: while it is null, taps on a row do nothing.
     */
    private ItemClickListener mItemClickListener;

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public CompanyItemAdapter(Context context, List<Company> companies) {
        this.mContext = context;
        this.companies = companies;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @NonNull
    @Override
    public CompanyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so the layout root's own layout params are not
        // applied here.
        return new CompanyViewHolder(View.inflate(mContext, R.layout.company_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull CompanyViewHolder holder, int position) {
        Company company = companies.get(position);
        holder.name.setText(company.getName());
        holder.code.setText(company.getCreditcode());
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                // The position is read when the row is tapped, not when it is bound, so it still
                // matches the list after rows above it are inserted or removed.
                mItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null, since its size is read directly.
        return companies.size();
    }

    static class CompanyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView code;

        CompanyViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.company_name);
            code = itemView.findViewById(R.id.company_code);
        }
    }
}
