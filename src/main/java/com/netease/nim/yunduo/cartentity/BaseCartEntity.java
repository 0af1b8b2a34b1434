/*
 * showUI binds one cart group. It fills the header, wires the group check box, builds the product
 * adapter with an optional footer of extra items, and installs the swipe menu and its listener
 * only on a list view's first bind. Recycled list views keep that first listener, so the entity is
 * stored as a tag on the list and the listener reads whichever entity is bound now. Selection
 * changes send the checked groupIds of the whole cached cart, not only this group.
 */
package com.netease.nim.yunduo.cartentity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.yunduo.App;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.adapter.ShoppingCartExtraAdapter;
import com.netease.nim.yunduo.adapter.ShoppingCartGoodAdapter;
import com.netease.nim.yunduo.author.bean.cart.ProductDetailBean;
import com.netease.nim.yunduo.base.BaseMultiItemEntity;
import com.netease.nim.yunduo.fragment.shoppingnet.CartPresenter;
import com.netease.nim.yunduo.fragment.shoppingnet.CartProductListBean2;
import com.netease.nim.yunduo.utils.AllCache;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of the cart: one product group with the seller's title, the promotion line, a check box
 * for the whole group and the products in a swipe list (swipe: move to favourites, delete). Every
 * change goes to the server through the presenter; the cart then reloads.
 */
public abstract class BaseCartEntity implements BaseMultiItemEntity {

    /**
     * showUI and the swipe listener both read item.products without a null check, so it is
     * expected to be non-null when a row is bound.
     */
    public CartProductListBean2.Item item;
    protected CartPresenter cartPresenter;

    protected BaseCartEntity(CartProductListBean2.Item item, CartPresenter cartPresenter) {
        this.item = item;
        this.cartPresenter = cartPresenter;
    }

    /** Builds the list adapter of the group's products. */
    protected abstract ShoppingCartGoodAdapter createGoodAdapter();

    @Override
    public void showUI(BaseViewHolder holder, Context context, BaseMultiItemQuickAdapter adapter) {
        holder.setText(R.id.tv_iclc_text1, item.getData_name());
        Glide.with(context).load(item.getData_icon()).into((ImageView) holder.getView(R.id.imgv_iclc_title_pic));
        // The promotion line is hidden when the group has no type name or its type is DEFAULT.
        if (TextUtils.isEmpty(item.getTypeName()) || "DEFAULT".equals(item.type)) {
            holder.getView(R.id.ll_iclc_text2_container).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.ll_iclc_text2_container).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_iclc_text2, item.getTypeName());
            holder.setText(R.id.tv_iclc_text3, item.getGroupTitle());
            holder.setText(R.id.tv_iclc_text4, item.getGroupSubTitle());
            // The subtitle view is hidden when the subtitle is empty, even though the rest of the
            // promotion line is shown.
            holder.getView(R.id.tv_iclc_text4).setVisibility(TextUtils.isEmpty(item.getGroupSubTitle()) ? View.GONE : View.VISIBLE);
        }

        CheckBox selectAll = holder.getView(R.id.cb_iclc_select_all);
        // A recycled view still holds the previous entity's listener. Replacing it with a no-op
        // first stops setChecked below from firing it and resending a selection built for another
        // group.
        selectAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
        });
        // The box is checked only when every product is checked; a null or empty product list
        // shows it unchecked.
        selectAll.setChecked(allChecked(item.products));
        // A user tap sets every product in the group to the new state, then sends the whole cart's
        // selection to the server.
        selectAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            for (ProductDetailBean product : item.products) {
                product.setChecked(isChecked);
            }
            requestSelection(cartPresenter);
        });

        ShoppingCartGoodAdapter goodAdapter = createGoodAdapter();
        SwipeRecyclerView list = holder.getView(R.id.ll_iclc_list_container);
        list.setLayoutManager(new LinearLayoutManager(context));
        // Any footer is cleared before this group's one is added, so a group without extra items
        // shows no footer.
        goodAdapter.removeAllFooterView();
        if (item.itemList != null && item.itemList.size() > 0) {
            RecyclerView footer = new RecyclerView(context);
            footer.setLayoutManager(new LinearLayoutManager(context));
            footer.setAdapter(new ShoppingCartExtraAdapter(item.itemList, cartPresenter));
            goodAdapter.setFooterView(footer);
        }
        // getAdapter() is null only until setAdapter at the end of the first bind, so the menu
        // creator is set once per list view and reused on recycled binds.
        if (list.getAdapter() == null) {
            SwipeMenuCreator creator = (leftMenu, rightMenu, viewType) -> {
                rightMenu.addMenuItem(new SwipeMenuItem(context).setBackground(R.drawable.yellow_13)
                        .setImage(R.mipmap.bg_to_collect).setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT));
                rightMenu.addMenuItem(new SwipeMenuItem(context).setBackground(R.drawable.red_20)
                        .setImage(R.mipmap.bg_to_delete).setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT));
            };
            list.setSwipeMenuCreator(creator);
        }
        // The tag is refreshed on every bind, so the listener installed on the first bind acts on
        // the entity bound now.
        list.setTag(R.id.ll_iclc_list_container, this);
        OnItemMenuClickListener menuClick = (menuBridge, adapterPosition) -> {
            menuBridge.closeMenu();
            BaseCartEntity entity = (BaseCartEntity) list.getTag(R.id.ll_iclc_list_container);
            // Positions outside the product list are ignored, such as a footer row placed after
            // the products.
            if (adapterPosition < 0 || adapterPosition >= entity.item.products.size()) {
                return;
            }
            ProductDetailBean product = entity.item.products.get(adapterPosition);
            // Menu position 0 is the first item the creator added (collect); any other position is
            // the second item (delete).
            if (menuBridge.getPosition() == 0) {
                entity.cartPresenter.requestCollectProduct(product.getProductId(), entity.item.id);
            } else {
                // The delete request uses the product's groupId, falling back to the group's id.
                entity.cartPresenter.requestDeleteProduct(entity.groupIdOf(product));
            }
        };
        if (list.getAdapter() == null) {
            list.setOnItemMenuClickListener(menuClick);
        }
        // The adapter is set last, because the two getAdapter() checks above rely on it still
        // being null during the first bind.
        list.setAdapter(goodAdapter);
    }

    /**
     * For example, a product with an empty groupId in group "g1" gives "g1".
     */
    protected String groupIdOf(ProductDetailBean product) {
        return TextUtils.isEmpty(product.getGroupId()) ? item.id : product.getGroupId();
    }

    static boolean allChecked(List<ProductDetailBean> products) {
        if (products == null || products.isEmpty()) {
            return false;
        }
        for (ProductDetailBean product : products) {
            if (!product.isChecked()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sends the whole cart's selection as it stands now: the groupIds of every checked product,
     * comma separated, each once ("" when nothing is checked).
     */
    public static void requestSelection(CartPresenter presenter) {
        // Example: two checked products without a groupId in group A and one checked product with
        // groupId B give "A,B"; the second A is skipped by the contains check.
        List<String> ids = new ArrayList<>();
        // Reads the cached whole cart rather than this row. With no cache, the request still goes
        // out, with an empty string.
        if (AllCache.getInstances().oriData != null) {
            for (CartProductListBean2 bean : AllCache.getInstances().oriData) {
                for (CartProductListBean2.Item group : bean.groups) {
                    for (ProductDetailBean product : group.products) {
                        String id = TextUtils.isEmpty(product.getGroupId()) ? group.id : product.getGroupId();
                        if (product.isChecked() && !ids.contains(id)) {
                            ids.add(id);
                        }
                    }
                }
            }
        }
        // The presenter receives the full comma-joined list and sends it to the server.
        presenter.requestSelectedProduct(TextUtils.join(",", ids));
    }

    /** The customer the cart belongs to. */
    protected static String customer() {
        // Reads the static App.customerUuid each time it is called, not at construction.
        return App.customerUuid;
    }
}
