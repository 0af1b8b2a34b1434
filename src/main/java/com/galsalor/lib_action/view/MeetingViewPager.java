package com.galsalor.lib_action.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.galsalor.lib_action.adapter.viewholder.DetailsMeetingViewHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * Pager of the agenda lists (item_action_details_meeting): as high as the page it shows, so it
 * can sit inside the scrolling details list. Pages register their view with
 * setObjectForPosition; resetHeight(position) makes that page's height the pager's. Swiping can be
 * turned off, leaving the page to the date and venue tabs.
 */
public class MeetingViewPager extends ViewPager implements DetailsMeetingViewHolder.OnViewHeightListener {

    private final Map<Integer, View> pages = new HashMap<>();
    private int currentPosition;
    private boolean scrollble = true;

    public MeetingViewPager(Context context) {
        super(context);
    }

    public MeetingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setObjectForPosition(View view, int position) {
        pages.put(position, view);
    }

    /**
     * Measures again with the page at position as the one that sets the height.
     */
    public void resetHeight(int position) {
        currentPosition = position;
        requestLayout();
    }

    public void setScrollble(boolean scrollble) {
        this.scrollble = scrollble;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View page = pages.get(currentPosition);
        if (page != null) {
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(page.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollble && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollble && super.onTouchEvent(ev);
    }
}
