/*
 * Plays one replay, chosen by file id, in a loop. When the intent also carries a room id and a
 * product id, it fetches that product and shows it in a tappable strip. doBusiness does all the
 * setup: it finds the views, starts the player, then starts the product request. The request's
 * reply fills the strip and sets productUuid for the strip's tap handler. The lifecycle overrides
 * pass resume and pause to the player and release it on destroy.
 */
package com.netease.nim.yunduo.ui.livevideo;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_common.utils.ToastUtil;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.ResponseData;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.base.BaseHttpRequest;
import com.netease.nim.yunduo.ui.livevideo.bean.LivePopupBean;
import com.netease.nim.yunduo.utils.GsonUtil;
import com.netease.nim.yunduo.utils.ImageUtils;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerVideoId;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import java.util.HashMap;
import java.util.Map;

/**
 * A live room's replay: plays the replay file (fileId) in a loop. Opened for a product of the room
 * (liveId and productId, from the product page's "watch the explanation"), it also shows that
 * product; a tap opens the product.
 */
public class VideoReplayActivity extends BaseActivity {

    private SuperPlayerView playerView;
    private LinearLayout productLl;
    private ImageView productImg;
    private TextView productNameText;
    private TextView productPriceText;
    private SuperPlayerModel model;
    /**
     * Stays empty until a product reply arrives; while it is empty, the strip's tap does nothing.
     */
    private String productUuid;

    @Override
    public int bindLayout() {
        return R.layout.activity_video_replay;
    }

    @Override
    public void doBusiness(Context context) {
        // Keeps the screen on for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        playerView = findViewById(R.id.replay_player_view);
        productLl = findViewById(R.id.replay_product_ll);
        productImg = findViewById(R.id.replay_product_img);
        productNameText = findViewById(R.id.replay_product_name_text);
        productPriceText = findViewById(R.id.replay_product_price_text);
        // The listeners are set before the file id check, so they exist even on the path that
        // finishes at once.
        findViewById(R.id.replay_back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        productLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(productUuid)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("uuid", productUuid);
                    ARouter.getInstance().jumpActivity("com.netease.nim.yunduo.ui.product.ProductDetailActivity", bundle);
                }
            }
        });

        String fileId = getIntent().getStringExtra("fileId");
        // Without a file id, the page shows a toast and finishes, without building a player or
        // asking for the product.
        if (TextUtils.isEmpty(fileId)) {
            ToastUtil.showToast("暂无回放");
            finish();
            return;
        }
        model = new SuperPlayerModel();
        model.videoId = new SuperPlayerVideoId();
        model.videoId.fileId = fileId;
        model.playDefaultIndex = 1;
        // Only onPlayStop acts. Restarting on every stop is what makes the replay loop.
        playerView.setPlayerCallback(new SuperPlayerView.OnSuperPlayerCallback() {
            @Override
            public void onStartPlayer() {
            }

            @Override
            public void onPlayProgress(long current, long duration) {
            }

            @Override
            public void onPlayStop() {
                playerView.reStart();
            }
        });
        playerView.playWithModel(model);

        String liveId = getIntent().getStringExtra("liveId");
        String productId = getIntent().getStringExtra("productId");
        // The product is requested only when both ids are non-empty; otherwise the strip stays as
        // the layout left it.
        if (!TextUtils.isEmpty(liveId) && !TextUtils.isEmpty(productId)) {
            requestProduct(liveId, productId);
        }
    }

    private void requestProduct(String liveId, String productId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", liveId);
        map.put("productUuid", productId);
        new BaseHttpRequest().sendPostData("https://app.example/prdapi/CTerminalStudio/v0/popupWindowDetails/app", map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String msg, String code) {
                // A code other than "0", or an activity that is finishing, ends the reply without
                // touching the views.
                if (!"0".equals(code) || isFinishing()) {
                    return;
                }
                LivePopupBean bean = GsonUtil.changeGsonToBean(data.getData(), LivePopupBean.class);
                // With no bean or no product, the strip stays unchanged and productUuid stays
                // empty.
                if (bean == null || bean.getProduct() == null) {
                    return;
                }
                // productUuid is set before the strip is shown, so the first tap on the strip
                // already has an id to open.
                productUuid = bean.getProduct().getProductUuid();
                productLl.setVisibility(View.VISIBLE);
                productNameText.setText(TextUtils.isEmpty(bean.getProduct().getProductName()) ? "" : bean.getProduct().getProductName());
                // The price gets the ¥ prefix only when it is present, so a missing price shows
                // empty text rather than a lone symbol; for example, "99" shows as "¥99".
                productPriceText.setText(TextUtils.isEmpty(bean.getProduct().getUnityPrice()) ? "" : "¥" + bean.getProduct().getUnityPrice());
                ImageUtils.setRoundCorner8Image(mContext, bean.getProduct().getProductImg(), productImg);
            }

            // Failures are ignored, and the strip stays as it was.
            @Override
            public void requestFail(String msg, String code) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Guards against a lifecycle call that arrives before doBusiness has found the view.
        if (playerView != null) {
            playerView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (playerView != null) {
            playerView.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        // The callback is cleared first, so a stop reported during or after release no longer
        // reaches the restart in onPlayStop.
        if (playerView != null) {
            playerView.setPlayerCallback(null);
            playerView.release();
        }
    }
}
