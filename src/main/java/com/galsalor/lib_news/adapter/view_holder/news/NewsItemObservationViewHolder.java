/*
 * Binds the ambassador row, showing it only when the AmbassadorResult carries a non-empty ad list
 * and hiding it otherwise. The image URLs of up to the first three entries are loaded in order
 * through ImageUtils.setRoundCorner8Image into livePic1, livePic2 and livePic3. Entries past the
 * third are not shown.
 */
package com.galsalor.lib_news.adapter.view_holder.news;

import android.content.Context;
import android.view.View;

import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.BaseViewHolder;
import com.galsalor.lib_common.utils.ImageUtils;
import com.galsalor.lib_news.bean.AmbassadorResult;
import com.galsalor.res_news.databinding.NewsItemObservationBinding;

/************************************************
 * 首页大使寄新闻ViewHolder
 ************************************************/
public class NewsItemObservationViewHolder extends BaseViewHolder<NewsItemObservationBinding> {
    public NewsItemObservationViewHolder(NewsItemObservationBinding itemBinding) {
        super(itemBinding);
    }

    @Override
    public void init(Context mContext, ItemBean item, int position) {
        AmbassadorResult object=(AmbassadorResult) item.getObject();
        if (object!=null&&object.getAdList()!=null&&object.getAdList().size()!=0){
            dataBinding.getRoot().setVisibility(View.VISIBLE);
            // Each slot is filled only when the list reaches that index. For a list of two,
            // livePic1 and livePic2 are loaded and livePic3 is left untouched.
            if(object.getAdList().size()>0){
                ImageUtils.setRoundCorner8Image(mContext,object.getAdList().get(0).getImageUrl(),dataBinding.livePic1);
            }
            if(object.getAdList().size()>1){
                ImageUtils.setRoundCorner8Image(mContext,object.getAdList().get(1).getImageUrl(),dataBinding.livePic2);
            }
            if(object.getAdList().size()>2){
                ImageUtils.setRoundCorner8Image(mContext,object.getAdList().get(2).getImageUrl(),dataBinding.livePic3);
            }
        }else{
            dataBinding.getRoot().setVisibility(View.GONE);
        }
    }
}
