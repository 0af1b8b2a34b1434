/*
 * Binds one newspaper product card in a grid and wires its two click targets, with detailType,
 * fixed at construction, choosing the variant. The item's object is read only through getter
 * names, via ReflectUtils (init binds the object, invokeGet calls a named getter) or plain
 * java.lang.reflect, so any bean exposing those getters works. Binding first sets per-column
 * margins and the cover size, then fills a paper-edition, price or electronic-edition layout. The
 * subscribe button and the whole card then open ordering, subscription, list or product-detail
 * screens, again chosen by detailType.
 */
package com.galsalor.lib_digital_newspaper.adapter.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.BaseViewHolder;
import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.provider.api.IBuyService;
import com.galsalor.lib_common.provider.api.IMainService;
import com.galsalor.lib_common.utils.DateFormatUtils;
import com.galsalor.lib_common.utils.DensityUtil;
import com.galsalor.lib_common.utils.ImageUtils;
import com.galsalor.lib_common.utils.ReflectUtils;
import com.galsalor.lib_common.utils.ScreenUtil;
import com.galsalor.lib_digital_newspaper.R;
import com.galsalor.lib_digital_newspaper.activity.HomeNewspaperListActivity;
import com.galsalor.res_digital_newspaper.databinding.ItemNewspaperBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NewspaperViewHolder extends BaseViewHolder<ItemNewspaperBinding> {

    private StrikethroughSpan strikethroughSpan;
    /**
     * Compared with "9", "10" and "11" both while binding and on click; any other value takes the
     * default branches.
     */
    private String detailType;

    public NewspaperViewHolder(ItemNewspaperBinding dataBinding, String detailType) {
        super(dataBinding);
        this.detailType = detailType;
        strikethroughSpan = new StrikethroughSpan();
    }

    @Override
    public void init(Context context, ItemBean itemBean, int position) {
        // Index parity picks the column. Even positions get 14 dp left and 6.5 dp right, odd ones
        // get 6.5 dp left and 10 dp right, and both get 10 dp top and bottom, leaving a 13 dp gap
        // between the two cards. The cast requires a GridLayoutManager parent.
        if (position % 2 == 0) {
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) dataBinding.getRoot().getLayoutParams();
            layoutParams.rightMargin = DensityUtil.dip2px(context, 6.5f);
            layoutParams.topMargin = DensityUtil.dip2px(context, 10);
            layoutParams.bottomMargin = DensityUtil.dip2px(context, 10);
            layoutParams.leftMargin = DensityUtil.dip2px(context, 14);
            dataBinding.getRoot().setLayoutParams(layoutParams);
        } else {
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) dataBinding.getRoot().getLayoutParams();
            layoutParams.leftMargin = DensityUtil.dip2px(context, 6.5f);
            layoutParams.topMargin = DensityUtil.dip2px(context, 10);
            layoutParams.bottomMargin = DensityUtil.dip2px(context, 10);
            layoutParams.rightMargin = DensityUtil.dip2px(context, 10);
            dataBinding.getRoot().setLayoutParams(layoutParams);
        }

        // Each cover takes half of the screen width less 147 dp, and its height keeps a 114:220
        // ratio. On a 1080 px screen at 3x density, 147 dp is 441 px, so the width is about 319 px
        // and the height about 319 / 114 * 220 ≈ 615 px.
        float width = (ScreenUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 147)) / 2;
        ViewGroup.LayoutParams layoutParams = dataBinding.ivCover.getLayoutParams();
        layoutParams.width = (int) width;
        layoutParams.height = (int) ((width / 114f) * 220f);
        dataBinding.ivCover.setLayoutParams(layoutParams);

        // Binds the reflection helper to this item; every invokeGet below reads from it, so this
        // call must come first.
        ReflectUtils.getInstance().init(itemBean.getObject());
        // Paper edition: the cover, the paper label, a line of the formatted published date plus
        // the issue number, and a fixed red order button.
        if (detailType.equals("9")) {
            ImageUtils.setNormalImage(context, (String) ReflectUtils.getInstance().invokeGet("getProductImg"), dataBinding.ivCover);
            dataBinding.rlSubscription.setVisibility(View.VISIBLE);
            dataBinding.tvNewspaperType.setVisibility(View.VISIBLE);
            dataBinding.tvNewspaperType.setText("纸质版");
            StringBuffer date = new StringBuffer();
            date.append(DateFormatUtils.toDate1((String) ReflectUtils.getInstance().invokeGet("getPublishedDate"))).append("  第").append(ReflectUtils.getInstance().invokeGet("getIssueNo")).append("期");
            dataBinding.tvPeriodical.setText(date);

            dataBinding.tvSubscriptionStatus.setBackgroundResource(R.drawable.bg_corners_d6000f_14);
            dataBinding.tvSubscriptionStatus.setTextColor(context.getResources().getColor(R.color.white));
            dataBinding.tvSubscriptionStatus.setText("订购");
            // The corner mark shows for any non-null order flag other than "0". Setting GONE
            // otherwise clears it on a reused card.
            String status = (String) ReflectUtils.getInstance().invokeGet("getOrderAlreadyFlag");
            dataBinding.ivAngleMark.setVisibility(status != null && !status.equals("0") ? View.VISIBLE : View.GONE);
        } else if (detailType.equals("11")) {
            dataBinding.rlPrice.setVisibility(View.VISIBLE);
            dataBinding.tvNewspaperType.setVisibility(View.GONE);
            ImageUtils.setNormalImage(context, (String) ReflectUtils.getInstance().invokeGet("getProductImg"), dataBinding.ivCover);
            String status = (String) ReflectUtils.getInstance().invokeGet("getOrderAlreadyFlag");
            dataBinding.ivAngleMark.setVisibility(status != null && !status.equals("0") ? View.VISIBLE : View.GONE);
            String unityPrice = (String) ReflectUtils.getInstance().invokeGet("getUnityPrice");
            String memberPrice = (String) ReflectUtils.getInstance().invokeGet("getMemberPrice");
            dataBinding.tvOriginalPrice.setText(unityPrice);
            dataBinding.tvCurrentPrice.setText(memberPrice);

            // With a member price, the unit price is struck through and greyed and the
            // member-price row is shown. Without one, the unit price is red and the member views
            // are hidden. Both branches set every one of these views because cards are reused.
            if (!TextUtils.isEmpty((String) ReflectUtils.getInstance().invokeGet("getMemberPrice"))) {
                // setFlags here replaces all paint flags with strike-through plus anti-alias,
                // while the other branch masks out only the strike-through bit.
                dataBinding.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                dataBinding.tvCurrentPrice.setVisibility(View.VISIBLE);
                dataBinding.tvLable2.setVisibility(View.VISIBLE);
                dataBinding.tvOriginalPrice.setTextColor(context.getResources().getColor(R.color.black_6));
                dataBinding.tvLable1.setTextColor(context.getResources().getColor(R.color.black_6));
                dataBinding.llMemberPrice.setVisibility(View.VISIBLE);
            } else {
                dataBinding.tvOriginalPrice.getPaint().setFlags(dataBinding.tvOriginalPrice.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                dataBinding.tvCurrentPrice.setVisibility(View.GONE);
                dataBinding.tvLable2.setVisibility(View.GONE);
                dataBinding.tvOriginalPrice.setTextColor(context.getResources().getColor(R.color.red_color));
                dataBinding.tvLable1.setTextColor(context.getResources().getColor(R.color.red_color));
                dataBinding.llMemberPrice.setVisibility(View.GONE);
            }

        } else {
            // Default, electronic edition: the electronic label, no corner mark, the same date and
            // issue line, and a subscribe button styled by the subscription flag.
            ImageUtils.setNormalImage(context, (String) ReflectUtils.getInstance().invokeGet("getProductImg"), dataBinding.ivCover);
            dataBinding.rlSubscription.setVisibility(View.VISIBLE);
            dataBinding.tvNewspaperType.setVisibility(View.VISIBLE);
            dataBinding.tvNewspaperType.setText("电子版");
            dataBinding.ivAngleMark.setVisibility(View.GONE);
            StringBuffer date = new StringBuffer();
            date.append(DateFormatUtils.toDate1((String) ReflectUtils.getInstance().invokeGet("getPublishedDate"))).append("  第").append(ReflectUtils.getInstance().invokeGet("getIssueNo")).append("期");

            dataBinding.tvPeriodical.setText(date);

            // Flag "1" gives the light background with tab-colour text; null or any other value
            // gives red with white text.
            String status = (String) ReflectUtils.getInstance().invokeGet("getSubscriptionAlreadyFlag");
            dataBinding.tvSubscriptionStatus.setBackgroundResource(status != null && status.equals("1") ? R.drawable.bg_corners_f7ddcb_14 : R.drawable.bg_corners_d6000f_14);
            dataBinding.tvSubscriptionStatus.setTextColor(status != null && status.equals("1") ? context.getResources().getColor(R.color.tab_color) : context.getResources().getColor(R.color.white));
            dataBinding.tvSubscriptionStatus.setText("订阅");
        }

        // Subscribe button: type "9" opens paper ordering with the product id and a
        // publication-type code. Every other type, "11" included, opens electronic subscription
        // with the detail type, product id and issue number.
        dataBinding.tvSubscriptionStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter and end calls wrap the whole handler body, so any new branch belongs
                // between them.
                MethodInfo.onClickEventEnter(v, NewspaperViewHolder.class);
                //纸质版
                if (detailType.equals("9")) {
                    // The helper is bound again at click time so the getters read this card's
                    // item, not whichever object was bound last.
                    ReflectUtils.getInstance().init(itemBean.getObject());
                    String productUuid = (String) ReflectUtils.getInstance().invokeGet("getProductUuid");
                    String price = (String) ReflectUtils.getInstance().invokeGet("getUnityPrice");
                    String publicationType = (String) ReflectUtils.getInstance().invokeGet("getPublicationType");
                    // Maps the publication-type text (daily, weekly, monthly, quarterly,
                    // semi-monthly, bimonthly, semi-annual) to "0" through "6". Text matching none
                    // keeps "0", the same as daily; for example, "月刊" gives "2".
                    String publicationTypeNum = "0";
                    if (publicationType.equals("日刊")) {
                        publicationTypeNum = "0";
                    } else if (publicationType.equals("周刊")) {
                        publicationTypeNum = "1";
                    } else if (publicationType.equals("月刊")) {
                        publicationTypeNum = "2";
                    } else if (publicationType.equals("季刊")) {
                        publicationTypeNum = "3";
                    } else if (publicationType.equals("半月刊")) {
                        publicationTypeNum = "4";
                    } else if (publicationType.equals("双月刊")) {
                        publicationTypeNum = "5";
                    } else if (publicationType.equals("半年刊")) {
                        publicationTypeNum = "6";
                    }
                    JGServiceFactory.getInstance().getService(IBuyService.class).startOrderNewspaperActivity(
                            context, productUuid, publicationTypeNum);
                } else {
                    //电子版报纸订阅
                    ReflectUtils.getInstance().init(itemBean.getObject());
                    String productUuid = (String) ReflectUtils.getInstance().invokeGet("getProductUuid");
                    String issueNo = (String) ReflectUtils.getInstance().invokeGet("getIssueNo");
                    JGServiceFactory.getInstance().getService(IBuyService.class).startSubscriptionNewspaperActivity(context, detailType, productUuid, issueNo);
                }
                MethodInfo.onClickEventEnd();
            }
        });
        // Card click: types "9" and the default, "11" included, open product detail with the
        // product image and id; "10" opens the newspaper list for the item's issue number.
        dataBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, NewspaperViewHolder.class);
                if (detailType.equals("9")) {
                    ReflectUtils.getInstance().init(itemBean.getObject());
                    Method productImg = null;
                    Method productUuid = null;
                    try {
                        // Getters are looked up by name on the item's runtime class, so any bean
                        // with public getProductImg and getProductUuid works here.
                        productImg = itemBean.getObject().getClass().getMethod("getProductImg");
                        productUuid = itemBean.getObject().getClass().getMethod("getProductUuid");
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    }
                    try {
                        JGServiceFactory.getInstance().getService(IMainService.class)
                                .startProductDetailActivity(context, (String) productImg.invoke(itemBean.getObject()), (String) productUuid.invoke(itemBean.getObject()));
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                } else if (detailType.equals("10")) {
                    // Type "10" needs only the issue number, read through the helper and passed to
                    // HomeNewspaperListActivity.
                    ReflectUtils.getInstance().init(itemBean.getObject());
                    String issueNo = (String) ReflectUtils.getInstance().invokeGet("getIssueNo");
                    HomeNewspaperListActivity.statrNewspaperListActivity(context, issueNo);
                } else {
                    ReflectUtils.getInstance().init(itemBean.getObject());
                    Method productImg = null;
                    Method productUuid = null;
                    try {
                        productImg = itemBean.getObject().getClass().getMethod("getProductImg");
                        productUuid = itemBean.getObject().getClass().getMethod("getProductUuid");
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    }
                    try {
                        JGServiceFactory.getInstance().getService(IMainService.class)
                                .startProductDetailActivity(context, (String) productImg.invoke(itemBean.getObject()), (String) productUuid.invoke(itemBean.getObject()));
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                }
                MethodInfo.onClickEventEnd();
            }
        });

    }

}
