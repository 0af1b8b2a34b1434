/*
 * Binds a looping image banner from a list of BannerBean. The list is turned into Info entries and
 * handed to the CycleViewPager with indicator drawables and auto-wheel turned on. A click on a
 * slide opens that slide's link through the main service, and an empty or null list hides the
 * whole item instead.
 */
package com.galsalor.lib_digital_newspaper.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;

import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.BaseViewHolder;
import com.galsalor.lib_common.bean.BannerBean;
import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.provider.api.IMainService;
import com.galsalor.lib_common.utils.ImageUtils;
import com.galsalor.lib_common.view.banner.CycleViewPager;
import com.galsalor.lib_common.view.banner.bean.Info;
import com.galsalor.lib_digital_newspaper.R;
import com.galsalor.res_digital_newspaper.databinding.ItemNewspaperBannerBinding;
import com.umeng.socialize.utils.ContextUtil;

import java.util.ArrayList;
import java.util.List;

public class NewspaperBannerViewHolder extends BaseViewHolder<ItemNewspaperBannerBinding> {

    /**
     * Holds the Info entries passed to the pager; the holder reuses it across binds and empties it
     * at the start of each fill.
     */
    ArrayList banner = new ArrayList();
    private StrikethroughSpan strikethroughSpan=new StrikethroughSpan();
    public NewspaperBannerViewHolder(ItemNewspaperBannerBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void init(Context context, ItemBean itemBean, int position) {
       List<BannerBean> list= (List<BannerBean>) itemBean.getObject();
        if(list==null||list.size()==0){
            // Visibility is set in both branches because holders are reused, so a holder hidden
            // for an empty list is shown again by the next bind with data.
            dataBinding.getRoot().setVisibility(View.GONE);
            return;
        }

        dataBinding.getRoot().setVisibility(View.VISIBLE);
        List<String> sliderImg = new ArrayList<>();
        for (BannerBean item : list) {
            sliderImg.add(item.getImageUrl());
        }
        // The list is cleared first so a rebind does not append to the old entries. Entries are
        // added in list order, which the click handler relies on.
        banner.clear();
        for (int i = 0; i < list.size(); i++) {
            BannerBean goodsInfo = list.get(i);
            //循环添加数据
            banner.add(new Info(goodsInfo.getImageName(), goodsInfo.getImageUrl()));
        }

        dataBinding.bannerProdCat.setIsIndicators(true);
        dataBinding.bannerProdCat.setIndicators(R.drawable.banner_selector_indicator, R.drawable.banner_unselector_indicator);
        dataBinding.bannerProdCat.setDelay(3000);
        dataBinding.bannerProdCat.setWheel(true);
        dataBinding.bannerProdCat.setData(banner, new CycleViewPager.ImageCycleViewListener() {
                    @Override
                    public void onImageClick(Info info, int postion, View imageView) {
                        // The pager position indexes back into the BannerBean list, so both lists
                        // must keep the same order. Slides with an empty URL do nothing on click;
                        // the others open their URL with the referer value "1".
                        if(!TextUtils.isEmpty(list.get(postion).getUrl())){
                            JGServiceFactory.getInstance().getService(IMainService.class).startWithReferer(context,list.get(postion).getUrl(),"1");
                        }
                    }

                    @Override
                    public View getView(Info banner) {
                        // Each slide gets a fresh ImageView, loaded with rounded corners from the
                        // Info URL, which is the BannerBean image URL.
                        ImageView imageView = new ImageView(context);
                        ImageUtils.setRoundCornerImage(context, banner.getUrl(), imageView);
                        return imageView;
                    }
                }
        );
    }

}
