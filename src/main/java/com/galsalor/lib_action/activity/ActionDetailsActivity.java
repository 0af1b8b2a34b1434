/*
 * Builds an event details page as one grid list. It first seeds the adapter with placeholder
 * header rows in a fixed order, then fires five view-model requests, and each LiveData observer
 * fills rows under its header or removes that header when its data is empty or missing. Sections
 * are found again by item type through ItemUtil.getIndex, so inserts land right after the matching
 * header. Four flags in the view model's total-result map are set as the details, article, report
 * and review results arrive; once all are true, the page background is drawn from a value the
 * details observer stored in SharedPreferences. The page also handles pull-to-refresh, expanding
 * and collapsing the three capped lists, sharing, and pausing or reattaching the shared video
 * player across lifecycle events.
 */
package com.galsalor.lib_action.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galsalor.lib_action.R;
import com.galsalor.lib_action.adapter.ActionDetailsAdapter;
import com.galsalor.lib_action.bean.ActionDetailsBean;
import com.galsalor.lib_action.bean.ArticleBean;
import com.galsalor.lib_action.bean.ArticleResult;
import com.galsalor.lib_action.bean.GuestBean;
import com.galsalor.lib_action.bean.OrganizeBean;
import com.galsalor.lib_action.bean.ReViewBean;
import com.galsalor.lib_action.bean.ReViewResult;
import com.galsalor.lib_action.bean.ReportBean;
import com.galsalor.lib_action.bean.ReportResult;
import com.galsalor.lib_action.view_model.ActionDetailsActivityViewModel;
import com.galsalor.lib_action.view_model.IActionDetailsViewModel;
import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.MBaseActivity;
import com.galsalor.lib_common.bean.SharedInfo;
import com.galsalor.lib_common.constants.CommonNet;
import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.provider.api.IAuthorService;
import com.galsalor.lib_common.provider.api.IDetailsService;
import com.galsalor.lib_common.provider.api.ISharedService;
import com.galsalor.lib_common.utils.ItemUtil;
import com.galsalor.lib_common.utils.PatternUtils;
import com.galsalor.lib_common.utils.ScreenUtil;
import com.galsalor.lib_common.utils.SharedPreferencesUtil;
import com.galsalor.lib_common.utils.StatusBarUtils;
import com.galsalor.lib_common.view.video.VideoUtil;
import com.galsalor.res_action.databinding.ActivityActionDetailsBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hosts the details list and wires every view-model result to adapter edits; the adapter's list is
 * the only record of which sections are still shown.
 */
public class ActionDetailsActivity extends MBaseActivity<ActivityActionDetailsBinding> {

    /**
     * Created in initData from ViewModelProvider, so it is the instance tied to this activity; it
     * holds page numbers, the launch intent data and the LiveData each observer below listens to.
     */
    private IActionDetailsViewModel viewModel;
    /**
     * Three spans per row, with the span lookup in initView deciding which rows share a line.
     */
    private GridLayoutManager gridLayoutManager;
    private ActionDetailsAdapter mAdapter;
    /**
     * These three keys do two jobs: they name the page counters stored through putPageNum and the
     * completion flags in the total-result map, so renaming one must keep both uses in step.
     */
    private String TAG_ARTICLE = "article";
    private String TAG_REPORT = "report";
    private String TAG_REVIEW = "review";
    /**
     * Page sizes passed to the list requests in loadData; articleSize and reportSize are also the
     * thresholds above which a server count adds the expand row.
     */
    private int articleSize = 3;
    private int reportSize = 3;
    private int reviewSize = 3;
    /**
     * Preference keys under which the details observer stores the event's style values;
     * BACKGROUNDVAL is read back when all results are in, to paint the list background.
     */
    public static final String FONTCOLOR="fontColor";
    public static final String FONTCOLOR1="fontColor1";
    public static final String BORDERCOLOR="borderColor";
    public static final String BACKGROUNDVAL="BackgroundVal";

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_action_details;
    }

    /**
     * Must run before initView, because initView reads the title from the view model, and that
     * title comes from the intent handed over here.
     */
    @Override
    protected void initData() {
        viewModel = new ViewModelProvider(this).get(ActionDetailsActivityViewModel.class);
        viewModel.setIntent(getIntent());
    }

    /**
     * Sets up the title bar, the grid and the refresh layout, resets the counters and flags, and
     * then starts the first load.
     */
    @Override
    protected void initView() {
        dataBinding.include.tvTitle.setText(viewModel.getTitle());
        dataBinding.include.ivMenu.setImageResource(R.mipmap.icon_action_shared);
        dataBinding.include.ivMenu.setVisibility(View.VISIBLE);
        mAdapter = new ActionDetailsAdapter(this);
        dataBinding.rvActionDetails.setAdapter(mAdapter);
        gridLayoutManager = new GridLayoutManager(this,3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // Guest rows (type 3) take one span each, so three guests share a line; every other row
        // takes all three spans. For example, five guests lay out as a row of three and a row of
        // two.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if(mAdapter.getItemViewType(position)==3){
                    return 1;
                }else{
                    return 3;
                }

            }
        });
        dataBinding.srlLayout.setRefreshHeader(new ClassicsHeader(mContext));
        dataBinding.srlLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // Touches on the list are blocked while a refresh is running, which keeps taps away from
        // rows that are being cleared and rebuilt.
        dataBinding.srlLayout.setDisableContentWhenLoading(true);
        dataBinding.rvActionDetails.setLayoutManager(gridLayoutManager);
        // Loading more is off; the page only reloads everything through pull-to-refresh, even
        // though observers still call finishLoadMore.
        dataBinding.srlLayout.setEnableLoadMore(false);
        // Each list starts at page 0, the value loadData then reads back for its requests.
        viewModel.putPageNum(TAG_ARTICLE, 0);
        viewModel.putPageNum(TAG_REPORT, 0);
        viewModel.putPageNum(TAG_REVIEW, 0);
        // One false flag for each of the four results that gate the background; the "details" key
        // has no tag field and is written by the details observer.
        Map<String, Boolean> map = new HashMap<>();
        map.put(TAG_ARTICLE, false);
        map.put(TAG_REPORT, false);
        map.put(TAG_REVIEW, false);
        map.put("details", false);
        // Set synchronously before any request starts, so every observer later finds a map to flag
        // instead of null.
        viewModel.getTotalResult().setValue(map);
        loadData();
    }

    /**
     * Rows must be seeded before the requests go out, because each observer locates its section by
     * the header's item type and drops or fills that header.
     */
    private void loadData() {
        listSort();
        viewModel.requestActionDetails();
        // Each list request uses the page number kept in the view model and its fixed page size;
        // the details and QR requests take no paging.
        viewModel.requestActionArticle(viewModel.getPageNum(TAG_ARTICLE), articleSize);
        viewModel.requestActionReport(viewModel.getPageNum(TAG_REPORT), reportSize);
        viewModel.requestActionReview(viewModel.getPageNum(TAG_REVIEW), reviewSize);
        viewModel.requestActivityQR();
    }




    /**
     * Adds the eleven seed rows: a type 0 top row, nine section headers (11 to 18 and 22) and a
     * type 21 row at the end. Their order here is the final order of the page, because later
     * inserts go just after the header they belong to.
     */
    private void listSort() {
        ItemBean itemBean = new ItemBean();
        itemBean.setItem_type(0);
        mAdapter.add(itemBean);
        // The shared player is initialised with this activity each time the rows are seeded, which
        // includes every refresh.
        VideoUtil.getInstance().init(this);
        //直播与视频落地页
        itemBean = new ItemBean();
        itemBean.setItem_type(11);
        itemBean.setObject("直播/视频");
        mAdapter.add(itemBean);
        //活动介绍
        itemBean = new ItemBean();
        itemBean.setItem_type(12);
        itemBean.setObject("活动介绍");
        mAdapter.add(itemBean);
        //嘉宾
        itemBean = new ItemBean();
        itemBean.setItem_type(13);
        itemBean.setObject("嘉宾");
        mAdapter.add(itemBean);
        //大会议程
        itemBean = new ItemBean();
        itemBean.setItem_type(14);
        itemBean.setObject("大会议程");
        mAdapter.add(itemBean);
        //文章列表
        itemBean = new ItemBean();
        itemBean.setItem_type(15);
        itemBean.setObject("演讲文章");
        mAdapter.add(itemBean);
        //相关报道
        itemBean = new ItemBean();
        itemBean.setItem_type(16);
        itemBean.setObject("相关报道");
        mAdapter.add(itemBean);
        //会议组织
        itemBean = new ItemBean();
        itemBean.setItem_type(17);
        itemBean.setObject("会议组织");
        mAdapter.add(itemBean);
        //活动回顾
        itemBean = new ItemBean();
        itemBean.setItem_type(18);
        itemBean.setObject("历届回顾");
        mAdapter.add(itemBean);
        //活动二维码
        itemBean = new ItemBean();
        // The QR row starts with no object; the QR observer either stores the image string on it
        // or removes it.
        itemBean.setItem_type(22);
        mAdapter.add(itemBean);
        //图片文字
        itemBean = new ItemBean();
        itemBean.setItem_type(21);
        mAdapter.add(itemBean);
    }

    /**
     * Registers all observers and click handlers; each LiveData observer runs on the main thread
     * and edits mAdapter's list in place.
     */
    @Override
    protected void onListener() {
        viewModel.getResult().observe(this, new Observer() {
            @Override
            public void onChanged(Object object) {
                // The details response is what stops the refresh and load-more spinners; the list
                // responses do not touch them.
                dataBinding.srlLayout.finishLoadMore();
                dataBinding.srlLayout.finishRefresh();
                // Every result arrives as a map; a "success" entry carries the parsed bean, and
                // its absence means the request failed.
                Map<String, Object> map = (Map<String, Object>) object;
                if (map.containsKey("success")) {
                    ActionDetailsBean detailsBean = (ActionDetailsBean) map.get("success");
                    // Returning here also skips marking "details" complete at the end, so the
                    // background step waits until a later details result sets that flag.
                    if (detailsBean == null) return;
                    // Style values are saved before any rows are built, so the background lookup
                    // at completion time reads this event's value.
                    SharedPreferencesUtil.put(mContext,BORDERCOLOR,detailsBean.getBorderColor());
                    SharedPreferencesUtil.put(mContext,FONTCOLOR,detailsBean.getFontColor());
                    SharedPreferencesUtil.put(mContext,FONTCOLOR1,detailsBean.getFontColor1());
                    SharedPreferencesUtil.put(mContext,BACKGROUNDVAL,detailsBean.getBackgroundVal());
                    //头部
                    int item_type = 0;
                    // The top row gets the key visual image and is only redrawn, not replaced.
                    int index = ItemUtil.getIndex(item_type, mAdapter.getList());
                    if (index != -1) {
                        mAdapter.getItem(index).setObject(detailsBean.getVisualImg());
                        mAdapter.notifyItemChanged(index);
                    }
                    //视频
                    item_type = 11;
                    index = ItemUtil.getIndex(item_type, mAdapter.getList());
                    if (index != -1) {
                        // With no videos, the video header is dropped; otherwise one type 1 row
                        // per video follows it, at index+1, index+2 and so on, keeping the
                        // server's order.
                        if (detailsBean.getVideoList() == null || detailsBean.getVideoList().size() == 0) {
                            mAdapter.removed(index);
                        } else {
                            for (int i = 0; i < detailsBean.getVideoList().size(); i++) {
                                // Each video entry is tagged with the event's uuid before it is
                                // wrapped in a row.
                                detailsBean.getVideoList().get(i).setId(detailsBean.getUuid());
                                ItemBean videoBean = new ItemBean();
                                videoBean.setItem_type(1);
                                videoBean.setObject(detailsBean.getVideoList().get(i));
                                mAdapter.add(index + i + 1, videoBean);
                            }
                        }
                    }
                    //介绍
                    item_type = 12;
                    index = ItemUtil.getIndex(item_type, mAdapter.getList());
                    if (index != -1) {
                        // An empty theme drops the introduction header; otherwise the theme text
                        // becomes one type 2 row directly under it.
                        if (TextUtils.isEmpty(detailsBean.getTheme())) {
                            mAdapter.removed(index);
                        } else {
                            ItemBean vo = new ItemBean();
                            vo.setObject(detailsBean.getTheme());
                            vo.setItem_type(2);
                            mAdapter.add(index + 1, vo);
                        }
                    }else{
                        if (!TextUtils.isEmpty(detailsBean.getTheme())) {
                            ItemBean vo = new ItemBean();
                            vo.setObject(detailsBean.getIntroduce());
                            vo.setItem_type(2);
                            mAdapter.add(index + 1, vo);
                        }
                    }
                    //嘉宾
                    item_type = 13;
                    index = ItemUtil.getIndex(item_type, mAdapter.getList());
                    if (index != -1) {
                        // Guests become type 3 rows after their header, which the span lookup lays
                        // out three to a line.
                        if (detailsBean.getGuestList() == null || detailsBean.getGuestList().size() == 0) {
                            mAdapter.remove(index);
                        } else {
                            for (int i = 0; i < detailsBean.getGuestList().size(); i++) {
                                ItemBean vo = new ItemBean();
                                vo.setObject(detailsBean.getGuestList().get(i));
                                vo.setItem_type(3);
                                mAdapter.add(index +  1 + i, vo);
                            }
                        }
                    }
                    //议程
                    item_type = 14;
                    index = ItemUtil.getIndex(item_type, mAdapter.getList());
                    if (index != -1) {
                        // The whole agenda list goes into one type 4 row rather than one row per
                        // entry.
                        if (detailsBean.getGroupAgendaList() == null || detailsBean.getGroupAgendaList().size() == 0) {
                            mAdapter.remove(index);
                        } else {
                            ItemBean vo = new ItemBean();
                            vo.setItem_type(4);
                            vo.setObject(detailsBean.getGroupAgendaList());
                            mAdapter.add(index + 1, vo);
                        }
                    }
                    //会议组织
                    item_type = 17;
                    index = ItemUtil.getIndex(item_type, mAdapter.getList());
                    if (index != -1) {
                        // The organization header is dropped only when these seven lists are all
                        // null. Otherwise a group is added for each non-empty list, in this fixed
                        // order, and null or empty lists are skipped.
                        if (detailsBean.getBroadcastMediaList() == null && detailsBean.getMediaSupportList() == null && detailsBean.getSpecialSupportList() == null && detailsBean.getSponsorList() == null
                                && detailsBean.getDataSupportList() == null && detailsBean.getBrandSupportList() == null && detailsBean.getAreaSupportList() == null) {
                            mAdapter.remove(index);
                        } else {
                            // A single type 10 row carries the ordered list of groups. For
                            // example, if only the sponsor and venue lists have entries, it holds
                            // two groups, sponsor first and venue second.
                            ItemBean vo = new ItemBean();
                            vo.setItem_type(10);
                            List<OrganizeBean> organizeBeans = new ArrayList<>();
                            if (detailsBean.getSponsorList() != null && detailsBean.getSponsorList().size() != 0) {
                                organizeBeans.add(new OrganizeBean("主办单位", detailsBean.getSponsorList()));
                            }
                            if (detailsBean.getBroadcastMediaList() != null && detailsBean.getBroadcastMediaList().size() != 0) {
                                organizeBeans.add(new OrganizeBean("直播媒体", detailsBean.getBroadcastMediaList()));
                            }
                            if (detailsBean.getMediaSupportList() != null && detailsBean.getMediaSupportList().size() != 0) {
                                organizeBeans.add(new OrganizeBean("媒体支持", detailsBean.getMediaSupportList()));
                            }
                            if (detailsBean.getSpecialSupportList() != null && detailsBean.getSpecialSupportList().size() != 0) {
                                organizeBeans.add(new OrganizeBean("特别支持", detailsBean.getSpecialSupportList()));
                            }
                            if (detailsBean.getDataSupportList() != null && detailsBean.getDataSupportList().size() != 0) {
                                organizeBeans.add(new OrganizeBean("数据支持", detailsBean.getDataSupportList()));
                            }
                            if (detailsBean.getBrandSupportList() != null && detailsBean.getBrandSupportList().size() != 0) {
                                organizeBeans.add(new OrganizeBean("品牌支持", detailsBean.getBrandSupportList()));
                            }
                            if (detailsBean.getAreaSupportList() != null && detailsBean.getAreaSupportList().size() != 0) {
                                organizeBeans.add(new OrganizeBean("场地支持", detailsBean.getAreaSupportList()));
                            }
                            vo.setObject(organizeBeans);
                            mAdapter.add(index + 1, vo);
                            // The organizer text, when present, becomes a type 23 row at index+2,
                            // right below the groups row just inserted at index+1.
                            if (!TextUtils.isEmpty(detailsBean.getOrgCom())) {
                                vo = new ItemBean();
                                vo.setItem_type(23);
                                vo.setObject(detailsBean.getOrgCom());
                                mAdapter.add(index + 2, vo);
                            }
                        }
                    }
                }
                // The same map object is updated and posted back, so the total-result observer
                // sees the flags that the other observers have already set.
                Map<String, Boolean> value = viewModel.getTotalResult().getValue();
                value.put("details", true);
                viewModel.getTotalResult().postValue(value);
            }
        });
        // Rebuilds the article section each time a result arrives: it drops the old article rows,
        // then adds up to three article rows and possibly an expand row.
        viewModel.getArtcleList().observe(this, new Observer() {
            @Override
            public void onChanged(Object object) {
                int item_type;
                int index;
                int size;
                Map<String, Object> map = (Map<String, Object>) object;
                if (map.containsKey("success")) {
                    ArticleResult detailsArticleVo = (ArticleResult) map.get("success");
                    if (detailsArticleVo != null) {
                        // clearCurrentList is called for the two row types this block adds (6 for
                        // articles, 8 for the toggle) before they are added again, so repeated
                        // emissions rebuild the section rather than stack onto it.
                        ItemUtil.clearCurrentList(6, mAdapter.getList());
                        ItemUtil.clearCurrentList(8, mAdapter.getList());
                        mAdapter.notifyDataSetChanged();
                        item_type = 15;
                        index = ItemUtil.getIndex(item_type, mAdapter.getList());
                        if (index != -1) {
                            if (detailsArticleVo.getList() == null || detailsArticleVo.getList().size() == 0) {
                                mAdapter.removed(index);
                            } else {
                                // Caps the shown rows at three. For example, a list of five with a
                                // count of 12 gives article rows at index+1 to index+3 and the
                                // expand row at index+4.
                                if (detailsArticleVo.getList().size() > reviewSize) {
                                    size = reviewSize;
                                } else {
                                    size = detailsArticleVo.getList().size();
                                }
                                for (int i = 0; i < size; i++) {
                                    ItemBean vo = new ItemBean();
                                    vo.setObject(detailsArticleVo.getList().get(i));
                                    vo.setItem_type(6);
                                    mAdapter.add(index + i + 1, vo);
                                }
                                // The expand row depends on the server's total count, not on how
                                // many entries came back, so it can appear even when fewer than
                                // three rows are shown.
                                if (detailsArticleVo.getCount() > articleSize) {
                                    ItemBean vo = new ItemBean();
                                    vo.setItem_type(8);
                                    vo.setObject("展开查看更多");
                                    mAdapter.add(index + size + 1, vo);
                                }

                            }
                        }
                    }
                } else {
                    item_type = 15;
                    index = ItemUtil.getIndex(item_type, mAdapter.getList());
                    mAdapter.removed(index);
                }
                Map<String, Boolean> value = viewModel.getTotalResult().getValue();
                value.put(TAG_ARTICLE, true);
                viewModel.getTotalResult().postValue(value);
            }
        });
        // Same flow as articles, with report rows of type 7 and a type 9 toggle under the type 16
        // header.
        viewModel.getReportList().observe(this, new Observer() {
            @Override
            public void onChanged(Object object) {
                int item_type;
                int index;
                int size;
                Map<String, Object> map = (Map<String, Object>) object;
                if (map.containsKey("success")) {
                    ReportResult detailReportVo = (ReportResult) map.get("success");
                    if (detailReportVo != null) {
                        // The report rows and their toggle are cleared before rebuilding, in the
                        // same way as the article section.
                        ItemUtil.clearCurrentList(7, mAdapter.getList());
                        ItemUtil.clearCurrentList(9, mAdapter.getList());
                        mAdapter.notifyDataSetChanged();
                        item_type = 16;
                        index = ItemUtil.getIndex(item_type, mAdapter.getList());
                        if (index != -1) {
                            if (detailReportVo.getList() == null || detailReportVo.getList().size() == 0) {
                                mAdapter.removed(index);
                            } else {
                                if (detailReportVo.getList().size() > reviewSize) {
                                    size = reviewSize;
                                } else {
                                    size = detailReportVo.getList().size();
                                }
                                for (int i = 0; i < size; i++) {
                                    ItemBean vo = new ItemBean();
                                    vo.setObject(detailReportVo.getList().get(i));
                                    vo.setItem_type(7);
                                    mAdapter.add(index + i + 1, vo);

                                }
                                // Compared against reportSize, so a count of 4 or more adds the
                                // expand row after the shown reports.
                                if (detailReportVo.getCount() > reportSize) {
                                    ItemBean vo = new ItemBean();
                                    vo.setItem_type(9);
                                    vo.setObject("展开查看更多");
                                    mAdapter.add(index + size + 1, vo);
                                }
                            }
                        }
                    }
                } else {
                    item_type = 16;
                    index = ItemUtil.getIndex(item_type, mAdapter.getList());
                    mAdapter.removed(index);
                }
                Map<String, Boolean> value = viewModel.getTotalResult().getValue();
                value.put(TAG_REPORT, true);
                viewModel.getTotalResult().postValue(value);
            }
        });
        // Past editions go under the type 18 header as type 19 rows, with a type 20 toggle when
        // the count exceeds three.
        viewModel.getReviewList().observe(this, new Observer() {
            @Override
            public void onChanged(Object object) {
                int item_type;
                int index;
                Map<String, Object> map = (Map<String, Object>) object;
                if (map.containsKey("success")) {
                    ReViewResult detailReviewVo = (ReViewResult) map.get("success");
                    item_type = 18;
                    // The header index is looked up before the old review rows are cleared.
                    index = ItemUtil.getIndex(item_type, mAdapter.getList());
                    if (detailReviewVo != null) {
                        ItemUtil.clearCurrentList(19, mAdapter.getList());
                        ItemUtil.clearCurrentList(20, mAdapter.getList());
                        mAdapter.notifyDataSetChanged();
                        if (index != -1) {
                            if (detailReviewVo.getList() == null || detailReviewVo.getList().size() == 0) {
                                mAdapter.removed(index);
                            } else {
                                int size;
                                if (detailReviewVo.getList().size() > reviewSize) {
                                    size = reviewSize;
                                } else {
                                    size = detailReviewVo.getList().size();
                                }
                                for (int i = 0; i < size; i++) {
                                    ItemBean bean = new ItemBean();
                                    bean.setObject(detailReviewVo.getList().get(i));
                                    bean.setItem_type(19);
                                    mAdapter.add(index + i + 1, bean);
                                }
                                if (detailReviewVo.getCount() > reviewSize) {
                                    ItemBean bean = new ItemBean();
                                    bean.setItem_type(20);
                                    bean.setObject("展开查看更多");
                                    mAdapter.add(index + size + 1, bean);
                                }
                            }
                        }
                    }
                }
                Map<String, Boolean> value = viewModel.getTotalResult().getValue();
                value.put(TAG_REVIEW, true);
                viewModel.getTotalResult().postValue(value);
            }
        });
        // Runs on every post of the flag map and acts only when all four flags are true. For
        // example, {details, article and review true, report false} leaves isComplete false and
        // nothing is drawn.
        viewModel.getTotalResult().observe(this, new Observer<Map<String, Boolean>>() {
            @Override
            public void onChanged(Map<String, Boolean> stringBooleanMap) {
                boolean isComplete = true;
                for (Map.Entry<String, Boolean> entry : stringBooleanMap.entrySet()) {
                    if (!entry.getValue()) {
                        isComplete = entry.getValue();
                    }
                }
                if(isComplete){
                    // A value that PatternUtils accepts as a color is applied directly; any other
                    // value, including the empty default, is passed to Glide as an image source.
                    String backgroundVal=SharedPreferencesUtil.getPrefString(mContext,BACKGROUNDVAL,"");
                    if(PatternUtils.isColor(backgroundVal)){
                        dataBinding.rvActionDetails.setBackgroundColor(Color.parseColor(backgroundVal));
                    }else{
                        Glide.with(mContext).asBitmap().load(backgroundVal).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource,@Nullable Transition<? super Bitmap> transition) {
                                if(resource==null)return;
                                float scaleWidth;
                                float scaleHeight;
                                // Scales the image to the screen width while keeping its aspect
                                // ratio, using one factor for both axes. For example, a 540x2000
                                // image on a 1080-pixel-wide screen uses a factor of 2.0 and
                                // becomes 1080x4000.
                                scaleWidth = (float) ScreenUtil.getScreenWidth(mContext) / resource.getWidth();
                                scaleHeight = scaleWidth;
                                //根据缩放比例，生成图片
                                Matrix matrix = new Matrix();
                                matrix.postScale(scaleWidth, scaleHeight);
                                Bitmap bitmap = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), resource.getHeight(), matrix, true);
                                dataBinding.rvActionDetails.setBitmap(bitmap);
                            }
                        });
                    }
                }
            }
        });
        // The back button in the included title bar just closes this page.
        dataBinding.include.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A non-empty QR string is stored on the type 22 row and that row is redrawn; an empty
        // string or a failed request removes the row.
        viewModel.getActivityQR().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                Map<String, Object> map = (Map<String, Object>) o;
                if (map.containsKey("success")) {
                    String qrimg = (String) map.get("success");
                    if (!TextUtils.isEmpty(qrimg)) {
                        int item_type = 22;
                        int index = ItemUtil.getIndex(item_type, mAdapter.getList());
                        mAdapter.getItem(index).setObject(qrimg);
                        mAdapter.notifyItemChanged(index);
                    } else {
                        int item_type = 22;
                        int index = ItemUtil.getIndex(item_type, mAdapter.getList());
                        mAdapter.removed(index);
                    }
                } else {
                    int item_type = 22;
                    int index = ItemUtil.getIndex(item_type, mAdapter.getList());
                    mAdapter.removed(index);
                }
            }
        });

        // Tapping the share icon only starts the request; the board is opened by the share-info
        // observer once the data is back.
        dataBinding.include.ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.requestActionShared();
            }
        });

        viewModel.getSharedInfo().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                Map<String, Object> map = (Map<String, Object>) o;
                // The share board is shown only for a success entry that carries the share info.
                if (map.containsKey("success") && map.get("success") != null) {
                    SharedInfo info = (SharedInfo) map.get("success");
                    // The share board gets the activity id, the share fields from the response and
                    // the poster URL constant from CommonNet.
                    JGServiceFactory.getInstance().getService(ISharedService.class).showSharedBoard(mContext,
                            viewModel.getActivityId(),
                            info.getToUrl(), info.getTitleText(),
                            info.getTitleCon(), info.getImgUrl(), info.getAction(), CommonNet.CREATE_ACTION_POSTER_URL);
                }
            }
        });

        // Clears every row and resets the three page counters, then loadData seeds fresh headers
        // and requests everything again.
        dataBinding.srlLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mAdapter.clear();
                viewModel.putPageNum(TAG_ARTICLE, 0);
                viewModel.putPageNum(TAG_REPORT, 0);
                viewModel.putPageNum(TAG_REVIEW, 0);
                loadData();
            }
        });

        // Dispatches taps by row type: past editions, articles and reports, the three toggles, and
        // guests.
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, int position) {
                int index;
                int size;
                // A past-edition row opens another instance of this same page, passing that
                // edition's uuid as "customerUuid" and its name as the title.
                if (mAdapter.getItemViewType(position) == 19) {
                    Intent intent = new Intent(mContext, ActionDetailsActivity.class);
                    ReViewBean vo = (ReViewBean) mAdapter.getItem(position).getObject();
                    intent.putExtra("customerUuid", vo.getUuid());
                    intent.putExtra("title", vo.getName());
                    startActivity(intent);
                } else if (mAdapter.getItemViewType(position) == 7 || mAdapter.getItemViewType(position) == 6) {
                    String id = null;
                    if (mAdapter.getItem(position).getObject() instanceof ArticleBean) {
                        id = ((ArticleBean) mAdapter.getItem(position).getObject()).getUuid();
                    } else if (mAdapter.getItem(position).getObject() instanceof ReportBean) {
                        id = ((ReportBean) mAdapter.getItem(position).getObject()).getUuid();
                    }
                    JGServiceFactory.getInstance().getService(IDetailsService.class).startDetailsMainActivity(ActionDetailsActivity.this, id, "", "");

                } else if (mAdapter.getItemViewType(position) == 8) {
                    Map<String, Object> value = (Map<String, Object>) viewModel.getArtcleList().getValue();
                    ArticleResult detailsArticleVo = (ArticleResult) value.get("success");
                    String title = (String) mAdapter.getItem(position).getObject();
                    // The current article rows and toggle are removed first, then the clicked
                    // label decides the rebuilt form: "收起" (collapse) brings back the capped view,
                    // and any other label shows the full list.
                    ItemUtil.clearCurrentList(6, mAdapter.getList());
                    ItemUtil.clearCurrentList(8, mAdapter.getList());
                    mAdapter.notifyDataSetChanged();
                    index = ItemUtil.getIndex(15, mAdapter.getList());
                    if (title.equals("收起")) {
                        if (index != -1) {
                            if (detailsArticleVo.getList() == null || detailsArticleVo.getList().size() == 0) {
                                mAdapter.removed(index);
                            } else {
                                if (detailsArticleVo.getList().size() > reviewSize) {
                                    size = reviewSize;
                                } else {
                                    size = detailsArticleVo.getList().size();
                                }
                                for (int i = 0; i < size; i++) {
                                    ItemBean vo = new ItemBean();
                                    vo.setObject(detailsArticleVo.getList().get(i));
                                    vo.setItem_type(6);
                                    mAdapter.add(index + i + 1, vo);
                                }
                                if (detailsArticleVo.getCount() > articleSize) {
                                    ItemBean vo = new ItemBean();
                                    vo.setItem_type(8);
                                    vo.setObject("展开查看更多");
                                    mAdapter.add(index + size + 1, vo);
                                }

                            }
                        }
                    } else {
                        // The expanded view adds every entry of the held list and then a "收起"
                        // toggle. For example, three entries go to index+1 to index+3 and the
                        // toggle to index+4.
                        if (index != -1) {
                            if (detailsArticleVo.getList() == null || detailsArticleVo.getList().size() == 0) {
                                mAdapter.removed(index);
                            } else {
                                for (int i = 0; i < detailsArticleVo.getList().size(); i++) {
                                    ItemBean vo = new ItemBean();
                                    vo.setObject(detailsArticleVo.getList().get(i));
                                    vo.setItem_type(6);
                                    mAdapter.add(index + i + 1, vo);
                                }
                                if (detailsArticleVo.getCount() > articleSize) {
                                    ItemBean vo = new ItemBean();
                                    vo.setItem_type(8);
                                    vo.setObject("收起");
                                    mAdapter.add(index + detailsArticleVo.getList().size() + 1, vo);
                                }
                            }
                        }
                    }

                } else if (mAdapter.getItemViewType(position) == 9) {
                    Map<String, Object> value = (Map<String, Object>) viewModel.getReportList().getValue();
                    ReportResult detailReportVo = (ReportResult) value.get("success");
                    String title = (String) mAdapter.getItem(position).getObject();
                    ItemUtil.clearCurrentList(7, mAdapter.getList());
                    ItemUtil.clearCurrentList(9, mAdapter.getList());
                    mAdapter.notifyDataSetChanged();
                    index = ItemUtil.getIndex(16, mAdapter.getList());
                    if (title.equals("收起")) {
                        if (index != -1) {
                            if (detailReportVo.getList() == null || detailReportVo.getList().size() == 0) {
                                mAdapter.removed(index);
                            } else {
                                if (detailReportVo.getList().size() > reviewSize) {
                                    size = reviewSize;
                                } else {
                                    size = detailReportVo.getList().size();
                                }
                                for (int i = 0; i < size; i++) {
                                    ItemBean bean = new ItemBean();
                                    bean.setObject(detailReportVo.getList().get(i));
                                    bean.setItem_type(7);
                                    mAdapter.add(index + i + 1, bean);

                                }
                                if (detailReportVo.getCount() > reportSize) {
                                    ItemBean bean = new ItemBean();
                                    bean.setItem_type(9);
                                    bean.setObject("展开查看更多");
                                    mAdapter.add(index + size + 1, bean);
                                }
                            }
                        }
                    } else {
                        if (index != -1) {
                            if (detailReportVo.getList() == null || detailReportVo.getList().size() == 0) {
                                mAdapter.removed(index);
                            } else {
                                for (int i = 0; i < detailReportVo.getList().size(); i++) {
                                    ItemBean bean = new ItemBean();
                                    bean.setObject(detailReportVo.getList().get(i));
                                    bean.setItem_type(7);
                                    mAdapter.add(index + i + 1, bean);

                                }
                                // The collapse toggle is placed right after the last report, at
                                // index plus the list size plus one.
                                if (detailReportVo.getCount() > reportSize) {
                                    ItemBean bean = new ItemBean();
                                    bean.setItem_type(9);
                                    bean.setObject("收起");
                                    mAdapter.add(index + detailReportVo.getList().size() + 1, bean);
                                }
                            }
                        }
                    }


                } else if (mAdapter.getItemViewType(position) == 20) {
                    Map<String, Object> value = (Map<String, Object>) viewModel.getReviewList().getValue();
                    ReViewResult detailReviewVo = (ReViewResult) value.get("success");
                    String title = (String) mAdapter.getItem(position).getObject();
                    index = ItemUtil.getIndex(18, mAdapter.getList());
                    ItemUtil.clearCurrentList(19, mAdapter.getList());
                    ItemUtil.clearCurrentList(20, mAdapter.getList());
                    mAdapter.notifyDataSetChanged();
                    if (title.equals("收起")) {
                        if (index != -1) {
                            if (detailReviewVo.getList() == null || detailReviewVo.getList().size() == 0) {
                                mAdapter.removed(index);
                            } else {
                                if (detailReviewVo.getList().size() > reviewSize) {
                                    size = reviewSize;
                                } else {
                                    size = detailReviewVo.getList().size();
                                }
                                for (int i = 0; i < size; i++) {
                                    ItemBean bean = new ItemBean();
                                    bean.setObject(detailReviewVo.getList().get(i));
                                    bean.setItem_type(19);
                                    mAdapter.add(index + i + 1, bean);
                                }
                                if (detailReviewVo.getCount() > reviewSize) {
                                    ItemBean bean = new ItemBean();
                                    bean.setItem_type(20);
                                    bean.setObject("展开查看更多");
                                    mAdapter.add(index + size + 1, bean);
                                }
                            }
                        }
                    } else {
                        if (index != -1) {
                            if (detailReviewVo.getList() == null || detailReviewVo.getList().size() == 0) {
                                mAdapter.removed(index);
                            } else {
                                for (int i = 0; i < detailReviewVo.getList().size(); i++) {
                                    ItemBean bean = new ItemBean();
                                    bean.setObject(detailReviewVo.getList().get(i));
                                    bean.setItem_type(19);
                                    mAdapter.add(index + i + 1, bean);
                                }
                                if (detailReviewVo.getCount() > reviewSize) {
                                    ItemBean bean = new ItemBean();
                                    bean.setItem_type(20);
                                    bean.setObject("收起");
                                    mAdapter.add(index + detailReviewVo.getList().size() + 1, bean);
                                }
                            }
                        }
                    }
                }else if(mAdapter.getItemViewType(position)==3){
                    GuestBean vo = (GuestBean) mAdapter.getItem(position).getObject();
                    JGServiceFactory.getInstance().getService(IAuthorService.class).startAuthorDetailsActivity(mContext,vo.getUuid());
                }
            }
        });
    }

    /**
     * The player mode is logged first; a player in FLOAT mode keeps running, while any other mode
     * is paused and the system UI and dark status-bar text are restored.
     */
    @Override
    public void onPause() {
        Log.e("PlayerDebug", "-------暫停全屏---ys---" + VideoUtil.getInstance().getMsuperPlayerView().getPlayerMode());
        super.onPause();
        if (VideoUtil.getInstance().getMsuperPlayerView().getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
            VideoUtil.getInstance().getMsuperPlayerView().onPause();
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            StatusBarUtils.setTextDark(this, true);
        }
    }

    /**
     * The player view is one shared instance, and an Android view can have only one parent, so it
     * is detached from wherever it sits and each video row (type 1) is rebound to take it back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The getIndex check skips the scan when there are no video rows, for example after the
        // video header was dropped for an empty list.
        int index = ItemUtil.getIndex(1, mAdapter.getList());
        if (index != -1) {
            for (int i = 0; i < mAdapter.getList().size(); i++) {
                if(mAdapter.getList().get(i).getItem_type()==1){
                    if (VideoUtil.getInstance().getMsuperPlayerView().getParent() != null) {
                        ((ViewGroup) VideoUtil.getInstance().getMsuperPlayerView().getParent()).removeView(VideoUtil.getInstance().getMsuperPlayerView());
                    }
                    mAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * The player from VideoUtil, which listSort set up with this activity, is handed to
     * play_release_mv after the superclass teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //退出页面
        VideoUtil.getInstance().play_release_mv();
    }
}
