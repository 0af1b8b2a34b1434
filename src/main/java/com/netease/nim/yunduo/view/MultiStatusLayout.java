/*
 * Switches a FrameLayout between its XML content and loading, empty and failure views that are
 * inflated on first use. Each added state view goes to child index 0 while its status goes to
 * index 0 of statusList, so entry i names the state of child i. hideOtherView then shows just the
 * children whose entry matches. onFinishInflate records the content child and starts in loading.
 * The show methods skip repeats of the current status, pause image requests in this view's Glide
 * scope for empty and failure, and resume them for loading and content.
 */
package com.netease.nim.yunduo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.IntDef;
import androidx.annotation.IntRange;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.bumptech.glide.Glide;
import com.netease.nim.yunduo.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class MultiStatusLayout extends FrameLayout {

    @IntDef(value = {STATUS_LOADING, STATUS_CONTENT, STATUS_EMPTY, STATUS_FAILURE})
    @Retention(RetentionPolicy.SOURCE)
    @interface status {
    }

    public final static int STATUS_LOADING = 0;
    public final static int STATUS_CONTENT = 1;
    public final static int STATUS_EMPTY = 2;
    public final static int STATUS_FAILURE = 3;
    /**
     * Parallel to the children: statusList.get(i) is the status of getChildAt(i). One entry is
     * recorded for the XML content, which matches a single content child.
     */
    private ArrayList<Integer> statusList = new ArrayList<>();
    /**
     * -1 matches no status, so the first show call, and the first after a detach, is never skipped
     * by the repeat check.
     */
    private int status = -1;
    private View emptyView;
    private View failureView;
    private View loadingView;
    private int emptyLayoutId;
    private int failureLayoutId;
    private int loadingLayoutId;
    private OnRetryCallback retryCallback;
    private OnEmptyChildItemClickListener emptyChildClickListener;

    public MultiStatusLayout(@NonNull Context context) {
        this(context, null);
    }

    public MultiStatusLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiStatusLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MultiStatusLayout);
        // 属性下标：0 空布局，1 失败布局，2 加载布局
        emptyLayoutId = typedArray.getResourceId(0, R.layout
                .multi_layout_empty);
        // The failure state falls back to the same default layout as the empty state.
        failureLayoutId = typedArray.getResourceId(1, R.layout.multi_layout_empty);
        loadingLayoutId = typedArray.getResourceId(2, R.layout
                .multi_layout_loading);
        typedArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs once the XML children exist; with one content child the list becomes [CONTENT], and
        // showLoading then makes it [LOADING, CONTENT].
        statusList.add(0, STATUS_CONTENT);
        showLoading();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The removed views leave statusList too, and the next show call adds them again.
        if (emptyView != null && emptyView.getParent() != null) {
            // remove(int) drops an entry by position, and indexOfChild is read before removeView
            // while the view still has an index. failureView is not removed here and keeps its
            // entry.
            statusList.remove(indexOfChild(emptyView));
            removeView(emptyView);
            emptyView = null;
        }
        if (loadingView != null && loadingView.getParent() != null) {
            statusList.remove(indexOfChild(loadingView));
            removeView(loadingView);
            loadingView = null;
        }
        status = -1;
    }

    /**
     * 失败的UI
     */
    public void showFailure() {
        if (status == STATUS_FAILURE) return;
        if (failureView == null) {
            failureView = LayoutInflater.from(getContext()).inflate(failureLayoutId, this, false);
            addView(failureView, 0);
            statusList.add(0, STATUS_FAILURE);
            // The listener is set once at inflation; retryCallback is read on each click, so it
            // may be set after the view exists.
            failureView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, MultiStatusLayout.class);
                    if (retryCallback != null) {
                        retryCallback.retry(failureView);
                    }
                    MethodInfo.onClickEventEnd();
                }
            });
        }
        // Image requests in this view's Glide scope are paused in the failure and empty states;
        // loading and content resume them.
        Glide.with(this).pauseRequests();
        hideOtherView(STATUS_FAILURE);
    }

    /**
     * 显示空UI
     */
    public void showEmpty() {
        if (status == STATUS_EMPTY) return;
        if (emptyView == null) {
            emptyView = LayoutInflater.from(getContext()).inflate(emptyLayoutId, this, false);
            // bindEmptyView runs only when the empty view is first inflated, so the listener must
            // be set before the first showEmpty to take effect.
            if (emptyChildClickListener != null) {
                emptyChildClickListener.bindEmptyView(emptyView);
            }
            addView(emptyView, 0);
            statusList.add(0, STATUS_EMPTY);
        }
        Glide.with(this).pauseRequests();
        hideOtherView(STATUS_EMPTY);
    }

    /**
     * 显示加载动画
     */
    public void showLoading() {
        if (status == STATUS_LOADING) return;
        if (loadingView == null) {
            loadingView = LayoutInflater.from(getContext()).inflate(loadingLayoutId, this, false);
            // The GIF is loaded only into the default layout, because a custom layout may lack the
            // multi_loading ImageView.
            if (loadingLayoutId == R.layout.multi_layout_loading) {
                ImageView imageView = loadingView.findViewById(R.id.multi_loading);
                Glide.with(this).asGif().load(R.drawable.icon_loading).into(imageView);
            }
            addView(loadingView, 0);
            statusList.add(0, STATUS_LOADING);
        }
        Glide.with(this).resumeRequests();
        hideOtherView(STATUS_LOADING);
    }

    /**
     * 显示内容
     */
    public void showContent() {
        if (status == STATUS_CONTENT) return;
        Glide.with(this).resumeRequests();
        // The content child comes from XML, so there is nothing to inflate.
        hideOtherView(STATUS_CONTENT);
    }

    /**
     * 设置空布局id， 如果同时在xml添加{@link MultiStatusLayout#emptyLayoutId}属性，以代码为主
     * 注意 只能在空布局被添加之前才有效，否则将抛出IllegalStateException异常
     */
    public void setEmptyLayoutId(@LayoutRes int emptyLayoutId) {
        // A detach clears emptyView, which lets the id change again before the next showEmpty.
        if (emptyView != null && emptyView.getParent() != null)
            throw new IllegalStateException("emptyView has been init");
        this.emptyLayoutId = emptyLayoutId;
    }

    /**
     * 设置出错重试布局id，如果同时在xml添加{@link MultiStatusLayout#failureLayoutId}属性，以代码为主
     * 注意 只能在出错布局被添加之前才有效，否则将抛出IllegalStateException异常
     */
    public void setFailureLayoutId(@LayoutRes int failureLayoutId) {
        // failureView is never cleared, so once the failure view has been shown this setter always
        // throws.
        if (failureView != null && failureView.getParent() != null)
            throw new IllegalStateException("emptyView has been init");
        this.failureLayoutId = failureLayoutId;
    }

    public void setOnRetryCallback(OnRetryCallback retryCallback) {
        this.retryCallback = retryCallback;
    }

    public void setOnEmptyChildClickListener(OnEmptyChildItemClickListener emptyChildClickListener) {
        this.emptyChildClickListener = emptyChildClickListener;
    }

    private void hideOtherView(@status @IntRange(from = STATUS_LOADING, to = STATUS_FAILURE) int status) {
        this.status = status;
        for (int i = 0; i < getChildCount(); i++) {
            // The Integer entry is unboxed for the comparison. Example: with statusList [EMPTY,
            // LOADING, CONTENT] and status EMPTY, child 0 becomes visible and the other two are
            // gone.
            if (statusList.get(i) == this.status) {
                getChildAt(i).setVisibility(View.VISIBLE);
            } else {
                getChildAt(i).setVisibility(View.GONE);
            }
        }
    }

    public interface OnRetryCallback {
        void retry(View viewGroup);
    }

    public interface OnEmptyChildItemClickListener {
        void bindEmptyView(View viewGroup);
    }
}
