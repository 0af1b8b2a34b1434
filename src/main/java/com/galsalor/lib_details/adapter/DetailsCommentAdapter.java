/*
 * Shows an article's comments in a list that shares DetailsMainActivityViewModel with the screen
 * that owns the activity. Only comment rows are bound. Each comment row builds its own reply
 * adapter with type 16 replies and, when more may exist, a type 15 more row. Tapping reply posts a
 * PostCommentBean into the view model. Tapping the more row increments the comment's pageNum and
 * asks the view model for that page of replies. The request carries the comment's list position
 * and the header's index.
 */
package com.galsalor.lib_details.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.utils.DateFormatUtils;
import com.galsalor.lib_common.utils.ImageUtils;
import com.galsalor.lib_common.utils.ItemUtil;
import com.galsalor.lib_common.utils.RelativeNumberFormatTool;
import com.galsalor.lib_details.R;
import com.galsalor.lib_details.bean.DetailsCommentBean;
import com.galsalor.lib_details.bean.DetailsCommentReferBean;
import com.galsalor.lib_details.bean.PostCommentBean;
import com.galsalor.lib_details.view_model.DetailsMainActivityViewModel;
import com.galsalor.res_details.databinding.ItemDetailsCommentBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * All comments of an article: type 14 is the header, 7 a comment with its replies, 11 the empty
 * row and 13 the "more" row. Comment rows work as on the details screen: "reply" makes the
 * comment the target of the next post, and the replies' "more" row loads the next page of
 * replies through the screen's view model.
 */
public class DetailsCommentAdapter extends BaseRecyclerAdapter<ItemBean> {

    private FragmentActivity activity;
    private DetailsMainActivityViewModel viewModel;

    public DetailsCommentAdapter(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
        // ViewModelProvider(activity) returns the activity-scoped instance, so values posted here
        // reach observers on the details screen.
        viewModel = new ViewModelProvider(activity).get(DetailsMainActivityViewModel.class);
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getItem_type();
    }

    @Override
    public void onInitView(BaseRecyclerViewHolder holder, ItemBean itemBean, int position) {
        // Header, empty and more rows need no data. Their inflated layouts are shown as they are.
        if (getItemViewType(position) == 7) {
            ((CommentViewHolder) holder).initView(itemBean, position);
        }
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        ViewDataBinding binding;
        switch (viewType) {
            case 14:
                binding = DataBindingUtil.inflate(inflater, R.layout.item_new_comment_title, parent, false);
                return new BaseRecyclerViewHolder(binding);
            case 7:
                binding = DataBindingUtil.inflate(inflater, R.layout.item_details_comment, parent, false);
                return new CommentViewHolder(binding);
            case 11:
                binding = DataBindingUtil.inflate(inflater, R.layout.item_details_comment_empty, parent, false);
                return new BaseRecyclerViewHolder(binding);
            case 13:
                binding = DataBindingUtil.inflate(inflater, R.layout.item_comments_more, parent, false);
                return new BaseRecyclerViewHolder(binding);
            default:
                // Any other type is created by the base class.
                return super.onCreateViewHolder(parent, viewType);
        }
    }

    class CommentViewHolder extends BaseRecyclerViewHolder {
        ItemDetailsCommentBinding mBinding;
        DetailsCommentBean commentBean;
        /**
         * Replaced by a new adapter on each bind that has replies, so a recycled row never keeps
         * another comment's replies.
         */
        private DetailsCommentReperAdapter referAdapter;

        CommentViewHolder(ViewDataBinding binding) {
            super(binding);
            mBinding = (ItemDetailsCommentBinding) binding;
        }

        private void initView(ItemBean itemBean, final int position) {
            // Type 7 rows must carry a DetailsCommentBean; any other object fails this cast.
            commentBean = (DetailsCommentBean) itemBean.getObject();
            ImageUtils.setHeadImage(mContext, "", mBinding.ivHeader);
            // String.valueOf turns a null nickname or content into the text "null".
            mBinding.tvName.setText(String.valueOf(commentBean.getNickName()));
            mBinding.tvContent.setText(String.valueOf(commentBean.getContent()));
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                // A null publishedTime throws NullPointerException inside parse, and text that
                // doesn't match the pattern throws ParseException. Both leave the time empty.
                long date = simpleDateFormat.parse(commentBean.getPublishedTime()).getTime();
                // The parsed epoch milliseconds are passed to getTimeStatus as a string.
                mBinding.tvData.setText(DateFormatUtils.getTimeStatus(date + ""));
            } catch (ParseException | NullPointerException e) {
                mBinding.tvData.setText("");
            }
            mBinding.tvLikeCount.setText(RelativeNumberFormatTool.relativeNumberFormat(commentBean.getPraiseAmount(), "PY"));
            // The like count is selected only when praiseState is exactly 1.
            mBinding.tvLikeCount.setSelected(commentBean.getPraiseState() == 1);
            mBinding.tvComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, DetailsCommentAdapter.class);
                    // position is the row's adapter position captured at bind time. The comment
                    // becomes the target of the next post through the shared LiveData.
                    viewModel.getCommentBean().setValue(new PostCommentBean(commentBean, position, 0));
                    MethodInfo.onClickEventEnd();
                }
            });

            // With no replies, the nested list is hidden and no reply adapter is built for this
            // bind.
            if (commentBean.getSonComments() == null || commentBean.getSonComments().size() == 0) {
                mBinding.rvCommentRefer.setVisibility(View.GONE);
                return;
            }
            mBinding.rvCommentRefer.setVisibility(View.VISIBLE);
            mBinding.rvCommentRefer.setLayoutManager(new LinearLayoutManager(mContext));
            referAdapter = new DetailsCommentReperAdapter(activity);
            // The row position given here lets the reply adapter refer back to its comment row.
            referAdapter.setmPosition(position);
            mBinding.rvCommentRefer.setAdapter(referAdapter);
            // Until a page of replies was asked for (pageNum -1) only the first two show.
            boolean folded = commentBean.getPageNum() == -1 && commentBean.getSonComments().size() > 2;
            // For example, pageNum -1 with 5 replies shows replies 0 and 1. subList is a view onto
            // the bean's list, not a copy.
            List<DetailsCommentReferBean> shown = folded ? commentBean.getSonComments().subList(0, 2) : commentBean.getSonComments();
            for (DetailsCommentReferBean referBean : shown) {
                ItemBean referItem = new ItemBean(16);
                referItem.setObject(referBean);
                referAdapter.add(referItem);
            }
            // After paging, "more" stays while every page came back full (10 replies a page).
            if (folded || commentBean.getSonComments().size() == (commentBean.getPageNum() + 1) * 10) {
                referAdapter.add(new ItemBean(15));
            }
            referAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseRecyclerViewHolder holder, int referPosition) {
                    // Only the more row reacts. Taps on replies are ignored here.
                    if (referAdapter.getItemViewType(referPosition) == 15) {
                        // The bean's pageNum is raised before the request, so the first tap moves
                        // -1 to 0 and asks for page "0". The next bind then unfolds the list and
                        // checks fullness against the new page. The header index comes from
                        // ItemUtil.getIndex for type 14 over this adapter's list.
                        commentBean.setPageNum(commentBean.getPageNum() + 1);
                        viewModel.requestCommentsListData(commentBean.getId(), commentBean.getPageNum() + "",
                                ItemUtil.getIndex(14, getList()), position);
                    }
                }
            });
        }
    }
}
