package com.netease.nim.yunduo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvilio.agent.android.engine.external.Instrumented;
import com.welvilio.agent.android.engine.external.MethodInfo;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseAdapter;

import java.util.List;

/**
 * Left-hand column of text entries. thisPosition is the index drawn with the highlight background.
 */
public class SmartLeftAdapter extends BaseAdapter {
    public List<String> lists;
    private OnItemClickListener onItemClickListener;
    private int thisPosition;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SmartLeftAdapter(Context context, List<String> list) {
        super(context);
        this.lists = list;
    }

    public int getthisPosition() {
        return thisPosition;
    }

    /**
     * Only stores the index. The caller must notify the adapter for the highlight to move on
     * screen.
     */
    public void setThisPosition(int pos) {
        this.thisPosition = pos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View v;
        v = LayoutInflater.from(mContext).inflate(R.layout.item_ex_left, parent, false);
        holder = new MyViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            ((MyViewHolder) holder).position = position;
            String list = lists.get(position);
            ((MyViewHolder) holder).mtv_post.setText(list);
            // 当前选中项高亮
            if (position == getthisPosition()) {
                ((MyViewHolder) holder).mtv_post.setBackgroundColor(Color.parseColor("#F8F5F5"));
            } else {
                ((MyViewHolder) holder).mtv_post.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // lists must be non-null, because the count reads it directly.
        return lists.size();
    }

    @Instrumented
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public int position;
        TextView mtv_post, mtv_relation;

        public MyViewHolder(View itemview) {
            super(itemview);
            mtv_post = (TextView) itemview.findViewById(R.id.tv_content);
            mtv_post.setOnClickListener(this);
        }

        /**
         * Goes through onClick and the listener exactly as a user tap would.
         */
        public void autoClick() {
            mtv_post.performClick();
        }

        @Override
        public void onClick(View v) {
            MethodInfo.onClickEventEnter(v, SmartLeftAdapter.class);
            if (onItemClickListener != null) {
                // The row position is passed, boxed, in the bean parameter, not the string itself.
                onItemClickListener.onItemClick(mtv_post, position);
            }
            MethodInfo.onClickEventEnd();
        }

        @Override
        public boolean onLongClick(View v) {
            return false;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, Object bean);
    }
}
