/*
 * Binds the health main screen's views to fields on its activity and routes clicks from the search
 * box, back, cart and message views to the activity's single onViewClicked handler, using Butter
 * Knife's Unbinder contract. The constructor looks up every required view under a root view, casts
 * it where a typed field is needed and attaches a debouncing click listener to the four clickable
 * ones. unbind must be called once, later, to release the fields and listeners. A second call
 * fails.
 */
package com.netease.nim.yunduo.ui.health_examination;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yunduo.R;

public class HealthMainActivity_ViewBinding implements Unbinder {
  private HealthMainActivity target;

  /**
   * Raw view kept only so unbind can later remove its click listener; the typed reference lives on
   * the target.
   */
  private View etSearchView;

  private View ivLeftBackView;

  private View ivCartView;

  private View ivMessageView;

  @UiThread
  public HealthMainActivity_ViewBinding(HealthMainActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthMainActivity_ViewBinding(final HealthMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the description string is
    // only used in that error message.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", TextView.class);
    etSearchView = view;
    // The debouncing listener drops repeated clicks that arrive before the previous one is
    // handled. All four clickable views call the same onViewClicked, so that method has to tell
    // them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left_back, "field 'ivLeftBack' and method 'onViewClicked'");
    target.ivLeftBack = Utils.castView(view, R.id.iv_left_back, "field 'ivLeftBack'", ImageView.class);
    ivLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cart, "field 'ivCart' and method 'onViewClicked'");
    target.ivCart = Utils.castView(view, R.id.iv_cart, "field 'ivCart'", ImageView.class);
    ivCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Assigned without a cast, so the field only needs to accept a plain View.
    target.rlParent = Utils.findRequiredView(source, R.id.rl_parent, "field 'rlParent'");
    target.idTabExamine = Utils.findRequiredViewAsType(source, R.id.id_tab_examine, "field 'idTabExamine'", RadioButton.class);
    target.idTabDrug = Utils.findRequiredViewAsType(source, R.id.id_tab_drug, "field 'idTabDrug'", RadioButton.class);
    target.idTabDoctor = Utils.findRequiredViewAsType(source, R.id.id_tab_doctor, "field 'idTabDoctor'", RadioButton.class);
    target.idTabHospital = Utils.findRequiredViewAsType(source, R.id.id_tab_hospital, "field 'idTabHospital'", RadioButton.class);
    target.idTabInsurance = Utils.findRequiredViewAsType(source, R.id.id_tab_insurance, "field 'idTabInsurance'", RadioButton.class);
    target.idRadioGroup = Utils.findRequiredViewAsType(source, R.id.id_radioGroup, "field 'idRadioGroup'", RadioGroup.class);
    target.idViewpager = Utils.findRequiredViewAsType(source, R.id.id_viewpager, "field 'idViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthMainActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.ivLeftBack = null;
    target.ivCart = null;
    target.ivMessage = null;
    target.rlParent = null;
    target.idTabExamine = null;
    target.idTabDrug = null;
    target.idTabDoctor = null;
    target.idTabHospital = null;
    target.idTabInsurance = null;
    target.idRadioGroup = null;
    target.idViewpager = null;

    // Each anonymous listener captures the activity, so removing them stops the views from keeping
    // it reachable.
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    ivLeftBackView.setOnClickListener(null);
    ivLeftBackView = null;
    ivCartView.setOnClickListener(null);
    ivCartView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
  }
}
