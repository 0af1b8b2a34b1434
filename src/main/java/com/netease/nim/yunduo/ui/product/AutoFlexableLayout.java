/*
 * onMeasure walks the visible children in order, measuring each one and wrapping to a new line
 * when it would pass the content width, and sums the line heights plus gaps. onLayout repeats the
 * same walk with the final width and places each child. Both walks must use the same wrap rule, or
 * children would land outside the measured height. GONE children are skipped and take no gap.
 */
package com.netease.nim.yunduo.ui.product;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Flow layout for tags: children are placed left to right and wrap onto a new line when the row
 * is full. PADDING_HOR is the gap between neighbours, TEXT_MARGIN_VERTICAL the gap between lines
 * (both in px).
 */
public class AutoFlexableLayout extends ViewGroup {

    private int TEXT_MARGIN_VERTICAL = 20;
    private int PADDING_HOR = 20;

    public AutoFlexableLayout(Context context) {
        super(context);
    }

    public AutoFlexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFlexableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Setters return the layout for chaining and request a new layout so the new gap applies.
     */
    public AutoFlexableLayout setTEXT_MARGIN_VERTICAL(int margin) {
        this.TEXT_MARGIN_VERTICAL = margin;
        requestLayout();
        return this;
    }

    public AutoFlexableLayout setPADDING_HOR(int padding) {
        this.PADDING_HOR = padding;
        requestLayout();
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        // With an UNSPECIFIED width there is no limit, so measuring never wraps and everything
        // counts as one line.
        boolean bounded = widthMode != MeasureSpec.UNSPECIFIED;
        int contentWidth = maxWidth - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int lineHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, MeasureSpec.makeMeasureSpec(Math.max(0, contentWidth), bounded ? MeasureSpec.AT_MOST : MeasureSpec.UNSPECIFIED),
                    heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // The x > 0 test lets a child wider than the row sit alone on a line instead of
            // leaving an empty one. With content width 300, gap 20 and three 120 px children, x
            // goes to 140, then 280, and the third child would reach 400, so it wraps.
            if (bounded && x > 0 && x + w > contentWidth) {
                height += lineHeight + TEXT_MARGIN_VERTICAL;
                x = 0;
                lineHeight = 0;
            }
            x += w + PADDING_HOR;
            // x carries a trailing gap, which is removed here; in that example the widest line is
            // 260.
            widest = Math.max(widest, x - PADDING_HOR);
            lineHeight = Math.max(lineHeight, h);
        }
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // EXACTLY keeps the given width, AT_MOST shrinks to the widest line within the limit, and
        // UNSPECIFIED uses the widest line.
        int width = widthMode == MeasureSpec.EXACTLY ? maxWidth : widest + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, maxWidth);
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int contentWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > contentWidth) {
                y += lineHeight + TEXT_MARGIN_VERTICAL;
                x = 0;
                lineHeight = 0;
            }
            child.layout(getPaddingLeft() + x, y, getPaddingLeft() + x + w, y + h);
            x += w + PADDING_HOR;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
