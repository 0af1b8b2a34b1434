/*
 * Binds one agenda entry: a date title, a time range, a theme line and a list of speakers. The
 * theme and speaker lines are spannables with two colors, the label in "fontColor1" (or pink) and
 * the value in "fontColor" (or white). To group entries under one date, the holder reads the item
 * above it from its bound adapter and hides the title when that item has the same date. Items that
 * are not AgendaBean leave the row as it was.
 */
package com.galsalor.lib_action.adapter.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

import com.galsalor.lib_action.R;
import com.galsalor.lib_action.bean.AgendaBean;
import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.TitleTypeAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.BaseViewHolder;
import com.galsalor.lib_common.utils.PatternUtils;
import com.galsalor.lib_common.utils.SharedPreferencesUtil;
import com.galsalor.res_action.databinding.ItemActionDetailsChildMeetingBinding;

public class DetailsChildMeetingViewHolder extends BaseViewHolder<ItemActionDetailsChildMeetingBinding> {
    PagerAdapter mPageAdapter;
    private TitleTypeAdapter titleTypeAdapter;

    public DetailsChildMeetingViewHolder(ItemActionDetailsChildMeetingBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void init(Context mContext, ItemBean data, int position) {
        // Both preferences fall back to "#ffffff". Each one is checked with PatternUtils.isColor
        // before it is parsed.
        String fontColor = SharedPreferencesUtil.getPrefString(mContext, "fontColor", "#ffffff");
        String fontColor1 = SharedPreferencesUtil.getPrefString(mContext, "fontColor1", "#ffffff");
        AgendaBean agendaBean = null;
        if (data.getObject() instanceof AgendaBean) {
            agendaBean = (AgendaBean) data.getObject();
        }
        // The method returns early for any other object type. The recycled row then keeps whatever
        // it showed before.
        if (agendaBean == null) {
            return;
        }
        // The title is hidden when the entry above has the same date.
        Object above = position > 0 ? ((ItemBean) ((BaseRecyclerAdapter<?>) getBindingAdapter()).getItem(position - 1)).getObject() : null;
        String date = above instanceof AgendaBean ? ((AgendaBean) above).getDateOf() : null;
        if (date != null && date.equals(agendaBean.getDateOf())) {//日期和上一条的日期一样时隐藏标题
            dataBinding.tvTitle.setVisibility(View.GONE);
        } else {
            dataBinding.tvTitle.setVisibility(View.VISIBLE);
            dataBinding.tvTitle.setText(agendaBean.getTitle());
            if (PatternUtils.isColor(fontColor)) {
                dataBinding.tvTitle.setTextColor(Color.parseColor(fontColor));
            }
        }
        // Produces "begin-end" by joining the two times with a hyphen, for example "09:00-10:00".
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(agendaBean.getBeginTime()).append("-").append(agendaBean.getEndTime());
        dataBinding.tvTime.setText(stringBuffer.toString());
        if (PatternUtils.isColor(fontColor)) {
            dataBinding.tvTime.setTextColor(Color.parseColor(fontColor));
        }
        StringBuffer theme = new StringBuffer();
        theme.append("主题：");
        theme.append(agendaBean.getTheme());
        // "主题：" is 3 characters, so the span 0..3 colors the label and 3..length colors the theme.
        // If the label text changes, these offsets must change with it.
        Spannable spannable = new SpannableString(theme);
        if (PatternUtils.isColor(fontColor)) {
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor(fontColor)),3,theme.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")),3,theme.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
       if (PatternUtils.isColor(fontColor1)) {
           spannable.setSpan(new ForegroundColorSpan(Color.parseColor(fontColor1)),0,3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
       } else {
           spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_pink)),0,3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
       }
        dataBinding.tvTheme.setText(spannable);
        StringBuffer host = new StringBuffer();
        host.append("演讲嘉宾：");
        // Adds "name intro" for each guest with no separator between guests. An empty list leaves
        // only the label.
        for (int i = 0; i < agendaBean.getGuestList().size(); i++) {
            host.append(agendaBean.getGuestList().get(i).getName());
            host.append(" ");
            host.append(agendaBean.getGuestList().get(i).getIntro());
        }
        // "演讲嘉宾：" is 5 characters, which gives the split at offset 5 between the label and the
        // speaker text.
        Spannable spannable1 = new SpannableString(host);
        if (PatternUtils.isColor(fontColor)) {
            spannable1.setSpan(new ForegroundColorSpan(Color.parseColor(fontColor)),5,host.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannable1.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")),5,host.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // There is no fallback here. With an invalid "fontColor1" the label keeps the TextView's
        // own color rather than pink.
        if (PatternUtils.isColor(fontColor1)) {
            spannable1.setSpan(new ForegroundColorSpan(Color.parseColor(fontColor1)),0,5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        dataBinding.tvGuest.setText(spannable1);


    }
}
