/*
 * Base activity for screens shown as dialogs. onCreate binds the subclass's layout, turns on Umeng
 * crash capture and applies notch full-screen handling with itself as the callback. It then calls
 * the hooks initData, initView and onListener in that order. startDialog opens a target activity
 * and waits for a result.
 */
package com.galsalor.lib_common.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.galsalor.lib_common.screen.NotchProperty;
import com.galsalor.lib_common.screen.NotchTools;
import com.galsalor.lib_common.screen.interfaces.OnNotchCallBack;
import com.umeng.analytics.MobclickAgent;

/**
 * Des:继承Activity， 沉浸式状态栏
 */


public abstract class BaseDialogActivity extends FragmentActivity implements OnNotchCallBack {

    /**
     * Null until onCreate runs. It is typed as the base ViewDataBinding, so subclasses cast it to
     * their layout's binding class.
     */
    protected ViewDataBinding dataBinding;

    @Override
    public void onNotchPropertyCallback(NotchProperty notchProperty) {

    }

    @Override
    protected void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil.setContentView(this, getLayoutRes());
        MobclickAgent.setCatchUncaughtExceptions(true);//开启自动捕获功能
        new NotchTools().fullScreenUseNotch(this, this);//挖孔屏顶部适配方法
        // Runs after the binding exists, so hooks can use dataBinding; data loads before views are
        // set up, and listeners are attached last.
        initData();
        initView();
        onListener();

    }

    protected abstract int getLayoutRes();

    protected abstract void initView();

    protected abstract void onListener();

    protected abstract void initData();

    /**
     * Activity启动Dialog跳转，并返回结果
     *
     * @param activity           源Activity
     * @param cls                目标Activity
     * @param resultRequestCode  请求码
     */
    public static void startDialog(Activity activity, Class cls, int resultRequestCode) {
        // The result comes back to the calling activity's onActivityResult with resultRequestCode.
        Intent intent = new Intent(activity, cls);
        activity.startActivityForResult(intent, resultRequestCode);
    }

}
