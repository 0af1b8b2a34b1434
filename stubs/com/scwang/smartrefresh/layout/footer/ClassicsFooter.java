// Stand-in for SmartRefreshLayout 1.x's ClassicsFooter: a spinner and a state line under the content.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class ClassicsFooter extends LinearLayout implements RefreshFooter {

    /** Texts for every footer; the app sets them once at start-up. */
    public static String REFRESH_FOOTER_PULLING = "上拉加载更多";
    public static String REFRESH_FOOTER_RELEASE = "释放立即加载";
    public static String REFRESH_FOOTER_LOADING = "正在加载...";
    public static String REFRESH_FOOTER_REFRESHING = "正在刷新...";
    public static String REFRESH_FOOTER_FINISH = "加载完成";
    /**
     * This stub never shows the failed text, unlike the library, whose footer shows it when
     * loading finishes without success.
     */
    public static String REFRESH_FOOTER_FAILED = "加载失败";
    public static String REFRESH_FOOTER_NOTHING = "没有更多数据了";

    private final ProgressBar progress;
    private final TextView title;
    private boolean noMoreData;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = context.getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (50 * density));
        progress = new ProgressBar(context);
        progress.setVisibility(GONE);
        addView(progress, new LayoutParams((int) (20 * density), (int) (20 * density)));
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        title.setTextColor(0xff666666);
        title.setText(REFRESH_FOOTER_PULLING);
        LayoutParams tl = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tl.leftMargin = (int) (10 * density);
        addView(title, tl);
    }

    /** Size of the spinner, in dp. */
    public ClassicsFooter setDrawableSize(float dp) {
        // Only the spinner is resized in this stub, whereas the library also resizes its arrow,
        // which this stub does not have.
        int size = (int) (dp * getResources().getDisplayMetrics().density);
        LayoutParams lp = (LayoutParams) progress.getLayoutParams();
        lp.width = size;
        lp.height = size;
        progress.setLayoutParams(lp);
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            title.setTextColor(colors[1]);
        }
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        progress.setVisibility(GONE);
        title.setText(noMoreData ? REFRESH_FOOTER_NOTHING : REFRESH_FOOTER_PULLING);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (noMoreData) {
            progress.setVisibility(GONE);
            title.setText(REFRESH_FOOTER_NOTHING);
            return;
        }
        progress.setVisibility(newState == RefreshState.Loading ? VISIBLE : GONE);
        switch (newState) {
            case None:
            case PullUpToLoad:
                title.setText(REFRESH_FOOTER_PULLING);
                break;
            case ReleaseToLoad:
                title.setText(REFRESH_FOOTER_RELEASE);
                break;
            case Loading:
                title.setText(REFRESH_FOOTER_LOADING);
                break;
            case Refreshing:
                title.setText(REFRESH_FOOTER_REFRESHING);
                break;
            // Every finish shows the finished text here, whereas the library picks the finished or
            // failed text from the result of the load.
            case LoadFinish:
                title.setText(REFRESH_FOOTER_FINISH);
                break;
            default:
                break;
        }
    }
}
