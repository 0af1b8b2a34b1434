package com.galsalor.lib_common.view.banner;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes a horizontal RecyclerView a card banner: cards snap to the middle, the neighbours show
 * showLeftCardWidth dp at each side and shrink to scale as they move away from the middle.
 */
public class BannerScaleHelper {

    private int firstItemPos;
    private int showLeftCardWidthDp;
    private float scale = 0.9f;
    private RecyclerView recyclerView;

    /**
     * Adapter position of the card shown first.
     */
    public void setFirstItemPos(int firstItemPos) {
        this.firstItemPos = firstItemPos;
    }

    /**
     * Width in dp left for the card on each side of the middle one.
     */
    public void setShowLeftCardWidth(int showLeftCardWidthDp) {
        this.showLeftCardWidthDp = showLeftCardWidthDp;
    }

    /**
     * Size of a side card relative to the middle one (0..1).
     */
    public void setScale(float scale) {
        this.scale = scale;
    }

    public void attachToRecyclerView(@NonNull final RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        if (recyclerView instanceof BannerRecyclerView) {
            ((BannerRecyclerView) recyclerView).setFirstItemPos(firstItemPos);
        }
        if (recyclerView.getOnFlingListener() == null) {
            new PagerSnapHelper().attachToRecyclerView(recyclerView);
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                scaleCards();
            }
        });
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                int left = (int) (showLeftCardWidthDp * recyclerView.getResources().getDisplayMetrics().density + 0.5f);
                if (manager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) manager).scrollToPositionWithOffset(firstItemPos, left);
                } else {
                    recyclerView.scrollToPosition(firstItemPos);
                }
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        scaleCards();
                        if (recyclerView instanceof BannerRecyclerView) {
                            ((BannerRecyclerView) recyclerView).reportCurrent();
                        }
                    }
                });
            }
        });
    }

    /**
     * Scales each card by its distance from the middle: 1 in the middle, scale one card away.
     */
    private void scaleCards() {
        if (recyclerView == null) {
            return;
        }
        float center = recyclerView.getWidth() / 2f;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            float width = Math.max(1, child.getWidth());
            float distance = Math.abs((child.getLeft() + child.getRight()) / 2f - center);
            float fraction = Math.min(1f, distance / width);
            float factor = 1f - (1f - scale) * fraction;
            child.setScaleY(factor);
            child.setScaleX(factor);
        }
    }
}
