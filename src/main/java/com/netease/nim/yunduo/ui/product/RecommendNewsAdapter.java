/*
 * Shows a product's related news in a RecyclerView, one row per NewsDetailBean with its picture,
 * title and source. The list is swapped whole through updateData, and a row tap is forwarded to
 * the listener set with setItemClickListener.
 */
package com.netease.nim.yunduo.ui.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.product.NewsDetailBean;
import com.netease.nim.yunduo.ui.video.ItemClickListener;
import com.netease.nim.yunduo.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The news about a product: picture, title and source; a tap hands the news to the listener.
 */
public class RecommendNewsAdapter extends RecyclerView.Adapter<RecommendNewsAdapter.ViewHolder> {

    private final Context context;
    /**
     * Never null: the constructor and updateData both replace a null list with an empty one, so
     * getItemCount and onBindViewHolder need no null check.
     */
    private List<NewsDetailBean> news;
    private ItemClickListener itemClickListener;

    public RecommendNewsAdapter(Context context, List<NewsDetailBean> news) {
        this.context = context;
        this.news = news == null ? new ArrayList<>() : news;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void updateData(List<NewsDetailBean> news) {
        this.news = news == null ? new ArrayList<>() : news;
        // Redraws every row, because the new list may differ from the old one at any position.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recommend_news, parent, false));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NewsDetailBean bean = news.get(position);
        ImageUtils.setNormalImage(context, bean.getImgUrl(), holder.pic);
        holder.title.setText(bean.getTitle());
        holder.source.setText(bean.getSource());
        // The listener is read when the row is tapped, not when it is bound, so a listener set
        // after binding still receives taps.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                // getAdapterPosition gives the row's position at tap time and can be -1
                // (RecyclerView.NO_POSITION) if the row is being removed. The bean is the one
                // captured at bind time.
                itemClickListener.onClick(holder.getAdapterPosition(), bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return news.size();
    }

    /**
     * Looks up the three views once per inflated row so that binding does not search the layout
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView pic;
        final TextView title;
        final TextView source;

        ViewHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.imgv_news_pic);
            title = itemView.findViewById(R.id.tv_news_title);
            source = itemView.findViewById(R.id.tv_news_source);
        }
    }
}
