/*
 * Binds the fragment's video RecyclerView and its SmartRefreshLayout by id. unbind drops the
 * stored fragment and sets both fields back to null.
 */
package com.netease.nim.yunduo.ui.livevideo.video.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.yunduo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the list and its refresh layout.
 */
public class VideoListFragment_ViewBinding implements Unbinder {
    private VideoListFragment target;

    @UiThread
    public VideoListFragment_ViewBinding(final VideoListFragment target, View source) {
        this.target = target;

        // Both ids must exist in the inflated layout; a missing one throws while the binding is
        // being constructed.
        target.rvVideoList = Utils.findRequiredViewAsType(source, R.id.rv_video_list, "field 'rvVideoList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoListFragment target = this.target;
        // A second call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvVideoList = null;
        target.refreshLayout = null;
    }
}
