// Stand-in for DanmakuFlameMaster's DanmakuView (a renderer): a plain view that scrolls the queued comments from right to left in a few lanes.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.controller.IDanmakuView;

public class DanmakuView extends View implements IDanmakuView {

    private static final long DURATION_MS = 6000;
    private static final int LANES = 4;

    private static final class Item {
        final String text;
        final int color;
        final int lane;
        long shownAt = -1;

        Item(String text, int color, int lane) {
            this.text = text;
            this.color = color;
            this.lane = lane;
        }
    }

    private final List<Item> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean prepared;
    private boolean started;
    private boolean paused;
    private boolean hidden;
    private long pausedAt;
    private int nextLane;

    public DanmakuView(Context context) {
        this(context, null);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics()));
        paint.setShadowLayer(2, 1, 1, 0xff000000);
    }

    /**
     * The library's prepare takes a parser and a danmaku context and reports readiness through a
     * callback; this one takes neither and only sets the flag.
     */
    @Override
    public void prepare() {
        prepared = true;
    }

    @Override
    public boolean isPrepared() {
        return prepared;
    }

    @Override
    public void start() {
        started = true;
        paused = false;
        invalidate();
    }

    @Override
    public void pause() {
        if (!paused) {
            paused = true;
            pausedAt = SystemClock.uptimeMillis();
        }
    }

    @Override
    public void resume() {
        if (paused) {
            long gap = SystemClock.uptimeMillis() - pausedAt;
            for (Item item : items) {
                if (item.shownAt >= 0) {
                    item.shownAt += gap;
                }
            }
            paused = false;
            invalidate();
        }
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public void show() {
        hidden = false;
        setVisibility(VISIBLE);
        invalidate();
    }

    @Override
    public void hide() {
        hidden = true;
        setVisibility(INVISIBLE);
    }

    @Override
    public void release() {
        items.clear();
        prepared = false;
        started = false;
        invalidate();
    }

    /**
     * The library's addDanmaku takes a BaseDanmaku built by its factory, with its own timing and
     * type; here any text becomes a right-to-left comment in the next of four lanes, shown for six
     * seconds from the next frame.
     */
    @Override
    public void addDanmaku(CharSequence text, int textColor) {
        if (text == null) {
            return;
        }
        items.add(new Item(text.toString(), textColor, nextLane));
        nextLane = (nextLane + 1) % LANES;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!started || hidden || items.isEmpty()) {
            return;
        }
        long now = paused ? pausedAt : SystemClock.uptimeMillis();
        float laneHeight = paint.getTextSize() * 1.5f;
        int width = getWidth();
        for (int i = items.size() - 1; i >= 0; i--) {
            Item item = items.get(i);
            if (item.shownAt < 0) {
                item.shownAt = now;
            }
            float textWidth = paint.measureText(item.text);
            float progress = (now - item.shownAt) / (float) DURATION_MS;
            if (progress > 1f) {
                items.remove(i);
                continue;
            }
            float x = width - progress * (width + textWidth);
            float y = laneHeight * (item.lane + 1);
            paint.setColor(item.color);
            canvas.drawText(item.text, x, y, paint);
        }
        if (!paused && !items.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }
}
