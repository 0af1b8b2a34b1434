/*
 * Fills a carousel row from an ItemBean whose object holds the banner list. It turns each banner
 * into an image-name and image-url pair for the CycleViewPager, and a tap opens the tapped
 * banner's url as an H5 page. Every bind rebuilds the carousel data, and a missing or empty list
 * hides the row.
 */
package com.netease.nim.yunduo.ui.cart;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.bean.BannerBean;
import com.galsalor.lib_common.view.banner.CycleViewPager;
import com.galsalor.lib_common.view.banner.bean.Info;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.utils.ImageUtils;
import com.netease.nim.yunduo.utils.html5.GoToH5PageUtils;
import com.netease.nim.yunduo.utils.view.superRv.SuperRcvHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The banner row at the top of a product list (layout item_newspaper_banner): the item's
 * List<BannerBean> as a carousel; a tap opens the banner's page. No banners, no row.
 */
public class CartBannerHolder extends SuperRcvHolder<ItemBean> {

    private final CycleViewPager banner;

    public CartBannerHolder(View itemView) {
        super(itemView);
        banner = itemView.findViewById(R.id.banner_prod_cat);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void assignDatasAndEvents(Activity activity, ItemBean data) {
        // Only the outer object is checked to be a List; its elements are cast to BannerBean as
        // the loop below reads them.
        List<BannerBean> list = data == null || !(data.getObject() instanceof List) ? null : (List<BannerBean>) data.getObject();
        if (list == null || list.isEmpty()) {
            itemView.setVisibility(View.GONE);
            return;
        }
        // Set again on every bind, because a recycled holder may have been hidden by an earlier
        // item that had no banners.
        itemView.setVisibility(View.VISIBLE);
        List<Info> infos = new ArrayList<>();
        // One Info per banner, in list order, so a carousel position points to the same index in
        // list.
        for (BannerBean bean : list) {
            infos.add(new Info(bean.getImageName(), bean.getImageUrl()));
        }
        banner.setIsIndicators(true);
        banner.setIndicators(R.drawable.banner_selector_indicator, R.drawable.banner_unselector_indicator);
        banner.setDelay(3000);
        banner.setWheel(true);
        banner.setData(infos, new CycleViewPager.ImageCycleViewListener() {
            @Override
            public void onImageClick(Info info, int position, View imageView) {
                // A tap is ignored when its position is out of range or the banner's url is empty.
                if (position >= 0 && position < list.size() && !TextUtils.isEmpty(list.get(position).getUrl())) {
                    GoToH5PageUtils.startWithReferer(activity, list.get(position).getUrl(), "1");
                }
            }

            @Override
            public View getView(Info info) {
                // Creates a fresh ImageView per banner, loaded with rounded corners from the
                // Info's url.
                ImageView imageView = new ImageView(activity);
                ImageUtils.setRoundCornerImage(activity, info.getUrl(), imageView);
                return imageView;
            }
        });
    }
}
