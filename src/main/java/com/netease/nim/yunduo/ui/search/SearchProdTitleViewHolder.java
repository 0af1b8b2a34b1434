/*
 * Renders one keyword filter tab in a horizontal strip and reports taps to the listener given at
 * construction. The constructor converts dp sizes once and builds a shared layout-params object.
 * assignDatasAndEvents then sizes the container, colors the text by comparing the item id with
 * selectedTag, and installs the click handler. The holder never changes selectedTag itself: the
 * owner must call setSelectedTag and rebind for the highlight color to move, while the arrow
 * rotation runs at once on tap.
 */
package com.netease.nim.yunduo.ui.search;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.search.FilterKeywordBean;
import com.netease.nim.yunduo.utils.ScreenUtil;
import com.netease.nim.yunduo.utils.view.superRv.SuperRcvAdapter;
import com.netease.nim.yunduo.utils.view.superRv.SuperRcvHolder;

import java.util.List;

public class SearchProdTitleViewHolder extends SuperRcvHolder<FilterKeywordBean>{


    @BindView(R.id.ll_iltri_container)
    LinearLayout ll_iltri_container;
    @BindView(R.id.imgv_iltri_icon)
    ImageView imgv_iltri_icon;
    @BindView(R.id.tv_iltri_text)
    TextView tv_iltri_text;

    private int itemHeight;
    private int paddingTop;
    private int itemWidth;

    private Drawable checkImg;

    private int selectedColor;
    private int unSelectedColor;

    private OnItemClickListener itemClickListener;

    private Drawable itemLayoutBg;
    /**
     * Id of the highlighted tab, set only from outside through setSelectedTag. Because
     * TextUtils.equals treats two nulls as equal, a null value matches an item whose id is also
     * null.
     */
    private String selectedTag;//选中的标签
    ImageView old_imgv_iltri_icon;
    int oldPosition = -1;

    private RelativeLayout.LayoutParams TextLayoutParams;
    private RelativeLayout.LayoutParams itemLayoutParams;

    /**
     * The context is used only here, to convert sizes and load colors and drawables; ScreenUtil is
     * initialised with it before any dip2px conversion.
     */
    public SearchProdTitleViewHolder(Context cxt, View itemView, OnItemClickListener itemClickListener) {
        super(itemView);

        ScreenUtil.init(cxt);
        this.itemClickListener = itemClickListener;
        itemHeight = ScreenUtil.dip2px(40);
        paddingTop = ScreenUtil.dip2px(2);
        itemWidth = ScreenUtil.dip2px(80);

        selectedColor = cxt.getResources().getColor(R.color.yellow_10);
        unSelectedColor = cxt.getResources().getColor(R.color.black_20);

        checkImg = cxt.getResources().getDrawable(R.mipmap.icon_check_yellow);
        //这一步必须要做,否则不会显示.
        checkImg.setBounds(0, 0, checkImg.getMinimumWidth(), checkImg.getMinimumHeight());

        TextLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

        // Fixed 80 dp wide and full parent height. This one instance is reapplied to the container
        // on every bind, so recycled views keep the same width.
        itemLayoutParams = new RelativeLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        itemLayoutBg = cxt.getResources().getDrawable(R.color.transparent);
    }


    @Override
    public void assignDatasAndEvents(Activity mActivity, final FilterKeywordBean data, final int position, boolean isScrolling, boolean isInMultiChoiceMode, List choiceModeList, SuperRcvAdapter mAdapter) {
        super.assignDatasAndEvents(mActivity, data, position, isScrolling, isInMultiChoiceMode, choiceModeList, mAdapter);


        ll_iltri_container.setLayoutParams(itemLayoutParams);
        // The item id is stored as the container's tag, so whoever receives the view in a callback
        // can read which keyword it belongs to.
        ll_iltri_container.setTag(data.getId());

        // The color reflects selectedTag as of this bind only; a later setSelectedTag has no
        // visible effect until the item is bound again.
        if(TextUtils.equals(data.getId(), selectedTag)){
            tv_iltri_text.setTextColor(selectedColor);
        }else{
            tv_iltri_text.setTextColor(unSelectedColor);
        }
        tv_iltri_text.setText(data.getKeyword());
        // With a null listener no click handler is installed, so taps on the tab do nothing.
        if (itemClickListener != null) {
            ll_iltri_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, SearchProdTitleViewHolder.class);
                    // Tapping the already selected tab rotates the icon back from 180 to 0 degrees
                    // and reports a reselect. Any other tab rotates from 0 to 180 and reports a
                    // select. Position is the value captured at bind time.
                    if(TextUtils.equals(selectedTag, data.getId())){
                        rotateImageView(imgv_iltri_icon,180,0);
                        itemClickListener.onTabReselected(position, ll_iltri_container, data);
                    }else{
                        rotateImageView(imgv_iltri_icon,0,180);
                        itemClickListener.onTabSelected(position, ll_iltri_container, data);
                    }
                    MethodInfo.onClickEventEnd();
                }
            });
        }
    }


    public void setSelectedTag(String tag) {
        selectedTag = tag;
    }


    /**
     * Spins the icon about its own center for 200 ms at constant speed, with no repeat.
     * setFillAfter keeps the final angle after the animation ends, so the arrow stays flipped
     * between taps. A null view is ignored.
     */
    private void rotateImageView(ImageView imageView,int from, int to) {
        if (imageView != null) {
            RotateAnimation rotateAnimation =
                    new RotateAnimation(from, to, Animation.RELATIVE_TO_SELF,
                            0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setFillAfter(true);
            rotateAnimation.setDuration(200);
            rotateAnimation.setRepeatCount(0);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            imageView.startAnimation(rotateAnimation);
        }
    }

    /**
     * Callbacks receive the bound position, the tapped container (whose tag holds the item id) and
     * the FilterKeywordBean typed as Object.
     */
    public interface OnItemClickListener {

        void onTabSelected(int position, View view, Object obj);


        void onTabReselected(int position, View view, Object obj);
    }




}
