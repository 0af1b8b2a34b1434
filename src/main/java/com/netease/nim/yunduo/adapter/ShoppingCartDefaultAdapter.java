package com.netease.nim.yunduo.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.cart.ProductDetailBean;
import com.netease.nim.yunduo.fragment.shoppingnet.CartPresenter;
import com.netease.nim.yunduo.fragment.shoppingnet.CartProductListBean2;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

/**
 * One row per CartProductListBean2.Item. Each bind builds a fresh product adapter, an optional
 * extras footer and a swipe menu for the row's nested list.
 */
public class ShoppingCartDefaultAdapter extends BaseQuickAdapter<CartProductListBean2.Item, BaseViewHolder> {

    private CartPresenter cartPresenter;

    public ShoppingCartDefaultAdapter(@Nullable List<CartProductListBean2.Item> data,CartPresenter cartPresenter) {
        super(R.layout.item_shopping_cart, data);
        this.cartPresenter = cartPresenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, CartProductListBean2.Item item) {

        // 标题
        helper.setText(R.id.tv_iclc_text1, item.getData_name());
        Glide.with(mContext).load(item.getData_icon()).into(((ImageView) helper.getView(R.id.imgv_iclc_title_pic)));


        // 属性
        String type = item.getType();
        // Only these five type strings change the second line. Any other value leaves the
        // container as the last item bound to this recycled view left it.
        switch (type) {
            case "DEFAULT":
                // 隐藏第二行
                helper.getView(R.id.ll_iclc_text2_container).setVisibility(View.GONE);
                break;

            case "PZP":
                helper.getView(R.id.ll_iclc_text2_container).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_iclc_text4).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_iclc_text4, item.getGroupSubTitle());
                helper.setText(R.id.tv_iclc_text2, item.getTypeName());
                helper.setText(R.id.tv_iclc_text3,item.getGroupTitle());
                break;

            case "PYH":
                // 显示第二行
                helper.getView(R.id.ll_iclc_text2_container).setVisibility(View.VISIBLE);
                // 隐藏 现价。原价
                helper.getView(R.id.tv_iclc_text4).setVisibility(View.GONE);
                helper.setText(R.id.tv_iclc_text2, item.getTypeName());
                helper.setText(R.id.tv_iclc_text3, item.getGroupTitle());
                break;

            case "PMJ":
                helper.getView(R.id.ll_iclc_text2_container).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_iclc_text4).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_iclc_text4, item.getGroupSubTitle());
                helper.setText(R.id.tv_iclc_text2, item.getTypeName());
                helper.setText(R.id.tv_iclc_text3,item.getGroupTitle());
                break;

            // tv_iclc_text4 is hidden for PJJG, as for PYH.
            case "PJJG":
                // 显示第二行
                helper.getView(R.id.ll_iclc_text2_container).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_iclc_text4).setVisibility(View.GONE);
                helper.setText(R.id.tv_iclc_text2, item.getTypeName());
                helper.setText(R.id.tv_iclc_text3, item.getGroupTitle());
                break;
        }
        // 设置列表属性
        ShoppingCartGoodAdapter goodAdapter = new ShoppingCartGoodAdapter(item.id, item.products, cartPresenter);

        CheckBox selectAllCheckBox = helper.getView(R.id.cb_iclc_select_all);
        selectAllCheckBox.setOnCheckedChangeListener(null);
        selectAllCheckBox.setChecked(item.isCheck);
        // A tap on the group box overwrites every product's checked flag and redraws the nested
        // list. item.isCheck is updated to match.
        selectAllCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            item.isCheck = isChecked;
            // 设置 所有子item 的check状态
            for (ProductDetailBean productDetailBean : item.products) {
                productDetailBean.setChecked(isChecked);
            }
            goodAdapter.notifyDataSetChanged();
        });


        SwipeRecyclerView xRecyclerView = helper.getView(R.id.ll_iclc_list_container);
        // The nested list belongs to this row, so it gets its own layout manager on each bind.
        xRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // 额外的FooterView ，优先给FooterView设置
        goodAdapter.removeAllFooterView();
        // A null itemList and an empty itemList both mean no footer.
        if(item.itemList != null && item.itemList.size() > 0){
            // The extras are a plain RecyclerView placed as the product adapter's footer, so they
            // render under the products inside the same row.
            RecyclerView footerRecyclerView = new RecyclerView(mContext);

            ShoppingCartExtraAdapter shoppingCartExtraAdapter = new ShoppingCartExtraAdapter(item.itemList,cartPresenter);
            footerRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            footerRecyclerView.setAdapter(shoppingCartExtraAdapter);
            // 设置FooterView
            goodAdapter.setFooterView(footerRecyclerView);
        }


        // 侧滑删除选项
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                // Both items go on the right side and appear in the order added: collect first,
                // then delete. Full height and content width make each button fill the row's
                // height.
                SwipeMenuItem moveToCollectItem = new SwipeMenuItem(mContext)
                        .setBackground(R.drawable.yellow_13)
                        .setImage(R.mipmap.bg_to_collect)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                swipeRightMenu.addMenuItem(moveToCollectItem); // 右侧

                SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                        .setBackground(R.drawable.red_20)
                        .setImage(R.mipmap.bg_to_delete)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                swipeRightMenu.addMenuItem(deleteItem); // 右侧
            }
        };

        // 设置侧滑菜单（右侧）
        xRecyclerView.setSwipeMenuCreator(swipeMenuCreator);

        // 侧滑菜单点击监听
        OnItemMenuClickListener onItemMenuClickListener = new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
                menuBridge.closeMenu();

                // 左侧还是右侧菜单
                int direction = menuBridge.getDirection();
                // RecyclerView的Item的position。
                int menuPosition = menuBridge.getPosition();
            }
        };
        // 注册菜单点击监听
        xRecyclerView.setOnItemMenuClickListener(onItemMenuClickListener);
        // 设置列表属性
        xRecyclerView.setAdapter(goodAdapter);
    }
}
