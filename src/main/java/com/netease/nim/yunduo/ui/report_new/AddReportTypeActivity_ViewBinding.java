/*
 * Binds the add-report-type activity's views with ButterKnife. The constructor looks up the back
 * image, the title, the content view and six tappable areas under a root view, and stores three of
 * them in the activity's fields. All eight clickable views send their clicks to the activity's
 * OnViewClick. Each view that carries a listener is also kept in a field here, so unbind can
 * detach it later. The binding must be made after the activity's layout is set, and unbind may be
 * called only once.
 */
package com.netease.nim.yunduo.ui.report_new;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yunduo.R;

public class AddReportTypeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null after unbind, which is how a second unbind is detected.
   */
  private AddReportTypeActivity target;

  private View viewImgHeadLeft;

  /**
   * The back image is the only clickable view that the activity also holds. The views from here
   * down are kept only so that unbind can reach them.
   */
  private View viewViewType;

  private View viewViewBrand;

  private View viewLlName;

  private View viewTvAddReportSave;

  private View viewViewReportCard;

  private View viewViewReportDirection;

  private View viewViewReportGoodsPic;

  @UiThread
  public AddReportTypeActivity_ViewBinding(AddReportTypeActivity target) {
    // The decor view is the root, so the lookups search the whole window. Before setContentView
    // these ids are absent, and a required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddReportTypeActivity_ViewBinding(final AddReportTypeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing, and the quoted text names in the error the
    // field or method the view was needed for.
    view = Utils.findRequiredView(source, R.id.img_head_left, "field 'leftImg' and method 'OnViewClick'");
    target.leftImg = Utils.castView(view, R.id.img_head_left, "field 'leftImg'", ImageView.class);
    viewImgHeadLeft = view;
    // ButterKnife's debouncing listener drops clicks that come in before the main thread's next
    // pass, so a quick double tap runs OnViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call this one method, which must tell the taps apart by the view
        // passed in.
        target.OnViewClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_center, "field 'tvTitle'", TextView.class);
    target.viewContent = Utils.findRequiredView(source, R.id.view_content, "field 'viewContent'");
    view = Utils.findRequiredView(source, R.id.view_type, "method 'OnViewClick'");
    viewViewType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_brand, "method 'OnViewClick'");
    viewViewBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_name, "method 'OnViewClick'");
    viewLlName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_report_save, "method 'OnViewClick'");
    viewTvAddReportSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_report_card, "method 'OnViewClick'");
    viewViewReportCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_report_direction, "method 'OnViewClick'");
    viewViewReportDirection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_report_goods_pic, "method 'OnViewClick'");
    viewViewReportGoodsPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddReportTypeActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftImg = null;
    target.tvTitle = null;
    target.viewContent = null;

    // Each listener captures the activity, so a view that kept its listener would keep the
    // activity reachable. Every listener is removed before the stored view is dropped.
    viewImgHeadLeft.setOnClickListener(null);
    viewImgHeadLeft = null;
    viewViewType.setOnClickListener(null);
    viewViewType = null;
    viewViewBrand.setOnClickListener(null);
    viewViewBrand = null;
    viewLlName.setOnClickListener(null);
    viewLlName = null;
    viewTvAddReportSave.setOnClickListener(null);
    viewTvAddReportSave = null;
    viewViewReportCard.setOnClickListener(null);
    viewViewReportCard = null;
    viewViewReportDirection.setOnClickListener(null);
    viewViewReportDirection = null;
    viewViewReportGoodsPic.setOnClickListener(null);
    viewViewReportGoodsPic = null;
  }
}
