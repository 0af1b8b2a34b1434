/*
 * Binds a list of NewsFlashBean into a rotating headline strip: a ViewFlipper whose pages each
 * show up to two titles, plus an icon that opens the news-flash list. initView rebuilds all pages
 * on every bind and gives each headline a click handler that passes its id as "news_id" to the
 * details screen through ARouter. It then starts flipping. Empty or missing data hides the whole
 * row. Each click handler wraps its work in MethodInfo onClickEventEnter and onClickEventEnd
 * calls.
 */
package com.galsalor.lib_news.adapter.view_holder;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_news.R;
import com.galsalor.lib_news.bean.NewsFlashBean;
import com.galsalor.res_news.databinding.ItemNewsBinding;
import com.galsalor.res_news.databinding.ItemNewsFlashTextBinding;

import java.util.List;

public class NewsViewHoler extends BaseRecyclerAdapter.BaseRecyclerViewHolder {

    ItemNewsBinding mBinding;
    /**
     * Holds the list from the latest bind; it is replaced each time initView runs.
     */
    List<NewsFlashBean> newsFlashBeans;
    private FragmentActivity activity;

    public NewsViewHoler(ViewDataBinding dataBinding,FragmentActivity activity) {
        super(dataBinding);
        mBinding = (ItemNewsBinding) dataBinding;
        this.activity = activity;
    }

    public void initView(Context context, ItemBean itemBean, int postion) {
        // Null and empty lists both hide the item. The holder may be reused, so a later bind with
        // data sets it visible again below.
        if (itemBean.getObject() == null){
            itemView.setVisibility(View.GONE);
            return;
        }
        newsFlashBeans = (List<NewsFlashBean>) itemBean.getObject();
        if (newsFlashBeans == null   || newsFlashBeans.size() == 0 ){
            itemView.setVisibility(View.GONE);
            return;
        }
        if (itemView.getVisibility() == View.GONE){
            itemView.setVisibility(View.VISIBLE);
        }
        mBinding.ivNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, NewsViewHoler.class);
                ARouter.getInstance().jumpActivity("com.galsalor.lib_news_flash.activity.NewsFlashActivity", null);
                MethodInfo.onClickEventEnd();
            }
        });
        // Clearing first keeps a re-bind from stacking new pages on top of the previous ones.
        mBinding.viewFlipper.removeAllViews();
        // Steps by two, pairing items i and i+1 on one page. For example, 5 beans give pages
        // (0,1), (2,3) and (4), and the last page's second text view gets no title or listener.
        for (int i = 0; i < newsFlashBeans.size(); i+=2) {
            // Inflated with no parent and not attached, because addView below places the root into
            // the flipper.
            ItemNewsFlashTextBinding flashText = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.item_news_flash_text,null,false);
            NewsFlashBean newsFlashBean = newsFlashBeans.get(i);
            flashText.tvNewsFlash1.setText(newsFlashBean.getTitle());

            // 跳转点击事件
            flashText.tvNewsFlash1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MethodInfo.onClickEventEnter(view, NewsViewHoler.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("news_id", newsFlashBean.getId());
                    ARouter.getInstance().jumpActivity("com.galsalor.lib_details.activity.DetailsMainActivity",bundle);
                    MethodInfo.onClickEventEnd();
                }
            });
            if (i+1 < newsFlashBeans.size()){
                NewsFlashBean newsFlashBean2 = newsFlashBeans.get(i+1);
                flashText.tvNewsFlash2.setText(newsFlashBean2.getTitle());
                flashText.tvNewsFlash2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MethodInfo.onClickEventEnter(view, NewsViewHoler.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("news_id", newsFlashBean2.getId());
                        ARouter.getInstance().jumpActivity("com.galsalor.lib_details.activity.DetailsMainActivity",bundle);
                        MethodInfo.onClickEventEnd();
                    }
                });
            }

            mBinding.viewFlipper.addView(flashText.getRoot());
            mBinding.viewFlipper.setAutoStart(true);
        }

        // Each page stays for 3000 ms before the flipper moves to the next.
        mBinding.viewFlipper.setFlipInterval(3000);
        mBinding.viewFlipper.startFlipping();
    }
}
