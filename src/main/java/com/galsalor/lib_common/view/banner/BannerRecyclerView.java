package com.galsalor.lib_common.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;

/**
 * Horizontal card banner (with BannerScaleHelper): reports the card that settles in the middle.
 * With a BaseRecyclerAdapter that repeats its list (more rows than items), the page is the item's
 * index, counted from the first card shown.
 */
public class BannerRecyclerView extends RecyclerView {

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    private OnPageChangeListener onPageChangeListener;
    private int firstItemPos;
    private int lastReported = NO_POSITION;

    public BannerRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public BannerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.onPageChangeListener = listener;
    }

    /**
     * Adapter position of the first card shown (set by BannerScaleHelper); it is page 0.
     */
    void setFirstItemPos(int firstItemPos) {
        this.firstItemPos = firstItemPos;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            reportCurrent();
        }
    }

    /**
     * Tells the listener the card nearest the middle, if it changed.
     */
    void reportCurrent() {
        int position = centerPosition();
        if (position == NO_POSITION || position == lastReported) {
            return;
        }
        lastReported = position;
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageSelected(toPage(position));
        }
    }

    int centerPosition() {
        int center = getWidth() / 2;
        int best = NO_POSITION;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childCenter = (child.getLeft() + child.getRight()) / 2;
            int distance = Math.abs(childCenter - center);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = getChildAdapterPosition(child);
            }
        }
        return best;
    }

    private int toPage(int position) {
        Adapter adapter = getAdapter();
        int page = position - firstItemPos;
        if (adapter instanceof BaseRecyclerAdapter) {
            int size = ((BaseRecyclerAdapter) adapter).getList().size();
            if (size > 0) {
                return ((page % size) + size) % size;
            }
        }
        return page;
    }
}
