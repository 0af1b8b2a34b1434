/*
 * RecyclerView adapter for recommended products, one product_item row per SearchProductBean. The
 * view holder looks up the image, name, description, commission, unity price, member price and
 * special-price views once when the row is created. onBindViewHolder attaches a click listener
 * that reports the row position through ItemClickListener.
 */
package com.netease.nim.yunduo.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.search.SearchProductBean;

import java.util.List;

public class ProductItemAdapter extends RecyclerView.Adapter<ProductItemAdapter.CategoryItemViewHolder> {
    private ItemClickListener mItemClickListener;
    private final Context mContext;
    /**
     * Stored by reference; its size is the item count, so it must be non-null.
     */
    private List<SearchProductBean> productBeanList;

    public void setOnItemClickListener(ItemClickListener listener){
        this.mItemClickListener= listener;
    }

    public ProductItemAdapter(Context context, List<SearchProductBean> list) {
        this.mContext = context;
        this.productBeanList = list;
    }

    @NonNull
    @Override
    public CategoryItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root layout params from XML are ignored.
        View view = View.inflate(mContext, R.layout.product_item,null);
        return new CategoryItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryItemViewHolder holder, int position) {
        if(mItemClickListener !=null){
            // Set only when a listener exists at bind time, and the lambda keeps the position from
            // that bind.
            holder.itemView.setOnClickListener(view -> mItemClickListener.onItemClick(position));
        }

    }

    @Override
    public int getItemCount() {
        return productBeanList.size();
    }

    /**
     * The view lookups happen once per holder instead of on every bind.
     */
    class CategoryItemViewHolder extends RecyclerView.ViewHolder{
        ImageView productImage;
        TextView productName;/**标题**/
        TextView description;/**描述**/
        TextView commission;/**分佣**/
        TextView unityPrice;/**美豆价**/
        TextView memberPrice;/**会员价**/
        TextView specialPriceMark;/**特价**/
        LinearLayout itemContainer;
        public CategoryItemViewHolder(View view) {
            super(view);
            productImage = view.findViewById(R.id.product_image);
            productName = view.findViewById(R.id.product_name);
            description = view.findViewById(R.id.description);
            commission = view.findViewById(R.id.commission);
            unityPrice = view.findViewById(R.id.unity_price);
            memberPrice = view.findViewById(R.id.member_price);
            specialPriceMark = view.findViewById(R.id.special_price_mark);
        }
    }

    public interface ItemClickListener{
        void onItemClick(int position);
    }
}
