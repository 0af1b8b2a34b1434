/*
 * Builds a report page with two lists: a four-column grid of health-report categories and a
 * vertical list of other product reports. initView registers with EventBus, reads from the
 * arguments whether to show a back button, attaches both adapters with this fragment as their
 * click listener, and then calls getList. getList fetches the platform report and fills the other
 * list with only the categories that have children. When health reports are enabled, it first
 * shows cached categories and then calls getReportType, which refreshes the grid and rewrites the
 * cache. Item callbacks open browser pages, alert dialogs or a drop-down ScrapWindow, and an
 * EVENT_TAB_REPORT event reruns getList.
 */
package com.netease.nim.yunduo.ui.report_new;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.welvilio.agent.android.engine.external.Instrumented;
import com.welvilio.agent.android.engine.external.MethodInfo;
import com.galsalor.lib_common.constants.AppGlobals;
import com.galsalor.lib_common.utils.ASimpleCacheUtils;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.adapter.HomeHealthReportAdapter;
import com.netease.nim.yunduo.adapter.NewReportListAdapter;
import com.netease.nim.yunduo.author.bean.MessageEventEntity;
import com.netease.nim.yunduo.author.bean.ReportOtherModel;
import com.netease.nim.yunduo.author.bean.report.ReportCatesBean;
import com.netease.nim.yunduo.base.BaseFragment;
import com.netease.nim.yunduo.base.BasePostRequest;
import com.netease.nim.yunduo.constants.CommonEvent;
import com.netease.nim.yunduo.ui.report.ReportOthersActivity;
import com.netease.nim.yunduo.ui.report.reportSelfNew.ReportSelfNewActivity;
import com.netease.nim.yunduo.ui.report_new.adapter.NewReportChildAdapter;
import com.netease.nim.yunduo.ui.report_new.dialog.ScrapWindow;
import com.netease.nim.yunduo.utils.GsonUtil;
import com.netease.nim.yunduo.utils.SPUtils;
import com.netease.nim.yunduo.utils.StringUtil;
import com.netease.nim.yunduo.utils.html5.BrowserActivity;
import com.netease.nim.yunduo.view.AlertView;
import com.netease.nim.yunduo.view.MultiStatusLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 连接服务器，请求数据，记录缓存
 */
@Instrumented
public class NewReportListFragment extends BaseFragment implements NewReportChildAdapter
        .OnChildItemClickListener, HomeHealthReportAdapter.OnHealthItemClickListener,
        ScrapWindow.OnItemClickListener, View.OnClickListener {

    /**
     * The factory and initView both use this argument key, so it must stay the same string in both
     * places or the back button stays hidden.
     */
    private static final String KEY_NEED_BACK_BTN = "isBack";
    @BindView(R.id.rv_new_message)
    RecyclerView otherRecyclerView;
    @BindView(R.id.rv_new_report)
    RecyclerView healthRecyclerView;
    @BindView(R.id.tv_share)
    TextView tvTitle;
    @BindView(R.id.health_report)
    View healthView;
    @BindView(R.id.status_new_report)
    MultiStatusLayout statusLayout;
    @BindView(R.id.tv_head_center)
    TextView tv_report_title;
    @BindView(R.id.img_head_left)
    ImageView imgbtn_report_back;
    @BindView(R.id.img_head_right)
    ImageView img_head_right;//右添加

    /**
     * This defaults to false, so a fragment created without arguments shows no back button.
     */
    boolean isNeedBackBtn;
    private NewReportListAdapter otherAdapter;
    private HomeHealthReportAdapter healthAdapter;
    private AlertView alertView;
    private ScrapWindow scrapWindow;

    /**
     * @param isNeedBack 是否显示返回按钮
     */
    public static NewReportListFragment createNewReportListFragment(boolean isNeedBack){
        // Passing the flag through arguments lets it survive the system recreating the fragment,
        // because arguments are restored along with it.
        NewReportListFragment fragment = new NewReportListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_NEED_BACK_BTN,isNeedBack);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_report_list;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Registered here and unregistered in DetoryViewAndThing; EventBus throws if the same
        // subscriber is registered twice, so the two calls must stay paired.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            isNeedBackBtn = getArguments().getBoolean(KEY_NEED_BACK_BTN);
        }
        //是否需要显示返回按钮
        if (isNeedBackBtn) {
            imgbtn_report_back.setImageResource(R.mipmap.icon_back_gray);
            imgbtn_report_back.setVisibility(View.VISIBLE);
            imgbtn_report_back.setOnClickListener(this);
        } else {
            // INVISIBLE keeps the button's space, so the title stays in the same position as when
            // the button is shown.
            imgbtn_report_back.setVisibility(View.INVISIBLE);
        }
        tv_report_title.setText(R.string.report);
        // The right image stays hidden; adding a report goes through the tv_head_right handler,
        // which opens AddReportTypeActivity.
        img_head_right.setVisibility(View.GONE);
        img_head_right.setBackgroundResource(R.mipmap.icon_black_pluse);
        otherRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is off on both lists, so they move with the enclosing scroll container
        // instead of scrolling on their own.
        otherRecyclerView.setNestedScrollingEnabled(false);
        otherAdapter = new NewReportListAdapter(getContext());
        otherAdapter.setOnItemClickListener(this);
        otherRecyclerView.setAdapter(otherAdapter);
        //健康报告
        healthRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        healthRecyclerView.setNestedScrollingEnabled(false);
        healthAdapter = new HomeHealthReportAdapter(getContext());
        healthAdapter.setOnHealthItemClickListener(this);
        healthRecyclerView.setAdapter(healthAdapter);
        // The adapters must exist before initData runs, because getList's callback writes into
        // them.
        initData();
    }

    @OnClick({R.id.tv_head_right})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_head_right:
                ActivityUtils.startActivity(AddReportTypeActivity.class);
                break;
        }
    }


    /**
     * 获取服务器请求数据，
     */
    public void initData() {
        getList();
    }

    //服务记录
    @Override
    public void itemHistory(ReportOtherModel.ProductModel item) {
        // Opens the service-records page. The product uuid goes in the path and belongsPlatform
        // goes in the query, the same pattern the other page openers use.
        BrowserActivity.open("https://reports.example/prdapi/front/platFormReportController" +
                "/toServiceRecords/" + item.getUuid()+"?belongsPlatform="+item.getBelongsPlatform());
    }

    //使用说明
    @Override
    public void itemDescription(ReportOtherModel.ProductModel item) {
        String url = String.format("https://reports.example/prdapi/front/platFormReportController/toInstructionsView/%s?belongsPlatform=%s", item.getUuid(),item.getBelongsPlatform());
        BrowserActivity.open(url);
    }

    //购买信息
    @Override
    public void itemBuyHistory(ReportOtherModel.ProductModel item) {
        // Unlike the other pages, this one also sends the order uuid as the ou parameter.
        String url = String.format("https://reports.example/prdapi/front/platFormReportController/getReportPurchaseHistory/%s?belongsPlatform=%s&ou=%s",
                item.getUuid(),item.getBelongsPlatform(),item.getOrderUuid());
        BrowserActivity.open(url);
    }

    //过保时间
    @Override
    public void itemOutline(ReportOtherModel.ProductModel item) {
        // The dialog is kept in a field so both button callbacks can dismiss it, and cancel and
        // confirm do the same thing. Each call builds a new dialog and overwrites the field.
        alertView = new AlertView.Builder()
                .setContent(String.format("过期时间为\n%s", item.getExpirationTime()))
                .setCancelCallBack(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodInfo.onClickEventEnter(v, NewReportListFragment.class);
                        alertView.dismiss();
                        MethodInfo.onClickEventEnd();
                    }
                })
                .setConfirmCallBack(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodInfo.onClickEventEnter(v, NewReportListFragment.class);
                        alertView.dismiss();
                        MethodInfo.onClickEventEnd();
                    }
                }).show(getChildFragmentManager());
    }

    //售后服务
    @Override
    public void itemAfterService(ReportOtherModel.ProductModel item) {
        String url = String.format("https://reports.example/prdapi/front/platFormReportController/toAfterSaleService/%s?belongsPlatform=%s", item.getUuid(),item.getBelongsPlatform());
        BrowserActivity.open(url);
    }

    //用量
    @Override
    public void itemUsage(ReportOtherModel.ProductModel item) {
        // Uses the same dialog layout as itemOutline, showing the usage method and the amount on
        // two lines.
        alertView = new AlertView.Builder()
                .setContent(String.format("用法:%s\n用量:%s", item.getUsages(), item.getUsageText()))
                .setCancelCallBack(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodInfo.onClickEventEnter(v, NewReportListFragment.class);
                        alertView.dismiss();
                        MethodInfo.onClickEventEnd();
                    }
                })
                .setConfirmCallBack(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodInfo.onClickEventEnter(v, NewReportListFragment.class);
                        alertView.dismiss();
                        MethodInfo.onClickEventEnd();
                    }
                }).show(getChildFragmentManager());
    }

    //报废
    @Override
    @TargetApi(19)
    public void itemScrap(View view, ReportOtherModel.ProductModel item) {
        // One ScrapWindow is created lazily and then reused; setOnItemClickListener rebinds it to
        // the tapped item each time, so itemScrapFirst and itemScrapSecond receive the current
        // product.
        if (scrapWindow == null) {
            scrapWindow = new ScrapWindow(getContext());
        }
        scrapWindow.setOnItemClickListener(this, item);
        scrapWindow.showAsDropDown(view);
    }

    @Override
    public void itemScrapFirst(ReportOtherModel.ProductModel item) {
        BrowserActivity.open("https://reports.example/prdapi/front/platFormReportController" +
                "/toRenew/" + item.getUuid()+"?belongsPlatform="+item.getBelongsPlatform());
        // Closes the drop-down after the renewal page opens; the null check covers a window that
        // was never created.
        if (scrapWindow != null) {
            scrapWindow.dismiss();
        }
    }

    @Override
    public void itemScrapSecond(ReportOtherModel.ProductModel item) {
        BrowserActivity.open("https://reports.example/prdapi/front/platFormReportController" +
                "/toRecycling/" + item.getUuid()+"?belongsPlatform="+item.getBelongsPlatform());
        if (scrapWindow != null) {
            scrapWindow.dismiss();
        }
    }

    //点击子系列
    @Override
    public void healthReportClick(ReportCatesBean cate, int position) {
        // The category position picks the target. Position 0 opens the user's own report with
        // showtype 11. Position 7 only shows a not-yet-available toast. Any other position opens
        // ReportOthersActivity with showtype set to position + 11, so position 3 sends "14".
        switch (position) {
            case 0://我自己
                Intent myslef = new Intent(getContext(), ReportSelfNewActivity.class);
                // The user's uuid is read from the sp_user preferences, under the sp_customerUuid
                // key.
                myslef.putExtra("uuid", SPUtils.getInstance("sp_user").getString("sp_customerUuid"));
                myslef.putExtra("showtype", "11");  //角标值
                myslef.putExtra("name","我自己");
                myslef.putExtra("posItem",position);
                ActivityUtils.startActivity(myslef);
                break;
            case 7:

                ToastUtils.showShort("该功能暂未开放,敬请期待!");
                break;
            default:
                Intent report = new Intent(getActivity(), ReportOthersActivity.class);
                report.putExtra("parentMenuName",cate.getCategoryName());
                report.putExtra("intent_report_position", position);
                report.putExtra("pos", position); //子系列位置
                report.putExtra("showtype", String.valueOf(position + 11));  //角标值
                ActivityUtils.startActivity(report);
        }
    }

    //只保留含有子项的分类
    private List<ReportOtherModel.CategoryModel> formatData(List<ReportOtherModel.CategoryModel>
                                                                    data) {
        // Returns null, not an empty list, when data is null. Otherwise it returns a new list
        // holding only the categories whose child list is non-null and non-empty, in their
        // original order. For example, categories with 2, 0 and 1 children yield the first and the
        // third.
        List<ReportOtherModel.CategoryModel> list = null;
        if (data != null) {
            list = new ArrayList<>();
            for (ReportOtherModel.CategoryModel parent : data) {
                if (parent.getList() != null && parent.getList().size() > 0) {
                    list.add(parent);
                }
            }
        }
        return list;
    }

    /*
        设置个人健康报告和获取产品全部报告
     */
    private void getList() {
        // The parameter map is empty, so the request sends no fields.
        HashMap<String, String> params = new HashMap<>();
        new BasePostRequest().requestOriginalString("https://reports.example/prdapi/appinterface/appreportcontroller/getPlatFormReport", params, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String successString, String msg, String code) {

                // The callback can arrive after unbind has cleared the view fields; returning
                // early avoids touching views that no longer exist.
                if (statusLayout == null) {
                    return;
                }
                // Content is shown only for a non-empty body with code "0"; any other result,
                // including a non-zero code, falls through to the empty state.
                if (!TextUtils.isEmpty(successString) && TextUtils.equals("0", code)) {
                    statusLayout.showContent();
                    ReportOtherModel model = GsonUtil.changeGsonToBean(successString, ReportOtherModel.class);
                    //显示 健康数据
                    if (model.isShowHealthReport()) {
                        //读取缓存数据
                        String jsonString = new ASimpleCacheUtils(getContext()).getJsonCache("reportDataCache");
                        // Categories cached by the last getReportType call are shown first, so the
                        // grid has content before the network refresh returns. With no cache, the
                        // grid stays hidden until getReportType succeeds.
                        if (!TextUtils.isEmpty(jsonString)) {
                            if (healthAdapter != null) {
                                List<ReportCatesBean> beans = GsonUtil.changeGsonToList(jsonString, ReportCatesBean.class);
                                healthAdapter.setModels(beans);
                                tvTitle.setText(Objects.requireNonNull(getActivity()).getResources().getString(R.string.healthReport));
                                healthView.setVisibility(View.VISIBLE);
                            }
                        }
                        //获取服务器最新数据，
                        getReportType(model.getHealthReportTitle());
                    }
                    //显示 其他报告数据
                    otherAdapter.setModels(formatData(model.getData()));
                } else {
                    // A response that is empty or has a non-zero code also clears to the empty
                    // state, so the lists are not shown.
                    statusLayout.showEmpty();
                }
            }

            @Override
            public void requestFail(String failString, String code) {
                // The failure path also checks statusLayout, because the views may already be
                // unbound.
                if (statusLayout != null) {
                    statusLayout.showEmpty();
                }
            }
        });
    }

    private void getReportType(final String title) {
        HashMap<String, String> map = new HashMap<>();
        // title is the server's health-report title passed in from getList, and it is applied to
        // the header only once the categories arrive.
        new BasePostRequest().requestString("https://reports.example/prdapi/appinteface/apphomePage/toIndexThree?", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String successString, String msg, String code) {
                if (code.equals("0") && StringUtil.isNotNull(successString)) {
                    // Only the dayCategoryList field is kept, as raw JSON text, so the cache holds
                    // exactly what the grid parses.
                    String dayCategoryList = JSON.parseObject(successString).getString("dayCategoryList");

                    //记录缓存
                    new ASimpleCacheUtils(AppGlobals.getsApplication()).addJsonACache("reportDataCache", dayCategoryList);
                    // The cache is written before the view check below, so fresh data is stored
                    // even when the views are gone and is shown from cache on the next load.
                    List<ReportCatesBean> dayCategories =
                            GsonUtil.changeGsonToList(dayCategoryList, ReportCatesBean.class);
                    // tvTitle becomes null after unbind, so this check skips all UI updates once
                    // the view is gone.
                    if (healthAdapter != null && tvTitle != null) {
                        healthAdapter.setModels(dayCategories);
                        tvTitle.setText(title);
                        healthView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void requestFail(String failString, String code) {

            }
        });
    }

    /**
     * Bound both by the annotation and by setOnClickListener in initView, so either route ends up
     * in this handler.
     */
    @Override
    @OnClick({R.id.img_head_left})
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, NewReportListFragment.class);
        switch (v.getId()) {
            case R.id.img_head_left:
                // Finishes the host activity, not just this fragment.
                getActivity().finish();
                break;
        }
        MethodInfo.onClickEventEnd();

    }

    /**
     * MAIN thread mode makes getList start on the UI thread, whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(MessageEventEntity event) {
        // Only EVENT_TAB_REPORT events trigger a reload. Every other type is ignored.
        if (event.getType() == CommonEvent.EVENT_TAB_REPORT) {
            //收到刷新事件，重新获取列表
            getList();
        }
    }

    @Override
    public void DetoryViewAndThing() {
        // This is the counterpart of the register call in initView; without it the bus keeps a
        // reference to the destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

}
