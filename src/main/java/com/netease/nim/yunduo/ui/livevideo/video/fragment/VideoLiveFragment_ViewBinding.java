/*
 * Connects each view field of VideoLiveFragment to its view in the inflated layout by resource id,
 * and clears those fields again on unbind. The constructor must run before the fragment touches
 * any bound view. The target reference is the state that unbind checks and then releases.
 */
package com.netease.nim.yunduo.ui.livevideo.video.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.netease.nim.yunduo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner2.Banner;
import com.youth.banner2.indicator.CircleIndicator;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class VideoLiveFragment_ViewBinding implements Unbinder {
  private VideoLiveFragment target;

  @UiThread
  public VideoLiveFragment_ViewBinding(VideoLiveFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field if the id is missing from
    // the layout or the view has a different type.
    target.rvTab1 = Utils.findRequiredViewAsType(source, R.id.rv_tab1, "field 'rvTab1'", RecyclerView.class);
    target.vpList = Utils.findRequiredViewAsType(source, R.id.vp_list, "field 'vpList'", ViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.liveBanner = Utils.findRequiredViewAsType(source, R.id.live_banner, "field 'liveBanner'", Banner.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoLiveFragment target = this.target;
    // A second unbind call throws, because the target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // fragment.
    this.target = null;

    target.rvTab1 = null;
    target.vpList = null;
    target.appBarLayout = null;
    target.refreshLayout = null;
    target.liveBanner = null;
    target.indicator = null;
    target.magic_indicator = null;
  }
}
