/*
 * An image view that shows a loading icon when no drawable was set. start spins it and cancel
 * stops it.
 */
package com.netease.nim.yunduo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.appcompat.widget.AppCompatImageView;

import com.netease.nim.yunduo.R;

/**
 * 页面加载中的转圈图标
 */
public class LoadingAnimateView extends AppCompatImageView {

    public LoadingAnimateView(Context context) {
        this(context, null);
    }

    public LoadingAnimateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The icon is applied only when the layout gave no image, so an image set in the layout is
        // kept.
        if (getDrawable() == null) {
            setImageResource(R.mipmap.icon_home_loading);
        }
    }

    public void start() {
        // The pivot at half the view's width and height turns it about its centre. It makes one
        // linear turn per second and repeats until cancel clears the animation.
        RotateAnimation rotate = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        startAnimation(rotate);
    }

    public void cancel() {
        clearAnimation();
    }
}
