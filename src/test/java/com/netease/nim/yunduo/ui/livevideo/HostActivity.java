package com.netease.nim.yunduo.ui.livevideo;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.netease.nim.yunduo.base.BaseActivity;

/**
 * A plain screen of the app (a BaseActivity, as the app's fragments expect) holding one fragment
 * or one view, for the parts nothing in the program hosts.
 */
public class HostActivity extends BaseActivity {

    public static Fragment next;
    /** Or a view the screen shows, made for it (as the home page adds the factory's views). */
    public static java.util.function.Function<HostActivity, android.view.View> nextView;

    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public void doBusiness(Context context) {
        FrameLayout root = new FrameLayout(this);
        root.setId(android.R.id.content + 1);
        setContentView(root);
        if (nextView != null) {
            root.addView(nextView.apply(this));
            nextView = null;
        } else {
            getSupportFragmentManager().beginTransaction().add(root.getId(), next).commitNow();
        }
    }

    @Override
    public void onDestroyView() {
    }
}
