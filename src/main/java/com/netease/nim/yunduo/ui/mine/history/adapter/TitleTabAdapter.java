/*
 * Renders a row of text tabs, styling the item whose position equals setSeletor as selected and
 * the rest as normal. While it binds the selected item, it also stores that item's current width,
 * which getWidth returns to the caller.
 */
package com.netease.nim.yunduo.ui.mine.history.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.mine.BaseRecyclerAdapter;

public class TitleTabAdapter extends BaseRecyclerAdapter<String> {

    /**
     * Index of the selected tab, 0 by default. Rows are restyled only when they are next bound,
     * because setSetSeletor does not notify the adapter.
     */
    private int setSeletor = 0;
    private int itemWidth;

    public int getSetSeletor() {
        return setSeletor;
    }

    public void setSetSeletor(int setSeletor) {
        this.setSeletor = setSeletor;
    }

    public TitleTabAdapter(Context context) {
        super(context);
    }

    @Override
    public void onInitView(BaseRecyclerViewHolder holder, String s, int position) {
        ItemTitleViewHolder viewHolder = (ItemTitleViewHolder) holder;
        // The selected tab is 16sp bold with its underline shown, and the others are 14sp normal
        // with the underline gone.
        if (position == setSeletor) {
            viewHolder.tvTitle.setTextSize(16);
            viewHolder.line.setVisibility(View.VISIBLE);
            viewHolder.tvTitle.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            // A view's width is 0 until it has been laid out, so getWidth can return 0 after the
            // first bind.
            itemWidth = viewHolder.itemView.getWidth();
        } else {
            viewHolder.tvTitle.setTextSize(14);
            viewHolder.line.setVisibility(View.GONE);
            viewHolder.tvTitle.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        }
        viewHolder.tvTitle.setText(s);

    }

    public int getWidth() {
        return itemWidth;
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false keeps the layout's own params without
        // adding the view to the parent.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_title, parent, false);
        return new ItemTitleViewHolder(inflate);
    }

    class ItemTitleViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.line)
        View line;

        public ItemTitleViewHolder(View itemView) {
            super(itemView);

        }

    }
}
