/*
 * Shows one topic as a list. A skeleton of header-image, intro-header and news-header rows is
 * built up front, and responses from the view model then fill it in or prune it. initData hands
 * the launch intent to the view model, sets the title and fires the details and article requests.
 * The observers registered in onListener locate rows by item type rather than by fixed position,
 * so the two responses can arrive in either order. The menu icon requests share data, whose result
 * opens the share board service. Tapping an article row starts a details screen that is looked up
 * by class name.
 */
package com.galsalor.lib_topic.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.MBaseActivity;
import com.galsalor.lib_common.constants.CommonNet;
import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.provider.api.IMainService;
import com.galsalor.lib_common.provider.api.ISharedService;
import com.galsalor.lib_common.utils.ItemUtil;
import com.galsalor.lib_topic.R;
import com.galsalor.lib_topic.adapter.TopicDetailsAdapter;
import com.galsalor.lib_topic.bean.TopicArticleBean;
import com.galsalor.lib_topic.bean.TopicDetailsBean;
import com.galsalor.lib_topic.bean.TopicShared;
import com.galsalor.lib_topic.view_model.ITopicDetailsViewModel;
import com.galsalor.lib_topic.view_model.TopicDetailsActivityViewModel;
import com.galsalor.res_topic.databinding.ActivityTopicDetailsBinding;

import java.util.List;
import java.util.Map;

public class TopicDetailsActivity extends MBaseActivity<ActivityTopicDetailsBinding> {
    private ITopicDetailsViewModel iTopicDetailsViewModel;
    private TopicDetailsAdapter mAdapter;
    public static final String mTopicId = "topicId";
    public static final String mTopicName = "topicName";
    /**
     * Starts this screen with the topic id and name stored under the mTopicId and mTopicName keys.
     * These extras reach the view model through setIntent in initData.
     */
    public static void goTopicDetailsActivity(Context context,String id,String name){
        Intent intent = new Intent(context,TopicDetailsActivity.class);
        intent.putExtra(mTopicId,id);
        intent.putExtra(mTopicName,name);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_topic_details;
    }

    @Override
    protected void initData() {
        // The menu icon is reused as the share button: it is shown here and its click is wired in
        // onListener.
        dataBinding.include.ivMenu.setImageResource(R.mipmap.icon_shared);
        dataBinding.include.ivMenu.setVisibility(View.VISIBLE);
        iTopicDetailsViewModel = new ViewModelProvider(this).get(TopicDetailsActivityViewModel.class);
        // setIntent is called first, so getTopicName and both requests run after the view model
        // has received the launch extras.
        iTopicDetailsViewModel.setIntent(getIntent());
        dataBinding.include.tvTitle.setText(iTopicDetailsViewModel.getTopicName());
        iTopicDetailsViewModel.requestTopicDetails();
        iTopicDetailsViewModel.requestTopicArticle();
    }
    @Override
    protected void initView() {
        // Load-more stays off because the article list is requested only once, in initData.
        dataBinding.srlLayout.setEnableLoadMore(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dataBinding.rvTopic.setLayoutManager(linearLayoutManager);
        mAdapter = new TopicDetailsAdapter(mContext);
        dataBinding.rvTopic.setAdapter(mAdapter);

        // Item types: 1 header image, 2 intro header, 3 intro text, 4 news header, 5 article
        ItemBean item1 = new ItemBean();
        item1.setItem_type(1);
        mAdapter.add(item1);

        ItemBean item2 = new ItemBean();
        item2.setItem_type(2);
        item2.setObject("专题介绍");
        mAdapter.add(item2);

        ItemBean item3 = new ItemBean();
        // Type 3 is not part of the skeleton. An intro-text row is created only when a theme
        // arrives, and it is inserted next to the intro header.
        item3.setItem_type(4);
        item3.setObject("新闻焦点");
        mAdapter.add(item3);
    }

    @Override
    protected void onListener() {
        iTopicDetailsViewModel.getResult().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // Every response, success or not, first stops any refresh or load-more indicator.
                dataBinding.srlLayout.finishLoadMore();
                dataBinding.srlLayout.finishRefresh();
                // A map without a "success" key leaves the skeleton rows untouched.
                Map<String,TopicDetailsBean> map = (Map<String, TopicDetailsBean>) o;
                if(map.containsKey("success")){
                    TopicDetailsBean topicDetailsBean = map.get("success");

                    // -1 means no row of type 1 is present, and nothing is changed.
                    int index_1 = ItemUtil.getIndex(1,mAdapter.getList());
                    if(index_1!=-1){
                        // An empty visual image removes the header-image row. Otherwise the row
                        // keeps the image value as its object for the adapter.
                        if(TextUtils.isEmpty(topicDetailsBean.getVisualImg())){
                            mAdapter.removed(index_1);
                        }else {
                            mAdapter.getItem(index_1).setObject(topicDetailsBean.getVisualImg());
                        }
                    }

                    // The intro header is looked up only after the possible removal above, because
                    // removing the image row shifts it. For example, the skeleton [1, 2, 4]
                    // becomes [2, 4], moving type 2 from index 1 to index 0.
                    int index_2 = ItemUtil.getIndex(2,mAdapter.getList());
                    if(index_2!=-1){
                        if(TextUtils.isEmpty(topicDetailsBean.getTheme())){
                            mAdapter.removed(index_2);
                        }else {
                            ItemBean item_topic = new ItemBean();
                            item_topic.setObject(topicDetailsBean.getTheme());
                            item_topic.setItem_type(3);
                            // The theme text goes directly below its header. With the skeleton [1,
                            // 2, 4] at indices 0 to 2, index_2 is 1, the text lands at 2 and the
                            // news header is pushed to 3.
                            mAdapter.add(index_2+1,item_topic);
                        }
                    }
                }
            }
        });
        iTopicDetailsViewModel.getTopicArticleList().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                dataBinding.srlLayout.finishLoadMore();
                dataBinding.srlLayout.finishRefresh();
                Map<String,List<TopicArticleBean>> map = (Map<String, List<TopicArticleBean>>) o;
                if(map.containsKey("success")){
                    List<TopicArticleBean> list = map.get("success");
                    // Articles are inserted just below the news header in response order. For
                    // example, with the header at 3 and three articles, they land at 4, 5 and 6.
                    int index = ItemUtil.getIndex(4,mAdapter.getList());
                    if(index!=-1){
                        if(list!=null && list.size()!=0){
                            for (int i = 0; i < list.size(); i++) {
                                ItemBean news = new ItemBean();
                                news.setItem_type(5);
                                news.setObject(list.get(i));
                                mAdapter.add(index+i+1,news);
                            }
                        }else {
                            // A null or empty list removes the news header, so no empty section
                            // remains.
                            mAdapter.removed(index);
                        }
                    }
                }else {
                    // A failed article response also drops the news header.
                    int index = ItemUtil.getIndex(4,mAdapter.getList());
                    mAdapter.removed(index);
                }
            }
        });
        dataBinding.include.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, TopicDetailsActivity.class);
                finish();
                MethodInfo.onClickEventEnd();
            }
        });
        dataBinding.include.ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, TopicDetailsActivity.class);
                // This click only asks for share data. The board itself opens when getShared
                // emits, in the observer below.
                iTopicDetailsViewModel.sharedInfo();
                MethodInfo.onClickEventEnd();
            }
        });
        iTopicDetailsViewModel.getShared().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                Map<String,TopicShared> map = (Map<String, TopicShared>) o;
                // Only a "success" entry opens the board. It passes the topic's id, target URL,
                // title, content, image URL and action, plus the topic poster endpoint.
                if(map.containsKey("success")){
                    TopicShared shared = map.get("success");
                    JGServiceFactory.getInstance().getService(ISharedService.class)
                            .showSharedBoard(mContext,shared.getId(),shared.getToUrl(),shared.getTitleText(),
                                    shared.getTitleCon(),shared.getImgUrl(),shared.getAction(),
                                    CommonNet.CREATE_TOPIC_POSTER_URL);
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, int position) {
                // The details screen is resolved by name at run time, so this module needs no
                // compile-time reference to that class. A failed lookup prints the stack trace.
                Class detailsActivityClass = null;
                try {
                    detailsActivityClass = Class.forName("com.galsalor.lib_details.activity.DetailsMainActivity");
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                // Only article rows (type 5, holding a TopicArticleBean) open an article.
                if (!(mAdapter.getItem(position).getObject() instanceof TopicArticleBean)) return;
                // The article's uuid is handed to the details screen as "news_id" in the bundle.
                TopicArticleBean newsListItemBean= (TopicArticleBean) mAdapter.getItem(position).getObject();
                Bundle bundle1 = new Bundle();
                bundle1.putString("news_id", newsListItemBean.getUuid());
                JGServiceFactory.getInstance().getService(IMainService.class)
                        .startActivity(detailsActivityClass,mContext,bundle1);
            }
        });
    }
}
