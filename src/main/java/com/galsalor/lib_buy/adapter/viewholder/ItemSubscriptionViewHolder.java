/*
 * Fills an item_subscription row from an ElectroniceBean with a new price, a struck-through old
 * price, a title and a recommended badge. The adapter supplies the highlighted index, and the
 * holder compares it with its own position. That sets the root view's selected state and, for rows
 * that are not highlighted, an 8 dp left margin. The three-argument init is empty, so only the
 * four-argument form fills the row.
 */
package com.galsalor.lib_buy.adapter.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.lib_buy.bean.ElectroniceBean;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.BaseViewHolder;
import com.galsalor.lib_common.utils.DensityUtil;
import com.galsalor.mylibrary.databinding.ItemSubscriptionBinding;

public class ItemSubscriptionViewHolder extends BaseViewHolder<ItemSubscriptionBinding> {
    public ItemSubscriptionViewHolder(ItemSubscriptionBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void init(Context context, ItemBean object, int position) {
    }

    public void init(Context context, ItemBean object, int position, int mCurrentPosition) {
        // The params come from the RecyclerView parent the binding was inflated against, which is
        // why the cast to RecyclerView.LayoutParams holds.
        RecyclerView.LayoutParams layoutParams;
        if (position != mCurrentPosition) {
            layoutParams = (RecyclerView.LayoutParams) dataBinding.getRoot().getLayoutParams();
            // Only rows that are not highlighted have their margin written here; DensityUtil
            // converts 8 dp to pixels for the device.
            layoutParams.leftMargin = DensityUtil.dip2px(context, 8);
            dataBinding.getRoot().setLayoutParams(layoutParams);
        }
        if (position == mCurrentPosition){
            dataBinding.getRoot().setSelected(true);
        } else {
            dataBinding.getRoot().setSelected(false);
        }
        ElectroniceBean bean = (ElectroniceBean) object.getObject();
        // Selection and margin are applied before this check, so a row with no bean still gets its
        // highlight state before returning.
        if (bean == null) return;
        dataBinding.tvPrice.setText("¥" + bean.getNewPrice());
        dataBinding.tvOriginalPrice.setText("¥" + bean.getOldPrice());
        // The flag is ORed into the existing paint flags, so other flags stay set while the old
        // price is drawn crossed out.
        dataBinding.tvOriginalPrice.getPaint().setFlags(dataBinding.tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        dataBinding.tvTitle.setText(String.valueOf(bean.getDateTypeName()));
        // A recommend value of 0 hides the badge; any other value, e.g. 1, shows it.
        if (bean.getRecommend() == 0) dataBinding.tvRecommended.setVisibility(View.GONE);
        else dataBinding.tvRecommended.setVisibility(View.VISIBLE);
    }
}
