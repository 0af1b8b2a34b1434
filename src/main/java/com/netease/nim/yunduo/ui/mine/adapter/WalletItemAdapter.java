/*
 * RecyclerView adapter for wallet entries. Each ChildOrder row shows its code prefixed with the
 * R.string.unit text, plus its name. A click on a row calls ItemClickListener with the position,
 * wrapped between MethodInfo.onClickEventEnter and onClickEventEnd.
 */
package com.netease.nim.yunduo.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.mine.model.ChildOrder;

import java.util.List;

public class WalletItemAdapter extends RecyclerView.Adapter<WalletItemAdapter.CategoryItemViewHolder> {
    private ItemClickListener mItemClickListener;
    private final Context mContext;
    /**
     * Stored by reference and must be non-null, since getItemCount reads its size.
     */
    private List<ChildOrder> childOrderList;

    public void setOnItemClickListener(ItemClickListener listener){
        this.mItemClickListener= listener;
    }

    public WalletItemAdapter(Context context, List<ChildOrder> list) {
        this.mContext = context;
        this.childOrderList = list;
    }

    @NonNull
    @Override
    public CategoryItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.wallet_item_gridview,null);
        return new CategoryItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryItemViewHolder holder, int position) {
        // The code is joined after the unit text. For example, a unit text "$" and code "12" would
        // show "$12".
        holder.codeView.setText(mContext.getResources().getText(R.string.unit)+childOrderList.get(position).getCode());
        holder.nameView.setText(childOrderList.get(position).getName());
        if(mItemClickListener !=null){
            // Attached only when a listener was set before this bind, and it keeps the position
            // from this bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener call sits between the enter and end calls; if onItemClick
                    // throws, onClickEventEnd is not reached.
                    MethodInfo.onClickEventEnter(v, WalletItemAdapter.class);
                    mItemClickListener.onItemClick(position);
                    MethodInfo.onClickEventEnd();
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return childOrderList.size();
    }

    /**
     * Both text views are looked up once per holder and reused on every rebind.
     */
    class CategoryItemViewHolder extends RecyclerView.ViewHolder{
        TextView codeView;
        TextView nameView;
        public CategoryItemViewHolder(View view) {
            super(view);
            codeView = view.findViewById(R.id.tv_code);
            nameView = view.findViewById(R.id.tv_name);
        }
    }

    public interface ItemClickListener{
        void onItemClick(int position);
    }
}
