/*
 * Displays StoreAllProductModel items as rows built from the item_store_detail layout, each with a
 * round-cornered product image, the product name and a store price. The owner supplies the list
 * through setModels, which redraws every row, and registers an OnItemClickListener. Each row's
 * holder installs its own click handler. That handler reads the adapter's current models field at
 * click time, takes the model at the row's layout position and hands it to the listener.
 */
package com.netease.nim.yunduo.ui.nearby.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.nearby.model.StoreAllProductModel;
import com.netease.nim.yunduo.utils.ImageUtils;

import java.util.List;

/**
 * 附近-门店-全部适配器
 */
public class StoreAllAdapter extends RecyclerView.Adapter {

    /**
     * Used only for image loading; row views are inflated from the parent's context instead.
     */
    private Context context;
    /**
     * Null until setModels is called; getItemCount treats null as empty, so no row is bound before
     * then.
     */
    private List<StoreAllProductModel> models;
    private OnItemClickListener listener;

    public StoreAllAdapter(Context context){
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_detail, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ContentViewHolder contentViewHolder = (ContentViewHolder) holder;

        // Image and name come from the nested product object, while the price text comes from
        // productStoreRel.
        StoreAllProductModel model = models.get(position);
        // 渲染页面
        ImageUtils.setRoundCornerImage(context,model.product.imgUrl,contentViewHolder.imageView);
        contentViewHolder.tvTitle.setText(model.product.name);
        contentViewHolder.tvPrice.setText(model.productStoreRel.price);

    }

    @Override
    public int getItemCount() {
        return models != null ? models.size() : 0;
    }

    /**
     * Keeps the caller's list reference rather than a copy and rebinds all rows; passing null
     * empties the list.
     */
    public void setModels(List<StoreAllProductModel> models) {
        this.models = models;
        notifyDataSetChanged();
    }

    /**
     * Can be called before or after setModels; holders read the field at click time, so the latest
     * listener is used and null disables clicks.
     */
    public void setItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    private class ContentViewHolder extends RecyclerView.ViewHolder{
        private final ImageView imageView;
        private final TextView  tvTitle;
        private final TextView  tvPrice;
        ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_store_detail);
            tvTitle = itemView.findViewById(R.id.tv_store_detail_title);
            tvPrice = itemView.findViewById(R.id.tv_store_detail_price);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, StoreAllAdapter.class);
                    if (null != listener) {
                        // getLayoutPosition maps the tapped row back to its index in models, e.g.
                        // the row laid out at position 2 passes models.get(2).
                        listener.productClick(models.get(getLayoutPosition()));
                    }
                    MethodInfo.onClickEventEnd();
                }
            });
        }
    }

    public interface OnItemClickListener{
        void productClick(StoreAllProductModel model);
    }
}
