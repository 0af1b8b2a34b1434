/*
 * Bottom-sheet dialog that lists delivery options and reports the one the user confirms. The
 * caller must call setPayModeBeanList before the view is built, because onCreateView hands those
 * fields to DeliverWayAdapter once; later calls do not reach the adapter. Tapping a row clears
 * every isSelect flag and sets the tapped one, writing straight into the caller's list, and the
 * confirm button passes the first selected bean to the listener before dismissing.
 */
package com.netease.nim.yunduo.ui.order.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.order.adapter.DeliverWayAdapter;
import com.netease.nim.yunduo.ui.order.bean.OrderConfirmData;
import com.netease.nim.yunduo.ui.order.bean.PayModeBean;
import com.netease.nim.yunduo.view.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class DeliverWayDialog extends DialogFragment {

    private RecyclerView pay_mode_list;

    private List<PayModeBean> payModeBeanList = new ArrayList<>();

    private DeliverWayAdapter adapter;


    private String freight;
    private List<OrderConfirmData.Store.ProductInfo.Self> selfList;

    /**
     * Keeps the given references as they are, so selection flags set later are visible in the
     * caller's list; freight and selfList are used only to build the adapter.
     */
    public void setPayModeBeanList(List<PayModeBean> payModeBeanList,String freight, List<OrderConfirmData.Store.ProductInfo.Self> selfList) {
        this.payModeBeanList = payModeBeanList;
        this.freight = freight;
        this.selfList = selfList;
    }

    private PayModeSelectListener payModeSelectListener;

    public void setPayModeSelectListener(PayModeSelectListener payModeSelectListener) {
        this.payModeSelectListener = payModeSelectListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyDialogStyleBottom2);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Anchors the window to the bottom edge at full width and wrapped height, with zero decor
        // padding so the sheet spans the screen.
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_deliver_way, null);
        view.findViewById(R.id.btn_close).setOnClickListener(v -> {
            dismiss();
        });
        // With no listener, a null or empty list, or nothing flagged, the dialog still closes and
        // reports nothing; if several beans are flagged, only the first in list order is sent.
        view.findViewById(R.id.ensure_way).setOnClickListener(v -> {
            if (payModeSelectListener != null) {
                if (null != payModeBeanList && payModeBeanList.size() > 0) {
                    for (PayModeBean payModeBean : payModeBeanList) {
                        if (payModeBean.isSelect) {
                            payModeSelectListener.select(payModeBean);
                            break;
                        }
                    }
                }
            }
            dismiss();
        });

        pay_mode_list = view.findViewById(R.id.pay_mode_list);

        adapter = new DeliverWayAdapter(payModeBeanList,freight, selfList);

        pay_mode_list.setLayoutManager(new MyLinearLayoutManager(getActivity()));
        pay_mode_list.setAdapter(adapter);

        // The position indexes payModeBeanList directly, which lines up because the adapter was
        // built on the same list; for example, tapping row 2 of three leaves the flags false,
        // false, true.
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            for (PayModeBean payModeBean : payModeBeanList)
                payModeBean.isSelect = false;
            payModeBeanList.get(position).isSelect = true;
            adapter.notifyDataSetChanged();
        });

        return view;
    }

    public interface PayModeSelectListener {
        void select(PayModeBean payModeBean);
    }

}
