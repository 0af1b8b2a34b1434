/*
 * Shows the replies nested under one comment row of the outer list and turns a tap on a reply into
 * the target of the next post. Each ItemBean's item_type picks its holder: 16 builds a
 * ReferViewHolder bound from a DetailsCommentReferBean, 15 a plain holder on the more-replies
 * layout, and any other type gets the base adapter's holder. A tap publishes a PostCommentBean
 * through the activity-scoped DetailsMainActivityViewModel, carrying the outer row given to
 * setmPosition.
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

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_details.R;
import com.galsalor.lib_details.bean.DetailsCommentBean;
import com.galsalor.lib_details.bean.DetailsCommentReferBean;
import com.galsalor.lib_details.bean.PostCommentBean;
import com.galsalor.lib_details.view_model.DetailsMainActivityViewModel;
import com.galsalor.res_details.databinding.ItemDetailsCommentReferBinding;

/**
 * The replies nested under one comment: type 16 is a reply, type 15 the "more replies" row (its
 * tap is handled by the item listener the comment row installs). Tapping a reply's text makes it
 * the target of the next post, at level 1, under the comment row mPosition of the outer list.
 */
public class DetailsCommentReperAdapter extends BaseRecyclerAdapter<ItemBean> {

    /**
     * Obtained with the activity as owner, so it is the same instance the activity gets from
     * ViewModelProvider; that is how a tap here reaches the activity's observers.
     */
    private DetailsMainActivityViewModel viewModel;
    /**
     * Position of the comment row these replies belong to, in the outer list.
     */
    private int mPosition;

    public DetailsCommentReperAdapter(FragmentActivity activity) {
        super(activity);
        viewModel = new ViewModelProvider(activity).get(DetailsMainActivityViewModel.class);
    }

    /**
     * The click listener reads this when a tap happens, not when the row is bound, so calling it
     * after binding still takes effect. Until it is called the value is 0.
     */
    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getItem_type();
    }

    @Override
    public void onInitView(BaseRecyclerViewHolder holder, ItemBean itemBean, int position) {
        // Only reply rows carry data. The cast relies on onCreateViewHolder having made a
        // ReferViewHolder for type 16.
        if (getItemViewType(position) == 16) {
            ((ReferViewHolder) holder).initView(itemBean);
        }
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        ViewDataBinding binding;
        switch (viewType) {
            case 16:
                // attachToRoot is false because the RecyclerView adds the item view itself.
                binding = DataBindingUtil.inflate(inflater, R.layout.item_details_comment_refer, parent, false);
                return new ReferViewHolder(binding);
            case 15:
                binding = DataBindingUtil.inflate(inflater, R.layout.item_refer_comments_more, parent, false);
                return new BaseRecyclerViewHolder(binding);
            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }

    class ReferViewHolder extends BaseRecyclerViewHolder {
        ItemDetailsCommentReferBinding mBinding;

        ReferViewHolder(ViewDataBinding binding) {
            super(binding);
            mBinding = (ItemDetailsCommentReferBinding) binding;
        }

        private void initView(ItemBean itemBean) {
            final DetailsCommentReferBean referBean = (DetailsCommentReferBean) itemBean.getObject();
            // Level "0" answers the comment itself; a deeper level names the reply it answers.
            StringBuilder text = new StringBuilder(String.valueOf(referBean.getAname()));
            if (!"0".equals(referBean.getLevel()) && referBean.getBname() != null) {
                text.append(" 回复 ").append(referBean.getBname());
            }
            // Example: aname "A", bname "B", level "1" and content "ok" give "A 回复 B：ok"; with
            // level "0" the text is "A：ok". A null aname or content prints as "null".
            text.append("：").append(String.valueOf(referBean.getContent()));
            mBinding.tvReferContent.setText(text);
            mBinding.tvReferContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, DetailsCommentReperAdapter.class);
                    // Only id, newsId and nickName are copied from the reply. Every other field of
                    // the target keeps its default, including pageNum -1.
                    DetailsCommentBean target = new DetailsCommentBean();
                    target.setId(referBean.getId());
                    target.setNewsId(referBean.getNewsId());
                    target.setNickName(referBean.getAname());
                    viewModel.getCommentBean().setValue(new PostCommentBean(target, mPosition, 1));
                    MethodInfo.onClickEventEnd();
                }
            });
        }
    }
}
