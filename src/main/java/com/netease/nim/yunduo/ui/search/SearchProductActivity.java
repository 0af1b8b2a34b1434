/*
 * Runs a product search screen. It takes a keyword and an optional category uuid from the
 * launching intent, shows results from a presenter in a one- or two-column list, and lets the user
 * sort with a horizontal tab strip and narrow results with a side drawer of category tags and
 * price ranges. Every full search goes through startSearchProduct, which sends the shared fields
 * (sort flags, brand, keyword, price bounds and the comma-joined subFilterTags) to the presenter;
 * load-more sends the same fields through a separate request. The presenter answers through the
 * on...DataBack callbacks, which build the brand tab, the drawer sections and the hot and history
 * tip panel. before2StartSearchProduct asks for brands and category tags again only when the new
 * keyword differs from oldKeyword, so oldKeyword must track the keyword last sent.
 */
package com.netease.nim.yunduo.ui.search;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.search.BrandBean;
import com.netease.nim.yunduo.author.bean.search.CategoryTagBean;
import com.netease.nim.yunduo.author.bean.search.FilterKeywordBean;
import com.netease.nim.yunduo.author.bean.search.PriceBean;
import com.netease.nim.yunduo.author.bean.search.SearchKeywordBean;
import com.netease.nim.yunduo.author.bean.search.SearchProductBean;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.ui.home.bean.GoodCategoryTitleBean;
import com.netease.nim.yunduo.ui.product.AutoFlexableLayout;
import com.netease.nim.yunduo.ui.product.SpaceItemDecoration;
import com.netease.nim.yunduo.ui.video.ItemClickListener;
import com.netease.nim.yunduo.utils.DensityUtil;
import com.netease.nim.yunduo.utils.LogUtil;
import com.netease.nim.yunduo.utils.ScreenUtil;
import com.netease.nim.yunduo.utils.view.superRv.SuperRcvAdapter;
import com.netease.nim.yunduo.utils.view.superRv.SuperRcvHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

//搜索产品页

public class SearchProductActivity extends BaseActivity implements SearchProductContract.View, TextView.OnEditorActionListener {

    private final String TAG = "SearchProductActivity->";
    /**
     * Intent extra key for the starting keyword; doBusiness reads it back and passes it to
     * before2StartSearchProduct as the first tag to search.
     */
    private static final String KEY_SEARCH_TAG = "searchTag";

    /**
     * Ids given to the sort tab sub-options. The popup click handler compares the chosen id with
     * SUB_ZONGHE and COMMENT_DESC to pick the sort field, and treats any other id as a brand name.
     */
    private final String SUB_ZONGHE = "subZonghe";
    private final String COMMENT_DESC = "subConment";
    private final String SUB_BRAND = "subBrand";
    private final String SALES_COUNT = "subSales";
    private final String SUB_PRICE = "subPrice";
    private final String PRICE_DESC = "subPriceDesc";

    /**
     * When false, startSearchProduct, load-more and the drawer data requests send an empty keyword
     * while tv_lsb_tag still shows the tag text. A search typed in the box or a tap on a hot or
     * history tag sets it back to true.
     */
    private boolean needKeyWord = true;//是否默认以关键字进行搜索
    /**
     * Hidden while results show. Entering edit mode relabels it with the cancel string and shows
     * it, and onViewClick only acts on it while its text equals that cancel string.
     */
    @BindView(R.id.tv_lsb_search)
    TextView tv_lsb_search;
    @BindView(R.id.edt_lsb_input_text)
    EditText edt_lsb_input_text;
    @BindView(R.id.imgv_lsb_back)
    ImageView imgv_lsb_back;
    /**
     * Shows the active keyword in place of the input box. Load-more and the drawer confirm read
     * the keyword back from this text, and tapping it closes the screen.
     */
    @BindView(R.id.tv_lsb_tag)
    TextView tv_lsb_tag;

    @BindView(R.id.rl_search_prod_filter_container)
    RelativeLayout rl_search_prod_filter_container;

    @BindView(R.id.tv_search_prod_filter_text)
    TextView tv_search_prod_filter_text;

    @BindView(R.id.imgv_search_prod_filter_icon)
    ImageView imgv_search_prod_filter_icon;

    /**
     * Horizontal strip of sort tabs; the sub-option popup drops down from this view.
     */
    @BindView(R.id.rlv_search_prod_filter_container)
    RecyclerView rlv_search_prod_filter_container;

    @BindView(R.id.rlv_search_prod_list)
    RecyclerView rlv_search_prod_list;

    /**
     * Drawer body holding one inflated section per category tag group plus one price section.
     * getAllFilterCondition and resetFilterCondition walk its children and tell the sections apart
     * by the adapter type of each inner list.
     */
    @BindView(R.id.ll_search_prod_right_filter_container)
    LinearLayout ll_search_prod_right_filter_container;

    @BindView(R.id.dl_search_prod_container)
    DrawerLayout dl_search_prod_container;

    /**
     * Panel with the search history and hot keyword sections. It is emptied and refilled each time
     * the input box is touched.
     */
    @BindView(R.id.ll_search_prod_search_tip_container)
    LinearLayout ll_search_prod_search_tip_container;

    /**
     * Result list wrapper; doBusiness enables only load-more on it, and onHasMoreDataBack switches
     * that on and off.
     */
    @BindView(R.id.srl_search_prod_list_container)
    SmartRefreshLayout srl_search_prod_list_container;

    @BindView(R.id.imgv_search_prod_nodata)
    ImageView imgv_search_prod_nodata;

    @BindView(R.id.tv_search_prod_nodata_hint)
    TextView tv_search_prod_nodata_hint;

    SearchTitleAdapter searchTitleAdapter;

    /**
     * Sort parameters sent with each search. A tab or popup choice calls resetOuterCondition
     * first, so at most one of these holds "true", "asc" or "desc" and the rest are empty strings.
     * They start as null until the first reset.
     */
    String sortBySynthesize;
    String sortByComment;
    String sortBySales;
    String sortByPrice;
    String brand;
    /**
     * Keyword for the next search. startSearchProduct blanks it when needKeyWord is false.
     */
    String keyword;
    /**
     * Price bounds as strings. getAllFilterCondition fills them from the chosen price bucket or
     * from the typed range, and confirm parses them as integers.
     */
    String minPrice;
    String maxPrice;

    /**
     * Compared with LAYOUT_TWO_COLUMN when the first non-empty result page arrives. Any other
     * value, including null from a missing extra, gives a single column.
     */
    private String currentLayout;
    public static final String LAYOUT_ONE_COLUMN = "column1";
    public static final String LAYOUT_TWO_COLUMN = "column2";

    private SearchProductContract.Presenter presenter;

    /**
     * Tab models in display order: 0 is synthesize with two sub-options, 1 is sales, 2 is price,
     * and 3 is brand once brands arrive. The position checks in the tab listener depend on this
     * order.
     */
    List<FilterKeywordBean> arrayList;
    /**
     * Comma-separated uuid list sent as the filter: the selected drawer category uuids plus the
     * launch category uuid that addUuid appends, e.g. "u1,u2,c9".
     */
    StringBuilder subFilterTags;

    /**
     * Category uuid from the intent. resetRightCondition clears it, so a newly typed or tapped
     * search drops the launch category.
     */
    String uuid;
    /**
     * Last keyword searched. before2StartSearchProduct compares against it to skip refetching
     * drawer data, and setting it to "" forces a refetch.
     */
    private String oldKeyword;
    private TextView old_tv_iltri_text;
    private ImageView old_imgv_iltri_icon;
    private ProductListAdapter productListAdapter;

    /**
     * Kept as fields because the price section is inflated inside a callback, while confirm, reset
     * and the drawer readout need its boxes. Both stay null until price data arrives.
     */
    private EditText edt_lttbl_region_min;
    private EditText edt_lttbl_region_max;

    /**
     * Created once, so later result layouts do not stack a second spacing decoration on the list.
     */
    private SpaceItemDecoration spaceItemDecoration;

    /**
     * Puts the four launch values into the intent. layout should be LAYOUT_ONE_COLUMN or
     * LAYOUT_TWO_COLUMN. With needKeyWord false the screen still shows keyWord but searches by the
     * category uuid alone. An empty keyWord starts no search and only shows a toast.
     */
    public static void startSearchProductActivity(Activity activity, String categoryUuid, String keyWord, String layout, boolean needKeyWord) {
        Intent intent = new Intent(activity, SearchProductActivity.class);
        intent.putExtra(KEY_SEARCH_TAG, keyWord);
        intent.putExtra("layout", layout);
        intent.putExtra("categoryUuids", categoryUuid);
        intent.putExtra("needKeyWord", needKeyWord);
        activity.startActivity(intent);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_search_product;
    }

    /**
     * Set-up order matters here. The presenter is created first because the listeners and the
     * first search call it. arrayList and the tab adapter must exist before onBrandsDataBack
     * appends the brand tab. subFilterTags is created before before2StartSearchProduct runs
     * addUuid on it.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void doBusiness(Context mContext) {
        presenter = new SearchProductPresenter(this, this);
        presenter.onCreate();

        tv_lsb_search.setVisibility(View.GONE);
        tv_lsb_tag.setOnClickListener((v) -> {
            MethodInfo.onClickEventEnter(v, SearchProductActivity.class);
            finish();
            MethodInfo.onClickEventEnd();
        });
        // Only manual load-more is used: pull-to-refresh and automatic load-more at the bottom are
        // both off.
        srl_search_prod_list_container.setEnableLoadMore(true);
        srl_search_prod_list_container.setEnableRefresh(false);
        srl_search_prod_list_container.setEnableAutoLoadMore(false);
        srl_search_prod_list_container.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more reads the keyword from the displayed tag, not from the field, so it
                // matches what the user sees. addUuid runs again because getAllFilterCondition may
                // have cleared the launch uuid from subFilterTags.
                keyword = tv_lsb_tag.getText().toString();
                oldKeyword = keyword;
                String searchKeyword = !needKeyWord ? "" : keyword;
                addUuid();
                if (presenter != null) {
                    presenter.requestLoadMoreProduct(subFilterTags.toString(), sortBySynthesize, sortByComment, sortBySales, sortByPrice, brand, searchKeyword, minPrice, maxPrice);
                }
            }
        });
        edt_lsb_input_text.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On finger up the screen enters edit mode. The current tag text moves into the
                // box with the cursor at its end, the tag is hidden, the keyboard opens, the
                // results give way to the tip panel, and the right button turns into cancel.
                // oldKeyword keeps the tag so cancel can restore it, and becomes "" when no tag
                // was shown.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    oldKeyword = "";
                    if (tv_lsb_tag.getVisibility() == View.VISIBLE) {
                        String tag = tv_lsb_tag.getText().toString();
                        if (TextUtils.isEmpty(tag)) {
                            tag = "";
                        }
                        edt_lsb_input_text.setText(tag);
                        edt_lsb_input_text.setSelection(tag.length());
                        oldKeyword = tag;
                    }
                    tv_lsb_tag.setVisibility(View.GONE);
                    edt_lsb_input_text.requestFocus();
                    edt_lsb_input_text.setCursorVisible(true);
                    showKeyboard(edt_lsb_input_text);
                    switch2SearchTipUi();
                    imgv_lsb_back.setVisibility(View.GONE);
                    tv_lsb_search.setText(getResources().getString(R.string.cancel));
                    tv_lsb_search.setVisibility(View.VISIBLE);
                }
                // Returning false lets the EditText handle the touch itself, so focus and cursor
                // placement still work.
                return false;
            }
        });
        // Builds the fixed tabs. The synthesize tab carries a sub-list and so opens a popup, while
        // sales and price carry none and search at once.
        arrayList = new ArrayList<>();
        FilterKeywordBean filterKeywordBean = new FilterKeywordBean();
        filterKeywordBean.setKeyword(getString(R.string.synthesize));
        filterKeywordBean.setId("zonghe");
        List<FilterKeywordBean> filterKeywordBeanList = new ArrayList<>();
        FilterKeywordBean tempFilterKeywordBean = new FilterKeywordBean();
        tempFilterKeywordBean.setKeyword(getString(R.string.synthesizeRecommend));
        tempFilterKeywordBean.setId(SUB_ZONGHE);
        filterKeywordBeanList.add(tempFilterKeywordBean);

        tempFilterKeywordBean = new FilterKeywordBean();
        tempFilterKeywordBean.setKeyword(getString(R.string.commentCountDesc));
        tempFilterKeywordBean.setId(COMMENT_DESC);
        filterKeywordBeanList.add(tempFilterKeywordBean);

        filterKeywordBean.setSubKeyword(filterKeywordBeanList);
        arrayList.add(filterKeywordBean);

        filterKeywordBean = new FilterKeywordBean();
        filterKeywordBean.setKeyword(getString(R.string.salesCount));
        filterKeywordBean.setId(SALES_COUNT);
        arrayList.add(filterKeywordBean);

        filterKeywordBean = new FilterKeywordBean();
        filterKeywordBean.setKeyword(getString(R.string.price));
        filterKeywordBean.setId(SUB_PRICE);
        arrayList.add(filterKeywordBean);

        // Both callbacks receive the tab position, the tapped tab view and that tab's
        // FilterKeywordBean. They set the sort fields and then either open the sub-option popup or
        // start a search.
        SearchTitleAdapter.OnItemClickListener onItemClickListener = new SearchTitleAdapter.OnItemClickListener() {
            @Override
            public void onTabSelected(int postion, View clickView, Object object) {
                FilterKeywordBean filterKeywordBean = (FilterKeywordBean) object;
                LogUtil.e(TAG, "首次点击了:" + filterKeywordBean.getKeyword());
                LinearLayout currectLinearTitleContainerView = (LinearLayout) clickView;
                ImageView imgv_iltri_icon = currectLinearTitleContainerView.findViewById(R.id.imgv_iltri_icon);
                imgv_iltri_icon.setBackground(getResources().getDrawable(R.mipmap.icon_gray_arrow_up));
                String indexTag = currectLinearTitleContainerView.getTag().toString();
                LogUtil.e(TAG, "indexTag2:" + indexTag);
                FilterKeywordBean temp = new FilterKeywordBean();
                for (int i = 0; i < arrayList.size(); i++) {
                    FilterKeywordBean filterKeywordBean1 = arrayList.get(i);
                    if (TextUtils.equals(indexTag, filterKeywordBean1.getId())) {
                        temp = filterKeywordBean1;
                        break;
                    }
                }
                LogUtil.e(TAG, "获取到的子列表id2:" + temp.getId());
                // Clears every sort field and the brand before the new one is set, so only the
                // chosen sort is sent; after picking sales, sortByPrice goes out as "".
                resetOuterCondition();
                // A tab with sub-options only opens the popup here, and the search waits until a
                // sub-item is picked in showConditionPopupWindow2.
                if (filterKeywordBean.getSubKeyword() != null) {
                    LogUtil.e(TAG, "获取到的子列表2:" + filterKeywordBean.getSubKeyword().size() + ",postion:" + postion);
                    showConditionPopupWindow2(rlv_search_prod_filter_container, clickView, filterKeywordBean, postion);
                } else {
                    // Sales sorts descending. Price starts ascending: the view tag is set to
                    // "desc" so that onOnly2TagTabSelected2 flips it to "asc", which matches
                    // sortByPrice and becomes the bean id.
                    if (1 == postion) {//销量
                        sortBySales = "desc";
                    } else if (2 == postion) {//价格
                        sortByPrice = "asc";
                        currectLinearTitleContainerView.setTag("desc");
                        onOnly2TagTabSelected2(currectLinearTitleContainerView, filterKeywordBean);
                    }
                    if (searchTitleAdapter != null) {
                        searchTitleAdapter.setSelectedPosition(postion, filterKeywordBean.getKeyword());
                    }
                    startSearchProduct();
                }
            }

            @Override
            public void onTabReselected(int postion, View clickView, Object object) {
                FilterKeywordBean filterKeywordBeans = (FilterKeywordBean) object;
                LogUtil.e(TAG, "重复点击了:" + filterKeywordBeans.getKeyword());
                if (filterKeywordBeans.getSubKeyword() != null) {
                    LogUtil.e(TAG, "获取到的子列表3:" + filterKeywordBeans.getSubKeyword().size());
                    // A repeat tap on a tab with sub-options reopens the popup only when
                    // isShowSubDialog is false; otherwise it just clears the flag.
                    if (!isShowSubDialog) {
                        showConditionPopupWindow2(rlv_search_prod_filter_container, clickView, filterKeywordBeans, postion);
                    } else {
                        isShowSubDialog = false;
                    }
                } else {
                    // On a repeat price tap the new direction comes from the view tag ("asc" gives
                    // "desc", anything else "asc") and is written back to the tag.
                    // onOnly2TagTabSelected2 then flips the tag once more before the search
                    // starts.
                    if (2 == postion) {//价格
                        if (TextUtils.equals("asc", clickView.getTag().toString())) {
                            sortByPrice = "desc";
                        } else {
                            sortByPrice = "asc";
                        }
                        clickView.setTag(sortByPrice);
                        onOnly2TagTabSelected2(clickView, filterKeywordBeans);
                        startSearchProduct();
                    }
                    // The tab bean's id is overwritten with the current price direction after the
                    // repeat-tap handling.
                    filterKeywordBeans.setId(sortByPrice);
                    if (searchTitleAdapter != null) {
                        searchTitleAdapter.setSelectedPosition(postion, filterKeywordBeans.getKeyword());
                    }
                }
            }
        };
        searchTitleAdapter = new SearchTitleAdapter(this, arrayList);
        searchTitleAdapter.setItemClickListener(onItemClickListener);
        //线性布局，需要在代码中设置为横向展示
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // LinearLayoutManager defaults to vertical, so the tab strip must be switched to
        // horizontal here.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlv_search_prod_filter_container.setLayoutManager(linearLayoutManager);

        rlv_search_prod_filter_container.setAdapter(searchTitleAdapter);
        tv_search_prod_filter_text.setText(getString(R.string.filter));

        edt_lsb_input_text.setOnEditorActionListener(this);

        // getStringExtra returns null for a missing extra, and TextUtils.isEmpty treats null as
        // empty, so a launch without a keyword reaches the toast branch of
        // before2StartSearchProduct. needKeyWord defaults to true.
        String tag = "";
        if (null != getIntent()) {
            currentLayout = getIntent().getStringExtra("layout");
            uuid = getIntent().getStringExtra("categoryUuids");
            tag = getIntent().getStringExtra(KEY_SEARCH_TAG);
            needKeyWord = getIntent().getBooleanExtra("needKeyWord", true);
        }
        subFilterTags = new StringBuilder();
        // The keyword is primed only when it will be searched. An empty oldKeyword makes the first
        // before2StartSearchProduct request brands and category tags.
        if (!TextUtils.isEmpty(tag) && needKeyWord) {
            keyword = tag;
            oldKeyword = "";
        }
        before2StartSearchProduct(tag);
        dl_search_prod_container.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

            }

            // Closing the drawer collects the current drawer selections into the fields without
            // searching. The filter label turns red when any tag or both price bounds are set, and
            // black otherwise.
            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                getAllFilterCondition();
                int textColor;
                if (TextUtils.isEmpty(subFilterTags.toString()) && (TextUtils.isEmpty(minPrice) || TextUtils.isEmpty(maxPrice))) {
                    textColor = getResources().getColor(R.color.black_4);
                } else {
                    textColor = getResources().getColor(R.color.red_4);
                }
                tv_search_prod_filter_text.setTextColor(textColor);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    /**
     * Appends the launch category uuid once, comma-separated. With subFilterTags "t1" and uuid
     * "c9" the result is "t1,c9", and a second call adds nothing because of the contains check,
     * which matches substrings.
     */
    private void addUuid() {
        if (!TextUtils.isEmpty(uuid) && !subFilterTags.toString().contains(uuid)) {
            if (subFilterTags.toString().length() > 0) {
                subFilterTags.append(",");
            }
            subFilterTags.append(uuid);
        }
    }

    @Override
    public void onBrandsDataBack(List<BrandBean> brandBeanList) {
        // The brand tab is added only when brands come back, and each non-empty response replaces
        // the previous one.
        if (null != brandBeanList && brandBeanList.size() > 0) {
            // Index 3 is the slot after the three fixed tabs, so the old brand tab is removed
            // before the new one is appended.
            if (arrayList.size() > 3) {
                arrayList.remove(3);
            }
            FilterKeywordBean filterKeywordBean = new FilterKeywordBean();
            filterKeywordBean.setKeyword(getString(R.string.brand));
            filterKeywordBean.setId("brand");
            List<FilterKeywordBean> filterKeywordBeanList = new ArrayList<>();
            for (int i = 0; i < brandBeanList.size(); i++) {
                BrandBean brandBean = brandBeanList.get(i);
                // Each brand becomes a sub-option whose id and keyword are the brand name. The
                // popup handler later sends that name as the brand parameter.
                FilterKeywordBean temp = new FilterKeywordBean();
                temp.setKeyword(brandBean.getBrandName());
                temp.setId(brandBean.getBrandName());
                temp.setUuid(brandBean.getBrandUuid());
                filterKeywordBeanList.add(temp);
            }
            filterKeywordBean.setSubKeyword(filterKeywordBeanList);
            arrayList.add(filterKeywordBean);
            if (searchTitleAdapter != null) {
                searchTitleAdapter.setBeanList(arrayList);
            }
        }
    }

    /**
     * 是否显示弹框
     */
    boolean isShowSubDialog;

    /**
     * At most one sub-option popup is held here; hideConditionPopupWindow dismisses it and sets
     * the field to null.
     */
    private PopupWindow conditionPopupWindow;

    private ItemClickListener condition2ItemClickListener;

    /**
     * Shows a tab's sub-options as a full-width popup below the tab strip and dismisses any popup
     * already showing. A picked item sets the matching sort or brand, relabels the tab and starts
     * a search. isShowSubDialog and the adapter's sub-dialog flag are set while the popup is up
     * and cleared again in onDismiss.
     */
    private void showConditionPopupWindow2(View target, View gotoView, FilterKeywordBean filterKeywordBean, final int postion) {
        if (filterKeywordBean == null) {
            return;
        }
        isShowSubDialog = true;
        hideConditionPopupWindow();
        conditionPopupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_recycleview_with_bottom_corner, null);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (condition2ItemClickListener != null) {
            condition2ItemClickListener = null;
        }
        condition2ItemClickListener = new ItemClickListener<FilterKeywordBean>() {
            @Override
            public void onClick(int i, FilterKeywordBean filterKeywordBean1) {
                // The tab label gets at most the first two characters of the chosen option, so a
                // six-character option shows characters 0 and 1. A brand choice replaces this with
                // the full brand name.
                String subKeyword = "";
                if (!TextUtils.isEmpty(filterKeywordBean1.getKeyword())) {
                    subKeyword = filterKeywordBean1.getKeyword();
                    if (subKeyword.length() > 2) {
                        subKeyword = subKeyword.substring(0, 2);
                    }
                    filterKeywordBean1.setShowDropTip(true);
                    // The parent tab bean takes the chosen sub-item id. That id is passed to
                    // SearchProdCondViewHolder the next time this popup is built.
                    filterKeywordBean.setId(filterKeywordBean1.getId());
                    resetOuterCondition();
                    LogUtil.e(TAG, "选中的item的id为:" + filterKeywordBean1.getId());
                    // SUB_ZONGHE sets sortBySynthesize to "true" and COMMENT_DESC sets
                    // sortByComment to "desc". Any other id comes from the brand tab, so its
                    // keyword becomes the brand filter.
                    if (TextUtils.equals(SUB_ZONGHE, filterKeywordBean1.getId())) {
                        sortBySynthesize = "true";
                    } else if (TextUtils.equals(COMMENT_DESC, filterKeywordBean1.getId())) {
                        sortByComment = "desc";
                    } else {
                        brand = filterKeywordBean1.getKeyword();
                        subKeyword = filterKeywordBean1.getKeyword();
                    }
                }
                // When the option has no keyword text, no sort is changed and the tab is
                // relabelled with "", yet the popup still closes and a search runs with the
                // current fields.
                if (searchTitleAdapter != null) {
                    searchTitleAdapter.setSelectedPosition(postion, subKeyword);
                }
                hideConditionPopupWindow();
                startSearchProduct();
            }

            @Override
            public void onLongClick(int i, FilterKeywordBean filterKeywordBean) {

            }
        };
        if (filterKeywordBean.getSubKeyword() != null) {
            recyclerView.setAdapter(new SuperRcvAdapter(filterKeywordBean.getSubKeyword(), this) {
                @Override
                public SuperRcvHolder generateCoustomViewHolder(int i) {
                    return new SearchProdCondViewHolder(SearchProductActivity.this, inflate(R.layout.item_single_text_divider), filterKeywordBean.getId(), condition2ItemClickListener);
                }
            });
            ((LinearLayout) inflate.findViewById(R.id.ll_lrwbc_container)).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            conditionPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    isShowSubDialog = false;
                    if (searchTitleAdapter != null) {
                        searchTitleAdapter.setSubDialogShowing(false);
                    }
                }
            });
            if (searchTitleAdapter != null) {
                searchTitleAdapter.setSubDialogShowing(true);
            }
            conditionPopupWindow.setContentView(inflate);
            // The popup takes no focus, so the activity keeps input. It is outside-touchable and
            // has a background drawable set, so a touch outside dismisses it on platform versions
            // that need a background for that.
            conditionPopupWindow.setFocusable(false);
            conditionPopupWindow.setOutsideTouchable(true);
            conditionPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            conditionPopupWindow.showAsDropDown(target, 0, 0);
        }
    }

    /**
     * Flips the view tag between "asc" and "desc" ("desc" becomes "asc"), and any other tag
     * becomes "asc". It then copies the result into the bean id, marks the bean to show its drop
     * tip and colours the tab title.
     */
    private void onOnly2TagTabSelected2(View currectLinearTitleContainerView, FilterKeywordBean filterKeywordBean) {
        if (null != currectLinearTitleContainerView) {
            String indexTag = currectLinearTitleContainerView.getTag().toString();
            LogUtil.e(TAG, "INDEX1:" + indexTag);
            int drawableRes = -1;
            if (!TextUtils.isEmpty(indexTag) && (TextUtils.equals("desc", indexTag) || TextUtils.equals("asc", indexTag))) {
                if (TextUtils.equals("asc", indexTag)) {//升序
                    indexTag = "desc";
                    drawableRes = R.mipmap.icon_check_yellow;
                } else if (TextUtils.equals("desc", indexTag)) {//降序
                    indexTag = "asc";
                    drawableRes = R.mipmap.icon_check_yellow;
                }
            } else {
                indexTag = "asc";
                drawableRes = R.mipmap.icon_check_yellow;
            }
            currectLinearTitleContainerView.setTag(indexTag);
            LogUtil.e(TAG, "INDEX2:" + indexTag + ",drwableRes:" + drawableRes);
            filterKeywordBean.setShowDropTip(true);
            filterKeywordBean.setId(indexTag);
            TextView tv_iltri_text = currectLinearTitleContainerView.findViewById(R.id.tv_iltri_text);
            tv_iltri_text.setTextColor(getResources().getColor(R.color.yellow_10));
        }
    }

    /**
     * The first non-empty page creates the layout manager, the spacing and the adapter, so the
     * one- or two-column choice is fixed at that point. Later pages go through setData. An empty
     * list switches to the no-data view.
     */
    @Override
    public void onProductDataBack(List<SearchProductBean> searchProductBeanList) {
        if (searchProductBeanList.size() > 0) {
            switch2EmptyUi(false);
            srl_search_prod_list_container.finishRefresh();
            srl_search_prod_list_container.finishLoadMore();
            srl_search_prod_list_container.setEnableLoadMore(true);

            if (productListAdapter == null) {
                // Two columns use a grid of span 2, and any other layout value uses a vertical
                // list. The decoration gets the span count to match.
                if (TextUtils.equals(LAYOUT_TWO_COLUMN, currentLayout)) {
                    rlv_search_prod_list.setLayoutManager(new GridLayoutManager(this, 2));
                    if (spaceItemDecoration == null) {
                        spaceItemDecoration = new SpaceItemDecoration(10, 10, 2);
                        rlv_search_prod_list.addItemDecoration(spaceItemDecoration);
                    }
                } else {
                    rlv_search_prod_list.setLayoutManager(new LinearLayoutManager(this));
                    if (spaceItemDecoration == null) {
                        spaceItemDecoration = new SpaceItemDecoration(10, 10, 1);
                        rlv_search_prod_list.addItemDecoration(spaceItemDecoration);
                    }
                }
                productListAdapter = new ProductListAdapter(this, searchProductBeanList, currentLayout);
                rlv_search_prod_list.setAdapter(productListAdapter);
            } else {
                productListAdapter.setData(searchProductBeanList);
            }
        } else {
            switch2EmptyUi(true);
        }
    }

    /**
     * Ends the load-more animation first. Then it either re-enables load-more or marks the list as
     * having no more data and turns load-more off.
     */
    @Override
    public void onHasMoreDataBack(boolean hasMore) {
        srl_search_prod_list_container.finishLoadMore();
        if (hasMore) {
            srl_search_prod_list_container.setEnableLoadMore(true);
            srl_search_prod_list_container.setNoMoreData(false);
        } else {
            srl_search_prod_list_container.setNoMoreData(true);
            srl_search_prod_list_container.setEnableLoadMore(false);
        }
    }

    @Override
    public void onDestroyView() {
        presenter.onDestroy();
    }

    /**
     * Clears the sort fields and the brand to empty strings, which is how "not set" is sent to the
     * presenter.
     */
    private void resetOuterCondition() {
        sortBySynthesize = "";
        sortBySales = "";
        sortByComment = "";
        sortByPrice = "";
        brand = "";
    }

    /**
     * Clears the drawer values and the launch category uuid. The drawer views keep their
     * selections until new sections replace them.
     */
    private void resetRightCondition() {
        minPrice = "";
        maxPrice = "";
        subFilterTags.delete(0, subFilterTags.length());
        uuid = "";
    }

    /**
     * 是否需要重置价格区间选择
     */
    boolean needResetPriceList = true;

    /**
     * Builds the price section: preset buckets in a three-column grid with a typed min and max
     * range below them. If the drawer already has children it goes in at index 1, after the first
     * category group. needResetPriceList decides whether editing a box clears the bucket
     * selection.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onPriceSectionDataBack(List<PriceBean> priceBeanList) {
        // New price data clears the previous bounds, since the old bucket list is gone.
        minPrice = "";
        maxPrice = "";
        ScreenUtil.init(this);
        if (priceBeanList.size() > 0) {
            LayoutInflater mLayoutInflater = LayoutInflater.from(this);
            View layout_top_text_bottom_list = mLayoutInflater.inflate(R.layout.layout_top_text_bottom_list, null);
            TextView tv_lttbl_title = layout_top_text_bottom_list.findViewById(R.id.tv_lttbl_title);
            LinearLayout ll_lttbl_container = layout_top_text_bottom_list.findViewById(R.id.ll_lttbl_container);

            LinearLayout ll_lttbl_region_container = layout_top_text_bottom_list.findViewById(R.id.ll_lttbl_region_container);
            ll_lttbl_region_container.setVisibility(View.VISIBLE);
            edt_lttbl_region_min = layout_top_text_bottom_list.findViewById(R.id.edt_lttbl_region_min);
            edt_lttbl_region_max = layout_top_text_bottom_list.findViewById(R.id.edt_lttbl_region_max);

            PriceConditionFilterAdapter priceFilterAdapter = new PriceConditionFilterAdapter(this, priceBeanList, new ItemClickListener<PriceBean>() {
                @Override
                public void onClick(int position, PriceBean priceBean) {
                    // The flag is turned off first, so filling the boxes from the bucket does not
                    // make their text watchers reset the bucket just selected.
                    needResetPriceList = false;
                    // Both boxes are cleared, then only non-empty bounds are written. A bucket
                    // with min "100" and no max leaves the max box empty.
                    resetEdt(edt_lttbl_region_min);
                    resetEdt(edt_lttbl_region_max);
                    if (!TextUtils.isEmpty(priceBean.getMinPrice())) {
                        edt_lttbl_region_min.setText(priceBean.getMinPrice());
                    }
                    if (!TextUtils.isEmpty(priceBean.getMaxPrice())) {
                        edt_lttbl_region_max.setText(priceBean.getMaxPrice());
                    }
                    if (edt_lttbl_region_min != null && edt_lttbl_region_min.hasFocus()) {
                        hideKeyboard(edt_lttbl_region_min);
                    } else if (edt_lttbl_region_max != null && edt_lttbl_region_max.hasFocus()) {
                        hideKeyboard(edt_lttbl_region_max);
                    }
                }

                @Override
                public void onLongClick(int postion, PriceBean priceBean) {

                }
            });

            resetEdt(edt_lttbl_region_min);
            resetEdt(edt_lttbl_region_max);

            // Touching either box focuses it and turns the flag back on, so typing afterwards
            // clears any bucket selection.
            edt_lttbl_region_min.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    edt_lttbl_region_min.requestFocus();
                    edt_lttbl_region_min.setCursorVisible(true);
                    needResetPriceList = true;
                    return false;
                }
            });
            edt_lttbl_region_max.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    edt_lttbl_region_max.requestFocus();
                    edt_lttbl_region_max.setCursorVisible(true);
                    needResetPriceList = true;
                    return false;
                }
            });
            edt_lttbl_region_min.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (needResetPriceList) {
                        priceFilterAdapter.reset();
                    }
                }
            });
            edt_lttbl_region_max.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (needResetPriceList) {
                        priceFilterAdapter.reset();
                    }
                }
            });

            ll_lttbl_container.setPadding(0, ScreenUtil.dip2px(15), 0, 0);
            tv_lttbl_title.setText(getString(R.string.priceSection));
            ImageView imgv_lttbl_left_icon = layout_top_text_bottom_list.findViewById(R.id.imgv_lttbl_left_icon);
            RecyclerView rlv_lttbl_list = layout_top_text_bottom_list.findViewById(R.id.rlv_lttbl_list);
            // The price section starts expanded, and its title and arrow toggle both the bucket
            // list and the typed range row through onTitleClick.
            rlv_lttbl_list.setTag(EXPAND);
            imgv_lttbl_left_icon.setImageResource(R.mipmap.icon_gray_arrow_up);
            tv_lttbl_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MethodInfo.onClickEventEnter(view, SearchProductActivity.class);
                    onTitleClick(rlv_lttbl_list, ll_lttbl_region_container, imgv_lttbl_left_icon);
                    MethodInfo.onClickEventEnd();
                }
            });
            imgv_lttbl_left_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MethodInfo.onClickEventEnter(view, SearchProductActivity.class);
                    onTitleClick(rlv_lttbl_list, ll_lttbl_region_container, imgv_lttbl_left_icon);
                    MethodInfo.onClickEventEnd();
                }
            });
            rlv_lttbl_list.setLayoutManager(new GridLayoutManager(this, 3));
            rlv_lttbl_list.setAdapter(priceFilterAdapter);
            if (ll_search_prod_right_filter_container.getChildCount() > 0) {
                ll_search_prod_right_filter_container.addView(layout_top_text_bottom_list, 1);
            } else {
                ll_search_prod_right_filter_container.addView(layout_top_text_bottom_list);
            }
        }
    }

    /**
     * Tags stored on each section's inner list to record whether it is collapsed or expanded.
     */
    private final String CLAPSE = "clapse";
    private final String EXPAND = "expand";

    /**
     * Toggles a price section using the tag on its list: a collapsed section shows the list and
     * the range row with an up arrow, and any other state hides both with a down arrow.
     */
    private void onTitleClick(RecyclerView rlv_lttbl_list, LinearLayout ll_lttbl_region_container, ImageView imgv_lttbl_left_icon) {
        String indexTag = rlv_lttbl_list.getTag().toString();
        if (TextUtils.equals(CLAPSE, indexTag)) {
            rlv_lttbl_list.setVisibility(View.VISIBLE);
            rlv_lttbl_list.setTag(EXPAND);
            ll_lttbl_region_container.setVisibility(View.VISIBLE);
            imgv_lttbl_left_icon.setImageResource(R.mipmap.icon_gray_arrow_up);
        } else {
            rlv_lttbl_list.setTag(CLAPSE);
            rlv_lttbl_list.setVisibility(View.GONE);
            imgv_lttbl_left_icon.setImageResource(R.mipmap.icon_gray_arrow_down);
            ll_lttbl_region_container.setVisibility(View.GONE);
        }
    }

    /**
     * Adds one drawer section per category tag group, with the first expanded and the rest
     * collapsed. The first group goes in at index 0, so it stays on top when the price section
     * arrived first, and later groups are appended. Title and arrow share one toggle, which has no
     * range row to show or hide.
     */
    @Override
    public void onCategoryTagsDataBack(List<CategoryTagBean> categoryTagBeanList) {
        ScreenUtil.init(this);
        if (categoryTagBeanList.size() > 0) {
            for (int i = 0; i < categoryTagBeanList.size(); i++) {
                CategoryTagBean categoryTagBean = categoryTagBeanList.get(i);
                LayoutInflater mLayoutInflater = LayoutInflater.from(this);
                View layout_top_text_bottom_list = mLayoutInflater.inflate(R.layout.layout_top_text_bottom_list, null);
                LinearLayout ll_lttbl_container = layout_top_text_bottom_list.findViewById(R.id.ll_lttbl_container);
                ll_lttbl_container.setPadding(0, ScreenUtil.dip2px(15), 0, 0);
                TextView tv_lttbl_title = layout_top_text_bottom_list.findViewById(R.id.tv_lttbl_title);
                tv_lttbl_title.setText(categoryTagBean.getCategoryName());
                ImageView imgv_lttbl_left_icon = layout_top_text_bottom_list.findViewById(R.id.imgv_lttbl_left_icon);
                RecyclerView rlv_lttbl_list = layout_top_text_bottom_list.findViewById(R.id.rlv_lttbl_list);
                if (0 != i) {
                    rlv_lttbl_list.setTag(CLAPSE);
                    rlv_lttbl_list.setVisibility(View.GONE);
                    imgv_lttbl_left_icon.setImageResource(R.mipmap.icon_gray_arrow_down);
                } else {
                    rlv_lttbl_list.setTag(EXPAND);
                    imgv_lttbl_left_icon.setImageResource(R.mipmap.icon_gray_arrow_up);
                }
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MethodInfo.onClickEventEnter(view, SearchProductActivity.class);
                        String indexTag = rlv_lttbl_list.getTag().toString();
                        if (TextUtils.equals(CLAPSE, indexTag)) {
                            rlv_lttbl_list.setVisibility(View.VISIBLE);
                            rlv_lttbl_list.setTag(EXPAND);
                            imgv_lttbl_left_icon.setImageResource(R.mipmap.icon_gray_arrow_up);
                        } else {
                            rlv_lttbl_list.setTag(CLAPSE);
                            rlv_lttbl_list.setVisibility(View.GONE);
                            imgv_lttbl_left_icon.setImageResource(R.mipmap.icon_gray_arrow_down);
                        }
                        MethodInfo.onClickEventEnd();
                    }
                };
                tv_lttbl_title.setOnClickListener(onClickListener);
                imgv_lttbl_left_icon.setOnClickListener(onClickListener);
                rlv_lttbl_list.setLayoutManager(new GridLayoutManager(this, 3));
                // The adapter lists the group's third-level categories. Their selected uuids are
                // read back by getAllFilterCondition.
                ConditionFilterAdapter conditionFilterAdapter = new ConditionFilterAdapter(this, categoryTagBean.getLevelThreeCategoryList());
                rlv_lttbl_list.setAdapter(conditionFilterAdapter);
                if (i == 0) {
                    if (ll_search_prod_right_filter_container.getChildCount() > 0) {
                        ll_search_prod_right_filter_container.addView(layout_top_text_bottom_list, 0);
                    } else {
                        ll_search_prod_right_filter_container.addView(layout_top_text_bottom_list);
                    }
                } else {
                    ll_search_prod_right_filter_container.addView(layout_top_text_bottom_list);
                }
            }
        }
    }

    /**
     * Clears the selections in every drawer section and the typed price range, and resets the
     * label colour. The fields are left alone; the reset button clears those itself.
     */
    public void resetFilterCondition() {
        for (int i = 0; i < ll_search_prod_right_filter_container.getChildCount(); i++) {
            View childAt = ll_search_prod_right_filter_container.getChildAt(i);
            RecyclerView rlv_lttbl_list = childAt.findViewById(R.id.rlv_lttbl_list);
            if (rlv_lttbl_list.getAdapter() instanceof ConditionFilterAdapter) {
                ConditionFilterAdapter filterAdapter = (ConditionFilterAdapter) rlv_lttbl_list.getAdapter();
                if (filterAdapter != null) {
                    filterAdapter.reset();
                }
            } else if (rlv_lttbl_list.getAdapter() instanceof PriceConditionFilterAdapter) {
                PriceConditionFilterAdapter filterAdapter = (PriceConditionFilterAdapter) rlv_lttbl_list.getAdapter();
                if (filterAdapter != null) {
                    filterAdapter.reset();
                }
                resetEdt(edt_lttbl_region_min);
                resetEdt(edt_lttbl_region_max);
            }
        }
        tv_search_prod_filter_text.setTextColor(getResources().getColor(R.color.black_4));
    }

    /**
     * Null-safe because the price boxes do not exist until price data has arrived.
     */
    private void resetEdt(EditText edt_lttbl_region) {
        if (edt_lttbl_region != null) {
            edt_lttbl_region.setText("");
            edt_lttbl_region.clearFocus();
            edt_lttbl_region.setCursorVisible(false);
        }
    }

    /**
     * Rebuilds subFilterTags from scratch by joining the selected category uuids with commas, e.g.
     * "u1" and "u2" give "u1,u2". This drops the launch uuid until addUuid runs again. If any
     * price bucket is selected the last one's bounds win; otherwise the typed values are used.
     */
    public void getAllFilterCondition() {
        subFilterTags.delete(0, subFilterTags.length());
        for (int i = 0; i < ll_search_prod_right_filter_container.getChildCount(); i++) {
            View childAt = ll_search_prod_right_filter_container.getChildAt(i);
            RecyclerView rlv_lttbl_list = childAt.findViewById(R.id.rlv_lttbl_list);
            if (rlv_lttbl_list.getAdapter() instanceof ConditionFilterAdapter) {
                ConditionFilterAdapter filterAdapter = (ConditionFilterAdapter) rlv_lttbl_list.getAdapter();
                List<GoodCategoryTitleBean> goodCategoryTitleBeanList = filterAdapter == null ? null : filterAdapter.getSelectedTags();
                if (goodCategoryTitleBeanList != null) {
                    for (int j = 0; j < goodCategoryTitleBeanList.size(); j++) {
                        LogUtil.e(TAG, "获取到当前的选中的标签为:" + goodCategoryTitleBeanList.get(j).getCategoryName());
                        if (subFilterTags.toString().length() > 0) {
                            subFilterTags.append(",");
                        }
                        subFilterTags.append(goodCategoryTitleBeanList.get(j).getCategoryUuid());
                    }
                }
            } else if (rlv_lttbl_list.getAdapter() instanceof PriceConditionFilterAdapter) {
                PriceConditionFilterAdapter filterAdapter = (PriceConditionFilterAdapter) rlv_lttbl_list.getAdapter();
                List<PriceBean> priceBeanList = filterAdapter == null ? null : filterAdapter.getSelectedTags();
                if (priceBeanList != null) {
                    if (priceBeanList.size() > 0) {
                        for (int j = 0; j < priceBeanList.size(); j++) {
                            minPrice = priceBeanList.get(j).getMinPrice();
                            maxPrice = priceBeanList.get(j).getMaxPrice();
                        }
                    } else {
                        // A missing box reads as "", so the bounds become empty rather than null.
                        String minPriceTemp = edt_lttbl_region_min != null ? edt_lttbl_region_min.getText().toString() : "";
                        String maxPriceTemp = edt_lttbl_region_max != null ? edt_lttbl_region_max.getText().toString() : "";
                        minPrice = minPriceTemp;
                        maxPrice = maxPriceTemp;
                    }
                }
            }
        }
    }

    /**
     * 处理只有asc/desc标签切换的页签中排序逻辑
     *
     * @param currectLinearTitleContainerView
     * @param filterKeywordBean
     */
    private void onOnly2TagTabSelected(LinearLayout currectLinearTitleContainerView, FilterKeywordBean filterKeywordBean, String keywordKey) {
        if (null != currectLinearTitleContainerView) {
            String indexTag = currectLinearTitleContainerView.getTag().toString();
            LogUtil.e(TAG, "INDEX1:" + indexTag);
            ImageView imgv_iltri_icon = currectLinearTitleContainerView.findViewById(R.id.imgv_iltri_icon);
            int drawableRes = -1;
            if (!TextUtils.isEmpty(indexTag) && (TextUtils.equals("desc", indexTag) || TextUtils.equals("asc", indexTag))) {
                if (TextUtils.equals("asc", indexTag)) {//升序
                    indexTag = "desc";
                    drawableRes = R.mipmap.icon_check_yellow;
                } else if (TextUtils.equals("desc", indexTag)) {//降序
                    indexTag = "asc";
                    drawableRes = R.mipmap.icon_check_yellow;
                }
            } else {
                indexTag = "asc";
                drawableRes = R.mipmap.icon_check_yellow;
            }
            currectLinearTitleContainerView.setTag(indexTag);
            LogUtil.e(TAG, "INDEX2:" + indexTag + ",drwableRes:" + drawableRes);
            // The icon is changed only when a drawable was chosen, and every branch above chooses
            // one.
            if (-1 != drawableRes) {
                imgv_iltri_icon.setBackground(getResources().getDrawable(drawableRes));
            }
            filterKeywordBean.setShowDropTip(true);
            filterKeywordBean.setId(indexTag);
            TextView tv_iltri_text = currectLinearTitleContainerView.findViewById(R.id.tv_iltri_text);
            tv_iltri_text.setTextColor(getResources().getColor(R.color.yellow_10));
            // The previously highlighted tab's title goes back to black and its icon is hidden,
            // when those references are set.
            if (null != old_tv_iltri_text) {
                old_tv_iltri_text.setTextColor(getResources().getColor(R.color.black_4));
            }
            if (old_imgv_iltri_icon != null) {
                old_imgv_iltri_icon.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void setNeedKeyWord(boolean needKeyWord) {
        this.needKeyWord = needKeyWord;
    }

    /**
     * Only the keyboard search action is handled. A typed search turns the keyword back on, clears
     * the drawer values, the launch uuid and the sort fields, and sets oldKeyword to "" so the
     * drawer data is requested again. Returning false leaves the editor's default handling in
     * place.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                setNeedKeyWord(true);
                resetRightCondition();
                resetOuterCondition();
                oldKeyword = "";
                before2StartSearchProduct(edt_lsb_input_text.getText().toString());
                break;
        }
        return false;
    }

    /**
     * Appends a 5dp divider and a hot keyword section below whatever the panel already holds. The
     * panel is made visible even when the list is empty.
     */
    @Override
    public void onHotKeywordTagDataBack(List<SearchKeywordBean> searchKeywordBeanList) {
        if (searchKeywordBeanList != null && searchKeywordBeanList.size() > 0) {
            View view = new View(this);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(5));
            view.setLayoutParams(layoutParams);
            view.setBackground(getResources().getDrawable(R.color.bgColor));
            ll_search_prod_search_tip_container.addView(view);

            LayoutInflater mLayoutInflater = LayoutInflater.from(this);
            View layout_top_title_bottom_tag = mLayoutInflater.inflate(R.layout.layout_top_title_bottom_tag, null);
            TextView tv_lttbt_title = layout_top_title_bottom_tag.findViewById(R.id.tv_lttbt_title);
            tv_lttbt_title.setText(getString(R.string.searchAndFind));
            ImageView imgv_lttbt_left_icon = layout_top_title_bottom_tag.findViewById(R.id.imgv_lttbt_left_icon);
            imgv_lttbt_left_icon.setBackground(getResources().getDrawable(R.mipmap.icon_compuse_grey));
            AutoFlexableLayout afl_lttbt_tag = layout_top_title_bottom_tag.findViewById(R.id.afl_lttbt_tag);
            // Tapping a hot tag clears the drawer values and searches that keyword with the
            // keyword turned on. The current sort fields are kept.
            setSearchTipTagUi(afl_lttbt_tag, searchKeywordBeanList, R.color.black_4, R.drawable.shape_pink_bg_13dp_corner, new ItemClickListener() {
                @Override
                public void onClick(int i, Object o) {
                    if (o instanceof SearchKeywordBean) {
                        SearchKeywordBean searchKeywordBean = (SearchKeywordBean) o;
                        resetRightCondition();
                        setNeedKeyWord(true);
                        before2StartSearchProduct(searchKeywordBean.getKeyword());
                    }
                }

                @Override
                public void onLongClick(int i, Object o) {

                }
            });
            ll_search_prod_search_tip_container.addView(layout_top_title_bottom_tag);
        }
        ll_search_prod_search_tip_container.setVisibility(View.VISIBLE);
    }

    /**
     * The history section goes in at index 0, so it sits above the hot keywords whichever callback
     * arrives first. Its close icon asks the presenter to clear all history, and the tag layout is
     * kept so onClearAllHistoryTagResultBack can empty it.
     */
    @Override
    public void onSearchHistoryTagDataBack(List<SearchKeywordBean> searchHistoryKeywordBeanList) {
        if (searchHistoryKeywordBeanList != null && searchHistoryKeywordBeanList.size() > 0) {
            LayoutInflater mLayoutInflater = LayoutInflater.from(this);
            View layout_top_title_bottom_tag = mLayoutInflater.inflate(R.layout.layout_top_title_bottom_tag, null);
            TextView tv_lttbt_title = layout_top_title_bottom_tag.findViewById(R.id.tv_lttbt_title);
            tv_lttbt_title.setText(getString(R.string.searchHistory));
            ImageView imgv_lttbt_left_icon = layout_top_title_bottom_tag.findViewById(R.id.imgv_lttbt_left_icon);
            imgv_lttbt_left_icon.setBackground(getResources().getDrawable(R.mipmap.icon_clock_grey));
            ImageView imgv_tv_lttbt_close = layout_top_title_bottom_tag.findViewById(R.id.imgv_tv_lttbt_close);
            imgv_tv_lttbt_close.setVisibility(View.VISIBLE);
            imgv_tv_lttbt_close.setOnClickListener((v) -> {
                MethodInfo.onClickEventEnter(v, SearchProductActivity.class);
                if (presenter != null) {
                    presenter.requestClearAllSearchHistoryTag();
                }
                MethodInfo.onClickEventEnd();
            });
            afl_lttbt_history_tag = layout_top_title_bottom_tag.findViewById(R.id.afl_lttbt_tag);
            setSearchTipTagUi(afl_lttbt_history_tag, searchHistoryKeywordBeanList, R.color.black_4, R.drawable.shape_pink_bg_13dp_corner, new ItemClickListener() {
                @Override
                public void onClick(int i, Object o) {
                    if (o instanceof SearchKeywordBean) {
                        SearchKeywordBean searchKeywordBean = (SearchKeywordBean) o;
                        resetRightCondition();
                        setNeedKeyWord(true);
                        before2StartSearchProduct(searchKeywordBean.getKeyword());
                    }
                }

                @Override
                public void onLongClick(int i, Object o) {

                }
            });
            ll_search_prod_search_tip_container.addView(layout_top_title_bottom_tag, 0);
        }
        ll_search_prod_search_tip_container.setVisibility(View.VISIBLE);
    }

    /**
     * An empty tag shows a toast and searches nothing. Otherwise the header leaves edit mode and
     * shows the tag. When the tag differs from oldKeyword the drawer is emptied and brands and
     * category tags are requested again. Then the search runs.
     */
    private void before2StartSearchProduct(String tag) {
        if (TextUtils.isEmpty(tag)) {
            ToastUtils.showShort(this, "请输入关键字!");
            return;
        }
        switch2EmptyUi(false);
        tv_lsb_search.setVisibility(View.GONE);
        edt_lsb_input_text.clearFocus();
        edt_lsb_input_text.setCursorVisible(false);
        edt_lsb_input_text.setText("");
        tv_lsb_tag.setText(tag);
        tv_lsb_tag.setVisibility(View.VISIBLE);
        hideKeyboard(edt_lsb_input_text);
        imgv_lsb_back.setVisibility(View.VISIBLE);
        // With oldKeyword "tea", searching "tea" again skips the drawer refetch, while "coffee"
        // rebuilds it.
        if (!TextUtils.equals(oldKeyword, tag)) {
            LogUtil.e(TAG, "检查前后两次的关键字是否一致2:" + oldKeyword + " -> " + tag);
            if (presenter != null) {
                // The drawer is emptied before the requests, so the new sections from the
                // callbacks do not pile onto the old ones.
                ll_search_prod_right_filter_container.removeAllViews();
                addUuid();
                // This local keyword shadows the field; it is empty when needKeyWord is false.
                String keyword = !needKeyWord ? "" : tag;
                presenter.requestCategoryBrands(subFilterTags.toString(), keyword);
                presenter.requestCategoryTags(subFilterTags.toString(), keyword);
            }
        }
        // The fields are updated only after the comparison above, so it sees the previous keyword.
        keyword = tag;
        oldKeyword = tag;
        startSearchProduct();
    }

    private AutoFlexableLayout afl_lttbt_history_tag;

    @Override
    public void onClearAllHistoryTagResultBack(boolean isSuccess) {
        if (isSuccess) {
            if (afl_lttbt_history_tag != null) {
                afl_lttbt_history_tag.removeAllViews();
            }
        } else {
            ToastUtils.showShort(this, getString(R.string.clearFailed));
        }
    }

    /**
     * Refills a tag layout with one centred 14sp TextView per keyword, padded 30dp left and right
     * and 10dp top and bottom after converting to pixels. A tap passes the index and the bean to
     * the listener.
     */
    private void setSearchTipTagUi(AutoFlexableLayout autoFlexableLayout, List<SearchKeywordBean> searchKeywordBeanList, int tagTextColor, int tagTextBg, ItemClickListener itemClickListener) {
        autoFlexableLayout.removeAllViews();
        for (int i = 0; i < searchKeywordBeanList.size(); i++) {
            SearchKeywordBean classifitionBean = searchKeywordBeanList.get(i);
            TextView textView = new TextView(this);
            textView.setTextSize(14);
            textView.setText(classifitionBean.getKeyword());
            textView.setTextColor(getResources().getColor(tagTextColor));
            textView.setBackground(getDrawable(tagTextBg));
            int padLeftRight = DensityUtil.dip2px(this, 30);
            int padTopBottom = DensityUtil.dip2px(this, 10);
            textView.setPadding(padLeftRight, padTopBottom, padLeftRight, padTopBottom);
            textView.setGravity(Gravity.CENTER);
            if (itemClickListener != null) {
                // Copied into an effectively final local so the click listener can capture the
                // loop index.
                int finalI = i;
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MethodInfo.onClickEventEnter(view, SearchProductActivity.class);
                        if (itemClickListener != null) {
                            itemClickListener.onClick(finalI, classifitionBean);
                        }
                        MethodInfo.onClickEventEnd();
                    }
                });
            }
            autoFlexableLayout.addView(textView);
        }
    }

    /**
     * Opens or closes the end drawer. The scrim is made transparent, so the results behind the
     * drawer are not dimmed.
     */
    private void toggleRightSideMenu() {
        if (dl_search_prod_container != null) {
            if (dl_search_prod_container.isDrawerOpen(Gravity.END)) {
                dl_search_prod_container.closeDrawers();
            } else {
                dl_search_prod_container.openDrawer(Gravity.END);
                dl_search_prod_container.setScrimColor(getResources().getColor(R.color.transparent));
            }
        }
    }

    /**
     * Only a popup that is showing is dismissed and released; a popup that is not showing is left
     * in the field.
     */
    private void hideConditionPopupWindow() {
        if (conditionPopupWindow != null && conditionPopupWindow.isShowing()) {
            conditionPopupWindow.dismiss();
            conditionPopupWindow = null;
        }
    }

    @OnClick({R.id.imgv_lsb_back, R.id.ll_search_prod_filter_container, R.id.tv_lsb_search, R.id.tv_search_reset, R.id.tv_search_confirm})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.imgv_lsb_back:
                finish();
                break;
            case R.id.ll_search_prod_filter_container:
                // The filter drawer opens only after at least one drawer section has been built.
                if (ll_search_prod_right_filter_container != null && ll_search_prod_right_filter_container.getChildCount() > 0) {
                    toggleRightSideMenu();
                }
                break;
            case R.id.tv_lsb_search:
                // Cancel leaves edit mode without searching. It shows the results again and
                // restores the previous tag when there was one.
                if (TextUtils.equals(tv_lsb_search.getText().toString(), getString(R.string.cancel))) {
                    switch2EmptyUi(false);
                    if (!TextUtils.isEmpty(oldKeyword)) {
                        tv_lsb_tag.setText(oldKeyword);
                        tv_lsb_tag.setVisibility(View.VISIBLE);
                    }
                    tv_lsb_search.setVisibility(View.GONE);
                    imgv_lsb_back.setVisibility(View.VISIBLE);
                    hideKeyboard(edt_lsb_input_text);
                }
                break;
            // Reset clears the drawer views and values, then searches again. The launch uuid stays
            // in the uuid field, and startSearchProduct appends it again.
            case R.id.tv_search_reset:
                resetFilterCondition();
                subFilterTags.delete(0, subFilterTags.length());
                minPrice = "";
                maxPrice = "";
                startSearchProduct();
                break;
            // Confirm validates the drawer before searching. With no tags and an incomplete range,
            // min "" and max "200" asks for a min, min "100" and max "" asks for a max, and an
            // empty range asks for a condition. When both bounds are set, min "300" above max
            // "200" gives the price error.
            case R.id.tv_search_confirm:
                getAllFilterCondition();
                if ((TextUtils.isEmpty(minPrice) || TextUtils.isEmpty(maxPrice)) && TextUtils.isEmpty(subFilterTags.toString())) {
                    if (TextUtils.isEmpty(minPrice) && !TextUtils.isEmpty(maxPrice)) {
                        ToastUtils.showShort(this, getString(R.string.plsInputMinPrice));
                    } else if (TextUtils.isEmpty(maxPrice) && !TextUtils.isEmpty(minPrice)) {
                        ToastUtils.showShort(this, getString(R.string.plsInputMaxPrice));
                    } else if (TextUtils.isEmpty(subFilterTags.toString())) {
                        ToastUtils.showShort(this, getString(R.string.plsInputFilterCondition));
                    }
                } else if (!TextUtils.isEmpty(minPrice) && !TextUtils.isEmpty(maxPrice) && (TextUtils.isEmpty(minPrice) ? -1 : Integer.parseInt(minPrice)) > (TextUtils.isEmpty(maxPrice) ? 0 : Integer.parseInt(maxPrice))) {
                    ToastUtils.showShort(this, getString(R.string.errorPriceSectionHint));
                } else {
                    // Passing validation closes the drawer and hides the keyboard of whichever
                    // price box has focus. The keyword comes from the displayed tag.
                    keyword = tv_lsb_tag.getText().toString();
                    dl_search_prod_container.closeDrawers();
                    if (edt_lttbl_region_min != null && edt_lttbl_region_min.hasFocus()) {
                        hideKeyboard(edt_lttbl_region_min);
                    } else if (edt_lttbl_region_max != null && edt_lttbl_region_max.hasFocus()) {
                        hideKeyboard(edt_lttbl_region_max);
                    }
                    // && binds tighter than ||, so the label turns red when both bounds are set or
                    // when any tag is selected.
                    if (!TextUtils.isEmpty(minPrice) && !TextUtils.isEmpty(maxPrice) || !TextUtils.isEmpty(subFilterTags)) {
                        tv_search_prod_filter_text.setTextColor(getResources().getColor(R.color.red_4));
                    }
                    startSearchProduct();
                }
                break;
        }
    }

    /**
     * Appends the launch uuid, blanks the keyword when needKeyWord is false and sends every
     * current field to the presenter as a new search.
     */
    private void startSearchProduct() {
        addUuid();
        LogUtil.e(TAG, "开始筛选商品\n"
                + ", sortBySynthesize:" + sortBySynthesize + "\n"
                + ", sortByComment:" + sortByComment + "\n"
                + ", sortBySales:" + sortBySales + "\n"
                + ", sortByPrice:" + sortByPrice + "\n"
                + ", brand:" + brand + "\n"
                + ", keyword:" + keyword + "\n"
                + ", minPrice:" + minPrice + "\n"
                + ", subFilterTags:" + subFilterTags.toString() + "\n"
                + ", maxPrice:" + maxPrice);
        if (!needKeyWord) {
            keyword = "";
        }
        // oldKeyword records the keyword actually sent. With needKeyWord false it becomes "", so
        // the next before2StartSearchProduct with a non-empty tag refetches the drawer data.
        oldKeyword = keyword;
        if (presenter != null) {
            presenter.requestProductByCondition(subFilterTags.toString(), sortBySynthesize, sortByComment, sortBySales, sortByPrice, brand, keyword, minPrice, maxPrice);
        }
    }

    /**
     * Hides the result and no-data views and empties the tip panel. The history and hot keyword
     * callbacks then refill it and make it visible.
     */
    private void switch2SearchTipUi() {
        srl_search_prod_list_container.setVisibility(View.GONE);
        tv_search_prod_nodata_hint.setVisibility(View.GONE);
        imgv_search_prod_nodata.setVisibility(View.GONE);
        ll_search_prod_search_tip_container.removeAllViews();
        presenter.requestHistorySearchTag();
        presenter.requestHotKeywordTag();
    }

    /**
     * Hides the tip panel in both cases; true shows the no-data image and hint, and false shows
     * the result list.
     */
    private void switch2EmptyUi(boolean isEmpty) {
        if (ll_search_prod_search_tip_container != null) {
            ll_search_prod_search_tip_container.setVisibility(View.GONE);
        }
        if (isEmpty) {
            srl_search_prod_list_container.setVisibility(View.GONE);
            tv_search_prod_nodata_hint.setVisibility(View.VISIBLE);
            imgv_search_prod_nodata.setVisibility(View.VISIBLE);
        } else {
            tv_search_prod_nodata_hint.setVisibility(View.GONE);
            imgv_search_prod_nodata.setVisibility(View.GONE);
            srl_search_prod_list_container.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Focuses the view before asking the input method to show, since the keyboard attaches to the
     * focused view.
     */
    public void showKeyboard(View focusView) {
        InputMethodManager imm = (InputMethodManager) focusView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            //获取焦点
            focusView.requestFocus();
            imm.showSoftInput(focusView, 0);
        }
    }

    /**
     * Hides the keyboard through the view's window token; the view does not need to be focused.
     */
    public void hideKeyboard(View focusView) {
        InputMethodManager imm = (InputMethodManager) focusView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
        }
    }

}
