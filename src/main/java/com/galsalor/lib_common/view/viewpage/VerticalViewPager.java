/*
 * A ViewPager that turns vertical drags into page swipes. It hands the base class a copy of each
 * touch event with its axes swapped, and its touch paging can be switched off. Moving to a page by
 * index jumps there without animation.
 */
package com.galsalor.lib_common.view.viewpage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class VerticalViewPager extends ViewPager {
    /**是否禁止滑动 true表示是 false表示否*/
    private boolean noScroll = false;
    public VerticalViewPager(@NonNull Context context) {
        super(context);
    }

    public VerticalViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 交换触摸事件的x、y坐标，并按宽高比例换算
     */
    public MotionEvent swapTouchEvent(MotionEvent event){
        // The event passed in is changed in place and returned. For a 1080x1920 view, a touch at
        // x=100, y=1600 becomes x=1600/1920*1080=900, y=100/1080*1920≈177.8, so a point 83% of the
        // way down becomes 83% of the way across.
        float width = getWidth();
        float height=getHeight();
        event.setLocation(event.getY()/height*width,event.getX()/width*height);
        return event;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (noScroll){
            // Returning false leaves the event unconsumed, so no paging happens while scrolling is
            // disabled.
            return false;
        }else{
            // The swap is done on a copy from obtain so the caller's event keeps its coordinates.
            // The copy is recycled once the base class has handled it.
            MotionEvent copy = swapTouchEvent(MotionEvent.obtain(event));
            boolean handled = super.onTouchEvent(copy);
            copy.recycle();
            return handled;
        }
    }
    public void setNoScroll(Boolean noScroll){
        // A null argument counts as true, so it disables scrolling.
        this.noScroll=noScroll == null || noScroll;
    }

    @Override
    public void setCurrentItem(int item) {
        // Every index change, including calls made from outside, runs with smoothScroll set to
        // false.
        super.setCurrentItem(item,false);
    }
}
