/*
 * Binds a mixed list of search results in a RecyclerView. Each ItemBean carries an item type, and
 * getItemViewType, onCreateViewHolder and onInitView all use that same value to pick the layout
 * and the holder. Articles, images and videos each have a section title row and a "more" row.
 * Article and video rows share one layout but read different result beans. Image rows form a
 * three-column grid whose margins depend on their distance from the first image bound, kept in the
 * shared startImagePosition field. Unlisted types fall back to the base adapter's holder.
 */
package com.galsalor.lib_search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.constants.AppConstants;
import com.galsalor.lib_common.utils.DensityUtil;
import com.galsalor.lib_common.utils.ImageUtils;
import com.galsalor.lib_search.R;
import com.galsalor.lib_search.adapter.viewholder.ItemSearchViewHolder;
import com.galsalor.lib_search.bean.ArticleSearchBean;
import com.galsalor.lib_search.bean.ImageSearchBean;
import com.galsalor.lib_search.bean.VideoArtcleSearchBean;
import com.galsalor.lib_search.bean.VideoSearchBean;
import com.galsalor.lib_search.bean.VideoSearchResult;
import com.galsalor.res_search.databinding.ItemSearchEmptyBinding;
import com.galsalor.res_search.databinding.ItemSearchImageBinding;
import com.galsalor.res_search.databinding.ItemSearchInformationBinding;
import com.galsalor.res_search.databinding.ItemSearchMoreBinding;
import com.galsalor.res_search.databinding.ItemSearchResultTypeBinding;

public class SearchResultAfterAdapter
        extends BaseRecyclerAdapter<ItemBean> {
    /**
     * Position of the first image row bound, or -1 until one is. Every image holder measures its
     * grid column from it, and nothing here resets it.
     */
    private int startImagePosition = -1;

    public SearchResultAfterAdapter(Context context) {
        super(context);
    }

    @Override
    public void onInitView(BaseRecyclerViewHolder holder,
            ItemBean bean,
            int position) {

        // Each branch casts the holder to the class onCreateViewHolder builds for the same type. A
        // type added there needs a matching branch here, or the cast throws.
        if (getItemViewType(position) == AppConstants.SEARCH_INFORMATION_TITLE
                || getItemViewType(position) == AppConstants.SEARCH_IAGME_TITLE
                || getItemViewType(position) == AppConstants.SEARCH_VIDEO_TITLE) {
            ((TypeTitleViewHolder) holder).init(position);
        } else if (getItemViewType(position) == AppConstants.SEARCH_INFORMATION) {
            ((ArticleViewHolder) holder).init(bean, position);
        } else if (getItemViewType(position) == AppConstants.SEARCH_VIDEO) {
            ((VideoViewHolder) holder).init(bean, position);
        } else if (getItemViewType(position) == AppConstants.SEARCH_INFORMATION_MORE
                || getItemViewType(position) == AppConstants.SEARCH_IAGME_MORE
                || getItemViewType(position) == AppConstants.SEARCH_VIDEO_MORE) {
            ((TypeMoreViewHolder) holder).init(position);
        } else if (getItemViewType(position) == AppConstants.SEARCH_IAGME) {
            ((ImageViewHolder) holder).init(bean, position);
        } else if (getItemViewType(position) == AppConstants.EMPTY_TYPE) {
            ((ItemSearchViewHolder) holder).init(mContext, bean, position);
        }
    }

    /**
     * 根据布局类型抽象创建 viewholder
     */
    @Override
    public @NonNull
    BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
            int viewType) {
        // viewType is the item's own type from getItemViewType. Types that share a case also share
        // a layout and a holder class.
        switch (viewType) {
            case AppConstants.EMPTY_TYPE:
                ItemSearchEmptyBinding itemSearchEmptyBinding =
                        DataBindingUtil.inflate(
                                LayoutInflater.from(mContext),
                                R.layout.item_search_empty,
                                parent,
                                false);
                return new ItemSearchViewHolder(itemSearchEmptyBinding);
            case 0:
                return null;
            case AppConstants.SEARCH_INFORMATION:
                ItemSearchInformationBinding itemSearchInformationBinding1 =
                        DataBindingUtil.inflate(
                                LayoutInflater.from(mContext),
                                R.layout.item_search_information,
                                parent,
                                false);
                return new ArticleViewHolder(itemSearchInformationBinding1);
            case AppConstants.SEARCH_VIDEO:
                // Video rows reuse the article row layout; only their holder reads a different
                // bean.
                ItemSearchInformationBinding itemSearchInformationBinding =
                        DataBindingUtil.inflate(
                                LayoutInflater.from(mContext),
                                R.layout.item_search_information,
                                parent,
                                false);
                return new VideoViewHolder(itemSearchInformationBinding);
            case AppConstants.SEARCH_IAGME:
                ItemSearchImageBinding itemSearchImageBinding =
                        DataBindingUtil.inflate(
                                LayoutInflater.from(mContext),
                                R.layout.item_search_image,
                                parent,
                                false);
                return new ImageViewHolder(itemSearchImageBinding);
            case AppConstants.SEARCH_INFORMATION_TITLE:
            case AppConstants.SEARCH_IAGME_TITLE:
            case AppConstants.SEARCH_VIDEO_TITLE:
                ItemSearchResultTypeBinding itemSearchResultTypeBinding =
                        DataBindingUtil.inflate(
                                LayoutInflater.from(mContext),
                                R.layout.item_search_result_type,
                                parent,
                                false);
                return new TypeTitleViewHolder(itemSearchResultTypeBinding);
            case AppConstants.SEARCH_INFORMATION_MORE:
            case AppConstants.SEARCH_IAGME_MORE:
            case AppConstants.SEARCH_VIDEO_MORE:
                ItemSearchMoreBinding itemSearchMoreBinding =
                        DataBindingUtil.inflate(
                                LayoutInflater.from(mContext),
                                R.layout.item_search_more,
                                parent,
                                false);
                return new TypeMoreViewHolder(itemSearchMoreBinding);
            default:
                // Any type not listed is created by BaseRecyclerAdapter.
                return super.onCreateViewHolder(parent, viewType);
        }

    }


    class TypeTitleViewHolder
            extends BaseRecyclerViewHolder {
        ItemSearchResultTypeBinding mBinding;

        public TypeTitleViewHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding);
            this.mBinding = (ItemSearchResultTypeBinding) viewDataBinding;
        }

        private void init(int position) {
            // Title items must carry a CharSequence object as the keyword, or this cast throws
            // ClassCastException.
            mBinding.tvKeyword.setText((CharSequence) getItem(position).getObject());
            // A per-section label follows the keyword; for example, a video title row shows "-视频".
            switch (getItem(position).getItem_type()) {
                case AppConstants.SEARCH_INFORMATION_TITLE:
                    mBinding.tvTypeName.setText("-资讯");
                    break;
                case AppConstants.SEARCH_IAGME_TITLE:
                    mBinding.tvTypeName.setText("-图片");
                    break;
                case AppConstants.SEARCH_VIDEO_TITLE:
                    mBinding.tvTypeName.setText("-视频");
                    break;
            }
        }
    }

    class TypeMoreViewHolder
            extends BaseRecyclerViewHolder {
        ItemSearchMoreBinding mBinding;

        public TypeMoreViewHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding);
            mBinding = (ItemSearchMoreBinding) viewDataBinding;
        }

        private void init(int position) {
            // Set on each bind, replacing the listener from the holder's previous position, so the
            // captured position matches the current row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, SearchResultAfterAdapter.class);
                    if (getItem(position).getItem_type() != AppConstants.SEARCH_INFORMATION_MORE) {

                    }
                    MethodInfo.onClickEventEnd();
                }
            });
        }


    }

    class VideoViewHolder
            extends BaseRecyclerViewHolder {
        ItemSearchInformationBinding mBinding;

        public VideoViewHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding);
            mBinding = (ItemSearchInformationBinding) viewDataBinding;
        }

        private void init(ItemBean bean, int position) {
            VideoSearchResult videoSearchResult = null;
            // Anything other than a VideoSearchResult, null included, makes init return without
            // touching the views.
            if (bean.getObject() instanceof VideoSearchResult) {
                videoSearchResult = (VideoSearchResult) bean.getObject();
            }
            if (videoSearchResult == null) {
                return;
            }

            // showType "1" reads the article-video bean and "2" the short-video bean, and any
            // other value sets nothing. Calling "1".equals keeps a null showType from throwing.
            if ("1".equals(videoSearchResult
                    .getShowType())) {
                //视频文章
                VideoArtcleSearchBean obj = videoSearchResult.getArticleVideoObj();
                if (obj == null) {
                    return;
                }
                ImageUtils.setRoundCornerImage(mContext, obj.getCoverUrl(), mBinding.ivCover);
                mBinding.tvArticleTitle.setText(obj.getVodTitle());
                // The meta line reads "author | date". A null part shows as the text "null", as
                // StringBuffer.append does for null.
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(obj.getAuthor());
                stringBuffer.append(" | ");
                stringBuffer.append(obj.getPublishedDate());
                mBinding.authorAndTime.setText(stringBuffer.toString());
            } else if ("2".equals(videoSearchResult
                    .getShowType())) {
                //短视频
                VideoSearchBean videoSearchBean = videoSearchResult.getShortVideoObj();
                if (videoSearchBean == null) {
                    return;
                }
                ImageUtils.setRoundCornerImage(mContext,
                        videoSearchBean.getCoverUrl(),
                        mBinding.ivCover);
                mBinding.tvArticleTitle.setText(videoSearchBean.getTitleName());
                StringBuffer stringBuffer = new StringBuffer();
                // Short videos show the nick name where article videos show the author.
                stringBuffer.append(videoSearchBean.getNickName());
                stringBuffer.append(" | ");
                stringBuffer.append(videoSearchBean.getPublishedDate());
                mBinding.authorAndTime.setText(stringBuffer.toString());
            }
        }
    }

    class ArticleViewHolder
            extends BaseRecyclerViewHolder {
        ItemSearchInformationBinding mBinding;

        public ArticleViewHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding);
            mBinding = (ItemSearchInformationBinding) viewDataBinding;
        }

        private void init(ItemBean bean, int position) {
            ArticleSearchBean obj = null;
            // Same guard as the video holder: a missing or foreign object leaves the row
            // untouched.
            if (bean.getObject() instanceof ArticleSearchBean) {
                obj = (ArticleSearchBean) bean.getObject();
            }

            if (obj == null) {
                return;
            }

            ImageUtils.setRoundCornerImage(mContext, obj.getImage(), mBinding.ivCover);
            mBinding.tvArticleTitle.setText(obj.getTitle());
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(obj.getAuthor());
            stringBuffer.append(" | ");
            stringBuffer.append(obj.getPublishedDate());
            mBinding.authorAndTime.setText(stringBuffer.toString());
        }
    }

    /**
     * 图片
     */
    class ImageViewHolder
            extends BaseRecyclerViewHolder {
        ItemSearchImageBinding mBinding;

        public ImageViewHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding);
            mBinding = (ItemSearchImageBinding) viewDataBinding;
        }

        private void init(ItemBean bean, int position) {
            // Only the first image bound sets the anchor; later binds, including rebinds of that
            // same row, leave it unchanged.
            if (startImagePosition == -1) {
                startImagePosition = position;
            }
            ImageSearchBean imageSearchBean = null;
            if (bean.getObject() instanceof ImageSearchBean) {
                imageSearchBean = (ImageSearchBean) bean.getObject();
            }

            if (imageSearchBean == null) {
                // A missing bean still calls the loader, with an empty URL, so the cover is reset
                // rather than left showing a recycled image.
                ImageUtils.setRoundCornerImage(mContext, "", mBinding.ivCover);
            } else {
                ImageUtils.setRoundCornerImage(mContext,
                        String.valueOf(imageSearchBean.getImgUrl()),
                        mBinding.ivCover);
            }

            // The cast requires ivCover's parent in item_search_image to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams =
                    (LinearLayout.LayoutParams) mBinding.ivCover.getLayoutParams();
            // Column = (position - startImagePosition) % 3. With the anchor at 5, position 5 is
            // column 0 (left 15dp), 6 is column 1 (left 10dp) and 7 is column 2 (left 10dp, right
            // 15dp), all with a 15dp top margin. A position before the anchor gives a negative
            // remainder that matches no branch, so the margins keep their previous values.
            if ((position - startImagePosition) % 3 == 0) {
                layoutParams.leftMargin = DensityUtil.dip2px(mContext, 15);
                // rightMargin is reset to 0 because a recycled holder may still carry column 2's
                // right margin.
                layoutParams.rightMargin = 0;
                layoutParams.topMargin = DensityUtil.dip2px(mContext, 15);
            } else if ((position - startImagePosition) % 3 == 1) {
                layoutParams.leftMargin = DensityUtil.dip2px(mContext, 10);
                layoutParams.rightMargin = 0;
                layoutParams.topMargin = DensityUtil.dip2px(mContext, 15);
            } else if ((position - startImagePosition) % 3 == 2) {
                layoutParams.leftMargin = DensityUtil.dip2px(mContext, 10);
                layoutParams.topMargin = DensityUtil.dip2px(mContext, 15);
                layoutParams.rightMargin = DensityUtil.dip2px(mContext, 15);
            }
            // Setting the params back requests a new layout, so the changed margins take effect.
            mBinding.ivCover.setLayoutParams(layoutParams);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each ItemBean's item_type drives both holder creation and binding, so it must be set
        // before the item is shown.
        return getItem(position).getItem_type();
    }
}
