/*
 * Fills an advertisement row from a NewspaperBean, choosing a sub-layout by how many entries
 * getAdInfo() holds. The row is hidden when the bean or its ad list is null or empty. With exactly
 * one ad it hosts the single-image layout, and with two or more it hosts the multiple-ad layout.
 * In both cases it passes the same item and position to the matching inner holder, which binds the
 * content.
 */
package com.galsalor.lib_news.adapter.view_holder.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.BaseViewHolder;
import com.galsalor.lib_news.R;
import com.galsalor.lib_news.bean.NewspaperBean;
import com.galsalor.res_news.databinding.NewsItemAdvertisementBinding;
import com.galsalor.res_news.databinding.NewsItemAdvertisementImageBinding;
import com.galsalor.res_news.databinding.NewsItemAdvertisementMultipleBinding;

public class NewsAdvertisementViewHolder extends BaseViewHolder<NewsItemAdvertisementBinding> {
    public NewsAdvertisementViewHolder(NewsItemAdvertisementBinding itemBinding) {
        super(itemBinding);
    }

    @Override
    public void init(Context mContext, ItemBean item, int position) {
        final NewspaperBean object=(NewspaperBean) item.getObject();
        if (object==null){
            dataBinding.getRoot().setVisibility(View.GONE);
        }else{
            // A null list and an empty list both count as no ads, so the row collapses instead of
            // showing an empty container.
            if(object.getAdInfo()==null||object.getAdInfo().size()==0){
                dataBinding.getRoot().setVisibility(View.GONE);
            }else{
                dataBinding.getRoot().setVisibility(View.VISIBLE);
                //一个广告
                if(object.getAdInfo().size()==1){
                    // The child is inflated with attachToRoot false and then added by hand after
                    // removeAllViews, so a recycled holder swaps its child rather than stacking a
                    // second one beside the old one.
                    NewsItemAdvertisementImageBinding imageBinding=DataBindingUtil.inflate(LayoutInflater.from(mContext),R.layout.news_item_advertisement_image,dataBinding.llLayout,false);
                    dataBinding.llLayout.removeAllViews();
                    dataBinding.llLayout.addView(imageBinding.getRoot());
                    new NewsAdvertisementImageViewHolder(imageBinding).init(mContext,item,position);
                }else{//多个广告
                    NewsItemAdvertisementMultipleBinding multipleBinding=DataBindingUtil.inflate(LayoutInflater.from(mContext),R.layout.news_item_advertisement_multiple,dataBinding.llLayout,false);
                    dataBinding.llLayout.removeAllViews();
                    dataBinding.llLayout.addView(multipleBinding.getRoot());
                    new NewsAdvertisementMultipleViewHolder(multipleBinding).init(mContext,item,position);
                }
            }
        }
    }
}
