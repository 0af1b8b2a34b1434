/*
 * Binds the report detail activity's views with ButterKnife. The banner, the detail list and the
 * title go into the activity's fields, and clicks on the back image reach its onViewClick through
 * a debouncing listener. Only the back image is kept here, so that unbind can detach its listener.
 * unbind throws if it is run twice.
 */
package com.netease.nim.yunduo.ui.report_new;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yunduo.R;
import com.youth.banner.Banner;

public class ReportDetailActivity_ViewBinding implements Unbinder {
  private ReportDetailActivity target;

  private View viewImgHeadLeft;

  @UiThread
  public ReportDetailActivity_ViewBinding(ReportDetailActivity target) {
    // The decor view is the root, so the activity's content must already be set, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportDetailActivity_ViewBinding(final ReportDetailActivity target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_report, "field 'banner'", Banner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_report_detail, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_center, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_head_left, "method 'onViewClick'");
    viewImgHeadLeft = view;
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
    ReportDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.recyclerView = null;
    target.tvTitle = null;

    // The listener captures the activity, so it is removed before the stored view is dropped.
    viewImgHeadLeft.setOnClickListener(null);
    viewImgHeadLeft = null;
  }
}
