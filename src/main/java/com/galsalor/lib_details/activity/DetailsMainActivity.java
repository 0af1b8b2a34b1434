/*
 * Shows a news article or, when the type is "1", an e-paper issue as one RecyclerView list of
 * typed ItemBean rows. initData creates the view model and reads the comment switch. initView lays
 * down placeholder rows in a fixed order and starts the first requests. onListener then binds
 * LiveData observers that fill, insert or remove rows by type as each result arrives, treating
 * only the "success" map key as data. The bottom bar (input, like, collect, share) and the audio
 * and video players act through the same view model, and initView and onListener both read
 * viewModel and comment, so initData has to run first.
 */
package com.galsalor.lib_details.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welvilio.agent.android.engine.external.ActivityInfo;
import com.welvilio.agent.android.engine.external.MethodInfo;
import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.MBaseActivity;
import com.galsalor.lib_common.constants.CommonNet;
import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.provider.api.IBuyService;
import com.galsalor.lib_common.provider.api.IMainService;
import com.galsalor.lib_common.provider.api.ISharedService;
import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_common.utils.AudioRecordPlayerUtil;
import com.galsalor.lib_common.utils.DensityUtil;
import com.galsalor.lib_common.utils.ImageUtils;
import com.galsalor.lib_common.utils.ItemUtil;
import com.galsalor.lib_common.utils.SPUtils;
import com.galsalor.lib_common.utils.StatusBarUtils;
import com.galsalor.lib_common.utils.StringUtil;
import com.galsalor.lib_common.utils.SystemCheckUtils;
import com.galsalor.lib_common.utils.ToastUtil;
import com.galsalor.lib_common.utils.ViewModelBus;
import com.galsalor.lib_common.utils.font.FontSizeUtils;
import com.galsalor.lib_common.view.video.VideoUtil;
import com.galsalor.lib_details.adapter.DetailsTypeAdapter;
import com.galsalor.lib_details.bean.DetailsBean;
import com.galsalor.lib_details.bean.DetailsCommentBean;
import com.galsalor.lib_details.bean.DetailsCommentReferBean;
import com.galsalor.lib_details.bean.DetailsCommentResult;
import com.galsalor.lib_details.bean.DetailsGoodRecommendedBean;
import com.galsalor.lib_details.bean.DetailsNewsletterBean;
import com.galsalor.lib_details.bean.DetailsRecommendedBean;
import com.galsalor.lib_details.bean.DetailsSharedInfo;
import com.galsalor.lib_details.bean.PostCommentBean;
import com.galsalor.lib_details.dialog.FontSizeDialog;
import com.galsalor.lib_details.view_model.DetailsMainActivityViewModel;
import com.galsalor.res_details.R;
import com.galsalor.res_details.databinding.ActivityDetailsMainBinding;
import com.jhzl.configer.AppValueService;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;

import io.github.prototypez.appjoint.AppJoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述: 新闻详情页
 */
public class DetailsMainActivity extends MBaseActivity<ActivityDetailsMainBinding> {

    public final static String mTag = "DetailsMainActivity";

    private int _lasymv , _firstmv = -1;

    /**
     * Obtained through ViewModelProvider in initData, so it is scoped to this activity and
     * outlives configuration changes; every observer below reads and writes result maps through
     * it.
     */
    DetailsMainActivityViewModel viewModel;

    /**
     * Kept as a field so the comment handlers and the comment button can scroll a given row to the
     * top with scrollToPositionWithOffset.
     */
    LinearLayoutManager linearLayoutManager;

    /**
     * Holds the ordered row list; rows are found by type through ItemUtil.getIndex, so single rows
     * (types 0, 2, 3, 4, 6, 8, 10, 11, 17, 18, 19) are kept to one each, while types 7, 9 and 20
     * repeat.
     */
    private DetailsTypeAdapter mDetailsAdapter;

    /**
     * A new dialog is built on each tap of the menu icon and stored here.
     */
    private FontSizeDialog fontSizeDialog;

    /**
     * Switch read in initData: "1" adds the comment rows and keeps the input visible, any other
     * value hides them, and the send action refuses only the value "0".
     */
    String comment;

    @Override
    protected int getLayoutRes() { return R.layout.activity_details_main; }

    /**
     * Hands the launch intent to the view model, reads the comment switch and registers the shared
     * LiveData with ViewModelBus under the key "shared_observer".
     */
    @Override
    protected void initData() {
        viewModel = new ViewModelProvider(this).get(DetailsMainActivityViewModel.class);
        if(getIntent()!=null){
            viewModel.setIntent(getIntent());
        }
        // Read once per creation, so a later change to the switch applies only to a newly created
        // page.
        comment = JGServiceFactory.getInstance().getService(IMainService.class).getSwitch("comment");

        ViewModelBus.getInstance().putObserver("shared_observer",viewModel.getShared());
    }

    /**
     * The placeholder rows must exist before any result arrives, because every observer locates
     * its row by type; the spinner started here is stopped by the first detail or newsletter
     * result.
     */
    @Override
    protected void initView() {
        initNavigation();
        initRecycleriew();
        dataBinding.srlLayout.setRefreshing(true);
        VideoUtil.getInstance().init(mContext);
        refershData();
        // App type 3 gets a white background on admParent; other types keep the layout's colour.
        if(AppJoint.service(AppValueService.class).getAppType() == 3){
            dataBinding.admParent.setBackgroundColor(0xFFFFFFFF);
        }
    }


    /**
     * Builds the row skeleton. For example, an article with comments on gives types [0, 2, 3, 4,
     * 6, 11, 8, 19, 10], and later results insert their rows after the header rows 6, 8 and 19.
     */
    private void initRecycleriew(){
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dataBinding.rvDetails.setLayoutManager(linearLayoutManager);
        mDetailsAdapter = new DetailsTypeAdapter(this);

        dataBinding.rvDetails.setAdapter(mDetailsAdapter);

        // Type "1" is e-paper mode: content 0, image 17 and attachment 3, with the bottom menu bar
        // hidden.
        if(viewModel.getType().equals("1")){
            dataBinding.llMenu.setVisibility(View.GONE);
            ItemBean itemBean = new ItemBean();
            itemBean.setItem_type(0);
            mDetailsAdapter.add(itemBean);

            itemBean = new ItemBean();
            itemBean.setItem_type(17);
            mDetailsAdapter.add(itemBean);

            itemBean = new ItemBean();
            itemBean.setItem_type(3);
            mDetailsAdapter.add(itemBean);
        }else{
            ItemBean itemBean = new ItemBean();
            itemBean.setItem_type(0);
            mDetailsAdapter.add(itemBean);

            itemBean = new ItemBean();
            itemBean.setItem_type(2);
            mDetailsAdapter.add(itemBean);

            itemBean = new ItemBean();
            itemBean.setItem_type(3);
            mDetailsAdapter.add(itemBean);

            itemBean = new ItemBean();
            itemBean.setItem_type(4);
            mDetailsAdapter.add(itemBean);

            // Comment header 6 plus the empty placeholder 11, which the comment-list observer
            // later swaps for real comment rows.
            if(comment.equals("1")){
                itemBean = new ItemBean();
                itemBean.setItem_type(6);
                mDetailsAdapter.add(itemBean);

                itemBean = new ItemBean();
                itemBean.setItem_type(11);
                mDetailsAdapter.add(itemBean);
            }else{
                // INVISIBLE keeps the input's space in the bar, while GONE removes the comment
                // button from the layout.
                dataBinding.etInput.setVisibility(View.INVISIBLE);
                dataBinding.btnComment.setVisibility(View.GONE);
            }


            // Header rows carry their title text as the row object.
            itemBean = new ItemBean();
            itemBean.setItem_type(8);
            itemBean.setObject("相关新闻");
            mDetailsAdapter.add(itemBean);

            itemBean = new ItemBean();
            itemBean.setItem_type(19);
            itemBean.setObject("好物推荐");
            mDetailsAdapter.add(itemBean);

            // Row 10 closes the list; the goods header 19 is put back just above it when it is
            // missing.
            itemBean = new ItemBean();
            itemBean.setItem_type(10);
            mDetailsAdapter.add(itemBean);
        }

    }

    /**
     * Used both for the first load and for pull-to-refresh. Article mode first drops the old
     * comment rows (type 7), because the comment-list observer inserts new ones without removing
     * earlier ones, and would otherwise show them twice.
     */
    private void refershData(){
        if(viewModel.getType().equals("1")){
            viewModel.requestNewsletterInfo();
        }else{
            ItemUtil.clearCurrentList(7,mDetailsAdapter.getList());
            viewModel.requestNewsDetailsData();
            // Arguments 0 and 3 are passed as given; three or more returned comments make the
            // observer add the "more" row 13.
            viewModel.requestDateilsCommentsData(0,3);
            viewModel.requestNewsDetailsRecommended();
            viewModel.requestRelevantRecommended();
        }


    }

    /**
     * Sets up the shared title bar: the title comes from the "title" extra and is hidden when that
     * extra is null or empty, and the menu icon is resized to 20 by 15 dp before its font icon is
     * set.
     */
    private void initNavigation(){
        dataBinding.include.ivMenu.setVisibility(View.VISIBLE);

        if(TextUtils.isEmpty(getIntent().getStringExtra("title"))){
            dataBinding.include.tvTitle.setVisibility(View.GONE);
        }else{
            dataBinding.include.tvTitle.setVisibility(View.VISIBLE);
            dataBinding.include.tvTitle.setText(getIntent().getStringExtra("title"));
        }
        ViewGroup.LayoutParams layoutParams = dataBinding.include.ivMenu.getLayoutParams();
        layoutParams.width = DensityUtil.dip2px(mContext,20);
        layoutParams.height = DensityUtil.dip2px(mContext,15);
        dataBinding.include.ivMenu.setLayoutParams(layoutParams);
        dataBinding.include.ivMenu.setImageResource(R.mipmap.icon_font);
        ImageUtils.setImage(mContext, R.mipmap.icon_font, dataBinding.include.ivMenu);

        // Hides the divider line of the included title bar on this page.
        dataBinding.include.line.setVisibility(View.GONE);
    }

    /**
     * Wires all listeners and observers; observers are bound to this activity's lifecycle, so they
     * only deliver while it is started.
     */
    @Override
    protected void onListener() {
        //评论
        dataBinding.etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME send action is handled, and each path returns false, so the
                // editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEND){
                    if (DetailsMainActivity.this.comment.equals("0")) {//暂不支持
                        ToastUtil.showToast("暂不支持评论！");
                        return false;
                    }

                    // Empty input sends nothing and leaves the reply target as it is.
                    if (StringUtil.isEmpty(dataBinding.etInput.getText())){
                        return false;
                    }
                    // A non-null value means the user picked a comment to reply to, and its id
                    // becomes the parent id; null sends a top-level comment.
                    PostCommentBean postCommentBean = viewModel.getCommentBean().getValue();
                    String commentId = null;
                    if(postCommentBean != null){
                      commentId = postCommentBean.getCommentBean().getId();
                    }
                    viewModel.requestComment(dataBinding.etInput.getText().toString(),commentId);
                }
                return false;
            }
        });

        //评论数据改变回来执行
        viewModel.getCommentBean().observe(this, new Observer<PostCommentBean>() {
            @Override
            public void onChanged(PostCommentBean detailsCommentBeans) {
                if (detailsCommentBeans == null) return; // cleared after a post: the keyboard stays down
                // Any non-null reply target focuses the input and forces the keyboard open so the
                // reply can be typed at once.
                dataBinding.etInput.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(dataBinding.etInput, InputMethodManager.SHOW_FORCED);
            }
        });

        //下拉刷新
        dataBinding.srlLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refershData();
            }
        });
        //详情数据
        viewModel.getDetailsResult().observe(this, new Observer<Map<String, DetailsBean>>() {
            @Override
            public void onChanged(Map<String, DetailsBean> stringDetailsBeanMap) {
                dataBinding.srlLayout.setRefreshing(false);
                if(stringDetailsBeanMap.containsKey("success")){
                    DetailsBean bean = stringDetailsBeanMap.get("success");
                    // An empty success removes the content, article and video rows in turn,
                    // reading each index again after the previous removal has shifted the list.
                    if(bean == null){
                        //移除
                        int index_content = ItemUtil.getIndex(0,mDetailsAdapter.getList());
                        mDetailsAdapter.removed(index_content);
                        int index_article = ItemUtil.getIndex(3,mDetailsAdapter.getList());
                        mDetailsAdapter.removed(index_article);
                        int index_video = ItemUtil.getIndex(2,mDetailsAdapter.getList());
                        mDetailsAdapter.removed(index_video);
                        return;
                    }
                    // The bottom buttons mirror the bean's states, where 1 means already liked or
                    // collected.
                    dataBinding.btnLike.setSelected(bean.getPraiseState() == 1);
                    dataBinding.btnCollection.setSelected(bean.getCollectionState() == 1);
                    // The content row (type 0) is removed when a null bean arrives; it is put back
                    // at the top here if it is missing.
                    int index_content = rowIndex(0, 0);
                    mDetailsAdapter.getItem(index_content).setObject(bean);
                    mDetailsAdapter.notifyItemChanged(index_content);


                    // No file id means no video row. The image row 17 is then kept only when the
                    // bean has an image. For example, an empty fileId with a non-empty image
                    // removes row 2 and updates row 17, or inserts it at position 1, just under
                    // the content row.
                    if(TextUtils.isEmpty(bean.getFileId())){

                        //移除 视频布局
                        int index = ItemUtil.getIndex(2,mDetailsAdapter.getList());
                        if(index != -1){
                            mDetailsAdapter.removed(index);
                        }

                        //图片是否为空
                        if(TextUtils.isEmpty(bean.getImage())){
                            int index_imgae = ItemUtil.getIndex(17,mDetailsAdapter.getList());
                            if(index_imgae != -1){
                                mDetailsAdapter.removed(index_imgae);
                            }
                        }else{
                            int index_imgae = ItemUtil.getIndex(17,mDetailsAdapter.getList());
                            if(index_imgae != -1){
                                mDetailsAdapter.getItem(index_imgae).setObject(bean);
                                mDetailsAdapter.notifyItemChanged(index_imgae);
                            }else{
                                ItemBean itemBean = new ItemBean();
                                itemBean.setObject(bean);
                                itemBean.setItem_type(17);
                                mDetailsAdapter.add(1,itemBean);
                            }
                        }
                    }else{
                        // With a file id the video row 2 is updated, or inserted at position 1 if
                        // an earlier result removed it; the image row is left untouched in this
                        // case.
                        int index = ItemUtil.getIndex(2,mDetailsAdapter.getList());
                        if(index != -1){
                            mDetailsAdapter.getItem(index).setObject(bean);
                            mDetailsAdapter.notifyItemChanged(index);
                        }else{
                            ItemBean itemBean = new ItemBean();
                            itemBean.setObject(bean);
                            itemBean.setItem_type(2);
                            mDetailsAdapter.add(1,itemBean);
                        }
                    }

                    // A missing article row is put back at the author row's position. For example,
                    // [0, 2, 4, …] gives author index 2, so row 3 goes to 2 and the list becomes
                    // [0, 2, 3, 4, …].
                    int index_article = rowIndex(3, ItemUtil.getIndex(4,mDetailsAdapter.getList()));
                    mDetailsAdapter.getItem(index_article).setObject(bean);
                    mDetailsAdapter.notifyItemChanged(index_article);

                    // The author row 4 and the closing row 10 show fields of the same bean, so
                    // both are refreshed with it.
                    int index_author = ItemUtil.getIndex(4,mDetailsAdapter.getList());
                    mDetailsAdapter.getItem(index_author).setObject(bean);
                    mDetailsAdapter.notifyItemChanged(index_author);

                    int index_copyright = ItemUtil.getIndex(10,mDetailsAdapter.getList());
                    mDetailsAdapter.getItem(index_copyright).setObject(bean);
                    mDetailsAdapter.notifyItemChanged(index_copyright);
                }
            }
        });

        //电子报详情数据
        viewModel.getNewsletterResult().observe(this, new Observer<Map<String, DetailsNewsletterBean>>() {
            @Override
            public void onChanged(Map<String, DetailsNewsletterBean> stringDetailsBeanMap) {
                dataBinding.srlLayout.setRefreshing(false);
                if (stringDetailsBeanMap.containsKey("success")) {
                    DetailsNewsletterBean bean = stringDetailsBeanMap.get("success");
                    // An empty success removes the content and attachment rows but keeps the image
                    // row 17.
                    if (bean == null) {
                        int index = ItemUtil.getIndex(0, mDetailsAdapter.getList());
                        mDetailsAdapter.removed(index);
                        int index_article = ItemUtil.getIndex(3, mDetailsAdapter.getList());
                        mDetailsAdapter.removed(index_article);
                        return;
                    }
                    //详情
                    int index = rowIndex(0, 0);
                    mDetailsAdapter.getItem(index).setObject(bean);
                    mDetailsAdapter.notifyItemChanged(index);

                    //图片
                    int index_imgae = ItemUtil.getIndex(17, mDetailsAdapter.getList());
                    mDetailsAdapter.getItem(index_imgae).setObject(bean);
                    mDetailsAdapter.notifyItemChanged(index_imgae);

                    //附件
                    int index_article = rowIndex(3, ItemUtil.getIndex(17, mDetailsAdapter.getList()) + 1);
                    mDetailsAdapter.getItem(index_article).setObject(bean);
                    mDetailsAdapter.notifyItemChanged(index_article);
                    //是否订阅 非订阅
                    if (bean.getSubscriptionAlreadyFlag().equals("0") && ItemUtil.getIndex(18, mDetailsAdapter.getList()) == -1) {
                        ItemBean itemBean = new ItemBean();
                        itemBean.setItem_type(18);
                        mDetailsAdapter.add(itemBean);
                    }
                }else{
                    // A result without the success key removes the same two rows as an empty
                    // success.
                    int index = ItemUtil.getIndex(0, mDetailsAdapter.getList());
                    mDetailsAdapter.removed(index);

                    int index_article = ItemUtil.getIndex(3, mDetailsAdapter.getList());
                    mDetailsAdapter.removed(index_article);
                }
            }
        });
        //评论列表数据
        viewModel.getCommentListResult().observe(this, new Observer<Map<String, DetailsCommentResult>>() {
            @Override
            public void onChanged(Map<String, DetailsCommentResult> detailsCommentBeanMap) {
                if(detailsCommentBeanMap.containsKey("success")){
                    // Unless comments are switched on ("1"), comment results are ignored, so no
                    // comment rows appear.
                    if (!DetailsMainActivity.this.comment.equals("1")) {//暂不支持
                        return;
                    }

                    DetailsCommentResult datas = detailsCommentBeanMap.get("success");
                    // When the placeholder 11 is present, comments are not yet shown: an empty
                    // result keeps it, and data replaces it at the same position. When it is
                    // absent, rows go just below header 6, and an empty result puts the
                    // placeholder back there.
                    int start = ItemUtil.getIndex(11,mDetailsAdapter.getList());
                    if(start == -1){
                        start = ItemUtil.getIndex(6,mDetailsAdapter.getList())+1;
                        if(datas == null || datas.getCommentsArray() == null || datas.getTotal() == 0){
                            ItemBean itemBean = new ItemBean();
                            itemBean.setItem_type(11);
                            mDetailsAdapter.add(start,itemBean);
                            return;
                        }
                    }else{
                        if(datas == null || datas.getCommentsArray() == null || datas.getTotal() == 0){
                            return;
                        }else{
                            mDetailsAdapter.removed(start);
                        }
                    }

                    List<DetailsCommentBean> list = datas.getCommentsArray();
                    // Example: [0, 2, 3, 4, 6, 11, 8, …] has 11 at 5; it is removed, three
                    // comments fill positions 5, 6 and 7, and the "more" row 13 goes to 8.
                    for (int i=0;i<list.size();i++){
                        ItemBean itemBean = new ItemBean();
                        itemBean.setItem_type(7);
                        itemBean.setObject(list.get(i));
                        mDetailsAdapter.add(start+i,itemBean);
                    }
                    // The "more" row is added only for three or more comments and only when none
                    // exists yet.
                    if(list.size() >= 3 && ItemUtil.isExists(13,mDetailsAdapter.getList()) == false){
                        ItemBean itemBean = new ItemBean();
                        itemBean.setItem_type(13);
                        mDetailsAdapter.add(start+list.size(),itemBean);
                    }
                }
            }
        });
        //相关新闻
        viewModel.getRecommendedResult().observe(this, new Observer<Map<String, List<DetailsRecommendedBean>>>() {
            @Override
            public void onChanged(Map<String, List<DetailsRecommendedBean>> detailsRecommendedBeanMap) {
                if(detailsRecommendedBeanMap.containsKey("success")){
                    List<DetailsRecommendedBean> list = detailsRecommendedBeanMap.get("success");

                    int index = ItemUtil.getIndex(8,mDetailsAdapter.getList());
                    ItemUtil.clearCurrentList(9,mDetailsAdapter.getList());

                    // Example: header at 6 with two results puts them at 7 and 8.
                    for (int i =0;i<list.size();i++){
                        ItemBean itemBean = new ItemBean();
                        itemBean.setItem_type(9);
                        itemBean.setObject(list.get(i));
                        mDetailsAdapter.add(index+i+1,itemBean);
                    }
                }
            }
        });
        //评论数据回传
        viewModel.getCommentResult().observe(this, new Observer<Map<String, String>>() {
            @Override
            public void onChanged(Map<String, String> stringStringMap) {
                // The account name and customer id come from the "sp_user" preferences and become
                // the author fields of the new row.
                String mLoginName = SPUtils.getInstance("sp_user").getString("sp_login_name");
                String aid = SPUtils.getInstance("sp_user").getString("sp_customerUuid");
                if(stringStringMap.containsKey("success")){
                    String data = stringStringMap.get("success");
                    String publishedTime;
                    String commentId;
                    try {
                        // The response must carry "publishedTime" and "newId"; on a parse error
                        // nothing changes, so the input text and the reply target stay for another
                        // try.
                        JSONObject jb = new JSONObject(data);
                        publishedTime = jb.getString("publishedTime");
                        commentId = jb.getString("newId");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }

                    // No reply target, or one without an id, posts a top-level comment; otherwise
                    // the post is treated as a reply to the chosen comment.
                    if(viewModel.getCommentBean().getValue() == null || StringUtil.isEmpty(viewModel.getCommentBean().getValue().getCommentBean().getId())){
                        //父评论
                        int index = 0;
                        // A new top-level comment takes the placeholder's position, or goes just
                        // under header 6, so it always heads the comment block, and the list then
                        // scrolls to it.
                        if(ItemUtil.isExists(11,mDetailsAdapter.getList()) == true){
                            index = ItemUtil.getIndex(11,mDetailsAdapter.getList());
                            mDetailsAdapter.removed(index);
                        }else{
                            index = ItemUtil.getIndex(6,mDetailsAdapter.getList())+1;
                        }
                        DetailsCommentBean detailsCommentBean = new DetailsCommentBean();
                        detailsCommentBean.setContent(dataBinding.etInput.getText().toString());
                        detailsCommentBean.setNickName(mLoginName);
                        detailsCommentBean.setPublishedTime(publishedTime);
                        detailsCommentBean.setNewsId(viewModel.getNewsId());
                        detailsCommentBean.setId(commentId);
                        ItemBean itemBean = new ItemBean();
                        itemBean.setItem_type(7);
                        itemBean.setObject(detailsCommentBean);
                        mDetailsAdapter.add(index,itemBean);
                        linearLayoutManager.scrollToPositionWithOffset(index,0);
                    }else{
                        //追加一条回复
                        int position = viewModel.getCommentBean().getValue().getPosition();
                        DetailsCommentBean detailsCommentBean = (DetailsCommentBean) mDetailsAdapter.getItem(position).getObject();
                        DetailsCommentReferBean referBean = new DetailsCommentReferBean();

                        referBean.setAid(aid);
                        referBean.setAname(mLoginName);
                        referBean.setBid(detailsCommentBean.getId());
                        referBean.setBname(detailsCommentBean.getNickName());
                        referBean.setContent(dataBinding.etInput.getText().toString());
                        // The level is stored on the refer bean as a string.
                        referBean.setLevel(""+viewModel.getCommentBean().getValue().getLevel());
                        referBean.setNewsId(viewModel.getNewsId());

                        referBean.setId(commentId);
                        referBean.setPublishedTime(publishedTime);
                        // The child list is created on first use, since a comment without replies
                        // may have none.
                        if(detailsCommentBean.getSonComments()==null){
                            detailsCommentBean.setSonComments(new ArrayList<>());
                        }
                        detailsCommentBean.getSonComments().add(0,referBean);
                        mDetailsAdapter.notifyItemChanged(viewModel.getCommentBean().getValue().getPosition());
                        linearLayoutManager.scrollToPositionWithOffset(viewModel.getCommentBean().getValue().getPosition(),0);
                    }
                    //恢复状态
                    hideSoft();
                    // Clearing the reply target sends null, which the reply-target observer
                    // ignores, so the keyboard hidden just before stays down; the input is emptied
                    // only after its text was copied into the new row.
                    viewModel.getCommentBean().setValue(null);
                    dataBinding.etInput.setText("");
                }
            }
        });
        //好物推荐
        viewModel.getGoodRecommended().observe(this, new Observer<Map<String, List<DetailsGoodRecommendedBean>>>() {
            @Override
            public void onChanged(Map<String, List<DetailsGoodRecommendedBean>> detailsGoodRecommendedBeanMap) {
                if(detailsGoodRecommendedBeanMap.containsKey("success")){
                    List<DetailsGoodRecommendedBean> detailsGoodRecommendedBeans = detailsGoodRecommendedBeanMap.get("success");

                    int index = ItemUtil.getIndex(19,mDetailsAdapter.getList());
                    // The header index is read before old items are cleared and stays valid,
                    // because type-20 rows sit only below it.
                    ItemUtil.clearCurrentList(20,mDetailsAdapter.getList());
                    if(detailsGoodRecommendedBeans == null || detailsGoodRecommendedBeans.size() == 0){
                        if(index != -1){
                            mDetailsAdapter.removed(index);
                        }
                        return;
                    }
                    // A missing header is put back just above the closing row 10. For example,
                    // with row 10 at position k the header goes to k, the items to k+1 onward, and
                    // row 10 moves down.
                    if(index == -1){
                        index = ItemUtil.getIndex(10,mDetailsAdapter.getList());
                        ItemBean headerItem = new ItemBean();
                        headerItem.setItem_type(19);
                        headerItem.setObject("好物推荐");
                        mDetailsAdapter.add(index,headerItem);
                    }
                    for (int i =0;i<detailsGoodRecommendedBeans.size();i++){
                        ItemBean itemBean = new ItemBean();
                        itemBean.setItem_type(20);
                        itemBean.setObject(detailsGoodRecommendedBeans.get(i));
                        mDetailsAdapter.add(index+i+1,itemBean);
                    }
                }else{
                    int index = ItemUtil.getIndex(19,mDetailsAdapter.getList());
                    mDetailsAdapter.removed(index);
                }
            }
        });

        //子Item被点击
        mDetailsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, int position) {
                //子回复点击
                if(mDetailsAdapter.getItemViewType(position) == 13){
                    ChildCommentActivity.startChildCommentActivity(mContext,viewModel.getNewsId());
                }
                //相关新闻点击
                if(mDetailsAdapter.getItemViewType(position) == 9){
                    Bundle bundle = new Bundle();
                    bundle.putString("news_id",((DetailsRecommendedBean)mDetailsAdapter.getItem(position).getObject()).getId());
                    ARouter.getInstance().jumpActivity("com.galsalor.lib_details.activity.DetailsMainActivity",bundle);
                }else if(mDetailsAdapter.getItemViewType(position) == 2){
                    DetailsBean detailsBean = viewModel.getDetailsResult().getValue().get("success");
                    if(TextUtils.isEmpty(detailsBean.getFileId()))return;
                }else if(mDetailsAdapter.getItemViewType(position) == 18){//订阅电子报
                    DetailsNewsletterBean bean = viewModel.getNewsletterResult().getValue().get("success");
                    JGServiceFactory.getInstance().getService(IBuyService.class).startSubscriptionNewspaperActivity(mContext,"dzb01",viewModel.getNewsId(),bean.getElectronicPeriods());
                }

            }
        });

        // After a size is picked it is stored through FontSizeUtils, and only the content row 0
        // and article row 3 are redrawn.
        dataBinding.include.ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DetailsMainActivity.class);
                fontSizeDialog = new FontSizeDialog(DetailsMainActivity.this);
                fontSizeDialog.setCurrSize(FontSizeUtils.getFontSize());
                fontSizeDialog.setOnFontListener(new FontSizeDialog.onFontListener() {
                    @Override
                    public void fontSize(int texSize) {
                        FontSizeUtils.putFontSize(texSize);
                        mDetailsAdapter.notifyItemChanged(ItemUtil.getIndex(0,mDetailsAdapter.getList()));
                        mDetailsAdapter.notifyItemChanged(ItemUtil.getIndex(3,mDetailsAdapter.getList()));
                    }
                });
                fontSizeDialog.show();
                MethodInfo.onClickEventEnd();
            }
        });

        // Back closes the page; the pause and destroy callbacks below then stop the players.
        dataBinding.include.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DetailsMainActivity.class);
                finish();
                MethodInfo.onClickEventEnd();
            }
        });

        //点赞按钮点击
        dataBinding.btnLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DetailsMainActivity.class);
                if(SystemCheckUtils.checkUserIsTourists()){
                    MethodInfo.onClickEventEnd();
                    return;
                }
                Map<String, DetailsBean> likeResult = viewModel.getDetailsResult().getValue();
                DetailsBean bean = likeResult == null ? null : likeResult.get("success");
                // Nothing happens when no article details are loaded, as in e-paper mode or after
                // a failed load.
                if(bean == null){
                    MethodInfo.onClickEventEnd();
                    return;
                }
                if(bean.getPraiseState() == 0){
                    dataBinding.btnLike.setSelected(true);
                    bean.setPraiseState(1);
                    bean.setPraiseAmount(bean.getPraiseAmount()+1);
                    viewModel.requestLike(viewModel.getNewsId(),viewModel.getChannelId(),1);
                }else{
                    dataBinding.btnLike.setSelected(false);
                    bean.setPraiseState(0);
                    bean.setPraiseAmount(bean.getPraiseAmount()-1);

                    viewModel.requestLike(viewModel.getNewsId(),viewModel.getChannelId(),0);
                }
                MethodInfo.onClickEventEnd();
            }
        });
        //评论按钮点击
        dataBinding.btnComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DetailsMainActivity.class);
                int index = ItemUtil.getIndex(6,mDetailsAdapter.getList());
                if(index != -1){
                    linearLayoutManager.scrollToPositionWithOffset(index, 0);
                    linearLayoutManager.setStackFromEnd(true);
                }else{
                    dataBinding.etInput.requestFocus();
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(dataBinding.etInput, InputMethodManager.SHOW_FORCED);
                }
                MethodInfo.onClickEventEnd();
            }
        });
        //收藏按钮点击
        dataBinding.btnCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DetailsMainActivity.class);
                if(SystemCheckUtils.checkUserIsTourists()){
                    MethodInfo.onClickEventEnd();
                    return;
                }
                Map<String, DetailsBean> collectResult = viewModel.getDetailsResult().getValue();
                DetailsBean bean = collectResult == null ? null : collectResult.get("success");
                if(bean == null){
                    MethodInfo.onClickEventEnd();
                    return;
                }
                if(bean.getCollectionState() == 0){
                    dataBinding.btnCollection.setSelected(true);
                    bean.setCollectionState(1);
                    viewModel.requestCollection(viewModel.getNewsId(),1);
                }else{
                    dataBinding.btnCollection.setSelected(false);
                    bean.setCollectionState(0);
                    viewModel.requestCollection(viewModel.getNewsId(),0);
                }
                MethodInfo.onClickEventEnd();
            }
        });
        //分享点击
        dataBinding.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DetailsMainActivity.class);
                viewModel.sharedInfo(viewModel.getNewsId(),viewModel.getChannelId());
                MethodInfo.onClickEventEnd();
            }
        });
        //请求分享信息回来执行
        viewModel.getShared().observe(this, new Observer<Map<String, DetailsSharedInfo>>() {
            @Override
            public void onChanged(Map<String, DetailsSharedInfo> stringDetailsSharedInfoMap) {
                if(stringDetailsSharedInfoMap.containsKey("success")){
                    DetailsSharedInfo detailsSharedInfo = viewModel.getShared().getValue().get("success");
                    JGServiceFactory.getInstance().getService(ISharedService.class).showSharedBoard(mContext,viewModel.getNewsId(),detailsSharedInfo.getToUrl(),detailsSharedInfo.getTitleText()
                            ,detailsSharedInfo.getTitleCon(),detailsSharedInfo.getImgUrl(),detailsSharedInfo.getAction(), CommonNet.NEWS_DETAIL_SHARE_POSTER);
                }
            }
        });

        // The view model posts a row position here whenever that row needs redrawing.
        viewModel.getIndex().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                mDetailsAdapter.notifyItemChanged(integer);
            }
        });

        // Recording time is ignored. Play state drives the floating audio bar: playing shows the
        // stop icon, complete or paused shows the start icon, and not playing hides the bar.
        mDetailsAdapter.setOnRerocdAndPlayTimeChange(new AudioRecordPlayerUtil.OnRerocdAndPlayTimeChange() {
            @Override
            public void onRerocdTimeChange(int audio_FWID, long currentTime) {

            }

            @Override
            public void onPlayTimeChange(int audio_FWID, long totalTime) {
                if(audio_FWID == AudioRecordPlayerUtil.RECORD_OR_PLAY_ING){//正然在播放
                    dataBinding.layoutAudio.setVisibility(View.VISIBLE);
                    dataBinding.ivAudioStatus.setImageResource(R.mipmap.icon_audio_stop);
                }else if(audio_FWID == AudioRecordPlayerUtil.RECORD_OR_PLAY_COMPLETE || audio_FWID == AudioRecordPlayerUtil.RECORD_OR_PLAY_PAUSE){//播放完毕or暂停播放
                    dataBinding.layoutAudio.setVisibility(View.VISIBLE);
                    dataBinding.ivAudioStatus.setImageResource(R.mipmap.icon_audio_start);
                }else if(audio_FWID == AudioRecordPlayerUtil.RECORD_OR_PLAY_NO){//没有播放
                    dataBinding.layoutAudio.setVisibility(View.GONE);
                }
            }
        });

        //播放暂停
        dataBinding.ivAudioStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DetailsMainActivity.class);
                viewModel.changeAudioStatus();
                MethodInfo.onClickEventEnd();
            }
        });
        //音频关闭
        dataBinding.ivAudioClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DetailsMainActivity.class);
                dataBinding.layoutAudio.setVisibility(View.GONE);
                viewModel.stopPlayer();
                MethodInfo.onClickEventEnd();
            }
        });

        // View.setOnScrollChangeListener exists only from API 23, so older devices never pause the
        // video on scroll.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            dataBinding.rvDetails.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // A scrollY change over 10 px pauses the video; for example, 120 vs 105 gives
                    // 15 and pauses.
                    int mlp =  scrollY - oldScrollY ;
                    Log.e("DetailsVideo" ,"当前滑动距离"+ Math.abs(mlp));
                    if(Math.abs(mlp)>10){
                        VideoUtil.getInstance().play_pause_mv();
                    }
                }
            });
        }
    }

    /**
     * A float-mode player keeps playing. Otherwise the player is paused and the system UI and dark
     * status-bar text are restored. Audio is stopped only when it is playing.
     */
    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        Log.e("DetailsVideo" ,"-------暫停全屏---ys---"+ VideoUtil.getInstance().getMsuperPlayerView().getPlayerMode());
        super.onPause();
        if (VideoUtil.getInstance().getMsuperPlayerView().getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
            // 在不是悬浮球模式下会退出播放，在悬浮球模式既不退出播放也不调用pause
            VideoUtil.getInstance().getMsuperPlayerView().onPause();

            getWindow().getDecorView().setSystemUiVisibility(View.VISIBLE);
            StatusBarUtils.setTextDark(this,true);
        }

        if(viewModel.getAudioStatus() == AudioRecordPlayerUtil.RECORD_OR_PLAY_ING){//音频正在播放则停止
            viewModel.stopPlayer();
        }
        ActivityInfo.endPauseActivity(getClass().getName());
    }
    /**
     * A View can have only one parent, so the shared player view is removed from its current
     * parent before the video row is rebound; this is skipped when no video row exists.
     */
    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName());
        super.onResume();
        int index = ItemUtil.getIndex(2,mDetailsAdapter.getList());
        if(index != -1){
            if (VideoUtil.getInstance().getMsuperPlayerView().getParent() != null)
                ((ViewGroup)VideoUtil.getInstance().getMsuperPlayerView().getParent()).removeView(VideoUtil.getInstance().getMsuperPlayerView());
            mDetailsAdapter.notifyItemChanged(index);
        }
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    /**
     * The player view comes from the VideoUtil singleton, so it is released and its callback
     * cleared, which keeps it from calling back into this finished page.
     */
    @Override
    public void onDestroy() {
        Log.e("DetailsVideo" ,"-------暫停全屏---js---");
        super.onDestroy();
        VideoUtil.getInstance().getMsuperPlayerView().release();
        VideoUtil.getInstance().getMsuperPlayerView().setPlayerCallback(null);
    }

    /**
     * Packs the article fields into a bundle for the video player page; the member count is fixed
     * at "0", and the praise values are passed as strings.
     */
    private void startPlayVideo(DetailsBean detailsBean){
        Bundle bundle = new Bundle();
        bundle.putString("pusher_id",detailsBean.getAuthorId());
        bundle.putString("room_id",detailsBean.getId());
        bundle.putString("file_id",detailsBean.getFileId());
        bundle.putString("member_count","0");
        bundle.putString("title_name",detailsBean.getTitle());
        bundle.putString("praise",detailsBean.getPraiseAmount()+"");
        bundle.putString("isPraise",detailsBean.getPraiseState()+"");
        ARouter.getInstance().jumpActivity("com.netease.nim.yunduo.ui.livevideo.VideoPlayerActivity",bundle);
    }

    /**
     * The index of the row of this type. A row that an empty first result removed is put back at
     * {@code at} first, so a later result that succeeds fills it again.
     */
    private int rowIndex(int type, int at){
        int index = ItemUtil.getIndex(type, mDetailsAdapter.getList());
        // Example: rowIndex(3, 2) with no type-3 row inserts one at 2 and returns 2; when the row
        // exists, its index is returned and at is ignored.
        if(index == -1){
            ItemBean item = new ItemBean();
            item.setItem_type(type);
            mDetailsAdapter.add(at, item);
            index = at;
        }
        return index;
    }

    /**
     * Uses the input's window token, so it works whichever view holds focus.
     */
    private void hideSoft(){
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(dataBinding.etInput.getWindowToken(),0);
    }
}
