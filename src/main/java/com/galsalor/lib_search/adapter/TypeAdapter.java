/*
 * Renders each title string as one tab row and resizes that row so the tabs together span the
 * width. onCreateViewHolder inflates the row layout into a TypeViewHolder, and onInitView passes
 * each row's string and position to that holder. Every rebind therefore re-reads the stored
 * selected index and the current item count, so both must be current before rows are notified.
 */
package com.galsalor.lib_search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.utils.ScreenUtils;
import com.galsalor.lib_search.R;
import com.galsalor.res_search.databinding.ItemSearchTypeBinding;

/**
 * 搜索结果的分类标签（全部/资讯/图片/视频）：标签平分屏幕宽度，选中的一项标红并显示下划线。
 */
public class TypeAdapter extends BaseRecyclerAdapter<String> {

    /**
     * Index of the highlighted tab. It starts at 0, so the first tab is selected before any setter
     * call. The setter does not check it against the item count, so an index out of range leaves
     * every tab unselected.
     */
    private int seletorPosition = 0;

    public TypeAdapter(Context context) {
        super(context);
    }

    /**
     * Does not refresh the rows; the caller notifies the old and the new row.
     */
    public void setSeletorPosition(int seletorPosition) {
        this.seletorPosition = seletorPosition;
    }

    public int getSeletorPosition() {
        return seletorPosition;
    }

    @Override
    public void onInitView(BaseRecyclerViewHolder holder, String s, int position) {
        ((TypeViewHolder) holder).initView(s, position);
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSearchTypeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_search_type, parent, false);
        return new TypeViewHolder(binding);
    }

    class TypeViewHolder extends BaseRecyclerViewHolder {

        ItemSearchTypeBinding mBinding;

        TypeViewHolder(ViewDataBinding dataBinding) {
            super(dataBinding);
            mBinding = (ItemSearchTypeBinding) dataBinding;
        }

        void initView(String s, int position) {
            boolean selected = seletorPosition == position;
            mBinding.tvTypeTitle.setText(s);
            mBinding.tvTypeTitle.setTextColor(mContext.getResources().getColor(selected ? R.color.red_color : R.color.mine_real_name_color));
            mBinding.tvTypeTitle.getPaint().setFakeBoldText(selected);
            mBinding.line.setVisibility(selected ? View.VISIBLE : View.GONE);

            // The width is recomputed on each bind. For example, a 1080-pixel width with 4 tabs
            // gives 270 each, and integer division drops any remainder. The guard skips resizing
            // when the params are not RecyclerView ones or the list is empty, which also avoids
            // dividing by zero.
            ViewGroup.LayoutParams params = mBinding.getRoot().getLayoutParams();
            if (params instanceof RecyclerView.LayoutParams && getItemCount() > 0) {
                params.width = ScreenUtils.getScreenWidth(mContext) / getItemCount();
                mBinding.getRoot().setLayoutParams(params);
            }
        }
    }
}
