/*
 * Binds one recommended product into a recycled row: cover image, title, a description line, an
 * author and date line, the press, the commission, the original price and the member price. Each
 * field sets both its text and its visibility on every bind, so a recycled row never keeps a
 * previous product's state. The two span objects and the original text colours of the
 * original-price view are created once in the constructor and reused by every init call. The price
 * fields depend on each other: a member price strikes through the original price and decides its
 * colour.
 */
package com.galsalor.lib_details.adapter.view_holder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.BaseViewHolder;
import com.galsalor.lib_common.utils.DateFormatUtils;
import com.galsalor.lib_common.utils.DensityUtil;
import com.galsalor.lib_common.utils.ImageUtils;
import com.galsalor.lib_details.R;
import com.galsalor.lib_details.bean.DetailsGoodRecommendedBean;
import com.galsalor.res_details.databinding.ItemDetailsGoodRecommendedBinding;

public class DatailsRecommendedViewHolder extends BaseViewHolder <ItemDetailsGoodRecommendedBinding>{

    /**
     * Span instances shared across binds; each bind attaches them to a freshly built
     * SpannableString.
     */
    StyleSpan styleSpanBold ;
    StrikethroughSpan strikethroughSpan  ;
    /**
     * Colour list the original-price view had in the layout, used to undo the red colour applied
     * in init.
     */
    private ColorStateList defaultPriceColors;

    public DatailsRecommendedViewHolder(@androidx.annotation.NonNull ItemDetailsGoodRecommendedBinding dataBinding) {
        super(dataBinding);

        strikethroughSpan = new StrikethroughSpan();//中间线
        styleSpanBold = new StyleSpan(android.graphics.Typeface.BOLD);
        // Read here, before any init call can recolour the view, so it holds the layout's colours.
        defaultPriceColors = dataBinding.tvIlprtText6.getTextColors();

    }

    @Override
    public void init(Context context,ItemBean item , int position) {

        // The cast requires the item's object to be a DetailsGoodRecommendedBean. A null object
        // returns before any view is updated.
        DetailsGoodRecommendedBean data = (DetailsGoodRecommendedBean)item.getObject();


        if (data==null) {
            return;
        }

        //加载商品图片
        ImageUtils.setRoundCornerImage(context,data.getProductImg(),dataBinding.imgvIlprtPicture);


        //加载标题
        if (!TextUtils.isEmpty(data.getProductName())) {
            dataBinding.tvIlprtText1.setText(data.getProductName());
        } else {
            dataBinding.tvIlprtText1.setText("");
        }

        // The description is preferred and the book introduction is the fallback. INVISIBLE keeps
        // the line's space, so the rows below do not shift.
        if (!TextUtils.isEmpty(data.getDescription()) ) {
            dataBinding.tvIlprtText2.setText(data.getDescription());
            dataBinding.tvIlprtText2.setVisibility(View.VISIBLE);
        }else if (!TextUtils.isEmpty(data.getBookIntroduction())){

            dataBinding.tvIlprtText2.setVisibility(View.VISIBLE);
            dataBinding.tvIlprtText2.setText(data.getBookIntroduction());
        } else {
            dataBinding.tvIlprtText2.setVisibility(View.INVISIBLE);
        }


    //作者时间
        StringBuffer authDate = new StringBuffer();

        // The separator is appended only together with an author. An author with no date gives a
        // line ending in " , ".
        if (!TextUtils.isEmpty(data.getAuthor())){
            authDate.append(data.getAuthor());
            authDate.append(" , ");
        }

        if (!TextUtils.isEmpty(data.getPublishedDate())) {
            authDate.append(DateFormatUtils.toDate2(data.getPublishedDate()));
        }

        // Empty only when neither the author nor the date added text.
        if (!TextUtils.isEmpty(authDate.toString())) {
            dataBinding.tvIlprtText3.setText(authDate.toString());

            dataBinding.tvIlprtText3.setVisibility(View.VISIBLE);
        }else {
            dataBinding.tvIlprtText3.setVisibility(View.INVISIBLE);
        }


        // 加载出版社
        if (!TextUtils.isEmpty(data.getPress())) {
            dataBinding.tvIlprtText4.setVisibility(View.VISIBLE);
            dataBinding.tvIlprtText4.setText(data.getPress());
        }else {
            dataBinding.tvIlprtText4.setVisibility(View.INVISIBLE);
        }


        //加载佣金
        dataBinding.tvIlprtText5.setBackgroundResource(R.drawable.bg_stroke_red_corners_2);
        // The commission shows as its mark followed by the amount. GONE collapses its space,
        // unlike the INVISIBLE used for the other fields.
        if (!TextUtils.isEmpty(data.getCommission())) {

            dataBinding.tvIlprtText5.setText(data.getCommissionMark()+data.getCommission());
            dataBinding.tvIlprtText5.setVisibility(View.VISIBLE);


        }  else {
            dataBinding.tvIlprtText5.setVisibility(View.GONE);
        }



        //加载原价
        if (!TextUtils.isEmpty(data.getUnityPrice())) {

            // The original price is struck through only when a member price also exists.
            SpannableString spanString = new SpannableString(data.getUnityPriceMark() + data.getUnityPrice());
            if (!TextUtils.isEmpty(data.getMemberPrice())){
                spanString.setSpan(strikethroughSpan, 0,spanString.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            dataBinding.tvIlprtText6.setText(spanString);
            dataBinding.tvIlprtText6.setVisibility(View.VISIBLE);
            // Red is used only when there is no member price and the price type is not "1". Every
            // other case restores the saved colours, because a recycled row may still be red.
            if (TextUtils.isEmpty(data.getMemberPrice()) && !TextUtils.equals("1",data.getPriceType())){
                dataBinding.tvIlprtText6.setTextColor(context.getResources().getColor(R.color.red_4));
            } else {
                dataBinding.tvIlprtText6.setTextColor(defaultPriceColors);
            }

        } else {
            dataBinding.tvIlprtText6.setVisibility(View.INVISIBLE);
        }



        //会员价格
        if (!TextUtils.isEmpty(data.getMemberPrice())) {

            // This plain text is replaced below by the spanned version of the same string.
            dataBinding.tvIlprtText7.setText(data.getMemberPriceMark()+data.getMemberPrice());
            dataBinding.tvIlprtText7.setVisibility(View.VISIBLE);

            SpannableString spanString = new SpannableString(data.getMemberPriceMark() + data.getMemberPrice());
            // Both spans start one character after the mark. With a one-character mark and price
            // "12.50", the string "$12.50" spans from index 2, so only "2.50" is 14dp and bold.
            spanString.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(context, 14)), data.getMemberPriceMark().length() + 1, spanString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spanString.setSpan(styleSpanBold, data.getMemberPriceMark().length() + 1 , spanString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            dataBinding.tvIlprtText7.setText(spanString);

        }else {
            dataBinding.tvIlprtText7.setVisibility(View.INVISIBLE);

        }

    }
}
