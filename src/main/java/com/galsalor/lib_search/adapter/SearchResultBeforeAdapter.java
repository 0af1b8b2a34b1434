/*
 * Fills the pre-search screen from a flat ItemBean list in which item_type picks the row: hot
 * keyword rows, a hot-search title and a history row that shows mRecords as clickable chips.
 * setmRecords should be called before the history row binds. setOnSearchListener and setmPresenter
 * supply what chip taps and the delete icon call; without them, chips do nothing and delete only
 * clears locally. A hot row's rank comes from the row's place in the list, and delete both asks
 * the presenter to clear history and drops the history row.
 */
package com.galsalor.lib_search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.constants.AppConstants;
import com.galsalor.lib_common.utils.DensityUtil;
import com.galsalor.lib_search.R;
import com.galsalor.lib_search.fragment.SearchBeforeFragment;
import com.galsalor.lib_search.persenter.NewSearchPersenter;
import com.galsalor.res_search.databinding.ItemSearchHotBinding;
import com.galsalor.res_search.databinding.ItemSearchRecordBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索前页面：type 2 历史记录（关键词标签，点击即搜索，可清空），type 1 热搜标题，type 0 热搜词（object 为关键词）。
 * Only hot keyword rows answer the list's item click; the header rows carry no keyword.
 */
public class SearchResultBeforeAdapter extends BaseRecyclerAdapter<ItemBean> {

    /**
     * Used only by the delete icon. While it is null, delete skips the server request but still
     * clears the records and removes the row.
     */
    private NewSearchPersenter mPresenter;
    /**
     * Receives a chip's text when that chip is tapped; while it is null, chips do nothing.
     */
    private SearchBeforeFragment.OnSearchListener onSearchListener;
    /**
     * Never null: it starts empty and setmRecords swaps a null argument for an empty list.
     */
    private List<String> mRecords = new ArrayList<>();

    public SearchResultBeforeAdapter(Context context) {
        super(context);
    }

    public void setmPresenter(NewSearchPersenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    public void setOnSearchListener(SearchBeforeFragment.OnSearchListener onSearchListener) {
        this.onSearchListener = onSearchListener;
    }

    public void setmRecords(List<String> records) {
        // The adapter keeps the list passed in and does not notify; new records appear only when
        // the history row is bound again.
        mRecords = records == null ? new ArrayList<String>() : records;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        // The base bind runs first. Afterwards, any click listener on a non-hot row's view is
        // removed, so taps on the title or history row cause no item click.
        super.onBindViewHolder(holder, position);
        if (getItemViewType(position) != AppConstants.SEARCH_HOT) {
            holder.getView().setOnClickListener(null);
        }
    }

    @Override
    public void onInitView(BaseRecyclerViewHolder holder, ItemBean bean, int position) {
        // Dispatch casts by view type, which matches the holder onCreateViewHolder made, since
        // both read the same item_type. The title row needs no binding.
        if (getItemViewType(position) == AppConstants.SEARCH_HOT) {
            ((HotViewHolder) holder).initView(bean, position);
        } else if (getItemViewType(position) == AppConstants.SEARCH_RECORD) {
            ((RecordViewHolder) holder).initView(position);
        }
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(mContext);
        switch (viewType) {
            case AppConstants.SEARCH_HOT:
                return new HotViewHolder(DataBindingUtil.inflate(from, R.layout.item_search_hot, parent, false));
            case AppConstants.SEARCH_HOT_TITLE:
                // The title row is a plain holder with nothing to fill in.
                return new BaseRecyclerViewHolder(DataBindingUtil.inflate(from, R.layout.item_search_hot_title, parent, false));
            case AppConstants.SEARCH_RECORD:
                return new RecordViewHolder(DataBindingUtil.inflate(from, R.layout.item_search_record, parent, false));
            default:
                // Any other type, such as an empty tip, is created by the base adapter.
                return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Both holder creation and dispatch rely on this value, so each bean's item_type must
        // match the content of its object.
        return getItem(position).getItem_type();
    }

    /**
     * 热搜词：序号为它在热搜词中的名次
     */
    class HotViewHolder extends BaseRecyclerViewHolder {
        ItemSearchHotBinding mBinding;

        HotViewHolder(ViewDataBinding binding) {
            super(binding);
            mBinding = (ItemSearchHotBinding) binding;
        }

        void initView(ItemBean bean, int position) {
            // The rank is one plus the number of hot rows above this one, so header rows are
            // skipped. For example, with [record, title, hot, hot], position 2 gets rank 1 and
            // position 3 gets rank 2.
            int rank = 1;
            for (int i = 0; i < position; i++) {
                if (getItem(i).getItem_type() == AppConstants.SEARCH_HOT) {
                    rank++;
                }
            }
            mBinding.tvNumber.setText(String.valueOf(rank));
            // A null keyword shows an empty label rather than the text "null".
            mBinding.tvHot.setText(bean.getObject() == null ? "" : bean.getObject().toString());
        }
    }

    /**
     * 历史记录
     */
    class RecordViewHolder extends BaseRecyclerViewHolder {
        ItemSearchRecordBinding mBinding;

        RecordViewHolder(ViewDataBinding binding) {
            super(binding);
            mBinding = (ItemSearchRecordBinding) binding;
        }

        void initView(final int position) {
            // Old chips are removed first; otherwise a rebound or recycled row would keep them and
            // show every record twice.
            mBinding.llRecords.removeAllViews();
            for (final String record : mRecords) {
                // One chip is created per record, in list order; an empty mRecords leaves no
                // chips.
                TextView chip = new TextView(mContext);
                chip.setText(record);
                chip.setTextSize(13);
                chip.setTextColor(mContext.getResources().getColor(R.color.small_text));
                chip.setBackgroundResource(R.drawable.small_bg_chip);
                // 12dp of horizontal and 5dp of vertical padding are converted to pixels for the
                // current screen density.
                int h = DensityUtil.dip2px(mContext, 12);
                int v = DensityUtil.dip2px(mContext, 5);
                chip.setPadding(h, v, h, v);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The gap is a right margin, so the last chip carries it as well.
                params.rightMargin = DensityUtil.dip2px(mContext, 10);
                chip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The enter and end calls wrap the handler's work and run even when no
                        // listener is set.
                        MethodInfo.onClickEventEnter(v, SearchResultBeforeAdapter.class);
                        if (onSearchListener != null) {
                            // Each chip captures its own record string, so a tap searches exactly
                            // the text that chip shows.
                            onSearchListener.search(record);
                        }
                        MethodInfo.onClickEventEnd();
                    }
                });
                mBinding.llRecords.addView(chip, params);
            }
            mBinding.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, SearchResultBeforeAdapter.class);
                    // The server clears the history; the block leaves the list at once.
                    if (mPresenter != null) {
                        mPresenter.requestSearchHistoryDelete();
                    }
                    // The field is replaced rather than cleared, so the list passed to setmRecords
                    // is not changed.
                    mRecords = new ArrayList<>();
                    // getAdapterPosition returns -1 while the row is not in the adapter, for
                    // example after an earlier removal. The bounds check then skips the removal,
                    // so a second tap does nothing.
                    int index = getAdapterPosition();
                    if (index >= 0 && index < getItemCount()) {
                        // Removes only the history row at its current index; the title and hot
                        // rows stay.
                        removed(index);
                    }
                    MethodInfo.onClickEventEnd();
                }
            });
        }
    }
}
