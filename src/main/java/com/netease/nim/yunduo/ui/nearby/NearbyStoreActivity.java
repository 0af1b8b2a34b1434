/*
 * Sets up a brand list and a product list, then sends one POST to NEARBY_STORE_SEARCH and hands
 * the parsed answer to show. show fills both adapters and toggles the empty view. The reply is
 * read by hand: a "brands" array of strings, and a "products" array mapped to
 * StoreAllProductModel. A failed request, a non-200 code or a parse error ends in an empty product
 * list, not in an error message.
 */
package com.netease.nim.yunduo.ui.nearby;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.base.BasePostRequest;
import com.netease.nim.yunduo.constants.CommonNet;
import com.netease.nim.yunduo.ui.nearby.adapter.StoreBrandLeftAdapter;
import com.netease.nim.yunduo.ui.nearby.adapter.StoreBrandRightAdapter;
import com.netease.nim.yunduo.ui.nearby.model.StoreAllProductModel;
import com.netease.nim.yunduo.ui.product.ProductDetailActivity;
import com.netease.nim.yunduo.utils.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 附近门店: the brands and products of the stores near the user (opened from the home page's
 * function grid with the location as "model"). Tapping a product opens its details.
 */
public class NearbyStoreActivity extends BaseActivity {

    /**
     * Compared as a string with the code that the request callback receives.
     */
    private static final String CODE_SUCCEED = "200";

    private StoreBrandLeftAdapter brandAdapter;
    private StoreBrandRightAdapter productAdapter;
    private TextView emptyView;

    @Override
    public int bindLayout() {
        return R.layout.activity_nearby_store;
    }

    @Override
    public void doBusiness(Context mContext) {
        findViewById(R.id.imgv_nearby_back).setOnClickListener(v -> finish());
        emptyView = findViewById(R.id.tv_nearby_empty);
        RecyclerView brands = findViewById(R.id.rlv_nearby_brand);
        brands.setLayoutManager(new LinearLayoutManager(this));
        brandAdapter = new StoreBrandLeftAdapter();
        brands.setAdapter(brandAdapter);
        RecyclerView products = findViewById(R.id.rlv_nearby_products);
        products.setLayoutManager(new LinearLayoutManager(this));
        productAdapter = new StoreBrandRightAdapter(this);
        // Rows without a product are ignored; the detail page gets the product's picture URL and
        // uuid.
        productAdapter.setItemClickListener(model -> {
            if (model != null && model.product != null) {
                ProductDetailActivity.startProductDetailActivity(this, model.product.imgUrl, model.product.productUuid);
            }
        });
        products.setAdapter(productAdapter);
        requestProducts();
    }

    private void requestProducts() {
        // The request is sent with an empty parameter map.
        Map<String, String> params = new HashMap<>();
        new BasePostRequest().requestString(CommonNet.NEARBY_STORE_SEARCH, params, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String code) {
                // The reply can arrive after the user has left, so the views of a finishing
                // activity are not touched.
                if (isFinishing()) {
                    return;
                }
                List<String> brandNames = new ArrayList<>();
                List<StoreAllProductModel> list = new ArrayList<>();
                // Any other code falls through to show, with both lists empty.
                if (CODE_SUCCEED.equals(code)) {
                    try {
                        // Throws on malformed JSON or on a root that is not an object; the catch
                        // below turns that into an empty product list.
                        JsonObject o = JsonParser.parseString(data).getAsJsonObject();
                        if (o.has("brands") && o.get("brands").isJsonArray()) {
                            for (JsonElement e : o.getAsJsonArray("brands")) {
                                // Each brand must be a JSON primitive; an object, array or null
                                // here throws and ends in the catch.
                                brandNames.add(e.getAsString());
                            }
                        }
                        // A missing "products" key, or one that is not an array, leaves the list
                        // empty instead of failing.
                        JsonArray products = o.has("products") && o.get("products").isJsonArray() ? o.getAsJsonArray("products") : null;
                        List<StoreAllProductModel> parsed = products == null ? null
                                : GsonUtil.changeGsonToList(products.toString(), StoreAllProductModel.class);
                        if (parsed != null) {
                            list.addAll(parsed);
                        }
                    } catch (RuntimeException e) {
                        // Drops any products already added; brand names parsed before the error
                        // stay in the list.
                        list.clear();
                    }
                }
                show(brandNames, list);
            }

            @Override
            public void requestFail(String msg, String code) {
                // Failure shows both lists empty, so the empty notice appears; there is no toast.
                if (!isFinishing()) {
                    show(new ArrayList<>(), new ArrayList<>());
                }
            }
        });
    }

    private void show(List<String> brandNames, List<StoreAllProductModel> products) {
        brandAdapter.setModels(brandNames);
        productAdapter.setModels(products);
        // The empty notice depends on products only; brands alone do not hide it.
        emptyView.setVisibility(products.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
    }
}
