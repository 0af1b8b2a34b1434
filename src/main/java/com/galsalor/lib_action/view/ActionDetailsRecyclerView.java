package com.galsalor.lib_action.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The activity details list (activity_action_details): draws the activity's background picture
 * behind its rows, from the top of the content, so it scrolls with them.
 */
public class ActionDetailsRecyclerView extends RecyclerView {

    private Bitmap bitmap;

    public ActionDetailsRecyclerView(Context context) {
        super(context);
    }

    public ActionDetailsRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ActionDetailsRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The picture to draw, already scaled to the list's width; null removes it.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        setWillNotDraw(false);
        invalidate();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public void onDraw(Canvas c) {
        if (bitmap != null && !bitmap.isRecycled()) {
            c.drawBitmap(bitmap, 0, -computeVerticalScrollOffset(), null);
        }
        super.onDraw(c);
    }
}
