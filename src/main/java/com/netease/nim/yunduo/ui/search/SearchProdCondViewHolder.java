/*
 * Binds one row of a filter-condition list: a keyword, shown with a check icon and the selected
 * color when the row is the selected one. The constructor resolves pixel sizes, colors, the check
 * drawable and the layout params once per holder. assignDatasAndEvents restyles the row on every
 * bind, picks the selected or unselected look and installs a click handler that reports the
 * position and bean to the ItemClickListener. The selected tag is fixed at construction, so a
 * click only notifies the listener and never moves the check mark within this holder.
 */
package com.netease.nim.yunduo.ui.search;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.search.FilterKeywordBean;
import com.netease.nim.yunduo.ui.video.ItemClickListener;
import com.netease.nim.yunduo.utils.ScreenUtil;
import com.netease.nim.yunduo.utils.view.superRv.SuperRcvAdapter;
import com.netease.nim.yunduo.utils.view.superRv.SuperRcvHolder;

import java.util.List;

/**
 *项目名：YunDuo
 *包名：com.netease.nim.yunduo.ui.search
 *描述：商品给搜索条件item 筛选flag
 **/
public class SearchProdCondViewHolder extends SuperRcvHolder<FilterKeywordBean> {
    @BindView(R.id.tv_single_divider_text)
    TextView tv_single_divider_text;
    @BindView(R.id.view_divider)
    View view_divider;
    @BindView(R.id.rl_single_text_divider_container)
    RelativeLayout rl_single_text_divider_container;
    /**
     * Top and bottom padding of the row container, 2dp in pixels.
     */
    private int paddingTop;

    /**
     * Row height, 40dp in pixels.
     */
    private int itemHeight;
    /**
     * Used as the text's left padding, 12dp in pixels.
     */
    private int itemWidth;
    private int selectedColor;
    private int unSelectedColor;
    /**
     * Compared with each bean's id on bind; both TextUtils checks below also treat two nulls as
     * equal.
     */
    private String selectedTag;
    private Drawable checkImg;
    /**
     * Both layout params are created once and reused on every bind of this holder.
     */
    private RelativeLayout.LayoutParams TextLayoutParams;
    private RelativeLayout.LayoutParams itemLayoutParams;
    private ItemClickListener itemClickListener;

    public SearchProdCondViewHolder(Context mContext, View itemView, String selectedTagId,
                                    ItemClickListener itemClickListener1) {
        super(itemView);
        // ScreenUtil is initialised with this context before the dip2px conversions that follow.
        ScreenUtil.init(mContext);
        itemClickListener = itemClickListener1;
        itemHeight = ScreenUtil.dip2px(40);
        paddingTop = ScreenUtil.dip2px(2);
        itemWidth = ScreenUtil.dip2px(12);
        selectedTag = selectedTagId;
        selectedColor = mContext.getResources().getColor(R.color.yellow_10);
        unSelectedColor = mContext.getResources().getColor(R.color.black_20);
        checkImg = mContext.getResources().getDrawable(R.mipmap.icon_check_yellow);
        // setCompoundDrawables uses the drawable's bounds as they stand, and an unbounded drawable
        // has empty bounds and does not show. That is why the bounds are set here to the
        // drawable's minimum size.
        checkImg.setBounds(0, 0, checkImg.getMinimumWidth(), checkImg.getMinimumHeight());
        TextLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        itemLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, itemHeight);
        itemLayoutBg = mContext.getResources().getDrawable(R.color.transparent);
    }
    /**
     * A transparent background, assigned in the constructor and applied to the row container on
     * each bind.
     */
    Drawable itemLayoutBg;
    @Override
    public void assignDatasAndEvents(Activity act, FilterKeywordBean data, int position, boolean isSelect, boolean isOpen, List list, SuperRcvAdapter adapter) {
        super.assignDatasAndEvents(act, data, position, isSelect, isOpen, list, adapter);
        // Every style property is set on each bind: the divider is hidden, and the row is sized to
        // 40dp with 2dp vertical padding.
        view_divider.setVisibility(View.GONE);
        rl_single_text_divider_container.setBackground(itemLayoutBg);
        rl_single_text_divider_container.setPadding(0, paddingTop, 0, paddingTop);
        rl_single_text_divider_container.setLayoutParams(itemLayoutParams);
        tv_single_divider_text.setLayoutParams(TextLayoutParams);
        tv_single_divider_text.setPadding(itemWidth, 0, 0, 0);
        tv_single_divider_text.setGravity(Gravity.CENTER_VERTICAL);
        // An empty selectedTag selects the item at position 0. The check depends only on the
        // bound item, so a recycled holder shows the same state for the same item.
        if (TextUtils.equals(data.getId(), selectedTag)
                || (TextUtils.isEmpty(selectedTag) && position == 0)) {
            // For example, with selectedTag "7", only the bean whose id is "7" gets the selected
            // color and the check icon.
            tv_single_divider_text.setTextColor(selectedColor);
            tv_single_divider_text.setCompoundDrawables(null, null, checkImg, null);
            // This 10 is in raw pixels, not converted from dp.
            tv_single_divider_text.setCompoundDrawablePadding(10);
        } else {
            tv_single_divider_text.setTextColor(unSelectedColor);
            // Removing the icon here clears a check left by an earlier bind of this view.
            tv_single_divider_text.setCompoundDrawables(null, null, null, null);
        }
        tv_single_divider_text.setText(data.getKeyword());
        // Each bind replaces the previous listener with one that captures this bind's position and
        // bean.
        rl_single_text_divider_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, SearchProdCondViewHolder.class);
                if (itemClickListener != null) {
                    itemClickListener.onClick(position, data);
                }
                MethodInfo.onClickEventEnd();
            }
        });
    }

}
