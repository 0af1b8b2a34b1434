/*
 * Binds an empty-state row in a recycler list. The constructor looks up the tip text and icon
 * views once, and assignDatasAndEvents fills them from the ItemBean on every bind.
 */
package com.netease.nim.yunduo.ui.cart;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.jhzl.configer.AppValueService;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.utils.view.superRv.SuperRcvHolder;

import io.github.prototypez.appjoint.AppJoint;

public class EmptyHolder extends SuperRcvHolder<ItemBean> {
    private ImageView icon;
    private TextView tvTips;

    public EmptyHolder(View itemView) {
        super(itemView);
        tvTips = itemView.findViewById(R.id.tv_tips);
        icon = itemView.findViewById(R.id.icon);
    }


    @Override
    public void assignDatasAndEvents(Activity act, ItemBean item) {
        super.assignDatasAndEvents(act, item);
        // The item's object must be a CharSequence; any other type makes this cast throw
        // ClassCastException.
        tvTips.setText((CharSequence) item.getObject());
        // The icon is replaced only when the app type reported through the AppJoint service equals
        // 3; otherwise the layout's own image stays.
        if (AppJoint.service(AppValueService.class).getAppType() == 3) {
            icon.setImageResource(R.mipmap.icon_no_server);
        }
    }
}
