/*
 * Binds one list row to either an ArticleBean or a ReportBean: a cover image with rounded corners,
 * a title, and a status icon. The title color comes from the "fontColor" preference, and each bean
 * type is handled by its own instanceof branch.
 */
package com.galsalor.lib_action.adapter.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.galsalor.lib_action.bean.ArticleBean;
import com.galsalor.lib_action.bean.ReportBean;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.BaseViewHolder;
import com.galsalor.lib_common.utils.ImageUtils;
import com.galsalor.lib_common.utils.PatternUtils;
import com.galsalor.lib_common.utils.SharedPreferencesUtil;
import com.galsalor.res_action.databinding.ItemActionDetailsArticleBinding;

public class DeatilsArticleAndReportViewHolder extends BaseViewHolder<ItemActionDetailsArticleBinding> {
    public DeatilsArticleAndReportViewHolder(ItemActionDetailsArticleBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void init(Context mContext, ItemBean data, int position) {

        // The color is applied before the type check, so it takes effect even when the object is
        // neither bean type.
        String fontColor = SharedPreferencesUtil.getPrefString(mContext, "fontColor", "#ffffff");
        if (PatternUtils.isColor(fontColor)){
            dataBinding.tvTitle.setTextColor(Color.parseColor(fontColor));
        }
        // The two branches do the same steps on different bean types. Any other object leaves the
        // recycled row's image, title and icon as they were.
        if (data.getObject() instanceof ArticleBean) {
            ArticleBean articleBean = (ArticleBean) data.getObject();
            ImageUtils.setRoundCorner8Image(mContext, articleBean.getThumbnailUrl(), dataBinding.ivCover);
            dataBinding.tvTitle.setText(articleBean.getTitle());
            // The icon is hidden only when the count string is exactly "0"; any other string, such
            // as "00" or "", shows it. The count is compared as text, not as a number.
            if (articleBean.getArticleCount().equals("0")) {
                dataBinding.iconVideoStatus.setVisibility(View.GONE);
            } else {
                dataBinding.iconVideoStatus.setVisibility(View.VISIBLE);
            }

        } else if (data.getObject() instanceof ReportBean) {
            ReportBean reportBean = (ReportBean) data.getObject();
            ImageUtils.setRoundCorner8Image(mContext,reportBean.getThumbnailUrl(),dataBinding.ivCover);
            dataBinding.tvTitle.setText(reportBean.getTitle());
            // Same rule for reports: the icon is shown unless the count string equals "0".
            if (reportBean.getArticleCount().equals("0")) {
                dataBinding.iconVideoStatus.setVisibility(View.GONE);
            } else {
                dataBinding.iconVideoStatus.setVisibility(View.VISIBLE);
            }
        }
    }
}
