/*
 * Builds rows from the item_store_search layout, whose holder looks up an image and four text
 * views for title, name, attribute and price. Unlike the other store adapters, a row click carries
 * no model: the holder only tells the registered ItemClickListener that a product row was tapped.
 * The listener is set through setItemClickListener and read at click time, so it can be replaced
 * or left null at any point.
 */
package com.netease.nim.yunduo.ui.nearby.adapter;

import android.content.Context;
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

public class StoreProductAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Null until setItemClickListener is called; clicks are ignored while it is null.
     */
    private ItemClickListener listener;
    private final RelativeSizeSpan span;

    public StoreProductAdapter(Context context){
        this.context = context;
        span = new RelativeSizeSpan(0.6f);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent and attachToRoot false, so RecyclerView can attach the row
        // itself with the parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_search, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ContentViewHolder contentViewHolder = (ContentViewHolder)holder;
    }

    public void setItemClickListener(ItemClickListener listener){
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public void setModels() {

    }

    private class ContentViewHolder extends RecyclerView.ViewHolder{
        private final ImageView imageView;
        private final TextView tvTitle;
        private final TextView tvName;
        private final TextView tvAttr;
        private final TextView tvPrice;

        ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = (ImageView)itemView.findViewById(R.id.iv_store_search);
            tvTitle = (TextView)itemView.findViewById(R.id.tv_store_search_title);
            tvName = (TextView)itemView.findViewById(R.id.tv_store_search_name);
            tvAttr = (TextView)itemView.findViewById(R.id.tv_store_search_attr);
            tvPrice = (TextView)itemView.findViewById(R.id.tv_store_search_price);
            // The handler places the listener call between MethodInfo.onClickEventEnter and
            // onClickEventEnd, so the end call is reached whether or not a listener is set.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, StoreProductAdapter.class);
                    if(null != listener){
                        listener.itemProduct();
                    }
                    MethodInfo.onClickEventEnd();
                }
            });
        }
    }

    public interface ItemClickListener{

        /**
         * Takes no arguments, so a receiver cannot tell from the callback alone which row was
         * tapped.
         */
        void itemProduct();
    }
}
