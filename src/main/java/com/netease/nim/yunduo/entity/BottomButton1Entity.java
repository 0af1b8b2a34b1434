/*
 * Collects the user's picks from the other rows of the same list and passes them to a
 * ClickResponse when the bottom button is tapped. The constructor only keeps a reference to the
 * shared row list, so the picks are read at tap time and later check_init changes are seen. Each
 * row of a known type becomes either a RequestPromotions (a product id plus comma-joined chosen
 * ids) or a RequestAccessory (a type plus one id). Both lists are then wrapped in one
 * AccessoryPromotion for click.
 */
package com.netease.nim.yunduo.entity;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseMultiItemEntity;
import com.netease.nim.yunduo.bean.VerticalBean;
import com.netease.nim.yunduo.factory.ClickResponse;
import com.netease.nim.yunduo.ui.product.bean.AccessoryPromotion;
import com.netease.nim.yunduo.ui.product.bean.RequestAccessory;
import com.netease.nim.yunduo.ui.product.bean.RequestPromotions;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部一排按钮的处理
 */
public class BottomButton1Entity implements BaseMultiItemEntity {

    private ClickResponse clickResponse;
    /**
     * Row list of the whole dialog, scanned on each tap; rows of types not tested below are
     * skipped, and requests keep row order.
     */
    public List<BaseMultiItemEntity> value;

    public BottomButton1Entity(ClickResponse clickResponse, List<BaseMultiItemEntity> datas) {
        this.clickResponse = clickResponse;
        value = datas;
    }

    @Override
    public int getItemType() {
        return 12;
    }

    @Override
    public void showUI(BaseViewHolder holder, Context context, BaseMultiItemQuickAdapter adapter) {
        // The listener is set on every bind; with a null clickResponse a tap does nothing.
        holder.getView(R.id.bottom_button).setOnClickListener(v -> {
            // 1.解析出来，有没有必选组合，有没有可选组合
            if (clickResponse != null) {
                ArrayList<RequestPromotions> requestPromotions = new ArrayList<>();
                ArrayList<RequestAccessory> requestAccessories = new ArrayList<>();
                for (BaseMultiItemEntity baseMultiItemEntity : value) {
                    if (baseMultiItemEntity instanceof SelectTypeEntity1) {
                        SelectTypeEntity1 entity1 = (SelectTypeEntity1) baseMultiItemEntity;
                        // 不是正常搭配
                        if (!TextUtils.isEmpty(entity1.type)) {
                            // 【必选】
                            for (VerticalBean bean : entity1.beans) {
                                // When a SelectTypeEntity1 has a non-empty type, each checked bean
                                // becomes its own RequestAccessory with that type, and the
                                // continue skips the promotion path below.
                                if (bean.check_init) {
                                    requestAccessories.add(new RequestAccessory(entity1.type, bean.id));
                                }
                            }
                            continue;
                        }
                        // 正常搭配
                        StringBuilder pid = new StringBuilder();
                        // With an empty or null type, checked bean ids are joined with commas; for
                        // example, beans 11 and 12 checked give "11,12" once the trailing comma is
                        // cut.
                        for (VerticalBean bean : entity1.beans) {
                            if (bean.check_init) {
                                pid.append(bean.id + ",");
                            }
                        }
                        if (pid.length() > 0) {
                            pid.deleteCharAt(pid.length() - 1);
                        }
                        // A promotion is added even when nothing is checked, with an empty id
                        // string; pid and ids come from the entity's ProductActivity.
                        requestPromotions.add(new RequestPromotions(entity1.item.pid, entity1.item.ids, pid.toString()));
                    } else if (baseMultiItemEntity instanceof SelectTypeEntity2) {
                        SelectTypeEntity2 entity2 = (SelectTypeEntity2) baseMultiItemEntity;
                        // Each checked bean of a SelectTypeEntity2 becomes one RequestAccessory
                        // tagged with that row's type.
                        for (VerticalBean bean : entity2.beans) {
                            if (bean.check_init) {
                                requestAccessories.add(new RequestAccessory(entity2.type, bean.id));
                            }
                        }
                    } else if (baseMultiItemEntity instanceof SubTitleEntity) {
                        SubTitleEntity subTitleEntity = (SubTitleEntity) baseMultiItemEntity;
                        // A SubTitleEntity adds its type and id with no check on any selection
                        // state.
                        requestAccessories.add(new RequestAccessory(subTitleEntity.type, subTitleEntity.id));
                    } else if (baseMultiItemEntity instanceof SpecHorizontalListEntity) {
                        SpecHorizontalListEntity specEntity = (SpecHorizontalListEntity) baseMultiItemEntity;
                        StringBuilder pid = new StringBuilder();
                        StringBuilder cid = new StringBuilder();

                        // pOrc 0 goes into pid and pOrc 1 into cid; other values are ignored. For
                        // example, checked beans 3 (0), 4 (1) and 5 (0) give pid "3,5" and cid
                        // "4".
                        for (SpecHorizontalBean bean : specEntity.datas) {
                            if (bean.check_init) {
                                if (bean.pOrc == 0) {
                                    pid.append(bean.id + ",");
                                } else if (bean.pOrc == 1) {
                                    cid.append(bean.id + ",");
                                }
                            }
                        }
                        if (pid.length() > 0) {
                            pid.deleteCharAt(pid.length() - 1);
                        }
                        if (cid.length() > 0) {
                            cid.deleteCharAt(cid.length() - 1);
                        }
                        // The promotion is added only if some pOrc 0 bean was checked, so picks
                        // that are only cid are dropped.
                        if (pid.length() > 0) {
                            requestPromotions.add(new RequestPromotions(specEntity.item.pid, pid.toString(), cid.toString()));
                        }
                    }

                }

                // Either list may be empty; the object is still built and passed on.
                AccessoryPromotion accessoryPromotion = new AccessoryPromotion(requestPromotions, requestAccessories);
                // 【凑单】
                clickResponse.click(accessoryPromotion);
            }
        });
    }
}
