/*
 * Shows one row per SettingItem in a RecyclerView, each with a label and an on/off switch image
 * chosen from the item's string value. A click on a row reports its adapter position to the
 * listener registered through setOnItemClickListener.
 */
package com.netease.nim.yunduo.ui.mine.showsetting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.mine.showsetting.module.SettingItem;

import java.util.List;

public class AccountSettingAdapter extends RecyclerView.Adapter<AccountSettingAdapter.AccountSettingItemViewHolder> {

    private final Context mContext;
    /**
     * The caller's list itself is stored, so changes the caller makes to it show up only after the
     * adapter is notified.
     */
    private List<SettingItem> settingItemList;

    private ItemClickListener mItemClickListener;

    public void setOnItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }



    public AccountSettingAdapter(Context context, List<SettingItem> settingItemList) {
        this.mContext = context;
        this.settingItemList = settingItemList;
    }

    @NonNull
    @Override
    public AccountSettingItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The row is inflated with no parent; RecyclerView attaches it to the list later.
        View view = View.inflate(mContext, R.layout.account_setting_item, null);
        return new AccountSettingItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AccountSettingItemViewHolder holder, int position) {
        holder.viewName.setText(settingItemList.get(position).getViewName());
        String value = settingItemList.get(position).getValue();
        // Only "1" (on) and "0" (off) change the image. For null, empty or any other value the
        // image is left as it was, and on a recycled holder that is the previous row's state.
        if (value != null && !value.isEmpty() ) {
            if (value.equals("1")) {
                holder.switchButton.setImageResource(R.mipmap.switch_on);
            }
            if (value.equals("0")) {
                holder.switchButton.setImageResource(R.mipmap.switch_off);
            }
        }

        // The position is captured at bind time. Rows bound before a listener is set get no click
        // handler until they are bound again.
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> mItemClickListener.onItemClick(position));
        }

    }

    @Override
    public int getItemCount() {
        // The list must not be null, or counting the rows throws.
        return settingItemList.size();
    }

    class AccountSettingItemViewHolder extends RecyclerView.ViewHolder {
        TextView viewName;
        ImageView switchButton;

        public AccountSettingItemViewHolder(View itemView) {
            super(itemView);

            viewName = (TextView) itemView.findViewById(R.id.view_name);
            switchButton = (ImageView) itemView.findViewById(R.id.switch_button);
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
