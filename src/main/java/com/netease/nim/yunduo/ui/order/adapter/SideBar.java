/*
 * Draws alphabet in equal horizontal bands and maps the height of a touch to a band. touchedIndex
 * keeps the band last reported, so the listener hears only when the finger enters a new band, and
 * lifting or cancelling clears it.
 */
package com.netease.nim.yunduo.ui.order.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical strip of letters beside a list. Touching or sliding over it reports the letter under
 * the finger (once per change). The letters are the public alphabet array, which the owner may
 * replace (then invalidate).
 */
public class SideBar extends View {

    public interface onLetterTouchedChangeListener {
        void onTouchedLetterChange(String letter);
    }

    public String[] alphabet = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P",
            "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private onLetterTouchedChangeListener listener;
    private int touchedIndex = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#666666"));
        paint.setTextAlign(Paint.Align.CENTER);
        // Uses 11 scaled pixels, so the letter size follows the user's font scale.
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnLetterTouchedChangeListener(onLetterTouchedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (alphabet == null || alphabet.length == 0) {
            return;
        }
        // Each letter gets an equal band, with its baseline three quarters of the way down it.
        // With a height of 520 and 26 letters a band is 20 px, so A is drawn at 15 and B at 35.
        float cell = getHeight() / (float) alphabet.length;
        for (int i = 0; i < alphabet.length; i++) {
            canvas.drawText(alphabet[i], getWidth() / 2f, cell * i + cell * 0.75f, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before layout the height is 0 and the index math would divide by it, so the touch is
        // left unconsumed.
        if (alphabet == null || alphabet.length == 0 || getHeight() == 0) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touchedIndex = -1;
            return true;
        }
        // Scales y to a band: y 130 on a 520 px view with 26 letters gives 6.5, which truncates to
        // 6, the letter G.
        int index = (int) (event.getY() / getHeight() * alphabet.length);
        // Sliding above or below the view gives an index out of range, so it is clamped to the
        // first or last letter.
        index = Math.max(0, Math.min(alphabet.length - 1, index));
        if (index != touchedIndex) {
            touchedIndex = index;
            if (listener != null) {
                listener.onTouchedLetterChange(alphabet[index]);
            }
        }
        return true;
    }
}
