/*
 * Binds a list of ItemBean rows in which each item's type picks the row kind. Type 0 rows are news
 * items, inflated with data binding into NewsDetailsViewHolder. Other types are created by the
 * base adapter. onInitView then dispatches to the matching holder's initView by the same type, so
 * the holder built for a position must match its item's type.
 */
package com.galsalor.lib_news_flash.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.constants.AppConstants;
import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_common.utils.DateFormatUtils;
import com.galsalor.lib_common.utils.textview.HtmlUtil;
import com.galsalor.lib_news_flash.R;
import com.galsalor.lib_news_flash.bean.NewsFlashListBean;
import com.liyj.res_news_flash.databinding.ItemNewsFlashDetailsBinding;

/**
 *  <p>   Title: NewsFlashAdapter
 *  <p>   Description:  快讯adapter
 */
public class NewsFlashAdapter extends BaseRecyclerAdapter<ItemBean> {

    public NewsFlashAdapter(Context context) {
        super(context);
    }

    @Override
    public void onInitView(BaseRecyclerViewHolder holder, ItemBean bean, int position) {
        // The casts rely on onCreateViewHolder having built the holder for this same type, and
        // types with no branch are not bound here.
        if (getItemViewType(position) == 0) {
            ((NewsFlashAdapter.NewsDetailsViewHolder) holder).initView(bean,position);
        }else if (getItemViewType(position) == AppConstants.EMPTY_TYPE) {
            ((EmptyViewHolder)holder).initView(bean, position);
        }else if (getItemViewType(position) == AppConstants.NO_DATA_TYPE) {
            ((NoDataViewHolder)holder).initView(bean, position);
        }

    }

    @Override
    @NonNull
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder holder;

        if (viewType == 0) {
            // attachToRoot is false because RecyclerView attaches row views itself.
            ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_news_flash_details, parent,false);

            holder = new NewsDetailsViewHolder(viewDataBinding);
        }else {
            // Empty-state, no-more-data and any other types come from the base adapter.
            holder = super.onCreateViewHolder(parent, viewType);
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // The type is read straight from the item, so the values set by the activity (0,
        // EMPTY_TYPE, NO_DATA_TYPE) choose the layout.
        return getItem(position).getItem_type();
    }

    /**
     *  新闻详情holder
     */
    class NewsDetailsViewHolder extends BaseRecyclerViewHolder {

        ItemNewsFlashDetailsBinding mBinding;

        public NewsDetailsViewHolder(ViewDataBinding binding) {
            super(binding);
            // The cast holds because only bindings inflated from item_news_flash_details are
            // passed here.
            mBinding = (ItemNewsFlashDetailsBinding) binding;
        }

        /**
         * 填充布局
         */
        @SuppressLint("SetTextI18n")
        private void initView(ItemBean itemBean,int position){
            // Returns early without touching the views when the row's object is not a
            // NewsFlashListBean.
            NewsFlashListBean newsFlashListBean = (itemBean.getObject() instanceof NewsFlashListBean)?(NewsFlashListBean) itemBean.getObject(): null;
            if (newsFlashListBean == null) {
                return;
            }

            // Takes characters 10 to 15 of the publish time: for a string shaped like yyyy-MM-dd
            // HH:mm:ss, that is the space before the time plus HH:mm.
            mBinding.tvTime.setText(newsFlashListBean.getPublishTimeStr() == null ? "":newsFlashListBean.getPublishTimeStr().substring(10,16));
            mBinding.tvYearAndMonth.setText(DateFormatUtils.toMonth(newsFlashListBean.getPublishTimeStr()) + "月");
            mBinding.tvDay.setText(DateFormatUtils.toDay(newsFlashListBean.getPublishTimeStr()));

            // The activity sets Frist on the first item of each day. INVISIBLE, unlike GONE, keeps
            // the card's layout space on the other rows.
            if (newsFlashListBean.isFrist()) {
                mBinding.cardDate.setVisibility(View.VISIBLE);
            }else {
                mBinding.cardDate.setVisibility(View.INVISIBLE);
            }


            mBinding.tvTitle.setText(newsFlashListBean.getArticleTitle());

            StringBuffer narrationStringBuffer = new StringBuffer();

            narrationStringBuffer.append(newsFlashListBean.getContent());

            // The content may hold markup, so it is passed to HtmlUtil for display rather than set
            // as plain text.
            HtmlUtil.getWebContent( mBinding.tvNarration, narrationStringBuffer.toString(), false);

            // Each bind replaces the earlier listener, so a recycled holder opens the article of
            // the item it now shows.
            mBinding.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, NewsFlashAdapter.class);
                    NewsFlashListBean listBean = (NewsFlashListBean) itemBean.getObject();
                    Bundle bundle = new Bundle();
                    bundle.putString("news_id", listBean.getArticleUuid());
                    ARouter.getInstance().jumpActivity("com.galsalor.lib_details.activity.DetailsMainActivity", bundle);
                    MethodInfo.onClickEventEnd();
                }
            });
        }
    }
}
