/*
 * Renders StoreAllProductModel items as item_store_brand_right rows with image, name, efficacy
 * text and a price whose currency sign is drawn smaller. setModels swaps in the list and redraws
 * it. A click on a row resolves the model at that row's layout position in the current list and
 * passes it to the registered OnItemClickListener, if there is one. One RelativeSizeSpan created
 * in the constructor is reused for every bound row.
 */
package com.netease.nim.yunduo.ui.nearby.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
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

public class StoreBrandRightAdapter extends RecyclerView.Adapter {

    private List<StoreAllProductModel> models;
    private final Context context;
    /**
     * Scales covered text to 60% of the TextView's size; one instance serves all rows because it
     * carries only that proportion.
     */
    private final RelativeSizeSpan sizeSpan;
    private OnItemClickListener listener;
    public StoreBrandRightAdapter(Context context){
        this.context = context;
        sizeSpan = new RelativeSizeSpan(0.6f);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_brand_right, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ContentViewHolder contentHolder = (ContentViewHolder) holder;
        StoreAllProductModel model = models.get(position);
        // 价格设置
        SpannableString span = new SpannableString("￥" + model.productStoreRel.price);
        // SPAN_INCLUSIVE_EXCLUSIVE means text inserted before the sign takes the smaller size,
        // while text after the sign keeps the full size.
        span.setSpan(sizeSpan,0,1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        contentHolder.tvPrice.setText(span);
        // 数据设置
        ImageUtils.setRoundCornerImage(context,model.product.imgUrl,contentHolder.ivHeader);
        contentHolder.tvTitle.setText(model.product.name);
        // The description line shows the product's efficacy field, not its name or price.
        contentHolder.tvDesc.setText(model.product.efficacy);
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setModels call, counts as zero rows.
        return models == null ? 0 : models.size();
    }

    public void setModels(List<StoreAllProductModel> models) {
        this.models = models;
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener listener){
        // Read by holders at click time, so it may be set before or after setModels; null makes
        // taps do nothing beyond the MethodInfo calls.
        this.listener = listener;
    }

    private class ContentViewHolder extends RecyclerView.ViewHolder{

        private final ImageView ivHeader;
        private final TextView  tvTitle;
        private final TextView  tvDesc;
        private final ImageView ivCart;
        private final TextView  tvPrice;

        ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            ivHeader = itemView.findViewById(R.id.iv_store_brand);
            tvTitle = itemView.findViewById(R.id.tv_store_brand_title);
            tvDesc = itemView.findViewById(R.id.tv_store_brand_desc);
            ivCart = itemView.findViewById(R.id.iv_store_brand_cart);
            tvPrice = itemView.findViewById(R.id.tv_price);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, StoreBrandRightAdapter.class);
                    if(null != listener){
                        // Reads the models field at click time, so a tap resolves against the list
                        // most recently given to setModels.
                        listener.productClick(models.get(getLayoutPosition()));
                    }
                    MethodInfo.onClickEventEnd();
                }
            });
        }
    }

    public interface  OnItemClickListener {
        void productClick(StoreAllProductModel model);
    }
}
