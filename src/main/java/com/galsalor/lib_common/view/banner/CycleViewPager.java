/*
 * Builds a banner carousel from a ViewPager with a row of dots drawn over it in a FrameLayout.
 * setData copies the Info list and asks the listener for one view per slide. When the carousel is
 * endless it also adds a copy of the last slide in front and a copy of the first slide behind, so
 * there are n + 2 pages and the data starts at page 1. On each page change the page is mapped back
 * to a data index to light one dot, and a settled copy is swapped without animation for its real
 * page. The auto-turn runnable reposts itself on the main handler while the view is attached, and
 * touches pause it through the touching flag.
 */
package com.galsalor.lib_common.view.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galsalor.lib_common.view.banner.bean.Info;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner carousel: one page per Info (the view comes from the listener), endless when cycle is on,
 * turning by itself every delay ms when wheel is on (paused while touched), with a row of dots.
 * Type 1 shows narrower pages (setmPageWidth, a fraction of the width) with the neighbours
 * peeking in.
 */
public class CycleViewPager extends FrameLayout {

    public interface ImageCycleViewListener {
        /**
         * A tap on the slide of {@code info}, at {@code position} in the data list.
         */
        void onImageClick(Info info, int position, View imageView);

        /**
         * The page view for {@code info}; asked once per page (twice for the slides copied at
         * the ends of an endless carousel).
         */
        View getView(Info info);
    }

    private final ViewPager viewPager;
    private final LinearLayout indicatorLayout;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Page views in pager order, end copies included; the adapter serves these same instances.
     */
    private final List<View> pages = new ArrayList<>();
    /**
     * Data as last given to setData; its size decides whether the carousel is endless, turns by
     * itself and shows dots.
     */
    private final List<Info> infos = new ArrayList<>();

    private boolean isIndicators = true;
    private int indicatorSelected;
    private int indicatorUnselected;
    private int delay = 3000;
    private boolean isWheel = true;
    private boolean isCycle = true;
    private int type;
    private float mPageWidth = 1f;
    /**
     * Set from a down until an up or cancel; while it is set, the wheel keeps rescheduling but
     * does not turn.
     */
    private boolean touching;

    private final Runnable wheel = new Runnable() {
        @Override
        public void run() {
            // Returns without reposting, so turning stops until restartWheel schedules it again.
            if (!isWheel || infos.size() <= 1 || !isAttachedToWindow()) {
                return;
            }
            if (!touching) {
                int next = viewPager.getCurrentItem() + 1;
                // Without end copies this wraps from the last slide back to the first with an
                // animated scroll.
                if (next >= pages.size()) {
                    next = 0;
                }
                viewPager.setCurrentItem(next, true);
            }
            // Reposts even while touched, so turning resumes by itself once the finger lifts.
            handler.postDelayed(this, delay);
        }
    };

    public CycleViewPager(Context context) {
        this(context, null);
    }

    public CycleViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CycleViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        indicatorLayout.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = dp(8);
        // The dot row is added after the pager, so it draws on top of it, 8 dp above the bottom
        // edge.
        addView(indicatorLayout, params);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // For example, with slides a, b, c in endless mode the pages are [c, a, b, c, a];
                // page 1 and page 4 both light dot 0.
                showIndicator(toDataIndex(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The jump waits until scrolling has fully stopped, so swapping a copy for its
                // real page makes no visible move.
                if (state != ViewPager.SCROLL_STATE_IDLE || !endless()) {
                    return;
                }
                int current = viewPager.getCurrentItem();
                // Page 0 copies the last slide, whose real page is n; the last page copies the
                // first slide, whose real page is 1.
                if (current == 0) {
                    viewPager.setCurrentItem(infos.size(), false);
                } else if (current == pages.size() - 1) {
                    viewPager.setCurrentItem(1, false);
                }
            }
        });
    }

    public void setIsIndicators(boolean isIndicators) {
        this.isIndicators = isIndicators;
        indicatorLayout.setVisibility(isIndicators ? VISIBLE : GONE);
    }

    /**
     * Drawables of the current dot and of the others.
     */
    public void setIndicators(int selected, int unselected) {
        this.indicatorSelected = selected;
        this.indicatorUnselected = unselected;
        buildIndicators();
    }

    /**
     * Time a slide stays before the next, in ms.
     */
    public void setDelay(int delay) {
        // For example, 200 becomes 500; a turn already pending keeps its old delay.
        this.delay = Math.max(500, delay);
    }

    /**
     * Whether the slides turn by themselves.
     */
    public void setWheel(boolean isWheel) {
        this.isWheel = isWheel;
        // Cancels any pending turn and schedules a fresh one a full delay away if turning is on.
        restartWheel();
    }

    /**
     * Whether the last slide is followed by the first (applies from the next setData).
     */
    public void setCycle(boolean isCycle) {
        this.isCycle = isCycle;
    }

    /**
     * 0: full-width pages; 1: narrower pages with the neighbours peeking in.
     */
    public void setType(int type) {
        this.type = type;
        boolean gallery = type == 1;
        // Type 1 turns clipping off on both the frame and the pager, so neighbouring pages are not
        // cut at their parents' bounds.
        setClipChildren(!gallery);
        viewPager.setClipChildren(!gallery);
    }

    /**
     * Width of a page as a fraction of the carousel's width (type 1).
     */
    public void setmPageWidth(float mPageWidth) {
        // Values outside (0, 1] fall back to full width; for example, 0.8 stays 0.8, while 0 or
        // 1.5 becomes 1.
        this.mPageWidth = mPageWidth <= 0 || mPageWidth > 1 ? 1f : mPageWidth;
    }

    /**
     * Gap between pages in px.
     */
    public void setPageMargin(int margin) {
        viewPager.setPageMargin(margin);
    }

    /**
     * Shows {@code list}, one page per entry, starting with the first.
     */
    public void setData(List<Info> list, final ImageCycleViewListener listener) {
        // The pending turn is dropped first so that it cannot act while the lists are rebuilt.
        handler.removeCallbacks(wheel);
        infos.clear();
        pages.clear();
        if (list != null) {
            infos.addAll(list);
        }
        // Without a listener no page views are made, yet infos still drives endless() and the
        // dots.
        if (listener != null && !infos.isEmpty()) {
            if (endless()) {
                // Each end copy is a separate view from getView, because one view cannot sit in
                // two pages.
                pages.add(page(infos.size() - 1, listener));
            }
            for (int i = 0; i < infos.size(); i++) {
                pages.add(page(i, listener));
            }
            if (endless()) {
                pages.add(page(0, listener));
            }
        }
        viewPager.setAdapter(new PagesAdapter());
        // When endless, page 1 holds the real first slide.
        viewPager.setCurrentItem(endless() ? 1 : 0, false);
        buildIndicators();
        restartWheel();
    }

    private View page(final int index, final ImageCycleViewListener listener) {
        final Info info = infos.get(index);
        // A null view is replaced by an empty ImageView so that every page can still take the
        // click.
        View view = listener.getView(info);
        if (view == null) {
            view = new ImageView(getContext());
        }
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // index is the data index even for end copies, so a tap on a copy reports the same
                // position as its real slide.
                listener.onImageClick(info, index, v);
            }
        });
        return view;
    }

    private boolean endless() {
        // A single slide is never endless, so it gets no copies, no dots and no auto-turn.
        return isCycle && infos.size() > 1;
    }

    private int toDataIndex(int pagePosition) {
        if (infos.isEmpty()) {
            return 0;
        }
        if (!endless()) {
            return pagePosition;
        }
        int n = infos.size();
        // Steps past the leading copy and wraps at both ends: with n = 3, page 0 gives ((-1 % 3) +
        // 3) % 3 = 2, and page 4 gives 0.
        return ((pagePosition - 1) % n + n) % n;
    }

    private void buildIndicators() {
        indicatorLayout.removeAllViews();
        // The row is always emptied first, and it stays empty for zero or one slide or when dots
        // are off.
        if (!isIndicators || infos.size() <= 1) {
            return;
        }
        for (int i = 0; i < infos.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            indicatorLayout.addView(dot, params);
        }
        showIndicator(toDataIndex(viewPager.getCurrentItem()));
    }

    private void showIndicator(int selected) {
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            int res = i == selected ? indicatorSelected : indicatorUnselected;
            // A resource id of 0 is skipped, so that dot keeps whatever image it had.
            if (res != 0) {
                ((ImageView) indicatorLayout.getChildAt(i)).setImageResource(res);
            }
        }
    }

    private void restartWheel() {
        handler.removeCallbacks(wheel);
        // Nothing is scheduled while the view is detached; onAttachedToWindow calls this again.
        if (isWheel && infos.size() > 1 && isAttachedToWindow()) {
            handler.postDelayed(wheel, delay);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // The parent sees the event before its children, so the flag is set even when a page
        // consumes the touch.
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartWheel();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dropping the pending turn keeps the handler from acting on a detached view.
        handler.removeCallbacks(wheel);
        super.onDetachedFromWindow();
    }

    private int dp(float value) {
        // Rounds to the nearest pixel; for example, 8 dp at density 2.75 gives 22.5, which becomes
        // 22.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class PagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = pages.get(position);
            // A view can be added to only one parent, so any current parent gives it up first.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // This only detaches the view; it stays in pages and is added again when its position
            // returns.
            container.removeView((View) object);
        }

        @Override
        public float getPageWidth(int position) {
            // The fraction of the pager width each page takes; below 1, the next page shows in the
            // space left over.
            return type == 1 ? mPageWidth : 1f;
        }
    }
}
