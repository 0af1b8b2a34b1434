/*
 * Connects SearchProductActivity's fields to views found by id under a root view, and routes
 * clicks on five views to the activity's onViewClick. Fields are assigned in the constructor. Each
 * clickable view is also kept in a private field so unbind can detach its listener. unbind works
 * once: it clears the activity's view fields and the listeners, and a second call throws.
 */
package com.netease.nim.yunduo.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yunduo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchProductActivity_ViewBinding implements Unbinder {
  private SearchProductActivity target;

  private View view2131624161;

  private View view2131623979;

  private View view2131624799;

  private View view2131624833;

  private View view2131624834;

  /**
   * Activity shortcut: searches the whole window by using the decor view as the root.
   */
  @UiThread
  public SearchProductActivity_ViewBinding(SearchProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchProductActivity_ViewBinding(final SearchProductActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under the root or the view has the wrong
    // type. The quoted text names the field in that error.
    target.tv_lsb_tag = Utils.findRequiredViewAsType(source, R.id.tv_lsb_tag, "field 'tv_lsb_tag'", TextView.class);
    target.edt_lsb_input_text = Utils.findRequiredViewAsType(source, R.id.edt_lsb_input_text, "field 'edt_lsb_input_text'", EditText.class);
    // A view bound to both a field and the click method is looked up once as a View and then cast,
    // so the field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.tv_lsb_search, "field 'tv_lsb_search' and method 'onViewClick'");
    target.tv_lsb_search = Utils.castView(view, R.id.tv_lsb_search, "field 'tv_lsb_search'", TextView.class);
    view2131624161 = view;
    // The debouncing listener lets a quick burst of taps reach onViewClick once. All five views
    // share onViewClick, which receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tv_search_prod_nodata_hint = Utils.findRequiredViewAsType(source, R.id.tv_search_prod_nodata_hint, "field 'tv_search_prod_nodata_hint'", TextView.class);
    target.imgv_search_prod_nodata = Utils.findRequiredViewAsType(source, R.id.imgv_search_prod_nodata, "field 'imgv_search_prod_nodata'", ImageView.class);
    target.rl_search_prod_filter_container = Utils.findRequiredViewAsType(source, R.id.rl_search_prod_filter_container, "field 'rl_search_prod_filter_container'", RelativeLayout.class);
    target.rlv_search_prod_list = Utils.findRequiredViewAsType(source, R.id.rlv_search_prod_list, "field 'rlv_search_prod_list'", RecyclerView.class);
    target.srl_search_prod_list_container = Utils.findRequiredViewAsType(source, R.id.srl_search_prod_list_container, "field 'srl_search_prod_list_container'", SmartRefreshLayout.class);
    target.dl_search_prod_container = Utils.findRequiredViewAsType(source, R.id.dl_search_prod_container, "field 'dl_search_prod_container'", DrawerLayout.class);
    target.ll_search_prod_search_tip_container = Utils.findRequiredViewAsType(source, R.id.ll_search_prod_search_tip_container, "field 'll_search_prod_search_tip_container'", LinearLayout.class);
    target.tv_search_prod_filter_text = Utils.findRequiredViewAsType(source, R.id.tv_search_prod_filter_text, "field 'tv_search_prod_filter_text'", TextView.class);
    target.imgv_search_prod_filter_icon = Utils.findRequiredViewAsType(source, R.id.imgv_search_prod_filter_icon, "field 'imgv_search_prod_filter_icon'", ImageView.class);
    target.rlv_search_prod_filter_container = Utils.findRequiredViewAsType(source, R.id.rlv_search_prod_filter_container, "field 'rlv_search_prod_filter_container'", RecyclerView.class);
    target.ll_search_prod_right_filter_container = Utils.findRequiredViewAsType(source, R.id.ll_search_prod_right_filter_container, "field 'll_search_prod_right_filter_container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imgv_lsb_back, "field 'imgv_lsb_back' and method 'onViewClick'");
    target.imgv_lsb_back = Utils.castView(view, R.id.imgv_lsb_back, "field 'imgv_lsb_back'", ImageView.class);
    view2131623979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // This view and the two after it have no activity field. They are found only to attach the
    // click listener, and the reference is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.ll_search_prod_filter_container, "method 'onViewClick'");
    view2131624799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_reset, "method 'onViewClick'");
    view2131624833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_confirm, "method 'onViewClick'");
    view2131624834 = view;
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
    SearchProductActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of acting on cleared
    // state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so this binding no longer references the activity.
    this.target = null;

    target.tv_lsb_tag = null;
    target.edt_lsb_input_text = null;
    target.tv_lsb_search = null;
    target.tv_search_prod_nodata_hint = null;
    target.imgv_search_prod_nodata = null;
    target.rl_search_prod_filter_container = null;
    target.rlv_search_prod_list = null;
    target.srl_search_prod_list_container = null;
    target.dl_search_prod_container = null;
    target.ll_search_prod_search_tip_container = null;
    target.tv_search_prod_filter_text = null;
    target.imgv_search_prod_filter_icon = null;
    target.rlv_search_prod_filter_container = null;
    target.ll_search_prod_right_filter_container = null;
    target.imgv_lsb_back = null;

    // Listeners are removed from the stored views so they no longer call into the activity after
    // unbinding.
    view2131624161.setOnClickListener(null);
    view2131624161 = null;
    view2131623979.setOnClickListener(null);
    view2131623979 = null;
    view2131624799.setOnClickListener(null);
    view2131624799 = null;
    view2131624833.setOnClickListener(null);
    view2131624833 = null;
    view2131624834.setOnClickListener(null);
    view2131624834 = null;
  }
}
