/*
 * Share dialog variant that keeps SharedDialog's layout and fields but swaps in its own click
 * handling. It always passes the news-detail share-poster endpoint to the parent as posterUrl and
 * keeps the caller's last argument as toUrl. WeChat and Moments clicks tell an optional listener
 * WX or WX_CIRCLE, share the web page through UmengShareUtils and close. The poster click only
 * hands newsId and toUrl to the listener, and cancel closes and reports WX_CANCEL. showPoster,
 * given a SharedInfo, opens the poster activity and closes.
 */
package com.galsalor.lib_shared.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.galsalor.lib_common.bean.SharedInfo;
import com.galsalor.lib_common.constants.CommonNet;
import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_shared.R;
import com.galsalor.lib_shared.utils.umshare.UmengShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class SharedCommonDialog extends SharedDialog {

    /**
     * Codes passed to OnViewChangeListener.OnClick(int) to say which button was pressed.
     */
    public static final int WX_CANCEL = 0;
    public static final int WX = 1;
    public static final int WX_CIRCLE = 2;

    private String toUrl;

    private OnViewChangeListener mOnViewChangeListener;

    public SharedCommonDialog(Context mContext, String newsId, String url, String title, String content, String imageUrl, String action, String toUrl) {
        // The parent's posterUrl is always the endpoint constant; the caller's own last argument
        // survives only in toUrl.
        super(mContext, newsId, url, title, content, imageUrl, action, CommonNet.NEWS_DETAIL_SHARE_POSTER);
        this.toUrl = toUrl;
    }


    @Override
    protected void init() {
        dataBinding.llWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnViewChangeListener != null) {
                    mOnViewChangeListener.OnClick(WX);
                }
                // Casts the context to Activity, so this dialog needs an Activity context; unlike
                // the parent, WeChat here uses icon_logo as the share image resource.
                UmengShareUtils.shareWeb((Activity) mContext, url, title, content, imageUrl,  R.mipmap.icon_logo, SHARE_MEDIA.WEIXIN);
                dismiss();
            }
        });
        dataBinding.llPoster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnViewChangeListener != null) {
                    // The dialog stays open here, and with no listener set this click does
                    // nothing.
                    mOnViewChangeListener.OnClick(newsId, toUrl);
                }
            }
        });
        dataBinding.llWxCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnViewChangeListener != null) {
                    mOnViewChangeListener.OnClick(WX_CIRCLE);
                }
                UmengShareUtils.shareWeb((Activity) mContext, url, title, content, imageUrl, R.mipmap.icon_logo, SHARE_MEDIA.WEIXIN_CIRCLE);
                dismiss();
            }
        });
        dataBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before notifying, the opposite order to the two share buttons.
                dismiss();
                if (mOnViewChangeListener != null) {
                    mOnViewChangeListener.OnClick(WX_CANCEL);
                }
            }
        });
    }


    public void setViewOnChangeListener(OnViewChangeListener listener) {
        this.mOnViewChangeListener = listener;
    }

    /**
     * Two overloads: one for the poster button's ids, one for the button codes above.
     */
    public interface OnViewChangeListener {
        void OnClick(String newsId, String posterUrl);
        void OnClick(int position);
    }

    /**
     * 显示活动分享图
     */
    public void showPoster(SharedInfo bean) {
        // A null bean is treated as a network failure: a short toast is shown and the dialog stays
        // open.
        if (bean == null) {
            ToastUtils.showShort("网络连接失败");
            return;
        }
        Bundle args = new Bundle();
        // The target activity, named by class through the router, receives the bean's poster image
        // path and showTip set to true.
        args.putString("posterUrl", bean.getPosterImgPath());
        args.putBoolean("showTip", true);
        ARouter.getInstance().jumpActivity("com.netease.nim.yunduo.ui.share.Poster2ShareActivity", args);
        dismiss();
    }
}
