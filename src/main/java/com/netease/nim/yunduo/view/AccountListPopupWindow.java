/*
 * Shows a String array as a vertical, divided list inside a focusable popup that closes on an
 * outside touch. The popup is as wide as the screen less 100 dp and as tall as its content. The
 * constructor inflates the layout and builds the RecyclerView and its LoginAccountAdapter, so
 * setModels and setOnItemClickListener can be called any time after construction. dismiss runs the
 * popup's own close and then notifies the listener set here.
 */
package com.netease.nim.yunduo.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.adapter.LoginAccountAdapter;
import com.netease.nim.yunduo.utils.ScreenUtil;
import com.netease.nim.yunduo.utils.ScreenUtils;

public class AccountListPopupWindow extends PopupWindow {

    private LoginAccountAdapter adapter;

    public AccountListPopupWindow(Context context) {
        super(context);
        setOutsideTouchable(true);
        setFocusable(true);
        int screenWidth = ScreenUtils.screenWidthPx(context);
        ScreenUtil.init(context);
        // For example, on a 1080 px wide screen where dip2px(100) gives 300 px, the popup is 780
        // px wide.
        setWidth(screenWidth - ScreenUtil.dip2px(100));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Color 0 is fully transparent, so only the inflated layout's own background is drawn.
        setBackgroundDrawable(new ColorDrawable(0));
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_account, null, false);
        initView(view);
        setContentView(view);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (listener != null) {
            listener.dismiss();
        }
    }

    private AccountListPopupWindow.OnDismissListener listener;

    /**
     * This overload takes the class's own listener type, which is separate from PopupWindow's
     * listener; it is called after super.dismiss() finishes.
     */
    public void setOnDismissListener(AccountListPopupWindow.OnDismissListener listener) {
        this.listener = listener;
    }

    private void initView(@NonNull View view) {
        RecyclerView rv_account_list = view.findViewById(R.id.rv_account_list);
        rv_account_list.setLayoutManager(new LinearLayoutManager(Utils.getApp()));
        DividerItemDecoration divider = new DividerItemDecoration(Utils.getApp(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(Utils.getApp().getDrawable(R.drawable.divider_vertical_1dp));
        rv_account_list.addItemDecoration(divider);
        adapter = new LoginAccountAdapter();
        rv_account_list.setAdapter(adapter);
    }

    public void setOnItemClickListener(LoginAccountAdapter.OnItemClickListener listener) {
        if (adapter != null) {
            adapter.setOnItemClickListener(listener);
        }
    }

    public void setModels(String[] models) {
        adapter.setModels(models);
    }

    public interface OnDismissListener {
        void dismiss();
    }
}
