/*
 * Binds the message centre's grid list and its header views, the title text, the head bar and the
 * back icon, from a root view the fragment supplies. unbind nulls the four fields and the target
 * link, and a second call throws.
 */
package com.netease.nim.yunduo.ui.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.yunduo.R;

/**
 * Binds the views of MessageFragment by id and clears them on unbind.
 */
public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  /**
   * There is only this constructor, which takes the root to search, because a fragment has no
   * window of its own.
   */
  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    target.rlv_message_title_container = Utils.findRequiredViewAsType(source, R.id.rlv_message_title_container, "field 'rlv_message_title_container'", RecyclerView.class);
    // The header's centre text, id tv_head_center, is stored in the field txtTitle.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_center, "field 'txtTitle'", TextView.class);
    target.linHeadBar = Utils.findRequiredViewAsType(source, R.id.lin_head_bar, "field 'linHeadBar'", LinearLayout.class);
    // The header's left icon, id img_head_left, is stored as backBtn.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.img_head_left, "field 'backBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv_message_title_container = null;
    target.txtTitle = null;
    target.linHeadBar = null;
    target.backBtn = null;
  }
}
