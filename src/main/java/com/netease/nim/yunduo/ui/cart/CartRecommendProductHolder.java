/*
 * Binds one recommended product (SearchProductBean) into a list card and opens its detail page on
 * tap. assignDatasAndEvents is the only entry point. It shows the first promotion and styles the
 * card by the holder's fixed ITEM_TYPE. It then builds the price rows, the live and video badges
 * and the click listener. The style branches all edit one shared RelativeLayout.LayoutParams and
 * the container padding, and that params object is applied only after every branch has run, so
 * later steps override earlier ones. Colors, spans and price labels are resolved once in the
 * constructor and reused on every bind.
 */
package com.netease.nim.yunduo.ui.cart;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.galsalor.lib_common.utils.ImageUtils;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.search.SearchProductBean;
import com.netease.nim.yunduo.ui.product.ProductDetailActivity;
import com.netease.nim.yunduo.utils.DensityUtil;
import com.netease.nim.yunduo.utils.view.superRv.SuperRcvAdapter;
import com.netease.nim.yunduo.utils.view.superRv.SuperRcvHolder;

import java.util.List;

/**
 * objective:购物车推荐商品
 */
public class CartRecommendProductHolder extends SuperRcvHolder<SearchProductBean> {
    /**
     * Card styles a holder can be built with. The bind compares ordinals, which matches comparing
     * the constants. HOT_SALES and WHITE each have their own branch, and the other four styles
     * share one branch.
     */
    public enum ITEM_TYPE {
        //白底圆角
        WHITE,

        HOT_SALES,

        //商品分类列表页面
        CATEGORY_CLASS,


        //新品发布
        NEW_GOOD_RECOMMEND,
        RELATE_PRODUCT,
        CLASS_SELECE

    }

    /**
     * LARGE_MARGIN goes to setMargins as raw pixels. LARGE_PADDING_BOTTOM goes through
     * DensityUtil.dip2px in the list-style branch, but setLargeMargin uses it directly as pixels.
     */
    private final int LARGE_MARGIN = 11;
    private final int NORMAL_MARGIN = 7;
    private final int LARGE_PADDING_BOTTOM = 10;
    private final int NORMAL_PADDING_BOTTOM = 60;

    /**
     * Sizes given to TextView.setTextSize are read as scaled pixels, so 12 means 12 sp.
     * COMMON_PADDING is converted with dip2px and used as the top padding of the special-price
     * row.
     */
    private int COMMON_TEXT_SIZE = 12;
    private int LARGE_TEXT_SIZE = 12;
    private int PRICE_TEXT_SIZE1 = 12;
    private int PRICE_TEXT_SIZE2 = 12;
    private int COMMON_PADDING = 2;

    @BindView(R.id.promote_container)
    LinearLayout promote_container;
    @BindView(R.id.tv_promote_type)
    TextView tv_promote_type;
    @BindView(R.id.tv_promote_title)
    TextView tv_promote_title;
    @BindView(R.id.rl_idt_container)
    RelativeLayout rl_idt_container;
    @BindView(R.id.ll_idt_text_container)
    LinearLayout ll_idt_text_container;
    @BindView(R.id.ll_idt_text3_container)
    LinearLayout ll_idt_text3_container;

    @BindView(R.id.tv_rank_top_left_pic)
    TextView tv_rank_top_left_pic;
    @BindView(R.id.rl_idt_pic)
    ImageView rl_idt_pic;
    @BindView(R.id.rl_idt_pic2)
    ImageView rl_idt_pic2;
    @BindView(R.id.imgv_idt_little_icon)
    ImageView imgv_idt_little_icon;
    @BindView(R.id.tv_idt_desc)
    TextView tv_idt_desc;
    @BindView(R.id.tv_idt_desc2)
    TextView tv_idt_desc2;
    @BindView(R.id.tv_idt_text1)
    TextView tv_idt_text1;
    @BindView(R.id.tv_idt_text2)
    TextView tv_idt_text2;

    @BindView(R.id.tv_idt_text3_1)
    TextView tv_idt_text3_1;
    @BindView(R.id.tv_idt_text3)
    TextView tv_idt_text3;
    @BindView(R.id.tv_idt_text4)
    TextView tv_idt_text4;

    /**
     * One params object per holder, reused on every bind. Every branch except HOT_SALES rewrites
     * its margins before it is applied to the container.
     */
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * Built once and reattached to each new SpannableString the bind creates.
     */
    private StrikethroughSpan strikethroughSpan;
    private StyleSpan styleSpanBold;

    /**
     * Labels are read from string resources in the constructor. SALES_PRIX is replaced by the
     * bean's mark on every bind, and COMMISSION_PRIX is replaced whenever the item has a
     * commission.
     */
    private String SALES_PRIX;
    private String MEMBER_PRIX;
    private String EMPLOYEE_PRIX;
    private String COUPE_PRIX;
    private String COMMISSION_PRIX;

    private int greyColor;
    private int red_color;
    private int blackColor;

    private ITEM_TYPE type;
    /**
     * A value of 3 shrinks the special-price texts at the end of the bind. The three-argument
     * constructor passes 2.
     */
    private int viewCount = 0;

    public CartRecommendProductHolder(Context context, ITEM_TYPE type, View itemView) {
        this(context, type, itemView, 2);
    }

    /**
     * Resolves colors, spans and labels from the context once, so each bind only reads fields. The
     * type stays fixed for the holder's lifetime and picks the styling branch.
     */
    public CartRecommendProductHolder(Context context, ITEM_TYPE type, View itemView, int viewCount) {
        super(itemView);
        this.viewCount = viewCount;
        this.type = type;
        greyColor = context.getResources().getColor(R.color.grey_8);
        blackColor = context.getResources().getColor(R.color.black_4);
        layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        strikethroughSpan = new StrikethroughSpan();
        styleSpanBold = new StyleSpan(Typeface.BOLD);
        SALES_PRIX = context.getResources().getString(R.string.unityPrice);
        MEMBER_PRIX = context.getResources().getString(R.string.memberPrice);
        EMPLOYEE_PRIX = context.getResources().getString(R.string.employeePrice);
        COUPE_PRIX = context.getResources().getString(R.string.useableCounpe);
        COMMISSION_PRIX = context.getResources().getString(R.string.commission);
        red_color = context.getResources().getColor(R.color.red_b);
    }


    @Override
    public void assignDatasAndEvents(final Activity context, final SearchProductBean data, int position, boolean isSelected, boolean isEditMode, List recordList, SuperRcvAdapter adapter) {
        // Lets SuperRcvHolder do its part first. The two resets that follow mean only HOT_SALES
        // shows the rank badge again, and only HOT_SALES and NEW_GOOD_RECOMMEND show the small
        // icon.
        super.assignDatasAndEvents(context, data, position, isSelected, isEditMode, recordList, adapter);
        tv_rank_top_left_pic.setVisibility(View.GONE);
        imgv_idt_little_icon.setVisibility(View.GONE);


        // Only the first promotion is shown. Its title view is hidden when the title is empty, and
        // a null or empty list hides the whole strip.
        if (data.promotions != null && data.promotions.size() > 0) {
            promote_container.setVisibility(View.VISIBLE);
            tv_promote_type.setText(data.promotions.get(0).typeName);
            if (!TextUtils.isEmpty(data.promotions.get(0).groupTitle)) {
                tv_promote_title.setVisibility(View.VISIBLE);
                tv_promote_title.setText(data.promotions.get(0).groupTitle);
            } else {
                tv_promote_title.setVisibility(View.GONE);
            }
        } else {
            promote_container.setVisibility(View.GONE);
        }


        if (ITEM_TYPE.HOT_SALES.ordinal() == type.ordinal()) {//热销
            // 大热
            rl_idt_container.setPadding(0, 0, 0, 60);
            rl_idt_container.setBackground(context.getResources().getDrawable(R.mipmap.bg_shadow_home_good));
            rl_idt_pic.setPadding(10, 0, 10, 0);
            rl_idt_pic2.setVisibility(View.GONE);
            rl_idt_pic.setVisibility(View.VISIBLE);
            // An empty URL skips the load, so the view keeps whatever image it already had.
            if (!TextUtils.isEmpty(data.getProductImg())) {
                ImageUtils.homeCategory5Image(context, data.getProductImg(), rl_idt_pic);
            }
            // The outer branch already matched HOT_SALES, so this block always runs. Its padding
            // call replaces the one above, using dp-based sides and top but keeping a raw 60-pixel
            // bottom.
            if (ITEM_TYPE.HOT_SALES.ordinal() == type.ordinal()) {
                tv_idt_desc.setLines(2);
                rl_idt_container.setBackground(context.getResources().getDrawable(R.mipmap.bg_shadow_home_good));
                rl_idt_container.setPadding(DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 6), DensityUtil.dip2px(context, 10), 60);
                //排行序号
                tv_rank_top_left_pic.setVisibility(View.VISIBLE);
                // The rank is one-based: position 0 shows "1" and position 4 shows "5".
                tv_rank_top_left_pic.setText(String.valueOf(position + 1));
                imgv_idt_little_icon.setVisibility(View.VISIBLE);
                imgv_idt_little_icon.setBackground(context.getResources().getDrawable(R.mipmap.icon_hot_red_bg));
                ll_idt_text_container.setOrientation(LinearLayout.VERTICAL);
                tv_idt_desc.setTextSize(LARGE_TEXT_SIZE);
                tv_idt_desc.setTextColor(context.getResources().getColor(R.color.black_11));
                tv_idt_desc2.setVisibility(View.VISIBLE);
                tv_idt_desc2.setTextColor(greyColor);
                tv_idt_desc2.setText(data.getDescription());
            }

        } else if (ITEM_TYPE.NEW_GOOD_RECOMMEND.ordinal() == type.ordinal() || ITEM_TYPE.CATEGORY_CLASS.ordinal() == type.ordinal()
                || ITEM_TYPE.RELATE_PRODUCT.ordinal() == type.ordinal() || ITEM_TYPE.CLASS_SELECE.ordinal() == type.ordinal()) {//新品发布 || 分类页 || 相关推荐 样式一致

            // Both calls go through setLargeMargin, which zeroes the margins and swaps the image
            // to rl_idt_pic2. Only the background differs, and the steps below override its
            // padding.
            if (ITEM_TYPE.RELATE_PRODUCT.ordinal() == type.ordinal()) {//相关推荐
                setLargeMargin(context, R.drawable.shape_white_white_small_corner, data.getProductImg());
            } else {
                setLargeMargin(context, R.mipmap.bg_shadow_home_good, data.getProductImg());
            }
            ll_idt_text_container.setOrientation(LinearLayout.VERTICAL);
            tv_idt_desc.setTextSize(14);
            tv_idt_desc.setTextColor(blackColor);
            tv_idt_desc2.setVisibility(View.VISIBLE);
            tv_idt_desc2.setTextSize(12);
            tv_idt_desc2.setText(data.getDescription());

            // RELATE_PRODUCT gets 11-pixel margins on every side, set after setLargeMargin has
            // zeroed them.
            if(ITEM_TYPE.RELATE_PRODUCT.ordinal() == type.ordinal()) {
                layoutParams.setMargins(11, 11, 11, 11);
            }

            // Every list style except CATEGORY_CLASS gets dp sides with a raw 60-pixel bottom.
            // NEW_GOOD_RECOMMEND then replaces that padding just below.
            if(ITEM_TYPE.CATEGORY_CLASS.ordinal() == type.ordinal()) {
                rl_idt_container.setPadding(DensityUtil.dip2px(context, 15), DensityUtil.dip2px(context, 5.5f), DensityUtil.dip2px(context, 15), DensityUtil.dip2px(context, LARGE_PADDING_BOTTOM));
            } else {
                rl_idt_container.setPadding(DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 4), DensityUtil.dip2px(context, 10), 60);
            }

            // Runs last in this branch, so its zero margins and padding win over the earlier
            // settings. It also shows the green badge in the small icon.
            if (ITEM_TYPE.NEW_GOOD_RECOMMEND.ordinal() == type.ordinal()) {//新品发布
                layoutParams.setMargins(0, 0, 0, 0);
                rl_idt_container.setPadding(DensityUtil.dip2px(context, 15), DensityUtil.dip2px(context, 5.5f), DensityUtil.dip2px(context, 15), DensityUtil.dip2px(context, LARGE_PADDING_BOTTOM));
                imgv_idt_little_icon.setVisibility(View.VISIBLE);
                imgv_idt_little_icon.setBackground(context.getResources().getDrawable(R.mipmap.icon_new_green_bg));
            }

        } else if (ITEM_TYPE.WHITE.ordinal() == type.ordinal()) {
            // The margins are set after setLargeMargin, so 11 pixels on each side replaces its
            // zeros.
            setLargeMargin(context, R.drawable.shape_white_white_small_corner, data.getProductImg());
            layoutParams.setMargins(LARGE_MARGIN, LARGE_MARGIN, LARGE_MARGIN, LARGE_MARGIN);

            tv_idt_desc2.setVisibility(View.VISIBLE);
            tv_idt_desc2.setTextSize(12);
            tv_idt_desc2.setTextColor(greyColor);
            tv_idt_desc2.setText(data.getDescription());
            rl_idt_container.setPadding(DensityUtil.dip2px(context, 6), 0, DensityUtil.dip2px(context, 6), 60);
        }

        // Applied only here, after every branch has edited the shared params. This is what makes
        // the margins written above take effect.
        rl_idt_container.setLayoutParams(layoutParams);


        // An empty name leaves the title text unchanged.
        if (!TextUtils.isEmpty(data.getProductName()))
            tv_idt_desc.setText(data.getProductName());

        //设置价格
        ll_idt_text3_container.setVisibility(View.GONE);
        // Both rows start hidden on each bind, so a reused card does not keep rows from an earlier
        // item. The branches below show them again as needed.
        tv_idt_text4.setVisibility(View.GONE);

        // Each flag is true only for a non-null, non-empty string.
        boolean hasCommissionPrix = TextUtils.isEmpty(data.getCommission()) ? false : true;

        boolean hasStaff = TextUtils.isEmpty(data.getStaffPrice()) ? false : true;

        boolean hasMemberPrix = TextUtils.isEmpty(data.getMemberPrice()) ? false : true;

        //售价
        SALES_PRIX = data.getUnityPriceMark();
        // The mark is prefixed to the price: mark "¥" and price "99" give "¥99". With state "0",
        // the strikethrough covers indices 1 to 3 and leaves the mark plain. SALES_PRIX must be
        // non-null here, because its length sets where the span starts.
        SpannableString sp = new SpannableString(SALES_PRIX + data.getUnityPrice());
        if (TextUtils.equals("0", data.getUnityPriceState())) {
            //展示删除线
            sp.setSpan(strikethroughSpan, SALES_PRIX.length(), sp.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        tv_idt_text1.setTextSize(COMMON_TEXT_SIZE);
        tv_idt_text1.setTextColor(blackColor);
        tv_idt_text1.setText(sp);
        // With a member price, the second line shows mark plus price in red. The special-price row
        // then depends on getPriceType.
        if (hasMemberPrix) {//会员价
            tv_idt_text2.setVisibility(View.VISIBLE);
            tv_idt_text2.setTextColor(red_color);
            tv_idt_text2.setTextSize(COMMON_TEXT_SIZE);
            String memberPriceMark = data.getMemberPriceMark();
            tv_idt_text2.setText(memberPriceMark + data.getMemberPrice());

            ll_idt_text3_container.setVisibility(View.VISIBLE);
            tv_idt_text3_1.setTextColor(red_color);
            tv_idt_text3_1.setTextSize(COMMON_TEXT_SIZE);


            // Price type "1" picks the staff price and "2" the voucher price. Any other value
            // leaves the title empty, which hides the whole row below.
            String priceMarkTitle = "";
            String priceMark = "";
            if (TextUtils.equals("1", data.getPriceType())) {//员工价
                // The staff-only branch further down uses the item's own mark, or the resource
                // string EMPLOYEE_PRIX when the item has none.
                priceMark = data.getSpecialPriceMark();
                priceMarkTitle = data.getStaffPrice();
                ll_idt_text3_container.setPadding(0, DensityUtil.dip2px(context, COMMON_PADDING), 0, 0);
            } else if (TextUtils.equals("2", data.getPriceType())) {//优惠卷
                priceMark = TextUtils.isEmpty(data.getSpecialPriceMark()) ? COUPE_PRIX : data.getSpecialPriceMark();
                priceMarkTitle = data.getVoucherPrice();
                ll_idt_text3_container.setPadding(0, DensityUtil.dip2px(context, COMMON_PADDING), 0, 0);
            }

            if (TextUtils.isEmpty(priceMarkTitle)) {
                tv_idt_text3_1.setVisibility(View.GONE);
                tv_idt_text3.setVisibility(View.GONE);
                ll_idt_text3_container.setVisibility(View.GONE);
            } else {
                ll_idt_text3_container.setVisibility(View.VISIBLE);
                tv_idt_text3_1.setVisibility(View.VISIBLE);
                tv_idt_text3.setVisibility(View.VISIBLE);

                tv_idt_text3_1.setText(priceMark);
                setCoupOrEmployeeText(tv_idt_text3, "", priceMarkTitle, red_color);

            }

            // When a commission is present, the fourth line shows it with the bean's own mark.
            // Otherwise that line stays hidden from the reset above.
            if (hasCommissionPrix) {
                String commissionPrix = data.getCommission();
                commissionPrix = TextUtils.isEmpty(commissionPrix) ? "" : commissionPrix;

                COMMISSION_PRIX = data.getCommissionMark();
                setManagerCommissionText(tv_idt_text4, COMMISSION_PRIX, commissionPrix, red_color);
            }
        } else {
            // Without a member price, the special row prefers the staff price, then the voucher
            // price. With neither, the sale price turns red instead of black.
            tv_idt_text2.setVisibility(View.GONE);
            if (hasStaff) {
                ll_idt_text3_container.setVisibility(View.VISIBLE);
                ll_idt_text3_container.setPadding(0, DensityUtil.dip2px(context, COMMON_PADDING), 0, 0);

                tv_idt_text3_1.setTextColor(red_color);
                tv_idt_text3_1.setTextSize(COMMON_TEXT_SIZE);
                // This text is the item's special price mark, or the resource string if it has none.
                tv_idt_text3_1.setText(TextUtils.isEmpty(data.getSpecialPriceMark()) ? EMPLOYEE_PRIX : data.getSpecialPriceMark());
                tv_idt_text3.setTextSize(LARGE_TEXT_SIZE);

                String staffPriceContent = data.getStaffPrice();
                staffPriceContent = TextUtils.isEmpty(staffPriceContent) ? "" : staffPriceContent;
                setCoupOrEmployeeText(tv_idt_text3, "", staffPriceContent, red_color);
            } else {
                boolean hasCounpes = TextUtils.isEmpty(data.getVoucherPrice()) ? false : true;
                if (hasCounpes) {
                    String titleMark = TextUtils.isEmpty(data.getSpecialPriceMark()) ? COUPE_PRIX : data.getSpecialPriceMark();
                    String vocherPrixContent = data.getVoucherPrice();

                    ll_idt_text3_container.setVisibility(View.VISIBLE);
                    ll_idt_text3_container.setPadding(0, DensityUtil.dip2px(context, COMMON_PADDING), 0, 0);

                    tv_idt_text3_1.setTextColor(red_color);
                    tv_idt_text3_1.setTextSize(COMMON_TEXT_SIZE);
                    tv_idt_text3_1.setText(titleMark);
                    tv_idt_text3.setTextSize(LARGE_TEXT_SIZE);

                    setCoupOrEmployeeText(tv_idt_text3, "", vocherPrixContent, red_color);
                } else {
                    tv_idt_text1.setTextColor(red_color);//显示正常也就是普通
                    ll_idt_text3_container.setVisibility(View.GONE);
                }

            }

            if (hasCommissionPrix) {
                String commissionPrix = data.getCommission();
                commissionPrix = TextUtils.isEmpty(commissionPrix) ? "" : commissionPrix;

                COMMISSION_PRIX = data.getCommissionMark();
                setManagerCommissionText(tv_idt_text4, COMMISSION_PRIX, commissionPrix, red_color);
            } else {
                tv_idt_text4.setVisibility(View.GONE);
            }
        }

        // A holder built with 3 shrinks the special-price mark and amount to 9 and 10 sp,
        // overriding the sizes set above.
        if (viewCount == 3) {
            tv_idt_text3_1.setTextSize(9);
            tv_idt_text3.setTextSize(10);
        }


        // These badge views are looked up on each bind rather than bound as fields.
        View rl_live = itemView.findViewById(R.id.ll_live);
        ImageView iv_live = (ImageView) itemView.findViewById(R.id.iv_live);
        TextView tv_live_status = (TextView) itemView.findViewById(R.id.tv_live_status);
        //直播状态 0无直播 7直播中 8直播回放
        String liveStatus = data.getLiveStatus();
        // Status "0" hides the badge. "7" shows the live icon and text, and "8" shows replay text
        // without the icon. The status must be non-null, since equals is called on it.
        if (!liveStatus.equals("0")) {
            if (liveStatus.equals("7")) {
                rl_live.setVisibility(View.VISIBLE);
                iv_live.setVisibility(View.VISIBLE);
                ImageUtils.setImage(context, R.mipmap.icon_liveing, iv_live);
                tv_live_status.setText("直播中");
                rl_live.setBackgroundResource(R.mipmap.icon_mall_live_bg);
            } else if (liveStatus.equals("8")) {
                rl_live.setVisibility(View.VISIBLE);
                iv_live.setVisibility(View.GONE);
                tv_live_status.setText("直播回放");
                rl_live.setBackgroundResource(R.drawable.bg_corners_7_solid_8044aba8);
            }
        } else {
            rl_live.setVisibility(View.GONE);
        }

        ImageView iv_player = (ImageView) itemView.findViewById(R.id.iv_player);
        //视频标识 0无视频
        String haveVideoFlag = data.getHaveVideoFlag();
        // Any flag other than "0" shows the play icon. The flag must be non-null for the same
        // reason.
        if (!haveVideoFlag.equals("0")) {
            iv_player.setVisibility(View.VISIBLE);
        } else {
            iv_player.setVisibility(View.GONE);
        }

        // Each bind sets a new listener over its own data, replacing the previous one, so a reused
        // card opens the product it currently shows.
        rl_idt_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail-page start sits between the MethodInfo enter and end calls, which
                // must stay paired.
                MethodInfo.onClickEventEnter(v, CartRecommendProductHolder.class);
                ProductDetailActivity.startProductDetailActivity(context, data.getProductImg(), data.getProductUuid(), data.getDetailType());
                MethodInfo.onClickEventEnd();
            }
        });
    }


    /**
     * Writes label plus amount as plain text at 8 sp in the given color. A null label would be
     * joined as the text "null".
     */
    private void setManagerCommissionText(TextView tv, String content, String content2, int color2) {
        tv.setVisibility(View.VISIBLE);
        tv.setTextSize(8);
        tv.setText(content + content2);
        tv.setTextColor(color2);
    }

    /**
     * Bolds from content.length() + 1 to the end. Every caller passes "" and a non-empty amount,
     * so the span starts at index 1 and stays in range. For example, "25.00" leaves "2" plain and
     * bolds "5.00". An empty amount would put the start past the end, and setSpan would throw.
     */
    private void setCoupOrEmployeeText(TextView tv, String content, String content2, int color2) {
        SpannableString sp2 = new SpannableString(content + content2);
        tv.setTextColor(color2);
        // 加粗显示
        sp2.setSpan(styleSpanBold, content.length() + 1, sp2.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv.setText(sp2);
        tv.setVisibility(View.VISIBLE);
    }

    /**
     * Shared setup for the large-image styles: padding with a raw 10-pixel bottom, zero margins
     * and the given background. The image loads into rl_idt_pic2 with no empty-URL check, and
     * rl_idt_pic turns INVISIBLE, so it still takes up its space. Callers overwrite padding or
     * margins afterwards where their style differs.
     */
    private void setLargeMargin(Context context, int resId, String picUrl) {
        rl_idt_container.setPadding(DensityUtil.dip2px(context, 8), DensityUtil.dip2px(context, 4), DensityUtil.dip2px(context, 8), LARGE_PADDING_BOTTOM);
        layoutParams.setMargins(0, 0, 0, 0);
        rl_idt_container.setBackground(context.getResources().getDrawable(resId));
        rl_idt_pic2.setPadding(0, 0, 0, 0);
        rl_idt_pic.setVisibility(View.INVISIBLE);
        rl_idt_pic2.setVisibility(View.VISIBLE);
        ImageUtils.homeCategory5Image(context, picUrl, rl_idt_pic2);
    }


}
