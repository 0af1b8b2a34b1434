/*
 * Shows a 120dp-wide popup menu with two options tied to one ReportOtherModel.ProductModel. The
 * constructor configures the window and inflates layout_scrap. initView wires both option views to
 * this class's onClick, which forwards the product stored by setOnItemClickListener to the
 * matching callback. setBackgroundDirection swaps the background of view_back between two outline
 * drawables, and MethodInfo calls bracket each click.
 */
package com.netease.nim.yunduo.ui.report_new.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.ConvertUtils;
import com.welvilio.agent.android.engine.external.Instrumented;
import com.welvilio.agent.android.engine.external.MethodInfo;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.ReportOtherModel;

/*
 *
 * 带两个选项的弹出菜单
 */
@Instrumented
public class ScrapWindow extends PopupWindow implements View.OnClickListener {
    private OnItemClickListener listener;
    private View backView;
    private ReportOtherModel.ProductModel  product;
    public ScrapWindow(Context context) {
        super(context);
        // Outside-touchable together with a non-null background drawable lets a tap outside the
        // popup dismiss it. Focusable lets the window take key input such as Back.
        setOutsideTouchable(true);
        setFocusable(true);
        // The width is converted from dp to pixels, so the menu has the same physical size on
        // every screen density. The height follows the content.
        setWidth(ConvertUtils.dp2px(120));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View moreView = LayoutInflater.from(context).inflate(R.layout.layout_scrap, null, false);
        initView(moreView);
        setContentView(moreView);

    }

    private void initView(View inflate) {
        backView = inflate.findViewById(R.id.view_back);
        inflate.findViewById(R.id.tv_scrap_first).setOnClickListener(this);
        inflate.findViewById(R.id.tv_scrap_second).setOnClickListener(this);
    }


    /**
     * true selects the outline drawable and false selects outline_top.
     */
    public void setBackgroundDirection(boolean isDown) {
        if (isDown) {
            backView.setBackgroundResource(R.drawable.outline);
        } else {
            backView.setBackgroundResource(R.drawable.outline_top);
        }

    }
    @Override
    public void onClick(View v) {
        // onClickEventEnd runs after the switch whichever branch is taken, so the enter and end
        // calls always come in pairs.
        MethodInfo.onClickEventEnter(v,ScrapWindow.class);
        switch (v.getId()) {
            case R.id.tv_scrap_first:
                // Clicks are ignored until a listener is set; the product handed over is whatever
                // was last stored, and is null if never set.
                if (listener != null) {
                    listener.itemScrapFirst(this.product);
                }
                break;
            case R.id.tv_scrap_second:
                if (listener != null) {
                    listener.itemScrapSecond(this.product);
                }
                break;
        }
        MethodInfo.onClickEventEnd();
    }
    /**
     * The product and listener are stored together, so a later call replaces both for the next
     * click.
     */
    public void setOnItemClickListener(OnItemClickListener listener, ReportOtherModel.ProductModel product) {
        this.product = product;
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void itemScrapFirst(ReportOtherModel.ProductModel product);
        void itemScrapSecond(ReportOtherModel.ProductModel product);
    }

}
