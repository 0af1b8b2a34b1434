/*
 * Draws the meeting titles as a row of equal-width tabs, each with a colored indicator under its
 * text. Each bind works out the tab width again from the screen width and the item count. It
 * applies that width to the text view and to the bounds of the indicator drawable. The tab at
 * currentPosition gets the meeting_selected shape, tinted with "fontColor1" or pink. All other
 * tabs get meeting_normal, tinted with "fontColor". As in the date adapter, the binding travels
 * through the root view's tag.
 */
package com.galsalor.lib_action.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.galsalor.lib_action.R;
import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.utils.DensityUtil;
import com.galsalor.lib_common.utils.PatternUtils;
import com.galsalor.lib_common.utils.ScreenUtil;
import com.galsalor.lib_common.utils.SharedPreferencesUtil;
import com.galsalor.res_action.databinding.ItemActionDetailsMeetingTitleBinding;

public class ActionDetailsMeetingTitleAdapter extends BaseRecyclerAdapter<ItemBean> {
    /**
     * Index of the selected tab, 0 by default. Setting it does not refresh rows that are already
     * bound.
     */
    private int currentPosition;

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public ActionDetailsMeetingTitleAdapter(Context mContext) {
        super(mContext);
    }
    /**
     * Tab width in pixels from the latest bind. The layout params and the drawable bounds read it
     * within the same call.
     */
    private int width;

    @Override
    public void onInitView(BaseRecyclerViewHolder baseRecyclerViewHolder, ItemBean itemBean, int i) {
        // Leaves 164dp of the screen width out and splits the rest evenly. For example, a 1080px
        // screen at density 3 gives 1080-492=588, and with 4 items each tab is 147px. Integer
        // division drops any remainder.
        width = (ScreenUtil.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 164)) / getList().size();
        ItemActionDetailsMeetingTitleBinding binding = (ItemActionDetailsMeetingTitleBinding) baseRecyclerViewHolder.itemView.getTag();
        binding.tvTitle.setText(itemBean.getObject().toString());
        ViewGroup.LayoutParams layoutParams = binding.tvTitle.getLayoutParams();
        layoutParams.width = width;
        binding.tvTitle.setLayoutParams(layoutParams);
        if (currentPosition == i) {
            String fontColor1 = SharedPreferencesUtil.getPrefString(mContext, "fontColor1", "#ffffff");
            // The cast needs the resource to inflate as a GradientDrawable (a shape); any other
            // drawable type throws ClassCastException here.
            GradientDrawable drawable = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.meeting_selected);
            if (PatternUtils.isColor(fontColor1)) {
                binding.tvTitle.setTextColor(Color.parseColor(fontColor1));
                drawable.setColor(Color.parseColor(fontColor1));
            } else {
                drawable.setColor(mContext.getResources().getColor(R.color.color_pink));
                binding.tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_pink));
            }
            // setCompoundDrawables draws a drawable only within the bounds already set on it. The
            // indicator therefore gets the full tab width and its minimum height before it is
            // attached under the text.
            drawable.setBounds(0, 0, width, drawable.getMinimumHeight());
            binding.tvTitle.setCompoundDrawables(null, null, null, drawable);
        } else {
            String fontColor = SharedPreferencesUtil.getPrefString(mContext, "fontColor", "#ffffff");
            GradientDrawable drawable = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.meeting_normal);
            if (PatternUtils.isColor(fontColor)) {
                binding.tvTitle.setTextColor(Color.parseColor(fontColor));
                drawable.setColor(Color.parseColor(fontColor));
            } else {
                // If "fontColor" is invalid, the text turns white but the indicator keeps the
                // color defined in the meeting_normal resource.
                binding.tvTitle.setTextColor(mContext.getResources().getColor(R.color.white));
            }
            drawable.setBounds(0, 0, width, drawable.getMinimumHeight());
            binding.tvTitle.setCompoundDrawables(null, null, null, drawable);
        }
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemActionDetailsMeetingTitleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_action_details_meeting_title, viewGroup, false);
        binding.getRoot().setTag(binding);
        return new BaseRecyclerViewHolder(binding);
    }
}
