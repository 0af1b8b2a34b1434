/*
 * Builds one screen that serves two lists. The flag read once in doBusiness picks every title,
 * button text and endpoint. doBusiness wires the tab row, a product list and an article list, then
 * selects the product tab. onResume posts two requests whose Reply callbacks fill the lists and
 * refresh the empty-state view. A removal posts its own request and, once the server answers code
 * "0", reloads the whole affected list instead of editing it locally.
 */
package com.netease.nim.yunduo.ui.mine.history;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.provider.api.IDetailsService;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.ResponseData;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.base.BaseHttpRequest;
import com.netease.nim.yunduo.ui.mine.collection.module.CollectionProduct;
import com.netease.nim.yunduo.ui.mine.history.adapter.CollectionArticlesAdapter;
import com.netease.nim.yunduo.ui.mine.history.adapter.HistoryItemAdapter;
import com.netease.nim.yunduo.ui.mine.history.adapter.TitleTabAdapter;
import com.netease.nim.yunduo.ui.mine.history.bean.ArticlesBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The collections (int extra "FLAG" 0) or the browse history (FLAG 1), each in two tabs: products
 * and articles. A product row opens the product and its button removes it (cancel the collection,
 * or delete from the history); an article row opens the article, and sliding it left offers the
 * removal. Each list is reloaded when the screen comes back.
 */
public class HistoryCollectionActivity extends BaseActivity {

    protected static final int COLLECTION = 0;
    protected static final int BROWSE = 1;

    /**
     * Set once from flag() in doBusiness; COLLECTION or BROWSE decides the title, the product
     * button text and every endpoint used below, e.g. BROWSE picks the history lists and the
     * delete-product endpoint.
     */
    private int flag;
    private BaseHttpRequest httpRequest;
    private TitleTabAdapter tabAdapter;
    private RecyclerView productRecycler;
    private RecyclerView articleRecycler;
    private View noDataLayout;
    /**
     * Handed to HistoryItemAdapter and only cleared and refilled, never reassigned, so the
     * instance the adapter got stays the one holding the data.
     */
    private final List<CollectionProduct> products = new ArrayList<>();
    private HistoryItemAdapter productAdapter;
    private CollectionArticlesAdapter articleAdapter;

    /** A row was tapped: nothing to keep here, the row opens its page itself. */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public int bindLayout() {
        return R.layout.activity_history_collection;
    }

    /** Which list this screen shows: COLLECTION or BROWSE. */
    protected int flag() {
        // Defaults to COLLECTION when the intent has no "FLAG" extra; a subclass can override
        // this, as HistoryActivity does to return BROWSE without reading the intent.
        return getIntent().getIntExtra("FLAG", COLLECTION);
    }

    @Override
    public void doBusiness(Context mContext) {
        // Read first, since the title, the adapter's button text and both loaders depend on it.
        flag = flag();
        httpRequest = new BaseHttpRequest();
        ((TextView) findViewById(R.id.bar_title)).setText(flag == BROWSE ? R.string.browse_history_title : R.string.collection_title);
        findViewById(R.id.backBtn).setOnClickListener(v -> finish());
        noDataLayout = findViewById(R.id.nodata_layout);

        RecyclerView tabs = findViewById(R.id.title_tab);
        tabs.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tabAdapter = new TitleTabAdapter(this);
        // This order fixes the positions the rest of the class tests: 0 is products, 1 is
        // articles.
        tabAdapter.setList(new ArrayList<>(Arrays.asList(getString(R.string.tab_products), getString(R.string.tab_articles))));
        tabAdapter.setOnItemClickListener((holder, position) -> selectTab(position));
        tabs.setAdapter(tabAdapter);

        productRecycler = findViewById(R.id.product_list);
        productRecycler.setLayoutManager(new LinearLayoutManager(this));
        productAdapter = new HistoryItemAdapter(this, products,
                flag == BROWSE ? R.string.delete_text : R.string.cancel_collection_text, handler);
        // The adapter reports a position; removeProduct checks it against products before using
        // it.
        productAdapter.setOnItemDeleteListener(this::removeProduct);
        productRecycler.setAdapter(productAdapter);

        articleRecycler = findViewById(R.id.article_list);
        articleRecycler.setLayoutManager(new LinearLayoutManager(this));
        articleAdapter = new CollectionArticlesAdapter(this, articleRecycler);
        articleAdapter.setOnItemTouchListener(new CollectionArticlesAdapter.OnItemTouchListener() {
            @Override
            public void OnMenuClick(int position, String articleUuid) {
                removeArticle(articleUuid);
            }

            @Override
            public void OnItemClick(int position) {
                // The row's object is the ArticlesBean that loadArticles stored with setObject;
                // the instanceof test skips anything else.
                Object bean = articleAdapter.getItem(position).getObject();
                // When no IDetailsService is registered the lookup gives null and the tap does
                // nothing.
                IDetailsService details = JGServiceFactory.getInstance().getService(IDetailsService.class);
                if (bean instanceof ArticlesBean && details != null) {
                    ArticlesBean article = (ArticlesBean) bean;
                    details.startDetailsMainActivity(HistoryCollectionActivity.this, article.getArticleUuid(), "0", article.getTitle());
                }
            }
        });
        articleRecycler.setAdapter(articleAdapter);
        // Runs before any data has arrived, so with products still empty the no-data view shows
        // until the first product reply.
        selectTab(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both lists are requested on every resume, not just the first; this needs doBusiness to
        // have created httpRequest and the adapters beforehand.
        loadProducts();
        loadArticles();
    }

    private void selectTab(int position) {
        // The selection is stored in the tab adapter, where showNoData reads it back; the two
        // lists switch between VISIBLE and GONE so only one shows at a time.
        tabAdapter.setSetSeletor(position);
        tabAdapter.notifyDataSetChanged();
        productRecycler.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        articleRecycler.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        showNoData();
    }

    private void showNoData() {
        // Judges only the selected tab: on tab 0 an empty products list shows the no-data view
        // even if articles exist, while on tab 1 the article adapter's item count decides.
        boolean empty = tabAdapter.getSetSeletor() == 0 ? products.isEmpty()
                : articleAdapter.getItemCount() == 0;
        noDataLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    private void loadProducts() {
        Map<String, Object> params = new HashMap<>();
        // Asks for page 1 with a page size of 100; no further pages are requested.
        params.put("pageNum", 1);
        params.put("pageSize", 100);
        String url = flag == BROWSE ? "https://app.example/prdapi/user/center/v0/historyList/app"
                : "https://app.example/prdapi/user/center/v0/collectionList/app";
        httpRequest.sendPostData(url, params, new Reply() {
            @Override
            void ok(String data) {
                // A reply with null data gives an empty list, which still clears the old rows and
                // shows the no-data view if the product tab is selected.
                List<CollectionProduct> list = data == null ? null : JSON.parseArray(data, CollectionProduct.class);
                products.clear();
                if (list != null) {
                    products.addAll(list);
                }
                productAdapter.notifyDataSetChanged();
                showNoData();
            }
        });
    }

    private void loadArticles() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", 1);
        params.put("pageSize", 100);
        String url = flag == BROWSE ? "https://app.example/prdapi/user/center/v0/jghistoryData/app"
                : "https://app.example/prdapi/user/center/v0/jgcollectionData/app";
        httpRequest.sendPostData(url, params, new Reply() {
            @Override
            void ok(String data) {
                List<ArticlesBean> list = data == null ? null : JSON.parseArray(data, ArticlesBean.class);
                List<ItemBean> rows = new ArrayList<>();
                if (list != null) {
                    for (ArticlesBean article : list) {
                        // Each article is wrapped in an ItemBean holding it as its object, which
                        // OnItemClick later reads back.
                        ItemBean row = new ItemBean(0);
                        row.setObject(article);
                        rows.add(row);
                    }
                }
                // The whole row list is replaced on each reply, not merged.
                articleAdapter.setList(rows);
                showNoData();
            }
        });
    }

    private void removeProduct(int position) {
        // Ignores a stale or out-of-range position, e.g. position 3 when products holds 3 entries
        // (valid 0 to 2).
        if (position < 0 || position >= products.size()) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // The uuid is read now, before the request goes out, since a reload may refill products
        // while it is pending.
        params.put("productUuid", products.get(position).getProductUuid());
        String url = flag == BROWSE ? "https://app.example/prdapi/user/center/v0/deleteProduct/app"
                : "https://app.example/prdapi/user/center/v0/cancelCollection/app";
        httpRequest.sendPostData(url, params, new Reply() {
            @Override
            void ok(String data) {
                // Reloads from the server rather than removing the row locally, so the list shown
                // matches what the server holds after the removal.
                loadProducts();
            }
        });
    }

    private void removeArticle(String articleUuid) {
        Map<String, Object> params = new HashMap<>();
        params.put("articleUuid", articleUuid);
        // One endpoint serves both lists; the "type" value tells it which list to remove the
        // article from.
        params.put("type", flag == BROWSE ? "history" : "collection");
        httpRequest.sendPostData("https://app.example/prdapi/user/center/v0/jgDelHistoryData/app", params, new Reply() {
            @Override
            void ok(String data) {
                loadArticles();
            }
        });
    }

    /** Answers on code "0" while the screen is open. */
    private abstract class Reply implements BaseHttpRequest.HttpCallBackData {
        /**
         * Receives the response's data string, or null when the response object is null; both list
         * loaders treat null as an empty list.
         */
        abstract void ok(String data);

        @Override
        public void requestSuccess(ResponseData data, String msg, String code) {
            // Replies that arrive after the screen began finishing are dropped, as are those with
            // any code but "0", so the lists change only on success.
            if (!isFinishing() && "0".equals(code)) {
                ok(data == null ? null : data.getData());
            }
        }

        @Override
        public void requestFail(String msg, String code) {
        }
    }

    @Override
    public void onDestroyView() {
    }
}
