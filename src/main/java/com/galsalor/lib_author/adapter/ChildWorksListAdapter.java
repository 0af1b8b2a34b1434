/*
 * Renders an author's works list whose row layout depends on a key: "live", "vdo", "article" or
 * "recommended". Each ItemBean's item_type becomes the view type. Type 0 rows get the key's own
 * holder and layout, other types are built by the base adapter, and type -1 rows are bound as
 * empty-state rows. Both onCreateViewHolder and onInitView branch on the key, so the holder cast
 * in onInitView matches only if the key is the same at creation and at bind time. Each holder
 * casts ItemBean.getObject() to the bean class for its key.
 */
package com.galsalor.lib_author.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galsalor.lib_author.R;
import com.galsalor.lib_author.bean.ArticleWorkBean;
import com.galsalor.lib_author.bean.LiveWorksBean;
import com.galsalor.lib_author.bean.RecommendedWorkBean;
import com.galsalor.lib_author.bean.VdoWorksBean;
import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.utils.ImageUtils;
import com.galsalor.lib_common.utils.RelativeNumberFormatTool;
import com.galsalor.res_author.databinding.AuthorWorksItemLiveBinding;
import com.galsalor.res_author.databinding.ItemArticleBinding;
import com.galsalor.res_author.databinding.ItemRecommendBinding;
import com.galsalor.res_author.databinding.ItemVideoBinding;

public class ChildWorksListAdapter extends BaseRecyclerAdapter<ItemBean> {

    /**
     * Set this before the first layout pass; onInitView casts existing holders according to the
     * current key.
     */
    public void setKey(String key) {
        this.key = key;
    }

    private String key;

    public ChildWorksListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onInitView(BaseRecyclerViewHolder holder, ItemBean itemBean, final int position) {
        // Each key branch requires view type 0. A -1 row fails all four and reaches the empty-row
        // branch, and a row of any other type is not bound here.
        if ("live".equals(key) && getItemViewType(position) == 0) {
            ((LiveViewHolder) holder).init(itemBean);
        } else if ("vdo".equals(key) && getItemViewType(position) == 0) {
            ((VideoViewHolder) holder).init(itemBean);
        } else if ("article".equals(key) && getItemViewType(position) == 0) {
            ((ArticleViewHolder) holder).init(itemBean);
        } else if ("recommended".equals(key) && getItemViewType(position) == 0) {
            ((RecommendViewHolder) holder).init(itemBean);
        } else if (getItemViewType(position) == -1) {
            ((EmptyViewHolder) holder).initView(itemBean, position);
        }
    }


    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // ret stays null if the key is none of the four values, for example when setKey was never
        // called.
        BaseRecyclerViewHolder ret = null;
        if ("live".equals(key)) {
            if (viewType == 0) {
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.author_works_item_live, viewGroup, false);
                ret = new LiveViewHolder(binding);
            } else {
                // Non-zero view types, including -1, use the base adapter's holder.
                ret = super.onCreateViewHolder(viewGroup, viewType);
            }
        } else if ("vdo".equals(key)) {
            if (viewType == 0) {
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_video, viewGroup, false);
                ret = new VideoViewHolder(binding);
            } else {
                ret = super.onCreateViewHolder(viewGroup, viewType);
            }
        } else if ("article".equals(key)) {
            if (viewType == 0) {
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_article, viewGroup, false);
                ret = new ArticleViewHolder(binding);
            } else {
                ret = super.onCreateViewHolder(viewGroup, viewType);
            }

        } else if ("recommended".equals(key)) {
            if (viewType == 0) {
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_recommend, viewGroup, false);
                ret = new RecommendViewHolder(binding);
            } else {
                ret = super.onCreateViewHolder(viewGroup, viewType);
            }
        }
        return ret;

    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes straight from the data: item_type 0 selects the key's work holder,
        // and -1 selects the empty-row path in onInitView.
        return getItem(position).getItem_type();
    }

    class LiveViewHolder extends BaseRecyclerViewHolder {
        private AuthorWorksItemLiveBinding itemLiveBinding;

        public LiveViewHolder(ViewDataBinding binding) {
            super(binding);
            itemLiveBinding = (AuthorWorksItemLiveBinding) binding;
        }

        private void init(ItemBean itemBean) {
            // Returns early, without touching the views, when the item has no payload object.
            LiveWorksBean object = (LiveWorksBean) itemBean.getObject();
            if (object == null)
                return;
            // States "1", "2" and "3" each pick their own badge colour, label and icon. "1" shows
            // the audience amount, "2" shows the play amount, and "3" hides the count.
            if (object.getVideoState().equals("1")) {
                itemLiveBinding.llLiveing.setBackground(mContext.getResources().getDrawable(R.drawable.bg_corners_d6000f_8));
                itemLiveBinding.llLiveing.setVisibility(View.VISIBLE);
                // An audience amount of 120, for example, is shown as "120人观看".
                itemLiveBinding.tvWatchCount.setText(String.format("%s人观看", object.getAudienceAmount()));
                itemLiveBinding.tvWatchCount.setVisibility(View.VISIBLE);

                itemLiveBinding.tvStatus.setVisibility(View.VISIBLE);
                itemLiveBinding.tvStatus.setText("直播中");
                ImageUtils.setImage(mContext, R.mipmap.icon_liveing, itemLiveBinding.ivLiveing);
            } else if (object.getVideoState().equals("2")) {
                itemLiveBinding.llLiveing.setBackground(mContext.getResources().getDrawable(R.drawable.bg_corners_ed874f_8));
                itemLiveBinding.llLiveing.setVisibility(View.VISIBLE);
                itemLiveBinding.tvWatchCount.setText(String.format("%s人观看", object.getPlayAmount()));
                itemLiveBinding.tvWatchCount.setVisibility(View.VISIBLE);

                itemLiveBinding.tvStatus.setVisibility(View.VISIBLE);
                itemLiveBinding.tvStatus.setText("回放");
                ImageUtils.setImage(mContext, R.mipmap.icon_live_playback, itemLiveBinding.ivLiveing);
            } else if (object.getVideoState().equals("3")) {
                itemLiveBinding.llLiveing.setBackground(mContext.getResources().getDrawable(R.drawable.bg_corners_008489_8));
                itemLiveBinding.llLiveing.setVisibility(View.VISIBLE);
                itemLiveBinding.tvWatchCount.setVisibility(View.GONE);
                // This branch does not set tvStatus visibility, so the view keeps whatever
                // visibility the last bind of this holder gave it.
                itemLiveBinding.tvStatus.setText("预约");
                ImageUtils.setImage(mContext, R.mipmap.icon_live_order, itemLiveBinding.ivLiveing);
            }
            // Title and cover are set for every state, including states other than 1 to 3.
            itemLiveBinding.tvTitle.setText(object.getTitle());
            ImageUtils.setRoundCorner8Image(mContext, object.getCoverUrl(), itemLiveBinding.ivCover);

        }


    }


    class VideoViewHolder extends BaseRecyclerViewHolder {
        ItemVideoBinding binding;

        public VideoViewHolder(ViewDataBinding binding) {
            super(binding);
            this.binding = (ItemVideoBinding) binding;
        }

        private void init(ItemBean itemBean) {
            VdoWorksBean object = (VdoWorksBean) itemBean.getObject();
            binding.tvName.setText(object.getTitle());
            // A null duration shows 00:00 instead of empty text.
            binding.tvTime.setText((object.getDuration() == null ? "00:00" : object.getDuration()));
            // The play amount is formatted by RelativeNumberFormatTool in "PY" mode, then given
            // the play-count suffix.
            binding.tvWatchCount.setText(RelativeNumberFormatTool.relativeNumberFormat(object.getPlayAmount(), "PY") + " 次播放");
            ImageUtils.setRoundCorner8Image(mContext, object.getCoverUrl(), binding.ivCover);
        }

    }


    class ArticleViewHolder extends BaseRecyclerViewHolder {
        private ItemArticleBinding binding;

        public ArticleViewHolder(ViewDataBinding binding) {
            super(binding);
            this.binding = (ItemArticleBinding) binding;
        }

        private void init(ItemBean itemBean) {
            ArticleWorkBean object = (ArticleWorkBean) itemBean.getObject();
            ImageUtils.setRoundCornerImage(mContext, object.getImage(), binding.ivCover);
            binding.tvArticleTitle.setText(object.getTitle());
            // Builds "author | publishedDate": author A and date D give "A | D".
            // StringBuffer.append writes "null" for a null value.
            StringBuffer ret = new StringBuffer();
            ret.append(object.getAuthor())
                    .append(" | ").append(object.getPublishedDate());
            binding.authorAndTime.setText(ret.toString());
        }
    }


    class RecommendViewHolder extends BaseRecyclerViewHolder {
        ItemRecommendBinding binding;

        public RecommendViewHolder(ViewDataBinding binding) {
            super(binding);
            this.binding = (ItemRecommendBinding) binding;
        }

        private void init(ItemBean itemBean) {
            RecommendedWorkBean object = (RecommendedWorkBean) itemBean.getObject();
            if (object == null)
                return;
            binding.tvTitle.setText(object.getProductName());
            binding.tvNarrate.setText(object.getDescription());
            // State 0 shows the unity price as a struck-through reference price in the muted date
            // colour. Any other state shows it in the VIP colour.
            if (object.getUnityPriceState() == 0) {
                binding.tvRetailPrice.getPaint().setAntiAlias(true);
                // setFlags replaces the paint's whole flag set with strike-through plus
                // anti-alias.
                binding.tvRetailPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                binding.tvRetailPrice.setTextColor(mContext.getResources().getColor(R.color.color_author_work_article_date));
                binding.tvLable.setTextColor(mContext.getResources().getColor(R.color.color_author_work_article_date));
            } else {
                // Clearing the strike-through flag removes a strike-through left on a recycled view by an
                // earlier bind.
                binding.tvRetailPrice.getPaint().setFlags(binding.tvRetailPrice.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                binding.tvRetailPrice.setTextColor(mContext.getResources().getColor(R.color.color_author_work_recommended_vip_price));
                binding.tvLable.setTextColor(mContext.getResources().getColor(R.color.color_author_work_recommended_vip_price));
            }
            // The price view is hidden when unityPrice is null, so the fallback text on the next
            // line is only ever set on a hidden view.
            binding.tvRetailPrice.setVisibility(object.getUnityPrice() == null ? View.GONE : View.VISIBLE);
            binding.tvRetailPrice.setText(object.getUnityPrice() == null ? "\u00a50.0" : object.getUnityPrice());
            // Made visible first, because a recycled view may have been hidden by an earlier bind
            // whose priceType was neither 1 nor 2.
            binding.llType.setVisibility(View.VISIBLE);
            // priceType 1 shows the special-price mark with the staff price in tvVouchers.
            // priceType 2 shows the mark with the voucher price in tvVipPrice.
            if (object.getPriceType() == 1) {
                binding.tvPriceType.setText(object.getSpecialPriceMark());
                binding.tvVouchers.setText(object.getStaffPrice());
            } else if (object.getPriceType() == 2) {
                // TextUtils.isEmpty treats both null and "" as empty, so either one falls back to
                // the fixed label.
                String type = TextUtils.isEmpty(object.getSpecialPriceMark()) ? "\u4ee3\u91d1\u52b5\u53ef\u518d\u7701" : object.getSpecialPriceMark();
                binding.tvPriceType.setText(type);//类型
                binding.tvVipPrice.setText(object.getVoucherPrice());
            } else {
                binding.llType.setVisibility(View.GONE);
            }
            // The cover is loaded on every bind, even when the price-type block is hidden.
            ImageUtils.setRoundCornerImage(mContext, object.getProductImg(), binding.ivCover);

        }
    }

}
