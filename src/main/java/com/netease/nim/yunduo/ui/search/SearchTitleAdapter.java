package com.netease.nim.yunduo.ui.search;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.search.FilterKeywordBean;

import java.util.List;

/**
 * The sort tabs above the search results (synthesize, sales, price, brand). One tab is selected at
 * a time; the selected tab may show the option picked under it (e.g. a brand's name) instead of
 * its own title.
 */
public class SearchTitleAdapter extends RecyclerView.Adapter<SearchProdTitleViewHolder> {

    /** obj is the tapped tab's FilterKeywordBean, view its container (tagged with the bean's id). */
    public interface OnItemClickListener extends SearchProdTitleViewHolder.OnItemClickListener {
    }

    private final Context context;
    private List<FilterKeywordBean> beanList;
    private OnItemClickListener itemClickListener;
    private int selectedPosition = -1;
    private String shownKeyword;
    private boolean subDialogShowing;

    public SearchTitleAdapter(Context context, List<FilterKeywordBean> beanList) {
        this.context = context;
        this.beanList = beanList;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        notifyDataSetChanged();
    }

    public void setBeanList(List<FilterKeywordBean> beanList) {
        this.beanList = beanList;
        notifyDataSetChanged();
    }

    /** Selects the tab at pos; a non-empty shownKeyword replaces the tab's title while it stays selected. */
    public void setSelectedPosition(int pos, String shownKeyword) {
        this.selectedPosition = pos;
        this.shownKeyword = shownKeyword;
        notifyDataSetChanged();
    }

    /** Whether the option list of the selected tab is open. */
    public void setSubDialogShowing(boolean showing) {
        this.subDialogShowing = showing;
    }

    public boolean isSubDialogShowing() {
        return subDialogShowing;
    }

    @NonNull
    @Override
    public SearchProdTitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_title, parent, false);
        return new SearchProdTitleViewHolder(context, view, itemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchProdTitleViewHolder holder, int position) {
        FilterKeywordBean bean = beanList.get(position);
        holder.setSelectedTag(position == selectedPosition ? bean.getId() : null);
        holder.assignDatasAndEvents(context instanceof Activity ? (Activity) context : null, bean, position,
                false, false, null, null);
        if (position == selectedPosition && !TextUtils.isEmpty(shownKeyword)) {
            holder.tv_iltri_text.setText(shownKeyword);
        }
    }

    @Override
    public int getItemCount() {
        return beanList == null ? 0 : beanList.size();
    }
}
