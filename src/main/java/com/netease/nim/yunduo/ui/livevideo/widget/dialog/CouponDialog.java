package com.netease.nim.yunduo.ui.livevideo.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.livevideo.mvp.audience.LiveAudiencePresenter;

/**
 * The cash coupon an anchor hands out in the room (custom message 7): its amount, "领取" to
 * collect it through the presenter, and a close button. One instance serves until it is destroyed; every
 * newInstance call points it at the caller's presenter.
 */
public class CouponDialog extends BaseDialog {

    private static CouponDialog dialog;

    @BindView(R.id.live_coupon_money_text)
    TextView liveCouponMoneyText;
    @BindView(R.id.live_coupon_collect_text)
    TextView liveCouponCollectText;
    @BindView(R.id.live_coupon_close_img)
    ImageView liveCouponCloseImg;

    private LiveAudiencePresenter presenter;
    private String money = "";

    public static CouponDialog newInstance(LiveAudiencePresenter presenter) {
        if (dialog == null) {
            dialog = new CouponDialog();
        }
        dialog.presenter = presenter;
        return dialog;
    }

    public CouponDialog setMoney(String money) {
        this.money = TextUtils.isEmpty(money) ? "0" : money;
        if (liveCouponMoneyText != null) {
            liveCouponMoneyText.setText(this.money);
        }
        return this;
    }

    @Override
    public int setUpLayoutId() {
        return R.layout.dialog_live_coupon;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, mMenuView);
        initView();
        return mMenuView;
    }

    @Override
    public void initView() {
        liveCouponMoneyText.setText(money);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog == this) {
            dialog = null;
        }
    }

    @OnClick({R.id.live_coupon_collect_text, R.id.live_coupon_close_img})
    public void OnViewClick(View v) {
        if (v.getId() == R.id.live_coupon_collect_text) {
            // The presenter dismisses the dialog once the coupon is collected.
            if (presenter != null) {
                presenter.collectCoupon();
            }
        } else if (v.getId() == R.id.live_coupon_close_img) {
            dismiss();
        }
    }
}
