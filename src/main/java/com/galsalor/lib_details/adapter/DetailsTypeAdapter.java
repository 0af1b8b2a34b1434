package com.galsalor.lib_details.adapter;

import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.adapter.view_holder.DetailsVideoViewHolder;
import com.galsalor.lib_common.databinding.ItemDetailsVideoBinding;
import com.galsalor.lib_common.utils.AudioRecordPlayerUtil;
import com.galsalor.lib_common.utils.DateFormatUtils;
import com.galsalor.lib_common.utils.ImageUtils;
import com.galsalor.lib_common.utils.ItemUtil;
import com.galsalor.lib_common.utils.RelativeNumberFormatTool;
import com.galsalor.lib_common.utils.font.FontSizeUtils;
import com.galsalor.lib_details.R;
import com.galsalor.lib_details.adapter.view_holder.DatailsRecommendedViewHolder;
import com.galsalor.lib_details.adapter.view_holder.DetailsArticleViewHolder;
import com.galsalor.lib_details.adapter.view_holder.DetailsImageViewHolder;
import com.galsalor.lib_details.bean.DetailsBean;
import com.galsalor.lib_details.bean.DetailsCommentBean;
import com.galsalor.lib_details.bean.DetailsCommentReferBean;
import com.galsalor.lib_details.bean.DetailsNewsletterBean;
import com.galsalor.lib_details.bean.DetailsRecommendedBean;
import com.galsalor.lib_details.bean.PostCommentBean;
import com.galsalor.lib_details.view_model.DetailsMainActivityViewModel;
import com.galsalor.res_details.databinding.ItemDetailsAdvertisementBinding;
import com.galsalor.res_details.databinding.ItemDetailsArticleBinding;
import com.galsalor.res_details.databinding.ItemDetailsAuthorBinding;
import com.galsalor.res_details.databinding.ItemDetailsCommentBinding;
import com.galsalor.res_details.databinding.ItemDetailsCommentTitleBinding;
import com.galsalor.res_details.databinding.ItemDetailsCopyrightBinding;
import com.galsalor.res_details.databinding.ItemDetailsGoodRecommendedBinding;
import com.galsalor.res_details.databinding.ItemDetailsHeadBinding;
import com.galsalor.res_details.databinding.ItemDetailsNotSubscribedBinding;
import com.galsalor.res_details.databinding.ItemDetailsRecommendedBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Row type codes must match in onCreateViewHolder and onInitView. A code inflated with one holder
 * class is cast to that same class when bound, so a new row type needs a case in both places, or
 * binding throws ClassCastException.
 */
public class DetailsTypeAdapter extends BaseRecyclerAdapter<ItemBean> {

    /**
     * Obtained from the activity-scoped ViewModelProvider, so it is the same instance that other
     * components of this activity get for DetailsMainActivityViewModel. The holders use it to
     * drive audio, publish reply targets and request more replies.
     */
    DetailsMainActivityViewModel viewModel;
    private FragmentActivity activity;

    /**
     * Stays null until the setter is called; the headline holder forwards it to the view model on
     * each bind.
     */
    private AudioRecordPlayerUtil.OnRerocdAndPlayTimeChange onRerocdAndPlayTimeChange;

    /**
     * Takes effect the next time the headline row binds, because the value is only read inside
     * DetailsHeadViewHolder.initView. Call it before the list is shown if the first bind should
     * already carry the listener.
     */
    public void setOnRerocdAndPlayTimeChange(AudioRecordPlayerUtil.OnRerocdAndPlayTimeChange onRerocdAndPlayTimeChange) {
        this.onRerocdAndPlayTimeChange = onRerocdAndPlayTimeChange;
    }

    public DetailsTypeAdapter(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
        // With the activity as owner, the provider returns the existing view model for that
        // activity if one exists, so this adapter shares state with the activity instead of
        // creating its own.
        viewModel = new ViewModelProvider(activity).get(DetailsMainActivityViewModel.class);
    }

    @Override
    public void onInitView(BaseRecyclerViewHolder mRecyclerViewHolder, ItemBean itemBean, int position) {

        // Branches on the same item_type codes as onCreateViewHolder. Codes 11, 13 and 18 have no
        // branch here, so those rows show only their inflated layout and get no per-item binding
        // from this method.
        if (getItemViewType(position) == 0) {
            DetailsHeadViewHolder detailsHeadViewHolder = (DetailsHeadViewHolder) mRecyclerViewHolder;
            detailsHeadViewHolder.initView(itemBean, position);
        } else if (getItemViewType(position) == 3) {
            DetailsArticleViewHolder detailsArticleViewHolder = (DetailsArticleViewHolder) mRecyclerViewHolder;

            detailsArticleViewHolder.init(mContext, itemBean, position);
        } else if (getItemViewType(position) == 4) {
            DetailsAuthorViewHolder detailsAuthorViewHolder = (DetailsAuthorViewHolder) mRecyclerViewHolder;
            detailsAuthorViewHolder.initView(itemBean);
        } else if (getItemViewType(position) == 5) {
            DetailsAdvertisementViewHolder detailsAdvertisementViewHolder = (DetailsAdvertisementViewHolder) mRecyclerViewHolder;
            detailsAdvertisementViewHolder.initView(itemBean);
        } else if (getItemViewType(position) == 6 || getItemViewType(position) == 8 || getItemViewType(position) == 19) {
            DetailsTitleViewHolder detailsTitleViewHolder = (DetailsTitleViewHolder) mRecyclerViewHolder;
            detailsTitleViewHolder.initView(position);
        } else if (getItemViewType(position) == 9) {
            DetailsRecommendedViewHolder detailsRecommendedViewHolder = (DetailsRecommendedViewHolder) mRecyclerViewHolder;
            detailsRecommendedViewHolder.initView(itemBean);
        } else if (getItemViewType(position) == 10) {
            DetailsCopyrightViewHolder detailsCopyrightViewHolder = (DetailsCopyrightViewHolder) mRecyclerViewHolder;
            detailsCopyrightViewHolder.initView(itemBean);
        } else if (getItemViewType(position) == 7) {
            DetailsCommentViewHolder detailsCommentViewHolder = (DetailsCommentViewHolder) mRecyclerViewHolder;
            detailsCommentViewHolder.initView(itemBean, position);
        } else if (getItemViewType(position) == 2) {
            // Codes 2 and 17 inflate the same video layout but are bound by different holder
            // classes, both given the activity rather than mContext.
            DetailsVideoViewHolder commonDetailsVideoViewHolder = (DetailsVideoViewHolder) mRecyclerViewHolder;
            commonDetailsVideoViewHolder.init(activity, itemBean, position);
        } else if (getItemViewType(position) == 17) {
            DetailsImageViewHolder detailsImageViewHolder = (DetailsImageViewHolder) mRecyclerViewHolder;
            detailsImageViewHolder.init(activity, itemBean, position);
        } else if (getItemViewType(position) == 20) {
            DatailsRecommendedViewHolder datailsRecommendedViewHolder = (DatailsRecommendedViewHolder) mRecyclerViewHolder;
            datailsRecommendedViewHolder.init(mContext, itemBean, position);
        }
    }

    /**
     * 标题
     */
    class DetailsHeadViewHolder extends BaseRecyclerViewHolder {
        ItemDetailsHeadBinding mBinding;

        public DetailsHeadViewHolder(ViewDataBinding binding) {
            super(binding);
            mBinding = (ItemDetailsHeadBinding) binding;
        }

        /**
         * Binds the top block of either an article (DetailsBean) or a newsletter
         * (DetailsNewsletterBean). If the object is neither, only the font sizes, audio listener
         * and click handler change, and the texts keep whatever a previous binding left in this
         * recycled view.
         */
        public void initView(ItemBean itemBean, int position) {

            switch (FontSizeUtils.getFontSize()) {
                case 0:
                    //小字体
                    mBinding.tvTitle.setTextSize(20);
                    mBinding.tvAuthorAddDate.setTextSize(10);
                    mBinding.tvAbstract.setTextSize(12);
                    break;
                case 1:
                    //小字体
                    mBinding.tvTitle.setTextSize(22);
                    mBinding.tvAuthorAddDate.setTextSize(12);
                    mBinding.tvAbstract.setTextSize(14);
                    break;
                case 2:
                    //中字体
                    mBinding.tvTitle.setTextSize(24);
                    mBinding.tvAuthorAddDate.setTextSize(14);
                    mBinding.tvAbstract.setTextSize(16);
                    break;
                case 3:
                    //大字体
                    mBinding.tvTitle.setTextSize(26);
                    mBinding.tvAuthorAddDate.setTextSize(16);
                    mBinding.tvAbstract.setTextSize(18);

                    break;
            }
            DetailsBean data = null;
            if (itemBean.getObject() instanceof DetailsBean) {

                data = (DetailsBean) itemBean.getObject();
                if (data == null) {
                    itemView.setVisibility(View.GONE);
                    return;
                }

                // Holders are recycled, so a view hidden by an earlier binding must be shown again
                // here.
                if (itemView.getVisibility() == View.GONE) {
                    itemView.setVisibility(View.VISIBLE);
                }

                //设置标题
                if (TextUtils.isEmpty(data.getTitle())) {
                    mBinding.tvTitle.setVisibility(View.GONE);
                } else {
                    mBinding.tvTitle.setVisibility(View.VISIBLE);
                    mBinding.tvTitle.setText(data.getTitle());
                }
                //设置作者和发布日期
                StringBuffer stringBuffer = new StringBuffer();
                if (null != data.getOriginalType() && data.getOriginalType().equals("1")) {
                    stringBuffer.append("经观原创  ");
                }

                //添加分类
                if (!TextUtils.isEmpty(data.getClassification())) {
                    stringBuffer.append(data.getClassification());
                    stringBuffer.append(" | ");
                }

                if (!TextUtils.isEmpty(data.getAuthor())) {
                    stringBuffer.append(data.getAuthor());
                    stringBuffer.append("  ");
                }

                if (!TextUtils.isEmpty(data.getReleaseTime())) {
                    stringBuffer.append(data.getReleaseTime());
                }


                SpannableStringBuilder builder = new SpannableStringBuilder(stringBuffer.toString());
                // The span covers indices 0 to 4, exactly the four marker characters and not the
                // two spaces after them. This lines up only because the marker is appended first
                // and the same originalType test is repeated here.
                ForegroundColorSpan originalSpan = new ForegroundColorSpan(Color.parseColor("#FFD6000F"));
                if (null != data.getOriginalType() && data.getOriginalType().equals("1")) {
                    builder.setSpan(originalSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }

                mBinding.tvAuthorAddDate.setText(builder);

                //设置摘要
                if (TextUtils.isEmpty(data.getAbstractX())) {
                    mBinding.rlAbstract.setVisibility(View.GONE);

                } else {
                    mBinding.rlAbstract.setVisibility(View.VISIBLE);
                    // The abstract is treated as HTML, so tags in it are rendered as formatting
                    // rather than shown as text.
                    mBinding.tvAbstract.setText(Html.fromHtml(data.getAbstractX()));
                }
            } else if (itemBean.getObject() instanceof DetailsNewsletterBean) {
                //设置标题
                DetailsNewsletterBean newsletterBean = ((DetailsNewsletterBean) itemBean.getObject());
                if (TextUtils.isEmpty(newsletterBean.getTitle())) {
                    mBinding.tvTitle.setVisibility(View.GONE);
                } else {
                    mBinding.tvTitle.setVisibility(View.VISIBLE);
                    mBinding.tvTitle.setText(newsletterBean.getTitle());
                }

                //设置作者和发布日期
                StringBuffer stringBuffer = new StringBuffer();
                if (!TextUtils.isEmpty(newsletterBean.getAuthorName())) {
                    stringBuffer.append(newsletterBean.getAuthorName());
                    stringBuffer.append("  ");
                }

                if (!TextUtils.isEmpty(newsletterBean.getOpeTime())) {
                    stringBuffer.append(newsletterBean.getOpeTime());
                }
                mBinding.tvAuthorAddDate.setText(stringBuffer.toString());

            }

            // The listener is handed to the view model again on each bind, so a listener set after
            // the first bind still reaches it.
            if (null != onRerocdAndPlayTimeChange) {
                viewModel.setOnPlayTimeChange(onRerocdAndPlayTimeChange);
            }


            // A fresh listener replaces the old one on each bind. When the view model reports
            // RECORD_OR_PLAY_NO, the audio source is loaded first and then played. In any other
            // status, only startPlayer is called, and its effect in that status is left to the
            // view model.
            mBinding.ivRead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (viewModel.getAudioStatus() == AudioRecordPlayerUtil.RECORD_OR_PLAY_NO) {
                        viewModel.initAudio("https://media.example/sound/2021/1116/511524.mp3");
                        viewModel.startPlayer();
                    } else {
                        viewModel.startPlayer();
                    }
                }
            });


        }
    }

    /**
     * 作者信息
     */
    class DetailsAuthorViewHolder extends BaseRecyclerViewHolder {
        ItemDetailsAuthorBinding mBinding;

        public DetailsAuthorViewHolder(ViewDataBinding binding) {
            super(binding);
            mBinding = (ItemDetailsAuthorBinding) binding;
        }

        /**
         * Hides the row when the object is not a DetailsBean; a null author object leaves the
         * three texts as a previous binding set them.
         */
        private void initView(ItemBean itemBean) {

            DetailsBean data = null;
            if (itemBean.getObject() instanceof DetailsBean) {
                data = (DetailsBean) itemBean.getObject();
            }

            if (data == null) {
                itemView.setVisibility(View.GONE);
                return;
            }

            if (itemView.getVisibility() == View.GONE) {
                itemView.setVisibility(View.VISIBLE);
            }
            String authorUrl = "";
            DetailsBean.AuthorObjectBean authorBean = data.getAuthorObject();
            if (null != authorBean) {
                mBinding.tvAuthorName.setText(authorBean.getName());
                mBinding.tvDepartment.setText(authorBean.getUnit());
                mBinding.tvDescribe.setText(authorBean.getIntroduce());
                authorUrl = authorBean.getImage();
            }
            // Runs on every shown bind, with the author image when there is an author object,
            // otherwise with the initial value of authorUrl.
            ImageUtils.setHeadImage(mContext, authorUrl, mBinding.ivHeader);
        }
    }

    /**
     * 广告位
     */
    class DetailsAdvertisementViewHolder extends BaseRecyclerViewHolder {
        ItemDetailsAdvertisementBinding mBinding;

        public DetailsAdvertisementViewHolder(ViewDataBinding binding) {
            super(binding);
            mBinding = (ItemDetailsAdvertisementBinding) binding;
        }

        /**
         * The item is not read; the image call runs with the same fixed argument on every bind.
         */
        private void initView(ItemBean itemBean) {
            ImageUtils.setImage(mContext, "", mBinding.ivAdvertisement);
        }
    }


    /**
     * 标题
     */
    class DetailsTitleViewHolder extends BaseRecyclerViewHolder {
        ItemDetailsCommentTitleBinding mBinding;

        public DetailsTitleViewHolder(ViewDataBinding binding) {
            super(binding);
            mBinding = (ItemDetailsCommentTitleBinding) binding;
        }

        /**
         * 初始化
         */
        private void initView(int position) {
            // Code 6 shows a fixed label. Codes 8 and 19 expect the item object to be a String,
            // and any other type throws ClassCastException. A null object shows the text "null"
            // for code 8, because String.valueOf is applied, and empty text for code 19.
            if (DetailsTypeAdapter.this.getItemViewType(position) == 6) {
                mBinding.tvName.setText("评论区");
            } else if (DetailsTypeAdapter.this.getItemViewType(position) == 8) {
                String typeName = (String) getItem(position).getObject();
                mBinding.tvName.setText(String.valueOf(typeName));
            } else {
                mBinding.tvName.setText(((String) getItem(position).getObject()));
            }

        }
    }

    /**
     * 推荐
     */
    class DetailsRecommendedViewHolder extends BaseRecyclerViewHolder {
        ItemDetailsRecommendedBinding mBinding;

        public DetailsRecommendedViewHolder(ViewDataBinding binding) {
            super(binding);
            mBinding = (ItemDetailsRecommendedBinding) binding;
        }

        /**
         * Returns without touching the views when the object is not a DetailsRecommendedBean, so a
         * recycled row keeps its earlier title and image.
         */
        private void initView(ItemBean itemBean) {
            if (!(itemBean.getObject() instanceof DetailsRecommendedBean)) {
                return;
            }
            DetailsRecommendedBean recommendedBean = (DetailsRecommendedBean) itemBean.getObject();
            mBinding.tvRecommendedTitle.setText(recommendedBean.getTitle());
            ImageUtils.setRoundCornerImage(mContext, recommendedBean.getImage(), mBinding.ivHeader);
        }
    }

    /**
     * 版权信息
     */
    class DetailsCopyrightViewHolder extends BaseRecyclerViewHolder {
        ItemDetailsCopyrightBinding mBinding;

        public DetailsCopyrightViewHolder(ViewDataBinding binding) {
            super(binding);
            mBinding = (ItemDetailsCopyrightBinding) binding;
        }

        private void initView(ItemBean itemBean) {
            if (itemBean.getObject() instanceof DetailsBean) {
                DetailsBean detailsBean = (DetailsBean) itemBean.getObject();
                mBinding.tvCopyright.setText(detailsBean.getMsg());
            }

        }
    }


    class DetailsCommentViewHolder extends BaseRecyclerViewHolder {
        ItemDetailsCommentBinding mBinding;

        /**
         * Holds the comment bound most recently. The click listeners read this field when clicked,
         * so they act on whichever comment the holder shows at that moment. If the item object is
         * not a DetailsCommentBean, the previous value is kept.
         */
        DetailsCommentBean commentBean = null;
        /**
         * A new reply adapter is created on every bind that has replies, so reply rows are rebuilt
         * from the bean each time rather than carried over.
         */
        private DetailsCommentReperAdapter mCommonDetailsCommentReperAdapter;
        public DetailsCommentViewHolder(ViewDataBinding binding) {
            super(binding);
            mBinding = (ItemDetailsCommentBinding) binding;
        }

        /**
         * 初始化
         */
        private void initView(ItemBean itemBean, int position) {
            if (itemBean.getObject() instanceof DetailsCommentBean) {
                commentBean = (DetailsCommentBean) itemBean.getObject();
            }

            ImageUtils.setHeadImage(mContext, "", mBinding.ivHeader);
            mBinding.tvName.setText(String.valueOf(commentBean.getNickName()));
            mBinding.tvContent.setText(String.valueOf(commentBean.getContent()));
            // Published time must match the "yyyy-MM-dd HH:mm:ss" pattern. It is parsed to epoch
            // milliseconds and passed on as a decimal string. On ParseException, the date text
            // keeps its earlier value. The formatter is local to this call.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Long date = simpleDateFormat.parse(commentBean.getPublishedTime()).getTime();
                mBinding.tvData.setText(DateFormatUtils.getTimeStatus(date + ""));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The selected state mirrors praiseState 1, so the view's selector can show the liked
            // look.
            mBinding.tvLikeCount.setText(RelativeNumberFormatTool.relativeNumberFormat(commentBean.getPraiseAmount(), "PY"));
            mBinding.tvLikeCount.setSelected(commentBean.getPraiseState() == 1);
            mBinding.tvComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Publishes the comment, its adapter position as captured at bind time, and 0
                    // through the view model's LiveData with setValue. This works here because
                    // click callbacks run on the main thread.
                    PostCommentBean postCommentBean = new PostCommentBean(commentBean, position, 0);
                    viewModel.getCommentBean().setValue(postCommentBean);
                }
            });
            // Toggles the like only in the bean and the view, with no call to the view model. For
            // example, amount 5 with state 0 becomes state 1 and 6, and the next click returns it
            // to state 0 and 5. Any state other than 0 counts as liked and is decremented.
            mBinding.tvLikeCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int likeCount;
                    if (commentBean.getPraiseState() == 0) {
                        commentBean.setPraiseState(1);
                        likeCount = commentBean.getPraiseAmount() + 1;
                    } else {
                        likeCount = commentBean.getPraiseAmount() - 1;
                        commentBean.setPraiseState(0);
                    }
                    commentBean.setPraiseAmount(likeCount);
                    mBinding.tvLikeCount.setText(RelativeNumberFormatTool.relativeNumberFormat(commentBean.getPraiseAmount(), "PY"));
                    mBinding.tvLikeCount.setSelected(commentBean.getPraiseState() == 1);

                }
            });


            // Hides the reply list for a null or empty reply list.
            if (commentBean.getSonComments() == null || commentBean.getSonComments().size() == 0) {
                mBinding.rvCommentRefer.setVisibility(View.GONE);
            } else {
                mBinding.rvCommentRefer.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                mBinding.rvCommentRefer.setLayoutManager(linearLayoutManager);
                mCommonDetailsCommentReperAdapter = new DetailsCommentReperAdapter(activity);
                mCommonDetailsCommentReperAdapter.setmPosition(position);
                mBinding.rvCommentRefer.setAdapter(mCommonDetailsCommentReperAdapter);
                List<DetailsCommentReferBean> commentReferList;
                // 首次展示时最多显示两条回复
                if (commentBean.getPageNum() == -1 && commentBean.getSonComments().size() > 2) {

                    commentReferList = commentBean.getSonComments().subList(0, 2);
                } else {
                    commentReferList = commentBean.getSonComments();
                }

                for (int cr = 0; cr < commentReferList.size(); cr++) {
                    ItemBean itemBeanData = new ItemBean();
                    // Each reply becomes a type-16 row in the nested adapter.
                    itemBeanData.setItem_type(16);
                    itemBeanData.setObject(commentReferList.get(cr));
                    mCommonDetailsCommentReperAdapter.add(itemBeanData);
                }
                // 还有更多回复时追加"更多"项
                if (commentBean.getPageNum() == -1 && commentBean.getSonComments().size() > 2) {
                    mCommonDetailsCommentReperAdapter.add(new ItemBean(15));
                } else {
                    if (commentBean.getSonComments().size() == (commentBean.getPageNum() + 1) * 10) {
                        mCommonDetailsCommentReperAdapter.add(new ItemBean(15));
                    }
                }
                mCommonDetailsCommentReperAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseRecyclerViewHolder mRecyclerViewHolder, int referPosition) {
                        // Only the "more" row reacts. It advances pageNum, so the first click
                        // after the preview requests page "0". It then requests that page for this
                        // comment's id, passing the index ItemUtil.getIndex returns for type 6 in
                        // this adapter's list and the comment's captured position. The reload that
                        // follows rebinds the row with the new pageNum.
                        if (mCommonDetailsCommentReperAdapter.getItemViewType(referPosition) == 15) {
                            commentBean.setPageNum(commentBean.getPageNum() + 1);
                            int typePosition = ItemUtil.getIndex(6, getList());
                            viewModel.requestCommentsListData(commentBean.getId(), commentBean.getPageNum() + "", typePosition, position);
                        }
                    }
                });


            }


        }
    }

    /**
     * Callback shape with a file name, the comment row position and the reply position within it.
     */
    public interface OnCommentListener {
        void OnCommentCallback(String fileName, int itemPosition, int referPosition);
    }

    /**
     * The view type is exactly the item's item_type, so the codes in both switches are ItemBean
     * type values.
     */
    @Override
    public int getItemViewType(int position) {
        return getItem(position).getItem_type();
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder mRecyclerViewHolder;
        LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);
        ViewDataBinding binding;

        // 设置不同的item布局获取不同的viewHolder
        switch (viewType) {
            // Code 17 reuses the video layout but gets the image holder, matching the cast in
            // onInitView.
            case 17:
                ItemDetailsVideoBinding detailsImageBing = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_details_video, parent, false);
                mRecyclerViewHolder = new DetailsImageViewHolder(detailsImageBing);
                break;
            //文章顶部
            case 0:

                binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_details_head, parent, false);
                mRecyclerViewHolder = new DetailsHeadViewHolder(binding);
                break;
            //视频
            case 2:
                ItemDetailsVideoBinding detailsVideoBing = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_details_video, parent, false);
                mRecyclerViewHolder = new DetailsVideoViewHolder(detailsVideoBing);
                break;


            //文章
            case 3:
                ItemDetailsArticleBinding mDetailsInfoBing = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_details_article, parent, false);
                mRecyclerViewHolder = new DetailsArticleViewHolder(mDetailsInfoBing);
                break;
            //作者信息
            case 4:
                binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_details_author, parent, false);
                mRecyclerViewHolder = new DetailsAuthorViewHolder(binding);
                break;

            //广告位
            case 5:
                binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_details_advertisement, parent, false);
                mRecyclerViewHolder = new DetailsAdvertisementViewHolder(binding);
                break;
            case 9:
                //推荐
                binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_details_recommended, parent, false);
                mRecyclerViewHolder = new DetailsRecommendedViewHolder(binding);
                break;
            case 20:
                //推荐
                ItemDetailsGoodRecommendedBinding recommendedBinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_details_good_recommended, parent, false);
                mRecyclerViewHolder = new DatailsRecommendedViewHolder(recommendedBinding);
                break;
            case 10:
                //版权信息
                binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_details_copyright, parent, false);
                mRecyclerViewHolder = new DetailsCopyrightViewHolder(binding);
                break;

            // Codes 6, 8 and 19 fall through to one shared title layout and holder.
            case 6:
                //评论标题
            case 8:
            case 19:
                binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_details_comment_title, parent, false);
                mRecyclerViewHolder = new DetailsTitleViewHolder(binding);
                break;
            case 7:
                //热门评论，全部评论
                binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_details_comment, parent, false);
                mRecyclerViewHolder = new DetailsCommentViewHolder(binding);
                break;
            // Codes 13 and 11 use the plain base holder, since onInitView has nothing to bind for
            // them.
            case 13:
                binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_comments_more, parent, false);
                mRecyclerViewHolder = new BaseRecyclerViewHolder(binding);
                break;
            case 11:
                //暂无评论
                binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_details_comment_empty, parent, false);
                mRecyclerViewHolder = new BaseRecyclerViewHolder(binding);
                break;
            // Code 18 gets its own holder class, but onInitView has no branch for it, so no
            // per-item data is bound here.
            case 18:
                //数字版，单购买提示
                ItemDetailsNotSubscribedBinding itemDetailsNotSubscribedBinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_details_not_subscribed, parent, false);
                mRecyclerViewHolder = new DetailsNotSubscribedViewHolder(itemDetailsNotSubscribedBinding);
                break;
            default:
                mRecyclerViewHolder = super.onCreateViewHolder(parent, viewType);
                break;
        }
        return mRecyclerViewHolder;
    }
}
