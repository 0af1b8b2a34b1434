/*
 * Shows a guest's profile taken from a chat entity: the sender's head image and name, plus four
 * action texts. The entity is handed to the constructor. onCreateView binds the annotated views
 * onto mMenuView, and initView then either fills them through setAnchorInfo or shows a toast and
 * dismisses when no entity is set. Taps on the four action texts all reach OnViewClick, which logs
 * a label and, for three of them, also dismisses.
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
import com.galsalor.lib_common.utils.ToastUtil;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveAnchorBean;
import com.netease.nim.yunduo.utils.ImageUtils;
import com.netease.nim.yunduo.utils.LogUtil;
import com.tencent.qcloud.xiaozhibo.common.msg.TCChatEntity;

public class GuestInfoDialog extends BaseDialog {

    @BindView(R.id.top_ll)
    LinearLayout topLl;
    @BindView(R.id.guest_iv_head_icon)
    ImageView anchorIvHeadIcon;
    @BindView(R.id.guest_iv_head_rl)
    RelativeLayout anchorIvHeadRl;
    @BindView(R.id.guest_name_text)
    TextView anchorNameText;
    @BindView(R.id.guest_introduce_text)
    TextView anchorIntroduceText;
    @BindView(R.id.guest_lh_text)
    TextView lhText;
    @BindView(R.id.guest_jy_text)
    TextView jyText;
    @BindView(R.id.guest_jb_text)
    TextView jbText;
    @BindView(R.id.guest_qx_text)
    TextView qxText;
    @BindView(R.id.popup_layout)
    LinearLayout popupLayout;

    private LiveAnchorBean info;
    /**
     * Set only by the one-argument constructor and read by initView; it stays null when the no-arg
     * constructor was used.
     */
    private TCChatEntity chatEntity;

    // Creates a new instance for the given chat entity
    public static GuestInfoDialog newInstance(TCChatEntity chatEntity) {
        return new GuestInfoDialog(chatEntity);
    }

    /**
     * Needs bound views and a non-null chat entity. A null or empty sender name shows as "" on the
     * name line, so the introduction line is then only the fixed prefix.
     */
    public void setAnchorInfo(TCChatEntity chatEntity) {
        ImageUtils.setHeadImage(getActivity(),chatEntity.getGuestHead(), anchorIvHeadIcon);
       anchorNameText.setText(TextUtils.isEmpty(chatEntity.getGrpSendName()) ?"":chatEntity.getGrpSendName());
       // For the sender name Ann, the introduction reads the fixed prefix followed by Ann.
       anchorIntroduceText.setText("我是粉丝:"+(TextUtils.isEmpty(chatEntity.getGrpSendName()) ?"":chatEntity.getGrpSendName()));
    }

    @Override
    public int setUpLayoutId() {
        return R.layout.popup_guest_info;
    }
    private AuthorBean anchorInfo;
    /**
     * The chat entity is only stored here. The no-arg constructor leaves it null, and initView then
     * dismisses.
     */
    public GuestInfoDialog(TCChatEntity chatEntity) {
        this.chatEntity = chatEntity;
    }

    public GuestInfoDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the base call's effect on mMenuView is used here; its return value is discarded.
        super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to come before initView, because setAnchorInfo writes into anchorIvHeadIcon
        // and the two name texts; bind also throws if the layout lacks any bound id.
        ButterKnife.bind(this, mMenuView);
        initView();
        return mMenuView;
    }

    @Override
    public void initView() {

        // With no chat entity, shows a toast and dismisses this dialog, and fills
        // no views.
        if (chatEntity == null) {
            ToastUtil.showToast("数据获取失败...");
            dismiss();
            return;
        }
        setAnchorInfo(chatEntity);
    }


    /**
     * The binding class attaches one listener per listed id, and each listener forwards the tapped
     * view here.
     */
    @OnClick({R.id.guest_lh_text, R.id.guest_jy_text, R.id.guest_jb_text, R.id.guest_qx_text})
    public void OnViewClick(View v) {

        // Dispatch is by view id: the first case only logs and leaves the dialog open, while the
        // other three log and then dismiss.
        if (v.getId() == R.id.guest_lh_text) {
            LogUtil.d("拉黑");
        } else if (v.getId() == R.id.guest_jy_text) {
            LogUtil.d("禁言");
            dismiss();
        } else if (v.getId() == R.id.guest_jb_text) {
            LogUtil.d("举报");
            dismiss();
        } else if (v.getId() == R.id.guest_qx_text) {
            LogUtil.d("取消");
            dismiss();
        }
    }


}
