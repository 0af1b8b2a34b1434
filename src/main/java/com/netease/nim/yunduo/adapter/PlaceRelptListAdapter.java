/*
 * Binds PlaceRelptListBean entries from BaseAdapter's list into rows and sends three gestures out:
 * a check-box tap to OnCheckListener, a row tap to OnItemClickListener.onItemClick, and a long
 * press to onItemLongClick. Each listener is read when its gesture happens, so listeners can be
 * set at any time. With no listener set, taps do nothing and long presses are not consumed.
 */
package com.netease.nim.yunduo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.PlaceRelptListBean;
import com.netease.nim.yunduo.base.BaseAdapter;

/**
 * The delivery addresses: name, phone and address, with a box to pick one. Taps on the box and on
 * the row go to their listeners with the row's address.
 */
public class PlaceRelptListAdapter extends BaseAdapter {

    /**
     * Receives the clicked check box view and the bean bound to its row.
     */
    public interface OnCheckListener {
        void onItemClick(View v, Object obj);
    }

    /**
     * A single listener handles both taps and long presses. The boolean from onItemLongClick is
     * returned to the row as the "consumed" result.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, Object obj);

        boolean onItemLongClick(View v, int position);
    }

    private OnCheckListener onCheckListener;
    private OnItemClickListener onItemClickListener;

    public PlaceRelptListAdapter(Context context) {
        super(context);
    }

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_place_receipt, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PlaceRelptListBean bean = (PlaceRelptListBean) mItems.get(position);
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.tv_place_name)).setText(bean.getName());
        ((TextView) row.findViewById(R.id.tv_place_phone)).setText(bean.getPhone());
        ((TextView) row.findViewById(R.id.tv_place_address)).setText(bean.getAddress());
        CheckBox check = row.findViewById(R.id.cb_place_check);
        // This bind does not set the box's checked state from the bean, so the listener owns
        // whatever selection logic applies.
        check.setOnClickListener(v -> {
            if (onCheckListener != null) {
                onCheckListener.onItemClick(v, bean);
            }
        });
        row.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, bean);
            }
        });
        // Returns false when no listener is set, so the press is not consumed. The position is
        // read at press time and can be -1 while the row is leaving.
        row.setOnLongClickListener(v -> onItemClickListener != null && onItemClickListener.onItemLongClick(v, holder.getAdapterPosition()));
    }
}
