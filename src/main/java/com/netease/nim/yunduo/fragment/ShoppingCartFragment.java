/*
 * Shows the shopping cart as a list of store groups, lets the user select, delete, collect and
 * settle products, and shows recommended goods when the cart cannot be shown. The fragment is the
 * view side of CartPresenter: handlers wired in initView send requests through the presenter, and
 * the presenter answers through the CartContract.view callbacks below, several of which simply ask
 * for the cart list again so that onCartProductDataBack rebuilds the screen. oriData holds the
 * store list from the last load (also copied into AllCache), datas flattens its groups, and
 * entities wraps each group for ShoppingCartAdapter. initView must run first, since it creates the
 * presenter and registers with EventBus, and DetoryViewAndThing removes that registration.
 */
package com.netease.nim.yunduo.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.App;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.adapter.ShoppingCartAdapter;
import com.netease.nim.yunduo.author.bean.MessageEventEntity;
import com.netease.nim.yunduo.author.bean.cart.ProductDetailBean;
import com.netease.nim.yunduo.author.bean.cart.ShopUrlBean;
import com.netease.nim.yunduo.author.bean.search.SearchProductBean;
import com.netease.nim.yunduo.base.BaseFragment;
import com.netease.nim.yunduo.cartentity.BaseCartEntity;
import com.netease.nim.yunduo.cartentity.DefaultGoodEntity;
import com.netease.nim.yunduo.cartentity.SetGoodEntity;
import com.netease.nim.yunduo.constants.CommonEvent;
import com.netease.nim.yunduo.factory.ModuleFactory;
import com.netease.nim.yunduo.fragment.shoppingnet.CartContract;
import com.netease.nim.yunduo.fragment.shoppingnet.CartPresenter;
import com.netease.nim.yunduo.fragment.shoppingnet.CartProductListBean2;
import com.netease.nim.yunduo.ui.cart.CartOrderSplitHolder;
import com.netease.nim.yunduo.ui.cart.CartRecommendProductHolder;
import com.netease.nim.yunduo.ui.mymain.MainActivity;
import com.netease.nim.yunduo.ui.order.OrderConfirmActivity;
import com.netease.nim.yunduo.ui.product.SpaceItemDecoration;
import com.netease.nim.yunduo.ui.product.bean.AccessoryPromotion;
import com.netease.nim.yunduo.ui.product.bean.ProductBuyOption;
import com.netease.nim.yunduo.ui.product_category.ProductCategoryActivity;
import com.netease.nim.yunduo.ui.video.ItemClickListener;
import com.netease.nim.yunduo.utils.AllCache;
import com.netease.nim.yunduo.utils.DensityUtil;
import com.netease.nim.yunduo.utils.LogUtil;
import com.netease.nim.yunduo.utils.ProgressDialogHelper2;
import com.netease.nim.yunduo.utils.SPUtils;
import com.netease.nim.yunduo.utils.html5.GoToH5PageUtils;
import com.netease.nim.yunduo.utils.view.superRv.SuperRcvAdapter;
import com.netease.nim.yunduo.utils.view.superRv.SuperRcvHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fields annotated with BindView are injected by ButterKnife from the layout named in getLayoutId;
 * some callbacks below null-check them so that a reply arriving without a view does not fail
 * there.
 */
public class ShoppingCartFragment extends BaseFragment implements CartContract.view {
    @BindView(R.id.imgv_lps_close)
    ImageView imgv_lps_close;
    @BindView(R.id.img_head_left)
    ImageView imgv_nav_left_icon;
    @BindView(R.id.tv_head_center)
    TextView tvHeadCenter;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.tv_settleaccounts)
    TextView tvSettl;//结算
    @BindView(R.id.tv_totalmoney)
    TextView tvTotalmoney;//合计
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.tv_delete)
    TextView tvDelete;//删除
    @BindView(R.id.tv_collect)
    TextView tvCollect;//收藏
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.ll_total)
    LinearLayout llTotal;
    @BindView(R.id.ll_account)
    RelativeLayout llAccount;
    @BindView(R.id.vs_load)
    LinearLayout vsLoad;
    @BindView(R.id.vs_nodata)
    LinearLayout vsNodata;
    @BindView(R.id.ll_cart_bottom_container)
    LinearLayout ll_cart_bottom_container;
    @BindView(R.id.btn_cart_goto_shoping)
    Button btn_cart_goto_shoping;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_cart_sum_price)
    TextView tv_cart_sum_price;
    @BindView(R.id.tv_cart_already_youhui)
    TextView tv_cart_already_youhui;
    @BindView(R.id.tv_cart_discount)
    TextView tv_cart_discount;
    @BindView(R.id.rv_cart_recommend_data)
    RecyclerView rv_cart_recommend_data;
    @BindView(R.id.nsv_nodata_container)
    NestedScrollView nsv_nodata_container;
    @BindView(R.id.srl_content_container)
    SmartRefreshLayout srl_content_container;
    @BindView(R.id.rl_cart_all_view_container)
    RelativeLayout rl_cart_all_view_container;
    @BindView(R.id.chb_cart_order_split)
    CheckBox chb_cart_order_split;
    @BindView(R.id.ll_cart_split_order_contianer)
    LinearLayout ll_cart_split_order_contianer;
    @BindView(R.id.ll_lps_item_container)
    LinearLayout ll_lps_item_container;
    private CartPresenter cartPresenter;
    private ShoppingCartAdapter adapter;
    /**
     * Store-level cart list from the last successful load; it is also copied into AllCache, and
     * the select-all listener reads that copy rather than this field.
     */
    public List<CartProductListBean2> oriData = new ArrayList<>();
    /**
     * Every group of every store in oriData, flattened in order; onResume uses its size to tell
     * whether a cart with content has been loaded.
     */
    private List<CartProductListBean2.Item> datas = new ArrayList<>();
    /**
     * One adapter entity per element of datas, in the same order.
     */
    private List<BaseCartEntity> entities = new ArrayList<>();
    /**
     * Kept in a field so that the dialog's own selection callback can dismiss it.
     */
    private DialogFragment productDetailDialog;
    /**
     * Set by onControlSettingsDataBack.
     */
    private String serviceUrl;
    /** Set by a host that shows the cart on a screen of its own; the back button follows the host (see initView). */
    public boolean isShowBackBtn;

    /** Reloads the cart when its view is showing (it also reloads by itself on resume). */
    public void loadData() {
        // isResumed is checked because onResume already requests the list on its own; the
        // presenter check covers calls made before initView created it.
        if (isResumed() && cartPresenter != null) {
            cartPresenter.requestCartList(App.customerUuid, "1");
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Registered here and unregistered in DetoryViewAndThing; userEventBus receives the
        // events.
        EventBus.getDefault().register(this);
        // The presenter holds this fragment as its view, so the requests below are answered
        // through the callback methods of this class.
        cartPresenter = new CartPresenter(this);
        cartPresenter.onCreate();
        tvHeadRight.setVisibility(View.VISIBLE);
        tvHeadRight.setText("编辑");
        tvHeadCenter.setText("购物车");
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Top edge of the first attached child: 0 or more means the list sits at its
                // start, a negative value such as -40 means it has scrolled; an empty list counts
                // as 0.
                int childCount = recyclerView.getChildCount();
                if (childCount == 0) {
                    childCount = 0;
                } else {
                    childCount = recyclerView.getChildAt(0).getTop();
                }
                // The refresh container takes nested scrolling only while that top edge is not
                // negative, that is, only while the list is at its start.
                srl_content_container.setNestedScrollingEnabled(childCount >= 0);
            }
        });
        //跳至商品列表界面
        btn_cart_goto_shoping.setOnClickListener(v -> {
            try {
                // Opens the category screen with fixed arguments; any exception is caught and
                // printed so the tap cannot crash the cart.
                ProductCategoryActivity.startProductCategoryActivity(getActivity(), "392a1a292cc3408d95edde2d56c06966", "电视", "5c86efa8f55e402eace6d005663f251c");
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        //编辑和完成
        tvHeadRight.setOnClickListener(v -> {
            // Edit mode is recognised from the button's own text: entering it hides the total and
            // settle button and shows delete and collect, the other branch restores the normal
            // bar. The restoring branch sets the text from R.string.edit, so that string must
            // match the literal compared here for the toggle to keep working.
            if (tvHeadRight.getText().toString().equals("编辑")) {
                llTotal.setVisibility(View.INVISIBLE);
                tvCollect.setVisibility(View.VISIBLE);
                tvHeadRight.setText("完成");
                tvSettl.setVisibility(View.GONE);
                tvDelete.setVisibility(View.VISIBLE);
            } else {
                llTotal.setVisibility(View.VISIBLE);
                tvCollect.setVisibility(View.GONE);
                tvSettl.setVisibility(View.VISIBLE);
                tvDelete.setVisibility(View.GONE);
                tvHeadRight.setText(getActivity().getString(R.string.edit));
            }
        });
        //删除
        tvDelete.setOnClickListener(v -> {
            // Collects the group id of each checked product over all stores and groups, e.g.
            // checked products in groups g1 and g2 give g1,g2; a group with two checked products
            // contributes its id twice.
            StringBuilder sb = new StringBuilder();
            for (CartProductListBean2 bean : oriData) {
                for (CartProductListBean2.Item item : bean.groups) {
                    for (ProductDetailBean bean1 : item.products) {
                        if (bean1.isChecked()) {
                            sb.append(bean1.getGroupId() + ",");
                        }
                    }
                }
            }
            // Drops the trailing comma; with nothing checked the string stays empty and is still
            // sent.
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }

            // Leaves edit mode before the request, the same as pressing the done button.
            llTotal.setVisibility(View.VISIBLE);
            tvCollect.setVisibility(View.GONE);
            tvSettl.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.GONE);
            tvHeadRight.setText(getActivity().getString(R.string.edit));
            // The reply arrives in onDeleteProductDataBack, which reloads the cart.
            cartPresenter.requestDeleteProduct(sb.toString());
        });
        //收藏
        tvCollect.setOnClickListener(v -> {
            // Two parallel lists: the product id of each checked product and, at the same
            // position, the id of the group it came from, so the n-th entries belong together.
            StringBuilder sb = new StringBuilder();
            StringBuilder sb1 = new StringBuilder();
            for (CartProductListBean2 bean : oriData) {
                for (CartProductListBean2.Item item : bean.groups) {
                    for (ProductDetailBean bean1 : item.products) {
                        if (bean1.isChecked()) {
                            sb.append(bean1.getProductId() + ",");
                            sb1.append(item.id + ",");
                        }
                    }
                }
            }
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            if (sb1.length() > 0) {
                sb1.deleteCharAt(sb1.length() - 1);
            }

            llTotal.setVisibility(View.VISIBLE);
            tvCollect.setVisibility(View.GONE);
            tvSettl.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.GONE);
            tvHeadRight.setText(getActivity().getString(R.string.edit));
            // The reply arrives in onCollectProductDataBack, which reloads the cart.
            cartPresenter.requestCollectProduct(sb.toString(), sb1.toString());
        });
        //返回按钮
        FragmentActivity activity = getActivity();
        // Inside MainActivity the back icon stays hidden; on any other host it finishes that
        // activity.
        if (activity instanceof MainActivity) {
            //如果购物车已经在主页面的话，就不显示返回键
            imgv_nav_left_icon.setVisibility(View.GONE);
        } else {
            imgv_nav_left_icon.setVisibility(View.VISIBLE);
            imgv_nav_left_icon.setOnClickListener(v -> activity.finish());
        }
        //刷新容器
        srl_content_container.setEnableLoadMore(false);
        // Pull-to-refresh only reloads the cart; the spinner is stopped by finishRefresh in
        // onCartProductDataBack or getCartListFail.
        srl_content_container.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                cartPresenter.requestCartList(App.customerUuid, "1");
            }
        });
        //结算
        tvSettl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every exit of this handler calls onClickEventEnd after this call, the early
                // returns included.
                MethodInfo.onClickEventEnter(v, ShoppingCartFragment.class);
                // Copies store id, flag, icon, name and type onto each group, then collects groups
                // holding checked products; a group is added once per checked product, so items
                // can contain the same group several times.
                List<CartProductListBean2.Item> items = new ArrayList<>();
                for (int i = 0; i < oriData.size(); i++) {
                    List<CartProductListBean2.Item> groups = oriData.get(i).groups;
                    for (CartProductListBean2.Item j : groups) {
                        j.setData_id(oriData.get(i).getId());
                        j.setData_flag(oriData.get(i).getFlag());
                        j.setData_icon(oriData.get(i).getIcon());
                        j.setData_name(oriData.get(i).getName());
                        j.setData_type(oriData.get(i).getType());
                        List<ProductDetailBean> products = j.products;
                        for (ProductDetailBean product : products) {
                            if (product.isChecked()) {
                                items.add(j);
                            }
                        }
                    }
                }
                // With nothing checked the user is asked to pick goods and the settle button stays
                // enabled.
                if (items.size() <= 0) {
                    ToastUtils.showShort(getActivity(), "请选择您要购买的商品");
                    MethodInfo.onClickEventEnd();
                    return;
                } else {
                    // Checked groups from more than one store (different data ids) switch to split
                    // checkout, e.g. groups from stores A, A, B give isSplit true and open the
                    // split panel instead of settling.
                    String data_id = items.get(0).getData_id();
                    boolean isSplit = false;
                    for (int i = 0; i < items.size(); i++) {
                        if (!data_id.equals(items.get(i).getData_id())) {
                            isSplit = true;
                            break;
                        }
                    }
                    if (isSplit) {
                        showSplitOrderDialog(getActivity(), items);
                        MethodInfo.onClickEventEnd();
                        return;
                    }
                    if (cartPresenter != null) {
                        // Single-store checkout uses the first group's store id, type and flag;
                        // the reply comes to onAccountProductDataBack.
                        cartPresenter.requestAccountProduct(items.get(0).getData_id(), items.get(0).getData_type(), items.get(0).getData_flag());
                    }
                }
                // Disabled until onAccountProductDataBack enables it again, which blocks repeated
                // settlement requests; the split path returns before this line, so the button
                // stays enabled there.
                tvSettl.setEnabled(false);
                MethodInfo.onClickEventEnd();
            }
        });
        // First load of the cart; the answer goes to onCartProductDataBack or getCartListFail.
        cartPresenter.requestCartList(App.customerUuid, "1");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when an earlier load filled datas, since initView already requests the list
        // on first showing; a cart that loaded empty is therefore not reloaded here.
        if (datas.size() > 0) {
            cartPresenter.requestCartList(App.customerUuid, "1");
        }
    }

    /**
     * Switches to the empty state and fills it with recommended goods; every view is null-checked,
     * so this can also run once the views are gone.
     */
    public void loadFail() {
        if (tvHeadRight != null) {
            tvHeadRight.setVisibility(View.INVISIBLE);
        }
        if (vsLoad != null) {
            vsLoad.setVisibility(View.GONE);
        }
        if (vsNodata != null) {
            vsNodata.setVisibility(View.VISIBLE);
        }
        if (ll_cart_bottom_container != null) {
            ll_cart_bottom_container.setVisibility(View.GONE);
        }
        if (nsv_nodata_container != null) {
            nsv_nodata_container.setVisibility(View.VISIBLE);
            // Resets the panel to its top so an earlier scroll position is not kept.
            nsv_nodata_container.scrollTo(0, 0);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
        if (cartPresenter != null) {
            // The answer arrives in onRecommendGoodsBack.
            cartPresenter.requestRecommendGoods();
        }
    }

    @Override
    public void getCartListFail(String message) {
        // Closes the refresh progress dialog and ends the pull-to-refresh spinner before the empty
        // state is shown.
        ProgressDialogHelper2.dismissDialog();
        if (srl_content_container != null) {
            srl_content_container.finishRefresh();
        }
        // An empty message shows no toast, but the empty state is still shown.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showLong(getActivity(), message);
        }
        loadFail();
    }

    @Override
    public void onRecommendGoodsBack(List<SearchProductBean> productBeans) {
        // Builds a new two-column grid and adapter on each reply; nested scrolling of this list is
        // disabled so the surrounding NestedScrollView does the scrolling.
        if (rv_cart_recommend_data != null) {
            rv_cart_recommend_data.setFocusable(false);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
            rv_cart_recommend_data.setLayoutManager(gridLayoutManager);
            SuperRcvAdapter adapter = new SuperRcvAdapter<SearchProductBean>(productBeans, getActivity()) {
                @Override
                public SuperRcvHolder generateCoustomViewHolder(int viewType) {
                    // Every recommended product uses the white item style on the
                    // item_img_desc_text layout.
                    CartRecommendProductHolder holder = new CartRecommendProductHolder(getActivity(), CartRecommendProductHolder.ITEM_TYPE.WHITE, inflate(R.layout.item_img_desc_text));
                    return holder;
                }
            };
            rv_cart_recommend_data.setAdapter(adapter);
            rv_cart_recommend_data.setNestedScrollingEnabled(false);
        }
    }

    @Override
    public void onControlSettingsDataBack(String url) {
        serviceUrl = url;
    }

    @Override
    public void onCartProductDataBack(List<CartProductListBean2> listbean) {
        // Every successful load passes through here, so this rebuilds the whole screen from
        // listbean: header, totals, select-all state and list.
        ProgressDialogHelper2.dismissDialog();
        //缓存购物车产品数据
        AllCache.getInstances().oriData = listbean;
        // A reload always leaves the header in its non-edit state.
        tvHeadRight.setVisibility(View.VISIBLE);
        tvHeadRight.setText("编辑");
        oriData = listbean;
        srl_content_container.finishRefresh();
        nsv_nodata_container.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        ll_cart_bottom_container.setVisibility(View.VISIBLE);
        // Both lists are cleared so a reload replaces their content instead of appending to it.
        datas.clear();
        entities.clear();
        // 初始化总计按钮的状态
        boolean isAllChecked = true;
        // Totals are summed per store from server strings; Double.parseDouble throws on null or
        // non-numeric values, e.g. totalAmt 12.50 and 7.5 give 20.0.
        double totalMoney = 0d;
        double buyTotalMoney = 0d;
        double totalDiscount = 0d;
        // For each store the store fields are copied onto its groups, where checkout and the split
        // panel later read them, and select-all stays true only if every product in every group is
        // checked; an empty cart leaves it true.
        for (int i = 0; i < listbean.size(); i++) {
            List<CartProductListBean2.Item> groups = listbean.get(i).groups;
            for (CartProductListBean2.Item j : groups) {
                j.setData_id(listbean.get(i).getId());
                j.setData_flag(listbean.get(i).getFlag());
                j.setData_icon(listbean.get(i).getIcon());
                j.setData_name(listbean.get(i).getName());
                j.setData_type(listbean.get(i).getType());
                List<ProductDetailBean> products = j.products;
                for (ProductDetailBean product : products) {
                    if (!product.isChecked()) {
                        isAllChecked = false;
                    }
                }
            }
            datas.addAll(groups);
            // totalAmt feeds the sum line, discountAmt the already-saved line and voucherAmt the
            // discount line.
            totalMoney += Double.parseDouble(listbean.get(i).totalAmt);
            buyTotalMoney += Double.parseDouble(listbean.get(i).discountAmt);
            totalDiscount += Double.parseDouble(listbean.get(i).voucherAmt);
        }
        // 这里临时取消事件
        cbAll.setOnCheckedChangeListener((buttonView, isChecked) -> {});
        // The no-op listener set just before keeps this setChecked from sending a selection
        // request, which would reload the cart and come back here.
        cbAll.setChecked(isAllChecked);
        // Each tap sends the group id of every product, unless every product is already checked,
        // in which case an empty string is sent. Example: p1 checked in g1 and p2 unchecked in g2
        // send g1,g2; with both checked an empty string is sent. The reply comes to
        // onSelectedProductResultBack, which reloads.
        cbAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            StringBuilder sb = new StringBuilder();
            List<String> groupIds = new ArrayList<>();
            List<String> ids = new ArrayList<>();
            for (CartProductListBean2 bean : AllCache.getInstances().oriData) {
                for (CartProductListBean2.Item item : bean.groups) {
                    for (ProductDetailBean bean1 : item.products) {
                        sb.append(bean1.getGroupId() + ",");
                        ids.add(bean1.getGroupId());
                        if (bean1.isChecked()) {
                            groupIds.add(bean1.getGroupId());
                        }
                    }
                }
            }
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            if (groupIds.containsAll(ids)) {
                sb = new StringBuilder("");
            }
            cartPresenter.requestSelectedProduct(sb.toString());
        });
        // Amounts are shown with two decimals, e.g. 20.0 shows as 20.00; the discount line is
        // hidden when the voucher total is zero or less.
        tv_cart_sum_price.setText(getString(R.string.count) + String.format("%.2f", totalMoney));
        tv_cart_already_youhui.setText("已优惠：￥" + String.format("%.2f", buyTotalMoney));
        try {
            if (totalDiscount <= 0.0) {
                tv_cart_discount.setVisibility(View.GONE);
            } else {
                tv_cart_discount.setVisibility(View.VISIBLE);
                tv_cart_discount.setText(getString(R.string.hadDiscount) + String.format("%.2f", totalDiscount));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Groups typed PTC become SetGoodEntity and all others DefaultGoodEntity; both receive the
        // presenter.
        for (CartProductListBean2.Item item : datas) {
            if ("PTC".equals(item.type)) {
                entities.add(new SetGoodEntity(item, cartPresenter));
            } else {
                entities.add(new DefaultGoodEntity(item, cartPresenter));
            }
        }
        // A new adapter is created on every load rather than updating the old one.
        adapter = new ShoppingCartAdapter(entities);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onSelectedProductResultBack(boolean selected, String message) {
        // The result is not inspected: the cart is reloaded behind a progress dialog, which
        // onCartProductDataBack or getCartListFail dismisses.
        ProgressDialogHelper2.show(getActivity(), "正在刷新购物车");
        cartPresenter.requestCartList(App.customerUuid, "1");
    }

    @Override
    public void onSetNumberChange(boolean directCut, String reason, String groupBuyCount) {
        // directCut true reloads the cart; otherwise only the reason is shown and nothing reloads.
        if (directCut) {
            ProgressDialogHelper2.show(getActivity(), "正在刷新购物车");
            cartPresenter.requestCartList(App.customerUuid, "1");
        } else {
            ToastUtils.showLong(getActivity(), reason);
        }
    }

    @Override
    public void onAddToCartResultBack(boolean addOrBuy, String code, String msg) {
        // Success reloads the cart; failure only shows a toast with msg and code.
        if (addOrBuy) {
            ToastUtils.showShort(getActivity(), "成功更新信息");
            ProgressDialogHelper2.show(getActivity(), "正在刷新购物车");
            cartPresenter.requestCartList(App.customerUuid, "1");
        } else {
            ToastUtils.showShort(getActivity(), "更新购物车异常" + msg + " " + code);
        }

    }

    @Override
    public void productBuyOptions(String groupId, String productUuid, String img, String price, String name, ProductBuyOption productBuyOption) {
        // The dialog calls back with the user's choice; only an AccessoryPromotion triggers an
        // add-to-cart request for this group with quantity 1 and source SHOP_CART, and then closes
        // the dialog. A missing buy option sends an empty division.
        productDetailDialog = ModuleFactory.getInstance().getProductDetailDialog(getActivity(), o -> {
            if (o instanceof AccessoryPromotion) {
                cartPresenter.requestAddCartOrBuy(App.customerUuid, productUuid, productBuyOption != null ? productBuyOption.division : "", "false", "1", "SHOP_CART", ((AccessoryPromotion) o).requestAccessory, ((AccessoryPromotion) o).requestPromotions, groupId);
                productDetailDialog.dismiss();
            }
        }, "", null, productBuyOption, img, price, name);
        // The dialog is shown only when the buy option has at least one accessory; otherwise it is
        // built but never shown.
        if (productDetailDialog != null && productBuyOption != null && productBuyOption.accessory != null && productBuyOption.accessory.size() > 0) {
            productDetailDialog.show(getActivity().getSupportFragmentManager(), "ProductDetailDialog");
        }
    }

    @Override
    public void onRequestProductNumberChange(String groupId, String productId, String number, boolean success, String errorMsg) {
        // Success reloads the cart; failure shows errorMsg when it has text and does not reload.
        if (success) {
            ProgressDialogHelper2.show(getActivity(), "正在刷新购物车");
            cartPresenter.requestCartList(App.customerUuid, "1");
        } else {
            if (!TextUtils.isEmpty(errorMsg)) {
                ToastUtils.showShort(getActivity(), errorMsg);
            }
        }
    }

    @Override
    public void onDeleteProductDataBack(boolean isDeleteSuccess, String error) {
        // The result is not inspected: the cart reloads and the split panel, if open, closes back
        // to the normal bottom bar.
        ProgressDialogHelper2.show(getActivity(), "正在刷新购物车");
        cartPresenter.requestCartList(App.customerUuid, "1");
        ll_cart_split_order_contianer.setVisibility(View.GONE);
        llAccount.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCollectProductDataBack(boolean isCollection, String message) {
        // The result is not inspected; the cart is reloaded either way.
        ProgressDialogHelper2.show(getActivity(), "正在刷新购物车");
        cartPresenter.requestCartList(App.customerUuid, "1");
    }

    @Override
    public void onAccountProductDataBack(String storeId, String flag, ShopUrlBean shopUrlBean) {
        /**
         * 前端显示两个跳转的地址
         1.后台提供
         toBuyForCustomerUrl、toBuyForSelfUrl 字段
         有两个字段就显示两个地址
         2.代客下单  toBuyForCustomerUrl
         下单给自己 toBuyForSelfUrl
         如果只存在一个的话就直接跳转到页面去
         */
        LogUtil.e("TAG", "订单结算返回" + "!flag:" + flag + ",shopUrlBean" + shopUrlBean.toString());

        // The self choice opens OrderConfirmActivity with storeId and the saved customer id, while
        // the customer choice appends its URL to a fixed base and opens it as a web page; the same
        // two actions are reused by the single-URL branches below.
        if (!TextUtils.isEmpty(shopUrlBean.getToBuyForSelfUrl()) && (!TextUtils.isEmpty(shopUrlBean.getToBuyForCustomerUrl()))) {
            //添加选择框
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            View dialogLayout = LayoutInflater.from(getActivity()).inflate(R.layout.layout_chose_op_ui, null);
            builder.setView(dialogLayout);
            AlertDialog dialog = builder.create();
            // One listener serves the three dialog views, told apart by view id; each of them
            // closes the dialog.
            View.OnClickListener lisn = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, ShoppingCartFragment.class);
                    switch (v.getId()) {
                        case R.id.tv_lcou_text1:
                            Intent toOrderIntent = new Intent(getActivity(), OrderConfirmActivity.class);
                            toOrderIntent.putExtra("isQuick", "false");
                            // Flag "1" sends storeId under "store"; any other flag, including
                            // null, sends it under "platform".
                            if ("1".equals(flag)) {
                                toOrderIntent.putExtra("store", storeId);
                            } else {
                                toOrderIntent.putExtra("platform", storeId);
                            }
                            // The customer id here comes from the sp_user preferences, not from
                            // App.customerUuid used for the cart requests.
                            toOrderIntent.putExtra("customerUuid", SPUtils.getInstance("sp_user").getString("sp_customerUuid"));
                            startActivity(toOrderIntent);
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            break;
                        //代客下单
                        case R.id.tv_lcou_text2:
                            if (!TextUtils.isEmpty(shopUrlBean.getToBuyForCustomerUrl())) {
                                GoToH5PageUtils.startWithReferer(getActivity(), "https://mall.example/prdapi/" + shopUrlBean.getToBuyForCustomerUrl(), "1");
                            }
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            break;
                        case R.id.imgv_itcou_close:
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            break;
                        default:
                            break;
                    }
                    MethodInfo.onClickEventEnd();
                }
            };
            dialogLayout.findViewById(R.id.tv_lcou_text1).setOnClickListener(lisn);
            dialogLayout.findViewById(R.id.tv_lcou_text2).setOnClickListener(lisn);
            dialogLayout.findViewById(R.id.imgv_itcou_close).setOnClickListener(lisn);
            // Only the dialog's own views close it; a touch outside does not.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            // Sized after show: the window width becomes the display width minus 60dp, e.g. 1080px
            // at density 3 gives 1080 - 180 = 900px.
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.width = DensityUtil.getDisplayWidth(getActivity()) - DensityUtil.dip2px(getActivity(), 60.0F);
            dialog.getWindow().setAttributes(layoutParams);
            // A transparent window background lets the layout's own background show.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        } else if (!TextUtils.isEmpty(shopUrlBean.getToBuyForSelfUrl())) {
            Intent toOrderIntent2 = new Intent(getActivity(), OrderConfirmActivity.class);
            toOrderIntent2.putExtra("isQuick", "false");
            if ("1".equals(flag)) {
                toOrderIntent2.putExtra("store", storeId);
            } else {
                toOrderIntent2.putExtra("platform", storeId);
            }
            toOrderIntent2.putExtra("customerUuid", SPUtils.getInstance("sp_user").getString("sp_customerUuid"));
            startActivity(toOrderIntent2);
        } else if (!TextUtils.isEmpty(shopUrlBean.getToBuyForCustomerUrl())) {
            GoToH5PageUtils.startWithReferer(getActivity(), "https://mall.example/prdapi/" + shopUrlBean.getToBuyForCustomerUrl(), "1");
        } else {
            ToastUtils.showShort(getActivity(), "结算异常！");
        }
        // Re-enables the settle button disabled by its click handler, whichever branch ran.
        tvSettl.setEnabled(true);
    }

    /**
     * 填充进来的是分单产品数据
     *
     * @param context
     * @param items
     */
    @SuppressLint("WrongConstant")
    private void showSplitOrderDialog(Context context, List<CartProductListBean2.Item> items) {
        // Rebuilt from scratch on each call: old rows are removed, then one row per store is
        // added.
        ll_lps_item_container.removeAllViews();
        // Closing the panel brings back the settlement bar and leaves the selection unchanged.
        imgv_lps_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, ShoppingCartFragment.class);
                ll_cart_split_order_contianer.setVisibility(View.GONE);
                llAccount.setVisibility(View.VISIBLE);
                MethodInfo.onClickEventEnd();
            }
        });
        //进来的商品数据去重
        List<CartProductListBean2.Item> tempItemsList = new ArrayList<>();
        // Keeps the first group seen for each store id, e.g. groups from stores A, A, B leave two
        // entries, A and B, giving one row per store.
        for (CartProductListBean2.Item item : items) {
            boolean isExist = false;
            for (CartProductListBean2.Item item_temp : tempItemsList) {
                if (item_temp.getData_id().equals(item.getData_id())) {
                    isExist = true;
                    break;
                }
            }
            if (!isExist) {
                tempItemsList.add(item);
            }
        }
        for (int i = 0; i < tempItemsList.size(); i++) {
            CartProductListBean2.Item cartProductListBean = tempItemsList.get(i);
            View item_title_and_scroll_view = LayoutInflater.from(context).inflate(R.layout.item_title_and_scroll_view, null);
            TextView tv_itasv_title = (TextView) item_title_and_scroll_view.findViewById(R.id.tv_itasv_title);
            TextView tv_itasv_title2 = (TextView) item_title_and_scroll_view.findViewById(R.id.tv_itasv_title2);
            TextView tv_itasv_count = (TextView) item_title_and_scroll_view.findViewById(R.id.tv_itasv_count);
            //根据不同类型下单
            tv_itasv_count.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, ShoppingCartFragment.class);
                    String dataId = cartProductListBean.getData_id();
                    String dataType = cartProductListBean.getData_type();
                    String dataFlag = cartProductListBean.getData_flag();
                    if (cartPresenter != null) {
                        cartPresenter.requestAccountProduct(dataId, dataType, dataFlag);
                    }
                    MethodInfo.onClickEventEnd();
                }
            });
            // Title prefix; the product count follows it and is coloured red below.
            String titleName1 = cartProductListBean.getData_name() + "订单(";
            List<ProductDetailBean> items1 = new ArrayList<>();
            //筛选出勾选的产品计算价格
            List<CartProductListBean2.Item> sameParentItems = new ArrayList<>();
            // Gathers the checked products of every group of this store, skipping repeats of the
            // same group, since items may list a group once per checked product.
            for (CartProductListBean2.Item group : items) {
                if (sameParentItems.contains(group) || !group.getData_id().equals(cartProductListBean.getData_id())) {
                    continue;
                }
                sameParentItems.add(group);
                for (ProductDetailBean item : group.getProducts()) {
                    if (item.isChecked()) {
                        items1.add(item);
                    }
                }
            }
            // Quantity defaults to 1 when empty, prices lose ￥ and commas before parsing, and the
            // running total is rounded half-up to two decimals after each product. Example:
            // quantity 2 at ￥1,299.50 and quantity 1 at 10 give sum 3 and total 2609.0.
            double totalMoney = 0.0d;
            int sum = 0;
            for (int j = 0; j < items1.size(); j++) {
                String number = items1.get(j).getQuantity();
                int countIndex = 1;
                if (!TextUtils.isEmpty(number)) {
                    countIndex = Integer.parseInt(number);
                }
                sum += countIndex;
                String price = items1.get(j).getPrice();
                if (!TextUtils.isEmpty(price)) {
                    double num = Double.parseDouble(trimPrice(price));
                    totalMoney += (countIndex * num);
                }
                BigDecimal bg = new BigDecimal(totalMoney);
                totalMoney = bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            }
            //******************************************************封装显示数据************************************************//
            SpannableString spannableString = new SpannableString(titleName1 + sum + "件)");
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getActivity().getResources().getColor(R.color.red_20));
            // The red span covers exactly the digits of sum, starting right after the prefix, e.g.
            // sum 12 colours two characters.
            spannableString.setSpan(foregroundColorSpan, titleName1.length(), titleName1.length() + String.valueOf(sum).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tv_itasv_title.setText(spannableString);
            // supplyFormat pads the total to two decimals, e.g. 2609.0 becomes 2609.00.
            String totalPrice = supplyFormat(totalMoney);
            SpannableString spannableString2 = new SpannableString("合计(不含运费)￥" + totalPrice);
            // Offset 8 is the length of the prefix 合计(不含运费), so the red span starts at ￥ and runs
            // to the end.
            spannableString2.setSpan(foregroundColorSpan, 8, spannableString2.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tv_itasv_title2.setText(spannableString2);
            //找出横向滚动的控件
            RecyclerView rlv_itasv_product_list = (RecyclerView) item_title_and_scroll_view.findViewById(R.id.rlv_itasv_product_list);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rlv_itasv_product_list.addItemDecoration(new SpaceItemDecoration(12, 32, 4));
            rlv_itasv_product_list.setLayoutManager(linearLayoutManager);
            // The horizontal list shows only this store's checked products.
            CartOrderSplitHolder cartOrderSplitHolder = new CartOrderSplitHolder(getActivity(), items1);
            cartOrderSplitHolder.setItemClickListener(new ItemClickListener() {
                @Override
                public void onClick(int position, Object parma) {
                    if (parma instanceof ProductDetailBean) {
                        ProductDetailBean pdb = (ProductDetailBean) parma;
                    }
                }

                @Override
                public void onLongClick(int position, Object parma) {

                }
            });
            rlv_itasv_product_list.setAdapter(cartOrderSplitHolder);
            // Every row after the first shows its divider, separating consecutive stores.
            if (ll_lps_item_container.getChildCount() > 0) {
                View view_divider = item_title_and_scroll_view.findViewById(R.id.view_divider);
                view_divider.setVisibility(View.VISIBLE);
            }

            ll_lps_item_container.addView(item_title_and_scroll_view);
        }
        // The split panel takes the place of the settlement bar until it is closed or a delete
        // completes.
        ll_cart_split_order_contianer.setVisibility(View.VISIBLE);
        llAccount.setVisibility(View.GONE);
    }

    private String trimPrice(String target) {
        // Strips ￥ and thousands separators so Double.parseDouble can read the price, e.g.
        // ￥1,299.50 becomes 1299.50; any other extra character is left in and makes parsing fail.
        if (target.contains("￥")) {
            target = target.replaceAll("￥", "");
        }
        if (target.contains(",")) {
            target = target.replace(",", "");
        }
        return target;
    }

    /**
     * 补齐两位小数点格式
     *
     * @param content
     */
    private String supplyFormat(double content) {
        // Pads the text of String.valueOf to two decimals: 12.5 becomes 12.50 and 12.0 becomes
        // 12.00, while longer fractions such as 12.345 and exponent forms such as 1.0E7 are kept
        // unchanged.
        StringBuilder builder = new StringBuilder();
        String target = String.valueOf(content);
        if (target.contains(".")) {
            String[] children = target.split("\\.");
            if (children[1] != null && children[1].length() == 1) {
                builder.append(target).append("0");
            } else {
                if (children[1] != null && children[1].length() == 0) {
                    builder.append(target).append("00");
                } else {
                    builder.append(target);
                }
            }
        } else {
            // String.valueOf gives a text without a dot only for Infinity or NaN, which get .00
            // appended.
            builder.append(target).append(".00");
        }
        return builder.toString();
    }

    /**
     * 重构订单结算地址
     *
     * @param source
     * @return
     */
    private String orderCheckUrl(String source) {
        // When source has a query containing store=, only that query is appended, e.g. a source
        // ending in ?store=5&x=1 contributes &store=5&x=1; a source with a query lacking store= is
        // appended whole, and an empty source or one without ? adds nothing.
        if (!TextUtils.isEmpty(source) && source.contains("?")) {
            String[] split = source.split("\\?");
            if (split[1].contains("store=")) {
                source = "&" + split[1];
            }
        } else {
            source = "";
        }
        SPUtils sp = SPUtils.getInstance("sp_user");
        String customerUuid = sp.getString("sp_customerUuid");
        StringBuilder sb = new StringBuilder();
        // The current time in milliseconds is the key, so each call yields a different address;
        // the saved customer id is always appended last.
        sb.append("https://h5.mall.example/").append("order/check?source=app&from=shopcart&key=").append(System.currentTimeMillis()).append(TextUtils.isEmpty(source) ? "" : source).append("&customerUuid=").append(customerUuid);
        return sb.toString();
    }

    /**
     * Events arrive only between the registration in initView and the unregistration in
     * DetoryViewAndThing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(MessageEventEntity data) {
        // EVENT_REFRESHSHOPCART_SUCCESS and EVENT_TAB_SHOPCART both reload the cart; all other types
        // are ignored.
        switch (data.getType()) {
            case CommonEvent.EVENT_REFRESHSHOPCART_SUCCESS:
                cartPresenter.requestCartList(App.customerUuid, "1");
                break;
            case CommonEvent.EVENT_TAB_SHOPCART:
                cartPresenter.requestCartList(App.customerUuid, "1");
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        // The layout providing every BindView id above.
        return R.layout.fragment_shopping_cart;
    }

    @Override
    public void DetoryViewAndThing() {
        // Counterpart of the registration in initView; without it EventBus keeps a reference to
        // this fragment and keeps delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
