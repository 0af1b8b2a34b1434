/*
 * A labelled checkbox row that controls the group of options below it in the same
 * ProductSpecDialogAdapter list. showUI stores the outer adapter, which getChildIds also needs, so
 * getChildIds returns an empty string until the row has been bound. Toggling the box saves the new
 * state, changes the text of a TitleEntity directly below, and copies the state onto the
 * changeable beans of the first SpecHorizontalListEntity or BenefitVerticalEntity found from this
 * row on. getChildIds reads that same group back as a comma-joined id string.
 */
package com.netease.nim.yunduo.entity;

import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galsalor.lib_common.constants.AppGlobals;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.adapter.ProductSpecDialogAdapter;
import com.netease.nim.yunduo.base.BaseMultiItemEntity;
import com.netease.nim.yunduo.bean.VerticalBean;

import java.util.List;

public class SpecTextEntity implements BaseMultiItemEntity {

    private String benefit_label, benefit_desc;
    public boolean benefit_check_init;// 用于最终结果
    private boolean benefit_check_changeable;
    public String pid;
    public String type;
    /**
     * The outer list adapter, set in showUI; stays null until the row is bound.
     */
    private BaseMultiItemQuickAdapter adapter;

    public SpecTextEntity(String pid, String type, String benefit_label, String benefit_desc, boolean benefit_check_init, boolean benefit_check_changeable) {

        this.type = type;
        this.pid = pid;
        this.benefit_label = benefit_label;
        this.benefit_desc = benefit_desc;
        this.benefit_check_init = benefit_check_init;
        this.benefit_check_changeable = benefit_check_changeable;
    }

    @Override
    public int getItemType() {
        return 1;
    }


    @Override
    public void showUI(BaseViewHolder holder, Context context, BaseMultiItemQuickAdapter adapter) {
        this.adapter = adapter;
        holder.setText(R.id.spec_label, benefit_label);
        holder.setText(R.id.spec_desc, benefit_desc);

        CheckBox checkBox = holder.getView(R.id.spec_check);
        // 先替换为空监听，避免下面 setChecked 触发旧的回调
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
        });

        // The box is set while the empty listener is attached, so restoring the saved state on
        // rebind does not run the logic below.
        checkBox.setEnabled(this.benefit_check_changeable);
        checkBox.setChecked(this.benefit_check_init);

        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // 1.改变自身的
            this.benefit_check_init = isChecked;
            // 2.通知下面的改变
            if ((adapter instanceof ProductSpecDialogAdapter)) {
                List<BaseMultiItemEntity> mDatas = ((ProductSpecDialogAdapter) adapter).getData();
                // Locates this row in the outer data, so the row directly after it and the groups
                // below can be found.
                int index = mDatas.indexOf(SpecTextEntity.this);
                int nextIndex = index + 1;
                if (mDatas.get(nextIndex) instanceof TitleEntity) {
                    TitleEntity titleEntity = (TitleEntity) mDatas.get(nextIndex);
                    // For type PMJ, checking the box never shows the title text; it is only hidden
                    // if showing. Other types show the text exactly when the box is checked.
                    if ("PMJ".equals(type)) {
                        // PMJ：只隐藏文本，不随选中状态显示
                        if (titleEntity.isShowText) {
                            titleEntity.setTextVisiable(false);
                        }
                    } else {
                        titleEntity.setTextVisiable(SpecTextEntity.this.benefit_check_init);
                    }
                    // Redraws the whole outer list so the title change appears.
                    adapter.notifyDataSetChanged();
                }


                // The scan starts at this row and stops at the first matching group, so only one
                // group follows this box; rows of other types in between are skipped.
                for (int i = index; i < mDatas.size(); i++) {
                    // 筛选，检测哪些是可编辑的
                    if (mDatas.get(i) instanceof SpecHorizontalListEntity) {
                        SpecHorizontalListEntity specHorizontalListEntity = (SpecHorizontalListEntity) mDatas.get(i);
                        for (SpecHorizontalBean item : specHorizontalListEntity.datas) {
                            // Only beans that are check_editable, or whose check is "4", follow
                            // the box; for example, unchecking turns such a bean's check_init
                            // false and leaves other beans as they were.
                            if (item.check_editable || "4".equals(item.check)) {
                                item.check_init = SpecTextEntity.this.benefit_check_init;
                            }
                        }
                        specHorizontalListEntity.refreshList(specHorizontalListEntity.datas);
                        // For PMJ, an application-wide broadcast with action CHECK_UPDATE_SPEC is
                        // sent after the group is refreshed.
                        if ("PMJ".equals(type)) {
                            Intent intent = new Intent("CHECK_UPDATE_SPEC");
                            AppGlobals.getsApplication().sendBroadcast(intent);
                        }

                        break;
                    } else if (mDatas.get(i) instanceof BenefitVerticalEntity) {

                        BenefitVerticalEntity benefitVerticalEntity = (BenefitVerticalEntity) mDatas.get(i);
                        for (VerticalBean item : benefitVerticalEntity.datas) {
                            if (item.check_editable || "4".equals(item.check)) {
                                item.check_init = SpecTextEntity.this.benefit_check_init;
                            }
                        }
                        benefitVerticalEntity.refreshList(benefitVerticalEntity.datas);
                        if ("PMJ".equals(type)) {
                            Intent intent = new Intent("CHECK_UPDATE_SPEC");
                            AppGlobals.getsApplication().sendBroadcast(intent);
                        }
                        break;
                    }

                }

            }

        });
    }


    /**
     * Returns the ids of the beans in this row's group that are both checked and check_editable,
     * joined by commas; for example, beans 7 and 9 give "7,9". Unlike the toggle, beans with check
     * "4" that are not editable are not included. The result is empty if the adapter is not a
     * ProductSpecDialogAdapter, no group follows this row, or nothing matches.
     */
    public String getChildIds() {
        StringBuilder ids = new StringBuilder();
        if (adapter instanceof ProductSpecDialogAdapter) {
            List<BaseMultiItemEntity> mDatas = ((ProductSpecDialogAdapter) adapter).getData();
            int index = mDatas.indexOf(SpecTextEntity.this);
            for (int i = index; i < mDatas.size(); i++) {
                // 筛选，检测哪些是可编辑的
                if (mDatas.get(i) instanceof SpecHorizontalListEntity) {

                    SpecHorizontalListEntity specHorizontalListEntity = (SpecHorizontalListEntity) mDatas.get(i);
                    for (SpecHorizontalBean item : specHorizontalListEntity.datas) {
                        if (item.check_init && item.check_editable) {
                            ids.append(item.id + ",");
                        }
                    }
                    // Removes the trailing comma left by the append loop.
                    if (ids.length() > 0) {
                        ids.deleteCharAt(ids.length() - 1);
                    }

                    break;
                } else if (mDatas.get(i) instanceof BenefitVerticalEntity) {

                    BenefitVerticalEntity benefitVerticalEntity = (BenefitVerticalEntity) mDatas.get(i);
                    for (VerticalBean item : benefitVerticalEntity.datas) {
                        if (item.check_init && item.check_editable) {
                            ids.append(item.id + ",");
                        }
                    }
                    if (ids.length() > 0) {
                        ids.deleteCharAt(ids.length() - 1);
                    }

                    break;

                }

            }
        }

        return ids.toString();
    }


}
