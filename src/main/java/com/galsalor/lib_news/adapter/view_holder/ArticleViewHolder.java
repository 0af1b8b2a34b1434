/*
 * Binds one NewspaperBean from an ItemBean into an article row: a title, a meta line, a video
 * marker and an optional cover image. The meta line is first assembled as plain text in a fixed
 * order (optional label, then author with a separator, then the relative publish time). Only then
 * is it wrapped in a SpannableStringBuilder, so the label can be colored by character position.
 * Rows whose object is not a NewspaperBean are left untouched.
 */
package com.galsalor.lib_news.adapter.view_holder;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.utils.DateFormatUtils;
import com.galsalor.lib_common.utils.ImageUtils;
import com.galsalor.lib_news.bean.NewspaperBean;
import com.galsalor.res_news.databinding.ItemNewsInformationBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class ArticleViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {

    ItemNewsInformationBinding mBinding;

    public ArticleViewHolder(ViewDataBinding dataBinding) {
        super(dataBinding);
        // The cast requires the adapter to create this holder from an ItemNewsInformationBinding;
        // any other binding fails here with a ClassCastException.
        mBinding = (ItemNewsInformationBinding) dataBinding;
    }

    public void init(Context context, ItemBean itemBean, int position) {
        if (itemBean.getObject() instanceof NewspaperBean){
            NewspaperBean newspaperBean = (NewspaperBean) itemBean.getObject();
            mBinding.tvArticleTitle.setText(newspaperBean.getTitle());

           // Parts go in order. The label comes first, only when originalType is "1", with two
           // trailing spaces. Then comes the author followed by " | " when it is non-empty, then
           // the time. With no author, the separator is dropped.
           StringBuffer stringBuffer = new StringBuffer();
            if (newspaperBean.getOriginalType() != null){
                if (newspaperBean.getOriginalType().equals("1")){
                    stringBuffer.append("经观原创  ");
                }
            }
            if (!TextUtils.isEmpty(newspaperBean.getAuthor())){
                stringBuffer.append(newspaperBean.getAuthor());
                stringBuffer.append(" | ");
            }

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // A boxed Long lets null mean there is no usable time. An empty date string or a
            // ParseException leaves it null, so nothing is appended after the author part. A
            // parsed value is epoch milliseconds, passed to DateFormatUtils.getTimeStatus as its
            // decimal string.
            Long date = null;
            if (!TextUtils.isEmpty(newspaperBean.getPublishedDate())){
                try {
                    date = simpleDateFormat.parse(newspaperBean.getPublishedDate()).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (date != null){
                    stringBuffer.append(DateFormatUtils.getTimeStatus(""+date+""));
                }
            }
            SpannableStringBuilder spannableString = new SpannableStringBuilder(stringBuffer.toString());
            if (newspaperBean.getOriginalType() != null){
                    if (newspaperBean.getOriginalType().equals("1")){
                        // Colors characters 0 to 4, which are the label's four characters, because
                        // the label is always appended first.
                        spannableString.setSpan(new
                                ForegroundColorSpan(Color.parseColor("#FFD6000F")),0,4,
                              Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
            // Any showVideo value other than "0" shows the icon.
            mBinding.iconVideoStatus.setVisibility(newspaperBean.getShowVideo().equals("0")?View.GONE:View.VISIBLE);
            mBinding.authorAndTime.setText(spannableString);

            // With no image URL, the cover card is hidden and the row shows text only.
            if (!TextUtils.isEmpty(newspaperBean.getImage())){
                ImageUtils.setRoundCorner6Image(context, newspaperBean.getImage(),mBinding.ivCover);
                mBinding.cardCover.setVisibility(View.VISIBLE);
            }else {
                mBinding.cardCover.setVisibility(View.GONE);
            }

        }

    }
}
