/*
 * Builds the personal-centre screen and fills it from a presenter. On start it reads locally
 * cached switches to decide which sections show. It then asks the presenter, on a background
 * thread, for components, collect and browse counts, person info, logistics and recommended
 * products, and the presenter calls back into the MineContract.view result methods to fill the
 * views. componentsResult sets showLevel and the order list, which messageCountResult and
 * parseOrderData then decorate with badge numbers and icons keyed by each item's code. Logistics
 * entries rotate in a ViewPager driven by a Timer whose task posts to a Handler, gated by
 * isForeground, which onResume and onStop toggle; pull-to-refresh and EventBus events rerun the
 * requests, and most taps funnel through clickData, which maps a string key to a screen.
 */
package com.netease.nim.yunduo.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_common.utils.SharedPreferencesUtil;
import com.galsalor.lib_common.utils.ToastUtil;
import com.galsalor.lib_common.utils.cache.LocalCacheUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.linkflowtech.analytics.NzAnalyticsSDK;
import com.linkflowtech.analytics.model.NzIdentity;
import com.netease.nim.yunduo.App;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.MessageEventEntity;
import com.netease.nim.yunduo.author.bean.search.SearchProductBean;
import com.netease.nim.yunduo.base.BaseFragment;
import com.netease.nim.yunduo.constants.CommonEvent;
import com.netease.nim.yunduo.ui.cart.CartRecommendProductHolder;
import com.netease.nim.yunduo.ui.comment.CommentCenterActivity;
import com.netease.nim.yunduo.ui.home.widget.ViewPagerAdapter;
import com.netease.nim.yunduo.ui.mine.adapter.OrderItemAdapter;
import com.netease.nim.yunduo.ui.mine.adapter.ProductItemAdapter;
import com.netease.nim.yunduo.ui.mine.adapter.WalletItemAdapter;
import com.netease.nim.yunduo.ui.mine.history.HistoryCollectionActivity;
import com.netease.nim.yunduo.ui.mine.model.ChildOrder;
import com.netease.nim.yunduo.ui.mine.model.CollectBrowse;
import com.netease.nim.yunduo.ui.mine.model.Components;
import com.netease.nim.yunduo.ui.mine.model.LogisticsModel;
import com.netease.nim.yunduo.ui.mine.model.PersonInfo;
import com.netease.nim.yunduo.ui.mine.model.UserButton;
import com.netease.nim.yunduo.ui.mine.order.OrderListActivity;
import com.netease.nim.yunduo.ui.mine.showsetting.ShowSettingActivity;
import com.netease.nim.yunduo.utils.DensityUtil;
import com.netease.nim.yunduo.utils.ImageUtils;
import com.netease.nim.yunduo.utils.LocalResourceUtils;
import com.netease.nim.yunduo.utils.html5.GoToH5PageUtils;
import com.netease.nim.yunduo.utils.view.superRv.SuperRcvAdapter;
import com.netease.nim.yunduo.utils.view.superRv.SuperRcvHolder;
import com.netease.nim.yunduo.widget.BadgeView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment implements MineContract.view {


    @BindView(R.id.real_name)
    TextView realName;
    @BindView(R.id.certification_btn)
    Button certificationBtn;
    @BindView(R.id.bind_old_account)
    Button bindOldAccount;
    @BindView(R.id.head_image)
    ImageView headImage;
    @BindView(R.id.setting_btn)
    Button settingBtn;


    @BindView(R.id.collect_count)
    TextView collectCount;
    @BindView(R.id.collect_count_container)
    LinearLayout collectCountContainer;
    @BindView(R.id.like_count)
    TextView likeCount;
    @BindView(R.id.like_count_container)
    LinearLayout likeCountContainer;
    @BindView(R.id.browser_count)
    TextView browserCount;
    @BindView(R.id.browser_count_layout)
    LinearLayout browserCountLayout;

    @BindView(R.id.home_account)
    Button homeAccountBtn;
    @BindView(R.id.view_account)
    Button viewAccountBtn;
    @BindView(R.id.work_account)
    Button workAccountBtn;

    @BindView(R.id.wallet_recycler)
    RecyclerView walletRecycler;
    @BindView(R.id.order_item_recycler)
    RecyclerView orderItemRecycler;
    @BindView(R.id.order_all)
    TextView orderAll;

    @BindView(R.id.logistics_viewpager)
    ViewPager logisticsViewPager;


    @BindView(R.id.recommend_product_recycler)
    RecyclerView recommendProductRecyclerView;
    @BindView(R.id.my_wallet_layout)
    LinearLayout myWalletLayout;
    @BindView(R.id.button_container1)
    RelativeLayout button_container1;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.mine_function_ll)
    LinearLayout mineFunctionLl;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_understand_member)
    Button tvUnderstandMember;
    @BindView(R.id.ll_report)
    LinearLayout llReport;
    @BindView(R.id.my_function_ll)
    LinearLayout myFunctionLl;
    @BindView(R.id.recommend_ll)
    LinearLayout recommendLl;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout smartRefreshLayout;
    @BindView(R.id.work_account_container)
    LinearLayout workAccountContainer;


    /**
     * Created lazily in initView and released in DetoryViewAndThing; the result callbacks assume
     * it is still set when they issue follow-up requests such as requestMessageCountData.
     */
    private MinePreseenter presenter;

    /**
     * Parsed from the order component's showLevel string; 1 and 2 select different icon arrays in
     * componentsResult, and at 1 order clicks pass the item's own code while any other value
     * passes mall.
     */
    private int showLevel = 0;//标识显示等级，不同显示等级数据解析方法与UI显示不同
    /**
     * This same list instance is handed to OrderItemAdapter, so messageCountResult can change
     * numbers in place and then only notify the adapter.
     */
    private List<ChildOrder> childOrderList = null;//订单状态
    private ProductItemAdapter productItemAdapter;
    /**
     * Code-to-count map parsed from the message count response; both parseOrderData and
     * messageCountResult read it, so whichever runs later applies the counts, with absent codes
     * set to 0.
     */
    private Map<String, Integer> messageMap = null;

    /**
     * Created once and reused, so repeated count responses update one badge instead of adding new
     * ones to the work account container.
     */
    private BadgeView workAccountBadgeView = null;
    private Context mContext;
    /**
     * True between onResume and onStop; the Handler ignores ticks while false, and
     * logisticsInfoResult only starts the timer when true.
     */
    private boolean isForeground;
    /**
     * Last logistics response, kept for onResume, which skips the timer when it is null or empty,
     * and for the Handler's wrap-around.
     */
    private List<LogisticsModel> logisticsModelList;
    private Timer timer;
    /**
     * Read from the is_mall control state in initView; when false the recommended-products section
     * is hidden and never requested.
     */
    private boolean isMall = true;

    /**
     * Undoes the registration made in initView and drops the presenter after its onDestroy, so a
     * later initView builds a new presenter.
     */
    @Override
    public void DetoryViewAndThing() {
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_layout;
    }

    /**
     * Public and static, so it is reachable without a fragment instance; rebuilt on every initView
     * from two parallel resource arrays of images and keys.
     */
    public static Map<String, Drawable> logisticsMap;
    /**
     * Points to the wallet child orders from the components response; refreshWalletResult clears
     * and refills this same list so the existing adapter sees the new items.
     */
    private List<ChildOrder> walletList;
    private WalletItemAdapter walletItemAdapter;
    private OrderItemAdapter orderItemAdapter;

    @BindView(R.id.mine_comment_layout)
    RelativeLayout mine_comment_layout;


    /**
     * Order matters here: visibility switches go in before any request is sent, and the presenter
     * must exist before the worker thread calls dataRequest.
     */
    @Override
    public void initView(View mRootView, Bundle savedInstanceState) {

        // Pushes the top button row below the status bar by using the status bar height as its top
        // margin; when the height is 0 the layout default stays.
        RelativeLayout.LayoutParams childLp = (RelativeLayout.LayoutParams) button_container1.getLayoutParams();

        if (ImmersionBar.getStatusBarHeight(this) > 0) {
            childLp.topMargin = ImmersionBar.getStatusBarHeight(this);
            button_container1.setLayoutParams(childLp);
        }

        // Captured once and used by the adapters and URL launches in the later callbacks.
        mContext = getContext();
        isMall = LocalCacheUtils.getControlState("is_mall");
        EventBus.getDefault().register(this);

        smartRefreshLayout.setEnabled(true);

        if (presenter == null) {
            presenter = new MinePreseenter(this);
        }
        // onCreate is called on every initView, also when the presenter already existed.
        presenter.onCreate();


        logisticsMap = LocalResourceUtils.getImageMap(mContext, R.array.logistics_image, R.array.logistics_image_key);

        // componentsResult later checks homeAccountBtn's visibility, so the family account switch
        // applied here decides whether server data may show that button.
        initBaseView();
        // The first load runs off the main thread; dataRequest posts back with runOnUiThread for
        // the cached recommendations and the hidden-section case.
        new Thread(new Runnable() {
            @Override
            public void run() {
                dataRequest();
            }
        }).start();
        // The spinner is set and cleared right away, as the requests run on their own thread and
        // this callback does not wait for them. Any carousel timer is cancelled and a new one-shot
        // task is scheduled 5000 ms later, so the carousel advances once after a refresh.
        smartRefreshLayout.setOnRefreshListener(() -> {
            smartRefreshLayout.setRefreshing(true);
            new Thread(() -> refreshRequest()).start();
            smartRefreshLayout.setRefreshing(false);
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            timer.schedule(new MyTimeTask(), 5000);
        });

        /**
         * 我的评论
         */
        mine_comment_layout.setOnClickListener(v -> {
                    startActivity(new Intent(getActivity(), CommentCenterActivity.class));
                }
        );
    }

    private void onItemClicked(Object str) {
        clickData(str);
    }

    //仅仅控制模块的显示
    private void initBaseView() {
        // Each switch string is compared with "1", and null or empty means no value was cached;
        // each section then picks its own default, for example an unset zan hides the like counter
        // while an unset family_account shows that button.
        String isShowZan = LocalCacheUtils.getSwitchModel("zan");
        String isFamily_account = LocalCacheUtils.getSwitchModel("family_account");
        String mymine_signs = LocalCacheUtils.getSwitchModel("show_level");
        String isShowMineVip = LocalCacheUtils.getSwitchModel("mine_vip");
        String isShowMineReport = LocalCacheUtils.getSwitchModel("mine_report");
        String isShowBindOldAccount = LocalCacheUtils.getSwitchModel("oldUser");

        //是否显示点赞的icon和数量
        if (isShowZan == null || isShowZan.isEmpty()) {
            likeCountContainer.setVisibility(View.GONE);
        } else {
            // The like counter needs the zan switch to be set and the show_level switch to equal
            // "1"; for example zan "1" with show_level "2" still hides it.
            if ("1".equals(mymine_signs)) {
                likeCountContainer.setVisibility(View.VISIBLE);
            } else {
                likeCountContainer.setVisibility(View.GONE);
            }
        }

        //是否显示家人账户
        if (isFamily_account == null || isFamily_account.isEmpty()) {
            // Family account is the one switch that shows its section when unset; only a non-empty
            // value other than "1" hides it.
            homeAccountBtn.setVisibility(View.VISIBLE);
        } else {
            if (isFamily_account.equals("1")) {
                homeAccountBtn.setVisibility(View.VISIBLE);
            } else {
                homeAccountBtn.setVisibility(View.GONE);
            }
        }

        //是否显示vip
        if (isShowMineVip == null || isShowMineVip.isEmpty()) {
            // With the VIP block hidden, the bottom area is placed 151dp from the top and the
            // function row is pulled up 44dp with a negative margin to close the gap; the same
            // layout is used for an unset switch and for any value other than "1".
            RelativeLayout.LayoutParams childLp = (RelativeLayout.LayoutParams) bottom.getLayoutParams();
            childLp.topMargin = DensityUtil.dip2px(mContext, 151f);
            bottom.setLayoutParams(childLp);

            RelativeLayout.LayoutParams childLp1 = (RelativeLayout.LayoutParams) mineFunctionLl.getLayoutParams();
            childLp1.topMargin = DensityUtil.dip2px(mContext, -44f);
            mineFunctionLl.setLayoutParams(childLp1);


            tvUnderstandMember.setVisibility(View.GONE);
            ivVip.setVisibility(View.GONE);
        } else {
            if (isShowMineVip.equals("1")) {
                ivVip.setVisibility(View.VISIBLE);
                tvUnderstandMember.setVisibility(View.VISIBLE);
            } else {
                RelativeLayout.LayoutParams childLp = (RelativeLayout.LayoutParams) bottom.getLayoutParams();
                childLp.topMargin = DensityUtil.dip2px(mContext, 151f);
                bottom.setLayoutParams(childLp);

                RelativeLayout.LayoutParams childLp1 = (RelativeLayout.LayoutParams) mineFunctionLl.getLayoutParams();
                childLp1.topMargin = DensityUtil.dip2px(mContext, -44f);
                mineFunctionLl.setLayoutParams(childLp1);
                ivVip.setVisibility(View.GONE);
                tvUnderstandMember.setVisibility(View.GONE);
            }
        }
        //是否显示 我要投诉
        if (isShowMineReport == null || isShowMineReport.isEmpty()) {
            llReport.setVisibility(View.GONE);
        } else {
            if (isShowMineReport.equals("1")) {
                llReport.setVisibility(View.VISIBLE);
            } else {
                llReport.setVisibility(View.GONE);
            }
        }
        //是否显示老账号绑定
        if (isShowBindOldAccount == null || isShowBindOldAccount.isEmpty()) {
            bindOldAccount.setVisibility(View.GONE);
        } else {
            if (isShowBindOldAccount.equals("1")) {
                bindOldAccount.setVisibility(View.VISIBLE);
            } else {
                bindOldAccount.setVisibility(View.GONE);
            }
        }


    }

    /**
     * 请求页面数据，推荐商品优先使用缓存
     */
    private void dataRequest() {
        // The cached show_level description, when present, is sent as the showLevel parameter;
        // otherwise the components request goes out with an empty map.
        String cache = LocalCacheUtils.getSwitchDesc("show_level");
        if (cache != null && !cache.isEmpty()) {
            Map<String, Object> params = new HashMap<>();
            params.put("showLevel", cache);
            presenter.requestComponentsData(params);
        } else {
            presenter.requestComponentsData(new HashMap<>());
        }
        presenter.requestCollectBrowseData();
        presenter.requestPersonInfoData();
        presenter.requestLogisticsInfoData();
        if (isMall) {
            //控制二级缓存
            if (App.isNeedAllRefresh && isMall) {
                presenter.requestRecommondProductsData();
            } else {
                if (null != LocalCacheUtils.getCacheData("mine_recommend_product")) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Unchecked cast: the cache entry is taken to hold a List of
                            // SearchProductBean.
                            List<SearchProductBean> useData = (List<SearchProductBean>) LocalCacheUtils.getCacheData("mine_recommend_product");
                            recommondProductsResult(useData);
                        }
                    });
                } else {
                    presenter.requestRecommondProductsData();
                }
            }
        } else {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    recommendLl.setVisibility(View.GONE);
                }
            });
        }

    }

    /**
     * 下拉刷新，全部数据重新请求
     */
    final void refreshRequest() {
        // Differs from dataRequest by also requesting wallet data and by always fetching
        // recommendations when isMall is true, never reading the cache.
        String cache = LocalCacheUtils.getSwitchDesc("show_level");
        if (cache != null && !cache.isEmpty()) {
            Map<String, Object> params = new HashMap<>();
            params.put("showLevel", cache);
            presenter.requestComponentsData(params);
        } else {
            presenter.requestComponentsData(new HashMap<>());
        }
        presenter.requestCollectBrowseData();
        presenter.requestPersonInfoData();
        presenter.requestLogisticsInfoData();
        presenter.requestRefreshWalletData();
        if (isMall) {
            presenter.requestRecommondProductsData();
        }

    }


    /**
     * Failures are ignored, so every view keeps what it last showed.
     */
    @Override
    public void requestFail(String msg, String code) {

    }

    @Override
    public void componentsResult(Components componentsData) {

        // A null payload leaves the account, wallet and order views as they were.
        if (componentsData == null) return;

        /***************账户工具部分*************************************************************/
        bindOldAccount.setOnClickListener(v -> ARouter.getInstance().jumpActivity("com.netease.nim.yunduo.mine.activity.OldAccountBindActivity", null));
        // The report row goes through clickData, which opens the report screen by class name.
        llReport.setOnClickListener(v -> clickData("mine_report"));

        UserButton userButton = componentsData.getUserButton();
        if (userButton != null) {

            // The family account button is only touched if initBaseView left it visible, so server
            // data cannot show it against the switch; an empty mark hides it.
            if (homeAccountBtn.getVisibility() == View.VISIBLE) {
                if (!userButton.getHomeAccountMark().isEmpty()) {
                    homeAccountBtn.setText(userButton.getHomeAccountMark());
                    homeAccountBtn.setVisibility(View.VISIBLE);
                    homeAccountBtn.setOnClickListener((view) ->
                            //跳转url功能
                            GoToH5PageUtils.startWithReferer(mContext, "https://mall.example/prdapi/" + userButton.getHomeAccountUrl(), "1")
                    );
                } else {
                    homeAccountBtn.setVisibility(View.GONE);
                }
            }

            //工作账户
            if (!userButton.getWorkAccountMark().isEmpty()) {
                // A non-empty mark becomes the work account label and its click opens that
                // account's URL behind the shared prefix; an empty mark hides the button.
                workAccountBtn.setText(userButton.getWorkAccountMark());
                workAccountBtn.setVisibility(View.VISIBLE);
                workAccountBtn.setOnClickListener((view) -> {
                            //跳转url功能
                            GoToH5PageUtils.startWithReferer(mContext, "https://mall.example/prdapi/" + userButton.getWorkAccountUrl(), "1");
                        }
                );
            } else {
                workAccountBtn.setVisibility(View.GONE);
            }

            //查看其它账户
            if (!userButton.getViewAccountMark().isEmpty()) {
                viewAccountBtn.setText(userButton.getViewAccountMark());
                viewAccountBtn.setVisibility(View.VISIBLE);
                viewAccountBtn.setOnClickListener((view) -> {
                    // Unlike the other account buttons, this opens a native screen and passes the
                    // mark as its title.
                    Intent mIntent = new Intent(mContext, ShowSettingActivity.class);
                    mIntent.putExtra("title", userButton.getViewAccountMark());
                    startActivity(mIntent);
                });
            } else {
                viewAccountBtn.setVisibility(View.GONE);
            }

            // The settings button opens the settings URL from the same userButton, and keeps its
            // earlier listener when userButton is null.
            settingBtn.setOnClickListener((view) ->
                    //跳转url功能
                    GoToH5PageUtils.startWithReferer(mContext, "https://mall.example/prdapi/" + userButton.getSettringUrl(), "1")
            );

        }

        /*************我的钱包部分**********************************************************************/
        walletList = componentsData.getMyWallet().getChildOrders();
        // One grid column per wallet item so all entries share one row; for example 4 items give a
        // 4-column grid.
        if (walletList != null) {
            walletRecycler.setLayoutManager(new GridLayoutManager(getContext(), walletList.size()));
            walletItemAdapter = new WalletItemAdapter(mContext, walletList);
            walletRecycler.setAdapter(walletItemAdapter);
            walletItemAdapter.notifyDataSetChanged();
            walletItemAdapter.setOnItemClickListener((position) ->
                    GoToH5PageUtils.startWithReferer(mContext, "https://mall.example/prdapi/" + walletList.get(position).getUrl(), "1")
            );

            // Stored for clickData's mine_wallet case, which opens it when the wallet header is
            // tapped.
            mineWallet = "https://mall.example/prdapi/" + componentsData.getMyWallet().getMyWalletUrl();
            myWalletLayout.setOnClickListener((view) -> {
                clickData("mine_wallet");
            });

        }


        /*************我的订单部分*************************************************************************/
        //初始化
        childOrderList = componentsData.getMyOrder().getChildOrders();
        if (childOrderList != null) {
            // One column per order status, as with the wallet row.
            orderItemRecycler.setLayoutManager(new GridLayoutManager(getContext(), childOrderList.size()));
        }
        // getShowLevel must be a numeric string; for example "2" gives showLevel 2, which selects
        // the order_image arrays below. The message count request is sent with this level before
        // the list is decorated, so its callback may land before or after parseOrderData, and both
        // paths write the counts.
        showLevel = Integer.parseInt(componentsData.getMyOrder().getShowLevel());
        //设置订单的消息数字
        presenter.requestMessageCountData(showLevel + "");
        //数据解析，把组件中与数据相关联的内容用本地的替换
        switch (showLevel) {
            // Levels other than 1 and 2 leave the order items without icons and without an adapter
            // until messageCountResult creates one.
            case 1:
                if (childOrderList != null) {
                    parseOrderData(childOrderList, componentsData.getMyOrder().getAllOrderUrl(), R.array.mine_order_image, R.array.mine_order_image_key);
                }
                break;
            case 2:
                if (childOrderList != null) {
                    parseOrderData(childOrderList, componentsData.getMyOrder().getAllOrderUrl(), R.array.order_image, R.array.order_image_key);
                }
                break;
        }


    }


    private String mineWallet = "";

    @Override
    public void personInfoResult(PersonInfo personInfo) {
        // A null result leaves the name, certification label and avatar unchanged and skips the
        // analytics identity.
        if (personInfo == null) return;

        //真实姓名
        realName.setText(personInfo.getRealName());
        //是否已认证
        if (personInfo.getIsCertification() != null && personInfo.getIsCertification().equals("true")) {
            // Reached only when isCertification is exactly "true"; null or any other text falls to
            // the not-certified label.
            certificationBtn.setText(getResources().getText(R.string.hasAuthentication));
        } else {
            certificationBtn.setText(getResources().getText(R.string.noAuthentication));
        }

        certificationBtn.setOnClickListener((view) -> {
            // An empty certification URL makes the button do nothing rather than open the bare
            // prefix.
            if (TextUtils.isEmpty(personInfo.getCertificationUrl())) {
                return;
            }
            GoToH5PageUtils.startWithReferer(mContext, "https://mall.example/prdapi/" + personInfo.getCertificationUrl(), "1");
        });

        //头像
        ImageUtils.setHeadImage(mContext, personInfo.getImgUrl(), headImage);

        // Identifies the user to the analytics SDK, using the stored phone as both phone and
        // external id and blank strings for fields this screen does not have.
        NzIdentity identity = new NzIdentity();
        identity.setPhone(SharedPreferencesUtil.getPrefString(getActivity(), "phone", ""));
        identity.setName(personInfo.getRealName());
        identity.setAvatarUrl(personInfo.getImgUrl());
        identity.setBirthday("");
        identity.setExternalId(SharedPreferencesUtil.getPrefString(getActivity(), "phone", ""));
        identity.setCity("");
        identity.setCompany("");
        identity.setCountry("");
        identity.setDepartment("");
        identity.setEmail("");
        identity.setGender("");

        NzAnalyticsSDK.sharedInstance().identify(identity);

    }

    @Override
    public void collectBrowseResult(CollectBrowse collectBrowse) {

        if (collectBrowse == null)
            return;
        // Counts are joined with an empty string only to turn them into text.
        collectCount.setText(collectBrowse.getCollectCount() + "");
        collectCountContainer.setOnClickListener((view) -> {
            clickData("mine_collection");
        });

        browserCount.setText(collectBrowse.getBrowseCount() + "");
        browserCountLayout.setOnClickListener((view) -> {
            clickData("mine_browse_records");
        });

    }


    @Override
    public void onResume() {

        super.onResume();
        // Restarts the carousel only when logistics data is already present; the first load starts
        // it from logisticsInfoResult instead. The task here is one-shot, firing once after 5000
        // ms.
        isForeground = true;
        if (logisticsModelList == null || logisticsModelList.size() == 0) {
            return;
        }
        timer = new Timer();
        timer.schedule(new MyTimeTask(), 5000);
    }

    @Override
    public void onStop() {
        super.onStop();
        isForeground = false;
        // Cancelling stops further ticks; the Timer object stays assigned, so logisticsInfoResult
        // still sees it as non-null.
        if (timer != null) {
            timer.cancel();
        }

    }

    @Override
    public void logisticsInfoResult(List<LogisticsModel> logisticsModels) {

        // Stored before the null check, so a null response also clears the previous list and the
        // Handler stops advancing pages.
        this.logisticsModelList = logisticsModels;


        if (logisticsModelList == null) return;

        if (logisticsModelList.size() == 0) {
            logisticsViewPager.setVisibility(View.GONE);
        } else {
            logisticsViewPager.setVisibility(View.VISIBLE);
            // Each model becomes a LogisticsFragment page with an empty title, managed by the
            // parent fragment manager.
            ViewPagerAdapter mAdapter = new ViewPagerAdapter(getParentFragmentManager());
            for (LogisticsModel model : logisticsModels) {
                mAdapter.addItem(LogisticsFragment.buildFragment(model), "");
            }
            logisticsViewPager.setAdapter(mAdapter);
            // Both branches create a repeating task that first fires after 1000 ms and then every
            // 5000 ms, and only while the fragment is in the foreground.
            if (timer != null && isForeground) {
                timer = new Timer();
                timer.schedule(new MyTimeTask(), 1000, 5000);
            } else if (timer == null && isForeground) {
                timer = new Timer();
                timer.schedule(new MyTimeTask(), 1000, 5000);
            }
        }

    }

    @Override
    public void recommondProductsResult(List<SearchProductBean> productsBeans) {

        // A null or empty list hides the whole recommendation section; the view null checks let
        // this run even when the bound views are gone, since the cached path posts it to the UI
        // thread.
        if (productsBeans == null || productsBeans.size() == 0) {
            if (recommendLl != null) {
                recommendLl.setVisibility(View.GONE);
            }
            return;
        } else {
            if (recommendLl != null) {
                recommendLl.setVisibility(View.VISIBLE);
            }
        }
        if (recommendProductRecyclerView == null) {
            return;
        }
        // Two-column grid; each cell is a CartRecommendProductHolder in its WHITE style, inflated
        // from item_img_desc_text.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recommendProductRecyclerView.setLayoutManager(gridLayoutManager);
        SuperRcvAdapter productAdapter = new SuperRcvAdapter<SearchProductBean>(productsBeans, getActivity()) {
            @Override
            public SuperRcvHolder generateCoustomViewHolder(int viewType) {
                return new CartRecommendProductHolder(MineFragment.this.getActivity(), CartRecommendProductHolder.ITEM_TYPE.WHITE, inflate(R.layout.item_img_desc_text));
            }
        };
        recommendProductRecyclerView.setAdapter(productAdapter);
        // Turned off so this list does not take part in nested scrolling with its parents.
        recommendProductRecyclerView.setNestedScrollingEnabled(false);

    }

    @Override
    public void messageCountResult(String message) {

        // The message JSON is parsed into a raw Map whose values are used as Integer counts; the
        // workNotice key feeds the work account badge.
        messageMap = JSON.parseObject(message, Map.class);

        if (messageMap != null) {
            //设置工作账户
            if (null != workAccountBtn) {
                if (workAccountBadgeView == null) {
                    workAccountBadgeView = new BadgeView(mContext);
                }
                // The badge is attached to the work account container rather than the button, with
                // zero margins.
                workAccountBadgeView.setTargetView(workAccountContainer);
                workAccountBadgeView.setBadgeMargin(0, 0, 0, 0);
                workAccountBadgeView.setBadgeCount(messageMap.get("workNotice"));
            }
        }


        //设置我的订单
        if (childOrderList != null && messageMap != null) {
            // Each order status takes its count from messageMap by code, or 0 when its code is
            // absent; for example a map holding code A with 2 sets 2 on the item coded A and 0 on
            // all others.
            for (int i = 0; i < childOrderList.size(); i++) {
                ChildOrder childOrder = childOrderList.get(i);
                if (messageMap.containsKey(childOrder.getCode())) {
                    childOrder.setNumber(messageMap.get(childOrder.getCode()));
                } else {
                    childOrder.setNumber(0);
                }
                // Removing and reinserting at index i keeps the list size and order unchanged, so
                // the loop index stays valid.
                childOrderList.remove(i);
                childOrderList.add(i, childOrder);
            }

            // If parseOrderData already built the adapter only a refresh is needed; otherwise a
            // new adapter is attached whose clicks open each item's URL, unlike parseOrderData's
            // adapter, which opens the native order list.
            if (orderItemAdapter != null) {
                orderItemAdapter.notifyDataSetChanged();
            } else {
                orderItemAdapter = new OrderItemAdapter(mContext, childOrderList);
                orderItemRecycler.setAdapter(orderItemAdapter);
                orderItemAdapter.notifyDataSetChanged();
                orderItemAdapter.setOnItemClickListener((position) -> {
                            GoToH5PageUtils.startWithReferer(mContext, "https://mall.example/prdapi/" + childOrderList.get(position).getUrl(), "1");
                        }
                );
            }

        }

    }

    @Override
    public void refreshWalletResult(List<ChildOrder> childOrders) {

        // With an adapter present the list is refilled in place, since the adapter holds
        // walletList; otherwise the new list becomes walletList and a fresh adapter with URL
        // clicks is attached. A null result changes nothing.
        if (childOrders != null) {
            if (walletItemAdapter != null) {
                walletList.clear();
                walletList.addAll(childOrders);
                walletItemAdapter.notifyDataSetChanged();
            } else {
                walletItemAdapter = new WalletItemAdapter(mContext, walletList = childOrders);
                walletRecycler.setAdapter(walletItemAdapter);
                walletItemAdapter.notifyDataSetChanged();
                walletItemAdapter.setOnItemClickListener((position) ->
                        GoToH5PageUtils.startWithReferer(mContext, "https://mall.example/prdapi/" + walletList.get(position).getUrl(), "1")
                );
            }
        }
    }

    /***
     * 解析订单数据，调整结构、设置数量
     *
     * @param list
     * @param allOrderUrl
     */
    private void parseOrderData(List<ChildOrder> list, String allOrderUrl, int imageArray, int imageKeyArray) {


        // Maps each order code to a drawable from the two parallel resource arrays; a code missing
        // from them leaves its item with a null drawable.
        Map<String, Drawable> resourceMap = LocalResourceUtils.getImageMap(mContext, imageArray, imageKeyArray);

        for (int i = 0; i < list.size(); i++) {
            ChildOrder child = list.get(i);
            Drawable drawable = resourceMap.get(child.getCode());
            child.setDrawable(drawable);
            // Counts already received are applied here too, so they survive whichever order this
            // and messageCountResult run in.
            if (messageMap != null && messageMap.containsKey(child.getCode())) {
                child.setNumber(messageMap.get(child.getCode()));
            } else {
                child.setNumber(0);
            }
            list.remove(i);
            list.add(i, child);
        }

        //注册适配器，
        orderItemAdapter = new OrderItemAdapter(mContext, list);
        orderItemRecycler.setAdapter(orderItemAdapter);
        orderItemAdapter.notifyDataSetChanged();
        orderItemAdapter.setOnItemClickListener((position) -> {
            Intent orderIntent = new Intent(mContext, OrderListActivity.class);
            // At level 1 each status passes its own code; at any other level every status passes
            // mall.
            orderIntent.putExtra("status", list.get(position).getStatus());
            if (showLevel == 1) {
                orderIntent.putExtra("code", list.get(position).getCode());
            } else {
                orderIntent.putExtra("code", "mall");
            }
            startActivity(orderIntent);
        });

        //统一查看全部订单
        orderAll.setOnClickListener((view) -> {
            // View-all goes through clickData's order_mall case, which sends status ALL.
            clickData("order_mall");
        });

    }

    //订阅广播
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(MessageEventEntity event) {
        // EVENT_REFRESHMINE_SUCCESS reloads everything on a worker thread when the views are bound,
        // and only recommendations otherwise. EVENT_TAB_MINE runs dataRequest directly on the main
        // thread, as this subscriber uses MAIN mode.
        switch (event.getType()) {
            case CommonEvent.EVENT_REFRESHMINE_SUCCESS:
                if (realName != null) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            dataRequest();
                        }
                    }).start();
                } else {
                    if(isMall){
                        presenter.requestRecommondProductsData();
                    }

                }
                break;
            case CommonEvent.EVENT_TAB_MINE:
                dataRequest();
                break;
        }
    }

    /**
     * Single-argument form used by the click listeners; forwards with an empty id.
     */
    private void clickData(Object str) {
        clickData(str,"");
    }

    private void clickData(Object str,String id) {
        // Only String keys are routed; any other object or an unknown key does nothing, and keys
        // with no screen yet show a placeholder toast.
        if (str instanceof String) {
            String types = String.valueOf(str);
            Log.w("ftx", "str = " + types);
            switch (types) {
                case "mine_zan":
                    ToastUtil.showToast("建设中...");
                    break;
                case "mine_collection":
                    Intent collectIntent = new Intent(getActivity(), HistoryCollectionActivity.class);
                    // FLAG 0 here and 1 in the next case let the same activity serve collections
                    // and browse records.
                    collectIntent.putExtra("FLAG", 0);
                    startActivity(collectIntent);
                    break;
                case "mine_browse_records":
                    Intent newIntent = new Intent(getActivity(), HistoryCollectionActivity.class);
                    newIntent.putExtra("FLAG", 1);
                    startActivity(newIntent);
                    break;
                case "order_service":
                    ToastUtil.showToast("建设中...");
                    break;
                case "order_check":
                    ToastUtil.showToast("建设中...");
                    break;

                case "order_mall":
                    Intent orderIntent = new Intent(mContext, OrderListActivity.class);
                    orderIntent.putExtra("status", "ALL");
                    // Level 1 asks for code all; at any other level this sends mall, the same code
                    // parseOrderData sends for every item.
                    if (showLevel == 1) {
                        orderIntent.putExtra("code", "all");
                    } else {
                        orderIntent.putExtra("code", "mall");
                    }
                    startActivity(orderIntent);
                    break;

                case "order_insurance":
                    ToastUtil.showToast("建设中...");

                    break;
                case "order_virtual":
                    ToastUtil.showToast("建设中...");

                    break;
                case "order_comprehensive":
                    ToastUtil.showToast("建设中...");
                    break;
                case "mine_logistics"://物流信息展示模块，待更新
                    ToastUtil.showToast("建设中...");
                    break;
                case "mine_wallet":
                    if (mineWallet != null) {
                        GoToH5PageUtils.startWithReferer(mContext, mineWallet, "1");
                    }
                    break;
                case "mine_report":
                    // Opened by class name through the router, as with the old account bind
                    // screen.
                    ARouter.getInstance().jumpActivity("com.netease.nim.yunduo.mine.activity.NewReportActivity", null);
                    break;
                case "mine_complaint":
                    ToastUtil.showToast("建设中...");
                    break;
                case "mine_feedback":
                    GoToH5PageUtils.startWithReferer(mContext, "https://test.example/api/customerAdvice/goCustomerAdvice","1");
                    break;

                default:
                    break;
            }
        }
    }


    /**
     * Bound to the looper of the thread that constructs the fragment, so Timer ticks reach the
     * ViewPager on that thread instead of the Timer thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (!isForeground) {
                return;
            }
            if (logisticsViewPager == null) {
                return;
            }

            // Advances one page and wraps to 0 after the last; for example with 3 models page 2
            // goes to 0 and page 1 goes to 2.
            int logisticsPosition = logisticsViewPager.getCurrentItem();//当前position
            if (logisticsModelList != null) {
                if (logisticsModelList.size() > ++logisticsPosition) {
                    logisticsViewPager.setCurrentItem(logisticsPosition);
                } else {
                    logisticsViewPager.setCurrentItem(0);
                }
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Timer tasks run on the Timer's background thread, so this task only posts message 1 to the
     * handler, which does not inspect the value.
     */
    public class MyTimeTask extends TimerTask {

        @Override
        public void run() {
            handler.sendEmptyMessage(1);
        }
    }


}
