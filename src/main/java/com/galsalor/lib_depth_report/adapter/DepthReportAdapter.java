/*
 * Binds depth-report rows taken from ItemBean, with the row type read from item_type. Banner and
 * report rows get their own data-binding holders, and every other type is left to
 * BaseRecyclerAdapter. The banner holder turns its DepthBannerBean list into Info slides for
 * CycleViewPager. A slide click opens the details activity through ARouter, passing the banner's
 * id as "news_id". The report holder fills the cover, title, abstract and an author/time line from
 * a DepthReportBean.
 */
package com.galsalor.lib_depth_report.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.constants.AppConstants;
import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_common.utils.ImageUtils;
import com.galsalor.lib_common.view.banner.CycleViewPager;
import com.galsalor.lib_common.view.banner.bean.Info;
import com.galsalor.lib_depth_report.R;
import com.galsalor.lib_depth_report.bean.DepthBannerBean;
import com.galsalor.lib_depth_report.bean.DepthReportBean;
import com.galsalor.res_depth_report.databinding.ItemDepthReportBannerBinding;
import com.galsalor.res_depth_report.databinding.ItemDepthReportBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Row types: 0 banner (object: List of DepthBannerBean), 1 report (object: DepthReportBean), -1
 * empty (object: the tip), -2 end of the list.
 */
public class DepthReportAdapter extends BaseRecyclerAdapter<ItemBean> {

    public DepthReportAdapter(Context context) {
        super(context);
    }

    @Override
    public void onInitView(BaseRecyclerViewHolder holder, ItemBean bean, int position) {
        // The type is read again for each branch. A type that matches no branch leaves the holder
        // unbound.
        if (getItemViewType(position) == AppConstants.HOME_DEPTH_BANNER) {
            ((BannerViewHolder) holder).initView(bean);
        } else if (getItemViewType(position) == AppConstants.HOME_DEPTH_CONTENT) {
            ((ReportViewHolder) holder).initView(bean);
        } else if (getItemViewType(position) == AppConstants.EMPTY_TYPE) {
            ((EmptyViewHolder) holder).initView(bean, position);
        } else if (getItemViewType(position) == AppConstants.NO_DATA_TYPE) {
            ((NoDataViewHolder) holder).initView(bean, position);
        }
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(mContext);
        switch (viewType) {
            case AppConstants.HOME_DEPTH_BANNER:
                // The binding is inflated with attachToRoot false because RecyclerView attaches
                // the row itself.
                ViewDataBinding banner = DataBindingUtil.inflate(from, R.layout.item_depth_report_banner, parent, false);
                return new BannerViewHolder(banner);
            case AppConstants.HOME_DEPTH_CONTENT:
                ViewDataBinding report = DataBindingUtil.inflate(from, R.layout.item_depth_report, parent, false);
                return new ReportViewHolder(report);
            default:
                // Empty, end-of-list and unknown types are created by the base class.
                return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes only from the item, so getItem(position) must hold an ItemBean for every
        // adapter position.
        return getItem(position).getItem_type();
    }

    /**
     * 轮播图：点击打开对应的报道（没有报道id的图片不响应）
     */
    class BannerViewHolder extends BaseRecyclerViewHolder {
        private ItemDepthReportBannerBinding mBinding;

        BannerViewHolder(ViewDataBinding binding) {
            super(binding);
            mBinding = (ItemDepthReportBannerBinding) binding;
        }

        void initView(ItemBean item) {
            // Only DepthBannerBean elements are kept. Any other object in the list, or a non-list
            // object, is dropped, which leaves an empty banner.
            final List<DepthBannerBean> banners = new ArrayList<>();
            if (item.getObject() instanceof List) {
                for (Object o : (List) item.getObject()) {
                    if (o instanceof DepthBannerBean) {
                        banners.add((DepthBannerBean) o);
                    }
                }
            }
            List<Info> infos = new ArrayList<>();
            // Each Info gets its index in the filtered list. For example, the list [bean, "x",
            // bean] yields indexes 0 and 1, which match banners.get(0) and banners.get(1).
            for (int i = 0; i < banners.size(); i++) {
                infos.add(new Info(banners.get(i).getTitle(), banners.get(i).getImage(), i));
            }
            // Indicators, delay and wheel are set before setData on every bind, so a recycled
            // banner is reconfigured each time.
            mBinding.banner.setIsIndicators(true);
            mBinding.banner.setIndicators(R.drawable.banner_selector_indicator, R.drawable.banner_unselector_indicator);
            mBinding.banner.setDelay(3000);
            mBinding.banner.setWheel(true);
            mBinding.banner.setData(infos, new CycleViewPager.ImageCycleViewListener() {
                @Override
                public void onImageClick(Info info, int position, View imageView) {
                    // position indexes the same filtered list the slides were built from. The list
                    // is local to this bind, so clicks always see the latest bind's banners.
                    String id = banners.get(position).getId();
                    if (TextUtils.isEmpty(id)) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("news_id", id);
                    // The target activity is named by its full class name string rather than a
                    // class reference.
                    ARouter.getInstance().jumpActivity("com.galsalor.lib_details.activity.DetailsMainActivity", bundle);
                }

                @Override
                public View getView(Info info) {
                    // A new ImageView is built per slide and cropped to fill it.
                    ImageView imageView = new ImageView(mContext);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageUtils.setBannerImage(mContext, info.getUrl(), imageView);
                    return imageView;
                }
            });
        }
    }

    /**
     * 报道条目
     */
    class ReportViewHolder extends BaseRecyclerViewHolder {
        private ItemDepthReportBinding mBinding;

        ReportViewHolder(ViewDataBinding binding) {
            super(binding);
            mBinding = (ItemDepthReportBinding) binding;
        }

        void initView(ItemBean item) {
            // Rows whose object is not a DepthReportBean keep whatever the recycled views showed
            // before.
            if (!(item.getObject() instanceof DepthReportBean)) {
                return;
            }
            DepthReportBean bean = (DepthReportBean) item.getObject();
            ImageUtils.setRoundCornerImage(mContext, bean.getImage(), mBinding.ivCover);
            mBinding.tvTitle.setText(bean.getTitle());
            mBinding.tvAbstract.setText(bean.getArticleAbstract());
            // The line is built from author and date. With author "A" and a null date it is "A |
            // ". With an empty author and date "D" it is "D".
            StringBuilder authorAndTime = new StringBuilder();
            if (!TextUtils.isEmpty(bean.getAuthor())) {
                authorAndTime.append(bean.getAuthor()).append(" | ");
            }
            authorAndTime.append(bean.getPublishedDate() == null ? "" : bean.getPublishedDate());
            mBinding.tvAuthorAndTime.setText(authorAndTime.toString());
        }
    }
}
