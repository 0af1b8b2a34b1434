package com.netease.nim.yunduo.ui.order.adapter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the title of the group at the top of a list pinned above it: while a group scrolls, its
 * title stays at the top, and the next group's first row pushes it up.
 */
public class StickHeaderDecoration extends RecyclerView.ItemDecoration {

    /** What the list tells about its rows: their group, whether a row starts its group, the group's title. */
    public interface SectionCallback {
        int getGroupId(int position);

        boolean isFirstItem(int position);

        String getTitle(int position);
    }

    private final SectionCallback callback;
    private final Paint background = new Paint();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickHeaderDecoration(SectionCallback callback) {
        this.callback = callback;
        background.setColor(Color.parseColor("#F2F2F2"));
        text.setColor(Color.parseColor("#999999"));
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        View top = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(top);
        if (position == RecyclerView.NO_POSITION || callback.getGroupId(position) < 0) {
            return;
        }
        int height = top.getHeight();
        if (height == 0) {
            return;
        }
        text.setTextSize(height * 0.4f);
        int bottom = height;
        if (parent.getChildCount() > 1) {
            View next = parent.getChildAt(1);
            int nextPosition = parent.getChildAdapterPosition(next);
            if (nextPosition != RecyclerView.NO_POSITION && callback.isFirstItem(nextPosition)
                    && next.getTop() < height) {
                bottom = next.getTop();
            }
        }
        c.drawRect(parent.getPaddingLeft(), bottom - height, parent.getWidth() - parent.getPaddingRight(), bottom, background);
        c.drawText(callback.getTitle(position), parent.getPaddingLeft() + height * 0.4f, bottom - height * 0.3f, text);
    }
}
