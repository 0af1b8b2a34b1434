/*
 * Shows a live room's coupons in a bottom popup list, with an empty-state message when there are
 * none. setAdapterData replaces the adapter's list and switches between the list and the message.
 * A tap on a row's collect button passes that coupon's number to the registered listener, and a
 * later setNotifyData flips matching coupons to collected and redraws only those rows. A tap does
 * not change a coupon's state by itself, so the row stays collectable until setNotifyData is
 * called.
 */
package com.netease.nim.yunduo.ui.livevideo.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveCouponBean;
import com.netease.nim.yunduo.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom popup with a live room's cash coupons. "领取" on a coupon not yet collected hands its
 * number to the listener; setNotifyData marks a coupon as collected once the server agreed.
 */
public class CouponListPopupWindow extends BaseBottomPopupWindow {

    @BindView(R.id.live_coupon_close_img)
    ImageView liveCouponCloseImg;
    @BindView(R.id.live_coupon_rv)
    RecyclerView liveCouponRv;
    @BindView(R.id.live_no_coupon_text)
    TextView liveNoCouponText;

    /**
     * setAdapterData assigns the caller's list to this adapter without copying it, so the popup
     * and the caller share one list.
     */
    private final CouponAdapter adapter = new CouponAdapter();
    /**
     * Null until setViewOnChangeListener is called; until then, collect taps do nothing.
     */
    private OnViewChangeListener mOnViewChangeListener;

    public CouponListPopupWindow(Context context) {
        super(context, R.layout.popup_coupon_list, true);
        // ButterKnife fills the three @BindView fields from the inflated popup view; the lines
        // below use those fields, so this call must run first.
        ButterKnife.bind(this, mMenuView);
        Drawable up = mContext.getResources().getDrawable(R.mipmap.live_icon_product_empty);
        // setCompoundDrawables draws nothing unless bounds are set, so the icon is given its
        // minimum size and then placed above the text.
        up.setBounds(0, 0, up.getMinimumWidth(), up.getMinimumHeight());
        liveNoCouponText.setCompoundDrawables(null, up, null, null);
        liveNoCouponText.setText("暂时还没有优惠券哦");
        liveCouponRv.setLayoutManager(new LinearLayoutManager(mContext));
        liveCouponRv.setAdapter(adapter);
    }

    @OnClick({R.id.live_coupon_close_img})
    public void OnViewClick(View view) {
        if (view.getId() == R.id.live_coupon_close_img) {
            LogUtil.d("live_coupon_close_img");
            dismiss();
        }
    }

    public void setAdapterData(List<LiveCouponBean> dataList) {
        // Null input becomes a new empty list, so the emptiness check below and later
        // setNotifyData calls never meet null.
        adapter.list = dataList == null ? new ArrayList<LiveCouponBean>() : dataList;
        adapter.notifyDataSetChanged();
        // Example: a null or empty list hides the RecyclerView and shows the message with its
        // icon, while one or more coupons show the list and hide the message.
        boolean empty = adapter.list.isEmpty();
        liveCouponRv.setVisibility(empty ? View.GONE : View.VISIBLE);
        liveNoCouponText.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /**
     * Marks the coupon with this number as collected.
     */
    public void setNotifyData(String cashCouponNo) {
        // Every coupon with an equal number is marked, not only the first, and only the changed
        // rows are redrawn. A null cashCouponNo matches nothing, because equals(null) is false.
        for (int i = 0; i < adapter.list.size(); i++) {
            LiveCouponBean bean = adapter.list.get(i);
            if (bean.getCashCouponNo() != null && bean.getCashCouponNo().equals(cashCouponNo)) {
                bean.setReceiveState(1);
                adapter.notifyItemChanged(i);
            }
        }
    }

    public interface OnViewChangeListener {
        void OnClick(String cashCouponNo);
    }

    public void setViewOnChangeListener(OnViewChangeListener listener) {
        this.mOnViewChangeListener = listener;
    }

    /**
     * A non-static inner class, so it can use the popup's mContext and listener directly.
     */
    private class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.Holder> {
        List<LiveCouponBean> list = new ArrayList<>();

        class Holder extends RecyclerView.ViewHolder {
            final TextView money;
            final TextView name;
            final TextView condition;
            final TextView collect;

            Holder(View itemView) {
                super(itemView);
                money = itemView.findViewById(R.id.live_coupon_item_money);
                name = itemView.findViewById(R.id.live_coupon_item_name);
                condition = itemView.findViewById(R.id.live_coupon_item_condition);
                collect = itemView.findViewById(R.id.live_coupon_item_collect);
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_live_coupon, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // bean is final so the click listener captures this row's coupon; each bind installs a
            // new listener, so a recycled holder never acts for its previous coupon.
            final LiveCouponBean bean = list.get(position);
            // A missing or empty amount shows as "0".
            holder.money.setText(TextUtils.isEmpty(bean.getMoney()) ? "0" : bean.getMoney());
            holder.name.setText(TextUtils.isEmpty(bean.getCouponName()) ? "" : bean.getCouponName());
            holder.condition.setText(TextUtils.isEmpty(bean.getUseCondition()) ? "" : bean.getUseCondition());
            boolean collected = bean.getReceiveState() == 1;
            holder.collect.setText(collected ? "已领取" : "领取");
            // A collected coupon's button is relabelled and disabled, and the click handler also
            // checks receiveState again at tap time before calling the listener.
            holder.collect.setEnabled(!collected);
            holder.collect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnViewChangeListener != null && bean.getReceiveState() != 1) {
                        mOnViewChangeListener.OnClick(bean.getCashCouponNo());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
}
