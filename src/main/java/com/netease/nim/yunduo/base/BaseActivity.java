package com.netease.nim.yunduo.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowInsetsControllerCompat;

import butterknife.ButterKnife;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * 描述         ：基类Activity
 * <p>
 * onCreate: bindLayout() (subclasses may read the intent and window there), setContentView,
 * ButterKnife.bind, then doBusiness(Context). onDestroy calls onDestroyView(); the bound views stay
 * bound, as screens use them after super.onDestroy(). App.currActivity follows the activities through App's lifecycle callbacks.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Fonts set up by EventBusService.initFont apply through this wrapper.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        int layoutId = bindLayout();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        ButterKnife.bind(this);
        doBusiness(this);
    }

    @Override
    protected void onDestroy() {
        onDestroyView();
        super.onDestroy();
    }

    /**
     * 描述：绑定布局
     *
     * @return layout id
     */
    public abstract int bindLayout();

    /**
     * 描述：业务操作
     */
    public abstract void doBusiness(Context mContext);

    /**
     * 描述：销毁界面时的清理
     */
    public abstract void onDestroyView();

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    public Activity getActivity() {
        return this;
    }

    /**
     * @param isDark true: light icons for a dark status bar; false: dark icons for a light one
     */
    public void setStatusBarTheme(boolean isDark) {
        WindowInsetsControllerCompat controller =
                new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
        controller.setAppearanceLightStatusBars(!isDark);
    }
}
