/*
 * Shows a two-pane category screen: a left index list and a right VerticalViewPager with one
 * ProductCategoryFragment per category. doBusiness reads the parent uuid and preselected name from
 * the intent and shows any cached list at once. It then requests a fresh list from the server and
 * caches it again on success. showCategory picks the page to select, fills the left list, and
 * builds a new pager adapter on a worker thread. The handler installs that adapter on the main
 * thread only if it is still the newest. Left-list taps and page selection keep the highlight and
 * the page in step.
 */
package com.netease.nim.yunduo.ui.product_category;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalor.lib_common.constants.CommonNet;
import com.galsalor.lib_common.utils.cache.LocalCacheUtils;
import com.galsalor.lib_common.view.viewpage.VerticalViewPager;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.base.BasePostRequest;
import com.netease.nim.yunduo.ui.cart.ShoppingCartActivity;
import com.netease.nim.yunduo.ui.message.MessageActivity;
import com.netease.nim.yunduo.ui.product_category.beans.ProductCategoryNamesBean;
import com.netease.nim.yunduo.ui.search.SearchActivity;
import com.netease.nim.yunduo.ui.video.ItemClickListener;
import com.netease.nim.yunduo.utils.GsonUtil;
import com.netease.nim.yunduo.utils.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类别搜索界面
 */
public class ProductCategoryActivity extends BaseActivity {


    private final String TAG = "ProductCategoryActivity";
    /**
     * Intent extra keys; KEY_PARENT_UUID is also used as a request parameter name.
     */
    private static final String KEY_PARENT_UUID = "parentUuid";
    private static final String KEY_CATEGORY_NAME = "categoryName";
    private static final String KEY_CATEGORY_UUID = "categoryUuid";

    @BindView(R.id.rlv_prod_cat_category_container)
    RecyclerView leftCategoryRecyclerView;
    @BindView(R.id.vv_prod_cat_fragment_container)
    VerticalViewPager rightViewPager;
    @BindView(R.id.imgv_prod_cat_no_data)
    ImageView nodataView;

    private ProdCatFragmentPagerAdapter fragmentPagerAdapter;//右边（内容区）fragment集合
    private CategoryRecyclerAdapter categoryRecyclerAdapter;//左边栏索引列表
    private String parentUuid;//商品父UUID
    private String categoryUuid;//商品的子UUID
    private String categoryName;
    /**
     * Index whose category name matches categoryName. When nothing matches it keeps its last
     * value, initially 0.
     */
    private int selectedPosition = 0;//被选中的item

    private BasePostRequest basePostRequest;


    /**
     * 界面跳转~
     *
     * @param parentUuid
     */
    public static void startProductCategoryActivity(Activity activity, String parentUuid,
                                                    String categoryName, String categoryUuid) {
        // The extras carry the parent uuid, the category name to preselect, and the category uuid.
        Intent intent = new Intent(activity, ProductCategoryActivity.class);
        intent.putExtra(KEY_PARENT_UUID, parentUuid);
        intent.putExtra(KEY_CATEGORY_NAME, categoryName);
        intent.putExtra(KEY_CATEGORY_UUID, categoryUuid);
        activity.startActivity(intent);
    }


    @Override
    public void doBusiness(Context mContext) {
        basePostRequest = new BasePostRequest();

        if (getIntent() != null) {
            parentUuid = getIntent().getStringExtra(KEY_PARENT_UUID);
            categoryUuid = getIntent().getStringExtra(KEY_CATEGORY_UUID);
            categoryName = getIntent().getStringExtra((KEY_CATEGORY_NAME));
        }

        // The cached list is read under the same key that loadLeftData saves to, so it fills the
        // screen before the network replies. loadLeftData runs in both branches to refresh it.
        if (LocalCacheUtils.getCacheData("category_left_data") != null) {
            List<ProductCategoryNamesBean> list = (List<ProductCategoryNamesBean>) LocalCacheUtils.getCacheData("category_left_data");
            showCategory(list);
            loadLeftData();
        } else {
            loadLeftData();
        }

    }


    public void loadLeftData() {
        Map<String, String> params = new HashMap<>();
        // The parent uuid is sent under both parameter names.
        params.put(KEY_PARENT_UUID, parentUuid);
        params.put("chooseCategoryUuid", parentUuid);
        basePostRequest.requestString(CommonNet.URL_PRODUCT_CATEGORY_TITLE,
                params, new BasePostRequest.CallBackString() {
                    @Override
                    public void requestSuccess(String data, String message, String code) {
                        // An empty response body leaves the screen and the cache as they were.
                        if (!TextUtils.isEmpty(data)) {
                            List<ProductCategoryNamesBean> productCategoryNamesBeans = GsonUtil.changeGsonToList(data, ProductCategoryNamesBean.class);
                            showCategory(productCategoryNamesBeans);
                            // Saved after display, so the next visit can show this list before its
                            // request returns.
                            LocalCacheUtils.saveCacheData("category_left_data", productCategoryNamesBeans);
                        }
                    }

                    @Override
                    public void requestFail(String message, String code) {
                        LogUtil.e(TAG, "---->左侧品类列表数据返回失败:" + message);
                        // A failure switches to the no-data view only when no list is on screen.
                        if (categoryRecyclerAdapter == null) {
                            showCategory(null);//显示没有数据的默认页面
                        }
                    }
                });
    }

    /**
     * 根据list的结果显示界面
     *
     * @param list
     */
    private void showCategory(final List<ProductCategoryNamesBean> list) {
        // The loop scans the whole list, so the last match wins: for names [A, B, A] and
        // categoryName A, selectedPosition becomes 2.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getCategoryName().equals(categoryName)) {
                    selectedPosition = i;
                }
            }

            leftCategoryRecyclerView.setVisibility(View.VISIBLE);
            rightViewPager.setVisibility(View.VISIBLE);
            nodataView.setVisibility(View.GONE);//隐藏

            // The left adapter is created once. Later calls only swap its list, so the cached list
            // and the server list share one adapter.
            if (categoryRecyclerAdapter == null) {
                categoryRecyclerAdapter = new CategoryRecyclerAdapter(this, selectedPosition);
                leftCategoryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                leftCategoryRecyclerView.setAdapter(categoryRecyclerAdapter);
            }

            categoryRecyclerAdapter.setData(list);

            // Each call makes a new pager adapter and stores it in fragmentPagerAdapter before the
            // thread starts, so the handler can tell the newest build from older ones.
            final ProdCatFragmentPagerAdapter pagerAdapter = new ProdCatFragmentPagerAdapter(getSupportFragmentManager());
            fragmentPagerAdapter = pagerAdapter;

            // Fragments are built off the main thread. The adapter is handed back through the
            // handler rather than set here, because views must be changed on the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < list.size(); i++) {
                        String showType = list.get(i).getShowType();
                        pagerAdapter.addItem(ProductCategoryFragment.buildFragment(list.get(i).getCategoryUuid(), showType), "");
                    }

                    // what 0 with this adapter as obj is the message the handler checks for.
                    handler.sendMessage(handler.obtainMessage(0, pagerAdapter));
                }
            }).start();

            // Tapping a left row turns the pager to the same index.
            categoryRecyclerAdapter.setOnListener(new ItemClickListener() {
                @Override
                public void onClick(int pos, Object data) {
                    categoryRecyclerAdapter.setCurrentPosition(pos);
                    categoryRecyclerAdapter.setCurrentPosition(pos);
                    rightViewPager.setCurrentItem(pos);
                }

                @Override
                public void onLongClick(int pos, Object data) {

                }
            });


            rightViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Moves the left highlight to the page that became selected.
                    categoryRecyclerAdapter.setCurrentPosition(position);
                    rightViewPager.setCurrentItem(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            rightViewPager.setCurrentItem(selectedPosition);

        } else {
            leftCategoryRecyclerView.setVisibility(View.GONE);
            rightViewPager.setVisibility(View.GONE);
            nodataView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Created with no Looper argument, so it runs messages on the thread that builds the activity,
     * which is the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Stale builds are dropped. If the cached list starts build A and the server list then
            // starts build B, fragmentPagerAdapter is B, so A's message fails this identity check
            // and is ignored.
            if (msg.what == 0 && msg.obj == fragmentPagerAdapter) {
                // The pager gets its adapter only here; the highlight, the list scroll and the
                // page all move to selectedPosition together.
                categoryRecyclerAdapter.setCurrentPosition(selectedPosition);
                leftCategoryRecyclerView.scrollToPosition(selectedPosition);
                rightViewPager.setAdapter(fragmentPagerAdapter);
                rightViewPager.setCurrentItem(selectedPosition);
                // With swiping off, pages change only through left-list taps or setCurrentItem
                // calls.
                rightViewPager.setNoScroll(true);//设置不能翻动
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onDestroyView() {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_product_category;
    }

    @OnClick({R.id.imgv_prod_cat_back, R.id.tv_prod_cat_search_bar,
            R.id.imgv_prod_cat_message_ring, R.id.imgv_prod_cat_cart})
    public void onViewClick(View view) {
        // Routes the header buttons: back closes the screen, and the search bar, message bell and
        // cart each open their own screen.
        switch (view.getId()) {
            case R.id.imgv_prod_cat_back:
                finish();
                break;
            case R.id.tv_prod_cat_search_bar:
                SearchActivity.startSearchActivity(this);
                break;
            case R.id.imgv_prod_cat_message_ring:
                startActivity(MessageActivity.class);
                break;
            case R.id.imgv_prod_cat_cart:
                startActivity(ShoppingCartActivity.class);
                break;
            default:
                break;
        }
    }
}
