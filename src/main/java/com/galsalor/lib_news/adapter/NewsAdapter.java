/*
 * Adapts a mixed list of ItemBean rows into a home-style news feed, where each row's item_type
 * picks its layout and view holder. getItemViewType reads that type, onCreateViewHolder inflates
 * the matching data-binding layout and holder, and onInitView casts the holder back to the same
 * class and fills it. The banner and index holders are inner classes that build a cycling carousel
 * and a nested grid or strip of index entries. Any type not matched in onCreateViewHolder is
 * handed to BaseRecyclerAdapter.
 */
package com.galsalor.lib_news.adapter;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_common.utils.DensityUtil;
import com.galsalor.lib_common.utils.ImageUtils;
import com.galsalor.lib_common.utils.ScreenUtil;
import com.galsalor.lib_common.view.banner.CycleViewPager;
import com.galsalor.lib_common.view.banner.bean.Info;
import com.galsalor.lib_news.R;
import com.galsalor.lib_news.adapter.view_holder.ArticleViewHolder;
import com.galsalor.lib_news.adapter.view_holder.NewsViewHoler;
import com.galsalor.lib_news.adapter.view_holder.news.NewsAdvertisementViewHolder;
import com.galsalor.lib_news.adapter.view_holder.news.NewsItemObservationViewHolder;
import com.galsalor.lib_news.bean.NewBannerBean;
import com.galsalor.res_news.databinding.ItemBannerBinding;
import com.galsalor.res_news.databinding.ItemIndexLayoutBinding;
import com.galsalor.res_news.databinding.NewsItemAdvertisementBinding;
import com.galsalor.res_news.databinding.NewsItemObservationBinding;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends BaseRecyclerAdapter<ItemBean> {
    /**
     * Kept as a FragmentActivity because the type 3 holder (NewsViewHoler) is built with the
     * activity itself, while the other holders only use mContext.
     */
    private FragmentActivity activity;
    public NewsAdapter(FragmentActivity context) {
        super(context);
        this.activity = context;
    }

    @Override
    public void onInitView(BaseRecyclerViewHolder holder, ItemBean o, int position) {
        // The branch for each type must cast to the same holder class that onCreateViewHolder
        // builds for that type, or the cast throws ClassCastException; adding a type means adding
        // a case in both methods.
        if (getItemViewType(position) == 0) {
            BannerViewHoler bannerViewHoler = (BannerViewHoler) holder;
            bannerViewHoler.initView(o, position);
        } else if (getItemViewType(position) == 1) {
            IndexViewHoler indexViewHoler = (IndexViewHoler) holder;
            indexViewHoler.initView(o, position);
        } else if (getItemViewType(position) == 2) {
            ArticleViewHolder articleViewHolder = (ArticleViewHolder) holder;
            articleViewHolder.init(mContext, o, position);
        } else if (getItemViewType(position) == 4) {//广告栏
            NewsAdvertisementViewHolder advertisementViewHolder = (NewsAdvertisementViewHolder) holder;
            advertisementViewHolder.init(mContext, o, position);
        } else if (getItemViewType(position) == 3) {
            NewsViewHoler newsViewHoler = (NewsViewHoler) holder;
            newsViewHoler.initView(mContext, o, position);
        } else if (getItemViewType(position) == -1) {
            EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
            emptyViewHolder.initView(o, position);
        }else if (getItemViewType(position) == 5){
            //时事观察
            NewsItemObservationViewHolder itemObservationViewHolder = (NewsItemObservationViewHolder) holder;
            itemObservationViewHolder.init(mContext,o,position);
        }
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder baseViewHolder = null;
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        ViewDataBinding bind;
        // The inflated binding is passed to each holder, which casts it to its own generated
        // binding class, so each layout and holder must stay paired as shown.
        switch (viewType) {
            case 0:
                bind = DataBindingUtil.inflate(layoutInflater, R.layout.item_banner, parent, false);
                baseViewHolder = new BannerViewHoler(bind);
                break;
            case 1:
                bind = DataBindingUtil.inflate(layoutInflater, R.layout.item_index_layout, parent, false);
                baseViewHolder = new IndexViewHoler(bind);
                break;
            case 2:
                bind = DataBindingUtil.inflate(layoutInflater, R.layout.item_news_information, parent, false);
                baseViewHolder = new ArticleViewHolder(bind);
                break;
            case 3:
                bind = DataBindingUtil.inflate(layoutInflater, R.layout.item_news, parent, false);
                baseViewHolder = new NewsViewHoler(bind, activity);
                break;
            case 4:
                NewsItemAdvertisementBinding newsItemAdvertisementBinding = DataBindingUtil.inflate(layoutInflater, R.layout.news_item_advertisement, parent, false);
                baseViewHolder = new NewsAdvertisementViewHolder(newsItemAdvertisementBinding);//广告栏
                break;
            case 5:
                NewsItemObservationBinding newsItemObservationBinding = DataBindingUtil.inflate(layoutInflater, R.layout.news_item_observation, parent, false);
                baseViewHolder = new NewsItemObservationViewHolder(newsItemObservationBinding);//时事观察
                break;
            default:
                // Any unlisted view type, including -1, falls back to the base adapter's holder.
                baseViewHolder = super.onCreateViewHolder(parent, viewType);
                break;
        }
        return baseViewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the item's own item_type, so each ItemBean must carry 0 to 5 or a type
        // the base adapter can build a holder for.
        return getItem(position).getItem_type();
    }


    /**
     * 首页指标
     */
    class IndexViewHoler extends BaseRecyclerViewHolder {
        ItemIndexLayoutBinding mBinding;

        public IndexViewHoler(ViewDataBinding binding) {
            super(binding);
            mBinding = (ItemIndexLayoutBinding) binding;
        }

        /**
         * Expects getObject() to be a List of index entries; a null or empty list hides the whole
         * row instead of showing an empty strip.
         */
        private void initView(ItemBean o, int position) {
            if (o.getObject() == null) {
                itemView.setVisibility(View.GONE);
                return;
            }
            List result = (List) o.getObject();
            if (result.isEmpty() || result.size() == 0) {
                itemView.setVisibility(View.GONE);
                return;
            }
            // Holders are recycled, so a row hidden by an earlier empty bind has to be made
            // visible again here.
            if (itemView.getVisibility() == View.GONE) {
                itemView.setVisibility(View.VISIBLE);
            }
            // More than 5 entries gives a vertical grid: over 10 keeps 5 columns, otherwise
            // result.size() / 2 + 1 columns, e.g. 8 entries give 8 / 2 + 1 = 5 and 6 entries give
            // 4; 5 or fewer entries go in one horizontal row.
            int size=5;
            if (result.size()>size){
                if (result.size()> 10) {
                    size = 5;
                } else {
                    size = result.size() / 2 + 1;
                }
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, size);
                gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
                mBinding.rvList.setLayoutManager(gridLayoutManager);
                // The column count (or, in the horizontal case, the item count) is passed to
                // IndexAdapter along with the layout manager, and a new adapter is made on each
                // bind.
                IndexAdapter indexAdapter = new IndexAdapter(mContext,size);
                mBinding.rvList.setAdapter(indexAdapter);
                indexAdapter.setList(result);
            }else {
                int itemCount = result.size();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                mBinding.rvList.setLayoutManager(linearLayoutManager);
                IndexAdapter indexAdapter = new IndexAdapter(mContext,itemCount);
                mBinding.rvList.setAdapter(indexAdapter);
                indexAdapter.setList(result);
            }
        }
    }

    class BannerViewHoler extends BaseRecyclerViewHolder {
        List<NewBannerBean> urls;
        ItemBannerBinding mBinding;
        /**
         * Holds the Info objects handed to the carousel; it is cleared and refilled on each bind.
         */
        ArrayList banner = new ArrayList();
        private ArrayList<NewBannerBean> homeNewNewBannerBean;

        public BannerViewHoler(ViewDataBinding binding) {
            super(binding);
            mBinding = (ItemBannerBinding) binding;
        }

        private void initView(ItemBean o, int position) {
            // If the object is not an ArrayList, homeNewNewBannerBean keeps whatever the previous
            // bind set, and the method returns early only when no list was ever set.
            if (o.getObject() instanceof ArrayList) {
                homeNewNewBannerBean = (ArrayList<NewBannerBean>) o.getObject();
            }
            if (homeNewNewBannerBean == null) {
                return;
            }
            // Clearing first stops a rebind of a recycled holder from appending a second copy of
            // the slides.
            banner.clear();
            for (int i = 0; i < homeNewNewBannerBean.size(); i++) {
                NewBannerBean homeBanerBean = homeNewNewBannerBean.get(i);
                Info info = new Info(homeBanerBean.getTitle(), homeBanerBean.getImage());
                banner.add(info);
            }
            //轮播图尺寸
            int width = ScreenUtil.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 30);
            // The cast assumes homeBanner sits directly inside a LinearLayout in item_banner.
            LinearLayout.LayoutParams layoutParamscarousel = (LinearLayout.LayoutParams) mBinding.homeBanner.getLayoutParams();
            layoutParamscarousel.height = width / 2;
            mBinding.homeBanner.setLayoutParams(layoutParamscarousel);
            mBinding.homeBanner.setIsIndicators(true);
            mBinding.homeBanner.setIndicators(R.drawable.banner_selector_indicator, R.drawable.banner_unselector_indicator);
            mBinding.homeBanner.setData(banner, new CycleViewPager.ImageCycleViewListener() {
                @Override
                public void onImageClick(Info info, int position, View view) {
                    Bundle bundle = new Bundle();
                    // The carousel position is used as an index into homeNewNewBannerBean, which
                    // works because the banner list was built from it in the same order.
                    bundle.putString("news_id", homeNewNewBannerBean.get(position).getId());
                    ARouter.getInstance().jumpActivity("com.galsalor.lib_details.activity.DetailsMainActivity", bundle);
                }

                @Override
                public View getView(Info info) {
                    // 封面图上叠加半透明遮罩，并显示标题
                    RelativeLayout contentView = (RelativeLayout) LayoutInflater.from(mContext)
                            .inflate(R.layout.news_banner_image, null);
                    // A translucent image at 0.6 alpha is stacked over the cover so the title text
                    // stays readable.
                    ImageView imageMask = new ImageView(mContext);
                    ImageUtils.setBannerImage1(mContext, R.mipmap.news_icon_translucent, imageMask);
                    imageMask.setAlpha(0.6f);//透明度
                    // Inserted at child index 1, so the mask sits above the child at index 0 and
                    // below any later children of the inflated layout.
                    contentView.addView(imageMask, 1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    ImageView imageView = contentView.findViewById(R.id.iv_cover);
                    TextView textView = contentView.findViewById(R.id.tv_title);
                    ImageUtils.setBannerImage1(mContext, info.getUrl(), imageView);
                    // Banner titles may contain HTML markup, so they are rendered through
                    // Html.fromHtml rather than set as plain text.
                    textView.setText(Html.fromHtml(info.getTitle()));
                    return contentView;
                }
            });
        }
    }
}
