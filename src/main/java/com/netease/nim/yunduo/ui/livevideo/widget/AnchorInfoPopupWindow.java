/*
 * A bottom popup that shows an anchor's avatar, name, fan and favorite counts, introduction and
 * follow state. setAnchorInfo fills the views from a LiveAnchorBean and keeps an AuthorBean copy.
 * The follow icon calls the live audience presenter, and the "more" text opens the author details
 * screen with that copy. setAttentionAnchorInfo updates both the icon and the copy when the follow
 * state changes.
 */
package com.netease.nim.yunduo.ui.livevideo.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galsalor.lib_author.bean.AuthorBean;
import com.galsalor.lib_common.router.ARouter;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveAnchorBean;
import com.netease.nim.yunduo.ui.livevideo.mvp.audience.LiveAudiencePresenter;
import com.netease.nim.yunduo.utils.ImageUtils;
import com.netease.nim.yunduo.utils.LogUtil;

import java.util.Locale;

public class AnchorInfoPopupWindow extends BaseBottomPopupWindow {
    @BindView(R.id.anchor_iv_head_icon)
    ImageView anchorIvHeadIcon;
    @BindView(R.id.anchor_iv_head_rl)
    RelativeLayout anchorIvHeadRl;
    @BindView(R.id.anchor_name_text)
    TextView anchorNameText;
    @BindView(R.id.anchor_attention_img)
    ImageView anchorAttentionImg;
    @BindView(R.id.anchor_tv_member_counts)
    TextView anchorTvMemberCounts;
    @BindView(R.id.anchor_introduce_text)
    TextView anchorIntroduceText;
    @BindView(R.id.anchor_more_text)
    TextView anchorMoreText;
    @BindView(R.id.top_ll)
    LinearLayout topLl;
    @BindView(R.id.popup_layout)
    LinearLayout popupLayout;

    private LiveAudiencePresenter presenter;

    private AuthorBean anchorInfo;

    public AnchorInfoPopupWindow(Context context,LiveAudiencePresenter presenter) {
        super(context, R.layout.popup_anchor_info);

        // Binding uses mMenuView, the layout inflated by the superclass constructor, because the
        // popup itself is not a view.
        ButterKnife.bind(this,mMenuView);
        this.presenter = presenter;
        // Lets the soft keyboard work with the popup and resizes the window when the keyboard
        // appears.
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @OnClick({R.id.anchor_attention_img,R.id.anchor_more_text})
    public  void OnViewClick(View view){
        if (view.getId() == R.id.anchor_attention_img){
            // 关注主播
            LogUtil.d("anchor_attention_img");
            // The presenter chooses the anchor to follow; this popup passes nothing to it.
            presenter.requestAttentionAnchor();
        }else if(view.getId() == R.id.anchor_more_text){
            // 查看主播
            LogUtil.d("anchor_more_text");
            Bundle bundle = new Bundle();
            // anchorInfo is null until setAnchorInfo has run, so a tap before then sends a null
            // itemBean.
            bundle.putSerializable("itemBean", anchorInfo);

            // The target activity is named by a string and opened through the router, so this
            // class does not reference it directly.
            ARouter.getInstance().jumpActivity("com.galsalor.lib_author.activity.AuthorDetailsActivity", bundle);
        }
    }

    public void setAnchorInfo(LiveAnchorBean bean){
        setAnchor(bean);

        ImageUtils.setHeadImage(mContext,bean.getImageUrl(),anchorIvHeadIcon);
        // With Locale.CHINA the digits are formatted the same way on every device, so 120 fans and
        // 5 favorites show as 120粉丝/5最爱.
        anchorTvMemberCounts.setText(String.format(Locale.CHINA,"%d粉丝/%d最爱",bean.getFansAmount(),bean.getFavoriteAmount()));
        // A null or empty name or introduction becomes empty text.
        anchorNameText.setText(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());
        anchorIntroduceText.setText(!TextUtils.isEmpty(bean.getIntroduce()) ? bean.getIntroduce() : "");
        setAttentionAnchorInfo(bean.getIsFocusOn());
    }

    public void setAttentionAnchorInfo(int isFocusOn){
        // Keeps the copy sent to the details screen in step with the icon. A state of 0 shows the
        // follow icon, and any other value shows the already-followed icon.
        if(anchorInfo != null)
            anchorInfo.setIsFocusOn(isFocusOn);
        anchorAttentionImg.setImageResource(isFocusOn == 0 ? R.mipmap.live_icon_attention: R.mipmap.live_icon_already_attention);
    }

    private void setAnchor(LiveAnchorBean bean) {
        // A new AuthorBean is built on each call, so the details screen receives the latest
        // anchor, and it is always marked as live.
        anchorInfo = new AuthorBean();
        anchorInfo.setAuthorId(bean.getAuthorId());
        anchorInfo.setNAME(bean.getName());
        anchorInfo.setFansAmount(bean.getFansAmount());
        anchorInfo.setId(bean.getId());
        anchorInfo.setImage(bean.getImageUrl());
        anchorInfo.setImageUrl(bean.getImageUrl());
        anchorInfo.setIntroduce(bean.getIntroduce());
        anchorInfo.setIsFavoriteOn(bean.getIsFavoriteOn());
        anchorInfo.setIsFocusOn(bean.getIsFavoriteOn());
        anchorInfo.setIsLive(1);
    }
}
