/*
 * Binds one newspaper content row. It casts the item's object to ElectronicNewspaperBean and fills
 * the optional group header, the cover image, the title and the author name. A null object returns
 * early and leaves the views as they were.
 */
package com.galsalor.lib_digital_newspaper.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.BaseViewHolder;
import com.galsalor.lib_common.utils.ImageUtils;
import com.galsalor.lib_digital_newspaper.bean.ElectronicNewspaperBean;
import com.galsalor.res_digital_newspaper.databinding.HomeItemNewspaperListBinding;

public class ContentViewHolder extends BaseViewHolder<HomeItemNewspaperListBinding> {
    public ContentViewHolder(HomeItemNewspaperListBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void init(Context context, ItemBean itemBean, int position) {
        // The cast assumes the adapter gives this holder only items wrapping
        // ElectronicNewspaperBean; any other type throws ClassCastException here.
        ElectronicNewspaperBean newspaperContentBean = (ElectronicNewspaperBean) itemBean.getObject();
        if (newspaperContentBean == null) {
            return;
        }
        // The header row and the divider line show together only when a group name exists. Both
        // are hidden otherwise, so a reused row does not keep the previous item's header.
        if (!TextUtils.isEmpty(newspaperContentBean.getGroupName())) {
            dataBinding.llTitle.setVisibility(View.VISIBLE);
            dataBinding.line.setVisibility(View.VISIBLE);
            dataBinding.tvListTitle.setText(newspaperContentBean.getGroupName());
        } else {
            dataBinding.llTitle.setVisibility(View.GONE);
            dataBinding.line.setVisibility(View.GONE);
        }

        // Only the first image URL is used. With no images, the cover is cleared.
        if (newspaperContentBean.getImgList() != null && newspaperContentBean.getImgList().size() != 0) {
            ImageUtils.setRoundCornerImage(context, newspaperContentBean.getImgList().get(0), dataBinding.ivCover);
        } else {
            dataBinding.ivCover.setImageDrawable(null);
        }
        dataBinding.tvTitle.setText(newspaperContentBean.getTitle());
        dataBinding.tvAuthor.setText(newspaperContentBean.getAuthorName());
    }


}
