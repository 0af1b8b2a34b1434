/*
 * Shows NearbyStoreModel.GoodsModel items in the same item_store_detail row layout as the store
 * list, filling in image, medical name and a price or specification line. Missing nested product
 * parts fall back to empty strings. The price text depends on the detail type and the SKU list.
 * The caller fills the list with setModels, which redraws all rows. Each row's click handler finds
 * the model at its layout position in that list and passes it to the OnItemClickListener set
 * through setItemClickListener.
 */
package com.netease.nim.yunduo.ui.nearby.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.nearby.NearbyStoreModel;
import com.netease.nim.yunduo.utils.ImageUtils;

import java.util.List;

/**
 * 附近-门店-商品适配器
 */
public class StoreDetailAdapter extends RecyclerView.Adapter {

    /**
     * Only used by ImageUtils for loading the product image; rows are inflated from the parent's
     * context.
     */
    private Context context;
    /**
     * Stays null until setModels is called; getItemCount then reports zero rows.
     */
    private List<NearbyStoreModel.GoodsModel> models;
    private OnItemClickListener listener;

    public StoreDetailAdapter(Context context){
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

        // A null productImage sends an empty URL to ImageUtils instead of failing, so goods
        // without image data still bind.
        NearbyStoreModel.GoodsModel model = models.get(position);
        // 渲染页面
        ImageUtils.setRoundCornerImage(context,model.getProductImage() != null ?model.getProductImage().getMainImageUrl():"",contentViewHolder.imageView);
        // A null productMain leaves the title empty rather than throwing.
        contentViewHolder.tvTitle.setText(model.getProductMain() != null ? model.getProductMain().getMedicalName() : "");
        // When the detail type equals "fw01", the price field shows the specification text
        // instead. Otherwise it shows the first SKU's price, or "0.00" when the SKU list is null or empty.
        // TextUtils.equals treats a null detail type as not equal.
        contentViewHolder.tvPrice.setText(model.getProductMain() != null && TextUtils.equals(model.getProductMain().getDetailType(),"fw01")?model.getProductDescription().getSpecifications():
                model.getProductSku() == null || model.getProductSku().isEmpty() ? "0.00" : model.getProductSku().get(0).getPrice());
    }

    @Override
    public int getItemCount() {
        return models != null ? models.size() : 0;
    }

    /**
     * Keeps the caller's list reference and rebinds every row; later edits to that list show only
     * after another notify call.
     */
    public void setModels(List<NearbyStoreModel.GoodsModel> models) {
        this.models = models;
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener listener){
        // Holders read this field at click time, so replacing it or setting null takes effect on
        // the next tap.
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
                    MethodInfo.onClickEventEnter(v, StoreDetailAdapter.class);
                    if (null != listener) {
                        // E.g. tapping the row at layout position 4 passes models.get(4), the same
                        // object that row was bound from.
                        listener.productClick(models.get(getLayoutPosition()));
                    }
                    MethodInfo.onClickEventEnd();
                }
            });
        }
    }

    public interface OnItemClickListener{
        void productClick(NearbyStoreModel.GoodsModel model);
    }
}
