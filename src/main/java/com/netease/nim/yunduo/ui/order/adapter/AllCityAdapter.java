package com.netease.nim.yunduo.ui.order.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.order.bean.City;

import java.util.List;

/**
 * All cities, grouped by initial letter. A row with an empty code is its group's header (the
 * letter) and is drawn as such; the sticky header covers it while the group scrolls.
 */
public class AllCityAdapter extends BaseQuickAdapter<City, BaseViewHolder> {

    public AllCityAdapter(@Nullable List<City> data) {
        super(R.layout.item_all_city, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, City item) {
        TextView name = helper.getView(R.id.city_name);
        name.setText(item.name);
        boolean header = TextUtils.isEmpty(item.code);
        name.setBackgroundColor(header ? 0xFFF2F2F2 : 0xFFFFFFFF);
        name.setTextColor(header ? 0xFF999999 : 0xFF333333);
    }
}
