/*
 * Renders one benefit row (label, description and checkbox) in a multi-item list, and when the box
 * is toggled it pushes the new state to the entities that follow it in the adapter's data. showUI
 * binds the views, stores the adapter and installs a listener. That listener edits the TitleEntity
 * directly after this row and the first HorizontalListEntity or BenefitVerticalEntity found from
 * this row onward. getChildIds walks the same data to collect the ids of checked, editable
 * children, so it can only return ids after showUI has stored the adapter. benefit_check_init
 * holds both the starting state and the live checked state, because the listener overwrites it.
 */
package com.netease.nim.yunduo.entity;

import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galsalor.lib_common.constants.AppGlobals;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.adapter.ProductDetailDialogAdapter;
import com.netease.nim.yunduo.base.BaseMultiItemEntity;
import com.netease.nim.yunduo.bean.HorizontalBean;
import com.netease.nim.yunduo.bean.VerticalBean;

import java.util.List;

public class TextEntity implements BaseMultiItemEntity {
    /**
     * Compared against "PMJ" in the checkbox listener. It decides whether the following title
     * simply follows the checkbox or is only ever hidden, and whether a CHECK_UPDATE broadcast is
     * sent.
     */
    public String type;

    public String pid;
    private String benefit_label;
    private String benefit_desc;

    /**
     * Starts as the initial checked state and is overwritten on every toggle, so rebinding a
     * recycled view restores the user's last choice.
     */
    public boolean benefit_check_init;
    /**
     * When false the checkbox is disabled and the user cannot toggle it.
     */
    private boolean benefit_check_changeable;
    /**
     * Set on each showUI so getChildIds can read the adapter's data later; it stays null until the
     * row has been bound.
     */
    private BaseMultiItemQuickAdapter adapter;

    public TextEntity(String pid, String type, String benefit_label, String benefit_desc, boolean benefit_check_init, boolean benefit_check_changeable) {
        this.type = type;
        this.pid = pid;
        this.benefit_label = benefit_label;
        this.benefit_desc = benefit_desc;
        this.benefit_check_init = benefit_check_init;
        this.benefit_check_changeable = benefit_check_changeable;
    }

    @Override
    public void showUI(BaseViewHolder baseViewHolder, Context mContext, BaseMultiItemQuickAdapter baseMultiItemQuickAdapter) {
        this.adapter = baseMultiItemQuickAdapter;
        baseViewHolder.setText(R.id.benefit_label, benefit_label);
        baseViewHolder.setText(R.id.benefit_desc, benefit_desc);
        CheckBox benefit_check = baseViewHolder.getView(R.id.benefit_check);
        // Replaces any listener left from an earlier binding of this recycled view with a no-op,
        // so the setChecked below does not run the previous row's handler.
        benefit_check.setOnCheckedChangeListener((buttonView, isChecked) -> {
        });
        benefit_check.setChecked(benefit_check_init);
        benefit_check.setEnabled(benefit_check_changeable);
        benefit_check.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Keeps the model in step with the view, so later binds and getChildIds see the new
            // state.
            this.benefit_check_init = isChecked;
            if (baseMultiItemQuickAdapter instanceof ProductDetailDialogAdapter) {
                List<BaseMultiItemEntity> mergeDatas = ((ProductDetailDialogAdapter) baseMultiItemQuickAdapter).getData();

                // Position of this row in the adapter data; the title and child list it changes
                // are searched from here onward.
                int index = mergeDatas.indexOf(TextEntity.this);
                // Only the item directly after this row counts as its title; with rows [text,
                // title, list] at indexes 0 to 2, the title at index 1 is updated.
                if (index + 1 < mergeDatas.size() && mergeDatas.get(index + 1) instanceof TitleEntity) { // 处理标题
                    TitleEntity textEntity = (TitleEntity) mergeDatas.get(index + 1);
                    // For types other than "PMJ" the title text's visibility follows the checkbox;
                    // for "PMJ" a visible text is hidden and is never made visible again here.
                    if (!"PMJ".equals(type)) {
                        textEntity.setTextVisiable(benefit_check_init);
                    } else {
                        //原来有就去除
                        if (textEntity.isShowText) {
                            textEntity.setTextVisiable(false);
                        }
                    }
                    // A full refresh is needed because the title lives in a different row of the
                    // same adapter.
                    baseMultiItemQuickAdapter.notifyDataSetChanged();
                }
                // Scans forward and stops at the first horizontal or vertical list, so only the
                // nearest child list below this row is affected.
                for (int i = index; i < mergeDatas.size(); i++) {

                    if (mergeDatas.get(i) instanceof HorizontalListEntity) {// 处理横向列表
                        HorizontalListEntity rvHorizontalList = (HorizontalListEntity) mergeDatas.get(i);
                        for (HorizontalBean horizontalBean : rvHorizontalList.datas) {   // 维护多选框的初始化状态
                            // Children whose check is "4" follow the parent as well, even when
                            // they are not editable.
                            if (horizontalBean.check_editable || "4".equals(horizontalBean.check)) { // 如果多选框可以编辑
                                horizontalBean.check_init = benefit_check_init;
                            }
                        }
                        // Rebinds the nested list with the changed beans so the child checkboxes
                        // show the new state.
                        rvHorizontalList.refreshList(rvHorizontalList.datas);
                        if ("PMJ".equals(type)) {
                            // Application-wide broadcast, sent only for "PMJ" rows after their
                            // children have changed.
                            AppGlobals.getsApplication().sendBroadcast(new Intent("CHECK_UPDATE"));
                        }
                        break;
                    } else if (mergeDatas.get(i) instanceof BenefitVerticalEntity) {// 处理竖向列表
                        BenefitVerticalEntity verticalList = (BenefitVerticalEntity) mergeDatas.get(i);
                        for (VerticalBean verticalBean : verticalList.datas) {
                            if (verticalBean.check_editable || "4".equals(verticalBean.check)) { // 如果多选框可以编辑
                                verticalBean.check_init = benefit_check_init;
                            }
                        }
                        verticalList.refreshList(verticalList.datas);
                        if ("PMJ".equals(type)) {
                            AppGlobals.getsApplication().sendBroadcast(new Intent("CHECK_UPDATE"));
                        }
                        break;
                    }
                }
            }

        });
    }

    /**
     * Returns the ids of checked and editable children in the first horizontal or vertical list
     * after this row, joined by commas; checked ids 7 and 9 give "7,9". Returns an empty string if
     * the row was never bound to a ProductDetailDialogAdapter or no child qualifies. A child with
     * check "4" that is not editable is never included.
     */
    public String getChildIds() {
        StringBuilder childIds = new StringBuilder();
        if (adapter instanceof ProductDetailDialogAdapter) {
            List<BaseMultiItemEntity> mergeDatas = ((ProductDetailDialogAdapter) adapter).getData();

            int index = mergeDatas.indexOf(TextEntity.this);

            for (int i = index; i < mergeDatas.size(); i++) {
                if (mergeDatas.get(i) instanceof HorizontalListEntity) {// 处理横向列表
                    HorizontalListEntity rvHorizontalList = (HorizontalListEntity) mergeDatas.get(i);
                    for (HorizontalBean horizontalBean : rvHorizontalList.datas) {
                        if (horizontalBean.check_init && horizontalBean.check_editable) {
                            childIds.append(horizontalBean.id + ",");
                        }
                    }
                    if (childIds.length() > 0) {
                        // Drops the trailing comma left by the last append.
                        childIds.deleteCharAt(childIds.length() - 1);
                    }
                    break;
                } else if (mergeDatas.get(i) instanceof BenefitVerticalEntity) {// 处理竖向列表
                    BenefitVerticalEntity verticalList = (BenefitVerticalEntity) mergeDatas.get(i);
                    for (VerticalBean verticalBean : verticalList.datas) {
                        if (verticalBean.check_init && verticalBean.check_editable) {
                            childIds.append(verticalBean.id + ",");
                        }
                    }
                    if (childIds.length() > 0) {
                        childIds.deleteCharAt(childIds.length() - 1);
                    }
                    break;
                }
            }
        }
        return childIds.toString();
    }

    /**
     * The multi-item adapter uses 1 to pick this row's layout.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
