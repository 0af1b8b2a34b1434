package com.netease.nim.yunduo.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.yunduo.App;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.fragment.shoppingnet.CartPresenter;
import com.netease.nim.yunduo.fragment.shoppingnet.CartProductListBean2;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the extra lines of one cart group, such as discounts, gifts or add-on purchases, shown as
 * a footer under that group's products.
 */
public class ShoppingCartExtraAdapter extends BaseQuickAdapter<CartProductListBean2.ExtraItem, BaseViewHolder> {
    private CartPresenter presenter;

    public ShoppingCartExtraAdapter(@Nullable List<CartProductListBean2.ExtraItem> data, CartPresenter presenter) {
        super(R.layout.item_shopping_cart_extra_item, data);
        this.presenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, CartProductListBean2.ExtraItem item) {

        ImageView imageView = helper.getView(R.id.type1_img);
        Glide.with(mContext).load(item.image).into(imageView);

        // 设置描述
        helper.setText(R.id.type1_desc,item.name);

        // 设置类型：满减、优惠等
        String type = item.type;

        // The type picks the prefix label, and the trailing spaces separate it from the
        // description. An unmatched type keeps the recycled view's old prefix text.
        switch (type){
            case "DEFAULT":
                // 不显示前缀
                helper.setText(R.id.type1_type,"");
                break;

            case "PMJ":
                helper.setText(R.id.type1_type,"满减  ");
                break;

            case "PYH":
                helper.setText(R.id.type1_type,"优惠  ");
                break;

            case "PZP":
                helper.setText(R.id.type1_type,"买赠  ");
                break;

            case "PJJG":
                helper.setText(R.id.type1_type,"加价购  ");
                break;
        }


        // 解析判定三个状态
        CheckBox checkBox = helper.getView(R.id.type1_check);

        // 解析
        ArrayList<Boolean> states = analyseCheck(item.check);

        checkBox.setOnCheckedChangeListener(null);
        // 判定是否显示checkbox按钮
        if(states.get(1)){
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setChecked(states.get(0));
        }else {
            checkBox.setVisibility(View.GONE);
        }
        // 设置是否可编辑
        checkBox.setEnabled(states.get(2));

        // 设置价格
        helper.setText(R.id.type1_price,item.price);

        // The listener is attached after setChecked, so restoring the state above does not send a
        // request. Only a real toggle selects or unselects with parentId and id.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                presenter.requestSelectJIAJIAGOUItem(App.customerUuid,item.parentId,item.id,item.type);
            }else {
                presenter.requestUnselectJIAJIAGOUItem(App.customerUuid,item.parentId,item.id,item.type);
            }
        });

    }

    /**
     * Maps the check code to [checked, visible, enabled]. "0" is unchecked, "1" checked, "2"
     * checked but hidden, "3" checked and locked, "4" unchecked and locked. Example: "3" gives
     * [true, true, false]. Any other code keeps all three true.
     */
    private ArrayList<Boolean> analyseCheck(String check) {
        boolean _check = true;
        boolean _visiable = true;
        boolean _enable = true;

        switch (check){
            case "0":
                _check = false;
                _visiable = true;
                _enable = true;
                break;

            case "1":
                _check = true;
                _visiable = true;
                _enable = true;
                break;

            case "2":
                // 不显示CheckBox按钮
                _check = true;
                _visiable = false;
                _enable = true;
                break;
            case "3":
                _check = true;
                _visiable = true;
                _enable = false;
                break;

            case "4":
                _check = false;
                _visiable = true;
                _enable = false;
                break;

        }

        ArrayList<Boolean> result = new ArrayList<>();
        result.add(_check);
        result.add(_visiable);
        result.add(_enable);

        return result;
    }
}
