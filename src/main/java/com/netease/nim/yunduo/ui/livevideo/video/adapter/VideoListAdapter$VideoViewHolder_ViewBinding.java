/*
 * Fills the ten view fields of a video row holder from the row view, each by its own id. Every
 * lookup is required, so a layout that lacks one of these ids or holds a view of another class
 * fails at binding time instead of leaving a null field. unbind nulls the same ten fields and
 * forgets the holder.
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
 * Binds the views of a video row.
 */
public class VideoListAdapter$VideoViewHolder_ViewBinding implements Unbinder {
    private VideoListAdapter.VideoViewHolder target;

    @UiThread
    public VideoListAdapter$VideoViewHolder_ViewBinding(final VideoListAdapter.VideoViewHolder target, View source) {
        this.target = target;

        // The description string appears only in the exception message when the id is missing or
        // the view has the wrong type.
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
        target.tvWatchAndTime = Utils.findRequiredViewAsType(source, R.id.tv_watch_and_time, "field 'tvWatchAndTime'", TextView.class);
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
        target.tvAuthorFollow = Utils.findRequiredViewAsType(source, R.id.tv_author_follow, "field 'tvAuthorFollow'", TextView.class);
        target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoListAdapter.VideoViewHolder target = this.target;
        // Nulling target first makes any later unbind throw instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCover = null;
        target.ivStatus = null;
        target.tvWatchAndTime = null;
        target.ivHeader = null;
        target.tvName = null;
        target.tvVideoTitle = null;
        target.tvAuthorFollow = null;
        target.tvLike = null;
        target.tvComment = null;
        target.tvShare = null;
    }
}
