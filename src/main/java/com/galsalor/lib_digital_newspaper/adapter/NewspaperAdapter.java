/*
 * Lays out the newspaper highlights list from a flat list of ItemBean rows. getItemViewType
 * returns each row's item_type. onCreateViewHolder maps type 1 to a banner holder and the empty
 * and no-data types to the base adapter; every other type becomes a NewspaperViewHolder built with
 * showType. onInitView binds by holder class, and card holders get a position counted from the
 * first card rather than from the top of the list.
 */
package com.galsalor.lib_digital_newspaper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.BaseViewHolder;
import com.galsalor.lib_common.constants.AppConstants;
import com.galsalor.lib_common.utils.ItemUtil;
import com.galsalor.lib_digital_newspaper.R;
import com.galsalor.lib_digital_newspaper.adapter.viewholder.NewspaperBannerViewHolder;
import com.galsalor.lib_digital_newspaper.adapter.viewholder.NewspaperViewHolder;
import com.galsalor.res_digital_newspaper.databinding.ItemNewspaperBannerBinding;
import com.galsalor.res_digital_newspaper.databinding.ItemNewspaperBinding;

/**
 * 报刊看点：row type 1 is the banner (object: List of BannerBean), -1 the empty tip, any other type
 * a newspaper card laid out for showType.
 */
public class NewspaperAdapter extends BaseRecyclerAdapter<ItemBean> {

    /**
     * Set only by the constructor and passed unchanged to each NewspaperViewHolder, so every card
     * in one adapter shares the same layout mode.
     */
    private String showType;

    public NewspaperAdapter(Context context, String showType) {
        super(context);
        this.showType = showType;
    }

    @Override
    public void onInitView(BaseRecyclerViewHolder holder, ItemBean itemBean, int position) {
        // This branch comes before the BaseViewHolder check so that cards receive the shifted
        // position. For example, with the banner at index 0, the card at adapter position 3 is
        // bound as card 2. With no banner, or for a card above the banner, the position is
        // unchanged.
        if (holder instanceof NewspaperViewHolder) {
            // Cards count from the first card, so the two grid columns alternate whether or not a
            // banner row sits above them.
            int cardPosition = ItemUtil.isExists(1, mList) && ItemUtil.getIndex(1, mList) < position ? position - 1 : position;
            ((NewspaperViewHolder) holder).init(mContext, itemBean, cardPosition);
        } else if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder) holder).init(mContext, itemBean, position);
        } else if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).initView(itemBean, position);
        }
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == 1) {
            ItemNewspaperBannerBinding bannerBinding = DataBindingUtil.inflate(inflater, R.layout.item_newspaper_banner, parent, false);
            return new NewspaperBannerViewHolder(bannerBinding);
        } else if (viewType == AppConstants.EMPTY_TYPE || viewType == AppConstants.NO_DATA_TYPE) {
            // Empty and no-data rows reuse the base adapter's holders rather than the card layout.
            return super.onCreateViewHolder(parent, viewType);
        }
        // Any type not matched above falls through to a card, so an unexpected item_type is still
        // shown as a newspaper card.
        ItemNewspaperBinding newspaperBinding = DataBindingUtil.inflate(inflater, R.layout.item_newspaper, parent, false);
        return new NewspaperViewHolder(newspaperBinding, showType);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the bean's own item_type. A banner row must carry 1 and its object must
        // be the banner list.
        return getItem(position).getItem_type();
    }
}
