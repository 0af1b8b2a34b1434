// Stand-in for Banner 2.x's CircleIndicator: one dot per page, the current one in the selected colour and width.
package com.youth.banner2.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.youth.banner2.config.IndicatorConfig;

public class CircleIndicator extends View implements Indicator {

    private final IndicatorConfig config;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        config = new IndicatorConfig(context.getResources().getDisplayMetrics().density);
    }

    @Override
    public View getIndicatorView() {
        return this;
    }

    @Override
    public IndicatorConfig getIndicatorConfig() {
        return config;
    }

    @Override
    public void onPageChanged(int count, int currentPosition) {
        config.setIndicatorSize(count);
        config.setCurrentPosition(currentPosition);
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        config.setCurrentPosition(position);
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = config.getIndicatorSize();
        int width = count <= 1 ? 0
                : (count - 1) * (config.getNormalWidth() + config.getIndicatorSpace()) + config.getSelectedWidth();
        int height = Math.max(config.getNormalWidth(), config.getSelectedWidth());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        float cy = getHeight() / 2f;
        float x = 0;
        for (int i = 0; i < count; i++) {
            boolean selected = i == config.getCurrentPosition();
            int w = selected ? config.getSelectedWidth() : config.getNormalWidth();
            paint.setColor(selected ? config.getSelectedColor() : config.getNormalColor());
            canvas.drawCircle(x + w / 2f, cy, w / 2f, paint);
            x += w + config.getIndicatorSpace();
        }
    }
}
