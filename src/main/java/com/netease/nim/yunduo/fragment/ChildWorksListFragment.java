/*
 * Shows one category of an author's works in a two-column grid and opens the matching screen when
 * an item is tapped; the "works_key" argument picks live, video, article or recommended.
 * createChildWorksListFragment packs the key and author id into the arguments. The code needs
 * initData to run before initView and onListener, because both read the view model that initData
 * creates. initView sets up the adapter and span rules and starts the request; onListener turns
 * each result map into adapter rows, adding a placeholder row when the category is empty or the
 * result has no "success" entry. Articles open a details screen, recommended items and unfinished
 * lives open the audience screen, and videos and state-"2" lives open a player.
 */
package com.netease.nim.yunduo.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.lib_author.adapter.ChildWorksListAdapter;
import com.galsalor.lib_author.bean.ArticleWorkBean;
import com.galsalor.lib_author.bean.AuthorBean;
import com.galsalor.lib_author.bean.LiveWorksBean;
import com.galsalor.lib_author.bean.RecommendedWorkBean;
import com.galsalor.lib_author.bean.VdoWorksBean;
import com.galsalor.lib_author.bean.Works;
import com.galsalor.lib_author.bean.WorksBean;
import com.galsalor.lib_author.view_model.AuthorDetailsActivityViewModel;
import com.galsalor.lib_author.view_model.ChildWorkFragmentViewModel;
import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.MBaseFragment;
import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_common.utils.SPUtils;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.databinding.FragmentChildWorksListJmgBinding;

import java.util.Map;

public class ChildWorksListFragment extends MBaseFragment<FragmentChildWorksListJmgBinding> {
    /**
     * Created in initView; onListener registers its click listener, so it must run after initView.
     */
    private ChildWorksListAdapter mChildWorksListAdapter;
    /**
     * Created in initData from the fragment's arguments; it supplies the category key, the page
     * number and the results.
     */
    private ChildWorkFragmentViewModel viewModel;
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_child_works_list_jmg;
    }

    @Override
    protected void initView() {
        mChildWorksListAdapter = new ChildWorksListAdapter(getContext());
        mChildWorksListAdapter.setKey(viewModel.getmKey());
        dataBinding.rvWorksList.setAdapter(mChildWorksListAdapter);
        // Two columns, and ordinary items take one span each.
        GridLayoutManager manager = new GridLayoutManager(getContext(),2);
        manager.setOrientation(RecyclerView.VERTICAL);
        //根据type布局设置该item所占的份数
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Article lists and rows of view type -1 or -2 take the full width. A video list
                // therefore shows two items per row, while its empty placeholder of type -1 spans
                // both columns.
                if(viewModel.getmKey().equals("article")||mChildWorksListAdapter.getItemViewType(position)==-1||mChildWorksListAdapter.getItemViewType(position)==-2) {
                    return 2;
                }
                return 1;
            }
        });
        dataBinding.rvWorksList.setLayoutManager(manager);
        // Starts loading; the results arrive through the view model's LiveData observed in
        // onListener.
        viewModel.requestAuthorDetails();
    }

    @Override
    protected void initData() {
        // Scoped to this fragment, so each category fragment gets its own view model.
        viewModel = new ViewModelProvider(this).get(ChildWorkFragmentViewModel.class);
        if(getArguments() != null){
            viewModel.setArguments(getArguments());
        }

    }

    /**
     * Only the keys "live", "vdo", "article" and "recommended" produce any rows in onListener.
     */
    public static ChildWorksListFragment createChildWorksListFragment(String key,String authorId){
        ChildWorksListFragment fragment = new ChildWorksListFragment();
        Bundle arguments = new Bundle();
        arguments.putString("works_key",key);
        arguments.putString("authorId",authorId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void onListener() {
        // Observed with the fragment as lifecycle owner, so updates stop when the fragment is
        // destroyed.
        viewModel.getResult().observe(this, new Observer<Map<String, WorksBean>>() {
            @Override
            public void onChanged(Map<String, WorksBean> stringWorksBeanMap) {
                // Page 0 means a fresh load, so earlier rows are cleared; on other pages new rows
                // are appended.
                if(viewModel.getPageNum() == 0){
                    mChildWorksListAdapter.clear();
                }
                // Only a "success" entry carries works; any other map produces just the
                // placeholder row for the current key.
                if(stringWorksBeanMap.containsKey("success")){
                    WorksBean worksBean =  stringWorksBeanMap.get("success");

                    /*直播展示*/
                    if(viewModel.getmKey().equals("live")){

                        // A missing or empty list gives one full-width placeholder row of type -1
                        // instead of items.
                        if(worksBean == null || worksBean.getLiveArr().size() == 0){

                            ItemBean itemBean = new ItemBean();
                            itemBean.setItem_type(-1);
                            itemBean.setObject("暂无直播");
                            mChildWorksListAdapter.add(itemBean);
                        }else{
                            for (int i = 0 ; i<worksBean.getLiveArr().size(); i++){
                                ItemBean itemBean = new ItemBean();
                                // The bean itself is stored as the row object, and the click
                                // handler casts it back to the class for this key.
                                itemBean.setObject(worksBean.getLiveArr().get(i));
                                mChildWorksListAdapter.add(itemBean);
                            }
                        }
                    }
                    /*视频展示*/
                    if(viewModel.getmKey().equals("vdo")){
                        if(worksBean == null || worksBean.getVdoArr().size() == 0){

                            ItemBean itemBean = new ItemBean();
                            itemBean.setItem_type(-1);
                            itemBean.setObject("暂无视频");
                            mChildWorksListAdapter.add(itemBean);
                        }else{

                            for (int i = 0 ; i<worksBean.getVdoArr().size(); i++){
                                ItemBean itemBean = new ItemBean();
                                itemBean.setObject(worksBean.getVdoArr().get(i));
                                mChildWorksListAdapter.add(itemBean);
                            }
                        }

                    }
                    /*文章展示*/
                    if(viewModel.getmKey().equals("article")){
                        if(worksBean == null || worksBean.getArticleArr().size() == 0) {
                            ItemBean itemBean = new ItemBean();
                            itemBean.setItem_type(-1);
                            itemBean.setObject("暂无文章");
                            mChildWorksListAdapter.add(itemBean);
                        }else{
                            int itemsize = worksBean.getArticleArr().size();
                            for (int i = 0 ; i<itemsize ; i++){
                                ItemBean itemBean = new ItemBean();
                                itemBean.setObject(worksBean.getArticleArr().get(i));
                                mChildWorksListAdapter.add(itemBean);
                            }

                        }
                    }
                    /*推荐商品展示*/
                    if(viewModel.getmKey().equals("recommended")){
                        if(worksBean == null || worksBean.getRecommendedArr().size() == 0){
                            ItemBean itemBean = new ItemBean();
                            itemBean.setItem_type(-1);
                            itemBean.setObject("暂无推荐商品");
                            mChildWorksListAdapter.add(itemBean);
                        }else{
                            for (int i = 0 ; i<worksBean.getRecommendedArr().size(); i++){
                                ItemBean itemBean = new ItemBean();
                                itemBean.setObject(worksBean.getRecommendedArr().get(i));
                                mChildWorksListAdapter.add(itemBean);
                            }
                        }
                    }
                }else{
                    /*直播展示*/
                    if(viewModel.getmKey().equals("live")){
                        // On failure each category shows a single placeholder row of type -1, as
                        // it does for an empty success result.
                        ItemBean itemBean = new ItemBean();
                        itemBean.setItem_type(-1);
                        itemBean.setObject("暂无直播");
                        mChildWorksListAdapter.add(itemBean);
                    }
                    /*视频展示*/
                    if(viewModel.getmKey().equals("vdo")){
                        ItemBean itemBean = new ItemBean();
                        itemBean.setItem_type(-1);
                        itemBean.setObject("暂无视频");
                        mChildWorksListAdapter.add(itemBean);
                    }
                    /*文章展示*/
                    if(viewModel.getmKey().equals("article")){
                        ItemBean itemBean = new ItemBean();
                        itemBean.setItem_type(-1);
                        itemBean.setObject("暂无文章");
                        mChildWorksListAdapter.add(itemBean);

                    }
                    /*推荐展示*/
                    if(viewModel.getmKey().equals("recommended")){
                        ItemBean itemBean = new ItemBean();
                        itemBean.setItem_type(-1);
                        itemBean.setObject("暂无推荐");
                        mChildWorksListAdapter.add(itemBean);
                    }
                }
            }
        });


        // Each branch requires view type 0, so a row of any other view type does nothing when
        // tapped.
        mChildWorksListAdapter.setOnItemClickListener(new  BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, int pos) {
                if(viewModel.getmKey().equals("article") && mChildWorksListAdapter.getItemViewType(pos)==0){
                    Bundle bundle = new Bundle();
                    // The cast matches what onListener stored for the "article" key.
                    ArticleWorkBean articleWorkBean = (ArticleWorkBean) mChildWorksListAdapter.getItem(pos).getObject();
                    bundle.putString("news_id", articleWorkBean.getId());
                    ARouter.getInstance().jumpActivity("com.galsalor.lib_details.activity.DetailsMainActivity",bundle);
                }else if(viewModel.getmKey().equals("recommended") && mChildWorksListAdapter.getItemViewType(pos)==0){
                    Bundle bundle = new Bundle();
                    RecommendedWorkBean recommendedWorkBean = (RecommendedWorkBean) mChildWorksListAdapter.getItem(pos).getObject();
                    // Recommended products open the live audience screen with only the product
                    // uuid.
                    bundle.putString("uuid",recommendedWorkBean.getProductUuid());
                    ARouter.getInstance().jumpActivity("com.netease.nim.yunduo.ui.livevideo.LiveAudienceActivity",bundle);
                }else if(viewModel.getmKey().equals("vdo") && mChildWorksListAdapter.getItemViewType(pos)==0){
                    VdoWorksBean vdoWorksBean = (VdoWorksBean) mChildWorksListAdapter.getItem(pos).getObject();
                    startPlayVideo(vdoWorksBean);
                }else if(viewModel.getmKey().equals("live") && mChildWorksListAdapter.getItemViewType(pos)==0){
                    LiveWorksBean liveWorksBean = (LiveWorksBean) mChildWorksListAdapter.getItem(pos).getObject();
                    // A live with video state "2" plays as a video; any other state opens the live
                    // audience screen.
                    if(liveWorksBean.getVideoState().equals("2")){
                        startPlayVideo(liveWorksBean);
                    }else{
                        startLive(liveWorksBean);
                    }
                }
            }
        });
    }

    /**
     * Shared by video works and state-"2" lives through the Works type; the play amount is sent as
     * text, so 120 becomes "120".
     */
    private void startPlayVideo(Works vdoWorksBean){
        // Activity-scoped, so it shares the author details result loaded by the host activity.
        // Until that result holds a "success" AuthorBean, the video opens without praise extras.
        AuthorDetailsActivityViewModel viewModel = new ViewModelProvider(getActivity()).get(AuthorDetailsActivityViewModel.class);
        Bundle bundle = new Bundle();
        bundle.putString("pusher_id",vdoWorksBean.getAuthorId());
        bundle.putString("room_id", vdoWorksBean.getId());
        bundle.putString("file_id", vdoWorksBean.getFileId());
        bundle.putString("member_count", ""+vdoWorksBean.getPlayAmount());
        bundle.putString("title_name", vdoWorksBean.getTitle());
        Map mt = (Map) viewModel.getResult().getValue();
        AuthorBean bean = mt == null ? null : (AuthorBean) mt.get("success");
        if (bean != null) {
            bundle.putString("praise", String.valueOf(bean.getFansAmount()));
            bundle.putString("isPraise",String.valueOf(bean.getIsFocusOn()));
        }
        ARouter.getInstance().jumpActivity("com.netease.nim.yunduo.ui.livevideo.VideoPlayerActivity",bundle);
    }

    private void startLive(LiveWorksBean liveWorksBean){
        Bundle liveBundle = new Bundle();
        // The viewer id is the customer uuid stored in the "sp_user" preferences.
        liveBundle.putString("user_id", SPUtils.getInstance("sp_user").getString("sp_customerUuid"));
        liveBundle.putString("pusher_id", liveWorksBean.getAuthorId());
        liveBundle.putString("room_id", liveWorksBean.getId());
        // A null or empty audience count is sent as "0".
        liveBundle.putString("member_count", TextUtils.isEmpty(liveWorksBean.getAudienceAmount()) ? "0" : liveWorksBean.getAudienceAmount());
        liveBundle.putString("group_id", liveWorksBean.getLiveId());
        liveBundle.putString("pull_url", liveWorksBean.getRtmppullUrl());
        // Only state "3" passes a begin time to the audience screen.
        if ("3".equals(liveWorksBean.getVideoState())){
            liveBundle.putString("Begin_time", liveWorksBean.getBeginTime());
        }
        ARouter.getInstance().jumpActivity("com.netease.nim.yunduo.ui.livevideo.LiveAudienceActivity",liveBundle);
    }
}
