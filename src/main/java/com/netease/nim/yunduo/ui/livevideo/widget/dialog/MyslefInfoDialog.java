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

import com.galsalor.lib_author.bean.AuthorBean;
import com.galsalor.lib_common.utils.ToastUtil;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveAnchorBean;
import com.netease.nim.yunduo.utils.ImageUtils;
import com.tencent.qcloud.xiaozhibo.common.msg.TCChatEntity;

/**
 * Built like GuestInfoDialog, but it has no action buttons and shows a fixed introduction line.
 */
public class MyslefInfoDialog extends BaseDialog {

    /**
     * This static is separate from GuestInfoDialog's, so each class keeps its own first instance
     * and its own chat entity.
     */
    private static MyslefInfoDialog dialog;
    @BindView(R.id.top_ll)
    LinearLayout topLl;
    @BindView(R.id.myself_iv_head_icon)
    ImageView anchorIvHeadIcon;
    @BindView(R.id.myself_iv_head_rl)
    RelativeLayout anchorIvHeadRl;
    @BindView(R.id.myself_name_text)
    TextView anchorNameText;
    @BindView(R.id.myself_introduce_text)
    TextView anchorIntroduceText;
    @BindView(R.id.popup_layout)
    LinearLayout popupLayout;

    private LiveAnchorBean info;
    private TCChatEntity chatEntity;

    // Reuses a single shared instance once it has been created
    public static MyslefInfoDialog newInstance(TCChatEntity chatEntity) {
        if (dialog == null)
            dialog = new MyslefInfoDialog(chatEntity);
        else
            dialog.chatEntity = chatEntity;
        return dialog;
    }

    /**
     * Only the name comes from the chat entity. A null or empty sender name shows as "", and the
     * introduction never changes.
     */
    public void setAnchorInfo(TCChatEntity chatEntity) {
        ImageUtils.setHeadImage(getActivity(),chatEntity.getGuestHead(), anchorIvHeadIcon);
       anchorNameText.setText(TextUtils.isEmpty(chatEntity.getGrpSendName()) ?"":chatEntity.getGrpSendName());
       anchorIntroduceText.setText("我是主播:你猜我是谁？");
    }

    @Override
    public int setUpLayoutId() {
        return R.layout.popup_myself_info;
    }
    private AuthorBean anchorInfo;
    public MyslefInfoDialog(TCChatEntity chatEntity) {
        this.chatEntity = chatEntity;
    }

    public MyslefInfoDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Binding must happen before initView, which fills the bound views.
        ButterKnife.bind(this, mMenuView);
        initView();
        return mMenuView;
    }

    @Override
    public void initView() {

        // With no chat entity, shows a toast and dismisses this dialog, leaving the
        // views unfilled.
        if (chatEntity == null) {
            ToastUtil.showToast("数据获取失败...");
            dismiss();
            return;
        }
        setAnchorInfo(chatEntity);
    }


}
