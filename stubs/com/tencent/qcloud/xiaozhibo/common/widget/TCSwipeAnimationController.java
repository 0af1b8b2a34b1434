// Stand-in for the live demo's TCSwipeAnimationController: a sideways swipe slides a live room's control layer off screen and back.
package com.tencent.qcloud.xiaozhibo.common.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class TCSwipeAnimationController {

    private final int touchSlop;
    private View view;
    private float downX;
    private float startTranslation;
    private boolean moving;
    private boolean hidden;

    public TCSwipeAnimationController(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAnimationView(View view) {
        this.view = view;
    }

    /** Handles one touch event of the room's root view; true when it is taken. */
    public boolean processEvent(MotionEvent event) {
        if (view == null) {
            return false;
        }
        int width = view.getWidth();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                startTranslation = view.getTranslationX();
                moving = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                if (!moving && Math.abs(dx) > touchSlop) {
                    moving = true;
                }
                if (moving) {
                    view.setTranslationX(Math.max(0, Math.min(width, startTranslation + dx)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (moving) {
                    float moved = view.getTranslationX() - startTranslation;
                    if (Math.abs(moved) > width / 4f) {
                        hidden = moved > 0;
                    }
                    view.animate().translationX(hidden ? width : 0).setDuration(200).start();
                }
                moving = false;
                return true;
            default:
                return false;
        }
    }

    public boolean isMoving() {
        return moving;
    }
}
