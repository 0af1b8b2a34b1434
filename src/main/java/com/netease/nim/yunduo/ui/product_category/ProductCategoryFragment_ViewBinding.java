/*
 * Assigns the views of a product category page to ProductCategoryFragment's fields from the page's
 * root view. The fields cover the banner, the classify container and its picture and text
 * sections, the recommendation grid, the all-products section with its list, refresh layout and
 * title, and the empty-data view. No click handlers are bound, so unbind only has to set the
 * fields back to null.
 */
package com.netease.nim.yunduo.ui.product_category;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.galsalor.lib_common.view.listview.MyGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.yunduo.R;

/**
 * Binds the views of ProductCategoryFragment. unbind undoes this.
 */
public class ProductCategoryFragment_ViewBinding implements Unbinder {
  private ProductCategoryFragment target;

  /**
   * source must be the root view that contains all ten ids. A missing id or a view of the wrong
   * type throws and stops the binding.
   */
  @UiThread
  public ProductCategoryFragment_ViewBinding(final ProductCategoryFragment target, View source) {
    this.target = target;

    target.banner_prod_cat = Utils.findRequiredViewAsType(source, R.id.banner_prod_cat, "field 'banner_prod_cat'", Banner.class);
    target.ll_prod_cat_classify_container = Utils.findRequiredViewAsType(source, R.id.ll_prod_cat_classify_container, "field 'll_prod_cat_classify_container'", LinearLayout.class);
    target.image_text_layout = Utils.findRequiredViewAsType(source, R.id.image_text_layout, "field 'image_text_layout'", LinearLayout.class);
    target.text_layout = Utils.findRequiredViewAsType(source, R.id.text_layout, "field 'text_layout'", LinearLayout.class);
    target.mgv_prod_cat_prod_recommend = Utils.findRequiredViewAsType(source, R.id.mgv_prod_cat_prod_recommend, "field 'mgv_prod_cat_prod_recommend'", MyGridView.class);
    target.all_products_ll = Utils.findRequiredViewAsType(source, R.id.all_products_ll, "field 'all_products_ll'", LinearLayout.class);
    target.rlv_search_prod_list = Utils.findRequiredViewAsType(source, R.id.rlv_search_prod_list, "field 'rlv_search_prod_list'", RecyclerView.class);
    target.srl_search_prod_list_container = Utils.findRequiredViewAsType(source, R.id.srl_search_prod_list_container, "field 'srl_search_prod_list_container'", SmartRefreshLayout.class);
    target.tv_prod_cat_all_products_title = Utils.findRequiredViewAsType(source, R.id.tv_prod_cat_all_products_title, "field 'tv_prod_cat_all_products_title'", TextView.class);
    // Bound as a plain View with no type check, so any view type with that id is accepted.
    target.v_data_empty = Utils.findRequiredView(source, R.id.v_data_empty, "field 'v_data_empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductCategoryFragment target = this.target;
    // Guards against a second unbind, since the target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment holding views from a destroyed view hierarchy.
    target.banner_prod_cat = null;
    target.ll_prod_cat_classify_container = null;
    target.image_text_layout = null;
    target.text_layout = null;
    target.mgv_prod_cat_prod_recommend = null;
    target.all_products_ll = null;
    target.rlv_search_prod_list = null;
    target.srl_search_prod_list_container = null;
    target.tv_prod_cat_all_products_title = null;
    target.v_data_empty = null;
  }
}
