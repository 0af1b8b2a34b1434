/*
 * Fills NewReportListFragment's view fields from the inflated layout and wires two click
 * listeners, then clears all of them in unbind. The constructor looks up each required view by id
 * and fails if any is missing or has the wrong type. The back image is routed to onClick and
 * tv_head_right to onViewClick, both through debouncing listeners that ignore rapid repeat taps.
 * The views that received listeners are kept in fields so unbind can detach them.
 */
package com.netease.nim.yunduo.ui.report_new;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.view.MultiStatusLayout;

public class NewReportListFragment_ViewBinding implements Unbinder {
  private NewReportListFragment target;

  /**
   * These are kept only so unbind can remove their listeners.
   */
  private View headLeftView;
  private View headRightView;

  @UiThread
  public NewReportListFragment_ViewBinding(final NewReportListFragment target, View source) {
    this.target = target;

    target.otherRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_new_message, "field 'otherRecyclerView'", RecyclerView.class);
    target.healthRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_new_report, "field 'healthRecyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvTitle'", TextView.class);
    target.healthView = Utils.findRequiredView(source, R.id.health_report, "field 'healthView'");
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_new_report, "field 'statusLayout'", MultiStatusLayout.class);
    target.tv_report_title = Utils.findRequiredViewAsType(source, R.id.tv_head_center, "field 'tv_report_title'", TextView.class);
    View view;
    // A single lookup serves both the field assignment and the click binding for the back image.
    view = Utils.findRequiredView(source, R.id.img_head_left, "field 'imgbtn_report_back' and method 'onClick'");
    target.imgbtn_report_back = Utils.castView(view, R.id.img_head_left, "field 'imgbtn_report_back'", ImageView.class);
    headLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_head_right = Utils.findRequiredViewAsType(source, R.id.img_head_right, "field 'img_head_right'", ImageView.class);
    // tv_head_right has no field in the fragment; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_head_right, "method 'onViewClick'");
    headRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewReportListFragment target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what lets the fragment's later null checks on statusLayout and
    // tvTitle skip view work after unbind.
    target.otherRecyclerView = null;
    target.healthRecyclerView = null;
    target.tvTitle = null;
    target.healthView = null;
    target.statusLayout = null;
    target.tv_report_title = null;
    target.imgbtn_report_back = null;
    target.img_head_right = null;

    headLeftView.setOnClickListener(null);
    headLeftView = null;
    headRightView.setOnClickListener(null);
    headRightView = null;
  }
}
