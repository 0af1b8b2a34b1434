/*
 * Adds gaps between RecyclerView items as item offsets, for a vertical grid of spanCount columns
 * or a horizontal list. In a grid, each column gets a share of hSpace on its left and right, so
 * that every column loses the same width. Every row except the first gets vSpace above it.
 */
package com.netease.nim.yunduo.ui.product;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between list items (px): hSpace between columns, vSpace between rows, for a list of
 * spanCount columns (1 = a plain list; horizontal lists get hSpace between items).
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int hSpace;
    private final int vSpace;
    private final int spanCount;

    public SpaceItemDecoration(int hSpace, int vSpace, int spanCount) {
        this.hSpace = hSpace;
        this.vSpace = vSpace;
        // A spanCount below 1 is raised to 1, which keeps the modulo and the division in
        // getItemOffsets from dividing by zero.
        this.spanCount = Math.max(1, spanCount);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view being removed or not yet bound has no adapter position (-1), so it gets no
        // offsets.
        if (position < 0) {
            return;
        }
        if (isHorizontal(parent)) {
            // In a horizontal list, only the gap before each item is set, so the first item stays
            // flush with the start.
            outRect.left = position == 0 ? 0 : hSpace;
            return;
        }
        // The column is position modulo spanCount, which matches the layout only when every item
        // fills one span.
        int column = position % spanCount;
        // With hSpace 30 and spanCount 3, columns 0, 1 and 2 get left/right offsets of 0/20, 10/10
        // and 20/0. Every column loses 20 px, and each gap between neighbours adds up to 30.
        outRect.left = column * hSpace / spanCount;
        outRect.right = hSpace - (column + 1) * hSpace / spanCount;
        outRect.top = position >= spanCount ? vSpace : 0;
    }

    private static boolean isHorizontal(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // A null layout manager, or one that scrolls both ways, is handled as a vertical grid.
        return lm != null && lm.canScrollHorizontally() && !lm.canScrollVertically();
    }
}
