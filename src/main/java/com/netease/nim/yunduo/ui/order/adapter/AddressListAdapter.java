/*
 * Shows a list of AddressBean rows with name, address, phone, an optional label and a selection
 * checkbox. Tapping the checkbox is passed to the adapter's item click listener. Tapping the edit
 * button opens AddressAddEditActivity with that row's bean.
 */
package com.netease.nim.yunduo.ui.order.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.order.AddressAddEditActivity;
import com.netease.nim.yunduo.ui.order.bean.AddressBean;

import java.util.List;

public class AddressListAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

    public AddressListAdapter(@Nullable List<AddressBean> data) {
        super(R.layout.item_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        helper.setText(R.id.address_user_name, item.receiverName);
        helper.setText(R.id.address_content, item.fullAddress);
        helper.setText(R.id.address_user_phone, item.receiverTel);
        TextView tag = helper.getView(R.id.address_tag);
        // An empty or null label hides the tag view. A non-empty label shows it and sets its text,
        // so a reused row never keeps a stale tag.
        if (TextUtils.isEmpty(item.label)) {
            tag.setVisibility(View.GONE);
        } else {
            tag.setVisibility(View.VISIBLE);
            tag.setText(item.label);
        }
        CheckBox checkBox = helper.getView(R.id.chkt_address_select);
        // The box shows item.isSelect on each bind. Whatever handles the click must update
        // isSelect and refresh the list for the change to persist.
        checkBox.setChecked(item.isSelect);
        checkBox.setOnClickListener(v -> {
            // Sends the adapter, a null view and the holder's current adapter position, so the
            // listener must not rely on the view argument.
            getOnItemClickListener().onItemClick(AddressListAdapter.this,null,helper.getAdapterPosition());
        });

        helper.getView(R.id.btn_address_edit).setOnClickListener((v) -> {
            Intent intent = new Intent(mContext, AddressAddEditActivity.class);
            // The bean itself is passed under the key "data" for the edit screen to read.
            intent.putExtra("data", item);
            mContext.startActivity(intent);
        });
    }
}
