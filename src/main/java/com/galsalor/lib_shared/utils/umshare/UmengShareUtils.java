/*
 * Builds Umeng shares and launches each one through ShareAction with a UMShareListener that
 * reports the outcome as a toast. sharePoster shares one image, and shareWeb shares a link card
 * with a title, a description and a thumbnail. The two methods share no state. The poster listener
 * routes each outcome through the activity's runOnUiThread before showing a toast. The web
 * listener shows its failure toast directly, without that hop.
 */
package com.galsalor.lib_shared.utils.umshare;

import android.app.Activity;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.galsalor.lib_common.utils.StringUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class UmengShareUtils {

    public UmengShareUtils(Activity activity, String imagePath){
    }


    /**
     * Shares one image, given by imagePath, to a single platform. The same imagePath is loaded a
     * second time as the image's own thumbnail, so both the picture and its preview come from one
     * source.
     */
    public static void sharePoster(Activity activity, String imagePath, SHARE_MEDIA shareMedia) {
        UMImage image = new UMImage(activity,imagePath);
        image.setThumb( new UMImage(activity, imagePath));
        new ShareAction(activity).withMedia(image) .setPlatform(shareMedia)
                .setCallback(new UMShareListener() {
                    /**
                     * @descrption 分享开始的回调
                     * @param platform 平台类型
                     */
                    @Override
                    public void onStart(SHARE_MEDIA platform) {

                    }

                    /**
                     * @descrption 分享成功的回调
                     * @param platform 平台类型
                     */
                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        // The toast is posted with runOnUiThread, so it is shown from the
                        // activity's UI thread whichever thread delivers the callback.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showLong("分享成功");
                            }

                        });
                    }

                    /**
                     * @descrption 分享失败的回调
                     * @param platform 平台类型
                     * @param t 错误原因
                     */
                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A non-null cause is only written to the debug log under the tag
                                // "throw". The failure toast appears only when the SDK passes no
                                // cause.
                                if(t!=null){
                                    Log.d("throw","throw:"+t.getMessage());
                                }else {
                                    ToastUtils.showLong("分享失败");
                                }

                            }

                        });
                    }

                    /**
                     * @descrption 分享取消的回调
                     * @param platform 平台类型
                     */
                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showLong("分享取消");
                            }

                        });
                    }
                }).share();
    }

    /**
     * Shares a link card for webUrl with the given title and description. The thumbnail is either
     * the image at image_url or, failing that, the drawable resource defalut_image_res.
     */
    public static void shareWeb(Activity activity, String webUrl, String title, String desc, String image_url, int defalut_image_res, SHARE_MEDIA shareMedia) {
        UMWeb web = new UMWeb(webUrl);
        web.setTitle(title);//标题
        web.setDescription(desc);//描述
        // When image_url is judged null or empty by StringUtil.isNull, the thumbnail falls back to
        // the resource id. Otherwise the thumbnail is built from the image_url string.
        if(StringUtil.isNull(image_url)){
            UMImage image = new UMImage(activity, defalut_image_res);//资源文件
            web.setThumb(image);
        }else {
            UMImage image = new UMImage(activity, image_url);
            web.setThumb(image);
        }
        new ShareAction(activity).setPlatform(shareMedia).withMedia(web).setCallback(new UMShareListener() {
            /**
             * @descrption 分享开始的回调
             * @param platform 平台类型
             */
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            /**
             * @descrption 分享成功的回调
             * @param platform 平台类型
             */
            @Override
            public void onResult(SHARE_MEDIA platform) {
                platform.name().equals("WEIXIN_FAVORITE");
            }

            /**
             * @descrption 分享失败的回调
             * @param platform 平台类型
             * @param t 错误原因
             */
            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                // Same rule as the poster listener: a cause is only logged, and the toast shows
                // only when no cause is given. Here it runs on the calling thread rather than
                // through runOnUiThread.
                if(t!=null){
                    Log.d("throw","throw:"+t.getMessage());
                }else {
                    ToastUtils.showLong("分享失败");
                }

            }

            /**
             * @descrption 分享取消的回调
             * @param platform 平台类型
             */
            @Override
            public void onCancel(SHARE_MEDIA platform) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }

                });
            }
        }).share();
    }

}
