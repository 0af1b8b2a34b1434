// Stand-in for Banner 2.x (under com.youth.banner2): a ViewPager2 over the app's BannerAdapter, with loop, gallery effect, indicator and taps.
package com.youth.banner2;

import android.content.Context;
import android.graphics.Outline;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.youth.banner2.adapter.BannerAdapter;
import com.youth.banner2.config.IndicatorConfig;
import com.youth.banner2.indicator.Indicator;
import com.youth.banner2.listener.OnBannerListener;
import com.youth.banner2.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Touching the pager does not pause the loop in this stub, unlike Banner 2.x, which stops looping
 * while a finger is down and starts it again when the touch ends.
 */
public class Banner<T, BA extends BannerAdapter<T, ? extends RecyclerView.ViewHolder>> extends FrameLayout {

    private final ViewPager2 viewPager2;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnPageChangeListener> pageListeners = new ArrayList<>();
    private BA adapter;
    private Indicator indicator;
    private OnBannerListener<T> bannerListener;
    private boolean autoLoop = true;
    /** Kept for the 2.x API; pages run from the first to the last and the loop jumps back. */
    private boolean infiniteLoop;
    private long loopTime = 3000;
    private int startPosition;
    private boolean started;
    private LifecycleOwner lifecycleOwner;

    private final Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            int count = getRealCount();
            if (started && autoLoop && count > 1) {
                int next = viewPager2.getCurrentItem() + 1;
                if (next >= count) {
                    viewPager2.setCurrentItem(0, false);
                } else {
                    viewPager2.setCurrentItem(next, true);
                }
                handler.postDelayed(this, loopTime);
            }
        }
    };

    private final LifecycleEventObserver lifecycleObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_START) {
            start();
        } else if (event == Lifecycle.Event.ON_STOP) {
            stop();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            destroy();
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager2 = new ViewPager2(context);
        addView(viewPager2, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                for (OnPageChangeListener l : new ArrayList<>(pageListeners)) {
                    l.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
                if (indicator != null) {
                    indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                for (OnPageChangeListener l : new ArrayList<>(pageListeners)) {
                    l.onPageSelected(position);
                }
                if (indicator != null) {
                    indicator.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (OnPageChangeListener l : new ArrayList<>(pageListeners)) {
                    l.onPageScrollStateChanged(state);
                }
                if (indicator != null) {
                    indicator.onPageScrollStateChanged(state);
                }
            }
        });
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private int getRealCount() {
        return adapter == null ? 0 : adapter.getRealCount();
    }

    /** The page shown first when data arrives. */
    public Banner<T, BA> setStartPosition(int startPosition) {
        this.startPosition = startPosition;
        return this;
    }

    public Banner<T, BA> setAdapter(BA adapter, boolean isInfiniteLoop) {
        this.adapter = adapter;
        this.infiniteLoop = isInfiniteLoop;
        if (bannerListener != null) {
            adapter.setOnBannerListener(bannerListener);
        }
        viewPager2.setAdapter(adapter);
        showStartPosition();
        return this;
    }

    public BA getAdapter() {
        return adapter;
    }

    /** New data for the adapter; the banner goes back to its start position. */
    public Banner<T, BA> setDatas(List<T> datas) {
        if (adapter != null) {
            adapter.setDatas(datas);
            showStartPosition();
            if (started) {
                start();
            }
        }
        return this;
    }

    private void showStartPosition() {
        int count = getRealCount();
        int position = count == 0 ? 0 : Math.min(Math.max(startPosition, 0), count - 1);
        if (count > 0) {
            viewPager2.setCurrentItem(position, false);
        }
        if (indicator != null) {
            indicator.onPageChanged(count, position);
        }
    }

    public int getCurrentItem() {
        return viewPager2.getCurrentItem();
    }

    /** Neighbouring pages peek in at the sides (widths and margin in dp), scaled down to scale. */
    public Banner<T, BA> setBannerGalleryEffect(int leftItemWidth, int rightItemWidth, int pageMargin, final float scale) {
        View child = viewPager2.getChildAt(0);
        if (child instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) child;
            int margin = dp(pageMargin);
            recyclerView.setPadding(dp(leftItemWidth) + margin, recyclerView.getPaddingTop(),
                    dp(rightItemWidth) + margin, recyclerView.getPaddingBottom());
            recyclerView.setClipToPadding(false);
        }
        CompositePageTransformer transformer = new CompositePageTransformer();
        if (pageMargin > 0) {
            transformer.addTransformer(new MarginPageTransformer(dp(pageMargin)));
        }
        if (scale < 1f && scale > 0f) {
            transformer.addTransformer((page, position) -> {
                float s = 1f - (1f - scale) * Math.min(1f, Math.abs(position));
                page.setScaleY(s);
            });
        }
        viewPager2.setPageTransformer(transformer);
        return this;
    }

    /** Loops while the owner is started, stops when it stops. */
    public Banner<T, BA> addBannerLifecycleObserver(LifecycleOwner owner) {
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(lifecycleObserver);
        }
        lifecycleOwner = owner;
        if (owner != null) {
            owner.getLifecycle().addObserver(lifecycleObserver);
        }
        return this;
    }

    /** attachToBanner: whether the indicator is put over the banner, or already sits in the layout. */
    public Banner<T, BA> setIndicator(Indicator newIndicator, boolean attachToBanner) {
        if (indicator != null && indicator.getIndicatorConfig().isAttachToBanner()) {
            removeView(indicator.getIndicatorView());
        }
        indicator = newIndicator;
        if (indicator != null) {
            indicator.getIndicatorConfig().setAttachToBanner(attachToBanner);
            if (attachToBanner) {
                LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                lp.bottomMargin = dp(10);
                addView(indicator.getIndicatorView(), lp);
            }
            indicator.onPageChanged(getRealCount(), viewPager2.getCurrentItem());
        }
        return this;
    }

    private Banner<T, BA> configIndicator(java.util.function.Consumer<IndicatorConfig> change) {
        if (indicator != null) {
            change.accept(indicator.getIndicatorConfig());
            indicator.getIndicatorView().requestLayout();
            indicator.getIndicatorView().invalidate();
        }
        return this;
    }

    public Banner<T, BA> setIndicatorNormalColorRes(int colorRes) {
        int color = ContextCompat.getColor(getContext(), colorRes);
        return configIndicator(c -> c.setNormalColor(color));
    }

    public Banner<T, BA> setIndicatorSelectedColorRes(int colorRes) {
        int color = ContextCompat.getColor(getContext(), colorRes);
        return configIndicator(c -> c.setSelectedColor(color));
    }

    public Banner<T, BA> setIndicatorSpace(int indicatorSpace) {
        return configIndicator(c -> c.setIndicatorSpace(indicatorSpace));
    }

    public Banner<T, BA> setIndicatorNormalWidth(int normalWidth) {
        return configIndicator(c -> c.setNormalWidth(normalWidth));
    }

    public Banner<T, BA> setIndicatorSelectedWidth(int selectedWidth) {
        return configIndicator(c -> c.setSelectedWidth(selectedWidth));
    }

    public Banner<T, BA> setIndicatorHeight(int height) {
        return configIndicator(c -> c.setHeight(height));
    }

    public Banner<T, BA> setIndicatorRadius(int radius) {
        return configIndicator(c -> c.setRadius(radius));
    }

    public Banner<T, BA> isAutoLoop(boolean autoLoop) {
        this.autoLoop = autoLoop;
        if (!autoLoop) {
            handler.removeCallbacks(loopTask);
        }
        return this;
    }

    /** Milliseconds between pages while looping. */
    public Banner<T, BA> setLoopTime(long loopTime) {
        this.loopTime = loopTime;
        return this;
    }

    /** Rounded corners of that radius in px; 0 for square ones. */
    public Banner<T, BA> setBannerRound(final float radius) {
        if (radius > 0) {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                }
            });
            setClipToOutline(true);
        } else {
            setClipToOutline(false);
        }
        return this;
    }

    public Banner<T, BA> setOnBannerListener(OnBannerListener<T> listener) {
        this.bannerListener = listener;
        if (adapter != null) {
            adapter.setOnBannerListener(listener);
        }
        return this;
    }

    public Banner<T, BA> addOnPageChangeListener(OnPageChangeListener listener) {
        pageListeners.add(listener);
        return this;
    }

    /** Starts looping (when auto-loop is on and there is more than one page). */
    public Banner<T, BA> start() {
        started = true;
        handler.removeCallbacks(loopTask);
        if (autoLoop && getRealCount() > 1) {
            handler.postDelayed(loopTask, loopTime);
        }
        return this;
    }

    public Banner<T, BA> stop() {
        started = false;
        handler.removeCallbacks(loopTask);
        return this;
    }

    /** Stops looping and leaves the owner's lifecycle. */
    public void destroy() {
        stop();
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(lifecycleObserver);
            lifecycleOwner = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(loopTask);
        super.onDetachedFromWindow();
    }
}
