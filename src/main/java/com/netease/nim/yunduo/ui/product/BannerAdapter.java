/*
 * Supplies ViewPager pages for a product banner: page 0 can be a video page backed by one
 * pre-inflated banner_video layout holding a SuperPlayerView, while other pages are plain
 * Glide-loaded images. update stores the image list, video file id and cover, and must have
 * supplied a non-null list before the pager calls getCount. The video layout is added to the
 * container and the player is looked up only on the first video build of page 0; destroyItem never
 * removes that layout, so later builds of page 0 only rebind its cover and play button.
 */
package com.netease.nim.yunduo.ui.product;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;
import androidx.viewpager.widget.PagerAdapter;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.bumptech.glide.Glide;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.product.ProdBannerBean;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerVideoId;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import java.util.List;

public class BannerAdapter extends PagerAdapter {

    private Context mContext;
    private List<ProdBannerBean> imgUrls;

    /**
     * Null until the first video build of page 0; being non-null is how later builds know itemView
     * is already attached to the container.
     */
    private SuperPlayerView superPlayerView;
    /**
     * The single video page view, inflated once and reused for every build of page 0.
     */
    private View itemView;

    private String videoCoverImage;
    private String videoUrl;
    /**
     * Playback model shared by every play click; only videoId.fileId changes later, overwritten
     * with videoUrl on each video build.
     */
    private SuperPlayerModel model;

    public void setVideoCoverImage(String videoCoverImage) {
        this.videoCoverImage = videoCoverImage;
    }

    public SuperPlayerView getSuperPlayerView() {
        return superPlayerView;
    }

    public void setSuperPlayerView(SuperPlayerView superPlayerView) {
        this.superPlayerView = superPlayerView;
    }

    public BannerAdapter(Context context) {
        mContext = context;
        // Inflated without a parent, so it has no layout parent until instantiateItem adds it to
        // the pager.
        itemView = LayoutInflater.from(mContext).inflate(R.layout.banner_video, null);

        //增加超级播放器相关代码
        model = new SuperPlayerModel();
        // The app id and default index are set once here and never changed afterwards.
        model.appId = 1305371971;
        model.videoId = new SuperPlayerVideoId();
        //点播参数
        model.playDefaultIndex = 1;
    }

    //刷新轮播图
    public void update(List<ProdBannerBean> imgUrls, String videoUrl, String videoCoverImage) {
        // A different list clears the previous list object in place before switching to the new
        // one; passing null clears the old list but keeps it, so getCount drops to 0; passing the
        // same list keeps its contents.
        if (null != this.imgUrls && this.imgUrls != imgUrls) {
            this.imgUrls.clear();
        }
        //更新数据源
        if (null != imgUrls) {
            this.imgUrls = imgUrls;
        }
        // A null videoUrl or cover keeps the earlier value, so a video page stays available until
        // a new non-null value replaces it.
        if (null != videoUrl) {
            this.videoUrl = videoUrl;
        }
        if (null != videoCoverImage) {
            this.videoCoverImage = videoCoverImage;
        }
    }

    @Override
    public int getCount() {
        // Throws if update has never supplied a non-null list.
        return imgUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Fetched before any branch, so the list needs an entry at every position even when page 0
        // shows the video cover instead.
        ProdBannerBean banner = imgUrls.get(position);
        // A non-empty cover makes page 0 a video page using that cover; without one, the branch
        // below may still build a video page using the banner's own image.
        if(null != videoCoverImage && !videoCoverImage.isEmpty() && position ==0){
            // First video build: the player is looked up and the shared layout is attached, which
            // happens only while superPlayerView is still null.
            if(null != videoUrl && null == superPlayerView){
                ImageView imageView;
                model.videoId.fileId = videoUrl;
                superPlayerView = itemView.findViewById(R.id.superVodPlayerView);
                setSuperPlayerView(superPlayerView);
                imageView = itemView.findViewById(R.id.video_bg);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(mContext).load(videoCoverImage).into(imageView);
                container.addView(itemView);
                final ImageView videoBg = imageView;
                final ImageView playPause = itemView.findViewById(R.id.play_pause);
                final RelativeLayout layoutBg = itemView.findViewById(R.id.layout_bg);
                playPause.setOnClickListener(new View.OnClickListener() {
                    // getColor(int, Theme) needs API 23, which this annotation marks.
                    @RequiresApi(api = Build.VERSION_CODES.M)
                    @Override
                    public void onClick(View v) {
                        MethodInfo.onClickEventEnter(v, BannerAdapter.class);
                        superPlayerView.playWithModel(model);
                        videoBg.setVisibility(View.GONE);
                        playPause.setVisibility(View.GONE);
                        layoutBg.setBackgroundColor(mContext.getResources().getColor(R.color.black, null));
                        MethodInfo.onClickEventEnd();
                    }
                });
                return itemView;
            }else if(null != videoUrl && null != superPlayerView){
                ImageView imageView;
                model.videoId.fileId = videoUrl;
                imageView = itemView.findViewById(R.id.video_bg);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(mContext).load(videoCoverImage).into(imageView);
                final ImageView videoBg = imageView;
                final ImageView playPause = itemView.findViewById(R.id.play_pause);
                final RelativeLayout layoutBg = itemView.findViewById(R.id.layout_bg);
                playPause.setOnClickListener(new View.OnClickListener() {
                    @RequiresApi(api = Build.VERSION_CODES.M)
                    @Override
                    public void onClick(View v) {
                        MethodInfo.onClickEventEnter(v, BannerAdapter.class);
                        // Here play only starts when the player reports PAUSE; in any other state
                        // the click does nothing.
                        if (superPlayerView.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE) {
                            superPlayerView.playWithModel(model);
                            videoBg.setVisibility(View.GONE);
                            playPause.setVisibility(View.GONE);
                            layoutBg.setBackgroundColor(mContext.getResources().getColor(R.color.black, null));
                        }
                        MethodInfo.onClickEventEnd();
                    }
                });
                return itemView;
            }
        }else {
            // Reached when there is no cover or the position is not 0; pages whose big image is
            // null or empty get no view.
            if (banner.getBigImageUrl() != null && !banner.getBigImageUrl().isEmpty()) {
                // Video page with the banner's big image as its cover, following the same
                // first-build and later-build rules as the cover branch above.
                if (null != videoUrl && position == 0 && null == superPlayerView) {
                    //增加超级播放器相关代码
                    ImageView imageView;
                    model.videoId.fileId = videoUrl;

                    superPlayerView = itemView.findViewById(R.id.superVodPlayerView);
                    setSuperPlayerView(superPlayerView);

                    imageView = itemView.findViewById(R.id.video_bg);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    Glide.with(mContext).load(banner.getBigImageUrl()).into(imageView);
                    container.addView(itemView);
                    final ImageView videoBg = imageView;
                    final ImageView playPause = itemView.findViewById(R.id.play_pause);
                    final RelativeLayout layoutBg = itemView.findViewById(R.id.layout_bg);
                    playPause.setOnClickListener(new View.OnClickListener() {
                        @RequiresApi(api = Build.VERSION_CODES.M)
                        @Override
                        public void onClick(View v) {
                            MethodInfo.onClickEventEnter(v, BannerAdapter.class);
                            superPlayerView.playWithModel(model);
                            videoBg.setVisibility(View.GONE);
                            playPause.setVisibility(View.GONE);
                            layoutBg.setBackgroundColor(mContext.getResources().getColor(R.color.black, null));
                            MethodInfo.onClickEventEnd();
                        }
                    });
                    return itemView;
                } else if (null != videoUrl && position == 0 && null != superPlayerView) {
                    ImageView imageView;
                    model.videoId.fileId = videoUrl;
                    imageView = itemView.findViewById(R.id.video_bg);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    Glide.with(mContext).load(banner.getBigImageUrl()).into(imageView);
                    final ImageView videoBg = imageView;
                    final ImageView playPause = itemView.findViewById(R.id.play_pause);
                    final RelativeLayout layoutBg = itemView.findViewById(R.id.layout_bg);
                    playPause.setOnClickListener(new View.OnClickListener() {
                        @RequiresApi(api = Build.VERSION_CODES.M)
                        @Override
                        public void onClick(View v) {
                            MethodInfo.onClickEventEnter(v, BannerAdapter.class);
                            if (superPlayerView.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE) {
                                superPlayerView.playWithModel(model);
                                videoBg.setVisibility(View.GONE);
                                playPause.setVisibility(View.GONE);
                                layoutBg.setBackgroundColor(mContext.getResources().getColor(R.color.black, null));
                            }
                            MethodInfo.onClickEventEnd();
                        }
                    });
                    return itemView;
                } else {
                    // Plain image page: a fresh ImageView per build, which destroyItem removes
                    // again.
                    ImageView imageView = new ImageView(mContext);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    Glide.with(mContext).load(banner.getBigImageUrl()).into(imageView);
                    container.addView(imageView);
                    return imageView;
                }
            }
        }
        // Reached when page 0 has a cover but no videoUrl, or a banner's big image is null or
        // empty; the page then has no view.
        return null;
    }

    /**
     * Only the shared video view is never removed, so it stays in the container across page
     * changes.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        // Plain image pages are removed here; keeping itemView attached is why the later-build
        // branches above skip addView.
        if (view instanceof View && view != itemView) {
            container.removeView((View) view);
        }
    }
}
