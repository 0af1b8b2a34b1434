/*
 * Renders the horizontal channel title bar, one text row per channel name, and styles the row
 * whose position equals setSeletor as the selected tab. While that row binds, it records its root
 * width, which callers read through getWidth.
 */
package com.galsalor.lib_news.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_news.R;
import com.galsalor.res_news.databinding.ItemTitleBinding;

public class NewsChannelAdapter extends BaseRecyclerAdapter<String> {
    /**
     * Index of the selected channel; setSetSeletor only stores it, so rows change style the next
     * time they are bound.
     */
    private int setSeletor = 0;
    private int itemWidth;

    public NewsChannelAdapter(Context context) {
        super(context);
    }

    public int getSetSeletor() {
        return setSeletor;
    }

    public void setSetSeletor(int setSeletor) {
        this.setSeletor = setSeletor;
    }

    @Override
    public void onInitView(BaseRecyclerViewHolder holder, String item, final int position) {
        ItemTitleViewHolder channelViewHolder = (ItemTitleViewHolder) holder;
        channelViewHolder.init(item, position);
    }
    /**
     * Returns the selected row's width as measured during its last bind, which is 0 if that row
     * had not been laid out yet.
     */
    public int getWidth(){
        return itemWidth;
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_title, parent, false);
        return new ItemTitleViewHolder(viewDataBinding);
    }

    class ItemTitleViewHolder extends BaseRecyclerViewHolder {
        ItemTitleBinding mBinding;

        public ItemTitleViewHolder(ViewDataBinding binding) {
            super(binding);
            mBinding = (ItemTitleBinding) binding;
        }

        public void init(String item, int position) {
            // Both branches set size, color, bold and underline, so a recycled holder never keeps
            // the selected styling from an earlier position.
            if (position == setSeletor) {
                //当前界面选中项大小22，红色，粗体，下划线
                mBinding.tvTitle.setTextSize(22);
                mBinding.tvTitle.setTextColor(mContext.getResources().getColor(R.color.red_color));
                mBinding.line.setVisibility(View.VISIBLE);
                mBinding.tvTitle.getPaint().setFakeBoldText(true);

                //记录选中item的宽度
                 itemWidth = mBinding.getRoot().getWidth();
            } else {
                //取消粗体效果，大小18，深灰色
                TextPaint tp2 = mBinding.tvTitle.getPaint();
                mBinding.tvTitle.setTextColor(mContext.getResources().getColor(R.color.black_33));
                tp2.setFakeBoldText(false);
                mBinding.tvTitle.setTextSize(18);
                mBinding.line.setVisibility(View.GONE);
            }
            mBinding.tvTitle.setText(item);
        }
    }
}
