/*
 * Shows the replay screen for a live session and sends every user action to a
 * LivePlayBackPresenter, which is built in doBusiness with this activity as its view and given the
 * launching Intent. Click handlers call presenter methods, and the contract callbacks (initView,
 * setShowShare, setShowSharePoster, showDelete, showProduct) update the screen. Sharing takes two
 * steps: setShowShare builds and shows a SharedCommonDialog, its poster action calls
 * requestSharePoster, and setShowSharePoster then draws the poster into that same stored dialog.
 */
package com.netease.nim.yunduo.ui.livevideo;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galsalor.lib_common.bean.SharedInfo;
import com.galsalor.lib_common.utils.ToastUtil;
import com.galsalor.lib_shared.dialog.SharedCommonDialog;
import com.kaopiz.kprogresshud.AlertViewUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.ui.livevideo.bean.LivePopupBean;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveStartInfoBean;
import com.netease.nim.yunduo.ui.livevideo.mvp.play_back.LivePlayBackContract;
import com.netease.nim.yunduo.ui.livevideo.mvp.play_back.LivePlayBackPresenter;
import com.netease.nim.yunduo.ui.livevideo.widget.dialog.CommonDialog;
import com.netease.nim.yunduo.utils.html5.GoToH5PageUtils;

public class PlayBackActivity extends BaseActivity implements LivePlayBackContract.view {
    @BindView(R.id.live_share_text)
    TextView liveShareText;
    @BindView(R.id.start_play_text)
    TextView startPlayText;
    @BindView(R.id.live_delete_text)
    TextView liveDeleteText;
    @BindView(R.id.live_start_bg_img)
    ImageView liveStartBgImg;
    /**
     * Set in doBusiness; every click branch except back and setting calls into it.
     */
    private LivePlayBackPresenter presenter;
    /**
     * Overlay shown in initView while the thumbnail loads and dismissed whether the load succeeds
     * or fails.
     */
    private KProgressHUD kProgressHUD;
    /**
     * Kept as a field so setShowSharePoster can reach the dialog that setShowShare opened.
     */
    private SharedCommonDialog dialog;

    @Override
    public int bindLayout() {
        return R.layout.activity_play_back;
    }

    @Override
    public void doBusiness(Context context) {
        // Created before the presenter receives the Intent, so the HUD exists whenever initView
        // runs.
        kProgressHUD = KProgressHUD.create(mContext);
        presenter = new LivePlayBackPresenter(this);
        presenter.initInfo(getIntent());
    }

    @Override
    public void onError(String msg) {}

    @Override
    public void onDestroyView() {}

    @OnClick({R.id.live_cancel_img, R.id.live_product_text, R.id.live_setting_text, R.id.live_delete_text, R.id.live_share_text, R.id.start_play_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.live_cancel_img://  返回
                finish();
                break;
            case R.id.live_product_text:
                presenter.showProduct();
                break;
            case R.id.live_setting_text:// 设置
                break;
            case R.id.live_delete_text:// 删除回放
                // The button set as positive is labelled cancel and only closes the dialog. The
                // negative one is labelled confirm and calls requestDelete with an empty string,
                // and showDelete then toasts and finishes. setCancelable(false) forces a choice
                // between the two.
                new CommonDialog.Builder(mContext).setTitleContent("确认要删除回放吗？").setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        presenter.requestDelete("");
                    }
                }).setCancelable(false).show();

                break;
            case R.id.live_share_text://   分享
                // The same "VIDEO" type is passed to requestSharePoster, so the link and the
                // poster describe the same content.
                presenter.requestShare("VIDEO");
                break;
            case R.id.start_play_text://  播放回放
                presenter.goVideoReplay(this);
                break;
        }
    }


    @Override
    public void setShowShare(SharedInfo sharedInfo) {
        // A null share info is reported as a network failure and no dialog is built, so the dialog
        // field keeps any earlier value.
        if (sharedInfo == null) {
            ToastUtils.showShort("网络连接失败");
            return;
        }
        dialog = new SharedCommonDialog(this, sharedInfo.getId(), sharedInfo.getToUrl(), sharedInfo.getTitleText(),
                sharedInfo.getTitleCon(), sharedInfo.getImgUrl(), sharedInfo.getAction(), sharedInfo.getToUrl());

        dialog.show();
        // Only the (id, shareUrl) callback acts: it sends the dialog's share URL back to the
        // presenter to generate a poster.
        dialog.setViewOnChangeListener(new SharedCommonDialog.OnViewChangeListener() {
            @Override
            public void OnClick(int type) {

            }

            @Override
            public void OnClick(String id, String shareUrl) {
                //生成海报
                presenter.requestSharePoster("VIDEO", shareUrl);
            }
        });
    }

    @Override
    public void setShowSharePoster(SharedInfo sharedInfo) {
        dialog.showPoster(sharedInfo);
    }

    @Override
    public void showDelete() {
        ToastUtil.showToast("删除成功");
        finish();
    }

    @Override
    public void showProduct(String url) {
        GoToH5PageUtils.startBrowser(mContext, url);
    }

    @Override
    public void showProduct(LivePopupBean livePopupBean) {// 直播间弹窗

    }

    @Override
    public void initView(LiveStartInfoBean liveStartInfoBean) {
        // TextUtils.isEmpty is true for both null and "", so a missing file id hides play, share
        // and delete together; any non-empty id shows all three.
        if (TextUtils.isEmpty(liveStartInfoBean.getFileId())) {
            startPlayText.setVisibility(View.GONE);// 回放播放
            liveShareText.setVisibility(View.GONE);// 分享
            liveDeleteText.setVisibility(View.GONE);// 回放删除
        } else {
            startPlayText.setVisibility(View.VISIBLE);// 回放播放
            liveShareText.setVisibility(View.VISIBLE);// 分享
            liveDeleteText.setVisibility(View.VISIBLE);// 回放删除
        }
        AlertViewUtils.loadingShow(kProgressHUD, "图片加载中...");
        // DiskCacheStrategy.NONE means the thumbnail is fetched again each time it loads. The
        // SimpleTarget is used so both callbacks can close the HUD after setting the image
        // themselves.
        Glide.with(this).load(liveStartInfoBean.getThumbnailUrl()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                liveStartBgImg.setImageDrawable(resource);
                AlertViewUtils.loadingDismiss(kProgressHUD);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // The HUD is dismissed on failure too, otherwise it would stay up; the background
                // image is left unchanged.
                super.onLoadFailed(errorDrawable);
                AlertViewUtils.loadingDismiss(kProgressHUD);
            }
        });
    }
}
