/*
 * Shows one product category's screen: an auto-playing banner, blocks of sub-category entries
 * (picture grids or text grids) that open product search, and a product list that grows page by
 * page through load-more. buildFragment stores the category uuid and show type in the Bundle, and
 * initView reads them, registers with EventBus and calls loadData, which starts the banner request
 * and requestData. Each request first renders any copy held in LocalCacheUtils, then overwrites it
 * with the network answer and saves that answer back to the cache. The paging path shares pageNum,
 * listAll and the lazily built productListAdapter: load-more and the price-refresh event change
 * pageNum before calling requestData, and each response appends to listAll or replaces it
 * depending on its page. The static flag ThridConstants.isFromCategory is set in initView and
 * cleared in DetoryViewAndThing.
 */
package com.netease.nim.yunduo.ui.product_category;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galsalor.lib_common.bean.BannerBean;
import com.galsalor.lib_common.constants.ThridConstants;
import com.galsalor.lib_common.utils.cache.LocalCacheUtils;
import com.galsalor.lib_common.view.listview.MyGridView;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.search.SearchProductBean;
import com.netease.nim.yunduo.base.BaseFragment;
import com.netease.nim.yunduo.base.BasePostRequest;
import com.netease.nim.yunduo.constants.CommonEvent;
import com.netease.nim.yunduo.constants.MessageEvent;
import com.netease.nim.yunduo.ui.product.SpaceItemDecoration;
import com.netease.nim.yunduo.ui.product_category.beans.ProductCategorySelectConditionBean;
import com.netease.nim.yunduo.ui.product_category.beans.RecommendProductBean;
import com.netease.nim.yunduo.ui.product_category.beans.RecommendProductResult;
import com.netease.nim.yunduo.ui.product_category.beans.ResultListsBean;
import com.netease.nim.yunduo.ui.search.ProductListAdapter;
import com.netease.nim.yunduo.ui.search.SearchProductActivity;
import com.netease.nim.yunduo.ui.video.ItemClickListener;
import com.netease.nim.yunduo.utils.BannerRoundImageUtils;
import com.netease.nim.yunduo.utils.DensityUtil;
import com.netease.nim.yunduo.utils.GsonUtil;
import com.netease.nim.yunduo.utils.LogUtil;
import com.netease.nim.yunduo.utils.html5.GoToH5PageUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductCategoryFragment extends BaseFragment {
    /**
     * Log tag used by the request-failure logs of the sub-category and banner requests.
     */
    private final String TAG = ProductCategoryFragment.class.getSimpleName();
    //父品类的uuid
    private static final String PARENT_CATEGORY_UUID = "parentCategoryUuid";
    //一级品类的uuid
    private static final String LEVEL_ONE_CATEGORY_UUIDS = "levelOneCategoryUuid";
    /**
     * Request parameter name that carries the category uuid to the product-list endpoint when
     * showType is "4"; other show types send it under LEVEL_ONE_CATEGORY_UUIDS instead.
     */
    private static final String CATEGORY_UUIDS = "categoryUuids";
    /**
     * Request parameter name for the banner endpoint; it is sent only when the uuid is non-empty.
     */
    private static final String PRODUCT_CATEGORY_UUID = "productCategoryUuid";
    //品类的标识，用于加载对应品类下的商品信息
    private static final String CATEGORY_UUID = "categoryUuid";
    //二级品类界面的分类显示标识，不同的值表示数据不同的显示方式，（只显示图片分类，只显示文字分类，显示文字和图片分类）
    private static final String KEY_SHOW_TYPE = "showType";
    //显示方式为：（图片加分类）
    public static final String SHOW_TYPE_PIC_AND_TEXT = "1";
    //显示方式为：（文字分类）
    public static final String SHOW_TYPE_TEXT = "2";
    //显示方式：（只显示所有商品）
    public static final String ONLY_ALL_PRODUCTS = "onlyProduct";
    //显示方式：（显示条件筛选和所有商品）
    public static final String WITH_CONDITIONS = "withCondition";
    //显示方式为：（只显示图片）
    public static final String SHOW_TYPE_PIC_ONLY = "3";
    //一页获取多少条数据
    private static final int pageSize = 20;

    /**
     * Set to the host activity in initView; the recommended-products branch of requestData checks
     * it before requesting.
     */
    private Context mContext;
    /**
     * Comes from the Bundle. "4" switches requestData to the all-products endpoint with a
     * one-column list, and "6" widens text sub-category grids to 4 columns.
     */
    private String showType = "";
    //品类的标识，用于加载对应品类下的商品信息
    private String categoryUuid = "";
    //http请求的操作类
    private BasePostRequest basePostRequest;

    @BindView(R.id.banner_prod_cat)
    Banner banner_prod_cat;
    /**
     * Outer classification area; it is made visible when the first picture or text block is added.
     */
    @BindView(R.id.ll_prod_cat_classify_container)
    LinearLayout ll_prod_cat_classify_container;
    /**
     * Receives the picture sub-category blocks, and is emptied at the start of every
     * onCategoryConditionBack.
     */
    @BindView(R.id.image_text_layout)
    LinearLayout image_text_layout;
    /**
     * Receives the text sub-category blocks, and is emptied alongside image_text_layout.
     */
    @BindView(R.id.text_layout)
    LinearLayout text_layout;
    /**
     * Grid filled only by the list overload of onAllGoodsBack; switch2EmptyUi always hides it.
     */
    @BindView(R.id.mgv_prod_cat_prod_recommend)
    MyGridView mgv_prod_cat_prod_recommend;
    /**
     * Section that wraps the paged product list; switch2EmptyUi swaps it with v_data_empty.
     */
    @BindView(R.id.all_products_ll)
    LinearLayout all_products_ll;
    @BindView(R.id.rlv_search_prod_list)
    RecyclerView rlv_search_prod_list;
    @BindView(R.id.srl_search_prod_list_container)
    SmartRefreshLayout srl_search_prod_list_container;
    @BindView(R.id.tv_prod_cat_all_products_title)
    TextView tv_prod_cat_all_products_title;
    /**
     * Shown in place of all_products_ll when the first page comes back empty.
     */
    @BindView(R.id.v_data_empty)
    View v_data_empty;


    /**
     * 1-based page index sent as "pageNum". Load-more increments it before requesting, the
     * price-refresh event resets it to 1, and onPageRequestFail rolls it back.
     */
    private int pageNum = 1;
    /**
     * Products from every page loaded so far. A page-1 response replaces it with a new list, so a
     * cached first page followed by the network first page does not show twice.
     */
    private List<SearchProductBean> listAll = new ArrayList<>();
    /**
     * Built on the first non-empty response, with a layout that is fixed by showType at that
     * moment; later responses only hand it the updated list through setData.
     */
    private ProductListAdapter productListAdapter;
    /**
     * Added to the RecyclerView at most once, so repeated builds do not stack spacing.
     */
    private SpaceItemDecoration spaceItemDecoration;

    public ProductCategoryFragment() {
    }

    /**
     * Stores the uuid under CATEGORY_UUID and the show type under KEY_SHOW_TYPE, which are the
     * keys initView reads back.
     */
    public static ProductCategoryFragment buildFragment(String leveIOneCategoryUuid, String showType) {
        ProductCategoryFragment productCategoryFragment = new ProductCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CATEGORY_UUID, leveIOneCategoryUuid);
        bundle.putString(KEY_SHOW_TYPE, showType);
        productCategoryFragment.setArguments(bundle);
        return productCategoryFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_product_category;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        // The flag set below stays true until DetoryViewAndThing clears it.
        this.mContext = getActivity();
        basePostRequest = new BasePostRequest();

        //标识从品类进入
        ThridConstants.isFromCategory = true;
        //注册EventBus
        EventBus.getDefault().register(this);

        // Without arguments categoryUuid stays "", and loadData then sends no request at all.
        if (getArguments() != null) {
            categoryUuid = getArguments().getString(CATEGORY_UUID);
            showType = getArguments().getString(KEY_SHOW_TYPE);
        }
        //加载商品数据
        loadData();

        // Pull-to-refresh is off, so new pages come only from load-more. onAllGoodsBack turns
        // load-more off again once the total is reached.
        srl_search_prod_list_container.setEnableLoadMore(true);
        srl_search_prod_list_container.setEnableRefresh(false);
        srl_search_prod_list_container.setEnableAutoLoadMore(true);
        srl_search_prod_list_container.setVisibility(View.VISIBLE);
        srl_search_prod_list_container.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request. If the request fails, onPageRequestFail
                // steps it back so the next load-more asks for the same page.
                pageNum++;
                requestData(showType);
            }
        });
    }

    /**
     * Does nothing when categoryUuid is empty. Otherwise the banner is requested every time, and
     * the cached copy only decides whether something is shown before the network answer arrives.
     */
    private void loadData() {
        if (!TextUtils.isEmpty(categoryUuid)) {
            // The presence check uses LocalCacheUtils, but the banner shown first is read from
            // ThridConstants.dataCache under the same key.
            if (LocalCacheUtils.getCacheData("category_banner_" + categoryUuid) != null) {
                onBannerDataBack((List<BannerBean>) ThridConstants.dataCache.getObjectCache("category_banner_" + categoryUuid));
                requestBannerData(categoryUuid);
            } else {
                requestBannerData(categoryUuid);
            }
            // Starts the sub-category and product requests for the current pageNum, which is 1 at
            // this point.
            requestData(showType);
        }
    }


    /**
     * 发送请求获取推荐或者全部的全部商品
     * @param modelTitle
     * @param categoryUuid
     * @param url
     */
    private void requestCatAllGoods(final String modelTitle, final String categoryUuid, String url, final String showType){
        // Sends the uuid as the level-one key with the current page and page size. On success it
        // parses a RecommendProductResult, renders its list through the list overload of
        // onAllGoodsBack, and caches it under "all_product_" plus the uuid. Parse errors are
        // printed, and a failed request leaves the screen unchanged.
        HashMap<String,String> map = new HashMap<>();
        map.put(LEVEL_ONE_CATEGORY_UUIDS,categoryUuid);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));

        if (basePostRequest != null) {
            basePostRequest.requestString(url, map, new BasePostRequest.CallBackString() {
                @Override
                public void requestSuccess(String result, String msg, String code) {
                    try {
                        List<RecommendProductBean> list = GsonUtil.changeGsonToBean(result, RecommendProductResult.class).getList();
                        //添加数据，刷新界面
                        String recommendType = WITH_CONDITIONS;
                        // Show type "4" picks the one-column horizontal layout in the list
                        // overload; every other type gets the two-column vertical one.
                        if ("4".equalsIgnoreCase(showType)) {
                            recommendType = ONLY_ALL_PRODUCTS;
                        }
                        ProductCategoryFragment.this.onAllGoodsBack(modelTitle, recommendType, list);
                        LocalCacheUtils.saveCacheData("all_product_" + categoryUuid, list);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void requestFail(String error, String code) {

                }
            });
        }
    }


    /**
     * 发送请求获取推荐或者全部的全部商品
     * @param modelTitle
     * @param categoryUuid
     * @param url
     */
    private void requestCatNewAllGoods(final String modelTitle, final String categoryUuid, String url, final String showType){
        HashMap<String,String> map = new HashMap<>();
        // The parameter name follows showType: "4" sends CATEGORY_UUIDS and any other type sends
        // LEVEL_ONE_CATEGORY_UUIDS, both carrying the same uuid.
        map.put(showType.equals("4")?CATEGORY_UUIDS:LEVEL_ONE_CATEGORY_UUIDS,categoryUuid);
        // Captures the page at send time. pageNum can change before the answer arrives (another
        // load-more or a price refresh), and the callbacks must act on the page this request
        // actually asked for.
        final int requestPage = pageNum;
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));

        if (basePostRequest != null) {
            basePostRequest.requestString(url, map, new BasePostRequest.CallBackString() {
                @Override
                public void requestSuccess(String result, String msg, String code) {
                    try {
                        ResultListsBean resultListsBean = GsonUtil.changeGsonToBean(result, ResultListsBean.class);
                        //添加数据，刷新界面
                        if (requestPage == 1) {
                            // A page-1 answer starts a fresh list, so it replaces whatever an
                            // earlier cached render or earlier paging put in listAll.
                            listAll = new ArrayList<>();
                        }
                        onAllGoodsBack(modelTitle,resultListsBean);
                        // Only page 1 is cached. The key matches the one requestData reads for its
                        // instant first render: "all_product_one_" for type "4" and
                        // "all_product_recommend_one_" otherwise.
                        if(requestPage == 1){
                            LocalCacheUtils.saveCacheData((showType.equals("4")?"all_product_one_":"all_product_recommend_one_")+categoryUuid,resultListsBean);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A parse failure is handled like a network failure, so the page counter
                        // and the load-more spinner recover in the same way.
                        onPageRequestFail(requestPage);
                    }
                }

                @Override
                public void requestFail(String error, String code) {
                    onPageRequestFail(requestPage);
                }
            });
        }
    }

    /**
     * Undoes the increment made by load-more when that page could not be loaded, and always stops
     * the load-more spinner.
     */
    private void onPageRequestFail(int requestPage) {
        // Rolls back only for pages after the first, and only while pageNum still equals the
        // failed page. For example, load-more moves pageNum to 3 and the request fails, so it
        // returns to 2 and the next load-more asks for 3 again. If a price refresh has meanwhile
        // reset pageNum to 1, that stale failure leaves it alone.
        if (requestPage > 1 && pageNum == requestPage) {
            pageNum--;
        }
        srl_search_prod_list_container.finishLoadMore();
    }

    /**
     * 接收到EventBus后的回调接口
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(MessageEvent event) {
        // Events not flagged isMainThred are ignored. EVENT_REFRESH_PRICE re-runs requestData from
        // page 1.
        if (!event.isMainThred()) {
            return;
        }
        switch (event.getType()) {
            case CommonEvent.EVENT_REFRESH_PRICE:
                // With pageNum at 1, requestData re-reads the page-1 caches and the answer
                // replaces listAll instead of appending to it.
                pageNum = 1;
                requestData(showType);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Undoes the EventBus registration made in initView; events that arrive afterwards no
        // longer reach userEventBus.
        super.onDestroyView();
        //解注册EventBus
        EventBus.getDefault().unregister(this);
    }

    private void requestData(final String showType) {
        // A null show type, for example when no arguments were given, requests nothing.
        if (showType == null) {
            return;
        }
        String title = null;
        // Type "4" lists all products from getProducts. Every other type shows sub-category blocks
        // plus recommended products from getRecommendProducts.
        if ("4".equalsIgnoreCase(showType)) {
            if(getActivity() != null){
                title = getActivity().getResources().getString(R.string.allProducts);
                // The cached first page is shown only on page 1, so a load-more never redraws
                // stale page-1 data before its own request.
                if(LocalCacheUtils.getCacheData("all_product_one_"+categoryUuid)!=null&&pageNum == 1){
                    ResultListsBean resultListsBean = (ResultListsBean) LocalCacheUtils.getCacheData("all_product_one_"+categoryUuid);
                    onAllGoodsBack(title,resultListsBean);
                }
                requestCatNewAllGoods(title, categoryUuid, "https://shop.example/prdapi/products/categorys/v0/getProducts/app", showType);
            }
        } else {
            // The guard checks mContext, but the title below is read through getActivity().
            if (mContext != null) {
                title = getActivity().getResources().getString(R.string.recommendProducts);
                // The sub-category blocks and cached recommendations are loaded only on page 1.
                // Load-more therefore fetches just the next product page and leaves the
                // classification blocks as they are.
                if(pageNum == 1){
                    if(LocalCacheUtils.getCacheData("category_right_category_data_"+categoryUuid) !=null){
                        List<ProductCategorySelectConditionBean> list = (List<ProductCategorySelectConditionBean>) LocalCacheUtils.getCacheData("category_right_category_data_"+categoryUuid);
                        onCategoryConditionBack(list);
                    }
                    // Sub-categories are requested after any cached ones are drawn;
                    // onCategoryConditionBack clears both containers first, so the network result
                    // replaces the cached blocks instead of adding to them.
                    requestSelectCategory(title, categoryUuid, showType);

                    if(LocalCacheUtils.getCacheData("all_product_recommend_one_"+categoryUuid)!=null){
                        ResultListsBean resultListsBean = (ResultListsBean) LocalCacheUtils.getCacheData("all_product_recommend_one_"+categoryUuid);
                        onAllGoodsBack(title,resultListsBean);
                    }
                }
                // Runs on every page, including page 1 after a cached render. The page-1 network
                // answer then replaces the cached list, because listAll is rebuilt when pageNum is
                // 1.
                requestCatNewAllGoods(title, categoryUuid, "https://shop.example/prdapi/products/categorys/v0/getRecommendProducts/app", showType);
            }
        }



    }

    /**
     * 发送http，仅仅显示品类列表
     *
     * @param modelTitle
     * @param categoryUuid
     * @param showType
     */
    private void requestSelectCategory(final String modelTitle, final String categoryUuid, final String showType) {
        //发送http，根据categoryUuid获取子品类
        HashMap<String, String> map = new HashMap<>();
        // The sub-category endpoint takes the current category as the parent.
        map.put(PARENT_CATEGORY_UUID, categoryUuid);
        try {
            if (basePostRequest != null) {
                basePostRequest.requestString("https://shop.example/prdapi/products/categorys/v0/getSubCategorys/app", map, new BasePostRequest.CallBackString() {
                    @Override
                    public void requestSuccess(String result, String msg, String code) {
                        try {
                            List<ProductCategorySelectConditionBean> list1 = GsonUtil.changeGsonToList(result, ProductCategorySelectConditionBean.class);
                            // An empty answer changes nothing, so any cached blocks stay on screen
                            // and the cache keeps its previous value.
                            if (list1.size() > 0) {
                                ProductCategoryFragment.this.onCategoryConditionBack(list1);
                                LocalCacheUtils.saveCacheData("category_right_category_data_"+categoryUuid,list1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void requestFail(String error, String code) {
                        LogUtil.i(TAG, "---品类条件筛选---" + "requestFail:" + error + ", code:" + code);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 全部商品请求成功后的回调
     *
     * @param modelTitle
     * @param resultListsBean
     */
    private void onAllGoodsBack(String modelTitle, ResultListsBean resultListsBean) {
        // The title shows whenever a response arrives, even an empty one.
        if (tv_prod_cat_all_products_title != null) {
            this.setViewVisible(tv_prod_cat_all_products_title, true);
            tv_prod_cat_all_products_title.setText(modelTitle);
        }

        // A null bean skips list handling and the load-more check entirely.
        if (resultListsBean != null) {
            List<SearchProductBean> list = resultListsBean.getList();
            // A non-empty page stops both spinners and re-enables load-more; the total check at
            // the end may then switch it off again.
            if (list != null && list.size() > 0) {
                switch2EmptyUi(false);

                srl_search_prod_list_container.finishRefresh();
                srl_search_prod_list_container.finishLoadMore();
                srl_search_prod_list_container.setEnableLoadMore(true);
                // Page 1 replaces the accumulated list, and later pages append to it.
                if (pageNum == 1) {
                    listAll = new ArrayList<>();
                    listAll.clear();
                }
                listAll.addAll(list);
                // The adapter is created on the first non-empty page; its layout depends on
                // showType at that moment.
                if (productListAdapter == null) {
                    // Types other than "4" get a 2-column grid with the "column2" item style; "4"
                    // gets a single linear column with "column1" and 10-unit spacing.
                    if (!showType.equals("4")) {
                        rlv_search_prod_list.setLayoutManager(new GridLayoutManager(getContext(), 2));
                        if (spaceItemDecoration == null) {
                            spaceItemDecoration = new SpaceItemDecoration(0, 0, 2);
                            rlv_search_prod_list.addItemDecoration(spaceItemDecoration);
                        }
                        productListAdapter = new ProductListAdapter(getContext(), listAll, "column2",1);
                    } else {
                        rlv_search_prod_list.setLayoutManager(new LinearLayoutManager(getContext()));
                        if (spaceItemDecoration == null) {
                            spaceItemDecoration = new SpaceItemDecoration(10, 10, 1);
                            rlv_search_prod_list.addItemDecoration(spaceItemDecoration);
                        }
                        productListAdapter = new ProductListAdapter(getContext(), listAll, "column1",1);
                    }
                    rlv_search_prod_list.setAdapter(productListAdapter);
                } else {
                    // The adapter receives the current listAll. This matters after a page-1
                    // response, because listAll is then a new list object.
                    productListAdapter.setData(listAll);
                }
            } else {
                // An empty first page shows the empty view. An empty later page keeps the products
                // already shown and only hides the recommend grid.
                switch2EmptyUi(pageNum == 1 ? true : false);
            }
            // Turns load-more off once the adapter holds at least the reported total. For example,
            // with total 45 and pages of 20, the counts go 20, then 40, then 45, and the third
            // page disables it. If no adapter exists yet because page 1 was empty, it is disabled
            // as well.
            if (productListAdapter == null || resultListsBean.getTotal() <= productListAdapter.getItemCount()) {
                srl_search_prod_list_container.setEnableLoadMore(false);
            }
        }
    }

    private void switch2EmptyUi(boolean isMark) {
        // The recommend grid is hidden in both branches; only the paged list or the empty view is
        // shown.
        mgv_prod_cat_prod_recommend.setVisibility(View.GONE);
        if (isMark) {
            all_products_ll.setVisibility(View.GONE);
            v_data_empty.setVisibility(View.VISIBLE);
        } else {
            v_data_empty.setVisibility(View.GONE);
            all_products_ll.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 全部商品请求成功后的回调
     *
     * @param modelTitle
     * @param productRecommendType  显示类型，横表/竖表
     * @param productRecommendBeans
     */
    private void onAllGoodsBack(String modelTitle, String productRecommendType, List<RecommendProductBean> productRecommendBeans) {
        try {
            // Skips all UI work while the fragment is being removed.
            if (ProductCategoryFragment.this.isRemoving()) {
                return;
            }

            if (tv_prod_cat_all_products_title != null) {
                this.setViewVisible(tv_prod_cat_all_products_title, true);
                tv_prod_cat_all_products_title.setText(modelTitle);
            }

            if (productRecommendBeans != null && productRecommendBeans.size() > 0) {
                if (v_data_empty != null) {
                    this.setViewVisible(v_data_empty, false);
                }
                if (mgv_prod_cat_prod_recommend != null) {
                    this.setViewVisible(mgv_prod_cat_prod_recommend, true);
                    if (mgv_prod_cat_prod_recommend != null) {
                        ProductRecommendLinearAdapter productRecommendLinearAdapter = null;
                        // WITH_CONDITIONS gives the "vertical" adapter in 2 columns; any other
                        // value gives the "horizion" adapter in 1 column. Without an activity no
                        // adapter is built, and the grid keeps its old one.
                        if (WITH_CONDITIONS.equalsIgnoreCase(productRecommendType)) {
                            if (getActivity() != null) {
                                productRecommendLinearAdapter = new ProductRecommendLinearAdapter(getActivity(), "vertical", productRecommendBeans);
                                mgv_prod_cat_prod_recommend.setNumColumns(2);
                            }
                        } else {
                            if (getActivity() != null) {
                                productRecommendLinearAdapter = new ProductRecommendLinearAdapter(getActivity(), "horizion", productRecommendBeans);
                                mgv_prod_cat_prod_recommend.setNumColumns(1);
                            }
                        }
                        if (getActivity() != null) {
                            mgv_prod_cat_prod_recommend.setPadding(0, DensityUtil.dip2px(getActivity(), 7), 0, 0);
                        }
                        if (productRecommendLinearAdapter != null) {
                            mgv_prod_cat_prod_recommend.setAdapter(productRecommendLinearAdapter);
                        }
                    }
                }
            } else {
                // An empty or null list hides the product section and shows the empty view.
                if (all_products_ll != null) {
                    this.setViewVisible(all_products_ll, false);
                }
                if (v_data_empty != null) {
                    this.setViewVisible(v_data_empty, true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 品类条件筛选成功的回调
     *
     * @param selectConditionBeans
     */
    private void onCategoryConditionBack(List<ProductCategorySelectConditionBean> selectConditionBeans) {
        // Both containers are cleared before anything else, so a second render (cached list, then
        // network list) rebuilds the blocks instead of duplicating them.
        text_layout.removeAllViews();
        image_text_layout.removeAllViews();
        // The containers are cleared before the removal check, so a removing fragment ends up with
        // no blocks at all.
        if (ProductCategoryFragment.this.isRemoving()) {
            return;
        }
        for (int i = 0; i < selectConditionBeans.size(); i++) {
            ProductCategorySelectConditionBean selectConditionBean = selectConditionBeans.get(i);
            if (selectConditionBean != null) {


                /**
                 * 分类类型，分为图片分类和文字分类
                 * 1-图片分类
                 * 2-文字分类
                 */
                String pageType = selectConditionBean.getPageType();
                // Maps pageType "1", "2" and "3" to cases 0, 1 and 2; any other value leaves -1,
                // and that entry adds no block.
                int position = -1;
                switch (pageType) {
                    case "1":
                        position = 0;
                        break;
                    case "2":
                        position = 1;
                        break;
                    case "3":
                        position = 2;
                        break;

                    default:
                        break;

                }

                //获取到父品类 下所有图片分类，后边进行设置选择某张图片分类进行事件 监听
                switch (position) {
                    case 0:
                        addCategoryPictureSelectModel(selectConditionBean.getCategoryName(), selectConditionBean.getSubCategoryList(), 3, "1");
                        break;
                    case 1:
                        int columnNumber = 3;
                        List<ProductCategorySelectConditionBean> subCategoryList = selectConditionBean.getSubCategoryList();
                        // Text grids use 3 columns, or 4 when showType is "6".
                        if ("6".equalsIgnoreCase(showType)) {
                            columnNumber = 4;
                        }
                        // Pads the last row with blank-named items so it is full. For example, 7
                        // entries in 3 columns leave remainder 1, so 2 blanks make 9; in 4 columns
                        // the remainder is 3, so 1 blank makes 8. The padding is added to the
                        // bean's own sub-category list, and a list that already fills its rows
                        // gets no blanks.
                        int remainder = subCategoryList.size() % columnNumber;
                        if (remainder != 0) {
                            for (int j = 0; j < columnNumber - remainder; j++) {
                                ProductCategorySelectConditionBean item = new ProductCategorySelectConditionBean();
                                item.setCategoryName("");
                                subCategoryList.add(item);
                            }
                        }
                        // The column count is passed both to the adapter and to the grid, so both
                        // agree on the row width that the padding targets.
                        addCategoryKeyWordSelectModel(selectConditionBean.getCategoryName(), subCategoryList, columnNumber);
                        break;
                    case 2:
                        // Picture blocks for type "3" use the same 3-column grid as type "1" and
                        // differ only in the pageType handed to ProductRecommendAdapter.
                        addCategoryPictureSelectModel(selectConditionBean.getCategoryName(), selectConditionBean.getSubCategoryList(), 3, "3");
                        break;
                    default:
                        break;
                }


            }
        }
    }

    private void addCategoryPictureSelectModel(String modelTitle, List<ProductCategorySelectConditionBean> productCategorySelectConditionBeans, int columnNumber, String pageType) {
        // Does nothing while the fragment is being removed or is detached, because inflation and
        // dp conversion need the activity.
        if (this.isRemoving() || getActivity() == null) {
            return;
        }

        // Each block inflates its own copy of the shared title-plus-grid layout, so the ids looked
        // up below refer only to this block.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_top_title_bottom_list, null);
        final ProductRecommendAdapter productRecommendAdapter = new ProductRecommendAdapter(getActivity(), productCategorySelectConditionBeans, pageType);

        TextView tv_title = (TextView) view.findViewById(R.id.tv_top_title_bottom_list_title);
        tv_title.setText(modelTitle);

        MyGridView mgv_data_list = (MyGridView) view.findViewById(R.id.gv_top_title_bottom_list_data_list);
        mgv_data_list.setPadding(0, DensityUtil.dip2px(getActivity(), 7), 0, 0);
        mgv_data_list.setAdapter(productRecommendAdapter);
        mgv_data_list.setNumColumns(columnNumber);
        productRecommendAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onClick(int position, Object bean1) {
                // A tap opens product search in the "column1" style, and only for entries with a
                // non-empty category uuid.
                if (bean1 instanceof ProductCategorySelectConditionBean) {
                    ProductCategorySelectConditionBean selectConditionBean = (ProductCategorySelectConditionBean) bean1;
                    if (!TextUtils.isEmpty(selectConditionBean.getCategoryUuid())) {
                        SearchProductActivity.startSearchProductActivity(getActivity(),selectConditionBean.getCategoryUuid(),selectConditionBean.getCategoryName(),"column1",false);
                    }
                }
            }

            @Override
            public void onLongClick(int position, Object bean1) {

            }
        });

        //获取列表容器，并设置上边和下边的空隙距离
        LinearLayout container = (LinearLayout) view.findViewById(R.id.ll_top_title_bottom_list_container);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // A 5dp top margin separates consecutive blocks inside the container.
        layoutParams.setMargins(0, DensityUtil.dip2px(getActivity(), 5), 0, 0);
        container.setLayoutParams(layoutParams);


        // The block is added only when the outer classification container is bound, and adding it
        // also makes that container visible.
        if (ll_prod_cat_classify_container != null) {
            image_text_layout.addView(view);
            this.setViewVisible(ll_prod_cat_classify_container, true);
        }
    }

    private void addCategoryKeyWordSelectModel(String modelTitle, List<ProductCategorySelectConditionBean> productCategorySelectConditionBeans, int columnNumber) {
        // Same guard as the picture block, for the same reason.
        if (this.isRemoving() || getActivity() == null) {
            return;
        }

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_top_title_bottom_list, null);
        // CategoryKeyWordAdapter receives the column count, which matches the grid below and the
        // padding done in onCategoryConditionBack.
        CategoryKeyWordAdapter categoryKeyWordAdapter = new CategoryKeyWordAdapter(getActivity(), productCategorySelectConditionBeans, columnNumber);

        TextView tv_title = (TextView) view.findViewById(R.id.tv_top_title_bottom_list_title);
        tv_title.setText(modelTitle);

        MyGridView mgv_data_list = (MyGridView) view.findViewById(R.id.gv_top_title_bottom_list_data_list);
        mgv_data_list.setPadding(0, DensityUtil.dip2px(getActivity(), 5), 0, 0);
        mgv_data_list.setNumColumns(columnNumber);
        mgv_data_list.setAdapter(categoryKeyWordAdapter);
        categoryKeyWordAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onClick(int position, Object bean1) {
                if (bean1 instanceof ProductCategorySelectConditionBean) {
                    ProductCategorySelectConditionBean selectConditionBean = (ProductCategorySelectConditionBean) bean1;
                    if (!TextUtils.isEmpty(selectConditionBean.getCategoryUuid())) {
                        SearchProductActivity.startSearchProductActivity(getActivity(),selectConditionBean.getCategoryUuid(),selectConditionBean.getCategoryName(),"column1",false);
                    }
                }
            }

            @Override
            public void onLongClick(int position, Object bean1) {

            }
        });
        //获取列表容器，并设置上边和下边的空隙距离
        LinearLayout container = (LinearLayout) view.findViewById(R.id.ll_top_title_bottom_list_container);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, DensityUtil.dip2px(getActivity(), 5), 0, 0);
        container.setLayoutParams(layoutParams);


        // Unlike picture blocks, text blocks are added even when the outer container is not bound;
        // only making the container visible depends on it.
        text_layout.addView(view);
        if (ll_prod_cat_classify_container != null) {
            //显示品类条件筛选
            this.setViewVisible(ll_prod_cat_classify_container, true);
        }
    }

    private void setViewVisible(View view, boolean isVisible) {
        // Null views are ignored. Visibility is set to VISIBLE only when it differs, and hiding
        // always uses GONE, so the view takes no layout space.
        if (view != null) {
            if (isVisible) {
                if (view.getVisibility() != View.VISIBLE) {
                    view.setVisibility(View.VISIBLE);
                }
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 发送请求去获取广告图数据
     */
    private void requestBannerData(String categoryUuid) {
        HashMap<String, String> map = new HashMap<>();
        // An empty uuid sends the request with no parameters.
        if (!TextUtils.isEmpty(categoryUuid)) {
            map.put(PRODUCT_CATEGORY_UUID, categoryUuid);
        }
        try {
            if (basePostRequest != null) {
                basePostRequest.requestString("https://shop.example/prdapi/products/categorys/v0/getBanners/app", map, new BasePostRequest.CallBackString() {
                    @Override
                    public void requestSuccess(String result, String msg, String code) {
                        try {
                            List<BannerBean> list = GsonUtil.changeGsonToList(result, BannerBean.class);
                            onBannerDataBack(list);
                            // The list is cached after it is drawn, under the key that loadData
                            // checks on the next launch.
                            LocalCacheUtils.saveCacheData("category_banner_"+categoryUuid,list);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void requestFail(String error, String code) {
                        LogUtil.i(TAG, "---广告图---" + "requestFail:" + error + "," + "code:" + code);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * banner图获取数据成功后的回调
     *
     * @param list
     */
    private void onBannerDataBack(final List<BannerBean> list) {
        // Nothing is drawn while the fragment is being removed.
        if (this.isRemoving()) {
            return;
        }
        List<String> strList = new ArrayList<>();
        // One image URL is taken per bean in list order, so a banner click position indexes
        // straight back into the same list to find its link.
        for (BannerBean bean : list) {
            strList.add(bean.getImgUrl());
        }

        try {
            // With no images the banner is hidden; otherwise it auto-plays every 3000 ms with a
            // right-aligned circle indicator.
            if (strList.size() > 0) {
                //显示广告图
                this.setViewVisible(banner_prod_cat, true);
                if (banner_prod_cat != null) {
                    //设置加载图片的方式，并且启动banner图的滚动
                    banner_prod_cat.setImages(strList).setImageLoader(new BannerRoundImageUtils())
                            .isAutoPlay(true).setDelayTime(3000)
                            .setIndicatorGravity(BannerConfig.RIGHT).setBannerAnimation(Transformer.Default)
                            .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                            .setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int position) {
                                    // Only banners with a non-empty link open an H5 page, which is
                                    // passed "1" as the referer value.
                                    if (!TextUtils.isEmpty(list.get(position).getUrl())) {
                                        GoToH5PageUtils.startWithReferer(getContext(), list.get(position).getUrl(),"1");
                                    }
                                }
                            }).start();
                }
            } else {
                // Hiding uses GONE, so an empty banner list leaves no blank space above the
                // category blocks.
                this.setViewVisible(banner_prod_cat, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the static category-entry flag that initView set to true.
     */
    @Override
    public void DetoryViewAndThing() {
        //清除从品类进入的标识
        ThridConstants.isFromCategory = false;
    }
}
