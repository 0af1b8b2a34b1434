/*
 * Binds a news list row that shows every ad of a NewspaperBean in a looping CycleViewPager banner.
 * init turns each ad into an Info holding its title, image path and list index, configures the
 * banner, and hands it one listener; the banner calls getView to build each page and onImageClick
 * on taps, and both map back to the ad through an index into the same ad list. Taps are routed as
 * in the single-ad row: inside "0" opens an H5 page, otherwise the link type picks a video, live,
 * topic, action, product or article detail screen.
 */
package com.galsalor.lib_news.adapter.view_holder.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.BaseViewHolder;
import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.provider.api.IActionService;
import com.galsalor.lib_common.provider.api.IDetailsService;
import com.galsalor.lib_common.provider.api.IMainService;
import com.galsalor.lib_common.provider.api.ITopicService;
import com.galsalor.lib_common.utils.DensityUtil;
import com.galsalor.lib_common.utils.ImageUtils;
import com.galsalor.lib_common.utils.ScreenUtil;
import com.galsalor.lib_common.view.banner.CycleViewPager;
import com.galsalor.lib_common.view.banner.bean.Info;
import com.galsalor.lib_news.R;
import com.galsalor.lib_news.bean.NewsAdvertisementBean;
import com.galsalor.lib_news.bean.NewspaperBean;
import com.galsalor.res_news.databinding.NewsItemAdvertisementImageBinding;
import com.galsalor.res_news.databinding.NewsItemAdvertisementMultipleBinding;

import java.util.ArrayList;

public class NewsAdvertisementMultipleViewHolder extends BaseViewHolder<NewsItemAdvertisementMultipleBinding> {

    public NewsAdvertisementMultipleViewHolder(NewsItemAdvertisementMultipleBinding binding) {
        super(binding);
    }

    @Override
    public void init(Context context, ItemBean itemBean, int position) {
        // The row's object must be a NewspaperBean; any other type throws ClassCastException here.
        NewspaperBean newspaperBean = (NewspaperBean) itemBean.getObject();

        // Info's third argument is the ad's index in getAdInfo(), which getView later reads back
        // through info.getPosition(); an empty ad list yields an empty Info list.
        ArrayList<Info> infos = new ArrayList<>();
        for (int i = 0; i < newspaperBean.getAdInfo().size(); i++) {
            NewsAdvertisementBean newsAdvertisementBean = newspaperBean.getAdInfo().get(i);
            infos.add(new Info(newsAdvertisementBean.getTitle(), newsAdvertisementBean.getImagePath(), i));
        }
        // All banner settings are applied again on every bind, before setData supplies the pages.
        dataBinding.bannerAdvertisement.setType(1);
        dataBinding.bannerAdvertisement.setIsIndicators(false);
        dataBinding.bannerAdvertisement.setCycle(true);
        // This width fraction must stay in step with the 0.91466f factor in getView, which sizes
        // each cover to that share of the screen width.
        dataBinding.bannerAdvertisement.setmPageWidth(0.91466f);
        dataBinding.bannerAdvertisement.setPageMargin(DensityUtil.dip2px(context, 5f));
        dataBinding.bannerAdvertisement.setIndicators(R.drawable.banner_selector_indicator, R.drawable.banner_unselector_indicator);
        // The anonymous listener captures this bind's newspaperBean, so both callbacks read the
        // current row's ad list.
        dataBinding.bannerAdvertisement.setData(infos, new CycleViewPager.ImageCycleViewListener() {
            @Override
            public void onImageClick(Info info, int position, View imageView) {
                // The callback's position is used directly as an index into getAdInfo(), so the
                // banner must report it in the same order and range as the Info list built above.
                NewsAdvertisementBean newsAdvertisementBean = newspaperBean.getAdInfo().get(position);
                // A null entry makes the tap do nothing.
                if (newsAdvertisementBean == null) return;
                String inside = newsAdvertisementBean.getInside();
                // "0" marks an external link, opened as H5
                if ("0".equals(inside)) {
                    // The H5 target is the ad's image URL field, not its image path, and a single
                    // space is passed as the page title.
                    JGServiceFactory.getInstance().getService(IMainService.class).gotoH5(context, newsAdvertisementBean.getImageUrl(), " ");
                } else {
                    // Link types 5 to 9 open video, live, topic, action and product screens; any
                    // other value opens the article detail screen.
                    switch (newsAdvertisementBean.getAdLinkType()) {
                        case "5":
                            JGServiceFactory.getInstance().getService(IMainService.class).startPlayVideo(context, newsAdvertisementBean.getId());
                            break;
                        case "6":
                            JGServiceFactory.getInstance().getService(IMainService.class).startLivePlayer(context, newsAdvertisementBean.getId());
                            break;
                        case "7":
                            JGServiceFactory.getInstance().getService(ITopicService.class).startTopicDetailActivity(context, newsAdvertisementBean.getId(), newsAdvertisementBean.getTitle());
                            break;
                        case "8":
                            JGServiceFactory.getInstance().getService(IActionService.class).startActionDetailActivity(context, newsAdvertisementBean.getId(), newsAdvertisementBean.getTitle());
                            break;
                        case "9":
                            // The product screen receives the image path alongside the id.
                            JGServiceFactory.getInstance().getService(IMainService.class).startProductDetailActivity(context, newsAdvertisementBean.getImagePath(), newsAdvertisementBean.getId());
                            break;
                        default:
                            JGServiceFactory.getInstance().getService(IDetailsService.class).startDetailsMainActivity(context, newsAdvertisementBean.getId(), "0", newsAdvertisementBean.getTitle());
                            break;
                    }
                }
            }

            @Override
            public View getView(Info info) {
                // Each page inflates a fresh copy of the single-ad layout with no parent, so
                // nothing carries over between pages and every view starts from the layout's own
                // visibility.
                NewsItemAdvertisementImageBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.news_item_advertisement_image, null, false);
                // The ad is found through the index stored in the Info when it was built.
                NewsAdvertisementBean newsAdvertisementBean = newspaperBean.getAdInfo().get(info.getPosition());
                // A null ad still returns a page, left as inflated, so the banner always gets a
                // view.
                if (newsAdvertisementBean == null) return dataBinding.getRoot();

                // The cast requires ivCover's parent in that layout to be a FrameLayout.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dataBinding.ivCover.getLayoutParams();
                layoutParams.height = DensityUtil.dip2px(context, 187);
                // Width is the page fraction of the screen minus 25dp; on a 1080px screen where
                // 25dp is 75px, (int)(1080 × 0.91466) = 987, giving 912px.
                layoutParams.width = (int) (ScreenUtil.getScreenWidth(context) * 0.91466f) - DensityUtil.dip2px(context, 25);
                dataBinding.ivCover.setLayoutParams(layoutParams);

                // Because the page is freshly inflated, most branches only turn on what the type
                // needs; type 7 is handled here but not in the single-ad row.
                switch (newsAdvertisementBean.getAdType()) {
                    // Type 2 shows the title as narration with the player icon and loads no cover
                    // image.
                    case "2":
                        dataBinding.tvAdvertisementNarration.setVisibility(View.VISIBLE);
                        dataBinding.ivAdvertisementPlayer.setVisibility(View.VISIBLE);
                        dataBinding.tvAdvertisementNarration.setText(newsAdvertisementBean.getTitle());
                        break;
                    // Type 3 loads the cover and sets the live icon image, but leaves the live
                    // badge container's visibility as inflated.
                    case "3":
                        dataBinding.ivCover.setVisibility(View.VISIBLE);
                        ImageUtils.setBannerImage(context, newsAdvertisementBean.getImagePath(), dataBinding.ivCover);
                        ImageUtils.setImage(context, R.mipmap.news_icon_living, dataBinding.ivLiveing);
                        break;
                    // Type 5 shows player icon, cover and narration title.
                    case "5":
                        dataBinding.ivAdvertisementPlayer.setVisibility(View.VISIBLE);
                        dataBinding.ivCover.setVisibility(View.VISIBLE);
                        dataBinding.tvAdvertisementNarration.setVisibility(View.VISIBLE);
                        ImageUtils.setBannerImage(context, newsAdvertisementBean.getImagePath(), dataBinding.ivCover);
                        dataBinding.tvAdvertisementNarration.setText(newsAdvertisementBean.getTitle());
                        break;
                    // Type 6 shows the live badge container instead of the player icon.
                    case "6":
                        dataBinding.llLiveing.setVisibility(View.VISIBLE);
                        dataBinding.ivCover.setVisibility(View.VISIBLE);
                        dataBinding.tvAdvertisementNarration.setVisibility(View.VISIBLE);
                        ImageUtils.setBannerImage(context, newsAdvertisementBean.getImagePath(), dataBinding.ivCover);
                        dataBinding.tvAdvertisementNarration.setText(newsAdvertisementBean.getTitle());
                        break;
                    // Type 7 shows a fixed ad-type label and hides the player and live views,
                    // along with cover and narration.
                    case "7":
                        dataBinding.tvAdType.setText("专题");
                        dataBinding.tvAdType.setVisibility(View.VISIBLE);
                        dataBinding.ivAdvertisementPlayer.setVisibility(View.GONE);
                        dataBinding.llLiveing.setVisibility(View.GONE);
                        dataBinding.ivCover.setVisibility(View.VISIBLE);
                        dataBinding.tvAdvertisementNarration.setVisibility(View.VISIBLE);
                        ImageUtils.setBannerImage(context, newsAdvertisementBean.getImagePath(), dataBinding.ivCover);
                        dataBinding.tvAdvertisementNarration.setText(newsAdvertisementBean.getTitle());
                        break;
                    // Any other type shows only cover and narration, hiding both icons.
                    default:
                        dataBinding.ivAdvertisementPlayer.setVisibility(View.GONE);
                        dataBinding.llLiveing.setVisibility(View.GONE);
                        dataBinding.ivCover.setVisibility(View.VISIBLE);
                        dataBinding.tvAdvertisementNarration.setVisibility(View.VISIBLE);
                        ImageUtils.setBannerImage(context, newsAdvertisementBean.getImagePath(), dataBinding.ivCover);
                        dataBinding.tvAdvertisementNarration.setText(newsAdvertisementBean.getTitle());
                        break;
                }
                // The root is what the banner hosts as this ad's page.
                return dataBinding.getRoot();
            }
        });
    }
}
