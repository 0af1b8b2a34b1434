/*
 * Binds a news list row that shows a single advertisement: the first entry of the row's
 * NewspaperBean ad list. The ad type string decides which of the player icon, live badge, cover
 * image and title are shown, and a tap anywhere on the row is routed, by the inside flag and then
 * the link type, to an H5 page or to a video, live, topic, action, product or article detail
 * screen through services looked up in JGServiceFactory.
 */
package com.galsalor.lib_news.adapter.view_holder.news;

import android.content.Context;
import android.view.View;

import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.BaseViewHolder;
import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.provider.api.IActionService;
import com.galsalor.lib_common.provider.api.IDetailsService;
import com.galsalor.lib_common.provider.api.IMainService;
import com.galsalor.lib_common.provider.api.ITopicService;
import com.galsalor.lib_common.utils.ImageUtils;
import com.galsalor.lib_news.bean.NewsAdvertisementBean;
import com.galsalor.lib_news.bean.NewspaperBean;
import com.galsalor.res_news.databinding.NewsItemAdvertisementImageBinding;

public class NewsAdvertisementImageViewHolder extends BaseViewHolder<NewsItemAdvertisementImageBinding> {

    public NewsAdvertisementImageViewHolder(NewsItemAdvertisementImageBinding binding) {
        super(binding);
    }

    @Override
    public void init(Context context, ItemBean itemBean, int position) {

        // The row's object must be a NewspaperBean; any other type throws ClassCastException here.
        NewspaperBean newspaperBean = (NewspaperBean) itemBean.getObject();

        // Only the first ad is used, so the list must hold at least one entry; further entries are
        // ignored by this row.
        NewsAdvertisementBean newsAdvertisementBean = newspaperBean.getAdInfo().get(0);

        // A null first ad returns before any visibility or click listener is set, so a recycled
        // row keeps whatever its previous bind left.
        if (newsAdvertisementBean == null) return;
        // Each branch sets all four of the player icon, live badge, cover and title, so a recycled
        // row carries none of those over from an earlier ad type; a switch on a String needs
        // getAdType() to be non-null.
        switch (newsAdvertisementBean.getAdType()) {
            // Type 2 is text only: the cover stays hidden and the title is shown.
            case "2":
                dataBinding.ivAdvertisementPlayer.setVisibility(View.GONE);
                dataBinding.llLiveing.setVisibility(View.GONE);
                dataBinding.ivCover.setVisibility(View.GONE);
                dataBinding.tvTitle.setVisibility(View.VISIBLE);
                dataBinding.tvTitle.setText(newsAdvertisementBean.getTitle());
                break;
            // Type 3 is image only: the title is hidden, the cover is loaded through
            // setBannerImage and the advertisement tag is shown.
            case "3":
                dataBinding.ivAdvertisementPlayer.setVisibility(View.GONE);
                dataBinding.llLiveing.setVisibility(View.GONE);
                dataBinding.ivCover.setVisibility(View.VISIBLE);
                dataBinding.tvTitle.setVisibility(View.GONE);
                ImageUtils.setBannerImage(context, newsAdvertisementBean.getImagePath(), dataBinding.ivCover);
                dataBinding.tvAdvertisementTag.setVisibility(View.VISIBLE);
                break;
            // Type 5 adds the player icon on top of the cover and title.
            case "5":
                dataBinding.ivAdvertisementPlayer.setVisibility(View.VISIBLE);
                dataBinding.llLiveing.setVisibility(View.GONE);
                dataBinding.ivCover.setVisibility(View.VISIBLE);
                dataBinding.tvTitle.setVisibility(View.VISIBLE);
                dataBinding.tvTitle.setText(newsAdvertisementBean.getTitle());
                ImageUtils.setBannerImage(context, newsAdvertisementBean.getImagePath(), dataBinding.ivCover);
                break;
            // Type 6 shows the live badge instead of the player icon.
            case "6":
                dataBinding.ivAdvertisementPlayer.setVisibility(View.GONE);
                dataBinding.llLiveing.setVisibility(View.VISIBLE);
                dataBinding.ivCover.setVisibility(View.VISIBLE);
                dataBinding.tvTitle.setVisibility(View.VISIBLE);
                dataBinding.tvTitle.setText(newsAdvertisementBean.getTitle());
                ImageUtils.setBannerImage(context, newsAdvertisementBean.getImagePath(), dataBinding.ivCover);
                break;
            // Any other type shows cover and title with neither icon.
            default:
                dataBinding.ivAdvertisementPlayer.setVisibility(View.GONE);
                dataBinding.llLiveing.setVisibility(View.GONE);
                dataBinding.ivCover.setVisibility(View.VISIBLE);
                dataBinding.tvTitle.setVisibility(View.VISIBLE);
                dataBinding.tvTitle.setText(newsAdvertisementBean.getTitle());
                ImageUtils.setBannerImage(context, newsAdvertisementBean.getImagePath(), dataBinding.ivCover);
                break;
        }

        // The listener is replaced on every bind, and it captures this bind's ad and context, so a
        // tap always acts on the ad last bound to the row.
        dataBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String inside = newsAdvertisementBean.getInside();
                // "0" marks an external link, opened as H5
                if ("0".equals(inside)) {
                    // The H5 target is the ad's image URL field, not its image path, and a single
                    // space is passed as the page title.
                    JGServiceFactory.getInstance().getService(IMainService.class).gotoH5(context, newsAdvertisementBean.getImageUrl(), " ");
                } else {
                    // Any inside value other than "0", null included, reaches this switch: link
                    // types 5 to 9 open video, live, topic, action and product screens, and every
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
        });
    }
}
