/*
 * Shows an anchor's details in a bottom dialog whose views ButterKnife binds only in onCreateView.
 * Data can arrive before or after that, so setAnchorData and setAttentionAnchorInfo store their
 * values and touch views only once they are bound, and initView replays the stored state. The
 * static instance is shared through newInstance and cleared by release only when the presenter
 * that last claimed it asks. A click either asks the presenter for a follow request or opens the
 * author details page with an AuthorBean built from the stored anchor, then dismisses.
 */
package com.netease.nim.yunduo.ui.livevideo.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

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

/**
 * The anchor's card in a live room, as a bottom dialog: picture, name, fans and favourites,
 * introduction, follow, and "more" for the author page. One instance serves until its room closes; every
 * newInstance call points it at the caller's presenter, and the data set last is what it shows.
 */
public class AnchorInfoDialog extends BaseDialog {

    /**
     * The single shared card: newInstance creates it on first use, and release clears it.
     */
    private static AnchorInfoDialog dialog;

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
    private LiveAnchorBean anchorBean;
    /**
     * Kept apart from anchorBean so setAttentionAnchorInfo can change it after a follow request
     * without a new bean; 0 means not followed, and any other value means followed.
     */
    private int isFocusOn;

    public static AnchorInfoDialog newInstance(LiveAudiencePresenter presenter) {
        if (dialog == null) {
            dialog = new AnchorInfoDialog();
        }
        dialog.presenter = presenter;
        return dialog;
    }

    public void setAnchorData(LiveAnchorBean bean) {
        anchorBean = bean;
        if (bean != null) {
            // A null bean keeps the previous follow state, and initView then leaves the text views
            // as they were.
            isFocusOn = bean.getIsFocusOn();
        }
        // anchorNameText stays null until onCreateView binds the views, so before that the data is
        // only stored and initView shows it later.
        if (anchorNameText != null) {
            initView();
        }
    }

    public void setAttentionAnchorInfo(int isFocusOn) {
        this.isFocusOn = isFocusOn;
        if (anchorAttentionImg != null) {
            // Example: 0 shows the follow icon; 1, or any other non-zero value, shows the
            // already-followed icon.
            anchorAttentionImg.setImageResource(isFocusOn == 0 ? R.mipmap.live_icon_attention : R.mipmap.live_icon_already_attention);
        }
    }

    @Override
    public int setUpLayoutId() {
        return R.layout.popup_anchor_info;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to follow super.onCreateView, which inflates mMenuView; initView then shows
        // any data set before the views existed.
        ButterKnife.bind(this, mMenuView);
        initView();
        return mMenuView;
    }

    /** Lets go of the shared card when the room that last used it closes, so its screen can be freed. */
    public static void release(LiveAudiencePresenter presenter) {
        // Comparing presenters stops a room that closes late from clearing a card that another
        // room now uses.
        if (dialog != null && dialog.presenter == presenter) {
            dialog = null;
        }
    }

    @Override
    public void initView() {
        if (anchorBean != null) {
            ImageUtils.setHeadImage(getActivity(), anchorBean.getImageUrl(), anchorIvHeadIcon);
            // Example: 120 fans and 8 favourites give "120粉丝/8最爱".
            anchorTvMemberCounts.setText(String.format(Locale.CHINA, "%d粉丝/%d最爱", anchorBean.getFansAmount(), anchorBean.getFavoriteAmount()));
            anchorNameText.setText(TextUtils.isEmpty(anchorBean.getName()) ? "" : anchorBean.getName());
            anchorIntroduceText.setText(TextUtils.isEmpty(anchorBean.getIntroduce()) ? "" : anchorBean.getIntroduce());
        }
        // Runs even without a bean, so the follow icon always matches isFocusOn.
        setAttentionAnchorInfo(isFocusOn);
    }

    @OnClick({R.id.anchor_attention_img, R.id.anchor_more_text})
    public void OnViewClick(View view) {
        if (view.getId() == R.id.anchor_attention_img) {
            LogUtil.d("anchor_attention_img");
            if (presenter != null) {
                presenter.requestAttentionAnchor();
            }
        } else if (view.getId() == R.id.anchor_more_text) {
            LogUtil.d("anchor_more_text");
            Bundle bundle = new Bundle();
            // author() returns null when no anchor is set, and that null still goes into the
            // bundle.
            bundle.putSerializable("itemBean", author());
            ARouter.getInstance().jumpActivity("com.galsalor.lib_author.activity.AuthorDetailsActivity", bundle);
            dismiss();
        }
    }

    private AuthorBean author() {
        if (anchorBean == null) {
            return null;
        }
        AuthorBean author = new AuthorBean();
        author.setAuthorId(anchorBean.getAuthorId());
        author.setNAME(anchorBean.getName());
        author.setFansAmount(anchorBean.getFansAmount());
        author.setId(anchorBean.getId());
        author.setImage(anchorBean.getImageUrl());
        author.setImageUrl(anchorBean.getImageUrl());
        author.setIntroduce(anchorBean.getIntroduce());
        author.setIsFavoriteOn(anchorBean.getIsFavoriteOn());
        // Takes isFocusOn rather than the bean's value, so a follow made while the card was open
        // is carried over.
        author.setIsFocusOn(isFocusOn);
        author.setIsLive(1);
        return author;
    }
}
