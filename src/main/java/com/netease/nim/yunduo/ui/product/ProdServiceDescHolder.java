/*
 * Shows a list of ProdDomesticPurchaseBean entries as two-line RecyclerView rows, with the name on
 * top after a "・" bullet and the content below. The class is an adapter with a nested holder, and
 * rows are display-only, with no click handling.
 */
package com.netease.nim.yunduo.ui.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.product.ProdDomesticPurchaseBean;

import java.util.List;

/**
 * 产品服务说明Holder
 */
public class ProdServiceDescHolder extends RecyclerView.Adapter<ProdServiceDescHolder.ViewHolder> {
    private List<ProdDomesticPurchaseBean> prodDomesticPurchaseBeans;
    private Context context;

    public ProdServiceDescHolder(Context context, List<ProdDomesticPurchaseBean> prodDomesticPurchaseBeans) {
        this.prodDomesticPurchaseBeans = prodDomesticPurchaseBeans;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Because the parent is null, the layout params on the item layout's root are ignored, and
        // the layout manager's defaults apply.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_top_and_bottom_text, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // A null list reports zero items, so this lookup only runs for valid positions.
        ProdDomesticPurchaseBean prodDomesticPurchaseBean = prodDomesticPurchaseBeans.get(position);
        viewHolder.tv_itabt_text1.setText("・" + prodDomesticPurchaseBean.getName());
        viewHolder.tv_itabt_text2.setText(prodDomesticPurchaseBean.getContent());
    }

    @Override
    public int getItemCount() {
        return prodDomesticPurchaseBeans == null ? 0 : prodDomesticPurchaseBeans.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_itabt_text1;
        TextView tv_itabt_text2;
        ConstraintLayout cl_itabt_container;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cl_itabt_container = itemView.findViewById(R.id.cl_itabt_container);
            tv_itabt_text1 = itemView.findViewById(R.id.tv_itabt_text1);
            tv_itabt_text2 = itemView.findViewById(R.id.tv_itabt_text2);
        }
    }
}
