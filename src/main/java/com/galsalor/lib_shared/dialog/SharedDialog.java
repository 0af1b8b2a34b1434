/*
 * Share dialog bound to dialog_shared that offers WeChat, Moments and poster sharing for one piece
 * of content given to the constructor. init gets the activity-scoped SharedViewModel, stores it in
 * ViewModelBus under mTag so other code can reach the same instance, then wires the four buttons
 * through dataBinding. The share buttons send the web page through UmengShareUtils and close. The
 * poster button opens the poster activity and then asks the view model for the poster, leaving the
 * dialog open.
 */
package com.galsalor.lib_shared.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.galsalor.lib_common.base.MBaseActivity;
import com.galsalor.lib_common.dialog.BaseDialog;
import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_common.utils.ViewModelBus;
import com.galsalor.lib_shared.R;
import com.galsalor.lib_shared.databinding.DialogSharedBinding;
import com.galsalor.lib_shared.utils.umshare.UmengShareUtils;
import com.galsalor.lib_shared.view_model.SharedViewModel;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class SharedDialog extends BaseDialog<DialogSharedBinding> {

    /**
     * Key under which init stores the view model in ViewModelBus.
     */
    public static final String mTag = "SharedDialog";

    protected Context mContext;

    protected String url;

    protected String title;

    protected String content;

    protected String imageUrl;

    private String action;

    protected String newsId;

    protected String posterUrl;

    private SharedViewModel model;

    private boolean isPoster;


    public SharedDialog(Context mContext, String newsId, String url, String title, String content, String imageUrl, String action, String posterUrl) {
        super(mContext);
        this.mContext = mContext;
        this.url = url;
        this.title = title;
        this.content = content;
        this.imageUrl = imageUrl;
        this.action = action;
        this.newsId = newsId;
        this.posterUrl = posterUrl;
    }


    @Override
    protected int getResId() {
        return R.layout.dialog_shared;
    }

    @Override
    protected void init() {
        // The context must be an MBaseActivity or this cast throws; scoping the ViewModelProvider
        // to that activity gives every dialog shown on it the same SharedViewModel.
        final MBaseActivity activity = (MBaseActivity) mContext;
        model = new ViewModelProvider(activity).get(SharedViewModel.class);
        ViewModelBus.getInstance().put(mTag, model);

        dataBinding.llWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WeChat uses icon_placeholder_one as the share image resource, while Moments
                // below uses icon_logo.
                UmengShareUtils.shareWeb(activity, url,  title, content, imageUrl, R.mipmap.icon_placeholder_one, SHARE_MEDIA.WEIXIN);
                dismiss();
            }
        });
        dataBinding.llPoster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a poster endpoint the click is ignored and the dialog stays open.
                if (TextUtils.isEmpty(posterUrl)) return;
                Bundle args = new Bundle();
                // The activity gets an empty posterUrl extra; the real poster request goes to the
                // view model after the launch, with the endpoint, newsId and page url.
                args.putString("posterUrl", "");
                ARouter.getInstance().jumpActivity("com.netease.nim.yunduo.ui.share.Poster2ShareActivity", args);
                model.sharedPoster(posterUrl, newsId, url);
            }
        });
        dataBinding.llWxCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmengShareUtils.shareWeb(activity, url, title, content, imageUrl, R.mipmap.icon_logo, SHARE_MEDIA.WEIXIN_CIRCLE);
                dismiss();
            }
        });
        dataBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes; no sharing or view-model call happens.
                dismiss();
            }
        });
    }
}
