/*
 * ButterKnife binding for ClientDetectionActivity. The constructor finds each required view under
 * source and casts it into the activity's field. Six of these views get a debounced listener that
 * calls onViewClicked: the back arrow, the header right text, btn_jiance, the search icon, iv_add
 * and the vs_nodata panel. unbind clears the fields and those listeners.
 */
package com.netease.nim.yunduo.ui.capacity_detection;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yunduo.R;

public class ClientDetectionActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind is detected.
   */
  private ClientDetectionActivity target;

  /**
   * The six view fields keep the clickable views themselves, because unbind nulls the activity's
   * fields before it removes their listeners.
   */
  private View viewImgHeadLeft;

  private View viewTvHeadRight;

  private View viewBtnJiance;

  private View viewContentSearchPic;

  private View viewIvAdd;

  private View viewVsNodata;

  @UiThread
  public ClientDetectionActivity_ViewBinding(ClientDetectionActivity target) {
    // Searches from the decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientDetectionActivity_ViewBinding(final ClientDetectionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description when the id is missing from the layout,
    // naming both the field and the method being bound.
    view = Utils.findRequiredView(source, R.id.img_head_left, "field 'imgHeadLeft' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so a change of view type in the
    // layout shows up here.
    target.imgHeadLeft = Utils.castView(view, R.id.img_head_left, "field 'imgHeadLeft'", ImageView.class);
    viewImgHeadLeft = view;
    // The debouncing listener ignores a repeat click that comes before the previous one is
    // processed. Every clickable view hands its click to the same onViewClicked, passing the
    // clicked view along.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeadCenter = Utils.findRequiredViewAsType(source, R.id.tv_head_center, "field 'tvHeadCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_head_right, "field 'tvHeadRight' and method 'onViewClicked'");
    target.tvHeadRight = Utils.castView(view, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    viewTvHeadRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jiance, "field 'btnJiance' and method 'onViewClicked'");
    target.btnJiance = Utils.castView(view, R.id.btn_jiance, "field 'btnJiance'", Button.class);
    viewBtnJiance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search text field is bound without a listener.
    target.contentSearchEdit = Utils.findRequiredViewAsType(source, R.id.content_search_edit, "field 'contentSearchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.content_search_pic, "field 'contentSearchPic' and method 'onViewClicked'");
    target.contentSearchPic = Utils.castView(view, R.id.content_search_pic, "field 'contentSearchPic'", ImageView.class);
    viewContentSearchPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vsLoad gets no listener, while vsNodata below does.
    target.vsLoad = Utils.findRequiredViewAsType(source, R.id.vs_load, "field 'vsLoad'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vs_nodata, "field 'vsNodata' and method 'onViewClicked'");
    target.vsNodata = Utils.castView(view, R.id.vs_nodata, "field 'vsNodata'", LinearLayout.class);
    viewVsNodata = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientDetectionActivity target = this.target;
    // A second unbind throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to views it no longer uses.
    target.imgHeadLeft = null;
    target.tvHeadCenter = null;
    target.tvHeadRight = null;
    target.btnJiance = null;
    target.contentSearchEdit = null;
    target.contentSearchPic = null;
    target.ivAdd = null;
    target.vsLoad = null;
    target.tvNoData = null;
    target.vsNodata = null;
    target.recyclerView = null;

    // Listeners are removed from the kept views, so their anonymous classes, which capture target,
    // no longer hold the activity.
    viewImgHeadLeft.setOnClickListener(null);
    viewImgHeadLeft = null;
    viewTvHeadRight.setOnClickListener(null);
    viewTvHeadRight = null;
    viewBtnJiance.setOnClickListener(null);
    viewBtnJiance = null;
    viewContentSearchPic.setOnClickListener(null);
    viewContentSearchPic = null;
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewVsNodata.setOnClickListener(null);
    viewVsNodata = null;
  }
}
