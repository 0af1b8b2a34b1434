/*
 * Wires the eight view fields of a LiveVideoAdapter.LiveViewHolder to the views with matching ids
 * inside the item view, and clears them again. The constructor does all lookups at once; unbind
 * drops both the holder reference and every field, so a holder cannot be unbound twice. Both
 * methods are meant for the UI thread.
 */
package com.netease.nim.yunduo.ui.livevideo.video.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.yunduo.R;

public class LiveVideoAdapter$LiveViewHolder_ViewBinding implements Unbinder {
  private LiveVideoAdapter.LiveViewHolder target;

  @UiThread
  public LiveVideoAdapter$LiveViewHolder_ViewBinding(LiveVideoAdapter.LiveViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error message.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.ivLiveing = Utils.findRequiredViewAsType(source, R.id.iv_liveing, "field 'ivLiveing'", ImageView.class);
    target.llLiveing = Utils.findRequiredViewAsType(source, R.id.ll_liveing, "field 'llLiveing'", LinearLayout.class);
    target.tvWatchCount = Utils.findRequiredViewAsType(source, R.id.tv_watch_count, "field 'tvWatchCount'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveVideoAdapter.LiveViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks this binding as spent even before the fields are nulled
    // below.
    this.target = null;

    // Nulling each field lets the holder drop its view references once unbound.
    target.ivCover = null;
    target.ivLiveing = null;
    target.llLiveing = null;
    target.tvWatchCount = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvStatus = null;
    target.tvVideoTitle = null;
  }
}
