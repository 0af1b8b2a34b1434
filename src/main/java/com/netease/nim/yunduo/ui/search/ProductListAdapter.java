/*
 * Binds search-result products into rows that show a name, a description, a commission, and up to
 * three prices. layout ("column2" or anything else) sets the row orientation, and category picks
 * the row layout and a few size tweaks for the two-column case. Both are fixed at construction, so
 * every row takes the same layout branches. The price views follow the member price and priceType
 * fields: the unity price is struck through when a member price exists, and type "1" or "2" adds a
 * bold, enlarged special price. Tapping a row opens ProductDetailActivity for that product.
 */
package com.netease.nim.yunduo.ui.search;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.search.SearchProductBean;
import com.netease.nim.yunduo.ui.product.ProductDetailActivity;
import com.netease.nim.yunduo.utils.ImageUtils;
import com.netease.nim.yunduo.utils.SystemUtil;

import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ViewHolder> {

    /**
     * Only the exact value "column2" gives the vertical layout; any other value, including null,
     * gives the horizontal one.
     */
    private String layout;

    Context context;
    List<SearchProductBean> goodCategoryTitleBeans;
    private RequestManager requestManager;
    /**
     * 0 selects item_left_pic_right_text, and any other value selects the _category layout. Only 1
     * also triggers the smaller special-price text and the fixed 135dp image.
     */
    int category = 0;
    /**
     * These span objects are created once and attached to each row's new SpannableString.
     */
    StrikethroughSpan strikethroughSpan;
    StyleSpan styleSpanBold;
    RelativeSizeSpan relativeSizeSpan;

    public ProductListAdapter(Context context, List<SearchProductBean> goodCategoryTitleBeans, String layout) {
        this.context = context;
        this.goodCategoryTitleBeans = goodCategoryTitleBeans;
        requestManager = Glide.with(context);
        this.layout = layout;
        strikethroughSpan = new StrikethroughSpan();
        styleSpanBold = new StyleSpan(Typeface.BOLD);
        relativeSizeSpan = new RelativeSizeSpan(1.2f);
    }

    public ProductListAdapter(Context context, List<SearchProductBean> goodCategoryTitleBeans, String layout, int category) {
        this(context, goodCategoryTitleBeans, layout);
        this.category = category;
    }

    /**
     * Replaces the list reference and redraws all rows.
     */
    public void setData(List<SearchProductBean> goodCategoryTitleBeans) {
        this.goodCategoryTitleBeans = goodCategoryTitleBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(category == 0 ? R.layout.item_left_pic_right_text : R.layout.item_left_pic_right_text_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SearchProductBean data = goodCategoryTitleBeans.get(position);

        // Only the first promotion is shown. Its group title row is hidden when that title is
        // empty.
        if (null != data.promotions && data.promotions.size() > 0) {
            holder.promote_container.setVisibility(View.VISIBLE);
            holder.tv_promote_type.setText(data.promotions.get(0).typeName);
            if (!TextUtils.isEmpty(data.promotions.get(0).groupTitle)) {
                holder.tv_promote_title.setVisibility(View.VISIBLE);
                holder.tv_promote_title.setText(data.promotions.get(0).groupTitle);
            } else {
                holder.tv_promote_title.setVisibility(View.GONE);
            }
        } else {
            holder.promote_container.setVisibility(View.GONE);
        }
        // Orientation and text size are set on every bind because holders are recycled between
        // rows. setTextSize(float) takes scaled pixels, so 9f means 9sp.
        if (TextUtils.equals("column2", layout)) {
            holder.ll_ilprt_container.setOrientation(LinearLayout.VERTICAL);
            if (category == 1) {
                holder.tv_ilprt_text6.setTextSize(9f);
            }
        } else {
            holder.ll_ilprt_container.setOrientation(LinearLayout.HORIZONTAL);
        }
        // Empty fields are set to "" explicitly so that a recycled row does not keep the previous
        // product's text.
        if (!TextUtils.isEmpty(data.getProductName())) {
            holder.tv_ilprt_text1.setText(data.getProductName());
        } else {
            holder.tv_ilprt_text1.setText("");
        }

        if (!TextUtils.isEmpty(data.getDescription())) {
            holder.tv_ilprt_text2.setText(data.getDescription());
        } else {
            holder.tv_ilprt_text2.setText("");
        }

        // The mark is prefixed to the value; the view is hidden when there is no commission.
        if (!TextUtils.isEmpty(data.getCommission())) {
            holder.tv_ilprt_text3.setText(data.getCommissionMark() + data.getCommission());
            holder.tv_ilprt_text3.setVisibility(View.VISIBLE);
        } else {
            holder.tv_ilprt_text3.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.getUnityPrice())) {
            SpannableString spannableText = new SpannableString(data.getUnityPriceMark() + data.getUnityPrice());
            if (!TextUtils.isEmpty(data.getMemberPrice())) {
                // With category 0 the strike starts after the mark. Example: mark "¥" and price
                // "99" give "¥99", and the strike spans indices 1 to 3, so only "99" is crossed
                // out. With any other category the whole text, mark included, is struck.
                spannableText.setSpan(strikethroughSpan, category == 0 ? data.getUnityPriceMark().length() : 0,
                        spannableText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            holder.tv_ilprt_text4.setText(spannableText);
            holder.tv_ilprt_text4.setVisibility(View.VISIBLE);
            // Red is used only when there is no member price and the price is not type "1".
            // Otherwise the colours captured when the holder was built are restored, which clears
            // red left by an earlier row.
            if (TextUtils.isEmpty(data.getMemberPrice()) && !TextUtils.equals("1", data.getPriceType())) {
                holder.tv_ilprt_text4.setTextColor(context.getResources().getColor(R.color.red_4));
            } else {
                holder.tv_ilprt_text4.setTextColor(holder.defaultPriceColors);
            }
        } else {
            holder.tv_ilprt_text4.setVisibility(View.GONE);
        }

        // The member price is shown only when present; its presence is also what strikes through
        // the unity price above.
        if (!TextUtils.isEmpty(data.getMemberPrice())) {
            holder.tv_ilprt_text5.setText(data.getMemberPriceMark() + data.getMemberPrice());
            holder.tv_ilprt_text5.setVisibility(View.VISIBLE);
        } else {
            holder.tv_ilprt_text5.setVisibility(View.GONE);
        }
        // Type "1" shows the staff price and type "2" the voucher price. Both are made bold and
        // 1.2× larger from the end of the mark onward. Example: mark "¥" and price "59" style
        // indices 1 to 3. Any other type hides the view.
        if (TextUtils.equals("1", data.getPriceType())) {
            SpannableString spannableText = new SpannableString(data.getSpecialPriceMark() + data.getStaffPrice());
            spannableText.setSpan(styleSpanBold, data.getSpecialPriceMark().length(), spannableText.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            spannableText.setSpan(relativeSizeSpan, data.getSpecialPriceMark().length(), spannableText.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.tv_ilprt_text6.setText(spannableText);
            holder.tv_ilprt_text6.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("2", data.getPriceType())) {
            SpannableString spannableText = new SpannableString(data.getSpecialPriceMark() + data.getVoucherPrice());
            spannableText.setSpan(styleSpanBold, data.getSpecialPriceMark().length(), spannableText.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            spannableText.setSpan(relativeSizeSpan, data.getSpecialPriceMark().length(), spannableText.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.tv_ilprt_text6.setText(spannableText);
            holder.tv_ilprt_text6.setVisibility(View.VISIBLE);
        } else {

            holder.tv_ilprt_text6.setVisibility(View.GONE);
        }

        // The params object is changed in place, making the image a centred 135dp square, and a
        // different image loader is used. Because layout and category never change after
        // construction, every holder of this adapter takes the same branch.
        if (TextUtils.equals("column2", layout) && category == 1) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.imgv_ilprt_picture.getLayoutParams();
            params.height = SystemUtil.dp2px(context, 135);
            params.width = SystemUtil.dp2px(context, 135);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            ImageUtils.homeCategory5Image(context, data.getProductImg(), holder.imgv_ilprt_picture);
        } else {
            ImageUtils.homeCategoryImage(context, data.getProductImg(), holder.imgv_ilprt_picture);
        }

        holder.ll_ilprt_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, ProductListAdapter.class);
                // Opens the detail screen with the product image, UUID and detail type of the row
                // bound at this time.
                ProductDetailActivity.startProductDetailActivity(context, data.getProductImg(), data.getProductUuid(), data.getDetailType());
                MethodInfo.onClickEventEnd();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return goodCategoryTitleBeans == null ? 0 : goodCategoryTitleBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_ilprt_text1;
        TextView tv_ilprt_text2;
        TextView tv_ilprt_text3; // 分享赚
        TextView tv_ilprt_text4; // 价格
        TextView tv_ilprt_text5; //会员价格
        TextView tv_ilprt_text6; //特价
        TextView tv_ilprt_text7;
        TextView tv_ilprt_text8;
        ImageView imgv_ilprt_picture;
        View view_ilprt_bottom_line;
        LinearLayout ll_ilprt_container;
        LinearLayout promote_container;
        TextView tv_promote_type, tv_promote_title;
        /**
         * The price view's original colours are read straight after inflation, before any bind can
         * turn them red, so onBindViewHolder can restore them.
         */
        ColorStateList defaultPriceColors;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_ilprt_text1 = itemView.findViewById(R.id.tv_ilprt_text1);
            tv_ilprt_text2 = itemView.findViewById(R.id.tv_ilprt_text2);
            tv_ilprt_text3 = itemView.findViewById(R.id.tv_ilprt_text3);
            tv_ilprt_text4 = itemView.findViewById(R.id.tv_ilprt_text4);
            tv_ilprt_text5 = itemView.findViewById(R.id.tv_ilprt_text5);
            tv_ilprt_text6 = itemView.findViewById(R.id.tv_ilprt_text6);
            tv_ilprt_text7 = itemView.findViewById(R.id.tv_ilprt_text7);
            tv_ilprt_text8 = itemView.findViewById(R.id.tv_ilprt_text8);
            imgv_ilprt_picture = itemView.findViewById(R.id.imgv_ilprt_picture);
            view_ilprt_bottom_line = itemView.findViewById(R.id.view_ilprt_bottom_line);
            ll_ilprt_container = itemView.findViewById(R.id.ll_ilprt_container);
            promote_container = itemView.findViewById(R.id.promote_container);
            tv_promote_type = itemView.findViewById(R.id.tv_promote_type);
            tv_promote_title = itemView.findViewById(R.id.tv_promote_title);
            defaultPriceColors = tv_ilprt_text4.getTextColors();
        }
    }
}
