/*
 * A LinearLayout that the user can drag around its parent. Each move shifts the view's frame by
 * how far the finger has moved on screen since the last event. On release, the new position is
 * written into the layout params as margins so that later layout passes keep it.
 */
package com.galsalor.lib_common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

public class FloatLayout extends LinearLayout {
    /**
     * Screen coordinates of the last touch event, used as the base for the next move's offset.
     */
    private int lastX=0;
    private int lastY=0;
    public FloatLayout(Context context) {
        super(context);
    }

    public FloatLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because coordinates relative to the view would
                // shift along with the view as it moves.
                lastX= (int) event.getRawX();
                lastY= (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: lastX=300 and getRawX()=320 give dx=20, so a view whose left is 100 is
                // moved to left 120, and its right moves by the same 20.
                int dx = (int) (event.getRawX() - lastX);
                int dy = (int) (event.getRawY() - lastY);
                int left = getLeft() + dx;
                int top = getTop() + dy;
                int right = getRight() + dx;
                int bottom = getBottom() + dy;
                // layout() moves only the view's frame. The layout params stay unchanged until
                // ACTION_UP writes the margins.
                layout(left,top,right,bottom);
                // Updated after each move so that the next offset is measured from this position
                // instead of from the down point, which would add earlier movement again.
                lastX= (int) event.getRawX();
                lastY= (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                ViewGroup.LayoutParams layoutParams=getLayoutParams();
                if(layoutParams instanceof LinearLayout.LayoutParams){
                    LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)layoutParams;
                    // The left and top margins take the view's current position. The other
                    // margins are reset to 0. Parents other than Linear or RelativeLayout keep
                    // their old params.
                    params.setMargins(getLeft(),getTop(),0,0);
                    setLayoutParams(params);
                }else if(layoutParams instanceof RelativeLayout.LayoutParams){
                    RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams)layoutParams;
                    params.setMargins(getLeft(),getTop(),0,0);
                    setLayoutParams(params);
                }
                break;
        }
        return super.onTouchEvent(event);
    }
    private  boolean isChildConsumption(MotionEvent event) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ViewGroup) {
                ViewGroup viewgroup = (ViewGroup) getChildAt(i);
                if (viewgroup.dispatchTouchEvent(event)) {
                    return true;
                }
            } else if (getChildAt(i) instanceof View) {
                View view = getChildAt(i);
                if (view.dispatchTouchEvent(event)) {
                    return true;
                }
            }
        }
        return false;
    }
}
