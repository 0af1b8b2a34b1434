/*
 * Binds an OrganizeBean: its title, coloured by the stored "fontColor" (default white), and a
 * nested list with one icon item per element of its list, laid out by MyLayoutManager. A new
 * layout manager and adapter are made on every bind, so a recycled holder does not keep the
 * previous item's icons.
 */
package com.galsalor.lib_action.adapter.viewholder;

import android.content.Context;
import android.graphics.Color;

import com.galsalor.lib_action.adapter.ActionOrganizeIconAdapter;
import com.galsalor.lib_action.adapter.layoutmanager.MyLayoutManager;
import com.galsalor.lib_action.bean.OrganizeBean;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.BaseViewHolder;
import com.galsalor.lib_common.utils.PatternUtils;
import com.galsalor.lib_common.utils.SharedPreferencesUtil;
import com.galsalor.res_action.databinding.ItemActionDetailsOrganize1Binding;

public class DetailsOrganizeIineViewHolder extends BaseViewHolder<ItemActionDetailsOrganize1Binding> {
    public DetailsOrganizeIineViewHolder(ItemActionDetailsOrganize1Binding dataBinding) {
        super(dataBinding);
    }


    @Override
    public void init(Context context, ItemBean itemBean, int position) {
        OrganizeBean bean = null;
        if (itemBean.getObject() instanceof OrganizeBean)
            bean = (OrganizeBean) itemBean.getObject();
        // A null or non-OrganizeBean object leaves the views as they were.
        if (bean == null) return;

        dataBinding.tvTitle.setText(bean.getTitle());
        String fontColor = SharedPreferencesUtil.getPrefString(context, "fontColor", "#ffffff");
        if (PatternUtils.isColor(fontColor))
            dataBinding.tvTitle.setTextColor(Color.parseColor(fontColor));
        MyLayoutManager layoutManager = new MyLayoutManager();
        // With auto-measure on, RecyclerView's own measuring pass sizes the nested list to its
        // children instead of the layout manager's onMeasure.
        layoutManager.setAutoMeasureEnabled(true);
        dataBinding.rvOrganize.setLayoutManager(layoutManager);
        ActionOrganizeIconAdapter adapter2 = new ActionOrganizeIconAdapter(context);
        dataBinding.rvOrganize.setAdapter(adapter2);
        // Elements are added in list order.
        for (int i = 0; i < bean.getList().size(); i++) {
            ItemBean bean2 = new ItemBean();
            bean2.setObject(bean.getList().get(i));
            adapter2.add(bean2);
        }
    }
}
