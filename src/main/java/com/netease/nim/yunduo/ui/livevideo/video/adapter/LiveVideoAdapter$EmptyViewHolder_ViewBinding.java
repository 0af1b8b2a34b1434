/*
 * Finds the empty-row icon and tip text in the given view and stores them on the holder. unbind
 * clears both fields and the stored holder, so the holder no longer refers to these views.
 */
package com.netease.nim.yunduo.ui.livevideo.video.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.yunduo.R;

/**
 * Binds the views of the empty-list row.
 */
public class LiveVideoAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
    private LiveVideoAdapter.EmptyViewHolder target;

    @UiThread
    public LiveVideoAdapter$EmptyViewHolder_ViewBinding(final LiveVideoAdapter.EmptyViewHolder target, View source) {
        this.target = target;

        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveVideoAdapter.EmptyViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be unbound
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.tvTips = null;
    }
}
