/*
 * Shows meeting dates in a list, one cell per item, with the year on a line of its own and one
 * cell picked out as the current one. onCreateViewHolder keeps the data binding as the tag of the
 * root view, and onInitView casts that tag back to set the text and colors. The current cell takes
 * its color from the "fontColor1" preference and every other cell from "fontColor". After
 * setCurrentPosition, the caller has to rebind the rows before the highlight moves.
 */
package com.galsalor.lib_action.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.galsalor.lib_action.R;
import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.utils.PatternUtils;
import com.galsalor.lib_common.utils.SharedPreferencesUtil;
import com.galsalor.res_action.databinding.ItemActionDetailsMeetingTitleBinding;

public class ActionDetailsMeetingDateAdapter extends BaseRecyclerAdapter<ItemBean> {

    /**
     * Adapter index of the highlighted cell. It starts at 0, so the first date is highlighted
     * until a caller sets another index.
     */
    private int currentPosition;

    /**
     * Only stores the index and does not notify the adapter, so rows that are already bound keep
     * their old colors until they are bound again.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public ActionDetailsMeetingDateAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void onInitView(BaseRecyclerViewHolder baseRecyclerViewHolder, ItemBean itemBean, int i) {
        ItemActionDetailsMeetingTitleBinding binding = (ItemActionDetailsMeetingTitleBinding) baseRecyclerViewHolder.itemView.getTag();
        // Puts a line break after every "年", so a value "A年B" is shown as "A年" on the first line
        // and "B" on the second.
        String date = itemBean.getObject().toString().replace("年", "年\n");
        binding.tvTitle.setText(date);
        binding.tvTitle.getPaint().setFakeBoldText(true);//粗体字
        if (currentPosition == i) {
            // Without a stored preference this falls back to "#ffffff". Only strings that
            // PatternUtils.isColor accepts are passed to Color.parseColor, which throws on text it
            // cannot parse.
            String fontColor1 = SharedPreferencesUtil.getPrefString(mContext, "fontColor1", "#ffffff");
            if (PatternUtils.isColor(fontColor1)) {
                binding.tvTitle.setTextColor(Color.parseColor(fontColor1));
                //取消图片效果
                binding.tvTitle.setCompoundDrawables(null, null, null, null);
            } else {
                // An invalid "fontColor1" turns the selected date pink and leaves any compound
                // drawable the recycled view already had.
                binding.tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_pink));
            }
        } else {
            // Unselected dates use "fontColor" in the same way, with the white color resource as
            // the fallback.
            String fontColor = SharedPreferencesUtil.getPrefString(mContext, "fontColor", "#ffffff");
            if (PatternUtils.isColor(fontColor)) {
                binding.tvTitle.setTextColor(Color.parseColor(fontColor));
                //取消图片效果
                binding.tvTitle.setCompoundDrawables(null, null, null, null);
            } else {
                binding.tvTitle.setTextColor(mContext.getResources().getColor(R.color.white));
            }
        }
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemActionDetailsMeetingTitleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_action_details_meeting_title, viewGroup, false);
        // onInitView casts this tag back to ItemActionDetailsMeetingTitleBinding, so the layout
        // inflated here and that cast have to change together.
        binding.getRoot().setTag(binding);
        return new BaseRecyclerViewHolder(binding);
    }
}
