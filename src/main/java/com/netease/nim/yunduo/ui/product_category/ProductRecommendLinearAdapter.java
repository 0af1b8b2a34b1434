/*
 * Supplies the recommended products of a category to a grid as a BaseAdapter. The mode fixed at
 * construction picks one of two cell layouts for every cell, and each bound cell opens the
 * product's detail page by its uuid when tapped.
 */
package com.netease.nim.yunduo.ui.product_category;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.product.ProductDetailActivity;
import com.netease.nim.yunduo.ui.product_category.beans.RecommendProductBean;
import com.netease.nim.yunduo.utils.ImageUtils;

import java.util.List;

/**
 * A category's recommended products in a grid: picture above ("vertical") or beside ("horizion")
 * the name and price. Tapping one opens its details.
 */
public class ProductRecommendLinearAdapter extends BaseAdapter {

    private final Activity activity;
    /**
     * Only "vertical" selects the picture-above layout. Any other value, including null, selects
     * the picture-beside layout.
     */
    private final String mode;
    private final List<RecommendProductBean> products;

    public ProductRecommendLinearAdapter(Activity activity, String mode, List<RecommendProductBean> products) {
        this.activity = activity;
        this.mode = mode;
        this.products = products;
    }

    @Override
    public int getCount() {
        // A null list shows an empty grid. getItem is then never asked for a position.
        return products == null ? 0 : products.size();
    }

    @Override
    public RecommendProductBean getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids do not stay with a product if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled view is reused as is. Because mode never changes, every recycled view already
        // has the layout this adapter inflates.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate("vertical".equals(mode)
                    ? R.layout.item_grid_cell : R.layout.item_left_pic_right_text, parent, false);
        }
        RecommendProductBean bean = getItem(position);
        // The view ids differ between the two layouts, so this branch has to make the same choice
        // as the inflate above.
        if ("vertical".equals(mode)) {
            ImageUtils.setNormalImage(activity, bean.getProductImg(), (ImageView) view.findViewById(R.id.grid_img));
            ((TextView) view.findViewById(R.id.grid_name)).setText(bean.getProductName());
            ((TextView) view.findViewById(R.id.grid_price)).setText("￥" + bean.getPrice());
        } else {
            ImageUtils.setNormalImage(activity, bean.getProductImg(), (ImageView) view.findViewById(R.id.imgv_ilprt_picture));
            ((TextView) view.findViewById(R.id.tv_ilprt_text1)).setText(bean.getProductName());
            ((TextView) view.findViewById(R.id.tv_ilprt_text2)).setText("￥" + bean.getPrice());
        }
        // The listener is replaced on every bind, so a recycled cell opens the product now shown
        // in it and not the one shown before.
        view.setOnClickListener(v -> ProductDetailActivity.startProductDetailActivity(activity, bean.getProductUuid()));
        return view;
    }
}
