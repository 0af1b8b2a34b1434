/*
 * ButterKnife binding for CertificationDialog. The constructor finds each required view in the
 * dialog's decor view, writes it into the dialog's fields and installs debouncing click listeners
 * that forward to onViewClicked. unbind undoes all of this. findRequiredView throws when an id is
 * missing from the layout, so these ids must stay in step with dialog_certification.
 */
package com.netease.nim.yunduo.utils.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yunduo.R;

public class CertificationDialog_ViewBinding implements Unbinder {
  private CertificationDialog target;

  private View tvRenzhengView;
  private View ivCloaseView;

  @UiThread
  public CertificationDialog_ViewBinding(CertificationDialog target) {
    // Uses the decor view as the lookup root, so it is valid only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationDialog_ViewBinding(final CertificationDialog target, View source) {
    this.target = target;

    View view;
    target.healthReportText = Utils.findRequiredViewAsType(source, R.id.health_report_text, "field 'healthReportText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_renzheng, "field 'tvRenzheng' and method 'onViewClicked'");
    target.tvRenzheng = Utils.castView(view, R.id.tv_renzheng, "field 'tvRenzheng'", TextView.class);
    tvRenzhengView = view;
    // The debouncing listener collapses rapid repeated taps so that onViewClicked runs once for
    // them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cloase, "field 'ivCloase' and method 'onViewClicked'");
    target.ivCloase = Utils.castView(view, R.id.iv_cloase, "field 'ivCloase'", ImageView.class);
    ivCloaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationDialog target = this.target;
    // Clearing target makes unbind single-use, so a second call throws instead of acting on
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.healthReportText = null;
    target.tvRenzheng = null;
    target.ivCloase = null;

    // Listeners are removed so that the views no longer hold a reference back to the dialog
    // through the forwarding listeners.
    tvRenzhengView.setOnClickListener(null);
    tvRenzhengView = null;
    ivCloaseView.setOnClickListener(null);
    ivCloaseView = null;
  }
}
