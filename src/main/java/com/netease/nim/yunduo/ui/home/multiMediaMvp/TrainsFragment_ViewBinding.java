/*
 * Binds the TrainsFragment's list, status layout and "more" link from its root view and clears
 * those fields again on unbind.
 */
package com.netease.nim.yunduo.ui.home.multiMediaMvp;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.view.MultiStatusLayout;

/**
 * Binds the tab's list, its status layout and its "more" link.
 */
public class TrainsFragment_ViewBinding implements Unbinder {
    private TrainsFragment target;

    @UiThread
    public TrainsFragment_ViewBinding(final TrainsFragment target, View source) {
        this.target = target;

        // These lookups are required, so a missing id or a wrong view type throws at bind time
        // instead of leaving a null field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_home_tab, "field 'recyclerView'", RecyclerView.class);
        target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_home_tab, "field 'statusLayout'", MultiStatusLayout.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_home_tab_more, "field 'tvMore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrainsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Once target is null the binding is used up, and calling unbind again throws.
        this.target = null;

        // Clearing the fields after unbind stops the fragment from holding on to its old views.
        target.recyclerView = null;
        target.statusLayout = null;
        target.tvMore = null;
    }
}
