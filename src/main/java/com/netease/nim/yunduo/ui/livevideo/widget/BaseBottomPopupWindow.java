/*
 * A full-width popup that inflates a given layout, finds its popup_layout container and closes
 * when a touch is released above that container. Subclasses get the inflated view, the context and
 * the container through protected fields. setShowHeight changes the container's height. The Go
 * methods start an activity from the popup's context, which must be an Activity.
 */
package com.netease.nim.yunduo.ui.livevideo.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.netease.nim.yunduo.R;

public class BaseBottomPopupWindow extends PopupWindow {
    protected View mMenuView;
    protected Context mContext;
    protected LinearLayout popupLayout;
    /**
     * When false, a tap above the content no longer closes the popup.
     */
    protected boolean otherDismiss = true;

    BaseBottomPopupWindow(Context context, int layId){
        this(context,layId,false);
    }

    BaseBottomPopupWindow(Context context, int layId, boolean isShowShade) {
        super(context);
        mContext = context;
        // The layout is inflated with no parent, so its root layout parameters are not applied;
        // the popup's size comes from setWidth and setHeight below.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(layId, null);
        // Every layout passed in must contain popup_layout, because setShowHeight, initView and
        // the touch handler all use it.
        popupLayout = mMenuView.findViewById(R.id.popup_layout);

        this.setContentView(mMenuView);

        this.setClippingEnabled(false);
        this.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
        this.setClippingEnabled(false);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.PopupAnimation);
        // With isShowShade the background is a half-transparent black shade; otherwise it is fully
        // transparent.
        ColorDrawable dw = new ColorDrawable(isShowShade ? 0x80000000 : 0x00000000);
        this.setBackgroundDrawable(dw);
        // 点击弹窗内容区域上方时关闭弹窗
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The container's top edge, in the content view's coordinates, is the dismiss
                // boundary. With the container at top 300, releasing at y 120 closes the popup,
                // but releasing at y 450 does not.
                int height = mMenuView
                        .findViewById(R.id.popup_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height && otherDismiss) dismiss();
                }
                // Every touch that reaches the content view itself is consumed, not only the one
                // that dismisses.
                return true;
            }
        });
        initView();
    }

    public void setShowHeight(int highDP){
        // The container's parent must be a RelativeLayout, or this cast fails. The value is
        // applied as a height in pixels.
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) popupLayout.getLayoutParams(); // 取控件当前的布局参数
        linearParams.height = highDP;
        popupLayout.setLayoutParams(linearParams);
    }

    private void initView(){
        // Measures the container with no size limits so that its natural size is known before the
        // popup is shown.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        popupLayout.measure(w, h);
    }



    /**
     * mContext is cast to Activity. finish, when asked for, runs before the fade transition is
     * set.
     */
    public void Go(Class<?> cls, Boolean isFinish) {
        Intent intent = new Intent();
        intent.setClass((Activity) mContext, cls);
        ((Activity) mContext).startActivity(intent);
        if (isFinish)
            ((Activity) mContext).finish();
        ((Activity) mContext).overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
    }

    public void Go(Class<?> cls,Bundle bundle, Boolean isFinish) {
        Intent intent = new Intent();
        // A null bundle starts the activity with no extras.
        if(bundle != null)
            intent.putExtras(bundle);
        intent.setClass(mContext, cls);
        ((Activity) mContext).startActivity(intent);
        if (isFinish)
            ((Activity) mContext).finish();
        ((Activity) mContext).overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
    }

}
