/*
 * Shows a share poster and offers it to WeChat friends or moments. onCreate either loads the url
 * passed in the extras at once or subscribes to the share board's view model and waits; both paths
 * end in showPoster, and the waiting path also fills posterUrl. share reads posterUrl, so a tap
 * before the poster arrives only shows a wait message, while a missing model or a failed result
 * closes the screen.
 */
package com.netease.nim.yunduo.ui.share;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.bumptech.glide.Glide;
import com.galsalor.lib_common.base.BaseViewModel;
import com.galsalor.lib_common.bean.SharedInfo;
import com.galsalor.lib_common.utils.ToastUtil;
import com.galsalor.lib_common.utils.ViewModelBus;
import com.galsalor.lib_shared.dialog.SharedDialog;
import com.galsalor.lib_shared.utils.umshare.UmengShareUtils;
import com.netease.nim.yunduo.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.welvilio.agent.android.engine.external.MethodInfo;

import java.util.Map;

/**
 * 海报分享：显示海报，分享到微信好友或朋友圈。
 * Extras: "posterUrl" the poster picture; an empty one means the poster is still being made by
 * the share board's view model (put on ViewModelBus under SharedDialog.mTag), whose result is
 * awaited here. "showTip" shows the hint above the poster.
 */
public class Poster2ShareActivity extends AppCompatActivity {

    private ImageView ivPoster;
    private TextView tvState;
    private String posterUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poster2_share);
        ivPoster = findViewById(R.id.iv_poster);
        tvState = findViewById(R.id.tv_state);
        // The tip stays hidden unless the caller passes showTip=true, because the extra defaults
        // to false.
        findViewById(R.id.tv_tip).setVisibility(getIntent().getBooleanExtra("showTip", false) ? View.VISIBLE : View.GONE);

        // posterUrl also serves as the ready flag for share(): it is null or empty until a poster
        // url is known.
        posterUrl = getIntent().getStringExtra("posterUrl");
        if (!TextUtils.isEmpty(posterUrl)) {
            showPoster(posterUrl);
        } else {
            awaitPoster();
        }

        findViewById(R.id.ll_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, Poster2ShareActivity.class);
                share(SHARE_MEDIA.WEIXIN);
                MethodInfo.onClickEventEnd();
            }
        });
        findViewById(R.id.ll_wx_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, Poster2ShareActivity.class);
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                MethodInfo.onClickEventEnd();
            }
        });
        // Cancel only closes the screen; nothing is handed back to the caller.
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, Poster2ShareActivity.class);
                finish();
                MethodInfo.onClickEventEnd();
            }
        });
    }

    /**
     * The poster asked for by the share board: shown when its request answers; a failed request
     * closes this screen.
     */
    @SuppressWarnings("unchecked")
    private void awaitPoster() {
        // The model is looked up under SharedDialog.mTag, so this works only while the share board
        // has put its model on the bus; an absent model or one of another type is treated as a
        // failed poster.
        ViewModel model = ViewModelBus.getInstance().get(SharedDialog.mTag);
        if (!(model instanceof BaseViewModel)) {
            ToastUtil.showToast("海报生成失败");
            finish();
            return;
        }
        ((BaseViewModel<SharedInfo>) model).getResult().observe(this, new Observer<Map<String, SharedInfo>>() {
            @Override
            public void onChanged(Map<String, SharedInfo> result) {
                // The observer runs on each new result; a null map, a map without a "success"
                // entry, or a poster path that is empty all count as failure and close the screen.
                SharedInfo info = result == null ? null : result.get("success");
                if (info == null || TextUtils.isEmpty(info.getPosterImgPath())) {
                    ToastUtil.showToast("海报生成失败");
                    finish();
                    return;
                }
                // Stored before showing, so the share buttons work from this point on.
                posterUrl = info.getPosterImgPath();
                showPoster(posterUrl);
            }
        });
    }

    private void showPoster(String url) {
        // The state text is hidden as soon as loading starts; Glide loads asynchronously, so the
        // picture may appear later.
        tvState.setVisibility(View.GONE);
        Glide.with(this).load(url).into(ivPoster);
    }

    /**
     * Nothing to share until the poster is there.
     */
    private void share(SHARE_MEDIA media) {
        if (TextUtils.isEmpty(posterUrl)) {
            ToastUtil.showToast("海报生成中，请稍候");
            return;
        }
        UmengShareUtils.sharePoster(this, posterUrl, media);
    }

}
