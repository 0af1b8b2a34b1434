/*
 * Shows the list it was given, highlighting beans whose isSelect is set. A tap clears every flag
 * and sets the tapped one, and ensure reports the first flagged bean. The adapter works on the
 * list held when the view is created, so the list must be set before showing. The flags are set on
 * the caller's own beans, so a tap stays in the list even if the sheet is closed without ensure.
 */
package com.netease.nim.yunduo.ui.order.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.order.bean.PayModeBean;
import com.netease.nim.yunduo.view.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet that lists the payment ways. Call setPayModeBeanList before it is shown; tapping a
 * way makes it the only chosen one, and the ensure button reports the chosen way and closes.
 */
public class PayWayDialog extends DialogFragment {

    public interface PayModeSelectListener {
        void select(PayModeBean payModeBean);
    }

    /**
     * Starts empty, so the sheet shows no rows rather than failing when no list was set.
     */
    private List<PayModeBean> payModeBeanList = new ArrayList<>();
    private PayModeSelectListener payModeSelectListener;

    public void setPayModeBeanList(List<PayModeBean> payModeBeanList) {
        // Null becomes an empty list.
        this.payModeBeanList = payModeBeanList == null ? new ArrayList<>() : payModeBeanList;
    }

    public void setPayModeSelectListener(PayModeSelectListener listener) {
        this.payModeSelectListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.MyDialogStyleBottom2);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Pins the window to the bottom at full width with the content's own height, and removes
        // the decor padding.
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_pay_way, null);
        view.findViewById(R.id.btn_close).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.ensure_way).setOnClickListener(v -> {
            if (payModeSelectListener != null) {
                // Reports the first flagged bean only. With none flagged nothing is reported, and
                // the sheet closes either way.
                for (PayModeBean bean : payModeBeanList) {
                    if (bean.isSelect) {
                        payModeSelectListener.select(bean);
                        break;
                    }
                }
            }
            dismiss();
        });
        RecyclerView list = view.findViewById(R.id.pay_mode_list);
        list.setLayoutManager(new MyLinearLayoutManager(getActivity()));
        BaseQuickAdapter<PayModeBean, BaseViewHolder> adapter = new BaseQuickAdapter<PayModeBean, BaseViewHolder>(R.layout.item_pay_mode, payModeBeanList) {
            @Override
            protected void convert(BaseViewHolder helper, PayModeBean item) {
                TextView name = helper.getView(R.id.pay_mode_name);
                name.setText(item.label);
                // The chosen way gets the tag background with white text, and every other way gets
                // the grey bordered look.
                if (item.isSelect) {
                    name.setBackgroundResource(R.drawable.bg_address_tag);
                    name.setTextColor(Color.WHITE);
                } else {
                    name.setBackgroundResource(R.drawable.shape_gray_bg_gray_border_big_corner);
                    name.setTextColor(Color.parseColor("#1E1C27"));
                }
            }
        };
        adapter.setOnItemClickListener((a, v, position) -> {
            // Clearing all flags before setting the tapped one keeps at most one chosen; if
            // several beans came flagged, the first tap fixes that.
            for (PayModeBean bean : payModeBeanList) {
                bean.isSelect = false;
            }
            payModeBeanList.get(position).isSelect = true;
            // A full refresh is needed because the row that lost its flag must be redrawn too.
            a.notifyDataSetChanged();
        });
        list.setAdapter(adapter);
        return view;
    }
}
