/*
 * Binds an ActionBean to a home list card: cover banner, name, a status icon shown only when the
 * video count is above zero, and a live badge shown only when the live count is the string "1". A
 * null or non-ActionBean object returns early and leaves the card as it was.
 */
package com.galsalor.lib_action.adapter.viewholder;

import android.content.Context;
import android.view.View;

import com.galsalor.lib_action.R;
import com.galsalor.lib_action.bean.ActionBean;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.BaseViewHolder;
import com.galsalor.lib_common.utils.ImageUtils;
import com.galsalor.res_action.databinding.ActionItemHomeBinding;

public class ViewHolder extends BaseViewHolder<ActionItemHomeBinding> {

    public ViewHolder(ActionItemHomeBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void init(Context context, ItemBean itemBean, int position) {
        ActionBean bean = null;
        if (itemBean.getObject() instanceof ActionBean)
            bean = (ActionBean) itemBean.getObject();
        if (bean == null) return;
        dataBinding.ivStatus.setVisibility(bean.getVideoCount() > 0 ? View.VISIBLE : View.GONE);
        // Comparing from the literal means a null live count hides the badge without throwing; any
        // value other than "1", such as "2", also hides it.
        if ("1".equals(bean.getLiveCount())) {
            dataBinding.llLiveing.setVisibility(View.VISIBLE);
            ImageUtils.setImage(context, R.mipmap.icon_liveing, dataBinding.ivLiveing);
        } else
            dataBinding.llLiveing.setVisibility(View.GONE);
        ImageUtils.setBannerImage(context, bean.getVisualImg(), dataBinding.ivCover);
        dataBinding.tvTitle.setText(bean.getName());
    }
}
