/*
 * Binds TrainHomeBean rows with a cover, a title, and a price line from priceText, and passes the
 * bean and its current position to the listener on tap. priceText is static and needs no adapter
 * instance.
 */
package com.netease.nim.yunduo.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.TrainHomeBean;
import com.netease.nim.yunduo.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Rows of the trainings: cover, title, and the price ("免费" when free, "已购买" when bought). A tap
 * hands the training to the listener.
 */
public class TrainHomeListAdapter extends RecyclerView.Adapter<TrainHomeListAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(View view, Object o, int position);
    }

    private final Activity activity;
    private final List<TrainHomeBean> list;
    private OnItemClickListener listener;

    public TrainHomeListAdapter(Activity activity, List<TrainHomeBean> list) {
        this.activity = activity;
        // Null becomes an empty list, so getItemCount returns 0; a non-null list is kept by
        // reference.
        this.list = list == null ? new ArrayList<TrainHomeBean>() : list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** The price line of a training. */
    public static String priceText(TrainHomeBean bean) {
        // Cases are tested in order: free, then bought, then price. Example: price 0 with buyState
        // "true" gives "免费", because the free case is tested first. Any buyState that is neither
        // empty nor "false" counts as bought.
        if (bean.getPrice() == null || bean.getPrice().doubleValue() == 0.0) {
            return "免费";
        }
        if (!TextUtils.isEmpty(bean.getBuyState()) && !"false".equals(bean.getBuyState())) {
            return "已购买";
        }
        // Example: price 12.5 gives "¥12.50". Locale.CHINA makes the decimal separator a dot, and
        // two decimals are always shown.
        return String.format(Locale.CHINA, "¥%.2f", bean.getPrice().doubleValue());
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_train_home, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        final TrainHomeBean bean = list.get(position);
        holder.title.setText(TextUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle());
        holder.price.setText(priceText(bean));
        ImageUtils.setRoundCorner8Image(activity, bean.getImgUrl(), holder.cover);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time through getAdapterPosition, so it follows
                    // moves made since binding. It can be -1 while the row is being removed.
                    listener.onItemClick(v, bean, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView title;
        final TextView price;

        Holder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.train_item_cover);
            title = itemView.findViewById(R.id.train_item_title);
            price = itemView.findViewById(R.id.train_item_price);
        }
    }
}
