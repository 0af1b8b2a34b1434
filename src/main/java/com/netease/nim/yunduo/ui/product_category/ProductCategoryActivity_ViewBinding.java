/*
 * Wires ProductCategoryActivity to its layout. It assigns the category list, the vertical pager
 * and the no-data image to the activity's fields, and routes taps on the back button, search bar,
 * message bell and cart to the single onViewClick method. It keeps references to the four
 * clickable views so that unbind can remove their listeners and then clear every field. Bindings
 * are made once per instance, and unbind may run only once.
 */
package com.netease.nim.yunduo.ui.product_category;

import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.galsalor.lib_common.view.viewpage.VerticalViewPager;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yunduo.R;

/**
 * Binds the views of ProductCategoryActivity and routes its clicks. unbind undoes this.
 */
public class ProductCategoryActivity_ViewBinding implements Unbinder {
  private ProductCategoryActivity target;

  private View viewImgvProdCatBack;

  private View viewTvProdCatSearchBar;

  private View viewImgvProdCatMessageRing;

  private View viewImgvProdCatCart;

  @UiThread
  public ProductCategoryActivity_ViewBinding(ProductCategoryActivity target) {
    // Looks up all views from the window's decor view, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductCategoryActivity_ViewBinding(final ProductCategoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type. The quoted text names the field in that error.
    target.leftCategoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_prod_cat_category_container, "field 'leftCategoryRecyclerView'", RecyclerView.class);
    target.rightViewPager = Utils.findRequiredViewAsType(source, R.id.vv_prod_cat_fragment_container, "field 'rightViewPager'", VerticalViewPager.class);
    target.nodataView = Utils.findRequiredViewAsType(source, R.id.imgv_prod_cat_no_data, "field 'nodataView'", ImageView.class);
    // All four clickable views share onViewClick, so that method has to tell them apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.imgv_prod_cat_back, "method 'onViewClick'");
    viewImgvProdCatBack = view;
    // The debouncing listener lets one click through and ignores further clicks made before the
    // next frame, so a double tap does not run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_prod_cat_search_bar, "method 'onViewClick'");
    viewTvProdCatSearchBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgv_prod_cat_message_ring, "method 'onViewClick'");
    viewImgvProdCatMessageRing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgv_prod_cat_cart, "method 'onViewClick'");
    viewImgvProdCatCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductCategoryActivity target = this.target;
    // A second unbind call fails here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftCategoryRecyclerView = null;
    target.rightViewPager = null;
    target.nodataView = null;

    // Removing the listeners drops their references to the activity held by the views.
    viewImgvProdCatBack.setOnClickListener(null);
    viewImgvProdCatBack = null;
    viewTvProdCatSearchBar.setOnClickListener(null);
    viewTvProdCatSearchBar = null;
    viewImgvProdCatMessageRing.setOnClickListener(null);
    viewImgvProdCatMessageRing = null;
    viewImgvProdCatCart.setOnClickListener(null);
    viewImgvProdCatCart = null;
  }
}
