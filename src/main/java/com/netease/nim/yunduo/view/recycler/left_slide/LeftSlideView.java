package com.netease.nim.yunduo.view.recycler.left_slide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row that slides left to reveal a menu (e.g. "delete") behind its content. The content
 * view fills the row's width and is tagged "contentView"; the menu follows it, tagged "menuView".
 * Lifting the finger past half the menu's width opens the menu, otherwise it closes; the list
 * scrolling closes an open row. Open/close changes are reported to the status listener.
 */
public class LeftSlideView extends HorizontalScrollView {

    public interface OnDelViewStatusChangeLister {
        void onStatusChange(boolean isShow);
    }

    private final LinearLayout container;
    private View contentView;
    private View menuView;
    private boolean menuShown;
    private OnDelViewStatusChangeLister statusChangeLister;

    public LeftSlideView(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void addContentView(View view) {
        contentView = view;
        contentView.setTag("contentView");
        container.addView(view, 0, new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void addMenuView(View view) {
        menuView = view;
        menuView.setTag("menuView");
        container.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The list this row lives in: its scrolling closes the row. */
    public void setRecyclerView(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE && menuShown) {
                    resetDelStatus();
                }
            }
        });
    }

    public void setStatusChangeLister(OnDelViewStatusChangeLister lister) {
        this.statusChangeLister = lister;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (contentView != null && w > 0 && contentView.getLayoutParams().width != w) {
            contentView.getLayoutParams().width = w;
            contentView.requestLayout();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            int menuWidth = menuView == null ? 0 : menuView.getWidth();
            if (getScrollX() > menuWidth / 2) {
                smoothScrollTo(menuWidth, 0);
                setMenuShown(true);
            } else {
                smoothScrollTo(0, 0);
                setMenuShown(false);
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    /** Closes the menu. */
    public void resetDelStatus() {
        smoothScrollTo(0, 0);
        setMenuShown(false);
    }

    private void setMenuShown(boolean shown) {
        if (menuShown != shown) {
            menuShown = shown;
            if (statusChangeLister != null) {
                statusChangeLister.onStatusChange(shown);
            }
        }
    }
}
