/*
 * Binds a list of CollectionProduct records into product rows showing image, name, description,
 * price labels and commission. A tap opens either a native product detail screen or an in-app web
 * store page. The caller supplies the list, a string resource id for the delete button label and
 * an optional Handler that is sent message 0 before each navigation. Because holders are recycled,
 * onBindViewHolder resets visibility and the unity price colour on every bind before applying each
 * product's states. Delete taps report the row position to the ItemDeleteListener.
 */
package com.netease.nim.yunduo.ui.mine.history.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.mine.collection.module.CollectionProduct;
import com.netease.nim.yunduo.ui.product.ProductDetailActivity;
import com.netease.nim.yunduo.utils.ImageUtils;
import com.netease.nim.yunduo.utils.html5.GoToH5PageUtils;

import java.util.List;

public class HistoryItemAdapter extends RecyclerView.Adapter<HistoryItemAdapter.HistoryItemViewHolder> {

    private final Context mContext;
    /**
     * The list passed in is kept as is, so changes the caller makes to it are seen by getItemCount
     * and by click handlers at tap time.
     */
    private List<CollectionProduct> collectionProductList;
    /**
     * A string resource id, resolved in each holder's constructor as the delete button text.
     */
    private int buttonTitle;
    private ItemDeleteListener mItemDeleteListener;
    private Handler handler = null;


    public HistoryItemAdapter(Context context, List<CollectionProduct> collectionProductList, int buttonTitle, Handler handler) {
        this.mContext = context;
        this.collectionProductList = collectionProductList;
        this.buttonTitle = buttonTitle;
        this.handler = handler;
    }

    /**
     * Only rows bound after this call get a delete click listener.
     */
    public void setOnItemDeleteListener(ItemDeleteListener deleteListener) {
        mItemDeleteListener = deleteListener;
    }

    @NonNull
    @Override
    public HistoryItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.history_collection_item, null);
        return new HistoryItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final HistoryItemViewHolder holder, final int position) {
        CollectionProduct product = collectionProductList.get(position);
        holder.productName.setText(product.getProductName());
        holder.description.setText(product.getDescription());
        // Visibility is set to VISIBLE when a value is present, otherwise back to GONE.
        if (product.getVoucherPrice() != null && !product.getVoucherPrice().isEmpty()) {
            // The mark and the value are joined directly, e.g. mark "X" and voucher "10" show
            // "X10".
            holder.specialPriceMark.setText(product.getSpecialPriceMark() + product.getVoucherPrice());
            holder.specialPriceMark.setVisibility(View.VISIBLE);
        } else {
            holder.specialPriceMark.setVisibility(View.GONE);
        }
        holder.memberPrice.setText(product.getMemberPriceMark() + product.getMemberPrice());
        if (product.getCommission() != null && !product.getCommission().isEmpty()) {
            holder.commission.setText(product.getCommissionMark() + product.getCommission());
            holder.commission.setVisibility(View.VISIBLE);
        } else {
            holder.commission.setVisibility(View.GONE);
        }
        if (product.getPriceType() != null) {
            // Price type "1" replaces the voucher text set above with the staff price and forces
            // the label visible, while "2" and any other value keep the voucher result.
            switch (product.getPriceType()) {
                case "1":
                    holder.specialPriceMark.setText(product.getSpecialPriceMark() + product.getStaffPrice());
                    holder.specialPriceMark.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    break;
            }
        }

        // These are restored here because a recycled holder may still carry the hidden member
        // price and red colour from a state "1" product.
        holder.memberPrice.setVisibility(View.VISIBLE);
        holder.unityPrice.setTextColor(holder.defaultUnityPriceColors);
        if (product.getUnityPriceState() != null) {
            switch (product.getUnityPriceState()) {
                case "0":
                    StrikethroughSpan span = new StrikethroughSpan();
                    SpannableString spannableString = new SpannableString(product.getUnityPriceMark() + product.getUnityPrice());
                    // The span starts after the mark, so only the amount is struck through: mark
                    // "Y" and price "25" give "Y25" with the span over indices 1 to 3.
                    spannableString.setSpan(span, product.getUnityPriceMark().length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    holder.unityPrice.setText(spannableString);
                    break;
                case "1":
                    // State "1" shows the unity price in red as the active price and hides the
                    // member price.
                    holder.memberPrice.setVisibility(View.GONE);
                    holder.unityPrice.setTextColor(mContext.getResources().getColor(R.color.red_5));
                    holder.unityPrice.setText(product.getUnityPriceMark() + product.getUnityPrice());
                    break;
            }
        }

        ImageUtils.setRoundCornerImage(mContext, product.getProductImg(), holder.productImage);

        holder.itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Message 0 is sent before any navigation, whatever the history type.
                if (handler != null) {
                    handler.sendEmptyMessage(0);
                }
                // The product is read again at tap time through the captured position. Type "0"
                // opens the native detail screen with the image and UUID, type "1" opens the store
                // product page as an H5 page, and other values do nothing beyond the handler
                // message.
                if (collectionProductList.get(position).getHistoryType() != null) {
                    switch (collectionProductList.get(position).getHistoryType()) {
                        case "0":
                            ProductDetailActivity.startProductDetailActivity(mContext, collectionProductList.get(position).getProductImg(), collectionProductList.get(position).getProductUuid());
                            break;
                        case "1":
                            String productUuid = collectionProductList.get(position).getProductUuid();
                            String organUuid = collectionProductList.get(position).getOrgUuid();
                            // The product UUID forms the last path segment and the organisation
                            // UUID goes in the orgUuid query parameter, with orgType fixed at 300.
                            String url = "https://app.example/prdapi/front/supplierStore/toStoreProduct/" + productUuid + "?orgType=300&orgUuid=" + organUuid;
                            GoToH5PageUtils.startWithReferer(mContext, url, "1");
                            break;
                    }
                }
            }
        });

        if (mItemDeleteListener != null) {
            holder.deleteBtn.setOnClickListener(view -> mItemDeleteListener.onItemDeleteClick(position));
        }
    }


    @Override
    public int getItemCount() {
        return collectionProductList.size();
    }

    class HistoryItemViewHolder extends RecyclerView.ViewHolder {
        ImageView productImage;
        TextView productName;
        TextView description;
        TextView commission;
        TextView unityPrice;
        TextView memberPrice;
        TextView specialPriceMark;
        TextView deleteBtn;
        LinearLayout itemContainer;
        ColorStateList defaultUnityPriceColors;

        public HistoryItemViewHolder(View view) {
            super(view);
            productImage = (ImageView) view.findViewById(R.id.product_image);
            productName = (TextView) view.findViewById(R.id.product_name);
            description = (TextView) view.findViewById(R.id.description);
            commission = (TextView) view.findViewById(R.id.commission);
            unityPrice = (TextView) view.findViewById(R.id.unity_price);
            // The colours are captured before any bind changes them, so onBindViewHolder can
            // restore the layout's original colours after a red state "1" row.
            defaultUnityPriceColors = unityPrice.getTextColors();
            memberPrice = (TextView) view.findViewById(R.id.member_price);
            specialPriceMark = (TextView) view.findViewById(R.id.special_price_mark);
            deleteBtn = (TextView) view.findViewById(R.id.tv_delete);
            deleteBtn.setText(mContext.getResources().getText(buttonTitle));
            itemContainer = (LinearLayout) view.findViewById(R.id.item_container);
        }
    }

    public interface ItemDeleteListener {
        void onItemDeleteClick(int position);
    }
}
