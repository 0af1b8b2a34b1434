/*
 * Binds a focus-article row from a TopicArticleBean. It sets the title, a line joining the author
 * and a relative publish time, a video-status icon, and a rounded cover image. Payloads that are
 * not articles leave the row untouched.
 */
package com.galsalor.lib_topic.adapter.viewholder;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.BaseViewHolder;
import com.galsalor.lib_common.utils.DateFormatUtils;
import com.galsalor.lib_common.utils.ImageUtils;
import com.galsalor.lib_topic.bean.TopicArticleBean;
import com.galsalor.res_topic.databinding.ItemTopicTypeFocusBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class TopicTypeFocusViewHolder extends BaseViewHolder<ItemTopicTypeFocusBinding> {

    public TopicTypeFocusViewHolder(ItemTopicTypeFocusBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void init(Context mContext, ItemBean data, int position) {
        TopicArticleBean focusArticle = null;
        if (data.getObject() instanceof TopicArticleBean){
            focusArticle = (TopicArticleBean) data.getObject();
        }
        if (focusArticle == null) {
            return;
        }
        dataBinding.tvArticleTitle.setText(focusArticle.getTitle());
        // The buffer builds the text "author | time". The separator is added only when an author
        // exists, so an article with only a date shows just the time, and one with neither shows
        // empty text.
        StringBuffer buffer = new StringBuffer();
        if (!TextUtils.isEmpty(focusArticle.getAuthor())) {
            buffer.append(focusArticle.getAuthor());
            buffer.append(" | ");
        }

        Long date = null;
        // The published date must match the pattern "yyyy-MM-dd HH:mm:ss" in the device's default
        // time zone. A string in any other shape throws ParseException, which is logged and leaves
        // date null, so no time is appended.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        if(!TextUtils.isEmpty(focusArticle.getPublishedDate())) {
            try {
                date = format.parse(focusArticle.getPublishedDate()).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                // The epoch milliseconds are turned into a decimal string and passed to
                // DateFormatUtils.getTimeStatus, whose result is the time text shown.
                buffer.append(DateFormatUtils.getTimeStatus("" + date));
            }
        }
        dataBinding.authorAndTime.setText(new SpannableStringBuilder(buffer.toString()));
        // The icon is hidden only when the count string is exactly "0". Any other value, including
        // an empty string, shows it, because the string is compared and not parsed as a number.
        if (focusArticle.getArticleCount().equals("0")){
            dataBinding.iconVideoStatus.setVisibility(View.GONE);
        }else{
            dataBinding.iconVideoStatus.setVisibility(View.VISIBLE);
        }
        ImageUtils.setRoundCornerImage(mContext,focusArticle.getThumbnailUrl(),dataBinding.ivCover);
    }
}
