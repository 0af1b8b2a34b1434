/*
 * Looks up the views of the product detail screen and stores them in the fields of a
 * ProductDetailActivity, then attaches click listeners that all forward to the activity's
 * onViewClick. The constructor does the binding in one pass over the view tree, so the layout must
 * already be inflated into the given source view or window. The class keeps two pieces of state:
 * the bound activity, and the thirteen clickable views whose listeners must be detached later.
 * unbind reverses the work and may run only once per instance; a second call throws instead of
 * silently doing nothing.
 */
package com.netease.nim.yunduo.ui.product;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.netease.nim.yunduo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value marks bindings that are already cleared,
   * and unbind checks it before touching anything.
   */
  private ProductDetailActivity target;

  /**
   * Each clickable view is kept here, separate from the activity's fields, so unbind can remove
   * its listener. For views bound only for clicks, this field is the only reference held, since
   * the activity has no field for them.
   */
  private View putIntoCartView;
  private View buyNowView;
  private View collectionView;
  private View shareView;
  private View serviceContainerView;
  private View rankTopView;
  private View shoppingCartView;
  private View titleMoreContainerView;
  private View titleBackView;
  private View titleCartView;
  private View kefuView;
  private View moreCommentView;
  private View backView;

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's window can
    // be found. setContentView must have run before this call; otherwise the first required lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    // The target is stored before any lookup. If a lookup throws partway through, this instance
    // still refers to the activity.
    this.target = target;

    // One local View is reused for every clickable view. It holds the uncast view so the same
    // object can get a listener and be saved for unbind.
    View view;
    // Each lookup searches source by id and casts to the given class. The quoted description only
    // feeds the error message, which names the field when the id is missing or the view has the
    // wrong type.
    target.defaultImage = Utils.findRequiredViewAsType(source, R.id.default_image, "field 'defaultImage'", ImageView.class);
    target.bannerViewPager = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerViewPager'", ViewPager.class);
    target.dotsLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'dotsLayout'", LinearLayout.class);
    // The AutoFlexableLayout type is named without an import, so the layout must declare this id
    // as that class or a subclass for the cast to pass.
    target.afl_prod_detail_prod_title_container = Utils.findRequiredViewAsType(source, R.id.afl_prod_detail_prod_title_container, "field 'afl_prod_detail_prod_title_container'", AutoFlexableLayout.class);
    target.tv_prod_detail_title_desc = Utils.findRequiredViewAsType(source, R.id.tv_prod_detail_title_desc, "field 'tv_prod_detail_title_desc'", TextView.class);
    target.ll_prod_detail_evaluate_container = Utils.findRequiredViewAsType(source, R.id.ll_prod_detail_evaluate_container, "field 'll_prod_detail_evaluate_container'", LinearLayout.class);
    target.redbanner_container = Utils.findRequiredViewAsType(source, R.id.redbanner_container, "field 'redbanner_container'", LinearLayout.class);
    target.benefit_container = Utils.findRequiredViewAsType(source, R.id.benefit_container, "field 'benefit_container'", LinearLayout.class);
    target.choosen_container = Utils.findRequiredViewAsType(source, R.id.choosen_container, "field 'choosen_container'", LinearLayout.class);
    target.ll_prod_detail_design_story_container = Utils.findRequiredViewAsType(source, R.id.ll_prod_detail_design_story_container, "field 'll_prod_detail_design_story_container'", LinearLayout.class);
    target.ll_prod_detail_tech_story_container = Utils.findRequiredViewAsType(source, R.id.ll_prod_detail_tech_story_container, "field 'll_prod_detail_tech_story_container'", LinearLayout.class);
    target.ll_prod_detail_brand_story_container = Utils.findRequiredViewAsType(source, R.id.ll_prod_detail_brand_story_container, "field 'll_prod_detail_brand_story_container'", LinearLayout.class);
    target.ll_prod_detail_news_recommend_container = Utils.findRequiredViewAsType(source, R.id.ll_prod_detail_news_recommend_container, "field 'll_prod_detail_news_recommend_container'", LinearLayout.class);
    target.ll_prod_detail_like_recommend_container = Utils.findRequiredViewAsType(source, R.id.ll_prod_detail_like_recommend_container, "field 'll_prod_detail_like_recommend_container'", LinearLayout.class);
    // The NestedScrollView is bound like any other field. Nothing here hooks into scrolling; the
    // activity must attach its own scroll handling.
    target.nsv_prod_detail_scroll_view = Utils.findRequiredViewAsType(source, R.id.nsv_prod_detail_scroll_view, "field 'nsv_prod_detail_scroll_view'", NestedScrollView.class);
    target.tv_prod_detail_prod_title = Utils.findRequiredViewAsType(source, R.id.tv_prod_detail_prod_title, "field 'tv_prod_detail_prod_title'", TextView.class);
    target.tv_prod_detail_service_desc = Utils.findRequiredViewAsType(source, R.id.tv_prod_detail_service_desc, "field 'tv_prod_detail_service_desc'", TextView.class);
    target.ll_prod_detail_product_desc_container = Utils.findRequiredViewAsType(source, R.id.ll_prod_detail_product_desc_container, "field 'll_prod_detail_product_desc_container'", LinearLayout.class);
    target.rlv_prod_detail_op_type_container = Utils.findRequiredViewAsType(source, R.id.rlv_prod_detail_op_type_container, "field 'rlv_prod_detail_op_type_container'", RelativeLayout.class);
    target.cl_prod_detail_container = Utils.findRequiredViewAsType(source, R.id.cl_prod_detail_container, "field 'cl_prod_detail_container'", ConstraintLayout.class);
    target.tv_prod_detail_evaluate_title = Utils.findRequiredViewAsType(source, R.id.tv_prod_detail_evaluate_title, "field 'tv_prod_detail_evaluate_title'", TextView.class);
    target.imgv_prod_detail_collection = Utils.findRequiredViewAsType(source, R.id.imgv_prod_detail_collection, "field 'imgv_prod_detail_collection'", ImageView.class);
    target.ll_prod_detail_all_comment_container = Utils.findRequiredViewAsType(source, R.id.ll_prod_detail_all_comment_container, "field 'll_prod_detail_all_comment_container'", LinearLayout.class);
    target.srl_prod_detail_all_comment_container = Utils.findRequiredViewAsType(source, R.id.srl_prod_detail_all_comment_container, "field 'srl_prod_detail_all_comment_container'", SmartRefreshLayout.class);
    target.ll_prod_detail_big_container = Utils.findRequiredViewAsType(source, R.id.ll_prod_detail_big_container, "field 'll_prod_detail_big_container'", LinearLayout.class);
    target.imgv_prod_detail_title_avatar = Utils.findRequiredViewAsType(source, R.id.imgv_prod_detail_title_avatar, "field 'imgv_prod_detail_title_avatar'", CircleImageView.class);
    // The field name and the layout id differ here. The description string uses the field name, so
    // an error message will say productMore rather than the id.
    target.productMore = Utils.findRequiredViewAsType(source, R.id.imgv_prod_detail_title_more, "field 'productMore'", ImageView.class);
    target.float_good_text = Utils.findRequiredViewAsType(source, R.id.float_good_text, "field 'float_good_text'", TextView.class);
    target.float_good_indicator = Utils.findRequiredViewAsType(source, R.id.float_good_indicator, "field 'float_good_indicator'", ImageView.class);
    target.float_comment_text = Utils.findRequiredViewAsType(source, R.id.float_comment_text, "field 'float_comment_text'", TextView.class);
    target.float_comment_indicator = Utils.findRequiredViewAsType(source, R.id.float_comment_indicator, "field 'float_comment_indicator'", ImageView.class);
    target.float_detail_text = Utils.findRequiredViewAsType(source, R.id.float_detail_text, "field 'float_detail_text'", TextView.class);
    target.float_detail_indicator = Utils.findRequiredViewAsType(source, R.id.float_detail_indicator, "field 'float_detail_indicator'", ImageView.class);
    // The three float layouts, together with their text and indicator views above, are plain
    // fields with no listeners attached here. Any tab-like click handling for them must happen in
    // the activity.
    target.float_good_layout = Utils.findRequiredViewAsType(source, R.id.float_good_layout, "field 'float_good_layout'", RelativeLayout.class);
    target.float_comment_layout = Utils.findRequiredViewAsType(source, R.id.float_comment_layout, "field 'float_comment_layout'", RelativeLayout.class);
    target.float_detail_layout = Utils.findRequiredViewAsType(source, R.id.float_detail_layout, "field 'float_detail_layout'", RelativeLayout.class);
    target.btn_go_product_comments = Utils.findRequiredViewAsType(source, R.id.btn_go_product_comments, "field 'btn_go_product_comments'", TextView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.rlLive = Utils.findRequiredViewAsType(source, R.id.rl_live, "field 'rlLive'", RelativeLayout.class);
    target.tvBuyCount = Utils.findRequiredViewAsType(source, R.id.tv_buy_count, "field 'tvBuyCount'", TextView.class);
    target.tvProdDetailAuthorTitle = Utils.findRequiredViewAsType(source, R.id.tv_prod_detail_author_title, "field 'tvProdDetailAuthorTitle'", TextView.class);
    target.tvProdDetailAuthorInfo = Utils.findRequiredViewAsType(source, R.id.tv_prod_detail_author_info, "field 'tvProdDetailAuthorInfo'", TextView.class);
    target.tvProdDetailEnterprise = Utils.findRequiredViewAsType(source, R.id.tv_prod_detail_enterprise, "field 'tvProdDetailEnterprise'", TextView.class);
    // The field tvProdDetailData is filled from the id tv_prod_detail_date. Renaming either one
    // means updating this line.
    target.tvProdDetailData = Utils.findRequiredViewAsType(source, R.id.tv_prod_detail_date, "field 'tvProdDetailData'", TextView.class);
    target.llProdDetailAuthorLayout = Utils.findRequiredViewAsType(source, R.id.ll_prod_detail_author_layout, "field 'llProdDetailAuthorLayout'", LinearLayout.class);
    target.rl_prod_detail_unavailable_container = Utils.findRequiredViewAsType(source, R.id.rl_prod_detail_unavailable_container, "field 'rl_prod_detail_unavailable_container'", RelativeLayout.class);
    // A view that needs both a field and a listener is fetched untyped first, then cast in a
    // separate step. This keeps the raw View for setOnClickListener, and the description names
    // both the field and the method so a missing id points at both.
    view = Utils.findRequiredView(source, R.id.tv_prod_detail_put_into_cart, "field 'tv_prod_detail_put_into_cart' and method 'onViewClick'");
    target.tv_prod_detail_put_into_cart = Utils.castView(view, R.id.tv_prod_detail_put_into_cart, "field 'tv_prod_detail_put_into_cart'", TextView.class);
    // Saved so unbind can detach the listener. The activity's own typed field is nulled separately
    // in unbind.
    putIntoCartView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier debounced
    // click on any view is still in the same main-thread cycle. Rapid double taps on buy or cart
    // buttons therefore reach onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the captured constructor argument, not this.target. The listener keeps the
        // activity reachable for as long as the view holds the listener, which is why unbind
        // removes it.
        target.onViewClick(v);
      }
    });
    // Same two-step pattern as the cart button. The clicked View is passed through, so onViewClick
    // must tell its callers apart by the view itself, for example by its id.
    view = Utils.findRequiredView(source, R.id.tv_prod_detail_buy_now, "field 'tv_prod_detail_buy_now' and method 'onViewClick'");
    target.tv_prod_detail_buy_now = Utils.castView(view, R.id.tv_prod_detail_buy_now, "field 'tv_prod_detail_buy_now'", TextView.class);
    buyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The whole LinearLayout container is clickable here. The icon and label inside it are bound
    // as separate plain fields (imgv_prod_detail_collection and tv_prod_detail_collection) without
    // listeners of their own.
    view = Utils.findRequiredView(source, R.id.ll_prod_detail_collection, "field 'll_prod_detail_collection' and method 'onViewClick'");
    target.ll_prod_detail_collection = Utils.castView(view, R.id.ll_prod_detail_collection, "field 'll_prod_detail_collection'", LinearLayout.class);
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The share icon in the title bar is both a typed ImageView field and a click source.
    view = Utils.findRequiredView(source, R.id.imgv_prod_detail_title_share, "field 'imgv_prod_detail_title_share' and method 'onViewClick'");
    target.imgv_prod_detail_title_share = Utils.castView(view, R.id.imgv_prod_detail_title_share, "field 'imgv_prod_detail_title_share'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The commission and price TextViews are plain fields with no listeners. Their visibility and
    // text are left entirely to the activity.
    target.tv_prod_detail_commission2 = Utils.findRequiredViewAsType(source, R.id.tv_prod_detail_commission2, "field 'tv_prod_detail_commission2'", TextView.class);
    target.tv_prod_detail_commission3 = Utils.findRequiredViewAsType(source, R.id.tv_prod_detail_commission3, "field 'tv_prod_detail_commission3'", TextView.class);
    target.tv_prod_detail_commission4 = Utils.findRequiredViewAsType(source, R.id.tv_prod_detail_commission4, "field 'tv_prod_detail_commission4'", TextView.class);
    target.tv_prod_detail_price1 = Utils.findRequiredViewAsType(source, R.id.tv_prod_detail_price1, "field 'tv_prod_detail_price1'", TextView.class);
    target.tv_prod_detail_price3 = Utils.findRequiredViewAsType(source, R.id.tv_prod_detail_price3, "field 'tv_prod_detail_price3'", TextView.class);
    target.tv_prod_detail_price4 = Utils.findRequiredViewAsType(source, R.id.tv_prod_detail_price4, "field 'tv_prod_detail_price4'", TextView.class);
    target.tv_prod_detail_price_desc = Utils.findRequiredViewAsType(source, R.id.tv_prod_detail_price_desc, "field 'tv_prod_detail_price_desc'", TextView.class);
    target.tv_prod_detail_commission = Utils.findRequiredViewAsType(source, R.id.tv_prod_detail_commission, "field 'tv_prod_detail_commission'", TextView.class);
    target.ll_prod_detail_commission_container = Utils.findRequiredViewAsType(source, R.id.ll_prod_detail_commission_container, "field 'll_prod_detail_commission_container'", LinearLayout.class);
    target.rlv_prod_detail_price_container = Utils.findRequiredViewAsType(source, R.id.rlv_prod_detail_price_container, "field 'rlv_prod_detail_price_container'", RelativeLayout.class);
    // The name starts with rl_, but the cast target is LinearLayout. The layout must declare this
    // id as a LinearLayout or a subclass, or the cast fails at bind time.
    target.rl_prod_detail_commission_container = Utils.findRequiredViewAsType(source, R.id.rl_prod_detail_commission_container, "field 'rl_prod_detail_commission_container'", LinearLayout.class);
    target.priceFl = Utils.findRequiredViewAsType(source, R.id.price_fl, "field 'priceFl'", FrameLayout.class);
    target.noPriceLl = Utils.findRequiredViewAsType(source, R.id.no_price_ll, "field 'noPriceLl'", LinearLayout.class);
    target.lookAreaText = Utils.findRequiredViewAsType(source, R.id.look_area_text, "field 'lookAreaText'", TextView.class);
    target.stateInfoText = Utils.findRequiredViewAsType(source, R.id.state_info_text, "field 'stateInfoText'", TextView.class);
    target.rl_prod_detail_comment_container = Utils.findRequiredViewAsType(source, R.id.rl_prod_detail_comment_container, "field 'rl_prod_detail_comment_container'", RelativeLayout.class);
    // The service container is clickable as a whole. The tv_prod_detail_service_desc text inside
    // it was bound earlier as a plain field.
    view = Utils.findRequiredView(source, R.id.rl_prod_detail_service_container, "field 'rl_prod_detail_service_container' and method 'onViewClick'");
    target.rl_prod_detail_service_container = Utils.castView(view, R.id.rl_prod_detail_service_container, "field 'rl_prod_detail_service_container'", RelativeLayout.class);
    serviceContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tv_prod_detail_domestic = Utils.findRequiredViewAsType(source, R.id.tv_prod_detail_domestic, "field 'tv_prod_detail_domestic'", TextView.class);
    // The rank-top row is a RelativeLayout that is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.rl_prod_detail_rank_top, "field 'rl_prod_detail_rank_top' and method 'onViewClick'");
    target.rl_prod_detail_rank_top = Utils.castView(view, R.id.rl_prod_detail_rank_top, "field 'rl_prod_detail_rank_top'", RelativeLayout.class);
    rankTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Comment category chips live in a second AutoFlexableLayout, and the comment list is a
    // RecyclerView. Neither gets an adapter or listener here.
    target.afl_prod_detail_comment_category_container = Utils.findRequiredViewAsType(source, R.id.afl_prod_detail_comment_category_container, "field 'afl_prod_detail_comment_category_container'", AutoFlexableLayout.class);
    target.rlv_prod_detail_all_comment_list = Utils.findRequiredViewAsType(source, R.id.rlv_prod_detail_all_comment_list, "field 'rlv_prod_detail_all_comment_list'", RecyclerView.class);
    // The bottom-bar cart entry is a separate view from the title-bar cart icon bound further
    // down, although both send clicks to the same method.
    view = Utils.findRequiredView(source, R.id.ll_prod_detail_shopping_cart, "field 'll_prod_detail_shopping_cart' and method 'onViewClick'");
    target.ll_prod_detail_shopping_cart = Utils.castView(view, R.id.ll_prod_detail_shopping_cart, "field 'll_prod_detail_shopping_cart'", LinearLayout.class);
    shoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.shopCartContainer = Utils.findRequiredViewAsType(source, R.id.shop_cart_container, "field 'shopCartContainer'", LinearLayout.class);
    target.tl_prod_detail_nav_bar = Utils.findRequiredViewAsType(source, R.id.tl_prod_detail_nav_bar, "field 'tl_prod_detail_nav_bar'", TabLayout.class);
    target.floating_menu_layout = Utils.findRequiredViewAsType(source, R.id.floating_menu_layout, "field 'floating_menu_layout'", LinearLayout.class);
    target.comment_layout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'comment_layout'", ConstraintLayout.class);
    target.comment_size = Utils.findRequiredViewAsType(source, R.id.comment_size, "field 'comment_size'", TextView.class);
    target.comment_user_head = Utils.findRequiredViewAsType(source, R.id.comment_user_head, "field 'comment_user_head'", ImageView.class);
    target.comment_user_name = Utils.findRequiredViewAsType(source, R.id.comment_user_name, "field 'comment_user_name'", TextView.class);
    // Declared as RatingBar. A different widget under comment_star in the layout would fail the
    // cast during construction.
    target.comment_star = Utils.findRequiredViewAsType(source, R.id.comment_star, "field 'comment_star'", RatingBar.class);
    // Bound as TextView, so an EditText placed under this id also passes the cast, since EditText
    // extends TextView.
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", TextView.class);
    target.tv_prod_detail_no_more_hit = Utils.findRequiredViewAsType(source, R.id.tv_prod_detail_no_more_hit, "field 'tv_prod_detail_no_more_hit'", TextView.class);
    target.tv_prod_detail_collection = Utils.findRequiredViewAsType(source, R.id.tv_prod_detail_collection, "field 'tv_prod_detail_collection'", TextView.class);
    // Views from here on are bound only for clicks. The description mentions just the method, no
    // activity field receives them, and only the field saved here lets unbind reach them again.
    view = Utils.findRequiredView(source, R.id.fl_prod_detail_title_more_container, "method 'onViewClick'");
    titleMoreContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The title-bar back icon and the btn_prod_detail_back button further down are distinct views,
    // and both forward to onViewClick.
    view = Utils.findRequiredView(source, R.id.imgv_prod_detail_title_back, "method 'onViewClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The title-bar cart icon forwards to the same method as ll_prod_detail_shopping_cart. Any
    // difference in behaviour must come from onViewClick checking the view.
    view = Utils.findRequiredView(source, R.id.imgv_prod_detail_title_cart, "method 'onViewClick'");
    titleCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The customer-service entry in the bottom bar is bound only for its click.
    view = Utils.findRequiredView(source, R.id.ll_prod_detail_kefu, "method 'onViewClick'");
    kefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The "more comments" text is click-only, unlike btn_go_product_comments, which was bound
    // earlier as a field without a listener.
    view = Utils.findRequiredView(source, R.id.tv_prod_detail_more_comment, "method 'onViewClick'");
    moreCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Last binding. It runs only if every earlier required lookup succeeded, because any missing
    // view aborts the constructor before this point.
    view = Utils.findRequiredView(source, R.id.btn_prod_detail_back, "method 'onViewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  /**
   * The CallSuper annotation asks overriding subclasses to call this method, so the activity's
   * fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the field can be nulled immediately while the nulling below still
    // reaches the activity.
    ProductDetailActivity target = this.target;
    // A second unbind throws IllegalStateException instead of dereferencing null fields. Callers
    // must unbind exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a failure later in this method still leaves the instance
    // marked as unbound.
    this.target = null;

    // Nulling every view field on the activity drops its references to the view hierarchy, so the
    // views can be collected even if the activity object stays alive. Code that reads these fields
    // after unbind will see null.
    target.defaultImage = null;
    target.bannerViewPager = null;
    target.dotsLayout = null;
    target.afl_prod_detail_prod_title_container = null;
    target.tv_prod_detail_title_desc = null;
    target.ll_prod_detail_evaluate_container = null;
    target.redbanner_container = null;
    target.benefit_container = null;
    target.choosen_container = null;
    target.ll_prod_detail_design_story_container = null;
    target.ll_prod_detail_tech_story_container = null;
    target.ll_prod_detail_brand_story_container = null;
    target.ll_prod_detail_news_recommend_container = null;
    target.ll_prod_detail_like_recommend_container = null;
    target.nsv_prod_detail_scroll_view = null;
    target.tv_prod_detail_prod_title = null;
    target.tv_prod_detail_service_desc = null;
    target.ll_prod_detail_product_desc_container = null;
    target.rlv_prod_detail_op_type_container = null;
    target.cl_prod_detail_container = null;
    target.tv_prod_detail_evaluate_title = null;
    target.imgv_prod_detail_collection = null;
    target.ll_prod_detail_all_comment_container = null;
    target.srl_prod_detail_all_comment_container = null;
    target.ll_prod_detail_big_container = null;
    target.imgv_prod_detail_title_avatar = null;
    target.productMore = null;
    target.float_good_text = null;
    target.float_good_indicator = null;
    target.float_comment_text = null;
    target.float_comment_indicator = null;
    target.float_detail_text = null;
    target.float_detail_indicator = null;
    target.float_good_layout = null;
    target.float_comment_layout = null;
    target.float_detail_layout = null;
    target.btn_go_product_comments = null;
    target.rlVideo = null;
    target.rlLive = null;
    target.tvBuyCount = null;
    target.tvProdDetailAuthorTitle = null;
    target.tvProdDetailAuthorInfo = null;
    target.tvProdDetailEnterprise = null;
    target.tvProdDetailData = null;
    target.llProdDetailAuthorLayout = null;
    target.rl_prod_detail_unavailable_container = null;
    target.tv_prod_detail_put_into_cart = null;
    target.tv_prod_detail_buy_now = null;
    target.ll_prod_detail_collection = null;
    target.imgv_prod_detail_title_share = null;
    target.tv_prod_detail_commission2 = null;
    target.tv_prod_detail_commission3 = null;
    target.tv_prod_detail_commission4 = null;
    target.tv_prod_detail_price1 = null;
    target.tv_prod_detail_price3 = null;
    target.tv_prod_detail_price4 = null;
    target.tv_prod_detail_price_desc = null;
    target.tv_prod_detail_commission = null;
    target.ll_prod_detail_commission_container = null;
    target.rlv_prod_detail_price_container = null;
    target.rl_prod_detail_commission_container = null;
    target.priceFl = null;
    target.noPriceLl = null;
    target.lookAreaText = null;
    target.stateInfoText = null;
    target.rl_prod_detail_comment_container = null;
    target.rl_prod_detail_service_container = null;
    target.tv_prod_detail_domestic = null;
    target.rl_prod_detail_rank_top = null;
    target.afl_prod_detail_comment_category_container = null;
    target.rlv_prod_detail_all_comment_list = null;
    target.ll_prod_detail_shopping_cart = null;
    target.shopCartContainer = null;
    target.tl_prod_detail_nav_bar = null;
    target.floating_menu_layout = null;
    target.comment_layout = null;
    target.comment_size = null;
    target.comment_user_head = null;
    target.comment_user_name = null;
    target.comment_star = null;
    target.et_content = null;
    target.tv_prod_detail_no_more_hit = null;
    target.tv_prod_detail_collection = null;

    // Listeners are removed because each one captures the activity. A view that outlives the
    // activity would otherwise keep it reachable. This relies on the saved views being non-null,
    // which only the completed constructor guarantees.
    putIntoCartView.setOnClickListener(null);
    putIntoCartView = null;
    buyNowView.setOnClickListener(null);
    buyNowView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    serviceContainerView.setOnClickListener(null);
    serviceContainerView = null;
    rankTopView.setOnClickListener(null);
    rankTopView = null;
    shoppingCartView.setOnClickListener(null);
    shoppingCartView = null;
    // The click-only views get the same listener removal even though the activity never saw them
    // as fields.
    titleMoreContainerView.setOnClickListener(null);
    titleMoreContainerView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleCartView.setOnClickListener(null);
    titleCartView = null;
    kefuView.setOnClickListener(null);
    kefuView = null;
    moreCommentView.setOnClickListener(null);
    moreCommentView = null;
    // After this line the instance holds no references, and a further unbind throws at the target
    // check above.
    backView.setOnClickListener(null);
    backView = null;
  }
}
